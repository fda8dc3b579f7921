/*
 * Binds the dialog_default layout: a LinearLayout root with four TextViews. The same ids are also
 * looked up by the coupon list, record, single, developing and download bindings. Creation runs
 * from inflate to bind to the private constructor, and bind builds a binding only when all four
 * TextViews are found.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class DialogDefaultBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipsDialogCancel;

  @NonNull
  public final TextView tvTipsDialogConfirm;

  @NonNull
  public final TextView tvTipsDialogTips;

  @NonNull
  public final TextView tvTipsDialogTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTipsDialogCancel, @NonNull TextView tvTipsDialogConfirm,
      @NonNull TextView tvTipsDialogTips, @NonNull TextView tvTipsDialogTitle) {
    this.rootView = rootView;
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
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds the root to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that this call returns the layout root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      return new DialogDefaultBinding((LinearLayout) rootView, tvTipsDialogCancel,
          tvTipsDialogConfirm, tvTipsDialogTips, tvTipsDialogTitle);
    }
    // Example: a layout lacking tv_tips_dialog_tips leaves id at that value. The title lookup
    // never runs, and the NullPointerException message carries the resource name of the tips id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
