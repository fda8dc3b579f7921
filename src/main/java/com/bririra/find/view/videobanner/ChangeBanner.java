package com.bririra.find.view.videobanner;

import android.content.Context;
import android.util.AttributeSet;

import com.bririra.find.bean.ResourceBean;
import com.bririra.find.view.videobanner.adapter.MediaVideoBannerAdapter;

import com.youth.banner.Banner;

/** The media banner of a post: pages of images and videos. */
public class ChangeBanner extends Banner<ResourceBean, MediaVideoBannerAdapter> {
    public ChangeBanner(Context context) {
        super(context);
    }

    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
