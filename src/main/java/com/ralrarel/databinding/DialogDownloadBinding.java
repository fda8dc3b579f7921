/*
 * Binds the dialog_download layout: a LinearLayout root with a ProgressBar, downloadProgressText
 * and four tips-dialog TextViews. inflate passes the inflated root to bind, which resolves the
 * ProgressBar first and then the five TextViews. The binding is built only when all six views are
 * present. No progress values are set here, so downloadProgress and downloadProgressText keep
 * whatever the layout defines until callers change them.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that is not a TextView. It is checked first, so its absence is the first error
   * reported.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final TextView tvTipsDialogCancel;

  @NonNull
  public final TextView tvTipsDialogConfirm;

  @NonNull
  public final TextView tvTipsDialogTips;

  @NonNull
  public final TextView tvTipsDialogTitle;

  /**
   * Private, so every instance comes from bind with six non-null views.
   */
  private DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView downloadProgressText,
      @NonNull TextView tvTipsDialogCancel, @NonNull TextView tvTipsDialogConfirm,
      @NonNull TextView tvTipsDialogTips, @NonNull TextView tvTipsDialogTitle) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.downloadProgressText = downloadProgressText;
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
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that this call returns the layout root instead of the parent. A given
    // parent still supplies layout params to that root.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_progress_text;
      TextView downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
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

      return new DialogDownloadBinding((LinearLayout) rootView, downloadProgress,
          downloadProgressText, tvTipsDialogCancel, tvTipsDialogConfirm, tvTipsDialogTips,
          tvTipsDialogTitle);
    }
    // Example: with download_progress present and download_progress_text missing, id equals
    // R.id.download_progress_text at this point. The four tips-dialog lookups are skipped, and
    // getResourceName gives the full resource name of the text view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
