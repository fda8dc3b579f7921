/*
 * Wraps the views of the msg_item_czc_address_send layout in typed final fields. Either inflate
 * overload inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * resolves five children by id in a fixed order and stops at the first absent one, so only a fully
 * resolved tree reaches the private constructor.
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

public final class MsgItemCzcAddressSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Holds the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvAddressButton;

  @NonNull
  public final EditText tvAddressEdit;

  private MsgItemCzcAddressSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextSend,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull TextView tvAddressButton, @NonNull EditText tvAddressEdit) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextSend = llTextSend;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.tvAddressButton = tvAddressButton;
    this.tvAddressEdit = tvAddressEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemCzcAddressSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemCzcAddressSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; if attachToParent is true, parent must be non-null or
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.msg_item_czc_address_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemCzcAddressSendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      // Lookups run in this order, and the first null one decides which id the error reports, even
      // if later views are missing too.
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // Cast, not searched for: a root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout llTextSend = (LinearLayout) rootView;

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

      id = R.id.tv_address_button;
      TextView tvAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressButton == null) {
        break missingId;
      }

      id = R.id.tv_address_edit;
      EditText tvAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEdit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the same root object fills both rootView and
      // llTextSend.
      return new MsgItemCzcAddressSendBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextSend, messageUserAvatar, postionName, tvAddressButton, tvAddressEdit);
    }
    // If only tv_address_button is missing, the three lookups before it pass, id is left at
    // R.id.tv_address_button, and the message ends in id/tv_address_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
