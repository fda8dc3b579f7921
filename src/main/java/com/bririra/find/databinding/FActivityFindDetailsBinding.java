/*
 * Holds typed references to the views of the f_activity_find_details layout. These include a
 * ChangeBanner, a rounded QMUI image view, a delete icon, several text fields, a comment list and
 * its container, a left bar with its image, and the share bar. The inflate overloads create the
 * tree from that layout and delegate to bind. bind checks the fourteen required ids in a fixed
 * order and builds the instance only when every one resolves. Otherwise it throws with the
 * resource name of the first gap. The fields are final, so references stay valid for the binding's
 * lifetime.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bririra.find.R;
import com.bririra.find.view.FindBottomShare;
import com.bririra.find.view.videobanner.ChangeBanner;

public final class FActivityFindDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom banner view type; the binding only stores it and does not configure it.
   */
  @NonNull
  public final ChangeBanner banner;

  @NonNull
  public final FindBottomShare findBootom;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as QMUIRadiusImageView2, so the layout's view with id ivUser must be that class or a
   * subclass; only the variable's declared type constrains the lookup.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivUser;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentNums;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView userAd;

  private FActivityFindDetailsBinding(@NonNull LinearLayout rootView, @NonNull ChangeBanner banner,
      @NonNull FindBottomShare findBootom, @NonNull ImageView ivDelete,
      @NonNull QMUIRadiusImageView2 ivUser, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout leftBar, @NonNull ImageView leftImg, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCommentNums, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvTime, @NonNull TextView userAd) {
    this.rootView = rootView;
    this.banner = banner;
    this.findBootom = findBootom;
    this.ivDelete = ivDelete;
    this.ivUser = ivUser;
    this.layoutComment = layoutComment;
    this.leftBar = leftBar;
    this.leftImg = leftImg;
    this.recyclerView = recyclerView;
    this.tvCommentNums = tvCommentNums;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.userAd = userAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FActivityFindDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves, such as an activity passing
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FActivityFindDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachment, if requested, happens on the next lines
    // so that the returned view is the layout root.
    View root = inflater.inflate(R.layout.f_activity_find_details, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FActivityFindDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; the first null breaks out with id naming that view. For example,
    // if ivUser is absent, banner, findBootom and ivDelete are still looked up, and ivUser is the
    // id reported.
    missingId: {
      id = R.id.banner;
      ChangeBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.findBootom;
      FindBottomShare findBootom = ViewBindings.findChildViewById(rootView, id);
      if (findBootom == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivUser;
      QMUIRadiusImageView2 ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCommentNums;
      TextView tvCommentNums = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNums == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userAd;
      TextView userAd = ViewBindings.findChildViewById(rootView, id);
      if (userAd == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views, which keeps every
      // @NonNull field populated.
      return new FActivityFindDetailsBinding((LinearLayout) rootView, banner, findBootom, ivDelete,
          ivUser, layoutComment, leftBar, leftImg, recyclerView, tvCommentNums, tvContent, tvName,
          tvNumber, tvTime, userAd);
    }
    // Resolves the failing id to its resource name, ending in id/ and the entry name, so the
    // message identifies the view by name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
