/*
 * Binds the layout_lrecyclerview layout, exposing its CoordinatorLayout root and one LRecyclerView
 * from the com.github.jdsjlzx recyclerview library. inflate creates the tree and passes it to
 * bind, which looks up the single lRecyclerView id and throws if it is missing.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ralrarel.R;

public final class LayoutLrecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LRecyclerView lRecyclerView;

  private LayoutLrecyclerviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LRecyclerView lRecyclerView) {
    this.rootView = rootView;
    this.lRecyclerView = lRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLrecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLrecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root; a non-null parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_lrecyclerview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLrecyclerviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only one lookup, so a failure here always reports the lRecyclerView id.
    missingId: {
      id = R.id.lRecyclerView;
      // The result is cast to LRecyclerView on assignment; a different view class under this id
      // throws ClassCastException.
      LRecyclerView lRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lRecyclerView == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout for this cast to succeed.
      return new LayoutLrecyclerviewBinding((CoordinatorLayout) rootView, lRecyclerView);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
