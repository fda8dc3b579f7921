/*
 * Connects a QuSongDetailDialog to its layout: fifteen views are looked up by id and type into the
 * dialog's fields, and close-icon taps are sent to its onClick. ButterKnife.bind in the dialog
 * creates this object and keeps it as the Unbinder that onDestroyView calls. A missing or wrongly
 * typed view throws during the constructor. unbind nulls the fields and detaches the listener, and
 * calling it again throws.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class QuSongDetailDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks this binding as used.
   */
  private QuSongDetailDialog target;

  /**
   * The close icon view, kept so unbind can remove its listener.
   */
  private View view2131362390;

  public QuSongDetailDialog_ViewBinding(QuSongDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tvPickupAddress, "field 'tvPickupAddress'", TextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tvPickupName, "field 'tvPickupName'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tvPickupPhone, "field 'tvPickupPhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tvReceiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tvReceivePhone, "field 'tvReceivePhone'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tvGoodsInfo, "field 'tvGoodsInfo'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvLegworkPrice = Utils.findRequiredViewAsType(source, R.id.tvLegworkPrice, "field 'tvLegworkPrice'", TextView.class);
    target.tvLegworkPriceBonus = Utils.findRequiredViewAsType(source, R.id.tvLegworkPriceBonus, "field 'tvLegworkPriceBonus'", TextView.class);
    target.tvLegworkPriceValue = Utils.findRequiredViewAsType(source, R.id.tvLegworkPriceValue, "field 'tvLegworkPriceValue'", TextView.class);
    target.tvExtraPrice = Utils.findRequiredViewAsType(source, R.id.tvExtraPrice, "field 'tvExtraPrice'", TextView.class);
    target.tvExtraPriceValue = Utils.findRequiredViewAsType(source, R.id.tvExtraPriceValue, "field 'tvExtraPriceValue'", TextView.class);
    target.llExtraPrice = Utils.findRequiredViewAsType(source, R.id.llExtraPrice, "field 'llExtraPrice'", LinearLayout.class);
    // The close icon has no field in this dialog; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view2131362390 = view;
    // Debounced, so rapid repeat taps on the close icon do not call dismiss several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuSongDetailDialog target = this.target;
    // Reached when unbind is called a second time, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPickupAddress = null;
    target.tvPickupName = null;
    target.tvPickupPhone = null;
    target.tvReceiveAddress = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvGoodsInfo = null;
    target.llContent = null;
    target.tvContent = null;
    target.tvLegworkPrice = null;
    target.tvLegworkPriceBonus = null;
    target.tvLegworkPriceValue = null;
    target.tvExtraPrice = null;
    target.tvExtraPriceValue = null;
    target.llExtraPrice = null;

    // Detaching the listener drops its reference to the dialog, so the view no longer keeps the
    // dialog reachable.
    view2131362390.setOnClickListener(null);
    view2131362390 = null;
  }
}
