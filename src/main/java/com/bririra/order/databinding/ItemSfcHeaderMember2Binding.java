/*
 * Binds the item_sfc_header_member2 layout: a RelativeLayout root with a FrameLayout flHead, an
 * ImageView ivItemPushUser, a QMUIRadiusImageView qivItemPushHead and two TextViews, tvName and
 * tvStatus. inflate builds the tree and passes its root to bind; bind resolves the five children
 * by id in a fixed order and constructs the binding only when all five exist, otherwise throwing
 * with the name of the first one missing.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.R;

public final class ItemSfcHeaderMember2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivItemPushUser;

  @NonNull
  public final QMUIRadiusImageView qivItemPushHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemSfcHeaderMember2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flHead, @NonNull ImageView ivItemPushUser,
      @NonNull QMUIRadiusImageView qivItemPushHead, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivItemPushUser = ivItemPushUser;
    this.qivItemPushHead = qivItemPushHead;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSfcHeaderMember2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSfcHeaderMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the root pick up layout params from it; addView
    // below then attaches when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sfc_header_member2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSfcHeaderMember2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Lookups run flHead, ivItemPushUser, qivItemPushHead, tvName, tvStatus; if tvName and
    // tvStatus were both absent, id would be R.id.tvName at the break and only that name would be
    // reported.
    missingId: {
      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new ItemSfcHeaderMember2Binding((RelativeLayout) rootView, flHead, ivItemPushUser,
          qivItemPushHead, tvName, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
