/*
 * Binds the msg_czc_order_pay_receive layout to typed fields: two avatars, a name, three payment
 * rows with their icons and an arrow, a price text, and the order price, person and bonus rows.
 * inflate creates the tree and passes it to bind. bind looks up eighteen children by id in a fixed
 * order and hands them, with the root, to the private constructor. The two avatar fields use two
 * different CircleImageView classes. If any id is not found, bind throws a NullPointerException
 * naming the first one missing.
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

import com.ralrarel.view.CircleImageView;
import com.bririra.order.R;

/**
 * Holds only view references. No other state is kept, and all lookups happen once, in bind.
 */
public final class MsgCzcOrderPayReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * This field is the com.ralrarel.view CircleImageView. messageUserAvatar is a different class
   * with the same simple name. The layout must use the matching class for each id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civUser;

  @NonNull
  public final ImageView ivItemChatPtAlipay;

  @NonNull
  public final ImageView ivItemChatPtOffline;

  @NonNull
  public final ImageView ivItemChatPtWechat;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, not by searching for
   * an id.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  /**
   * The name is fully qualified because the import already binds CircleImageView to the ralrarel
   * class.
   */
  @NonNull
  public final com.bririra.ylmm.message.view.CircleImageView messageUserAvatar;

  @NonNull
  public final ImageView offlineArrow;

  @NonNull
  public final TextView postionName;

  /**
   * The relItemChatPay and rlOrder fields are RelativeLayouts. The layout must declare those ids
   * as RelativeLayout or a subclass, because the lookup result is cast to the declared type when
   * it is assigned in bind.
   */
  @NonNull
  public final RelativeLayout relItemChatPayAlipay;

  @NonNull
  public final RelativeLayout relItemChatPayOffline;

  @NonNull
  public final RelativeLayout relItemChatPayWechat;

  @NonNull
  public final RelativeLayout rlOrderBonus;

  @NonNull
  public final RelativeLayout rlOrderPerson;

  @NonNull
  public final RelativeLayout rlOrderPrice;

  @NonNull
  public final TextView tvItemChatPtPrice;

  @NonNull
  public final TextView tvOrderBonus;

  @NonNull
  public final TextView tvOrderPerson;

  @NonNull
  public final TextView tvOrderPrice;

  /**
   * Bind passes the views in the same order as these parameters. Many parameters share a type, so
   * swapping two arguments would still compile but would bind the wrong view to a field.
   */
  private MsgCzcOrderPayReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull CircleImageView civUser,
      @NonNull ImageView ivItemChatPtAlipay, @NonNull ImageView ivItemChatPtOffline,
      @NonNull ImageView ivItemChatPtWechat, @NonNull LinearLayout llTextReceive,
      @NonNull com.bririra.ylmm.message.view.CircleImageView messageUserAvatar,
      @NonNull ImageView offlineArrow, @NonNull TextView postionName,
      @NonNull RelativeLayout relItemChatPayAlipay, @NonNull RelativeLayout relItemChatPayOffline,
      @NonNull RelativeLayout relItemChatPayWechat, @NonNull RelativeLayout rlOrderBonus,
      @NonNull RelativeLayout rlOrderPerson, @NonNull RelativeLayout rlOrderPrice,
      @NonNull TextView tvItemChatPtPrice, @NonNull TextView tvOrderBonus,
      @NonNull TextView tvOrderPerson, @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.civUser = civUser;
    this.ivItemChatPtAlipay = ivItemChatPtAlipay;
    this.ivItemChatPtOffline = ivItemChatPtOffline;
    this.ivItemChatPtWechat = ivItemChatPtWechat;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.offlineArrow = offlineArrow;
    this.postionName = postionName;
    this.relItemChatPayAlipay = relItemChatPayAlipay;
    this.relItemChatPayOffline = relItemChatPayOffline;
    this.relItemChatPayWechat = relItemChatPayWechat;
    this.rlOrderBonus = rlOrderBonus;
    this.rlOrderPerson = rlOrderPerson;
    this.rlOrderPrice = rlOrderPrice;
    this.tvItemChatPtPrice = tvItemChatPtPrice;
    this.tvOrderBonus = tvOrderBonus;
    this.tvOrderPerson = tvOrderPerson;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCzcOrderPayReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are dropped until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCzcOrderPayReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root and not the parent.
    // A given parent still supplies layout params, and the manual addView below does the
    // attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_czc_order_pay_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCzcOrderPayReceiveBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that was not found. Because of this,
    // the lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.civUser;
      // The target type here is the imported ralrarel class, so the view found under civUser is
      // checked against that class at this assignment.
      CircleImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.ivItemChatPtAlipay;
      ImageView ivItemChatPtAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatPtAlipay == null) {
        break missingId;
      }

      id = R.id.ivItemChatPtOffline;
      ImageView ivItemChatPtOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatPtOffline == null) {
        break missingId;
      }

      id = R.id.ivItemChatPtWechat;
      ImageView ivItemChatPtWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivItemChatPtWechat == null) {
        break missingId;
      }

      // Casting the root happens before the messageUserAvatar lookup. A root that is not a
      // LinearLayout fails here with ClassCastException, not with a missing-id error.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      // The type is written out in full so the lookup result is checked against the ylmm class,
      // not the imported class used for civUser.
      com.bririra.ylmm.message.view.CircleImageView messageUserAvatar =
          ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      // The id is offline_arrow while the field is offlineArrow. Renaming the id in the layout
      // means updating this R.id reference.
      id = R.id.offline_arrow;
      ImageView offlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (offlineArrow == null) {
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

      id = R.id.relItemChatPayOffline;
      RelativeLayout relItemChatPayOffline = ViewBindings.findChildViewById(rootView, id);
      if (relItemChatPayOffline == null) {
        break missingId;
      }

      id = R.id.relItemChatPayWechat;
      RelativeLayout relItemChatPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (relItemChatPayWechat == null) {
        break missingId;
      }

      id = R.id.rlOrderBonus;
      RelativeLayout rlOrderBonus = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderBonus == null) {
        break missingId;
      }

      id = R.id.rlOrderPerson;
      RelativeLayout rlOrderPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderPerson == null) {
        break missingId;
      }

      id = R.id.rlOrderPrice;
      RelativeLayout rlOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvItemChatPtPrice;
      TextView tvItemChatPtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatPtPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderBonus;
      TextView tvOrderBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBonus == null) {
        break missingId;
      }

      id = R.id.tvOrderPerson;
      TextView tvOrderPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPerson == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // This point is reached only when all eighteen lookups returned a view. The cast of rootView
      // here repeats one that already succeeded above, so it cannot fail.
      return new MsgCzcOrderPayReceiveBinding((LinearLayout) rootView, chatItemLayoutContent,
          civUser, ivItemChatPtAlipay, ivItemChatPtOffline, ivItemChatPtWechat, llTextReceive,
          messageUserAvatar, offlineArrow, postionName, relItemChatPayAlipay, relItemChatPayOffline,
          relItemChatPayWechat, rlOrderBonus, rlOrderPerson, rlOrderPrice, tvItemChatPtPrice,
          tvOrderBonus, tvOrderPerson, tvOrderPrice);
    }
    // The message carries the full resource name of the first missing id, such as one ending in
    // id/tvOrderBonus if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
