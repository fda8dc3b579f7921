/*
 * Connects a ConfirmQuSongActivity's view fields and click handling to the views found under one
 * root view, and later releases them. The constructor looks up each required id, casts the view to
 * the field's declared type and stores it on the target. For the twelve clickable views it also
 * keeps its own reference and installs a debouncing listener that forwards every click to the
 * single target.onClick. unbind() reverses this: it marks the binding as cleared, nulls every
 * bound field and detaches those twelve listeners. A binding must be created after the activity's
 * layout is in place, and unbind() may run only once.
 */
package uyl.cn.kyduser.activity.paotui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.view.MapContainer;

/**
 * Implements the Unbinder contract, so the activity can hold an instance and call unbind() when
 * its views should be released.
 */
public class ConfirmQuSongActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind(); a null value is how a second unbind() call
   * is detected.
   */
  private ConfirmQuSongActivity target;

  /**
   * This and the other view* fields keep the views that received click listeners, so unbind() can
   * remove those listeners after the target's own fields have been nulled.
   */
  private View viewIvLocation;

  private View viewLlPickupAddress;

  private View viewLlDeliveryAddress;

  private View viewLlItemInformation;

  private View viewLlRemark;

  private View viewTvAgreement;

  private View viewVMask;

  private View viewTvPriceRule;

  private View viewIvClose;

  private View viewLlPopup;

  private View viewLlDetail;

  private View viewTvSubmit;

  public ConfirmQuSongActivity_ViewBinding(ConfirmQuSongActivity target) {
    // Uses the window's decor view as the search root so every id in the activity's layout can be
    // found; if called before the content view is set, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmQuSongActivity_ViewBinding(final ConfirmQuSongActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is the description that Utils puts in the exception it throws when the id
    // is missing or the view is not of the requested class; it is not a value that gets displayed.
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.leftBar = Utils.findRequiredViewAsType(source, R.id.left_bar, "field 'leftBar'", LinearLayout.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.centerBar = Utils.findRequiredViewAsType(source, R.id.center_bar, "field 'centerBar'", LinearLayout.class);
    // The right-hand title bar ids come from com.bririra.act.R rather than this module's R. The layout
    // must still include the views that declare them.
    target.rightText = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.right_text, "field 'rightText'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightBar = Utils.findRequiredViewAsType(source, com.bririra.act.R.id.right_bar, "field 'rightBar'", LinearLayout.class);
    // Clickable views take two steps: the uncast View is needed for the listener and the
    // viewIvLocation reference, while castView checks the type for the typed field.
    view = Utils.findRequiredView(source, R.id.ivLocation, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    viewIvLocation = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on this view reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener below forwards to this same method, so target.onClick must tell the
        // sources apart, for example by v.getId(); adding a clickable view means handling its id
        // there.
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.tvPickupAdressDetail = Utils.findRequiredViewAsType(source, R.id.tv_pickup_adress_detail, "field 'tvPickupAdressDetail'", TextView.class);
    target.tvPickupUsername = Utils.findRequiredViewAsType(source, R.id.tv_pickup_username, "field 'tvPickupUsername'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    // The pickup, delivery, item-information and remark rows are whole LinearLayouts made
    // clickable, so a tap anywhere in a row reaches onClick, not just its text.
    view = Utils.findRequiredView(source, R.id.ll_pickup_address, "field 'llPickupAddress' and method 'onClick'");
    target.llPickupAddress = Utils.castView(view, R.id.ll_pickup_address, "field 'llPickupAddress'", LinearLayout.class);
    viewLlPickupAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDeliveryUsername = Utils.findRequiredViewAsType(source, R.id.tv_delivery_username, "field 'tvDeliveryUsername'", TextView.class);
    target.tvDeliveryUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_userPhone, "field 'tvDeliveryUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery_address, "field 'llDeliveryAddress' and method 'onClick'");
    target.llDeliveryAddress = Utils.castView(view, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    viewLlDeliveryAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_information, "field 'llItemInformation' and method 'onClick'");
    target.llItemInformation = Utils.castView(view, R.id.ll_item_information, "field 'llItemInformation'", LinearLayout.class);
    viewLlItemInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onClick'");
    target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox is bound as a plain field with no listener; its checked state is only read by
    // the activity, not reported through onClick.
    target.cbAgreement = Utils.findRequiredViewAsType(source, com.bririra.market.R.id.cbAgreement, "field 'cbAgreement'", CheckBox.class);
    // The agreement views come from com.bririra.market.R, so their ids belong to that module's
    // resources.
    view = Utils.findRequiredView(source, com.bririra.market.R.id.tvAgreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, com.bririra.market.R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vMask is assigned without castView because its field is typed as a plain View, so no type
    // check is needed.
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
    // The price breakdown binds each amount TextView together with its enclosing LinearLayout row;
    // the row reference lets the activity hide a whole fee line rather than just blank its text.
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
    // llPopup, ivClose and vMask are all clickable and all route to onClick, so the price-detail
    // popup can be reached or dismissed from several views.
    view = Utils.findRequiredView(source, R.id.llPopup, "field 'llPopup' and method 'onClick'");
    target.llPopup = Utils.castView(view, R.id.llPopup, "field 'llPopup'", LinearLayout.class);
    viewLlPopup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDetail, "field 'llDetail' and method 'onClick'");
    target.llDetail = Utils.castView(view, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last bindings are plain required lookups; their position after the click bindings does
    // not matter, but a missing id here still aborts the constructor with fields bound earlier
    // already set.
    target.tvDeliveryAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_detail, "field 'tvDeliveryAddressDetail'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'tvTotalDistance'", TextView.class);
    target.llPriceWeight = Utils.findRequiredViewAsType(source, R.id.llPriceWeight, "field 'llPriceWeight'", LinearLayout.class);
    target.tvPriceWeight = Utils.findRequiredViewAsType(source, R.id.tvPriceWeight, "field 'tvPriceWeight'", TextView.class);
    target.llDispatchFee = Utils.findRequiredViewAsType(source, R.id.llDispatchFee, "field 'llDispatchFee'", LinearLayout.class);
    target.tvDispatchFee = Utils.findRequiredViewAsType(source, R.id.tvDispatchFee, "field 'tvDispatchFee'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the target can be nulled before its fields are cleared
    // and a repeated call fails on the check below.
    ConfirmQuSongActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing, which exposes
    // double-release paths in the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to its views; any code in the
    // activity that touches these fields after unbind() gets a NullPointerException.
    target.leftImg = null;
    target.leftBar = null;
    target.centerText = null;
    target.centerBar = null;
    target.rightText = null;
    target.rightImg = null;
    target.rightBar = null;
    target.ivLocation = null;
    target.scrollView = null;
    target.mapContainer = null;
    target.tvPickupAdressDetail = null;
    target.tvPickupUsername = null;
    target.tvPickupPhone = null;
    target.llPickupAddress = null;
    target.tvDeliveryUsername = null;
    target.tvDeliveryUserPhone = null;
    target.llDeliveryAddress = null;
    target.llItemInformation = null;
    target.llRemark = null;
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
    target.llPopup = null;
    target.tvPrice = null;
    target.ivDetail = null;
    target.llDetail = null;
    target.tvSubmit = null;
    target.tvDeliveryAddressDetail = null;
    target.tvGoodsInfo = null;
    target.tvRemark = null;
    target.tvTotalDistance = null;
    target.llPriceWeight = null;
    target.tvPriceWeight = null;
    target.llDispatchFee = null;
    target.tvDispatchFee = null;

    // The anonymous listeners capture target and this binding, so removing them from the views
    // stops a view that lives on from keeping the activity reachable.
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
    viewLlPickupAddress.setOnClickListener(null);
    viewLlPickupAddress = null;
    viewLlDeliveryAddress.setOnClickListener(null);
    viewLlDeliveryAddress = null;
    viewLlItemInformation.setOnClickListener(null);
    viewLlItemInformation = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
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
  }
}
