/*
 * Exposes the views of the f_find_bottom_share layout: two images, a text view and a rounded
 * comment container, all under a linear root. Both inflate overloads end in bind, which resolves
 * each view by ID in declaration order and builds the holder only when all four are present. Any
 * absent ID aborts with a NullPointerException whose message carries that ID's resource name.
 */
package com.bririra.find.databinding;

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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bririra.find.R;

public final class FFindBottomShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  /**
   * Container found by R.id.layoutComment. Because it is typed as a rounded linear layout, the
   * view with that ID must be one, or the assignment from the generic lookup throws a
   * ClassCastException.
   */
  @NonNull
  public final QMUIRoundLinearLayout layoutComment;

  @NonNull
  public final TextView tvZan;

  private FFindBottomShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShare,
      @NonNull ImageView ivZan, @NonNull QMUIRoundLinearLayout layoutComment,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.layoutComment = layoutComment;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FFindBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FFindBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from parent's layout
    // parameters without adding it; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.f_find_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FFindBottomShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      QMUIRoundLinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      return new FFindBottomShareBinding((LinearLayout) rootView, ivShare, ivZan, layoutComment,
          tvZan);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
