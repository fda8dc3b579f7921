/*
 * Binds the msg_redpacket_passive_receive layout, a LinearLayout root with an avatar, a name, a
 * price with its unit text and two action texts. Inflation through either overload skips attaching
 * during inflate and attaches afterwards if asked. It then delegates to bind, which is also the
 * entry point for views inflated elsewhere. bind stops at the first required child it cannot find
 * and throws, naming it. Otherwise it builds an instance whose fields all reference found views.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

public final class MsgRedpacketPassiveReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Not a looked-up child: bind stores the root itself here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView msgItemOrderDriverPrice;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvCzcBillCancel;

  @NonNull
  public final TextView tvCzcBillSubmit;

  @NonNull
  public final TextView tvItemChatYuan;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private MsgRedpacketPassiveReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView msgItemOrderDriverPrice,
      @NonNull TextView postionName, @NonNull TextView tvCzcBillCancel,
      @NonNull TextView tvCzcBillSubmit, @NonNull TextView tvItemChatYuan) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.msgItemOrderDriverPrice = msgItemOrderDriverPrice;
    this.postionName = postionName;
    this.tvCzcBillCancel = tvCzcBillCancel;
    this.tvCzcBillSubmit = tvCzcBillSubmit;
    this.tvItemChatYuan = tvItemChatYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRedpacketPassiveReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRedpacketPassiveReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so the inflater always receives false
    // here.
    View root = inflater.inflate(R.layout.msg_redpacket_passive_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRedpacketPassiveReceiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // Casting the root needs no null check, and it throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.msg_item_order_driver_price;
      TextView msgItemOrderDriverPrice = ViewBindings.findChildViewById(rootView, id);
      if (msgItemOrderDriverPrice == null) {
        break missingId;
      }

      id = R.id.postion_name;
      TextView postionName = ViewBindings.findChildViewById(rootView, id);
      if (postionName == null) {
        break missingId;
      }

      id = R.id.tv_czc_bill_cancel;
      TextView tvCzcBillCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCzcBillCancel == null) {
        break missingId;
      }

      id = R.id.tv_czc_bill_submit;
      TextView tvCzcBillSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCzcBillSubmit == null) {
        break missingId;
      }

      id = R.id.tvItemChatYuan;
      TextView tvItemChatYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatYuan == null) {
        break missingId;
      }

      return new MsgRedpacketPassiveReceiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, msgItemOrderDriverPrice, postionName, tvCzcBillCancel,
          tvCzcBillSubmit, tvItemChatYuan);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
