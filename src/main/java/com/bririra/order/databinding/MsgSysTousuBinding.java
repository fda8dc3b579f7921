/*
 * Holds typed references to the views of the msg_sys_tousu layout: an avatar, store and legwork
 * text views, a RecyclerView, the reason EditText and the submit button. An instance comes from
 * one of the inflate overloads, which inflate the layout and hand its root to bind, or from
 * calling bind directly on a view that is already inflated. bind looks up each required child by
 * id and throws a NullPointerException naming the first one it cannot find. As a result, every
 * field of a constructed binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

public final class MsgSysTousuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout chatItemLayoutContent;
  @NonNull
  public final LinearLayout layoutStore;
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout llTextReceive;
  @NonNull
  public final LinearLayout llTousuTips;
  /**
   * 用户头像
   */
  @NonNull
  public final CircleImageView messageUserAvatar;
  /**
   * 提交按钮
   */
  @NonNull
  public final TextView msgItemSubmitTousuBtn;
  @NonNull
  public final RecyclerView rvItemChatEva;
  @NonNull
  public final TextView tvLegwork;
  @NonNull
  public final TextView tvStore;
  /**
   * 投诉原因
   */
  @NonNull
  public final EditText tvTousuYuanyin;

  private MsgSysTousuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout layoutStore,
      @NonNull LinearLayout llTextReceive, @NonNull LinearLayout llTousuTips,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView msgItemSubmitTousuBtn,
      @NonNull RecyclerView rvItemChatEva, @NonNull TextView tvLegwork, @NonNull TextView tvStore,
      @NonNull EditText tvTousuYuanyin) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.layoutStore = layoutStore;
    this.llTextReceive = llTextReceive;
    this.llTousuTips = llTousuTips;
    this.messageUserAvatar = messageUserAvatar;
    this.msgItemSubmitTousuBtn = msgItemSubmitTousuBtn;
    this.rvItemChatEva = rvItemChatEva;
    this.tvLegwork = tvLegwork;
    this.tvStore = tvStore;
    this.tvTousuYuanyin = tvTousuYuanyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSysTousuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent to build LayoutParams from, so the
    // layout_* attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSysTousuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get LayoutParams from it, but attaching is deferred to the
    // check below. Inflating with attach set to true would return the parent, not the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.msg_sys_tousu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSysTousuBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    // Each lookup sets id before searching. A break therefore leaves id holding the missing view's
    // id, and the code after this block runs only on a failed lookup.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.layoutStore;
      LinearLayout layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.ll_tousu_tips;
      LinearLayout llTousuTips = ViewBindings.findChildViewById(rootView, id);
      if (llTousuTips == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.msg_item_submit_tousu_btn;
      TextView msgItemSubmitTousuBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgItemSubmitTousuBtn == null) {
        break missingId;
      }

      id = R.id.rvItemChatEva;
      RecyclerView rvItemChatEva = ViewBindings.findChildViewById(rootView, id);
      if (rvItemChatEva == null) {
        break missingId;
      }

      id = R.id.tvLegwork;
      TextView tvLegwork = ViewBindings.findChildViewById(rootView, id);
      if (tvLegwork == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tousu_yuanyin;
      EditText tvTousuYuanyin = ViewBindings.findChildViewById(rootView, id);
      if (tvTousuYuanyin == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llTextReceive, so the two fields refer to one
      // view.
      return new MsgSysTousuBinding((LinearLayout) rootView, chatItemLayoutContent, layoutStore,
          llTextReceive, llTousuTips, messageUserAvatar, msgItemSubmitTousuBtn, rvItemChatEva,
          tvLegwork, tvStore, tvTousuYuanyin);
    }
    // Turns the numeric id into its "package:id/entry" resource name so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
