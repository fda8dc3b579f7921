/*
 * Holds typed references to the f_activity_xianquan_publish layout: a Button, an EditText, a
 * RecyclerView and an included toolbar. The inflate overloads inflate that layout and delegate to
 * bind. bind looks up each of the four required children by id. It returns a populated binding
 * only when all four exist, and otherwise throws naming the first id that was not found.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.databinding.LbToolbarBinding;
import com.bririra.find.R;

public final class FActivityXianquanPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butPublish;

  @NonNull
  public final EditText etPublish;

  /**
   * The bind lookup uses id lRecyclerView, and the field keeps that name as it stands.
   */
  @NonNull
  public final RecyclerView lRecyclerView;

  @NonNull
  public final LbToolbarBinding navigationBar;

  private FActivityXianquanPublishBinding(@NonNull LinearLayout rootView,
      @NonNull Button butPublish, @NonNull EditText etPublish,
      @NonNull RecyclerView lRecyclerView, @NonNull LbToolbarBinding navigationBar) {
    this.rootView = rootView;
    this.butPublish = butPublish;
    this.etPublish = etPublish;
    this.lRecyclerView = lRecyclerView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FActivityXianquanPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FActivityXianquanPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.f_activity_xianquan_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FActivityXianquanPublishBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go button, edit text, list, then toolbar. A break leaves id on the first missing
    // view; e.g. with the edit text and the toolbar both absent, etPublish is reported.
    missingId: {
      id = R.id.butPublish;
      Button butPublish = ViewBindings.findChildViewById(rootView, id);
      if (butPublish == null) {
        break missingId;
      }

      id = R.id.etPublish;
      EditText etPublish = ViewBindings.findChildViewById(rootView, id);
      if (etPublish == null) {
        break missingId;
      }

      id = R.id.lRecyclerView;
      RecyclerView lRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lRecyclerView == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      View navigation_bar = ViewBindings.findChildViewById(rootView, id);
      if (navigation_bar == null) {
        break missingId;
      }
      // The include's root is wrapped last, after the three direct children have already been
      // found.
      LbToolbarBinding binding_navigationBar = LbToolbarBinding.bind(navigation_bar);

      return new FActivityXianquanPublishBinding((LinearLayout) rootView, butPublish, etPublish,
          lRecyclerView, binding_navigationBar);
    }
    // The message carries the resource name, so a missing navigation_bar shows up by name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
