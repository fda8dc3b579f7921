/*
 * Gives typed access to the views of the base_share_dialog layout, whose root is a
 * QMUIRoundLinearLayout holding five TextViews. The inflate overloads build the layout from
 * resources and pass its root to bind. bind looks up each required child in a fixed order and
 * calls the private constructor only when all of them exist, so no binding is ever created with a
 * missing view. All fields are final and assigned once, so a binding keeps pointing at the tree it
 * was built from.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class BaseShareDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to QMUIRoundLinearLayout, so a root of another
   * class fails with ClassCastException even when all five children exist.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSex1;

  @NonNull
  public final TextView tvDialogShare0;

  @NonNull
  public final TextView tvDialogShare1;

  @NonNull
  public final TextView tvDialogShare2;

  private BaseShareDialogBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSex1,
      @NonNull TextView tvDialogShare0, @NonNull TextView tvDialogShare1,
      @NonNull TextView tvDialogShare2) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSex1 = tvDialogSex1;
    this.tvDialogShare0 = tvDialogShare0;
    this.tvDialogShare1 = tvDialogShare1;
    this.tvDialogShare2 = tvDialogShare2;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the layout root that bind expects. A non-null parent still lends its
    // layout params to the root. With attachToParent true the parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.base_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseShareDialogBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvDialogSex1;
      TextView tvDialogSex1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSex1 == null) {
        break missingId;
      }

      id = R.id.tvDialogShare0;
      TextView tvDialogShare0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShare0 == null) {
        break missingId;
      }

      id = R.id.tvDialogShare1;
      TextView tvDialogShare1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShare1 == null) {
        break missingId;
      }

      id = R.id.tvDialogShare2;
      TextView tvDialogShare2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogShare2 == null) {
        break missingId;
      }

      return new BaseShareDialogBinding((QMUIRoundLinearLayout) rootView, tvDialogCancel,
          tvDialogSex1, tvDialogShare0, tvDialogShare1, tvDialogShare2);
    }
    // id holds the last id tried, which is the missing one: if tvDialogShare1 is absent, the block
    // is left with id equal to R.id.tvDialogShare1, and tvDialogShare2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
