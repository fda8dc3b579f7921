/*
 * Shows a header row's date as text formatted by TimeUtil and styles that text from
 * MessagesListStyle. Both constructors end up in the one-argument one, and the payload is ignored.
 */
package com.bririra.ylmm.message.viewholder.defaultholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessagesListStyle;
import com.bririra.ylmm.message.commons.ViewHolder;
import com.bririra.ylmm.message.utils.TimeUtil;
import com.bririra.ylmm.message.viewholder.DefaultMessageViewHolder;

import java.util.Date;

/**
 * Default view holder for date headers
 */
public class DefaultDateHeaderViewHolder extends ViewHolder<Date> implements DefaultMessageViewHolder {

    protected TextView text;

    public DefaultDateHeaderViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.messageText);

    }


    public DefaultDateHeaderViewHolder(View itemView, Object payload) {
        this(itemView);
    }

    @Override
    public void onBind(Date date) {
        // The text view may be missing from the layout, so both binding and styling skip their
        // work when it is null.
        if (text != null) {
           text.setText(TimeUtil.DateformatTime(date));
        }
    }

    @Override
    public void applyStyle(MessagesListStyle style) {
        if (text != null){
            text.setTextColor(style.getDateHeaderTextColor());
            // The style's size is applied as raw pixels, not sp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getDateHeaderTextSize());
            // Passing the current typeface with only a new style sets bold or italic while keeping
            // the font family.
            text.setTypeface(text.getTypeface(), style.getDateHeaderTextStyle());
        }
    }
}
