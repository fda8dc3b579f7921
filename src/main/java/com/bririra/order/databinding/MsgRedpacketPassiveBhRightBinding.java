/*
 * Binds the msg_redpacket_passive_bh_right layout, a LinearLayout root holding an avatar, a name,
 * a price with its unit text, a price-type label and a status text. Both inflate overloads inflate
 * without attaching and then hand the root to bind. bind checks each required child in turn and
 * reports the first missing one by its resource name. When every check passes, it passes all of
 * them to the private constructor.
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

public final class MsgRedpacketPassiveBhRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Holds the root view cast to LinearLayout, the same object getRoot() returns. It is never
   * searched for by id.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView msgItemOrderDriverPrice;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvItemChatYuan;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reachable only from bind, so each stored reference has already been checked for null.
   */
  private MsgRedpacketPassiveBhRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextSend,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView msgItemOrderDriverPrice,
      @NonNull TextView postionName, @NonNull TextView tvItemChatYuan,
      @NonNull TextView tvPriceType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextSend = llTextSend;
    this.messageUserAvatar = messageUserAvatar;
    this.msgItemOrderDriverPrice = msgItemOrderDriverPrice;
    this.postionName = postionName;
    this.tvItemChatYuan = tvItemChatYuan;
    this.tvPriceType = tvPriceType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRedpacketPassiveBhRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRedpacketPassiveBhRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching; the branch below performs the attach
    // step when it is requested.
    View root = inflater.inflate(R.layout.msg_redpacket_passive_bh_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRedpacketPassiveBhRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // The cast needs no null check; id still holds R.id.chat_item_layout_content here, but that
      // lookup has already succeeded.
      LinearLayout llTextSend = (LinearLayout) rootView;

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

      id = R.id.tvItemChatYuan;
      TextView tvItemChatYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatYuan == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new MsgRedpacketPassiveBhRightBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextSend, messageUserAvatar, msgItemOrderDriverPrice, postionName, tvItemChatYuan,
          tvPriceType, tvStatus);
    }
    // Turns the last searched id into its full resource name so the message identifies the missing
    // view, for example one ending in id/tv_status if that lookup alone failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
