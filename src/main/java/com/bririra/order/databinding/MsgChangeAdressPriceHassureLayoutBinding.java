/*
 * Binds the views that the msg_change_adress_price_hassure_layout resource must contain to final
 * fields of one object. Inflation goes through bind, which checks each child id in turn and
 * constructs the object only after all six are found. The root itself fills llTextSend, so getRoot
 * and llTextSend return the same LinearLayout.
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

public final class MsgChangeAdressPriceHassureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Not a separate child: bind stores the root view here.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView msgItemPrice;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvItemChatYuan;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private MsgChangeAdressPriceHassureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextSend,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView msgItemPrice,
      @NonNull TextView postionName, @NonNull TextView tvItemChatYuan, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextSend = llTextSend;
    this.messageUserAvatar = messageUserAvatar;
    this.msgItemPrice = msgItemPrice;
    this.postionName = postionName;
    this.tvItemChatYuan = tvItemChatYuan;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgChangeAdressPriceHassureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is acceptable here because attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChangeAdressPriceHassureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root, which bind needs;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.msg_change_adress_price_hassure_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgChangeAdressPriceHassureLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Any break skips the return, and id then holds the id whose lookup came back null. For
    // example, it is R.id.msg_item_price if that view is missing even though
    // chat_item_layout_content and messageUserAvatar were found.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      LinearLayout llTextSend = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.msg_item_price;
      TextView msgItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgItemPrice == null) {
        break missingId;
      }

      id = R.id.postion_name;
      TextView postionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postionName == null) {
        break missingId;
      }

      id = R.id.tvItemChatYuan;
      TextView tvItemChatYuan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatYuan == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All six child lookups succeeded; the root is cast again to fill rootView.
      return new MsgChangeAdressPriceHassureLayoutBinding((LinearLayout) rootView,
          chatItemLayoutContent, llTextSend, messageUserAvatar, msgItemPrice, postionName,
          tvItemChatYuan, tvSure);
    }
    // The numeric id is turned into its resource name so the error tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
