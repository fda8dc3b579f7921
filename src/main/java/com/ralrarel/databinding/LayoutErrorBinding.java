/*
 * Wraps the layout_error layout, exposing its LinearLayout root and a single QMUIRoundButton from
 * the QMUI library. inflate creates the tree and calls bind, which looks up only tv_refresh and
 * throws if it is absent.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton tvRefresh;

  private LayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton tvRefresh) {
    this.rootView = rootView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root; the parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With a single lookup, the error path can only ever name tv_refresh.
    missingId: {
      id = R.id.tv_refresh;
      // Assigning to QMUIRoundButton casts the result, so a plain view under tv_refresh fails with
      // ClassCastException.
      QMUIRoundButton tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout.
      return new LayoutErrorBinding((LinearLayout) rootView, tvRefresh);
    }
    // Reports tv_refresh by its resource name when it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
