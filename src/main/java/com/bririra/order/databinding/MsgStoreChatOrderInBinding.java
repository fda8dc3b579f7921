/*
 * Binds the msg_store_chat_order_in layout, a LinearLayout root with an avatar, a name, a price
 * and unit text, a goods text, a tips text, a confirmed-state text and a bottom row holding cancel
 * and submit texts. The inflate overloads inflate without attaching, attach explicitly when asked
 * and then delegate to bind. bind can also be called directly on a root inflated elsewhere. It
 * checks eleven required children in a fixed order and throws on the first absence. If all are
 * found, the private constructor stores them together with the root.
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

public final class MsgStoreChatOrderInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Looked up by its own id (layoutBottom), unlike llTextReceive, which is the root itself.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Filled by casting the root in bind, so it refers to the same LinearLayout as rootView and
   * getRoot().
   */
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
   * Private, so every instance comes from bind with all thirteen references non-null.
   */
  private MsgStoreChatOrderInBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static MsgStoreChatOrderInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgStoreChatOrderInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never attaches; the explicit addView below handles
    // attaching, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.msg_store_chat_order_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgStoreChatOrderInBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after a break can still read which lookup failed.
    int id;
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

      // The root fills this slot directly, with no lookup or null check; a root of another type
      // throws ClassCastException here rather than the missing-view error.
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

      return new MsgStoreChatOrderInBinding((LinearLayout) rootView, chatItemLayoutContent,
          layoutBottom, llTextReceive, messageUserAvatar, msgItemOrderDriverPrice, postionName,
          tvCzcBillCancel, tvCzcBillSubmit, tvGoods, tvHasConfirm, tvItemChatYuan, tvTips);
    }
    // Converts the failing id into its full resource name, for example one ending in id/tvGoods,
    // so the message points to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
