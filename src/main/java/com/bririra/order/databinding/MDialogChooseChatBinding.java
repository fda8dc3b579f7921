/*
 * Binds the m_dialog_choose_chat layout, whose root is a QMUIRoundLinearLayout. It exposes two
 * LinearLayout groups, layoutPaotui and layoutStorer, two QMUIRadiusImageView2 images, ivPaotui
 * and ivStorer, and four TextViews, tvCall, tvCancle, tvPaotui and tvStorer. Each inflate overload
 * produces the view tree and passes its root to bind, which looks up all eight views by id and
 * returns a binding only when none is missing.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bririra.order.R;

public final class MDialogChooseChatBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivPaotui;

  @NonNull
  public final QMUIRadiusImageView2 ivStorer;

  @NonNull
  public final LinearLayout layoutPaotui;

  @NonNull
  public final LinearLayout layoutStorer;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvPaotui;

  @NonNull
  public final TextView tvStorer;

  private MDialogChooseChatBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivPaotui, @NonNull QMUIRadiusImageView2 ivStorer,
      @NonNull LinearLayout layoutPaotui, @NonNull LinearLayout layoutStorer,
      @NonNull TextView tvCall, @NonNull TextView tvCancle, @NonNull TextView tvPaotui,
      @NonNull TextView tvStorer) {
    this.rootView = rootView;
    this.ivPaotui = ivPaotui;
    this.ivStorer = ivStorer;
    this.layoutPaotui = layoutPaotui;
    this.layoutStorer = layoutStorer;
    this.tvCall = tvCall;
    this.tvCancle = tvCancle;
    this.tvPaotui = tvPaotui;
    this.tvStorer = tvStorer;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MDialogChooseChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MDialogChooseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; addView below attaches it,
    // and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.m_dialog_choose_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MDialogChooseChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Lookups run images, then layouts, then text views, in field order; the id left in place at a
    // break is the first missing one, for example R.id.tvCall when every view before it was found.
    missingId: {
      id = R.id.ivPaotui;
      QMUIRadiusImageView2 ivPaotui = ViewBindings.findChildViewById(rootView, id);
      if (ivPaotui == null) {
        break missingId;
      }

      id = R.id.ivStorer;
      QMUIRadiusImageView2 ivStorer = ViewBindings.findChildViewById(rootView, id);
      if (ivStorer == null) {
        break missingId;
      }

      id = R.id.layoutPaotui;
      LinearLayout layoutPaotui = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaotui == null) {
        break missingId;
      }

      id = R.id.layoutStorer;
      LinearLayout layoutStorer = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorer == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvPaotui;
      TextView tvPaotui = ViewBindings.findChildViewById(rootView, id);
      if (tvPaotui == null) {
        break missingId;
      }

      id = R.id.tvStorer;
      TextView tvStorer = ViewBindings.findChildViewById(rootView, id);
      if (tvStorer == null) {
        break missingId;
      }

      // Argument order matches the constructor and lookup order; swapping two same-typed views
      // here, such as tvPaotui and tvStorer, would compile but wire the wrong views.
      return new MDialogChooseChatBinding((QMUIRoundLinearLayout) rootView, ivPaotui, ivStorer,
          layoutPaotui, layoutStorer, tvCall, tvCancle, tvPaotui, tvStorer);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
