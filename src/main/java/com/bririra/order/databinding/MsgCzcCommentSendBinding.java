/*
 * Binds the msg_czc_comment_send layout to typed fields: inflate builds the view tree, bind finds
 * each required child by id, and the private constructor stores what it found so callers reach the
 * views without further lookups. A binding is created only after every id is found; the first
 * missing one makes bind throw a NullPointerException naming it.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points into the one
 * view tree it was built from.
 */
public final class MsgCzcCommentSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvItemChatEva;

  @NonNull
  public final TextView tvItemChatStar;

  private MsgCzcCommentSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rvItemChatEva,
      @NonNull TextView tvItemChatStar) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.ratingBar = ratingBar;
    this.rvItemChatEva = rvItemChatEva;
    this.tvItemChatStar = tvItemChatStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCzcCommentSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes from the XML, so the root
    // has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCzcCommentSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root and not the parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_czc_comment_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCzcCommentSendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding the id being searched, so the
    // code after it reports the first missing view in lookup order.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // This casts the root itself. If the layout's root is not a LinearLayout, it throws
      // ClassCastException before any later lookup runs.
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

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvItemChatEva;
      RecyclerView rvItemChatEva = ViewBindings.findChildViewById(rootView, id);
      if (rvItemChatEva == null) {
        break missingId;
      }

      id = R.id.tvItemChatStar;
      TextView tvItemChatStar = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatStar == null) {
        break missingId;
      }

      return new MsgCzcCommentSendBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, ratingBar, rvItemChatEva, tvItemChatStar);
    }
    // getResourceName returns the package:type/entry form. For example, if the messageUserAvatar
    // lookup fails, the message ends in id/messageUserAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
