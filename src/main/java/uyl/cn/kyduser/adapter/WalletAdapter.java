/*
 * Binds wallet rows to the item_wallet layout; convert sets nothing, so rows show only what the
 * layout defines.
 */
package uyl.cn.kyduser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.bean.WalletIndexResultBean;

/**
 * 我的钱包——列表适配器
 */
public class WalletAdapter extends BaseQuickAdapter<WalletIndexResultBean, BaseViewHolder> {
    public WalletAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletIndexResultBean item) {
    }
}
