/*
 * Wraps the f_dialog_long layout, a linear root holding four rounded buttons and two images, in a
 * holder with a public final field per view. inflate creates the tree and calls bind, which
 * resolves six IDs in a fixed order and fails fast on the first absent one. Because the fields are
 * final, an instance keeps the same view objects it was built with for its whole life.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bririra.find.R;

public final class FDialogLongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton bt1;

  @NonNull
  public final QMUIRoundButton bt2;

  @NonNull
  public final QMUIRoundButton bt3;

  @NonNull
  public final QMUIRoundButton bt4;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  /**
   * Private, so instances exist only after bind has checked every argument as non-null.
   */
  private FDialogLongBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton bt1,
      @NonNull QMUIRoundButton bt2, @NonNull QMUIRoundButton bt3,
      @NonNull QMUIRoundButton bt4, @NonNull ImageView ivBottom, @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FDialogLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDialogLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach as false; the manual addView below is what honours
    // attachToParent, and it requires parent to be non-null when that flag is true.
    View root = inflater.inflate(R.layout.f_dialog_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDialogLongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run bt1, bt2, bt3, bt4, ivBottom, ivTop. If bt1 to bt3 exist but bt4 does not, the
      // break leaves id as R.id.bt4, the message names that ID, and the two images are never
      // searched.
      id = R.id.bt1;
      QMUIRoundButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      QMUIRoundButton bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      QMUIRoundButton bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      QMUIRoundButton bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      return new FDialogLongBinding((LinearLayout) rootView, bt1, bt2, bt3, bt4, ivBottom, ivTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
