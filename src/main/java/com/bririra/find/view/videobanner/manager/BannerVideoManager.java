package com.bririra.find.view.videobanner.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.bririra.find.bean.ResourceBean;
import com.bririra.find.view.videobanner.ChangeBanner;
import com.bririra.find.view.videobanner.adapter.MediaVideoBannerAdapter;
import com.bririra.find.view.videobanner.holder.VideoHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

/**
 * Drives the media banner: keeps the "n/total" counter on the page shown, stops the video of the
 * page left and starts the video of the page shown after the load wait.
 */
public class BannerVideoManager {
    private final ChangeBanner banner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long loadWait;

    public BannerVideoManager(Activity activity, ChangeBanner banner, TextView tvNumber,
                              MediaVideoBannerAdapter adapter, List<ResourceBean> list) {
        this.banner = banner;
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvNumber.setText((position + 1) + "/" + list.size());
                JZVideoPlayer.releaseAllVideos();
                playLater();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.post(this::playLater); // the first page, once the banner has laid out its pages
    }

    public void setVideoPlayLoadWait(long wait) {
        loadWait = wait;
    }

    private void playLater() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(banner.getCurrentItem());
            if (holder instanceof VideoHolder) ((VideoHolder) holder).player.startVideo();
        }, loadWait);
    }

    /** Leaving the screen stops the video. */
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        JZVideoPlayer.releaseAllVideos();
    }
}
