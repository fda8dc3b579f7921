/*
 * Binds the dialog_lottery layout to nineteen typed view fields: a close image, eight numbered
 * select images, a start image, a FrameLayout container and eight numbered text views. The inflate
 * overloads create the tree and pass its root to bind. bind resolves each id in turn and only then
 * calls the private constructor, so a returned instance has every field set. The numbered fields
 * ivSelectN and tvLotteryN share a number N from 1 to 8 with the ids iv_select_N and tv_lottery_N.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;

public final class DialogLotteryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final ImageView ivSelect6;

  @NonNull
  public final ImageView ivSelect7;

  @NonNull
  public final ImageView ivSelect8;

  @NonNull
  public final ImageView ivStart;

  /**
   * This id resolves to a FrameLayout in this layout. Changing the layout's tag class requires
   * changing this field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final FrameLayout linHomeHb;

  @NonNull
  public final TextView tvLottery1;

  @NonNull
  public final TextView tvLottery2;

  @NonNull
  public final TextView tvLottery3;

  @NonNull
  public final TextView tvLottery4;

  @NonNull
  public final TextView tvLottery5;

  @NonNull
  public final TextView tvLottery6;

  @NonNull
  public final TextView tvLottery7;

  @NonNull
  public final TextView tvLottery8;

  /**
   * Argument order must match the call at the end of bind exactly. Most parameters share a type,
   * so a swap would compile but bind the wrong views.
   */
  private DialogLotteryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6,
      @NonNull ImageView ivSelect7, @NonNull ImageView ivSelect8, @NonNull ImageView ivStart,
      @NonNull FrameLayout linHomeHb, @NonNull TextView tvLottery1, @NonNull TextView tvLottery2,
      @NonNull TextView tvLottery3, @NonNull TextView tvLottery4, @NonNull TextView tvLottery5,
      @NonNull TextView tvLottery6, @NonNull TextView tvLottery7, @NonNull TextView tvLottery8) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.ivSelect6 = ivSelect6;
    this.ivSelect7 = ivSelect7;
    this.ivSelect8 = ivSelect8;
    this.ivStart = ivStart;
    this.linHomeHb = linHomeHb;
    this.tvLottery1 = tvLottery1;
    this.tvLottery2 = tvLottery2;
    this.tvLottery3 = tvLottery3;
    this.tvLottery4 = tvLottery4;
    this.tvLottery5 = tvLottery5;
    this.tvLottery6 = tvLottery6;
    this.tvLottery7 = tvLottery7;
    this.tvLottery8 = tvLottery8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root is not attached and gets no
   * parent LayoutParams.
   */
  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which is
    // what bind and its cast need. Attaching by hand afterwards gives the same tree as inflating
    // attached. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, not screen order. The exception reports only the first missing id,
   * so a layout lacking several ids surfaces them one run at a time.
   */
  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Snake_case ids map to camelCase locals, for example iv_select_3 to ivSelect3 and
    // tv_lottery_8 to tvLottery8.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_1;
      ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select_2;
      ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select_3;
      ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select_4;
      ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_select_5;
      ImageView ivSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.iv_select_6;
      ImageView ivSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect6 == null) {
        break missingId;
      }

      id = R.id.iv_select_7;
      ImageView ivSelect7 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect7 == null) {
        break missingId;
      }

      id = R.id.iv_select_8;
      ImageView ivSelect8 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect8 == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // The generic lookup's result is cast to FrameLayout on assignment. If the layout uses
      // another class under this id, this line throws ClassCastException rather than breaking out.
      id = R.id.linHomeHb;
      FrameLayout linHomeHb = ViewBindings.findChildViewById(rootView, id);
      if (linHomeHb == null) {
        break missingId;
      }

      id = R.id.tv_lottery_1;
      TextView tvLottery1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery1 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_2;
      TextView tvLottery2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery2 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_3;
      TextView tvLottery3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery3 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_4;
      TextView tvLottery4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery4 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_5;
      TextView tvLottery5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery5 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_6;
      TextView tvLottery6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery6 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_7;
      TextView tvLottery7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery7 == null) {
        break missingId;
      }

      id = R.id.tv_lottery_8;
      TextView tvLottery8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLottery8 == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the root cast to LinearLayout still throws if
      // the layout root is another type.
      return new DialogLotteryBinding((LinearLayout) rootView, ivClose, ivSelect1, ivSelect2,
          ivSelect3, ivSelect4, ivSelect5, ivSelect6, ivSelect7, ivSelect8, ivStart, linHomeHb,
          tvLottery1, tvLottery2, tvLottery3, tvLottery4, tvLottery5, tvLottery6, tvLottery7,
          tvLottery8);
    }
    // Converts the failed id to its package:type/entry resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
