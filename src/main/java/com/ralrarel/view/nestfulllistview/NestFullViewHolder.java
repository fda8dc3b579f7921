package com.ralrarel.view.nestfulllistview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrarel.R;

/**
 * One row of a NestFull list: cached view lookup and chained setters.
 */
public class NestFullViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public NestFullViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public NestFullViewHolder setImage(int viewId, Object url) {
        ImageView iv = getView(viewId);
        Glide.with(iv).load(url).placeholder(R.mipmap.default_img_shop).error(R.mipmap.default_img_shop).into(iv);
        return this;
    }

    public NestFullViewHolder setImageUser(int viewId, String url) {
        ImageView iv = getView(viewId);
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head).into(iv);
        return this;
    }
}
