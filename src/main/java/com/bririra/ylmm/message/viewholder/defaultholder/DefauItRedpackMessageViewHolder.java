/*
 * Binds a red-packet message according to its numeric status. Statuses 2 and 3 show the opened
 * icon and opened background, with a status label and a visible tip line. Every other status shows
 * the unopened icon and background and hides the tip. The background uses left- or right-sided art
 * depending on isSend. init finds the views once, and applyStyle adds nothing to the base class.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.models.MessageContentType;
import com.bririra.ylmm.message.viewholder.BaseIncomingMessageViewHolder;

public class DefauItRedpackMessageViewHolder extends BaseIncomingMessageViewHolder<MessageContentType.RedPack> {
    private View clRedPacket;
    private TextView redTitle;
    private ImageView ivStatus;
    private TextView tvStatus;
    private TextView tvTips;


    public DefauItRedpackMessageViewHolder(View itemView, Object payload) {
        super(itemView,payload);
        init(itemView);
    }

    @Override
    public void onBind(MessageContentType.RedPack message) {
        super.onBind(message);

        // For status 2 the tip is built from getRedToUser followed by fixed text; status 3 uses a
        // fixed tip.
        if (message.getRedStatus()==2){
            ivStatus.setImageResource(R.drawable.img_openredpacket);
            clRedPacket.setBackgroundResource(message.isSend()?R.drawable.img_bg_redpacket2:R.drawable.left_img_bg_redpacket2);
            tvStatus.setText("已领取");
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(message.getRedToUser()+"领取了你的红包");
        }else if (message.getRedStatus()==3){
            ivStatus.setImageResource(R.drawable.img_openredpacket);
            clRedPacket.setBackgroundResource(message.isSend()?R.drawable.img_bg_redpacket2:R.drawable.left_img_bg_redpacket2);
            tvStatus.setText("红包过期已退还");
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("红包过期未领取，已退回原支付账户");
        }else {
            // Visibility is set on every path because a row reused from status 2 or 3 would
            // otherwise keep its tip visible.
            ivStatus.setImageResource(R.drawable.img_redpacket);
            clRedPacket.setBackgroundResource(message.isSend()?R.drawable.img_bg_redpacket1:R.drawable.left_img_bg_redpacket1);
            tvStatus.setText("未领取");
            tvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        super.applyStyle(style);
    }


    private void init(View itemView) {
        clRedPacket = itemView.findViewById(R.id.clRedPacket);
        redTitle = itemView.findViewById(R.id.tvTitle);
        ivStatus = itemView.findViewById(R.id.ivStatus);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        tvTips = itemView.findViewById(R.id.tvTips);
    }
}
