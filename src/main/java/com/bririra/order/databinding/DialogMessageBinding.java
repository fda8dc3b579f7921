/*
 * Binds the dialog_message layout, whose root is a RelativeLayout, to nine typed child views: a
 * QMUIRadiusImageView, an ImageView, two nested RelativeLayouts and five TextViews. Construction
 * runs inflate, then bind, then the private constructor. bind stops at the first id it cannot find
 * and throws a NullPointerException that names it.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.bririra.order.R;

public final class DialogMessageBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns this reference unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView civHead;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  private DialogMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView civHead, @NonNull ImageView ivAudio,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlType,
      @NonNull TextView tvAudioTime, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivAudio = ivAudio;
    this.rlContent = rlContent;
    this.rlType = rlType;
    this.tvAudioTime = tvAudioTime;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call itself never attaches, so bind always gets the layout root. attachToParent
   * true with a null parent throws when addView is reached.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a RelativeLayout passes every lookup but fails at the final cast with
   * ClassCastException.
   */
  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civHead;
      // The lookup's return type is inferred from the local, so a layout tag of another class
      // under civHead fails here with ClassCastException rather than returning null.
      QMUIRadiusImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlType;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new DialogMessageBinding((RelativeLayout) rootView, civHead, ivAudio, rlContent,
          rlType, tvAudioTime, tvName, tvTime, tvTips, tvType);
    }
    // Runs only through a break, with id holding the first missing id. For example, it holds
    // R.id.tvTips when the first seven lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
