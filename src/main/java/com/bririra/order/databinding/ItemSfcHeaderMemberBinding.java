/*
 * Binds the item_sfc_header_member layout, a FrameLayout root holding an ImageView,
 * ivItemPushUser, and a QMUIRadiusImageView, qivItemPushHead. Either inflate overload builds the
 * tree and defers to bind, which can also be called on a tree inflated elsewhere; it finds both
 * children by id and throws instead of returning a binding with a missing view.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.R;

public final class ItemSfcHeaderMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemPushUser;

  @NonNull
  public final QMUIRadiusImageView qivItemPushHead;

  private ItemSfcHeaderMemberBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemPushUser, @NonNull QMUIRadiusImageView qivItemPushHead) {
    this.rootView = rootView;
    this.ivItemPushUser = ivItemPushUser;
    this.qivItemPushHead = qivItemPushHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSfcHeaderMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSfcHeaderMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sfc_header_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSfcHeaderMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // On a break, id still holds the lookup that failed, which is how the message below names
    // ivItemPushUser or qivItemPushHead.
    missingId: {
      id = R.id.ivItemPushUser;
      ImageView ivItemPushUser = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPushUser == null) {
        break missingId;
      }

      id = R.id.qivItemPushHead;
      QMUIRadiusImageView qivItemPushHead = ViewBindings.findChildViewById(rootView, id);
      if (qivItemPushHead == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new ItemSfcHeaderMemberBinding((FrameLayout) rootView, ivItemPushUser, qivItemPushHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
