/*
 * Binds the dialog_default_record layout, whose LinearLayout root holds a CheckBox plus four
 * TextViews. inflate delegates to bind, and bind resolves the CheckBox before the TextViews. The
 * binding is built only when all five views are found; otherwise a NullPointerException naming the
 * first missing id is thrown. The CheckBox is exposed as found, so its checked state is whatever
 * the layout or later callers set.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class DialogDefaultRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView. It is looked up first, so its absence is reported
   * before any TextView is checked.
   */
  @NonNull
  public final CheckBox cbRecord;

  @NonNull
  public final TextView tvTipsDialogCancel;

  @NonNull
  public final TextView tvTipsDialogConfirm;

  @NonNull
  public final TextView tvTipsDialogTips;

  @NonNull
  public final TextView tvTipsDialogTitle;

  /**
   * Called only from bind, which has already checked each view for null.
   */
  private DialogDefaultRecordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRecord,
      @NonNull TextView tvTipsDialogCancel, @NonNull TextView tvTipsDialogConfirm,
      @NonNull TextView tvTipsDialogTips, @NonNull TextView tvTipsDialogTitle) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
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
  public static DialogDefaultRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false; otherwise addView is invoked on
   * it.
   */
  @NonNull
  public static DialogDefaultRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root rather than the parent. A non-null parent
    // still gives the root fitting layout params.
    View root = inflater.inflate(R.layout.dialog_default_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultRecordBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cbRecord;
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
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

      // The cast requires the inflated or passed root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new DialogDefaultRecordBinding((LinearLayout) rootView, cbRecord, tvTipsDialogCancel,
          tvTipsDialogConfirm, tvTipsDialogTips, tvTipsDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
