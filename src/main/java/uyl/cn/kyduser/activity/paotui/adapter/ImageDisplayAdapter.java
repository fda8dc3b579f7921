/*
 * Shows a list of image URLs or paths in rounded image views, each loaded through Glide.
 */
package uyl.cn.kyduser.activity.paotui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

import uyl.cn.kyduser.R;

public class ImageDisplayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Nothing here changes this value, so the delete control is hidden on every row.
     */
    private boolean isEdit = false;

    public ImageDisplayAdapter(Context context, List<String> data) {
        super(R.layout.item_display_image_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.ll_delete_image, isEdit);
        // The child click is still registered, but a hidden control receives no taps.
        helper.addOnClickListener(R.id.ll_delete_image);
        Glide.with(context).load(item).into((QMUIRadiusImageView) helper.getView(R.id.iv_show_image));
    }

}
