/*
 * Holds typed references to the views of lb_activity_base_content: a FrameLayout with id content
 * and a status bar placeholder view. inflate builds the tree and calls bind, which finds both
 * children by id and keeps the outer view as the root, cast to LinearLayout. bind throws if either
 * child is absent.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class LbActivityBaseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View viewStatusBarPlaceholder;

  private LbActivityBaseContentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull View viewStatusBarPlaceholder) {
    this.rootView = rootView;
    this.content = content;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbActivityBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbActivityBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params during inflation;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.lb_activity_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbActivityBaseContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below names the view that was not found; content is
    // checked first, so it is the one reported if both are absent.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      return new LbActivityBaseContentBinding((LinearLayout) rootView, content,
          viewStatusBarPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
