/*
 * Wraps the store_order_pop layout and exposes only its root LinearLayout. No child views are
 * referenced, so bind just checks the root for null and casts it. The inflate overloads inflate
 * the layout, optionally add it to a parent, and then call bind.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bririra.order.R;

public final class StoreOrderPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StoreOrderPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams. Attaching is done separately so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.store_order_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOrderPopBinding bind(@NonNull View rootView) {
    // No child lookup follows that would reject a bad root, so null is rejected here with the
    // message "rootView". A non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StoreOrderPopBinding((LinearLayout) rootView);
  }
}
