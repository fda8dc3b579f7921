/*
 * Gives typed access to the views of the f_item__comment_one layout: a rounded image, a divider
 * view, a nested list, and three text views under a linear root. inflate builds the tree and calls
 * bind, which checks six IDs in field order and constructs the holder only after all six are
 * found. When an ID is absent, the labelled block is left with id still set to it, and the thrown
 * NullPointerException names it.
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

public final class FItemCommentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivImage;

  /**
   * Typed as plain View, so any view class carrying R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Nested list found by R.id.nestFull; like the other fields it is only held here, with no
   * adapter or data set.
   */
  @NonNull
  public final NestFullListView nestFull;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  private FItemCommentOneBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView2 ivImage,
      @NonNull View line, @NonNull NestFullListView nestFull, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.line = line;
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
  public static FItemCommentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FItemCommentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater so that addView below is the only place the root
    // joins parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.f_item__comment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FItemCommentOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.ivImage;
      QMUIRadiusImageView2 ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: if ivImage exists but line does not, id is R.id.line at the break, and nestFull
      // onward are never looked up.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      return new FItemCommentOneBinding((LinearLayout) rootView, ivImage, line, nestFull, tvContent,
          tvTime, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
