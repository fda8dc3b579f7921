package com.bririra.act.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ralrarel.databinding.LbToolbarBinding;
import com.ralrarel.view.nestfulllistview.NestFullListView;
import com.bririra.act.R;

/**
 * View binding for R.layout.a_activity_change: the toolbar include, the helpers' avatars, the card
 * rows (lottery part), the helper list (help part), the rules and the details button.
 */
public final class AActivityChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LbToolbarBinding navigationBar;

  @NonNull
  public final NestFullListView nestFull;

  @NonNull
  public final LinearLayout layoutChoujiang;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutZhuli;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout layoutBtag;

  @NonNull
  public final QMUIRoundButton btDetails;

  private AActivityChangeBinding(@NonNull LinearLayout rootView, @NonNull LbToolbarBinding navigationBar,
      @NonNull NestFullListView nestFull, @NonNull LinearLayout layoutChoujiang,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutZhuli,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout layoutBtag,
      @NonNull QMUIRoundButton btDetails) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.nestFull = nestFull;
    this.layoutChoujiang = layoutChoujiang;
    this.layoutCard = layoutCard;
    this.layoutZhuli = layoutZhuli;
    this.recyclerView = recyclerView;
    this.layoutBtag = layoutBtag;
    this.btDetails = btDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AActivityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AActivityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_activity_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AActivityChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_bar;
      View navigation_bar = ViewBindings.findChildViewById(rootView, id);
      if (navigation_bar == null) {
        break missingId;
      }
      LbToolbarBinding binding_navigationBar = LbToolbarBinding.bind(navigation_bar);

      id = R.id.nestFull;
      NestFullListView nestFull = ViewBindings.findChildViewById(rootView, id);
      if (nestFull == null) {
        break missingId;
      }

      id = R.id.layoutChoujiang;
      LinearLayout layoutChoujiang = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoujiang == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutZhuli;
      LinearLayout layoutZhuli = ViewBindings.findChildViewById(rootView, id);
      if (layoutZhuli == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutBtag;
      LinearLayout layoutBtag = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtag == null) {
        break missingId;
      }

      id = R.id.btDetails;
      QMUIRoundButton btDetails = ViewBindings.findChildViewById(rootView, id);
      if (btDetails == null) {
        break missingId;
      }

      return new AActivityChangeBinding((LinearLayout) rootView, binding_navigationBar, nestFull,
          layoutChoujiang, layoutCard, layoutZhuli, recyclerView, layoutBtag, btDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
