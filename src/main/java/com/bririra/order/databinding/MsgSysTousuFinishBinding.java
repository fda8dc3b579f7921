/*
 * Holds typed references to the views of the msg_sys_tousu_finish layout: a content container, a
 * view named display, an avatar and three text views. It follows the same flow as the other
 * bindings: inflate builds the layout and calls bind, and bind resolves every child by id. bind
 * throws a NullPointerException naming the first id that is absent, so a returned binding never
 * holds a null field. The root LinearLayout also serves as llTextReceive.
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

public final class MsgSysTousuFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout chatItemLayoutContent;
  @NonNull
  public final View display;
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout llTextReceive;
  @NonNull
  public final CircleImageView messageUserAvatar;
  @NonNull
  public final TextView tvHandle2;
  @NonNull
  public final TextView tvHandle3;
  @NonNull
  public final TextView tvTousuHandle;

  private MsgSysTousuFinishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull View display,
      @NonNull LinearLayout llTextReceive, @NonNull CircleImageView messageUserAvatar,
      @NonNull TextView tvHandle2, @NonNull TextView tvHandle3, @NonNull TextView tvTousuHandle) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.display = display;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.tvHandle2 = tvHandle2;
    this.tvHandle3 = tvHandle3;
    this.tvTousuHandle = tvTousuHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSysTousuFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSysTousuFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to obtain LayoutParams. Attaching happens below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.msg_sys_tousu_finish, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSysTousuFinishBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // On a failed lookup, the break skips the return. id still names the view that was not found,
    // and the code after the block uses it for the message.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.display;
      View display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_handle_2;
      TextView tvHandle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle2 == null) {
        break missingId;
      }

      id = R.id.tv_handle_3;
      TextView tvHandle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle3 == null) {
        break missingId;
      }

      id = R.id.tv_tousu_handle;
      TextView tvTousuHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvTousuHandle == null) {
        break missingId;
      }

      return new MsgSysTousuFinishBinding((LinearLayout) rootView, chatItemLayoutContent, display,
          llTextReceive, messageUserAvatar, tvHandle2, tvHandle3, tvTousuHandle);
    }
    // getResourceName yields the "package:id/entry" form, which the message below shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
