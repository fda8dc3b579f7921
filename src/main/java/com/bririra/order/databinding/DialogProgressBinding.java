/*
 * Binds the dialog_progress layout to five typed child views under a LinearLayout root: a
 * GifImageView, a close image, a RelativeLayout container and two TextViews. inflate builds the
 * tree and hands its root to bind. bind checks each id in turn before the private constructor
 * stores them.
 */
package com.bririra.order.databinding;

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

import com.bririra.order.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView gifProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout linHomeHb;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull GifImageView gifProgress,
      @NonNull ImageView ivClose, @NonNull RelativeLayout linHomeHb, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gifProgress = gifProgress;
    this.ivClose = ivClose;
    this.linHomeHb = linHomeHb;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root that bind expects. parent, if
    // given, still sets LayoutParams, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If any id is absent, the exception names the first one in the order gif_progress, iv_close,
   * linHomeHb, tvCount, tvTitle.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gif_progress;
      // GifImageView comes from the pl.droidsonroids.gif library. A different class under this id
      // fails the cast here instead of yielding null.
      GifImageView gifProgress = ViewBindings.findChildViewById(rootView, id);
      if (gifProgress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linHomeHb;
      RelativeLayout linHomeHb = ViewBindings.findChildViewById(rootView, id);
      if (linHomeHb == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all five lookups succeed, so a wrong root
      // type is reported after the id checks.
      return new DialogProgressBinding((LinearLayout) rootView, gifProgress, ivClose, linHomeHb,
          tvCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
