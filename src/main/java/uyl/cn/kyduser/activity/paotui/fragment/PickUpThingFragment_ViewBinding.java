/*
 * Connects PickUpThingFragment's @BindView fields to views: the constructor looks up each id
 * inside the source view and assigns the matching field, and unbind sets the same fields back to
 * null. mapView is not bound here.
 */
package uyl.cn.kyduser.activity.paotui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.view.MapContainer;

/**
 * Instances come from ButterKnife.bind and are held in the fragment's unbinder field.
 */
public class PickUpThingFragment_ViewBinding implements Unbinder {
  private PickUpThingFragment target;

  public PickUpThingFragment_ViewBinding(PickUpThingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.tvPickupAdressDetail = Utils.findRequiredViewAsType(source, R.id.tv_pickup_adress_detail, "field 'tvPickupAdressDetail'", TextView.class);
    target.tvPickupUsername = Utils.findRequiredViewAsType(source, R.id.tv_pickup_username, "field 'tvPickupUsername'", TextView.class);
    target.tvPickupPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvPickupPhone'", TextView.class);
    target.llPickupAddress = Utils.findRequiredViewAsType(source, R.id.ll_pickup_address, "field 'llPickupAddress'", LinearLayout.class);
    target.tvDeliveryAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_detail, "field 'tvDeliveryAddressDetail'", TextView.class);
    target.tvDeliveryUsername = Utils.findRequiredViewAsType(source, R.id.tv_delivery_username, "field 'tvDeliveryUsername'", TextView.class);
    target.tvDeliveryUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_userPhone, "field 'tvDeliveryUserPhone'", TextView.class);
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.clTopContent = Utils.findRequiredViewAsType(source, R.id.clTopContent, "field 'clTopContent'", ConstraintLayout.class);
    // Bound as a plain View, so there is no type check or cast.
    target.noservece = Utils.findRequiredView(source, R.id.noservece, "field 'noservece'");
  }

  @Override
  public void unbind() {
    PickUpThingFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields after onDestroyView keeps the fragment from holding the destroyed views.
    target.scrollView = null;
    target.mapContainer = null;
    target.ivLocation = null;
    target.tvPickupAdressDetail = null;
    target.tvPickupUsername = null;
    target.tvPickupPhone = null;
    target.llPickupAddress = null;
    target.tvDeliveryAddressDetail = null;
    target.tvDeliveryUsername = null;
    target.tvDeliveryUserPhone = null;
    target.llDeliveryAddress = null;
    target.btnSave = null;
    target.clTopContent = null;
    target.noservece = null;
  }
}
