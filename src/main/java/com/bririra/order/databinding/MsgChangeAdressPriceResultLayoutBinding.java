/*
 * Wraps the views of the msg_change_adress_price_result_layout resource in one object with a final
 * field per view. Construction goes only through bind, reached from either inflate overload or
 * called on an existing tree. bind looks up eleven children in a fixed order and stops at the
 * first one absent with a NullPointerException naming it. The root, which must be a LinearLayout,
 * is stored both as rootView and as llTextSend, so the two refer to the same view.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

public final class MsgChangeAdressPriceResultLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also held in llTextSend.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final ImageView imageOld;

  /**
   * Not looked up by id: bind stores the root view here.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvNewAdress;

  @NonNull
  public final TextView tvNewPersonPhone;

  @NonNull
  public final TextView tvOldAdress;

  @NonNull
  public final TextView tvOldPersonPhone;

  @NonNull
  public final TextView tvSure;

  /**
   * Called only from bind, after the eleven child lookups all returned views.
   */
  private MsgChangeAdressPriceResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ImageView imageLine,
      @NonNull ImageView imageNew, @NonNull ImageView imageOld, @NonNull LinearLayout llTextSend,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull TextView tvNewAdress, @NonNull TextView tvNewPersonPhone,
      @NonNull TextView tvOldAdress, @NonNull TextView tvOldPersonPhone, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.imageLine = imageLine;
    this.imageNew = imageNew;
    this.imageOld = imageOld;
    this.llTextSend = llTextSend;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.tvNewAdress = tvNewAdress;
    this.tvNewPersonPhone = tvNewPersonPhone;
    this.tvOldAdress = tvOldAdress;
    this.tvOldPersonPhone = tvOldPersonPhone;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgChangeAdressPriceResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here, since attachToParent is false and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChangeAdressPriceResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout root itself; when parent is
    // non-null it only supplies layout params.
    View root = inflater.inflate(R.layout.msg_change_adress_price_result_layout, parent, false);
    // This path requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static MsgChangeAdressPriceResultLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id is reassigned before every lookup, so a break leaves it set to the one that failed. For
    // example, a missing tv_sure means ten lookups passed and the error names tv_sure.
    missingId: {
      id = R.id.chat_item_layout_content;
      LinearLayout chatItemLayoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.imageLine;
      // A view with this id but of another class fails with ClassCastException rather than the
      // missing-view error.
      ImageView imageLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.imageNew;
      ImageView imageNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.imageOld;
      ImageView imageOld = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOld == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      LinearLayout llTextSend = (LinearLayout) rootView;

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

      id = R.id.tvNewAdress;
      TextView tvNewAdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewAdress == null) {
        break missingId;
      }

      id = R.id.tvNewPersonPhone;
      TextView tvNewPersonPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewPersonPhone == null) {
        break missingId;
      }

      id = R.id.tvOldAdress;
      TextView tvOldAdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldAdress == null) {
        break missingId;
      }

      id = R.id.tvOldPersonPhone;
      TextView tvOldPersonPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPersonPhone == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded.
      return new MsgChangeAdressPriceResultLayoutBinding((LinearLayout) rootView,
          chatItemLayoutContent, imageLine, imageNew, imageOld, llTextSend, messageUserAvatar,
          postionName, tvNewAdress, tvNewPersonPhone, tvOldAdress, tvOldPersonPhone, tvSure);
    }
    // Reached only through a break; the resource name in package:type/entry form identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
