/*
 * Holds typed references to the views of the layout_noservice layout. Both inflate methods build
 * the tree and hand it to bind, which looks up three children by id and passes them to the private
 * constructor, so every field of a built binding is non-null. A missing child makes bind throw
 * rather than return a partial binding.
 */
package com.ralrarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrarel.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutNoserviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton tvDaili;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final QMUIRoundButton tvRefresh;

  private LayoutNoserviceBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton tvDaili,
      @NonNull TextView tvEmptyData, @NonNull QMUIRoundButton tvRefresh) {
    this.rootView = rootView;
    this.tvDaili = tvDaili;
    this.tvEmptyData = tvEmptyData;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still supplies layout params, then adds the view itself;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_noservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoserviceBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break the message names the first missing view in
    // lookup order; if tv_daili is absent, the later ones are never checked.
    int id;
    missingId: {
      id = R.id.tv_daili;
      QMUIRoundButton tvDaili = ViewBindings.findChildViewById(rootView, id);
      if (tvDaili == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      QMUIRoundButton tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutNoserviceBinding((LinearLayout) rootView, tvDaili, tvEmptyData, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
