/*
 * Connects ConfirmDaiMaiActivity to its layout by looking up each required view by id and writing
 * it into the matching activity field, including a RecyclerView, a NestedScrollView and a
 * MapContainer. Eleven views get click listeners that all forward to the activity's one onClick
 * method with the clicked view. Two of these, llBuy and llReceive, are only clickable and have no
 * field. The clickable views are kept in this object so unbind can detach them. unbind clears the
 * fields and listeners and throws if called twice.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.view.MapContainer;

public class ConfirmDaiMaiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to reject a second call.
   */
  private ConfirmDaiMaiActivity target;

  /**
   * There is one field per view given a click listener, eleven in all, so each listener can be
   * removed in unbind without going through the activity's fields.
   */
  private View viewTvFinish;

  private View viewIvEdit;

  private View viewTvAgreement;

  private View viewVMask;

  private View viewTvPriceRule;

  private View viewIvClose;

  private View viewLlPopup;

  private View viewLlDetail;

  private View viewTvSubmit;

  private View viewLlBuy;

  private View viewLlReceive;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first or the
   * required lookups throw.
   */
  public ConfirmDaiMaiActivity_ViewBinding(ConfirmDaiMaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDaiMaiActivity_ViewBinding(final ConfirmDaiMaiActivity target, View source) {
    this.target = target;

    // Holds the current clickable view while it is cast into its field, kept for unbind and given
    // a listener.
    View view;
    // Every lookup is required: a missing id or a view of another class throws, and the quoted
    // text names the field or method in the message.
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerView_images, "field 'recyclerViewImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    // The debouncing listener drops rapid repeat taps; since it captures target, the view keeps
    // the activity reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tvPriceDesc, "field 'tvPriceDesc'", TextView.class);
    target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tvBuyAddress, "field 'tvBuyAddress'", TextView.class);
    target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tvBuyTips, "field 'tvBuyTips'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tvReceiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tvReceivePhone, "field 'tvReceivePhone'", TextView.class);
    // These two ids come from com.bririra.market.R rather than this app's R, so the layout must
    // contain views carrying those ids.
    target.cbAgreement = Utils.findRequiredViewAsType(source, com.bririra.market.R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    // tvAgreement is both stored and clickable, so it is found untyped first and the same view is
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, com.bririra.market.R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, com.bririra.market.R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vMask is stored as a plain View, so no cast is done and any view class carrying this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.vMask, "field 'vMask' and method 'onClick'");
    target.vMask = view;
    viewVMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPriceRule, "field 'tvPriceRule' and method 'onClick'");
    target.tvPriceRule = Utils.castView(view, R.id.tvPriceRule, "field 'tvPriceRule'", TextView.class);
    viewTvPriceRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Price rows are bound as a TextView and a LinearLayout each; both ids are required, so
    // removing either from the layout makes binding throw.
    target.tvPriceBase = Utils.findRequiredViewAsType(source, R.id.tvPriceBase, "field 'tvPriceBase'", TextView.class);
    target.llPriceBase = Utils.findRequiredViewAsType(source, R.id.llPriceBase, "field 'llPriceBase'", LinearLayout.class);
    target.tvPriceTime = Utils.findRequiredViewAsType(source, R.id.tvPriceTime, "field 'tvPriceTime'", TextView.class);
    target.llPriceTime = Utils.findRequiredViewAsType(source, R.id.llPriceTime, "field 'llPriceTime'", LinearLayout.class);
    target.tvPriceWeather = Utils.findRequiredViewAsType(source, R.id.tvPriceWeather, "field 'tvPriceWeather'", TextView.class);
    target.llPriceWeather = Utils.findRequiredViewAsType(source, R.id.llPriceWeather, "field 'llPriceWeather'", LinearLayout.class);
    target.tvPriceDistance = Utils.findRequiredViewAsType(source, R.id.tvPriceDistance, "field 'tvPriceDistance'", TextView.class);
    target.llPriceDistance = Utils.findRequiredViewAsType(source, R.id.llPriceDistance, "field 'llPriceDistance'", LinearLayout.class);
    target.tvPriceWallet = Utils.findRequiredViewAsType(source, R.id.tvPriceWallet, "field 'tvPriceWallet'", TextView.class);
    target.llPriceWallet = Utils.findRequiredViewAsType(source, R.id.llPriceWallet, "field 'llPriceWallet'", LinearLayout.class);
    target.llDispatchFee = Utils.findRequiredViewAsType(source, R.id.llDispatchFee, "field 'llDispatchFee'", LinearLayout.class);
    target.tvDispatchFee = Utils.findRequiredViewAsType(source, R.id.tvDispatchFee, "field 'tvDispatchFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPopup, "field 'llPopup' and method 'onClick'");
    target.llPopup = Utils.castView(view, R.id.llPopup, "field 'llPopup'", LinearLayout.class);
    viewLlPopup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvPrice and ivDetail are display-only; between them, only llDetail gets a listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDetail, "field 'llDetail' and method 'onClick'");
    target.llDetail = Utils.castView(view, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    // tvSubmit, like every other clickable view here, calls the same onClick, so the activity must
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ in case (scrollView versus scrollview); the layout must
    // carry the id as written here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    // Only a listener is attached here; with no field, the reference lives solely in viewLlBuy,
    // and the message names just the method.
    view = Utils.findRequiredView(source, R.id.llBuy, "method 'onClick'");
    viewLlBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like llBuy, this view is click-only and tracked for unbind through viewLlReceive.
    view = Utils.findRequiredView(source, R.id.llReceive, "method 'onClick'");
    viewLlReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second call throw rather than proceed on
    // already-cleared state.
    ConfirmDaiMaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released even if the activity
    // object is still held elsewhere.
    target.recyclerViewImages = null;
    target.tvFinish = null;
    target.ivEdit = null;
    target.etContent = null;
    target.etPrice = null;
    target.tvPriceDesc = null;
    target.tvBuyAddress = null;
    target.tvBuyTips = null;
    target.tvReceiveAddress = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.vMask = null;
    target.tvPriceRule = null;
    target.ivClose = null;
    target.tvPriceBase = null;
    target.llPriceBase = null;
    target.tvPriceTime = null;
    target.llPriceTime = null;
    target.tvPriceWeather = null;
    target.llPriceWeather = null;
    target.tvPriceDistance = null;
    target.llPriceDistance = null;
    target.tvPriceWallet = null;
    target.llPriceWallet = null;
    target.llDispatchFee = null;
    target.tvDispatchFee = null;
    target.llPopup = null;
    target.tvPrice = null;
    target.llDetail = null;
    target.ivDetail = null;
    target.tvSubmit = null;
    target.scrollView = null;
    target.mapContainer = null;

    // Detaches listeners that each capture the activity, including those on llBuy and llReceive,
    // whose only references here are these fields.
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewVMask.setOnClickListener(null);
    viewVMask = null;
    viewTvPriceRule.setOnClickListener(null);
    viewTvPriceRule = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlPopup.setOnClickListener(null);
    viewLlPopup = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlBuy.setOnClickListener(null);
    viewLlBuy = null;
    viewLlReceive.setOnClickListener(null);
    viewLlReceive = null;
  }
}
