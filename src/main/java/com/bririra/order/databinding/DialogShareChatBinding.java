/*
 * Binds the dialog_share_chat layout, rooted in a QMUIRoundLinearLayout, to four TextView fields.
 * The inflate overloads pass the inflated root to bind. bind looks up each id and throws a
 * NullPointerException naming the first absent one; otherwise it casts the root and builds the
 * instance.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bririra.order.R;

public final class DialogShareChatBinding implements ViewBinding {
  /**
   * Typed QMUIRoundLinearLayout, so the cast in bind fails with ClassCastException if the layout
   * root is any other class.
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

  private DialogShareChatBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSex1,
      @NonNull TextView tvDialogShare0, @NonNull TextView tvDialogShare1) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSex1 = tvDialogSex1;
    this.tvDialogShare0 = tvDialogShare0;
    this.tvDialogShare1 = tvDialogShare1;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false returns the root itself. When attachToParent is true, the view is added
   * afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static DialogShareChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run tvDialogCancel, tvDialogSex1, tvDialogShare0 and tvDialogShare1 in that order. If
   * both Share ids are missing, only tvDialogShare0 is reported.
   */
  @NonNull
  public static DialogShareChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      return new DialogShareChatBinding((QMUIRoundLinearLayout) rootView, tvDialogCancel,
          tvDialogSex1, tvDialogShare0, tvDialogShare1);
    }
    // Reached only through a break, with id set to the failed lookup, so the message carries that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
