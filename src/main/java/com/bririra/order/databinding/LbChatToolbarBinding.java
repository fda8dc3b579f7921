/*
 * Binds the lb_chat_toolbar layout, a LinearLayout root exposing eight views: three LinearLayout
 * bars (center_bar, left_bar, right_bar), a TextView center_text, and an ImageView and a TextView
 * each for left and right. inflate builds the tree and hands its root to bind, which resolves all
 * eight by id and constructs the binding only when every lookup succeeds, so callers never see a
 * null field.
 */
package com.bririra.order.databinding;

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

import com.bririra.order.R;

public final class LbChatToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBar;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout rightBar;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  private LbChatToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout centerBar,
      @NonNull TextView centerText, @NonNull LinearLayout leftBar, @NonNull ImageView leftImg,
      @NonNull TextView leftText, @NonNull LinearLayout rightBar, @NonNull ImageView rightImg,
      @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerBar = centerBar;
    this.centerText = centerText;
    this.leftBar = leftBar;
    this.leftImg = leftImg;
    this.leftText = leftText;
    this.rightBar = rightBar;
    this.rightImg = rightImg;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.lb_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbChatToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Lookups run center, left, right and, within each, bar before image before text; the first
    // absent view stops the block, so if left_img and right_text were both missing only left_img
    // is reported.
    missingId: {
      // Resource ids use snake_case while fields use camelCase, so messages show center_bar, not
      // centerBar.
      id = R.id.center_bar;
      LinearLayout centerBar = ViewBindings.findChildViewById(rootView, id);
      if (centerBar == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_bar;
      LinearLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_bar;
      LinearLayout rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups; the root is cast to
      // LinearLayout and throws ClassCastException if it is another type.
      return new LbChatToolbarBinding((LinearLayout) rootView, centerBar, centerText, leftBar,
          leftImg, leftText, rightBar, rightImg, rightText);
    }
    // getResourceName converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
