/*
 * Maps the views of the msg_czc_comment_receive resource, including a RatingBar and a
 * RecyclerView, onto final fields. bind checks seven child ids in turn, throwing on the first that
 * cannot be found, and builds the object only once all are present. Both inflate overloads end in
 * bind. The LinearLayout root is reused as llTextReceive.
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

public final class MsgCzcCommentReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Same object as rootView and getRoot, assigned from the root in bind.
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
  public final TextView tvItemChatEva;

  @NonNull
  public final TextView tvItemChatStar;

  /**
   * bind is the only caller, so each argument is known to be non-null.
   */
  private MsgCzcCommentReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rvItemChatEva,
      @NonNull TextView tvItemChatEva, @NonNull TextView tvItemChatStar) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.ratingBar = ratingBar;
    this.rvItemChatEva = rvItemChatEva;
    this.tvItemChatEva = tvItemChatEva;
    this.tvItemChatStar = tvItemChatStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCzcCommentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCzcCommentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the call returns the layout root that bind expects; a non-null parent
    // only influences its layout params.
    View root = inflater.inflate(R.layout.msg_czc_comment_receive, parent, false);
    // Requires parent to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCzcCommentReceiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A break carries the failed id out of the block. If ratingBar is missing, id equals
    // R.id.ratingBar, and rvItemChatEva, tvItemChatEva and tvItemChatStar are never searched.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.postion_name;
      TextView postionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postionName == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvItemChatEva;
      // This only finds the RecyclerView; nothing here sets its adapter or layout manager.
      RecyclerView rvItemChatEva = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItemChatEva == null) {
        break missingId;
      }

      id = R.id.tvItemChatEva;
      TextView tvItemChatEva = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatEva == null) {
        break missingId;
      }

      id = R.id.tvItemChatStar;
      TextView tvItemChatStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatStar == null) {
        break missingId;
      }

      // All seven child lookups have succeeded by this point.
      return new MsgCzcCommentReceiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, ratingBar, rvItemChatEva, tvItemChatEva,
          tvItemChatStar);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
