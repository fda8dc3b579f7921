/*
 * Holds the views of the f_item__comment_two layout: a rounded image, a nested list, and three
 * text views under a linear root, with no divider view. inflate creates the tree and hands it to
 * bind, which resolves five IDs in order and returns the holder only when each is found. The first
 * ID that cannot be found ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.view.nestfulllistview.NestFullListView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.bririra.find.R;

public final class FItemCommentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivImage;

  @NonNull
  public final NestFullListView nestFull;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; bind is its only caller, and bind passes only views already checked as non-null.
   */
  private FItemCommentTwoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 ivImage, @NonNull NestFullListView nestFull,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.nestFull = nestFull;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FItemCommentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FItemCommentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.f_item__comment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FItemCommentTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // IDs resolve in the order ivImage, nestFull, tvContent, tvTime, tvUser. With ivImage and
      // nestFull present but tvContent absent, id stays R.id.tvContent, and tvTime and tvUser are
      // not searched.
      id = R.id.ivImage;
      QMUIRadiusImageView2 ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.nestFull;
      NestFullListView nestFull = ViewBindings.findChildViewById(rootView, id);
      if (nestFull == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new FItemCommentTwoBinding((LinearLayout) rootView, ivImage, nestFull, tvContent,
          tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
