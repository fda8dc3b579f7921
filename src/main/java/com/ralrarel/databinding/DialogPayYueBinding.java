/*
 * Gives typed access to the dialog_pay_yue layout: its LinearLayout root, a close ImageView, four
 * TextViews and a CircleImageView from this app's view package. Either inflate overload creates
 * the tree and passes it to bind, which finds each child by id in a fixed order and throws on the
 * first one it cannot find. References are set once in the private constructor and stay fixed for
 * the life of the binding.
 */
package com.ralrarel.databinding;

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

import com.ralrarel.R;
import com.ralrarel.view.CircleImageView;

public final class DialogPayYueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView tvTipsDialogCancel;

  @NonNull
  public final TextView tvTipsDialogConfirm;

  @NonNull
  public final TextView tvTipsDialogTips;

  @NonNull
  public final TextView tvTipsDialogTitle;

  @NonNull
  public final CircleImageView userHeaderSys;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogPayYueBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull TextView tvTipsDialogCancel, @NonNull TextView tvTipsDialogConfirm,
      @NonNull TextView tvTipsDialogTips, @NonNull TextView tvTipsDialogTitle,
      @NonNull CircleImageView userHeaderSys) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.tvTipsDialogCancel = tvTipsDialogCancel;
    this.tvTipsDialogConfirm = tvTipsDialogConfirm;
    this.tvTipsDialogTips = tvTipsDialogTips;
    this.tvTipsDialogTitle = tvTipsDialogTitle;
    this.userHeaderSys = userHeaderSys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayYueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayYueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root; the optional parent only lends layout
    // params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_pay_yue, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayYueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run dialog_close, cancel, confirm, tips, title, user_header_sys. For example, if
    // only user_header_sys is missing, the five earlier lookups succeed, id ends as
    // user_header_sys, and the exception names it.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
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

      id = R.id.user_header_sys;
      // The found view is cast to CircleImageView on assignment, so a view of another class under
      // user_header_sys fails with ClassCastException rather than reaching the missing-id path.
      CircleImageView userHeaderSys = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderSys == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type fails this cast.
      return new DialogPayYueBinding((LinearLayout) rootView, dialogClose, tvTipsDialogCancel,
          tvTipsDialogConfirm, tvTipsDialogTips, tvTipsDialogTitle, userHeaderSys);
    }
    // Converts the int id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
