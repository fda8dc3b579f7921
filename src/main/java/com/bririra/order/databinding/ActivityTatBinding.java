/*
 * Holds typed references to the views of the activity_tat layout, so callers use fields instead of
 * repeated ID lookups. Either inflate overload builds the view tree from R.layout.activity_tat and
 * passes it to bind. A caller that already has an inflated tree can call bind directly. bind
 * resolves every required child by ID and hands them all to the private constructor in one call.
 * Each view field is final and set once, the root is reachable only through getRoot, and if any
 * required child is absent bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.bririra.order.R;
import com.bririra.order.taxi.CTCMessageView;
import com.bririra.order.view.AbastractDragFloatActionButton;
import com.bririra.ylmm.message.view.record.RecordVoiceButton;

/**
 * Every public field is non-null once an instance exists, since bind builds one only after each
 * lookup succeeded, so code using the fields need not null-check them.
 */
public final class ActivityTatBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and typed as LinearLayout, the type bind casts the
   * given root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecordVoiceButton btnAudio;

  @NonNull
  public final TextView btnCarpoolJoin;

  @NonNull
  public final QMUIRoundButton btnJoin;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivRemind;

  /**
   * Not a View but the binding of an included layout, so its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LbChatToolbarBinding layoutToolbar;

  @NonNull
  public final AbastractDragFloatActionButton linSafe;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDriver;

  @NonNull
  public final LinearLayout llDriverCarpool;

  @NonNull
  public final LinearLayout llPriceCarpool;

  @NonNull
  public final LinearLayout llSFCDriver;

  @NonNull
  public final QMUIRoundLinearLayout llSFCHeader;

  @NonNull
  public final LinearLayout llStateBottom;

  @NonNull
  public final CTCMessageView messageView;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final QMUIRadiusImageView qivPushHead;

  @NonNull
  public final RelativeLayout rlDriverInfo;

  @NonNull
  public final RecyclerView rvPushUser;

  @NonNull
  public final RecyclerView rvPushUser2;

  @NonNull
  public final TextView showCarActualtime;

  @NonNull
  public final ImageView showCarpoolUserlist;

  @NonNull
  public final TextView showDriverCarpool;

  @NonNull
  public final TextView targetChepai;

  @NonNull
  public final QMUIRadiusImageView targetUserHead;

  @NonNull
  public final TextView targetUserName;

  @NonNull
  public final ImageView tousu;

  @NonNull
  public final TextView tvPushCar;

  @NonNull
  public final TextView tvPushDriver;

  @NonNull
  public final TextView tvPushMoney;

  @NonNull
  public final TextView tvPushPlaceName;

  @NonNull
  public final TextView tvPushTargetName;

  @NonNull
  public final TextView tvPushTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found. The
   * call in bind must pass arguments in exactly this order. Many parameters share a type (thirteen
   * are TextViews), so a swapped pair would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityTatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull RecordVoiceButton btnAudio, @NonNull TextView btnCarpoolJoin,
      @NonNull QMUIRoundButton btnJoin, @NonNull EditText etContent,
      @NonNull FrameLayout flMessage, @NonNull LinearLayout inputLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivRemind, @NonNull LbChatToolbarBinding layoutToolbar,
      @NonNull AbastractDragFloatActionButton linSafe, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDriver, @NonNull LinearLayout llDriverCarpool,
      @NonNull LinearLayout llPriceCarpool, @NonNull LinearLayout llSFCDriver,
      @NonNull QMUIRoundLinearLayout llSFCHeader, @NonNull LinearLayout llStateBottom,
      @NonNull CTCMessageView messageView, @NonNull ImageView progress,
      @NonNull QMUIRadiusImageView qivPushHead, @NonNull RelativeLayout rlDriverInfo,
      @NonNull RecyclerView rvPushUser, @NonNull RecyclerView rvPushUser2,
      @NonNull TextView showCarActualtime, @NonNull ImageView showCarpoolUserlist,
      @NonNull TextView showDriverCarpool, @NonNull TextView targetChepai,
      @NonNull QMUIRadiusImageView targetUserHead, @NonNull TextView targetUserName,
      @NonNull ImageView tousu, @NonNull TextView tvPushCar, @NonNull TextView tvPushDriver,
      @NonNull TextView tvPushMoney, @NonNull TextView tvPushPlaceName,
      @NonNull TextView tvPushTargetName, @NonNull TextView tvPushTime, @NonNull TextView tvState,
      @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAudio = btnAudio;
    this.btnCarpoolJoin = btnCarpoolJoin;
    this.btnJoin = btnJoin;
    this.etContent = etContent;
    this.flMessage = flMessage;
    this.inputLayout = inputLayout;
    this.ivAdd = ivAdd;
    this.ivRemind = ivRemind;
    this.layoutToolbar = layoutToolbar;
    this.linSafe = linSafe;
    this.llContent = llContent;
    this.llDriver = llDriver;
    this.llDriverCarpool = llDriverCarpool;
    this.llPriceCarpool = llPriceCarpool;
    this.llSFCDriver = llSFCDriver;
    this.llSFCHeader = llSFCHeader;
    this.llStateBottom = llStateBottom;
    this.messageView = messageView;
    this.progress = progress;
    this.qivPushHead = qivPushHead;
    this.rlDriverInfo = rlDriverInfo;
    this.rvPushUser = rvPushUser;
    this.rvPushUser2 = rvPushUser2;
    this.showCarActualtime = showCarActualtime;
    this.showCarpoolUserlist = showCarpoolUserlist;
    this.showDriverCarpool = showDriverCarpool;
    this.targetChepai = targetChepai;
    this.targetUserHead = targetUserHead;
    this.targetUserName = targetUserName;
    this.tousu = tousu;
    this.tvPushCar = tvPushCar;
    this.tvPushDriver = tvPushDriver;
    this.tvPushMoney = tvPushMoney;
    this.tvPushPlaceName = tvPushPlaceName;
    this.tvPushTargetName = tvPushTargetName;
    this.tvPushTime = tvPushTime;
    this.tvState = tvState;
    this.tvWaiting = tvWaiting;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * container. The caller must put getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityTatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // Attachment is left false here so that the root, not the parent, is returned, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_tat, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose top is a LinearLayout and that contains all the
   * required IDs. A root of another type fails with ClassCastException at construction, and only
   * after all lookups succeed.
   */
  @NonNull
  public static ActivityTatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID it was trying. Reaching the end of the block means every view was
    // found, and the method returns from inside it.
    missingId: {
      // id is reassigned before every lookup so that, on failure, it names exactly the view that
      // was missing. For example, if both bottom_layout and btnAudio are absent, the message names
      // bottom_layout, the first one tried.
      id = R.id.bottom_layout;
      // findChildViewById searches the descendants of rootView by ID and returns null when none
      // matches. Its generic result is cast to the declared type at this assignment, so a view
      // with this ID but of another class throws ClassCastException.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      RecordVoiceButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnCarpoolJoin;
      TextView btnCarpoolJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCarpoolJoin == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      QMUIRoundButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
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

      id = R.id.ivRemind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      // Looked up as a plain View because the ID sits on an included layout, and only its presence
      // is checked here.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The nested binding is built at once, and any exception thrown by LbChatToolbarBinding.bind
      // propagates from this call rather than going through the missingId path below.
      LbChatToolbarBinding binding_layoutToolbar = LbChatToolbarBinding.bind(layoutToolbar);

      id = R.id.linSafe;
      AbastractDragFloatActionButton linSafe = ViewBindings.findChildViewById(rootView, id);
      if (linSafe == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDriver;
      LinearLayout llDriver = ViewBindings.findChildViewById(rootView, id);
      if (llDriver == null) {
        break missingId;
      }

      id = R.id.llDriverCarpool;
      LinearLayout llDriverCarpool = ViewBindings.findChildViewById(rootView, id);
      if (llDriverCarpool == null) {
        break missingId;
      }

      id = R.id.llPriceCarpool;
      LinearLayout llPriceCarpool = ViewBindings.findChildViewById(rootView, id);
      if (llPriceCarpool == null) {
        break missingId;
      }

      id = R.id.llSFCDriver;
      LinearLayout llSFCDriver = ViewBindings.findChildViewById(rootView, id);
      if (llSFCDriver == null) {
        break missingId;
      }

      id = R.id.llSFCHeader;
      QMUIRoundLinearLayout llSFCHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSFCHeader == null) {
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

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qivPushHead;
      QMUIRadiusImageView qivPushHead = ViewBindings.findChildViewById(rootView, id);
      if (qivPushHead == null) {
        break missingId;
      }

      id = R.id.rlDriverInfo;
      RelativeLayout rlDriverInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDriverInfo == null) {
        break missingId;
      }

      id = R.id.rvPushUser;
      RecyclerView rvPushUser = ViewBindings.findChildViewById(rootView, id);
      if (rvPushUser == null) {
        break missingId;
      }

      id = R.id.rvPushUser2;
      RecyclerView rvPushUser2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPushUser2 == null) {
        break missingId;
      }

      id = R.id.show_car_actualtime;
      TextView showCarActualtime = ViewBindings.findChildViewById(rootView, id);
      if (showCarActualtime == null) {
        break missingId;
      }

      id = R.id.show_carpool_userlist;
      ImageView showCarpoolUserlist = ViewBindings.findChildViewById(rootView, id);
      if (showCarpoolUserlist == null) {
        break missingId;
      }

      id = R.id.show_driver_carpool;
      TextView showDriverCarpool = ViewBindings.findChildViewById(rootView, id);
      if (showDriverCarpool == null) {
        break missingId;
      }

      id = R.id.target_chepai;
      TextView targetChepai = ViewBindings.findChildViewById(rootView, id);
      if (targetChepai == null) {
        break missingId;
      }

      id = R.id.target_user_head;
      QMUIRadiusImageView targetUserHead = ViewBindings.findChildViewById(rootView, id);
      if (targetUserHead == null) {
        break missingId;
      }

      id = R.id.target_user_name;
      TextView targetUserName = ViewBindings.findChildViewById(rootView, id);
      if (targetUserName == null) {
        break missingId;
      }

      id = R.id.tousu;
      ImageView tousu = ViewBindings.findChildViewById(rootView, id);
      if (tousu == null) {
        break missingId;
      }

      id = R.id.tvPushCar;
      TextView tvPushCar = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCar == null) {
        break missingId;
      }

      id = R.id.tvPushDriver;
      TextView tvPushDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDriver == null) {
        break missingId;
      }

      id = R.id.tvPushMoney;
      TextView tvPushMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMoney == null) {
        break missingId;
      }

      // On failure the message shows the resource name tvPushPlace_name, not the field name, so
      // search the layout for that.
      id = R.id.tvPushPlace_name;
      TextView tvPushPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPlaceName == null) {
        break missingId;
      }

      id = R.id.tvPushTarget_name;
      TextView tvPushTargetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTargetName == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast is the last check, and the argument
      // order must mirror the constructor's parameter list.
      return new ActivityTatBinding((LinearLayout) rootView, bottomLayout, btnAudio,
          btnCarpoolJoin, btnJoin, etContent, flMessage, inputLayout, ivAdd, ivRemind,
          binding_layoutToolbar, linSafe, llContent, llDriver, llDriverCarpool, llPriceCarpool,
          llSFCDriver, llSFCHeader, llStateBottom, messageView, progress, qivPushHead, rlDriverInfo,
          rvPushUser, rvPushUser2, showCarActualtime, showCarpoolUserlist, showDriverCarpool,
          targetChepai, targetUserHead, targetUserName, tousu, tvPushCar, tvPushDriver, tvPushMoney,
          tvPushPlaceName, tvPushTargetName, tvPushTime, tvState, tvWaiting);
    }
    // Converts the numeric ID held in id to its full resource name, so the message says which view
    // is absent. For example, a missing tvWaiting gives a name ending in id/tvWaiting.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so handlers catching only other
    // exception types will not intercept it, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
