/*
 * Binds the dialog_default_single layout to a LinearLayout root and four TextViews. It uses the
 * same child ids as DialogDefaultBinding but inflates a different layout resource. inflate hands
 * the root to bind, which constructs the binding only after all four lookups return non-null.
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

public final class DialogDefaultSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting, which fails for a root that is not a
   * LinearLayout.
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
   * Private, so a half-bound instance cannot exist.
   */
  private DialogDefaultSingleBinding(@NonNull LinearLayout rootView,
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
  public static DialogDefaultSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that this call returns the layout root. If attaching is
    // requested, it is done by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_default_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultSingleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order (cancel, confirm, tips, title), and the first one that returns
      // null decides which id the error names.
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

      return new DialogDefaultSingleBinding((LinearLayout) rootView, tvTipsDialogCancel,
          tvTipsDialogConfirm, tvTipsDialogTips, tvTipsDialogTitle);
    }
    // If cancel is present but confirm is missing, id still equals R.id.tv_tips_dialog_confirm
    // here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
