/*
 * Runs a pickup-and-delivery errand screen: an AMap map that shows the device position, two
 * address rows filled from AddressListActivity, and a save button that passes both addresses to
 * ConfirmQuSongActivity. onCreateView creates the map view and configures it through initMap
 * before ButterKnife binds the other view fields, and the visibility and destroy callbacks pass
 * lifecycle calls on to the map. Each address row starts AddressListActivity with its own request
 * code, and onActivityResult stores the returned bean and fills the matching row. Nearby-worker
 * markers from getLegWorkers are kept in legworkMarkers, their count is shown in the location
 * marker's info window, and tapping one posts an order with that worker's id.
 */
package uyl.cn.kyduser.activity.paotui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.jinzhi.baidumap.PositionLogic;
import com.ralrarel.base.BaseLazyFragment;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.callbck.JsonCallbackNoBindContext;
import com.ralrarel.utils.ToastUtils;
import com.bririra.commondata.bean.AddressListResultBean;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.JumpUtils;
import com.bririra.commondata.utils.UserUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uyl.cn.kyduser.R;
import uyl.cn.kyduser.activity.address.AddressListActivity;
import uyl.cn.kyduser.activity.paotui.ConfirmQuSongActivity;
import uyl.cn.kyduser.bean.AroundCarListResultBean;
import uyl.cn.kyduser.bean.OrderSubmitBean;
import com.ralrarel.bean.ResponseBean;
import uyl.cn.kyduser.view.MapContainer;

/**
 * Serves as the map's info-window adapter, so every marker that calls showInfoWindow is drawn with
 * getInfoWindow.
 */
public class PickUpThingFragment extends BaseLazyFragment implements  AMap.InfoWindowAdapter{
    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static final PickUpThingFragment newInstance() {
        PickUpThingFragment fragment = new PickUpThingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Panel holding the tv_daili link; initView shows it in place of the scroll content.
     */
    @BindView(R.id.noservece)
    View noservece;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    /**
     * Not a ButterKnife field; onCreateView looks it up by id because initMap runs before binding.
     */
    TextureMapView mapView;

    @BindView(R.id.tv_pickup_adress_detail)
    TextView tvPickupAdressDetail;
    @BindView(R.id.tv_pickup_username)
    TextView tvPickupUsername;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.ll_pickup_address)
    LinearLayout llPickupAddress;
    @BindView(R.id.tv_delivery_address_detail)
    TextView tvDeliveryAddressDetail;
    @BindView(R.id.tv_delivery_username)
    TextView tvDeliveryUsername;
    @BindView(R.id.tv_delivery_userPhone)
    TextView tvDeliveryUserPhone;
    @BindView(R.id.ll_delivery_address)
    LinearLayout llDeliveryAddress;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.clTopContent)
    ConstraintLayout clTopContent;


    /**
     * Both address rows launch the same screen with the same tag, so only this code and the next
     * one tell onActivityResult which row the result fills.
     */
    private final int REQUEST_CHOOSE_ADDRESS_PICKUP = 300;
    private final int REQUEST_CHOOSE_ADDRESS_DELIVERY = 400;
    /**
     * Zoom used for the first camera position and for recentering from ivLocation.
     */
    private final float mapViewZoom = 18f;
    /**
     * Keyed by worker id, so if a response repeats an id only the last marker is tracked; its size
     * is the count shown in the location bubble.
     */
    HashMap<String,Marker> legworkMarkers = new HashMap<>();
    /**
     * Replaced on every location update so that only one position marker is on the map.
     */
    Marker locationMarker = null;

    /**
     * Both stay null until chosen; the save button refuses to continue while either is null.
     */
    private AddressListResultBean pickupAddress ;
    private AddressListResultBean receiveAddress ;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pick_up_things_layout;
    }

    @Override
    protected void initView() {
        // Starts in the no-service state: the panel is visible and the form and map scroll area
        // are hidden.
        noservece.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        noservece.findViewById(R.id.tv_daili).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.goAgent(getActivity());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                if (pickupAddress == null) {
                    ToastUtils.showToast("请选择取件地点");
                    return;
                }
                if (receiveAddress == null) {
                    ToastUtils.showToast("请选择送件地点");
                    return;
                }
                Intent intent = new Intent(getActivity(), ConfirmQuSongActivity.class);
                intent.putExtra("pickup", pickupAddress);
                intent.putExtra("receive", receiveAddress);
                startActivity(intent);
                break;
            case R.id.ivLocation:
                // Recenters on the coordinates held by PositionLogic, not on the map's own
                // location fix.
                cameraLookAtPosion(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()), mapViewZoom);
                break;
            case R.id.ll_pickup_address:
                startActivityForResult(new Intent(getActivity(), AddressListActivity.class).putExtra("tag",2), REQUEST_CHOOSE_ADDRESS_PICKUP);
                break;
            case R.id.ll_delivery_address:
                startActivityForResult(new Intent(getActivity(), AddressListActivity.class).putExtra("tag",2), REQUEST_CHOOSE_ADDRESS_DELIVERY);
                break;
        }
    }

    /**
     * Posts an errand order with type "4" and errand_type "2". The place is the current
     * PositionLogic location, the contact is the logged-in user's name and phone, and the chosen
     * worker goes in driver_id. The success callback leaves the response unused.
     */
    private void createOrder(String driver_id){
        UserInfoResultBean resultBean=UserUtils.getUserInfo(UserInfoResultBean.class);
        HashMap<String,String> requestParams=new HashMap<>();
        requestParams.put("type", "4");
        requestParams.put("province", PositionLogic.getInstance().getProvinceName());
        requestParams.put("city", PositionLogic.getInstance().getCityName());
        requestParams.put("area", PositionLogic.getInstance().getAreaName());
        requestParams.put("place_lat", PositionLogic.getInstance().getLat() + "");
        requestParams.put("place_lng", PositionLogic.getInstance().getLng() + "");
        requestParams.put("place_name", resultBean.getName());
        requestParams.put("place_phone", resultBean.getPhone());
        requestParams.put("errand_type", "2");
        requestParams.put("driver_id", driver_id);
        postData("legwork/insert_order_legwork", requestParams, new DialogCallback<ResponseBean<OrderSubmitBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(ResponseBean<OrderSubmitBean> response) {

            }
        });
    }

    private void initMap() {
        // Jumps without animation so the first frame already shows the stored position at zoom 18.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()), mapViewZoom));
        UiSettings settings = mapView.getMap().getUiSettings();
        settings.setMyLocationButtonEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The SDK reports a location about every 3000 ms, and each report triggers the change
        // listener below.
        myLocationStyle.interval(3000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(6);// 连续定位，视角不移动到地图中心点，定位点跟随设备移动
        // Hides the SDK's own position dot, so the custom locationMarker is the only position
        // marker drawn.
        myLocationStyle.showMyLocation(false);
        myLocationStyle.anchor(0.5f, 0);
        mapView.getMap().setMyLocationStyle(myLocationStyle);
        mapView.getMap().setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mapView.getMap().setInfoWindowAdapter(this);

        mapView.getMap().setOnMapLoadedListener(() -> {

        });
        // Each update removes the old marker and adds a new one at PositionLogic's coordinates
        // rather than at the reported location; zIndex 3 keeps it above the worker markers at 2.
        mapView.getMap().setOnMyLocationChangeListener(location -> {

            if (locationMarker != null) {
                locationMarker.remove();
                locationMarker = null;
            }
            locationMarker = mapView.getMap().addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.qs_ic_located)))
                    .position(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()))
                    .zIndex(3));
            // The bubble appears only when there are workers; for example, 4 tracked markers give
            // the snippet "附近有 <font color='#89B92A'>4</font> 位小哥".
            if (legworkMarkers != null && legworkMarkers.size() > 0) {
                locationMarker.setSnippet(String.format("附近有 <font color='#89B92A'>%s</font> 位小哥", legworkMarkers.size()));
                locationMarker.showInfoWindow();
            }

        });
        // Only markers carrying an AroundCarListResultBean, which drawMarkerList attaches, start
        // an order. Returning true consumes every click, so the SDK's default click handling does
        // not run.
        mapView.getMap().setOnMarkerClickListener(marker -> {
            if (marker.getObject() != null && marker.getObject() instanceof AroundCarListResultBean) {
                String id = ((AroundCarListResultBean) marker.getObject()).getId();
                createOrder(id);
            }
            return true;
        });

        //地图切换回调
        mapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

    }

    /**
     * Zooms out one level and then flies to the target. From zoom 18 the camera goes to 17 over
     * 500 ms, then to the target at zoom 18 over 1000 ms. If the first step is cancelled, the
     * second never runs.
     */
    private void cameraLookAtPosion(final LatLng postion, final float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo((mapView.getMap().getCameraPosition().zoom) - 1);
        mapView.getMap().animateCamera(cameraUpdate, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(postion, zoom);
                mapView.getMap().animateCamera(update, 1000, null);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Moves the camera straight to the target with no animation.
     */
    private void cameraFastLookAtPosion(final LatLng postion, final float zoom) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(postion, zoom);
        mapView.getMap().moveCamera(update);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mapView = rootView.findViewById(R.id.mapView);
        // The map view must receive onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        // Kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onUserVisible() {
        // The map is resumed and paused as the fragment becomes visible to the user, not on the
        // fragment's own onResume and onPause.
        mapView.onResume();
    }

    @Override
    public void onUserInvisible() {
        Log.e("BuyForMeSecond3Fragment", "----onUserInvisible");
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the map before the base fragment tears down.
        mapView.onDestroy();
        super.onDestroy();
        Log.e("BuyForMeSecond3Fragment", "----onDestroy");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map state so that mapView.onCreate can restore it on the next creation.
        mapView.onSaveInstanceState(outState);

    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used; the chosen bean is read from the "address" extra, and a
        // null bean leaves the row unchanged.
        if (resultCode == Activity.RESULT_OK){

            switch (requestCode) {
                case REQUEST_CHOOSE_ADDRESS_PICKUP:
                    AddressListResultBean addressBean = (AddressListResultBean) data.getSerializableExtra("address");
                    if (addressBean != null) setPickUpAddress(addressBean);
                    break;

                case REQUEST_CHOOSE_ADDRESS_DELIVERY:
                    AddressListResultBean addressBean2 = (AddressListResultBean) data.getSerializableExtra("address");
                    if (addressBean2 != null) setReceiveAddress(addressBean2);
                    break;
            }
        }

    }
    /**
     * Stores the bean and updates the row. The address line joins address and address_detail with
     * no separator, so "A" and "B" show as "AB". A null bean restores the placeholder and clears
     * the name and phone.
     */
    private void setPickUpAddress(AddressListResultBean address) {
        this.pickupAddress = address;
        if (address != null) {
            tvPickupAdressDetail.setText(address.getAddress() + address.getAddress_detail());
            tvPickupUsername.setText(address.getName());
            tvPickupPhone.setText(address.getPhone());
        } else {
            tvPickupAdressDetail.setText("请填写收货地址");
            tvPickupUsername.setText("");
            tvPickupPhone.setText("");
        }
    }

    /**
     * Works like setPickUpAddress for the delivery row; a null bean clears the stored address, so
     * the save button will ask for it again.
     */
    private void setReceiveAddress(AddressListResultBean address) {
        this.receiveAddress = address;
        if (address != null) {
            tvDeliveryAddressDetail.setText(address.getAddress() + address.getAddress_detail());
            tvDeliveryUsername.setText(address.getName());
            tvDeliveryUserPhone.setText(address.getPhone());
        } else {
            tvDeliveryAddressDetail.setText("请填写收货地址");
            tvDeliveryUsername.setText("");
            tvDeliveryUserPhone.setText("");
        }

    }
    //加载附近小哥
    private void loadLegWorkers(Long userid) throws Exception {
        getLegWorkers();
    }

    /**
     * Asks for workers around the PositionLogic coordinates with radius "1". Markers are redrawn
     * only when the response code is 100; any other response leaves the current markers in place.
     */
    private void getLegWorkers() {
        HashMap<String, String> param = new HashMap<>();
        param.put("lat", PositionLogic.getInstance().getLat() + "");
        param.put("lng", PositionLogic.getInstance().getLng() + "");
        param.put("radius", "1");
        postData("legwork/get_round_legwork_list", param, new JsonCallbackNoBindContext<ResponseBean<List<AroundCarListResultBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<AroundCarListResultBean>> response) {
                if (response.code == 100) {
                    drawMarkerList(response.data);
                }
            }
        });
    }

    private void drawMarkerList(List<AroundCarListResultBean> dataBeanList) {
        // Takes each old marker off the map and drops it through the iterator, so the map is
        // emptied without modifying it during the loop.
        for (Iterator<Map.Entry<String, Marker>> it = legworkMarkers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Marker> item = it.next();
            item.getValue().remove();
            it.remove();
        }
        legworkMarkers.clear();
        for (AroundCarListResultBean dataBean : dataBeanList) {
            // Inflates a fresh view for each worker, because fromView turns it into that marker's
            // icon.
            View view = getLayoutInflater().inflate(R.layout.marker_legwork_view, null, false);
            TextView textView = view.findViewById(R.id.tv_carmarker_text);

            // A bg_type of exactly "1" gives a green background; any other value, null included,
            // gives yellow.
            if (TextUtils.equals(dataBean.getBg_type(), "1")) {
                textView.setBackgroundResource(R.drawable.dm_bg_green);
            } else {
                textView.setBackgroundResource(R.drawable.dm_bg_yellow);
            }
            // Shows the order count in bold monospace; for example, order_num "2" gives
            // "正进行<b><tt>2</tt></b>个订单".
            textView.setText(Html.fromHtml(String.format("正进行<b><tt>%s</tt></b>个订单", dataBean.getOrder_num())));

            Marker makerOption = mapView.getMap().addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .zIndex(2)
            );
            // The anchor is the bottom centre, so the bottom of the icon sits on the worker's
            // coordinate. The lat and lng strings are parsed with Double.parseDouble, which throws
            // if they are not numbers.
            makerOption.setAnchor(0.5f, 1f);
            makerOption.setPosition(new LatLng(Double.parseDouble(dataBean.getLat()), Double.parseDouble(dataBean.getLng())));
            // Attaches the bean so the marker click listener can read the worker id.
            makerOption.setObject(dataBean);
            legworkMarkers.put(dataBean.getId(), makerOption);
        }

    }
    /**
     * A single bubble view that getInfoWindow reuses for every marker.
     */
    View infoWindow = null;

    @Override
    public View getInfoWindow(Marker marker) {

        View view = null;
        // Inflated on first use only. Its text changes only when the marker's snippet is
        // non-empty, so a marker without a snippet shows whatever text was set last.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(getContext()).inflate(R.layout.info_window_qusong, null);
        }
        view = infoWindow;
        String content = marker.getSnippet();
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (!TextUtils.isEmpty(content)) tvContent.setText(Html.fromHtml(content));
        return view;
    }
    @Override
    public View getInfoContents(Marker marker) {
        // Because getInfoWindow always returns a view, this content hook supplies nothing.
        return null;
    }
    @Override
    public void onFirstUserVisible() {

    }


}
