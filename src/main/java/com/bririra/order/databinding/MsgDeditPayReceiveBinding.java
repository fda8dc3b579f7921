/*
 * Binds the msg_dedit_pay_receive layout, exposing the avatar, a name, two payment rows with their
 * icons, and price, order price and total texts with their paired Yuan texts as typed fields.
 * inflate builds the tree and hands it to bind, which looks up twelve children by id in a fixed
 * order and passes them, with the root, to the private constructor. bind produces a binding only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

/**
 * All fields are final and assigned once. The binding holds only view references and no other
 * state.
 */
public final class MsgDeditPayReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ImageView ivItemChatPtAlipay;

  @NonNull
  public final ImageView ivItemChatPtWechat;

  /**
   * This is the same object as rootView, obtained by casting the root and not by an id lookup.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final RelativeLayout relItemChatPayAlipay;

  @NonNull
  public final RelativeLayout relItemChatPayWechat;

  /**
   * This field and tvItemChatPtOrderPriceYuan come from the ids tvItemChatPtOrder_price and
   * tvItemChatPtOrder_priceYuan, which contain an underscore the field names drop.
   */
  @NonNull
  public final TextView tvItemChatPtOrderPrice;

  @NonNull
  public final TextView tvItemChatPtOrderPriceYuan;

  @NonNull
  public final TextView tvItemChatPtPrice;

  @NonNull
  public final TextView tvItemChatPtTotal;

  @NonNull
  public final TextView tvItemChatPtTotalYuan;

  /**
   * Parameters follow the field order, and bind passes its lookups in that order. Five TextView
   * parameters sit next to each other, so a swap would compile and bind the wrong text.
   */
  private MsgDeditPayReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ImageView ivItemChatPtAlipay,
      @NonNull ImageView ivItemChatPtWechat, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull RelativeLayout relItemChatPayAlipay, @NonNull RelativeLayout relItemChatPayWechat,
      @NonNull TextView tvItemChatPtOrderPrice, @NonNull TextView tvItemChatPtOrderPriceYuan,
      @NonNull TextView tvItemChatPtPrice, @NonNull TextView tvItemChatPtTotal,
      @NonNull TextView tvItemChatPtTotalYuan) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.ivItemChatPtAlipay = ivItemChatPtAlipay;
    this.ivItemChatPtWechat = ivItemChatPtWechat;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.relItemChatPayAlipay = relItemChatPayAlipay;
    this.relItemChatPayWechat = relItemChatPayWechat;
    this.tvItemChatPtOrderPrice = tvItemChatPtOrderPrice;
    this.tvItemChatPtOrderPriceYuan = tvItemChatPtOrderPriceYuan;
    this.tvItemChatPtPrice = tvItemChatPtPrice;
    this.tvItemChatPtTotal = tvItemChatPtTotal;
    this.tvItemChatPtTotalYuan = tvItemChatPtTotalYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDeditPayReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's XML layout attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDeditPayReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the new root. A given parent only supplies layout
    // params here, and attaching happens in the next lines. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.msg_dedit_pay_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDeditPayReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still holding the searched id. Because of this, when
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.ivItemChatPtAlipay;
      ImageView ivItemChatPtAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatPtAlipay == null) {
        break missingId;
      }

      id = R.id.ivItemChatPtWechat;
      ImageView ivItemChatPtWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatPtWechat == null) {
        break missingId;
      }

      // The root cast happens between lookups. If the root is not a LinearLayout,
      // ClassCastException is thrown here, after the first three lookups succeed.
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

      id = R.id.relItemChatPayAlipay;
      RelativeLayout relItemChatPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (relItemChatPayAlipay == null) {
        break missingId;
      }

      id = R.id.relItemChatPayWechat;
      RelativeLayout relItemChatPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (relItemChatPayWechat == null) {
        break missingId;
      }

      // The id uses an underscore (tvItemChatPtOrder_price) although the field does not. Renaming
      // the id in the layout requires updating this line.
      id = R.id.tvItemChatPtOrder_price;
      TextView tvItemChatPtOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPtOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvItemChatPtOrder_priceYuan;
      TextView tvItemChatPtOrderPriceYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPtOrderPriceYuan == null) {
        break missingId;
      }

      id = R.id.tvItemChatPtPrice;
      TextView tvItemChatPtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPtPrice == null) {
        break missingId;
      }

      id = R.id.tvItemChatPtTotal;
      TextView tvItemChatPtTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPtTotal == null) {
        break missingId;
      }

      id = R.id.tvItemChatPtTotalYuan;
      TextView tvItemChatPtTotalYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPtTotalYuan == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups found a view. The cast of rootView
      // repeats the one above, so it cannot fail here.
      return new MsgDeditPayReceiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          ivItemChatPtAlipay, ivItemChatPtWechat, llTextReceive, messageUserAvatar, postionName,
          relItemChatPayAlipay, relItemChatPayWechat, tvItemChatPtOrderPrice,
          tvItemChatPtOrderPriceYuan, tvItemChatPtPrice, tvItemChatPtTotal, tvItemChatPtTotalYuan);
    }
    // getResourceName gives package:type/entry. For example, a missing tvItemChatPtTotalYuan
    // produces a message ending in id/tvItemChatPtTotalYuan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
