/*
 * Binds the danghang_pop layout: a QMUIRoundLinearLayout root with four TextViews. The inflate
 * overloads delegate to bind, which checks each child in turn. It constructs the binding only when
 * all four are present and throws otherwise.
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

public final class DanghangPopBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView gaode;

  @NonNull
  public final TextView tengxun;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private DanghangPopBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull TextView baidu,
      @NonNull TextView gaode, @NonNull TextView tengxun, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.baidu = baidu;
    this.gaode = gaode;
    this.tengxun = tengxun;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanghangPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is returned unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanghangPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind casts.
    // Attaching is done by the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.danghang_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanghangPopBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.baidu;
      TextView baidu = ViewBindings.findChildViewById(rootView, id);
      if (baidu == null) {
        break missingId;
      }

      id = R.id.gaode;
      TextView gaode = ViewBindings.findChildViewById(rootView, id);
      if (gaode == null) {
        break missingId;
      }

      id = R.id.tengxun;
      TextView tengxun = ViewBindings.findChildViewById(rootView, id);
      if (tengxun == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DanghangPopBinding((QMUIRoundLinearLayout) rootView, baidu, gaode, tengxun,
          tvCancel);
    }
    // getResourceName turns the integer id into its package:type/name form. For example, a missing
    // tv_cancel yields a message ending in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
