/*
 * Holds typed references to the views of the dialog_daimai_detail layout, so callers do not repeat
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up sixteen child views by id in a fixed order and only then calls the private constructor.
 * getRoot hands the root back to the caller. An instance never changes once built, and a missing
 * child id ends construction with a NullPointerException that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;

public final class DialogDaimaiDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linHomeHb;

  @NonNull
  public final LinearLayout llGoodPrice;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final TextView tvBudgetPrice;

  @NonNull
  public final TextView tvBudgetPriceValue;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceValue;

  @NonNull
  public final TextView tvLegworkPrice;

  @NonNull
  public final TextView tvLegworkPriceBonus;

  @NonNull
  public final TextView tvLegworkPriceValue;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private DialogDaimaiDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linHomeHb, @NonNull LinearLayout llGoodPrice,
      @NonNull RecyclerView recyclerViewImages, @NonNull TextView tvBudgetPrice,
      @NonNull TextView tvBudgetPriceValue, @NonNull TextView tvBuyAddress,
      @NonNull TextView tvContent, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPriceValue, @NonNull TextView tvLegworkPrice,
      @NonNull TextView tvLegworkPriceBonus, @NonNull TextView tvLegworkPriceValue,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvReceiveName,
      @NonNull TextView tvReceivePhone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linHomeHb = linHomeHb;
    this.llGoodPrice = llGoodPrice;
    this.recyclerViewImages = recyclerViewImages;
    this.tvBudgetPrice = tvBudgetPrice;
    this.tvBudgetPriceValue = tvBudgetPriceValue;
    this.tvBuyAddress = tvBuyAddress;
    this.tvContent = tvContent;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceValue = tvGoodsPriceValue;
    this.tvLegworkPrice = tvLegworkPrice;
    this.tvLegworkPriceBonus = tvLegworkPriceBonus;
    this.tvLegworkPriceValue = tvLegworkPriceValue;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container;
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogDaimaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static DialogDaimaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies LayoutParams. Attaching by hand afterwards means bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_daimai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children hold the required ids, including a root inflated elsewhere.
   * The root itself must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogDaimaiDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // if tvContent is absent, the first seven lookups succeed, id is R.id.tvContent, and the later
    // lookups never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linHomeHb;
      LinearLayout linHomeHb = ViewBindings.findChildViewById(rootView, id);
      if (linHomeHb == null) {
        break missingId;
      }

      id = R.id.llGoodPrice;
      LinearLayout llGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (llGoodPrice == null) {
        break missingId;
      }

      // The resource id recyclerView_images maps to the field recyclerViewImages, so search the
      // layout for the underscored name when renaming either one.
      id = R.id.recyclerView_images;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.tvBudgetPrice;
      TextView tvBudgetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetPrice == null) {
        break missingId;
      }

      id = R.id.tvBudgetPriceValue;
      TextView tvBudgetPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetPriceValue == null) {
        break missingId;
      }

      id = R.id.tvBuyAddress;
      TextView tvBuyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPriceValue;
      TextView tvGoodsPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceValue == null) {
        break missingId;
      }

      id = R.id.tvLegworkPrice;
      TextView tvLegworkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLegworkPrice == null) {
        break missingId;
      }

      id = R.id.tvLegworkPriceBonus;
      TextView tvLegworkPriceBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvLegworkPriceBonus == null) {
        break missingId;
      }

      id = R.id.tvLegworkPriceValue;
      TextView tvLegworkPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLegworkPriceValue == null) {
        break missingId;
      }

      id = R.id.tvReceiveAddress;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiveName;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tvReceivePhone;
      TextView tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root cast runs last, after
      // every id check.
      return new DialogDaimaiDetailBinding((LinearLayout) rootView, ivClose, linHomeHb, llGoodPrice,
          recyclerViewImages, tvBudgetPrice, tvBudgetPriceValue, tvBuyAddress, tvContent,
          tvGoodsPrice, tvGoodsPriceValue, tvLegworkPrice, tvLegworkPriceBonus,
          tvLegworkPriceValue, tvReceiveAddress, tvReceiveName, tvReceivePhone);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
