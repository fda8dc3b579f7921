/*
 * Shows each carpool member's avatar, falling back to a default head image when loading fails. The
 * marker icon is shown only when is_fride is 0.
 */
package uyl.cn.kyduser.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.bean.OrderDetails;

import java.util.List;

import uyl.cn.kyduser.R;

public class CarpoolHeaderAdapter extends BaseQuickAdapter<OrderDetails.OrderUserListBean, BaseViewHolder> {

    public CarpoolHeaderAdapter(List<OrderDetails.OrderUserListBean> list) {
        super(R.layout.item_sfc_header_member, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetails.OrderUserListBean item) {
        QMUIRadiusImageView qivItemPushHead = helper.getView(R.id.qivItemPushHead);
        ImageView ivItemPushUser = helper.getView(R.id.ivItemPushUser);

        Glide.with(mContext).load(item.getHeadimg()).apply(new RequestOptions().error(R.drawable.ic_default_head)).into(qivItemPushHead);

        // Any nonzero is_fride hides the icon with GONE, so it takes no space.
        if (item.getIs_fride()==0){
            ivItemPushUser.setVisibility(View.VISIBLE);
        }else {
            ivItemPushUser.setVisibility(View.GONE);
        }

    }

}
