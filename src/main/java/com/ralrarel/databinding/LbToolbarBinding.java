/*
 * Holds typed references to the seven child views of the lb_toolbar layout, grouped into left,
 * center and right bars with their image and text views. inflate builds the tree and calls bind,
 * which looks up the children by id in a fixed order and passes them with the root to the private
 * constructor. If any child is missing, bind throws a NullPointerException naming it, so a
 * constructed binding never holds a null view.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;

public final class LbToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBar;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final LinearLayout leftBar;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout rightBar;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  private LbToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout centerBar,
      @NonNull TextView centerText, @NonNull LinearLayout leftBar, @NonNull ImageView leftImg,
      @NonNull LinearLayout rightBar, @NonNull ImageView rightImg, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerBar = centerBar;
    this.centerText = centerText;
    this.leftBar = leftBar;
    this.leftImg = leftImg;
    this.rightBar = rightBar;
    this.rightImg = rightImg;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added by hand;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lb_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbToolbarBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id that failed; lookups stop
    // at the first miss, e.g. an absent left_bar is reported even if right_text is also absent.
    int id;
    missingId: {
      id = R.id.center_bar;
      LinearLayout centerBar = ViewBindings.findChildViewById(rootView, id);
      if (centerBar == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_bar;
      LinearLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_bar;
      LinearLayout rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LbToolbarBinding((LinearLayout) rootView, centerBar, centerText, leftBar, leftImg,
          rightBar, rightImg, rightText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
