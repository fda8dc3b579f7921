/*
 * Binds a position message: a picture loaded through Glide with a fallback image, plus a title and
 * a subtitle. init finds the views and rounds the picture's corners when it is a RoundedImageView.
 * The text views may be absent, so onBind writes to them only when they were found.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.view.RoundedImageView;
import com.bririra.ylmm.message.viewholder.BaseOutcomingMessageViewHolder;

public class DefauItPositionMessageViewHolder extends BaseOutcomingMessageViewHolder<MessageContentType.Position> {


    private TextView postion_name,postion_subtitle;
    private ImageView postionImage;

    public DefauItPositionMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }


    @Override
    public void onBind(MessageContentType.Position message) {
        super.onBind(message);

        // The same default image serves as the placeholder while loading and as the result when
        // the load fails, so a reused row never shows the previous message's picture.
        RequestOptions requestIntOptions = new RequestOptions().error(R.mipmap.default_img_shop).centerCrop().placeholder(R.mipmap.default_img_shop);

        // These options are applied to this request only, then the picture
        // cross-fades in.
        Glide.with(postionImage)
                .load(message.getPicUrl())
                .apply(requestIntOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(postionImage);


        // The null checks let layouts without a title or subtitle view use this holder.
        if (postion_name !=null){
            postion_name.setText(message.getPositionTitle());
        }

        if (postion_subtitle !=null){
            postion_subtitle.setText(message.getPositionSubtitle());
        }
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
    }


    private void init(View itemView) {
        postion_name = itemView.findViewById(R.id.postion_name);
        postion_subtitle = itemView.findViewById(R.id.postion_subtitle);
        postionImage = itemView.findViewById(R.id.postion_image);
        // Only a RoundedImageView takes per-corner radii. Of the four arguments, the last two get
        // 5dp and the first two get none.
        if (postionImage instanceof RoundedImageView){
            ((RoundedImageView)postionImage).setCorners(0,0, SizeUtils.dp2px(5),SizeUtils.dp2px(5));
        }
    }
}
