/*
 * Connects a DaiMaiDetailDialog to its inflated layout: each view is looked up by id and type and
 * stored in the dialog's fields, and taps on the close icon go to the dialog's onClick. The
 * required lookups throw at bind time if an id is missing or the view has the wrong type, so a
 * layout mismatch shows up before any field is used. unbind reverses the work once: it nulls every
 * field and detaches the listener, and a second call throws.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;

public class DaiMaiDetailDialog_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the dialog's fields; unbind nulls it, which is also how a
   * repeated unbind is detected.
   */
  private DaiMaiDetailDialog target;

  /**
   * Holds the close icon view so unbind can remove the click listener attached in the constructor.
   */
  private View view2131362390;

  public DaiMaiDetailDialog_ViewBinding(DaiMaiDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tvBuyAddress, "field 'tvBuyAddress'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tvReceiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tvReceivePhone, "field 'tvReceivePhone'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'rvImages'", RecyclerView.class);
    target.tvLegworkPrice = Utils.findRequiredViewAsType(source, R.id.tvLegworkPrice, "field 'tvLegworkPrice'", TextView.class);
    target.tvLegworkPriceBonus = Utils.findRequiredViewAsType(source, R.id.tvLegworkPriceBonus, "field 'tvLegworkPriceBonus'", TextView.class);
    target.tvLegworkPriceValue = Utils.findRequiredViewAsType(source, R.id.tvLegworkPriceValue, "field 'tvLegworkPriceValue'", TextView.class);
    target.tvBudgetPrice = Utils.findRequiredViewAsType(source, R.id.tvBudgetPrice, "field 'tvBudgetPrice'", TextView.class);
    target.tvBudgetPriceValue = Utils.findRequiredViewAsType(source, R.id.tvBudgetPriceValue, "field 'tvBudgetPriceValue'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsPriceValue = Utils.findRequiredViewAsType(source, R.id.tvGoodsPriceValue, "field 'tvGoodsPriceValue'", TextView.class);
    target.llGoodPrice = Utils.findRequiredViewAsType(source, R.id.llGoodPrice, "field 'llGoodPrice'", LinearLayout.class);
    target.linHomeHb = Utils.findRequiredViewAsType(source, R.id.linHomeHb, "field 'linHomeHb'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // The close icon is fetched a second time as a plain View just to attach the click handler;
    // its id was already bound to ivClose on the line above.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view2131362390 = view;
    // A debounced listener, so a quick double tap on the close icon is not forwarded to onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DaiMaiDetailDialog target = this.target;
    // A second unbind reaches this throw, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyAddress = null;
    target.tvReceiveAddress = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvContent = null;
    target.rvImages = null;
    target.tvLegworkPrice = null;
    target.tvLegworkPriceBonus = null;
    target.tvLegworkPriceValue = null;
    target.tvBudgetPrice = null;
    target.tvBudgetPriceValue = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceValue = null;
    target.llGoodPrice = null;
    target.linHomeHb = null;
    target.ivClose = null;

    // The anonymous listener captures the dialog, so detaching it stops the close icon from
    // keeping the dialog reachable after unbind.
    view2131362390.setOnClickListener(null);
    view2131362390 = null;
  }
}
