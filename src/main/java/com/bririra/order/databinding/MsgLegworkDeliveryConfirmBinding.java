/*
 * Wraps the views of the msg_legwork_delivery_confirm layout in typed final fields. The inflate
 * overloads create the tree and pass its root to bind, which looks up six required children by id
 * in a fixed order. Any absent child aborts with a NullPointerException naming it, so a
 * constructed binding never holds a null field. Callers read or update the views through the
 * fields and attach the tree via getRoot().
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

public final class MsgLegworkDeliveryConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * The root view itself, not a separate child; identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvItemChatYuan;

  @NonNull
  public final TextView tvLegworkConfirm;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private MsgLegworkDeliveryConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull TextView tvItemChatYuan, @NonNull TextView tvLegworkConfirm,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.tvItemChatYuan = tvItemChatYuan;
    this.tvLegworkConfirm = tvLegworkConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLegworkDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLegworkDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; the inflater never attaches, and
    // attaching is the explicit step below.
    View root = inflater.inflate(R.layout.msg_legwork_delivery_confirm, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLegworkDeliveryConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      // ViewBindings.findChildViewById searches the views below rootView, so each id here must
      // belong to a descendant, not to the root itself.
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // Cast, not looked up; a root of another type throws ClassCastException here, after the
      // first lookup has passed.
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

      id = R.id.tvItemChatYuan;
      TextView tvItemChatYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatYuan == null) {
        break missingId;
      }

      id = R.id.tvLegworkConfirm;
      TextView tvLegworkConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLegworkConfirm == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is passed as both rootView and
      // llTextReceive.
      return new MsgLegworkDeliveryConfirmBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, tvItemChatYuan, tvLegworkConfirm, tvTips);
    }
    // Example: if only tvTips is missing, the five lookups before it pass, id stays R.id.tvTips,
    // and the message ends in id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
