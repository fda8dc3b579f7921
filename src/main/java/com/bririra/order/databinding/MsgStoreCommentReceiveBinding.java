/*
 * Holds ten typed references into the msg_store_comment_receive layout: one rating bar, two
 * RecyclerViews, an EditText, and text and layout views. It differs from the comment2 binding by
 * lacking the second rating bar, list and star text. inflate produces the view tree and defers to
 * bind. bind checks nine children by id in declaration order and reuses the root as llTextReceive.
 * Construction fails on the first absent child, so every returned field is non-null.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class MsgStoreCommentReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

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
  public final RecyclerView rvItemChatImg;

  @NonNull
  public final TextView tvItemChatEva;

  @NonNull
  public final TextView tvItemChatStar;

  /**
   * An EditText, so a caller can read user-entered text from it; a TextView in its place would
   * fail the typed lookup.
   */
  @NonNull
  public final EditText tvTousuYuanyin;

  /**
   * Private; instances come only from bind once all nine lookups have returned non-null.
   */
  private MsgStoreCommentReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView rvItemChatEva,
      @NonNull RecyclerView rvItemChatImg, @NonNull TextView tvItemChatEva,
      @NonNull TextView tvItemChatStar, @NonNull EditText tvTousuYuanyin) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.ratingBar = ratingBar;
    this.rvItemChatEva = rvItemChatEva;
    this.rvItemChatImg = rvItemChatImg;
    this.tvItemChatEva = tvItemChatEva;
    this.tvItemChatStar = tvItemChatStar;
    this.tvTousuYuanyin = tvTousuYuanyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgStoreCommentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgStoreCommentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout root, not the parent, and
    // bind searches the correct tree.
    View root = inflater.inflate(R.layout.msg_store_comment_receive, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgStoreCommentReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with its id kept in id; a complete run returns inside the
    // block.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // llTextReceive is the root view cast, not a looked-up child. A root of another type throws
      // ClassCastException.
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

      id = R.id.rvItemChatImg;
      RecyclerView rvItemChatImg = ViewBindings.findChildViewById(rootView, id);
      if (rvItemChatImg == null) {
        break missingId;
      }

      id = R.id.tvItemChatEva;
      TextView tvItemChatEva = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatEva == null) {
        break missingId;
      }

      id = R.id.tvItemChatStar;
      TextView tvItemChatStar = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatStar == null) {
        break missingId;
      }

      id = R.id.tv_tousu_yuanyin;
      EditText tvTousuYuanyin = ViewBindings.findChildViewById(rootView, id);
      if (tvTousuYuanyin == null) {
        break missingId;
      }

      return new MsgStoreCommentReceiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, ratingBar, rvItemChatEva, rvItemChatImg,
          tvItemChatEva, tvItemChatStar, tvTousuYuanyin);
    }
    // Trace: if all views up to tvItemChatStar resolve but tv_tousu_yuanyin does not, id is
    // R.id.tv_tousu_yuanyin, and its package:id/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
