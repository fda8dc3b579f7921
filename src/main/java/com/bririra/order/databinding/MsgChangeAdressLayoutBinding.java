/*
 * Gives typed, final references to the views of the msg_change_adress_layout resource. Both
 * inflate overloads build the view tree and pass it to bind, which can also take a tree inflated
 * elsewhere. bind resolves each required child first and calls the private constructor last, so a
 * finished instance never holds a null view. The root must be a LinearLayout, since it is kept
 * both as the root and as llTextSend.
 */
package com.bririra.order.databinding;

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

import com.bririra.order.R;
import com.bririra.ylmm.message.view.CircleImageView;

public final class MsgChangeAdressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemLayoutContent;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final ImageView imageOld;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llTextSend;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final TextView postionName;

  @NonNull
  public final TextView tvNewAdress;

  @NonNull
  public final TextView tvNewPersonPhone;

  @NonNull
  public final TextView tvOldAdress;

  @NonNull
  public final TextView tvOldPersonPhone;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private MsgChangeAdressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemLayoutContent, @NonNull ImageView imageLine,
      @NonNull ImageView imageNew, @NonNull ImageView imageOld, @NonNull LinearLayout llTextSend,
      @NonNull CircleImageView messageUserAvatar, @NonNull TextView postionName,
      @NonNull TextView tvNewAdress, @NonNull TextView tvNewPersonPhone,
      @NonNull TextView tvOldAdress, @NonNull TextView tvOldPersonPhone) {
    this.rootView = rootView;
    this.chatItemLayoutContent = chatItemLayoutContent;
    this.imageLine = imageLine;
    this.imageNew = imageNew;
    this.imageOld = imageOld;
    this.llTextSend = llTextSend;
    this.messageUserAvatar = messageUserAvatar;
    this.postionName = postionName;
    this.tvNewAdress = tvNewAdress;
    this.tvNewPersonPhone = tvNewPersonPhone;
    this.tvOldAdress = tvOldAdress;
    this.tvOldPersonPhone = tvOldPersonPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgChangeAdressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgChangeAdressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for it; the false flag
    // leaves attaching to the step below and keeps the returned view the layout's own root.
    View root = inflater.inflate(R.layout.msg_change_adress_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgChangeAdressLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A break leaves this block with id still holding the lookup that failed. If imageLine is
    // absent, for example, id is R.id.imageLine, the lookups after it never run, and the error
    // names that entry.
    missingId: {
      id = R.id.chat_item_layout_content;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view error.
      LinearLayout chatItemLayoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatItemLayoutContent == null) {
        break missingId;
      }

      id = R.id.imageLine;
      ImageView imageLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.imageNew;
      ImageView imageNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.imageOld;
      ImageView imageOld = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOld == null) {
        break missingId;
      }

      // No search: the root is cast directly, which throws ClassCastException when the root is not
      // a LinearLayout.
      LinearLayout llTextSend = (LinearLayout) rootView;

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.postion_name;
      TextView postionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postionName == null) {
        break missingId;
      }

      id = R.id.tvNewAdress;
      TextView tvNewAdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewAdress == null) {
        break missingId;
      }

      id = R.id.tvNewPersonPhone;
      TextView tvNewPersonPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewPersonPhone == null) {
        break missingId;
      }

      id = R.id.tvOldAdress;
      TextView tvOldAdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldAdress == null) {
        break missingId;
      }

      id = R.id.tvOldPersonPhone;
      TextView tvOldPersonPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPersonPhone == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view.
      return new MsgChangeAdressLayoutBinding((LinearLayout) rootView, chatItemLayoutContent,
          imageLine, imageNew, imageOld, llTextSend, messageUserAvatar, postionName, tvNewAdress,
          tvNewPersonPhone, tvOldAdress, tvOldPersonPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
