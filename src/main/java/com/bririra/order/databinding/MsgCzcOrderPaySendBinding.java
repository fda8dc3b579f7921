/*
 * Binds the msg_czc_order_pay_send layout, exposing the avatar, a name, the content container, a
 * pay price text and tvRedPacket as typed fields. inflate creates the tree and passes it to bind,
 * which finds five children by id, in order, and gives them with the root to the private
 * constructor. The first id not found stops bind with a NullPointerException naming it.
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

public final class MsgCzcOrderPaySendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * This refers to rootView itself, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvItemChatPayPrice;

  @NonNull
  public final TextView tvRedPacket;

  private MsgCzcOrderPaySendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull TextView tvItemChatPayPrice, @NonNull TextView tvRedPacket) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.tvItemChatPayPrice = tvItemChatPayPrice;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCzcOrderPaySendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes have no container to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCzcOrderPaySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false). When attachToParent is true, the view is added to
    // parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.msg_czc_order_pay_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCzcOrderPaySendBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the failing id, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.postion_name;
      TextView postionName = ViewBindings.findChildViewById(rootView, id);
      if (postionName == null) {
        break missingId;
      }

      // This id is tv_item_chat_pay_price in snake case, while the field is tvItemChatPayPrice.
      // Changing the id in the layout means changing this reference.
      id = R.id.tv_item_chat_pay_price;
      TextView tvItemChatPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPayPrice == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      return new MsgCzcOrderPaySendBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, tvItemChatPayPrice, tvRedPacket);
    }
    // For example, if tvRedPacket is the only missing view, every earlier lookup succeeds and the
    // message ends in id/tvRedPacket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
