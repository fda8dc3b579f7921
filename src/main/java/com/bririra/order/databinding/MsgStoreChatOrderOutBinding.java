/*
 * Gives typed access to the child views of the msg_store_chat_order_out layout, so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, reuses the root as llTextReceive, and creates the instance
 * through the private constructor. It throws on the first missing view, so a returned binding has
 * all twelve public fields set.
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

public final class MsgStoreChatOrderOutBinding implements ViewBinding {
  /**
   * The same object as llTextReceive, because bind passes the cast root for both; getRoot exposes
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView msgItemOrderDriverPrice;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvCzcBillCancel;

  @NonNull
  public final TextView tvCzcBillSubmit;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvHasConfirm;

  @NonNull
  public final TextView tvItemChatYuan;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor is private, so bind is the only creator, and its null checks guarantee that no
   * field is left null.
   */
  private MsgStoreChatOrderOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout llTextReceive, @NonNull CircleImageView messageUserAvatar,
      @NonNull TextView msgItemOrderDriverPrice, @NonNull TextView postionName,
      @NonNull TextView tvCzcBillCancel, @NonNull TextView tvCzcBillSubmit,
      @NonNull TextView tvGoods, @NonNull TextView tvHasConfirm, @NonNull TextView tvItemChatYuan,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.layoutBottom = layoutBottom;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.msgItemOrderDriverPrice = msgItemOrderDriverPrice;
    this.postionName = postionName;
    this.tvCzcBillCancel = tvCzcBillCancel;
    this.tvCzcBillSubmit = tvCzcBillSubmit;
    this.tvGoods = tvGoods;
    this.tvHasConfirm = tvHasConfirm;
    this.tvItemChatYuan = tvItemChatYuan;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied, and the view stays
   * detached until the caller adds getRoot to a container.
   */
  @NonNull
  public static MsgStoreChatOrderOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgStoreChatOrderOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here: parent is passed only so that layout params are
    // generated for it. Attaching is left to addView below, so bind still receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.msg_store_chat_order_out, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgStoreChatOrderOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. The block
    // ends in a return, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This view is not looked up: the root itself serves as llTextReceive. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llTextReceive = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.msg_item_order_driver_price;
      TextView msgItemOrderDriverPrice = ViewBindings.findChildViewById(rootView, id);
      if (msgItemOrderDriverPrice == null) {
        break missingId;
      }

      id = R.id.postion_name;
      TextView postionName = ViewBindings.findChildViewById(rootView, id);
      if (postionName == null) {
        break missingId;
      }

      id = R.id.tv_czc_bill_cancel;
      TextView tvCzcBillCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCzcBillCancel == null) {
        break missingId;
      }

      id = R.id.tv_czc_bill_submit;
      TextView tvCzcBillSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCzcBillSubmit == null) {
        break missingId;
      }

      id = R.id.tvGoods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tvHasConfirm;
      TextView tvHasConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvHasConfirm == null) {
        break missingId;
      }

      id = R.id.tvItemChatYuan;
      TextView tvItemChatYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatYuan == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many of them share the type
      // LinearLayout or TextView, so a swap would still compile but bind the wrong views.
      return new MsgStoreChatOrderOutBinding((LinearLayout) rootView, chatItemLayoutContent,
          layoutBottom, llTextReceive, messageUserAvatar, msgItemOrderDriverPrice, postionName,
          tvCzcBillCancel, tvCzcBillSubmit, tvGoods, tvHasConfirm, tvItemChatYuan, tvTips);
    }
    // Trace: if every view through tvHasConfirm is found but tvItemChatYuan is not, id holds
    // R.id.tvItemChatYuan here. The message then ends with its full resource name, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
