/*
 * Binds one video item of a RecyclerView list: the constructor finds the JZ standard player in the
 * item view, and bindData gives that player the bean's URL and loads the bean's thumbnail into the
 * player's thumbnail image with Glide.
 */
package com.bririra.find.view.videobanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bririra.find.R;
import com.bririra.find.bean.ResourceBean;

public class VideoHolder extends RecyclerView.ViewHolder {
    public JZVideoPlayerStandard player;

    public VideoHolder(View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.jz_video);
    }

    public void bindData(ResourceBean lbtBean) {
        player.setUp(lbtBean.getUrl(), 0, "");
        // A static call, so it is reapplied on every bind and reaches all players, not just this
        // holder's.
        JZVideoPlayer.setVideoImageDisplayType(2);
        Glide.with(itemView.getContext())
                .load(lbtBean.getImgeThumble())
                .placeholder(R.mipmap.ic_defalut_aut)
                .centerCrop()
                .into(player.thumbImageView);
    }
}
