/*
 * Binds the views of the activity_store_chat layout to typed final fields, with the toolbar held
 * as a nested LbChatToolbarBinding. The inflate overloads inflate the layout and pass its root to
 * bind, and bind also accepts a root inflated elsewhere. bind checks fourteen ids in a fixed order
 * and converts the toolbar view into its nested binding when it is reached. The object is created
 * only when nothing is missing. The first absent id aborts the sequence with a
 * NullPointerException that names it.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;
import com.bririra.order.taxi.CTCMessageView;
import com.bririra.ylmm.message.view.record.RecordVoiceButton;

public final class ActivityStoreChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordVoiceButton btnAudio;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivRemind;

  /**
   * A nested binding produced by LbChatToolbarBinding.bind from the view under R.id.layoutToolbar,
   * not a view.
   */
  @NonNull
  public final LbChatToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStateBottom;

  @NonNull
  public final CTCMessageView messageView;

  @NonNull
  public final ImageView tousu;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and only after all fourteen lookups succeeded, so each public field is
   * non-null.
   */
  private ActivityStoreChatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RecordVoiceButton btnAudio,
      @NonNull EditText etContent, @NonNull FrameLayout flMessage, @NonNull LinearLayout inputLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDetail, @NonNull ImageView ivRemind,
      @NonNull LbChatToolbarBinding layoutToolbar, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llStateBottom, @NonNull CTCMessageView messageView,
      @NonNull ImageView tousu, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.etContent = etContent;
    this.flMessage = flMessage;
    this.inputLayout = inputLayout;
    this.ivAdd = ivAdd;
    this.ivDetail = ivDetail;
    this.ivRemind = ivRemind;
    this.layoutToolbar = layoutToolbar;
    this.llContent = llContent;
    this.llStateBottom = llStateBottom;
    this.messageView = messageView;
    this.tousu = tousu;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that inflate returns the layout's own root. An optional parent still
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_store_chat, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreChatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordVoiceButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flMessage;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as View because only the nested binding built from it is stored.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Runs ahead of the llContent, llStateBottom, messageView, tousu and tvState lookups. An
      // exception here propagates straight out, and those five are never checked.
      LbChatToolbarBinding binding_layoutToolbar = LbChatToolbarBinding.bind(layoutToolbar);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llStateBottom;
      LinearLayout llStateBottom = ViewBindings.findChildViewById(rootView, id);
      if (llStateBottom == null) {
        break missingId;
      }

      id = R.id.messageView;
      CTCMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tousu;
      ImageView tousu = ViewBindings.findChildViewById(rootView, id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All lookups succeeded. The LinearLayout cast throws ClassCastException if the root given
      // to bind is of another type.
      return new ActivityStoreChatBinding((LinearLayout) rootView, bottomLayout, btnAudio,
          etContent, flMessage, inputLayout, ivAdd, ivDetail, ivRemind, binding_layoutToolbar,
          llContent, llStateBottom, messageView, tousu, tvState);
    }
    // Reached only by a break, with id left at the failed lookup. For example, if tousu is absent
    // after the twelve ids before it were found, id is R.id.tousu and its resource name completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
