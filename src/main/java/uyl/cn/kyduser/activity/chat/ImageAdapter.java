/*
 * Shows a list of image URLs where an empty string is drawn as an "add" tile and other entries are
 * loaded through Glide with a center crop and a placeholder. Non-empty tiles show a delete button
 * when showDel is true. Deleting removes the URL from the list, puts back one empty add tile if
 * none is left, and redraws everything. Taps on the image itself go to the adapter's child-click
 * listener.
 */
package uyl.cn.kyduser.activity.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import uyl.cn.kyduser.R;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mImgUrl;
    private Context mContent;
    private Boolean mShowDel;

    public ImageAdapter(Context content, int layoutResId, List<String> data, Boolean showDel) {
        super(layoutResId, data);
        mContent = content;
        // Kept to edit the rows in place: the delete handler changes this list and then asks the
        // adapter to redraw from it.
        mImgUrl = data;
        mShowDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Hidden first because view holders are recycled, so an add tile never keeps a delete
        // button left over from an earlier image row.
        helper.getView(R.id.iv_del).setVisibility(View.GONE);
        if (TextUtils.isEmpty(item)) {
            ((ImageView) helper.getView(R.id.fiv)).setImageResource(R.drawable.about_ic_add);
        } else {
            helper.getView(R.id.iv_del).setVisibility(mShowDel?View.VISIBLE:View.GONE);
            Glide.with(mContent)
                    .load(item)
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_defalut_aut))
                    .into((ImageView) helper.getView(R.id.fiv));
        }
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // remove drops the first equal string, so with duplicate URLs only one goes.
                // Example: ["a","b"] after deleting "a" becomes ["b",""].
                mImgUrl.remove(item);
                if (!mImgUrl.contains("")) {
                    mImgUrl.add("");
                }
                notifyDataSetChanged();
            }
        });
        helper.addOnClickListener(R.id.fiv);
    }
}
