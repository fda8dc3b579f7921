/*
 * Wraps the views of the msg_item_czc_address_reveive layout in typed final fields so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves six required children by id, stops at the first one absent, and only
 * then calls the private constructor, so a binding always holds one complete, fixed tree.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

public final class MsgItemCzcAddressReveiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Not looked up: bind stores the root view itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final EditText tvAddressEdit;

  @NonNull
  public final TextView tvCzcAddressCancel;

  @NonNull
  public final TextView tvCzcAddressSubmit;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private MsgItemCzcAddressReveiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull EditText tvAddressEdit, @NonNull TextView tvCzcAddressCancel,
      @NonNull TextView tvCzcAddressSubmit) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.tvAddressEdit = tvAddressEdit;
    this.tvCzcAddressCancel = tvCzcAddressCancel;
    this.tvCzcAddressSubmit = tvCzcAddressSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemCzcAddressReveiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemCzcAddressReveiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params without
    // attaching it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.msg_item_czc_address_reveive, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemCzcAddressReveiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here, but only after the first lookup has passed.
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

      id = R.id.tv_address_edit;
      EditText tvAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEdit == null) {
        break missingId;
      }

      id = R.id.tv_czc_address_cancel;
      TextView tvCzcAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCzcAddressCancel == null) {
        break missingId;
      }

      id = R.id.tv_czc_address_submit;
      TextView tvCzcAddressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCzcAddressSubmit == null) {
        break missingId;
      }

      return new MsgItemCzcAddressReveiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, tvAddressEdit, tvCzcAddressCancel,
          tvCzcAddressSubmit);
    }
    // For example, if only messageUserAvatar is absent, the first lookup passes, id is left at
    // R.id.messageUserAvatar, and the resource name ends in id/messageUserAvatar, so the error
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
