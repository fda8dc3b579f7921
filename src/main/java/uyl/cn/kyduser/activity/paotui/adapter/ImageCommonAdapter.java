/*
 * Binds a list of images to grid cells, where each item is either a picked local file or a remote
 * URL, and a null item acts as an add-image tile. setEditState toggles whether the delete controls
 * and the add tile show, and redraws every row only when the state actually changes.
 */
package uyl.cn.kyduser.activity.paotui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import uyl.cn.kyduser.R;

public class ImageCommonAdapter extends BaseQuickAdapter<ImageCommonBean, BaseViewHolder> {

    private Context context;
    /**
     * Starts in edit mode, so delete controls show until setEditState(false) is called.
     */
    private boolean isEdit = true;

    public ImageCommonAdapter(Context context, List<ImageCommonBean> data) {
        super(R.layout.item_image_localmedia_layout, data);
        this.context = context;
    }

    public void setEditState(boolean isEdit) {
        // Skipping an unchanged value avoids a full list redraw when nothing would look different.
        if (this.isEdit != isEdit) {
            this.isEdit = isEdit;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageCommonBean item) {
        // Registered on every row, so the adapter's child-click listener receives delete taps.
        helper.addOnClickListener(R.id.ll_delete_image);
        if (item == null) {
            // A null item is the "add image" placeholder
            helper.setGone(R.id.ll_delete_image, isEdit & false);
            helper.setImageResource(R.id.iv_show_image, R.drawable.dm_ic_add);
            // The add tile is visible only in edit mode.
            helper.setGone(R.id.iv_show_image, isEdit);
        } else {
            helper.setVisible(R.id.iv_show_image, true);
            helper.setGone(R.id.ll_delete_image, isEdit);
            // A local pick wins over the URL, and its compressed path is loaded rather than the
            // original file.
            if (item.getLocalMedia() != null) {
                // Both branches center-crop and then round the corners by 20 pixels.
                Glide.with(context)
                        .load(item.getLocalMedia().getCompressPath())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into((ImageView) helper.getView(R.id.iv_show_image));
            } else {
                Glide.with(context)
                        .load(item.getImageURL())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                        .into((ImageView) helper.getView(R.id.iv_show_image));
            }
        }
    }

}
