/*
 * Shows picked LocalMedia items in a grid, each loaded through Glide from its compressed path.
 */
package uyl.cn.kyduser.activity.paotui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import uyl.cn.kyduser.R;

public class LocalMediaDisplayAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context context;

    public LocalMediaDisplayAdapter(Context context, List<LocalMedia> data) {
        super(R.layout.item_display_image_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // Delete taps go to whatever child-click listener is set on the adapter, and this class
        // sets none itself.
        helper.addOnClickListener(R.id.ll_delete_image);
        // Uses the compressed file, so an item without a compressed path gives Glide a null
        // source.
        Glide.with(context).load(item.getCompressPath()).into((ImageView) helper.getView(R.id.iv_show_image));
    }

}
