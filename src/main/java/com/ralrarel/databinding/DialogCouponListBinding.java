/*
 * Binds the dialog_coupon_list layout, a LinearLayout root holding a RecyclerView and four
 * TextViews. inflate builds the tree and passes the root to bind. bind resolves the RecyclerView
 * first and then the four TextViews, stopping at the first one that is absent. Only a complete set
 * reaches the private constructor, so callers can use every public field without null checks. The
 * RecyclerView is handed over as found, with no adapter or layout manager set here.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class DialogCouponListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to LinearLayout, so a root of another class raises
   * ClassCastException after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final TextView tvTipsDialogCancel;

  @NonNull
  public final TextView tvTipsDialogConfirm;

  @NonNull
  public final TextView tvTipsDialogTips;

  @NonNull
  public final TextView tvTipsDialogTitle;

  private DialogCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull TextView tvTipsDialogCancel,
      @NonNull TextView tvTipsDialogConfirm, @NonNull TextView tvTipsDialogTips,
      @NonNull TextView tvTipsDialogTitle) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.tvTipsDialogCancel = tvTipsDialogCancel;
    this.tvTipsDialogConfirm = tvTipsDialogConfirm;
    this.tvTipsDialogTips = tvTipsDialogTips;
    this.tvTipsDialogTitle = tvTipsDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true with a null parent fails at addView, so a parent is required in
   * that case.
   */
  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the layout's own root. A supplied
    // parent only contributes layout params before the optional addView.
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.coupon_recyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips_dialog_cancel;
      TextView tvTipsDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_tips_dialog_confirm;
      TextView tvTipsDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_dialog_tips;
      TextView tvTipsDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDialogTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_dialog_title;
      TextView tvTipsDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDialogTitle == null) {
        break missingId;
      }

      return new DialogCouponListBinding((LinearLayout) rootView, couponRecyclerView,
          tvTipsDialogCancel, tvTipsDialogConfirm, tvTipsDialogTips, tvTipsDialogTitle);
    }
    // Because id is reassigned before each lookup, it names the failing child. If
    // coupon_recyclerView is absent, none of the TextViews are searched and the message names the
    // RecyclerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
