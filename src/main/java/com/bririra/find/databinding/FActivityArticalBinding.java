/*
 * Holds typed references to the views of the f_activity_artical layout, so a screen reaches its
 * text fields, web view, list, progress bar, share bar and included toolbar without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves every
 * child by id and either returns a fully populated instance or throws naming the first id it
 * cannot find. Every field is final and is set once in the private constructor, so an instance
 * never holds a null view.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.databinding.LbToolbarBinding;
import com.bririra.find.R;
import com.bririra.find.view.FindBottomShare;

public final class FActivityArticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FindBottomShare findBootom;

  @NonNull
  public final LinearLayout layouCommont;

  /**
   * A binding of an included layout, not a single view; the toolbar's own children are reached
   * through its fields.
   */
  @NonNull
  public final LbToolbarBinding navigationBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommentNums;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private FActivityArticalBinding(@NonNull LinearLayout rootView,
      @NonNull FindBottomShare findBootom, @NonNull LinearLayout layouCommont,
      @NonNull LbToolbarBinding navigationBar, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentNums,
      @NonNull TextView tvLookNum, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.findBootom = findBootom;
    this.layouCommont = layouCommont;
    this.navigationBar = navigationBar;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.tvCommentNums = tvCommentNums;
    this.tvLookNum = tvLookNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FActivityArticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FActivityArticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies matching
    // layout params; attaching here would make inflate return the parent instead of the layout
    // root.
    View root = inflater.inflate(R.layout.f_activity_artical, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FActivityArticalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Reaching the return means all ten views were found. The order only decides which id is
    // reported when several are absent: if both findBootom and webView are missing, findBootom is
    // named.
    missingId: {
      id = R.id.findBootom;
      FindBottomShare findBootom = ViewBindings.findChildViewById(rootView, id);
      if (findBootom == null) {
        break missingId;
      }

      id = R.id.layou_commont;
      LinearLayout layouCommont = ViewBindings.findChildViewById(rootView, id);
      if (layouCommont == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      View navigation_bar = ViewBindings.findChildViewById(rootView, id);
      if (navigation_bar == null) {
        break missingId;
      }
      // Wraps the included root so its children are exposed through navigationBar; the lookup
      // above only proves the include's root exists.
      LbToolbarBinding binding_navigationBar = LbToolbarBinding.bind(navigation_bar);

      id = R.id.progressBarLoading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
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

      id = R.id.tvLookNum;
      TextView tvLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is the LinearLayout that the layout declares.
      return new FActivityArticalBinding((LinearLayout) rootView, findBootom, layouCommont,
          binding_navigationBar, progressBarLoading, recyclerView, tvCommentNums, tvLookNum, tvTime,
          tvTitle, webView);
    }
    // getResourceName returns the full "package:type/entry" form, e.g. "com.bririra.find:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
