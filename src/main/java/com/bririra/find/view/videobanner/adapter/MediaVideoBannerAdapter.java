package com.bririra.find.view.videobanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririra.find.R;
import com.bririra.find.bean.ResourceBean;
import com.bririra.find.view.videobanner.holder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** Banner pages: an image page (f_banner_image) or a video page (f_banner_video) per resource type. */
public class MediaVideoBannerAdapter extends BannerAdapter<ResourceBean, RecyclerView.ViewHolder> {
    private final Context context;

    public MediaVideoBannerAdapter(Context context, List<ResourceBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return getRealData(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 2) return new VideoHolder(inflater.inflate(R.layout.f_banner_video, parent, false));
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.f_banner_image, parent, false)) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, ResourceBean data, int position, int size) {
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bindData(data);
        } else {
            Glide.with(context).load(data.getUrl()).placeholder(R.mipmap.ic_defalut_aut).into((ImageView) holder.itemView);
        }
    }
}
