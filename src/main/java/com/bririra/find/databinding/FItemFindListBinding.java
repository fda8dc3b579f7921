/*
 * Binds the f_item_find_list layout to a holder with one field per view: two rounded images, three
 * plain images, the rounded frame layoutDelete and three text views, all under a frame root.
 * inflate builds the tree and passes it to bind, which resolves nine IDs in field order. The
 * holder is built only when all nine are present; the first absent ID ends the search and is named
 * in a NullPointerException.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.bririra.find.R;

public final class FItemFindListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 image;

  /**
   * Field ivDel is filled from the snake_case ID R.id.iv_del, unlike the other fields, whose IDs
   * match their names.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIsZAN;

  @NonNull
  public final QMUIRadiusImageView2 ivUser;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as QMUIRoundFrameLayout, so the view under R.id.layoutDelete must be one, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final QMUIRoundFrameLayout layoutDelete;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; the only path here is through bind, after every lookup has succeeded.
   */
  private FItemFindListBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRadiusImageView2 image, @NonNull ImageView ivDel,
      @NonNull ImageView ivIsZAN, @NonNull QMUIRadiusImageView2 ivUser,
      @NonNull ImageView ivVideo, @NonNull QMUIRoundFrameLayout layoutDelete,
      @NonNull TextView tvLikeNum, @NonNull TextView tvName, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.image = image;
    this.ivDel = ivDel;
    this.ivIsZAN = ivIsZAN;
    this.ivUser = ivUser;
    this.ivVideo = ivVideo;
    this.layoutDelete = layoutDelete;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FItemFindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters, since parent is null and attach is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FItemFindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_item_find_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FItemFindListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // With image, iv_del and ivIsZAN found but ivUser absent, id holds R.id.ivUser at the break.
      // The message then names ivUser, and the remaining five IDs are not searched.
      id = R.id.image;
      QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIsZAN;
      ImageView ivIsZAN = ViewBindings.findChildViewById(rootView, id);
      if (ivIsZAN == null) {
        break missingId;
      }

      id = R.id.ivUser;
      QMUIRadiusImageView2 ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      QMUIRoundFrameLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another view type fails here,
      // after all lookups have passed.
      return new FItemFindListBinding((FrameLayout) rootView, image, ivDel, ivIsZAN, ivUser,
          ivVideo, layoutDelete, tvLikeNum, tvName, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
