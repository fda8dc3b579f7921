/*
 * Wraps the views of the msg_legwork_pay_out_finish layout in typed final fields: a content
 * container, avatar and postion_name, then nine RelativeLayout rows and ten TextViews. The inflate
 * overloads create the tree, optionally attach it to a parent, and hand its root to bind. bind
 * resolves the twenty-two children by id one after another. It stops at the first absent one and
 * throws a NullPointerException naming it, so only a complete set of views ever reaches the
 * private constructor.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

public final class MsgLegworkPayOutFinishBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the same object that bind also stores in llTextReceive.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final LinearLayout llTextReceive;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  /**
   * First of nine RelativeLayout row fields; each has a TextView field with the same suffix, for
   * example rlDispatchFee and tvDispatchFee.
   */
  @NonNull
  public final RelativeLayout rlDispatchFee;

  @NonNull
  public final RelativeLayout rlPriceBase;

  @NonNull
  public final RelativeLayout rlPriceBouns;

  @NonNull
  public final RelativeLayout rlPriceDistance;

  @NonNull
  public final RelativeLayout rlPriceExtra;

  @NonNull
  public final RelativeLayout rlPriceGoods;

  @NonNull
  public final RelativeLayout rlPriceTime;

  @NonNull
  public final RelativeLayout rlPriceWeather;

  @NonNull
  public final RelativeLayout rlPriceWeight;

  @NonNull
  public final TextView tvDispatchFee;

  /**
   * Unlike the other nine TextView fields in this group, tvPrice has no matching rl row field.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceBase;

  @NonNull
  public final TextView tvPriceBouns;

  @NonNull
  public final TextView tvPriceDistance;

  @NonNull
  public final TextView tvPriceExtra;

  @NonNull
  public final TextView tvPriceGoods;

  @NonNull
  public final TextView tvPriceTime;

  @NonNull
  public final TextView tvPriceWeather;

  @NonNull
  public final TextView tvPriceWeight;

  /**
   * The parameters are positional and many share a type: nine RelativeLayouts and eleven
   * TextViews. Swapping two of one kind still compiles but binds the wrong view, so the order here
   * must match the argument order in bind.
   */
  private MsgLegworkPayOutFinishBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull LinearLayout llTextReceive,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull RelativeLayout rlDispatchFee, @NonNull RelativeLayout rlPriceBase,
      @NonNull RelativeLayout rlPriceBouns, @NonNull RelativeLayout rlPriceDistance,
      @NonNull RelativeLayout rlPriceExtra, @NonNull RelativeLayout rlPriceGoods,
      @NonNull RelativeLayout rlPriceTime, @NonNull RelativeLayout rlPriceWeather,
      @NonNull RelativeLayout rlPriceWeight, @NonNull TextView tvDispatchFee,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceBase, @NonNull TextView tvPriceBouns,
      @NonNull TextView tvPriceDistance, @NonNull TextView tvPriceExtra,
      @NonNull TextView tvPriceGoods, @NonNull TextView tvPriceTime, @NonNull TextView tvPriceWeather,
      @NonNull TextView tvPriceWeight) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.llTextReceive = llTextReceive;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.rlDispatchFee = rlDispatchFee;
    this.rlPriceBase = rlPriceBase;
    this.rlPriceBouns = rlPriceBouns;
    this.rlPriceDistance = rlPriceDistance;
    this.rlPriceExtra = rlPriceExtra;
    this.rlPriceGoods = rlPriceGoods;
    this.rlPriceTime = rlPriceTime;
    this.rlPriceWeather = rlPriceWeather;
    this.rlPriceWeight = rlPriceWeight;
    this.tvDispatchFee = tvDispatchFee;
    this.tvPrice = tvPrice;
    this.tvPriceBase = tvPriceBase;
    this.tvPriceBouns = tvPriceBouns;
    this.tvPriceDistance = tvPriceDistance;
    this.tvPriceExtra = tvPriceExtra;
    this.tvPriceGoods = tvPriceGoods;
    this.tvPriceTime = tvPriceTime;
    this.tvPriceWeather = tvPriceWeather;
    this.tvPriceWeight = tvPriceWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLegworkPayOutFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLegworkPayOutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root the parent's layout params while leaving
    // attachment to the explicit step below.
    View root = inflater.inflate(R.layout.msg_legwork_pay_out_finish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException and bind never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLegworkPayOutFinishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_item_layout_content;
      // findChildViewById searches only below rootView, so each id must sit on a descendant. A
      // view with the right id but the wrong class passes the null check and fails at its
      // assignment with ClassCastException.
      LinearLayout chatItemLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      // Cast instead of a lookup; a root that is not a LinearLayout throws ClassCastException
      // here, after the first lookup has passed.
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

      // All nine rows are checked before any of the ten TextViews, so if a row and its TextView
      // are both absent, the error names the row.
      id = R.id.rlDispatchFee;
      RelativeLayout rlDispatchFee = ViewBindings.findChildViewById(rootView, id);
      if (rlDispatchFee == null) {
        break missingId;
      }

      id = R.id.rlPriceBase;
      RelativeLayout rlPriceBase = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceBase == null) {
        break missingId;
      }

      id = R.id.rlPriceBouns;
      RelativeLayout rlPriceBouns = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceBouns == null) {
        break missingId;
      }

      id = R.id.rlPriceDistance;
      RelativeLayout rlPriceDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceDistance == null) {
        break missingId;
      }

      id = R.id.rlPriceExtra;
      RelativeLayout rlPriceExtra = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceExtra == null) {
        break missingId;
      }

      id = R.id.rlPriceGoods;
      RelativeLayout rlPriceGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceGoods == null) {
        break missingId;
      }

      id = R.id.rlPriceTime;
      RelativeLayout rlPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceTime == null) {
        break missingId;
      }

      id = R.id.rlPriceWeather;
      RelativeLayout rlPriceWeather = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceWeather == null) {
        break missingId;
      }

      id = R.id.rlPriceWeight;
      RelativeLayout rlPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceWeight == null) {
        break missingId;
      }

      id = R.id.tvDispatchFee;
      TextView tvDispatchFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDispatchFee == null) {
        break missingId;
      }

      // tvPrice is checked second among the TextViews, between tvDispatchFee and tvPriceBase,
      // matching the field order.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceBase;
      TextView tvPriceBase = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBase == null) {
        break missingId;
      }

      id = R.id.tvPriceBouns;
      TextView tvPriceBouns = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBouns == null) {
        break missingId;
      }

      id = R.id.tvPriceDistance;
      TextView tvPriceDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDistance == null) {
        break missingId;
      }

      id = R.id.tvPriceExtra;
      TextView tvPriceExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExtra == null) {
        break missingId;
      }

      id = R.id.tvPriceGoods;
      TextView tvPriceGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGoods == null) {
        break missingId;
      }

      id = R.id.tvPriceTime;
      TextView tvPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTime == null) {
        break missingId;
      }

      id = R.id.tvPriceWeather;
      TextView tvPriceWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeather == null) {
        break missingId;
      }

      id = R.id.tvPriceWeight;
      TextView tvPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeight == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order; this list, the parameter list and the
      // field list must change together when a view is added or removed.
      return new MsgLegworkPayOutFinishBinding((LinearLayout) rootView, chatItemLayoutContent,
          llTextReceive, messageUserAvatar, postionName, rlDispatchFee, rlPriceBase, rlPriceBouns,
          rlPriceDistance, rlPriceExtra, rlPriceGoods, rlPriceTime, rlPriceWeather, rlPriceWeight,
          tvDispatchFee, tvPrice, tvPriceBase, tvPriceBouns, tvPriceDistance, tvPriceExtra,
          tvPriceGoods, tvPriceTime, tvPriceWeather, tvPriceWeight);
    }
    // Example: with only rlPriceTime absent, the nine lookups before it pass, id stays
    // R.id.rlPriceTime, the message ends in id/rlPriceTime, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so bind and inflate either return a fully bound object or
    // throw; they never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
