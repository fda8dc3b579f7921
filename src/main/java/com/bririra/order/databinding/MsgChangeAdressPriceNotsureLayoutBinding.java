/*
 * Collects the views of the msg_change_adress_price_notsure_layout resource into final fields
 * after checking that each is present. Callers either inflate, which creates the tree and then
 * binds it, or bind an existing tree. bind walks seven child ids in a set order, throws on the
 * first one missing, and otherwise builds the object. The LinearLayout root doubles as
 * llTextReceive.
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

public final class MsgChangeAdressPriceNotsureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  /**
   * Holds the root, not a child; bind assigns rootView here.
   */
  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView msgItemPrice;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvCancelPaotuiDispatchFee;

  @NonNull
  public final TextView tvItemChatYuan;

  @NonNull
  public final TextView tvSurePaotuiDispatchFee;

  /**
   * Private: each instance comes from bind, after all seven child views were found.
   */
  private MsgChangeAdressPriceNotsureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView msgItemPrice,
      @NonNull TextView postionName, @NonNull TextView tvCancelPaotuiDispatchFee,
      @NonNull TextView tvItemChatYuan, @NonNull TextView tvSurePaotuiDispatchFee) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.msgItemPrice = msgItemPrice;
    this.postionName = postionName;
    this.tvCancelPaotuiDispatchFee = tvCancelPaotuiDispatchFee;
    this.tvItemChatYuan = tvItemChatYuan;
    this.tvSurePaotuiDispatchFee = tvSurePaotuiDispatchFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgChangeAdressPriceNotsureLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChangeAdressPriceNotsureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the layout's own root rather than the parent; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.msg_change_adress_price_notsure_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgChangeAdressPriceNotsureLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this block. Because id is set before each search, it names
    // the view that was missing, and none of the later ids are tried.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any other class throws
      // ClassCastException.
      LinearLayout llTextReceive = (LinearLayout) rootView;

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

      id = R.id.tv_cancel_paotui_dispatchFee;
      // A view with this id that is not a TextView fails the cast with ClassCastException instead
      // of reaching the missing-view error.
      TextView tvCancelPaotuiDispatchFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelPaotuiDispatchFee == null) {
        break missingId;
      }

      id = R.id.tvItemChatYuan;
      TextView tvItemChatYuan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatYuan == null) {
        break missingId;
      }

      id = R.id.tv_sure_paotui_dispatchFee;
      TextView tvSurePaotuiDispatchFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSurePaotuiDispatchFee == null) {
        break missingId;
      }

      // Reached only with seven non-null child views in hand.
      return new MsgChangeAdressPriceNotsureLayoutBinding((LinearLayout) rootView,
          chatItemLayoutContent, llTextReceive, messageUserAvatar, msgItemPrice, postionName,
          tvCancelPaotuiDispatchFee, tvItemChatYuan, tvSurePaotuiDispatchFee);
    }
    // Example: a layout without tv_sure_paotui_dispatchFee leaves id at that entry, and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
