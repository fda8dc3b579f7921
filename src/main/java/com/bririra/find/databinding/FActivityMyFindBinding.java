/*
 * Holds typed references to the f_activity_my_find layout: an included toolbar, a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads create the tree and delegate to
 * bind. bind checks the three required ids and either builds the binding or throws naming the
 * first missing one.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.databinding.LbToolbarBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bririra.find.R;

public final class FActivityMyFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps an included layout; its children are reached through this nested binding.
   */
  @NonNull
  public final LbToolbarBinding navigationBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FActivityMyFindBinding(@NonNull LinearLayout rootView,
      @NonNull LbToolbarBinding navigationBar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FActivityMyFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FActivityMyFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back; attaching happens afterwards
    // when requested, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.f_activity_my_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FActivityMyFindBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The toolbar is checked first, so when it and the list are both absent the toolbar's id is
    // the one reported.
    missingId: {
      id = R.id.navigation_bar;
      View navigation_bar = ViewBindings.findChildViewById(rootView, id);
      if (navigation_bar == null) {
        break missingId;
      }
      // Binds the include's root so its children are exposed through navigationBar; only the
      // root's existence is checked above.
      LbToolbarBinding binding_navigationBar = LbToolbarBinding.bind(navigation_bar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FActivityMyFindBinding((LinearLayout) rootView, binding_navigationBar,
          recyclerView, refreshLayout);
    }
    // Turns the id into its resource name so the exception names which of the three views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
