/*
 * Binds the item_display_image_layout layout, whose FrameLayout root holds a QMUIRadiusImageView,
 * ivShowImage, and a LinearLayout, llDeleteImage. The inflate overloads all lead to bind, which
 * resolves the two children by the ids iv_show_image and ll_delete_image and builds the binding
 * only once both are found.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.R;

public final class ItemDisplayImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivShowImage;

  @NonNull
  public final LinearLayout llDeleteImage;

  private ItemDisplayImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView ivShowImage, @NonNull LinearLayout llDeleteImage) {
    this.rootView = rootView;
    this.ivShowImage = ivShowImage;
    this.llDeleteImage = llDeleteImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisplayImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisplayImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root, so bind always receives the FrameLayout itself rather
    // than parent.
    View root = inflater.inflate(R.layout.item_display_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisplayImageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    missingId: {
      // Field names are camel-cased forms of the snake_case ids, so the exception shows the
      // resource name of the id, such as ll_delete_image, not the field name llDeleteImage.
      id = R.id.iv_show_image;
      QMUIRadiusImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.ll_delete_image;
      LinearLayout llDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemDisplayImageLayoutBinding((FrameLayout) rootView, ivShowImage, llDeleteImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
