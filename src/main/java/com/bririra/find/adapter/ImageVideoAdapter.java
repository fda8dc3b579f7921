/*
 * Binds a list of URL strings into grid cells through BaseQuickAdapter. An empty string becomes an
 * add tile showing a fixed icon. Any other string is loaded with Glide as a center-cropped image
 * with a placeholder, gets a video badge when it ends in mp4, and shows a delete icon when the
 * constructor flag is set.
 */
package com.bririra.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririra.find.R;

import java.util.List;

public class ImageVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContent;
    private List<String> mImgUrl;
    /**
     * Unboxed in convert, so it must be non-null whenever a non-empty item is bound, or convert
     * throws NullPointerException.
     */
    private Boolean mShowDel;

    public ImageVideoAdapter(Context content, int layoutResId, List<String> strings, Boolean showDel) {
        super(layoutResId, strings);
        mContent = content;
        mImgUrl = strings;
        mShowDel = showDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {

        // Cells are recycled, so both overlays are hidden first; without this a cell reused for an
        // image could keep the video badge or delete icon from its previous URL.
        helper.getView(R.id.iv_del).setVisibility(View.GONE);
        helper.getView(R.id.ivVideo).setVisibility(View.GONE);
        if (TextUtils.isEmpty(url)) {
            ImageView fiv = helper.getView(R.id.fiv);
            fiv.setImageResource(R.mipmap.about_ic_add);
        } else {
            // Plain case-sensitive suffix test: "clip.mp4" gets the badge, "clip.MP4" does not.
            if (url.endsWith("mp4")) {
                helper.getView(R.id.ivVideo).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.iv_del).setVisibility(mShowDel ? View.VISIBLE : View.GONE);
            Glide.with(mContent).load(url)
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_defalut_aut))
                    .into((ImageView) helper.getView(R.id.fiv));
        }
        // Registered on every bind, so delete taps reach the adapter's item-child click listener;
        // on add tiles the icon stays GONE and cannot be tapped.
        helper.addOnClickListener(R.id.iv_del);
    }

}
