/*
 * Holds typed references to the views of the msg_legwork_pay_receive layout: a LinearLayout root
 * with an avatar, a name, price and total texts and two payment-option rows. Callers either
 * inflate the layout through one of the inflate overloads or pass an already-inflated root to
 * bind. Both paths end in bind, which resolves every child by id and fails on the first one that
 * is absent. Only after all lookups succeed does it call the private constructor, so every public
 * field is set and non-null.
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

public final class MsgLegworkPayReceiveBinding implements ViewBinding {
  /**
   * Same object as llTextReceive, because bind uses the cast root for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ImageView ivChatPtAlipay;

  @NonNull
  public final ImageView ivItemChatPtWechat;

  @NonNull
  public final RelativeLayout layoutGoodsPrice;

  /**
   * Not looked up by id: bind fills this with the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final RelativeLayout rlChatPayAlipay;

  @NonNull
  public final RelativeLayout rlChatPayWechat;

  @NonNull
  public final TextView tvItemChatPtOrderPrice;

  @NonNull
  public final TextView tvItemChatPtOrderPriceYuan;

  @NonNull
  public final TextView tvItemChatPtTotal;

  @NonNull
  public final TextView tvItemChatPtTotalYuan;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check before it is stored.
   */
  private MsgLegworkPayReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ImageView ivChatPtAlipay,
      @NonNull ImageView ivItemChatPtWechat, @NonNull RelativeLayout layoutGoodsPrice,
      @NonNull LinearLayout llTextReceive, @NonNull CircleImageView messageUserAvatar,
      @NonNull TextView postionName, @NonNull RelativeLayout rlChatPayAlipay,
      @NonNull RelativeLayout rlChatPayWechat, @NonNull TextView tvItemChatPtOrderPrice,
      @NonNull TextView tvItemChatPtOrderPriceYuan, @NonNull TextView tvItemChatPtTotal,
      @NonNull TextView tvItemChatPtTotalYuan, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.ivChatPtAlipay = ivChatPtAlipay;
    this.ivItemChatPtWechat = ivItemChatPtWechat;
    this.layoutGoodsPrice = layoutGoodsPrice;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.rlChatPayAlipay = rlChatPayAlipay;
    this.rlChatPayWechat = rlChatPayWechat;
    this.tvItemChatPtOrderPrice = tvItemChatPtOrderPrice;
    this.tvItemChatPtOrderPriceYuan = tvItemChatPtOrderPriceYuan;
    this.tvItemChatPtTotal = tvItemChatPtTotal;
    this.tvItemChatPtTotalYuan = tvItemChatPtTotalYuan;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLegworkPayReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLegworkPayReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps inflation from attaching the view; attaching is done explicitly
    // below, so both flag values reach bind the same way.
    View root = inflater.inflate(R.layout.msg_legwork_pay_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLegworkPayReceiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.ivChatPtAlipay;
      ImageView ivChatPtAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPtAlipay == null) {
        break missingId;
      }

      id = R.id.ivItemChatPtWechat;
      ImageView ivItemChatPtWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatPtWechat == null) {
        break missingId;
      }

      id = R.id.layoutGoodsPrice;
      RelativeLayout layoutGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsPrice == null) {
        break missingId;
      }

      // The root fills this slot, so it needs no lookup or null check, and id keeps the value
      // R.id.layoutGoodsPrice from the step before.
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

      id = R.id.rlChatPayAlipay;
      RelativeLayout rlChatPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlChatPayAlipay == null) {
        break missingId;
      }

      id = R.id.rlChatPayWechat;
      RelativeLayout rlChatPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlChatPayWechat == null) {
        break missingId;
      }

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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new MsgLegworkPayReceiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          ivChatPtAlipay, ivItemChatPtWechat, layoutGoodsPrice, llTextReceive, messageUserAvatar,
          postionName, rlChatPayAlipay, rlChatPayWechat, tvItemChatPtOrderPrice,
          tvItemChatPtOrderPriceYuan, tvItemChatPtTotal, tvItemChatPtTotalYuan, tvPrice);
    }
    // Example: if every view except tvPrice is present, the checks run through to R.id.tvPrice,
    // break there, and the message ends with that id's full resource name, ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
