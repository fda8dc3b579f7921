/*
 * Holds typed references to the views of the f_activity_find_main layout: a top bar with left,
 * center and right parts, several image buttons, a frame container, a tab strip and a ViewPager.
 * The inflate overloads create the tree and delegate to bind. bind finds each of the thirteen
 * children by id and returns an instance only when all exist; otherwise it throws with the first
 * missing id's resource name. Snake-case ids map to camel-case fields, e.g. right_text becomes
 * rightText and ivRemind_xianquan becomes ivRemindXianquan.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bririra.find.R;

public final class FActivityFindMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBar;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final QMUIRadiusImageView2 ivRemindXianquan;

  @NonNull
  public final ImageView ivXianQ;

  @NonNull
  public final FrameLayout layoutMine;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout rightBar;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  /**
   * A tab strip from the FlycoTabLayout library; the binding stores it and does not link it to the
   * ViewPager.
   */
  @NonNull
  public final CommonTabLayout tablayout;

  /**
   * The support-library ViewPager, not ViewPager2; the view in the layout must be of this class
   * for the typed lookup to fit.
   */
  @NonNull
  public final ViewPager viewpager;

  private FActivityFindMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerBar, @NonNull TextView centerText, @NonNull ImageView ivAdd,
      @NonNull QMUIRadiusImageView2 ivRemindXianquan, @NonNull ImageView ivXianQ,
      @NonNull FrameLayout layoutMine, @NonNull LinearLayout leftBar, @NonNull ImageView leftImg,
      @NonNull LinearLayout rightBar, @NonNull ImageView rightImg, @NonNull TextView rightText,
      @NonNull CommonTabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.centerBar = centerBar;
    this.centerText = centerText;
    this.ivAdd = ivAdd;
    this.ivRemindXianquan = ivRemindXianquan;
    this.ivXianQ = ivXianQ;
    this.layoutMine = layoutMine;
    this.leftBar = leftBar;
    this.leftImg = leftImg;
    this.rightBar = rightBar;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FActivityFindMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach getRoot() itself, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FActivityFindMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; when requested, the addView
    // call below attaches it.
    View root = inflater.inflate(R.layout.f_activity_find_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent in this branch; a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FActivityFindMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block acts as a single exit for every failed lookup: each break leaves id set to
    // the missing view, and only a full pass reaches the constructor. With both tablayout and
    // viewpager missing, tablayout is reported because it is checked first.
    missingId: {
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

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivRemind_xianquan;
      QMUIRadiusImageView2 ivRemindXianquan = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindXianquan == null) {
        break missingId;
      }

      id = R.id.ivXianQ;
      ImageView ivXianQ = ViewBindings.findChildViewById(rootView, id);
      if (ivXianQ == null) {
        break missingId;
      }

      id = R.id.layoutMine;
      FrameLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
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

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // All thirteen lookups succeeded here, so each @NonNull field receives a real view.
      return new FActivityFindMainBinding((LinearLayout) rootView, centerBar, centerText, ivAdd,
          ivRemindXianquan, ivXianQ, layoutMine, leftBar, leftImg, rightBar, rightImg, rightText,
          tablayout, viewpager);
    }
    // The full resource name, e.g. "com.bririra.find:id/viewpager", tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
