package com.ralrarel.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.R;

/**
 * Row holder of the app's adapters: BRVAH's holder plus image loading and a struck-through price.
 */
public class IViewHolder extends BaseViewHolder {
    public IViewHolder(View view) {
        super(view);
    }

    /** An image (url, file or resource); the shop placeholder while loading or on failure. */
    public IViewHolder setImage(int viewId, Object url) {
        ImageView iv = getView(viewId);
        Glide.with(iv).load(url).placeholder(R.mipmap.default_img_shop).error(R.mipmap.default_img_shop).into(iv);
        return this;
    }

    /** A round avatar; the default head while loading or on failure. */
    public IViewHolder setImageUser(int viewId, String url) {
        ImageView iv = getView(viewId);
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into(iv);
        return this;
    }

    /** Strikes the text through (an original price). */
    public IViewHolder setTvCenterLine(int viewId) {
        TextView tv = getView(viewId);
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }
}
