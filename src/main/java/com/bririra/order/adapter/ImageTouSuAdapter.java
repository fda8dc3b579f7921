/*
 * Binds a list of image strings into a thumbnail grid. An empty string shows an add icon. Any
 * other value is loaded with Glide, center-cropped, with a placeholder. It may also show a delete
 * button, whose clicks BaseQuickAdapter reports as a child click.
 */
package com.bririra.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bririra.order.R;

import java.util.List;

public class ImageTouSuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContent;
    private List<String> mImgUrl;
    private Boolean mShowDel;

    public ImageTouSuAdapter(Context mContent, int layoutResId, List<String> data, Boolean mShowDel) {
        super(layoutResId, data);
        this.mContent = mContent;
        this.mImgUrl = data;
        this.mShowDel = mShowDel;
    }

    public ImageTouSuAdapter(Context mContent, int layoutResId, Boolean showDel) {
        super(layoutResId);
        this.mContent = mContent;
        this.mShowDel = showDel;
    }


    /**
     * Only rows bound after this call use the new value, because the setter does not refresh rows
     * already on screen.
     */
    public void setmShowDel(Boolean mShowDel) {
        this.mShowDel = mShowDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // Hidden first because holders are reused. Otherwise a row that once showed the delete
        // button would keep it when rebound to the add slot.
        helper.getView(R.id.iv_del).setVisibility(View.GONE);
        if (TextUtils.isEmpty(item)) {
            ((ImageView) helper.getView(R.id.fiv)).setImageResource(R.drawable.about_ic_add);
        } else {
            // mShowDel is unboxed here, so it must not be null when a non-empty item is bound.
            helper.getView(R.id.iv_del).setVisibility(mShowDel ? View.VISIBLE : View.GONE);
            Glide.with(mContent)
                    .load(item)
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_defalut_aut))
                    .into((ImageView) helper.getView(R.id.fiv));
        }
        // Registered for every row, including the add slot whose delete button stays hidden.
        helper.addOnClickListener(R.id.iv_del);
    }
}
