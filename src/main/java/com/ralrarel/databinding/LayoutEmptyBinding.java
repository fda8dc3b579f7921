/*
 * Wraps the layout_empty layout: a LinearLayout root holding an ImageView, a RelativeLayout
 * container and a TextView. inflate builds the tree and passes it to bind, which looks up
 * img_empty, layout_no_data and tv_empty_data in that order and throws on the first missing one.
 * findChildViewById searches the whole tree beneath the root, so views nested inside
 * layout_no_data are still found.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout layoutNoData;

  @NonNull
  public final TextView tvEmptyData;

  /**
   * Private; bind supplies every argument after confirming each view was found.
   */
  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull RelativeLayout layoutNoData, @NonNull TextView tvEmptyData) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.layoutNoData = layoutNoData;
    this.tvEmptyData = tvEmptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to lend layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root; attaching is handled separately below.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // For example, if img_empty is found but layout_no_data is absent, tv_empty_data is never
    // searched and the exception names layout_no_data.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // The result is cast to RelativeLayout on assignment, so a view of another class under
      // layout_no_data fails with ClassCastException.
      RelativeLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutEmptyBinding((LinearLayout) rootView, imgEmpty, layoutNoData, tvEmptyData);
    }
    // Converts the last looked-up id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
