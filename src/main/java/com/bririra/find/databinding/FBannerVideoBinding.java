/*
 * Ties the f_banner_video layout to a typed holder that exposes its video player view. Either
 * inflate method builds the view tree and passes it to bind. bind looks up the player by ID, then
 * either wraps it with the root or throws naming the missing ID.
 */
package com.bririra.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JZVideoPlayerStandard;

import com.bririra.find.R;

public final class FBannerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Player view found under the root by R.id.jz_video; it is never null once construction
   * succeeds.
   */
  @NonNull
  public final JZVideoPlayerStandard jzVideo;

  private FBannerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull JZVideoPlayerStandard jzVideo) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters without adding the
    // view. Attaching is done by hand below, only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.f_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBannerVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.jz_video;
      JZVideoPlayerStandard jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      return new FBannerVideoBinding((FrameLayout) rootView, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
