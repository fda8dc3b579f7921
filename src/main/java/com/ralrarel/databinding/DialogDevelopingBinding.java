/*
 * Binds the dialog_developing layout: a LinearLayout root holding tvDialogTime and four
 * tips-dialog TextViews. inflate produces the view tree, and bind resolves tvDialogTime first,
 * then cancel, confirm, tips and title. Any absent child aborts with a NullPointerException naming
 * it, so a returned binding always has every field set.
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

public final class DialogDevelopingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind's cast requires a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogTime;

  @NonNull
  public final TextView tvTipsDialogCancel;

  @NonNull
  public final TextView tvTipsDialogConfirm;

  @NonNull
  public final TextView tvTipsDialogTips;

  @NonNull
  public final TextView tvTipsDialogTitle;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private DialogDevelopingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogTime,
      @NonNull TextView tvTipsDialogCancel, @NonNull TextView tvTipsDialogConfirm,
      @NonNull TextView tvTipsDialogTips, @NonNull TextView tvTipsDialogTitle) {
    this.rootView = rootView;
    this.tvDialogTime = tvDialogTime;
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
  public static DialogDevelopingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and no layout params from a
    // parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevelopingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes this call return the layout root that bind needs. When
    // attachToParent is true the root is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_developing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevelopingBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvDialogTime;
      TextView tvDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTime == null) {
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

      return new DialogDevelopingBinding((LinearLayout) rootView, tvDialogTime, tvTipsDialogCancel,
          tvTipsDialogConfirm, tvTipsDialogTips, tvTipsDialogTitle);
    }
    // id is reassigned before every lookup, so it still holds the one that failed. If tvDialogTime
    // is missing, the four tips-dialog TextViews are never searched and the message names the
    // resource of tvDialogTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
