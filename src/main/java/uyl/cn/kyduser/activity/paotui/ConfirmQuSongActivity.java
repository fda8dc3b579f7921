/*
 * Runs the confirmation screen for a pick-up-and-deliver errand order. It gathers the pickup and
 * delivery addresses, the goods type and weight and a remark, shows both points on an AMap map,
 * prices the trip and takes payment. It handles a new order built from intent extras, or an
 * existing order passed as orderData whose stored addresses fill any end the user has not
 * replaced. Address changes flow through setPickUpAddress/setReceiveAddress into
 * pickupPos/deliveryPos, then a ride-route search that sets mDistance, then a price request whose
 * reply fills the fee rows. Submitting stores the server reply in submitOrderInfo, whose order id
 * is reused by later submits, payment, cancellation and the back-press prompt.
 */
package uyl.cn.kyduser.activity.paotui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.event.SingleTalkNewMessageEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaria.hjcdriver.bean.CancelOrderBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.jinzhi.baidumap.PositionLogic;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.callbck.JsonCallbackNoBindContext;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.dialog.IAlertDialog;
import com.ralrarel.utils.CenterAlertUtil;
import com.ralrarel.utils.StatusBarUtil2;
import com.ralrarel.utils.ToastUtils;
import com.ralrarel.view.LoadingDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bririra.commondata.bean.AddressListResultBean;
import com.bririra.commondata.bean.UserInfoResultBean;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.market.R;
import com.bririra.order.bean.OrderDetails;
import com.bririra.order.utils.OrderUtils;
import com.bririra.pay_module.entity.PayEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uyl.cn.kyduser.App;
import uyl.cn.kyduser.Interface.IAction;
import uyl.cn.kyduser.activity.address.AddressListActivity;
import uyl.cn.kyduser.bean.AroundCarListResultBean;
import uyl.cn.kyduser.bean.LegworkConfigBean;
import uyl.cn.kyduser.bean.LegworkUpdateOrderBean;
import uyl.cn.kyduser.bean.PayResult;
import uyl.cn.kyduser.bean.WXPayBean;
import com.ralrarel.bean.ResponseBean;
import uyl.cn.kyduser.utils.LogUtil;
import uyl.cn.kyduser.view.MapContainer;

/**
 * Listens for AMap ride-route results to get the trip distance and supplies the bubble view for
 * the location marker. Views are bound by ButterKnife, except the map view, which initView looks
 * up by hand.
 */
@Route(path = "/app/ConfirmQuSongActivity")
public class ConfirmQuSongActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, AMap.InfoWindowAdapter {

    @BindView(R.id.center_bar)
    LinearLayout centerBar;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.left_bar)
    LinearLayout leftBar;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.right_bar)
    LinearLayout rightBar;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.llPopup)
    LinearLayout llPopup;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tv_pickup_adress_detail)
    TextView tvPickupAdressDetail;
    @BindView(R.id.ll_pickup_address)
    LinearLayout llPickupAddress;
    @BindView(R.id.tv_pickup_username)
    TextView tvPickupUsername;
    @BindView(R.id.tv_pickup_phone)
    TextView tvPickupPhone;
    @BindView(R.id.tv_delivery_address_detail)
    TextView tvDeliveryAddressDetail;
    @BindView(R.id.ll_delivery_address)
    LinearLayout llDeliveryAddress;
    @BindView(R.id.tv_delivery_username)
    TextView tvDeliveryUsername;
    @BindView(R.id.tv_delivery_userPhone)
    TextView tvDeliveryUserPhone;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.ll_item_information)
    LinearLayout llItemInformation;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_total_distance)
    TextView tvTotalDistance;
    @BindView(R.id.tvPriceBase)
    TextView tvPriceBase;
    @BindView(R.id.llPriceBase)
    LinearLayout llPriceBase;
    @BindView(R.id.tvPriceTime)
    TextView tvPriceTime;
    @BindView(R.id.llPriceTime)
    LinearLayout llPriceTime;
    @BindView(R.id.tvPriceWeather)
    TextView tvPriceWeather;
    @BindView(R.id.llPriceWeather)
    LinearLayout llPriceWeather;
    @BindView(R.id.tvPriceDistance)
    TextView tvPriceDistance;
    @BindView(R.id.llPriceDistance)
    LinearLayout llPriceDistance;
    @BindView(R.id.tvPriceWallet)
    TextView tvPriceWallet;
    @BindView(R.id.llPriceWallet)
    LinearLayout llPriceWallet;
    @BindView(R.id.tvPriceRule)
    TextView tvPriceRule;
    @BindView(R.id.vMask)
    View vMask;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvPriceWeight)
    TextView tvPriceWeight;
    @BindView(R.id.llPriceWeight)
    LinearLayout llPriceWeight;
    @BindView(R.id.tvDispatchFee)
    TextView tvDispatchFee;
    @BindView(R.id.llDispatchFee)
    LinearLayout llDispatchFee;

    /**
     * Read once in initView; its aid is appended to the two web pages opened from onClick.
     */
    private UserInfoResultBean userInfo;

    /**
     * Non-null only when an existing order is being completed; its stored addresses are used
     * wherever pickupAddress or receiveAddress is still null.
     */
    private OrderDetails orderData = null;

    /**
     * Its lifecycle is forwarded by hand from onResume, onPause, onDestroy and
     * onSaveInstanceState.
     */
    TextureMapView mapView;
    /**
     * Zoom level used whenever the camera centres on a single point.
     */
    private final float mapViewZoom = 18.0f;

    /**
     * Handle of the nearby-courier poll; drawAdressInfo disposes it as soon as either order point
     * is known, so couriers are only polled while no address is set.
     */
    private Disposable disposableLegworks;
    /**
     * Exists only while neither point is known; its snippet carries the nearby-courier count shown
     * through getInfoWindow.
     */
    Marker locationMarker = null;
    /**
     * Courier markers keyed by courier id, so each redraw can remove the previous set before
     * drawing the new list.
     */
    HashMap<String, Marker> legworkMarkers = new HashMap<>();
    private List<AroundCarListResultBean> legworkerList;

    /**
     * Addresses picked in this session; wherever they are set they take precedence over the
     * addresses stored in orderData.
     */
    private AddressListResultBean pickupAddress;
    private AddressListResultBean receiveAddress;
    private LatLng pickupPos = null;//取件点的坐标
    private LatLng deliveryPos = null;//送件点的坐标
    /**
     * -1 means no route distance is known yet, and the "distance" parameter is then left out of
     * every request.
     */
    private float mDistance = -1;//两个标记点之间的距离
    private Marker marker_pickup = null;
    private Marker marker_delivery = null;
    private Polyline polyline = null;

    /**
     * Both codes open the same address list; only the request code tells onActivityResult which
     * end was chosen.
     */
    private final int REQUEST_CHOOSE_ADDRESS_PICKUP = 300;
    private final int REQUEST_CHOOSE_ADDRESS_DELIVERY = 400;

    private boolean showDetail = false;

    private RouteSearch mRouteSearch = null;
    private String mGoodsTypeId = null;
    private String mGoodsTypeName = null;
    /**
     * 0 means no weight chosen yet; submitOrderData rejects any value at or below zero.
     */
    private int mWeightSelect = 0;

    private boolean isPayment = false;

    /**
     * Set when the user chooses to carry on after a courier-side cancellation. While set, submits
     * carry no order_id and back presses finish without a prompt; a submit answered with code 100
     * clears it.
     */
    private boolean isCancelled = false;

    /**
     * Cached price configuration; getLegworkConfig reuses it instead of asking the server again.
     */
    private LegworkConfigBean legworkConfigBean;
    /**
     * Latest reply to a submit; its order id is sent with later submits, payment, cancellation and
     * the give-up dialog.
     */
    private LegworkUpdateOrderBean submitOrderInfo;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Only one pay dialog is kept; openPayDialog dismisses the previous one before building a new
     * one.
     */
    private AlertDialog payDialog = null;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every branch turns the result into a PayEvent tagged with the string that
            // handleEvent filters on, so the screen reacts to all payment outcomes in one place.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功

                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Log.e("bangzhu", "支付成功 = " + payResult);
                    EventBus.getDefault().post(new PayEvent("跑腿确认订单", true, "支付成功"));
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 用户中途取消支付操作，相当于点击返回键
                    EventBus.getDefault().post(new PayEvent("跑腿确认订单", false, "支付取消"));
                } else {
                    Log.e("bangzhu", "支付失败 = " + payResult);
                    EventBus.getDefault().post(new PayEvent("跑腿确认订单", false, "支付失败"));
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_qusong;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mapView = (TextureMapView) findViewById(R.id.mapView);
        // The map view must get onCreate with the saved state before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        initMap();

        mapContainer.setViewGroup(scrollView);

        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        setIvBack();

        try {
            // The RouteSearch constructor can throw AMapException; it is caught here and only
            // printed.
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Editing branch: fields are filled from the stored order, falling back to placeholder
        // text wherever an address is empty.
        if (getIntent().hasExtra("orderData")) {
            setTitle("完善订单");
            orderData = (OrderDetails) getIntent().getSerializableExtra("orderData");
            try {
                // A weight such as "abc" or null fails to parse and leaves 0, for example showing
                // "type、0kg"; the weight check in submitOrderData then still blocks the submit.
                mWeightSelect = Integer.parseInt(orderData.getGoods_weight());
            } catch (Exception e) {
                mWeightSelect = 0;
            }
            if (!TextUtils.isEmpty(orderData.getGoods_type())) {
                mGoodsTypeName = orderData.getGoods_type();
                tvGoodsInfo.setText(mGoodsTypeName + "、" + mWeightSelect + "kg");
            } else {
                tvGoodsInfo.setText("");
            }

            if (!TextUtils.isEmpty(orderData.getAssign_address())) {
                tvPickupAdressDetail.setText(orderData.getAssign_address());
                tvPickupUsername.setText(orderData.getAssign_name());
                tvPickupPhone.setText(orderData.getAssign_phone());
            } else {
                tvPickupAdressDetail.setText("请填写取件地址");
                tvPickupUsername.setText("");
                tvPickupPhone.setText("");
            }

            if (!TextUtils.isEmpty(orderData.getTarget_address())) {
                tvDeliveryAddressDetail.setText(orderData.getTarget_address());
                tvDeliveryUsername.setText(orderData.getTarget_name());
                tvDeliveryUserPhone.setText(orderData.getTarget_phone());
            } else {
                tvDeliveryAddressDetail.setText("请填写收件地址");
                tvDeliveryUsername.setText("");
                tvDeliveryUserPhone.setText("");
            }

            // Converts the stored coordinates to map positions and draws them; at this point the
            // courier poll has not been created, so the first poll reply's redraw is what disposes
            // it.
            setPickUpAndReceive();
            drawAdressInfo();
        } else {
            // New-order branch: either intent extra may be absent, in which case the setter shows
            // the placeholder text for that end.
            setTitleWithBack("确认订单");

            AddressListResultBean pickupBean = (AddressListResultBean) getIntent().getSerializableExtra("pickup");
            AddressListResultBean receiveBean = (AddressListResultBean) getIntent().getSerializableExtra("receive");
            //填入取件和送货地址信息
            setPickUpAddress(pickupBean);
            setReceiveAddress(receiveBean);
        }

        // The first tick comes after 1 second, then every 15 seconds; each tick asks for nearby
        // couriers on the main thread.
        addDisposable(disposableLegworks = Observable.interval(1, 15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            getLegWorkers();
        }));

        // Runs on both branches; with both points known it starts a route search, otherwise it
        // prices without distance so the fee panel is filled at once.
        getDistanceAndRequest();
    }

    @OnClick({R.id.ivClose, R.id.tvSubmit, R.id.ll_pickup_address, R.id.vMask, R.id.llDetail, R.id.ivLocation, R.id.tvPriceRule,
            R.id.ll_delivery_address, R.id.llPopup, R.id.ll_item_information, R.id.ll_remark, R.id.tvAgreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.vMask:
                setDetailState(false);
                break;
            // Frames both points when known, else the one point that is set, else recentres on the
            // device position and moves the location marker there.
            case R.id.ivLocation:
                if (pickupPos != null && deliveryPos != null) {
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(pickupPos);
                    builder.include(deliveryPos);
                    // 100 pixels of padding on each side keep both markers clear of the screen
                    // edges.
                    mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, 100, 100));
                } else if (pickupPos != null) {
                    cameraLookAtPosion(pickupPos, mapViewZoom);
                } else if (deliveryPos != null) {
                    cameraLookAtPosion(deliveryPos, mapViewZoom);
                } else {
                    if (locationMarker != null) {
                        locationMarker.setPosition(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()));
                    }
                    cameraLookAtPosion(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()), mapViewZoom);
                }
                break;
            case R.id.llDetail:
                setDetailState(!showDetail);
                break;
            case R.id.llPopup:
                Log.e("点击了价格布局", "-----------------");
                break;
            case R.id.tvSubmit:
                submitOrderData();
                break;
            case R.id.ll_pickup_address:
                // Both address ends use the same list screen with tag 2; the request code tells
                // the results apart.
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("tag", 2), REQUEST_CHOOSE_ADDRESS_PICKUP);
                break;
            case R.id.ll_item_information:
                getLegworkConfig();
                break;
            case R.id.ll_remark:
                showQuSongRemarkesDialog();
                break;
            case R.id.ll_delivery_address:
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("tag", 2), REQUEST_CHOOSE_ADDRESS_DELIVERY);
                break;
            case R.id.tvPriceRule:
                // Opens the in-app web page with type 3 and the user's aid; the agreement link
                // below differs only in type 4 and the title.
                ARouter.getInstance().build("/Web/WebActivity").withString("title", "计价规则").withString("url", "https://api.example/user/legwork/protocol?type=3&aid=" + userInfo.getAid()).navigation(this);
                break;
            case R.id.tvAgreement:
                ARouter.getInstance().build("/Web/WebActivity").withString("title", "服务协议").withString("url", "https://api.example/user/legwork/protocol?type=4&aid=" + userInfo.getAid()).navigation(this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: addresses,
     * goods text, weight, then the agreement box.
     */
    private void submitOrderData() {
        if (orderData == null) {
            if (pickupAddress == null) {
                ToastUtils.showToast("请选择取件地址！");
                return;
            } else if (receiveAddress == null) {
                ToastUtils.showToast("请选择送货地址！");
                return;
            }
        } else {
            // When editing, an address stored in the order counts as filled even if the user
            // picked nothing.
            if (TextUtils.isEmpty(orderData.getAssign_address()) && pickupAddress == null) {
                ToastUtils.showToast("请选择取件地址！");
                return;
            } else if (TextUtils.isEmpty(orderData.getTarget_address()) && receiveAddress == null) {
                ToastUtils.showToast("请选择送货地址！");
                return;
            }
        }

        if (TextUtils.isEmpty(tvGoodsInfo.getText().toString())) {
            ToastUtils.showToast("请完善物品类型及重量！");
            return;
        }

        if (mWeightSelect <= 0) {
            ToastUtils.showToast("请选择物品重量！");
            return;
        }

        if (!cbAgreement.isChecked()) {
            ToastUtils.showToast("请勾选同意用户协议！");
            return;
        }

        UserInfoResultBean bean = UserUtils.getUserInfo(UserInfoResultBean.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "4");
        // The location fields come from the device's current position, not from the pickup
        // address.
        params.put("province", PositionLogic.getInstance().getProvinceName());
        params.put("city", PositionLogic.getInstance().getCityName());
        params.put("area", PositionLogic.getInstance().getAreaName());
        params.put("place_lat", "" + PositionLogic.getInstance().getLat());
        params.put("place_lng", "" + PositionLogic.getInstance().getLng());
        // Contact name and phone are re-read from stored user info at submit time.
        params.put("place_name", bean.getName());
        params.put("place_phone", bean.getPhone());
        params.put("errand_type", "2");
        params.put("goods_weight", "" + mWeightSelect);
        params.put("goods_type", mGoodsTypeName);
        params.put("remark", tvRemark.getText().toString());
        // For example, 1.5 km is sent as "1.50"; Locale.US keeps a dot as the decimal separator
        // whatever the device locale.
        if (mDistance >= 0) {
            params.put("distance", String.format(Locale.US, "%.2f", mDistance));
        }
        // Address ids are sent only for ends picked in this session; ends taken from orderData
        // send no id.
        if (pickupAddress != null) {
            params.put("assign_address_id", "" + pickupAddress.getId());
        }
        if (receiveAddress != null) {
            params.put("target_address_id", "" + receiveAddress.getId());
        }

        // A new order reuses the id from an earlier submit, so resubmitting keeps one order. An
        // edited order prefers the latest submit's id over the stored one. After a courier
        // cancellation (isCancelled) no id is sent.
        if (orderData == null) {
            if (!isCancelled) {
                if (submitOrderInfo != null) {
                    params.put("order_id", submitOrderInfo.getOrder_id());
                }
            }
        } else {
            if (!isCancelled) {
                if (submitOrderInfo != null) {
                    params.put("order_id", submitOrderInfo.getOrder_id());
                } else {
                    params.put("order_id", orderData.getOrder_id());
                }
            }
        }
        postData("legwork/legwork_demand_order_info", params, new DialogCallback<ResponseBean<LegworkUpdateOrderBean>>(this) {
            @Override
            public void onSuccess(ResponseBean<LegworkUpdateOrderBean> bean) {
                // Code 100 stores the reply and opens payment, and code 110 ends the screen with a
                // cancel result. Any other code only shows the server message.
                if (bean.code == 100) {
                    isCancelled = false;
                    submitOrderInfo = bean.data;
                    openPayDialog();
                } else if (bean.code == 110) {
                    ToastUtils.showToast(bean.msg);
                    cancelToFinish();
                } else {
                    ToastUtils.showToast(bean.msg);
                }
            }
        });
    }

    /**
     * Builds the payment chooser from submitOrderInfo, so it must only be called after a submit
     * has stored a reply.
     */
    private void openPayDialog() {
        if (payDialog != null) payDialog.dismiss();
        payDialog = new AlertDialog.Builder(this).create();
        payDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(this, R.layout.dialog_qusong_order_pay, null);
        payDialog.setView(view);
        CenterAlertUtil.show(payDialog, this);

        // "1" and "2" are the only types startPayOrder accepts; each choice starts payment and
        // closes the dialog.
        payDialog.findViewById(R.id.relItemChatPayWechat).setOnClickListener(view1 -> {
            startPayOrder("1");
            payDialog.dismiss();
        });

        payDialog.findViewById(R.id.relItemChatPayAlipay).setOnClickListener(view1 -> {
            startPayOrder("2");
            payDialog.dismiss();
        });

        payDialog.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            payDialog.dismiss();
        });

        // These locals shadow the activity's price fields; they belong to the dialog layout, which
        // is looked up after the show call.
        TextView tvPriceBase = payDialog.findViewById(R.id.tvPriceBase);
        LinearLayout llPriceBase = payDialog.findViewById(R.id.llPriceBase);

        TextView tvPriceTime = payDialog.findViewById(R.id.tvPriceTime);
        LinearLayout llPriceTime = payDialog.findViewById(R.id.llPriceTime);

        TextView tvPriceWeather = payDialog.findViewById(R.id.tvPriceWeather);
        LinearLayout llPriceWeather = payDialog.findViewById(R.id.llPriceWeather);

        TextView tvPriceDistance = payDialog.findViewById(R.id.tvPriceDistance);
        LinearLayout llPriceDistance = payDialog.findViewById(R.id.llPriceDistance);

        TextView tvPriceWallet = payDialog.findViewById(R.id.tvPriceWallet);
        LinearLayout llPriceWallet = payDialog.findViewById(R.id.llPriceWallet);

        TextView tvPriceWeight = payDialog.findViewById(R.id.tvPriceWeight);
        LinearLayout llPriceWeight = payDialog.findViewById(R.id.llPriceWeight);

        TextView tvDispatchFee = payDialog.findViewById(R.id.tvDispatchFee);
        LinearLayout llDispatchFee = payDialog.findViewById(R.id.llDispatchFee);

        // The dialog shows the fees from the submit reply, while the on-page panel shows the
        // estimate from legworkConfigBean.
        setPriceItem(llPriceBase, tvPriceBase, submitOrderInfo.getArea_legwork_price(), "¥");
        setPriceItem(llPriceTime, tvPriceTime, submitOrderInfo.getT_price(), "¥");
        setPriceItem(llPriceWeather, tvPriceWeather, submitOrderInfo.getW_price(), "¥");
        setPriceItem(llPriceDistance, tvPriceDistance, submitOrderInfo.getD_price(), "¥");
        setPriceItem(llPriceWeight, tvPriceWeight, submitOrderInfo.getWeight_price(), "¥");
        setPriceItem(llDispatchFee, tvDispatchFee, submitOrderInfo.getDispatch_fee(), "¥");
        setPriceItem(llPriceWallet, tvPriceWallet, submitOrderInfo.getPocket_money(), "-¥");
    }

    /**
     * Fetches couriers near the device position; the request is not bound to the activity's
     * context, and on code 100 the list is stored and the map redrawn.
     */
    private void getLegWorkers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", "" + PositionLogic.getInstance().getLat());
        params.put("lng", "" + PositionLogic.getInstance().getLng());
        params.put("radius", "1");

        postData("legwork/get_round_legwork_list", params, new JsonCallbackNoBindContext<ResponseBean<List<AroundCarListResultBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<AroundCarListResultBean>> bean) {
                if (bean.code == 100) {
                    legworkerList = bean.data;
                    // If an address point is already known, this redraw also disposes the poll,
                    // which ends polling.
                    drawAdressInfo();
                }
            }
        });
    }

    /**
     * Opens the goods dialog straight from the cached config, or fetches the config first and
     * opens it when the fetch succeeds.
     */
    private void getLegworkConfig() {
        if (legworkConfigBean != null) {
            showQuSongGoodsInfoDialog(legworkConfigBean);
        } else {
            // setEstimateDetail stores the new config before the callback runs, so the lambda
            // reads the fresh field.
            getLegworkPriceDetail(() -> showQuSongGoodsInfoDialog(legworkConfigBean));
        }
    }

    /**
     * Requests the price estimate for the current points, weight and distance; each point, and the
     * distance when it is known, is sent only if available. The callback runs only on code 100.
     */
    private void getLegworkPriceDetail(IAction callback) {
        HashMap<String, String> params = new HashMap<>();

        //------------- 更新pickup和delivery的坐标 begin-----------------------------------
        if (pickupAddress != null) {
            // Same precedence as setPickUpAndReceive: the picked address first, then the stored
            // order's address; otherwise the old position is kept.
            pickupPos = new LatLng(Double.parseDouble(pickupAddress.getLat()), Double.parseDouble(pickupAddress.getLng()));
        } else if (orderData != null && !TextUtils.isEmpty(orderData.getAssign_address())) {
            pickupPos = new LatLng(Double.parseDouble(orderData.getAssign_address_lat()), Double.parseDouble(orderData.getAssign_address_lng()));
        }

        if (receiveAddress != null) {
            deliveryPos = new LatLng(Double.parseDouble(receiveAddress.getLat()), Double.parseDouble(receiveAddress.getLng()));
        } else if (orderData != null && !TextUtils.isEmpty(orderData.getTarget_address())) {
            deliveryPos = new LatLng(Double.parseDouble(orderData.getTarget_lat()), Double.parseDouble(orderData.getTarget_lng()));
        }
        //------------- 更新pickup和delivery的坐标 end-----------------------------------

        if (pickupPos != null) {
            params.put("assign_address_lat", "" + pickupPos.latitude);
            params.put("assign_address_lng", "" + pickupPos.longitude);
        }

        if (deliveryPos != null) {
            params.put("target_lat", "" + deliveryPos.latitude);
            params.put("target_lng", "" + deliveryPos.longitude);
        }

        params.put("weight", "" + mWeightSelect);//参数需要添加 weight 物品重量

        if (mDistance >= 0) {
            params.put("distance", String.format(Locale.US, "%.2f", mDistance));
        }
        // A reply with code 100 fills the fee panel; any other code only shows the message, and
        // the callback is skipped.
        postData("legwork/getLegworkConfig", params, new JsonCallbackNoBindContext<ResponseBean<LegworkConfigBean>>() {
            @Override
            public void onSuccess(ResponseBean<LegworkConfigBean> bean) {
                if (bean.code == 100) {
                    setEstimateDetail(bean.data);
                    if (callback != null) {
                        callback.onNext();
                    }
                } else {
                    ToastUtils.showToast(bean.msg);
                }
            }
        });
    }

    /**
     * Caches the config and fills the fee panel; a null config is stored but leaves the panel
     * unchanged.
     */
    private void setEstimateDetail(LegworkConfigBean data) {
        legworkConfigBean = data;
        if (legworkConfigBean != null) {
            if (legworkConfigBean.getAddress() != null) {
                // A server-supplied address fills the delivery end only when none was picked and,
                // when editing, the order has no target address. setReceiveAddress may trigger
                // another route search and price request, and because receiveAddress is then set,
                // that reply does not repeat this step.
                if (orderData == null) {
                    if (receiveAddress == null) {
                        setReceiveAddress(legworkConfigBean.getAddress());
                    }
                } else {
                    if (receiveAddress == null && TextUtils.isEmpty(orderData.getTarget_address())) {
                        setReceiveAddress(legworkConfigBean.getAddress());
                    }
                }
            }

            // The server's distance text replaces the distance label only when it is non-empty.
            if (!TextUtils.isEmpty(legworkConfigBean.getJuli())) {
                tvTotalDistance.setText(legworkConfigBean.getJuli() + "km");
            }

            setPriceItem(llPriceBase, tvPriceBase, legworkConfigBean.getArea_legwork_price(), "¥");
            setPriceItem(llPriceTime, tvPriceTime, legworkConfigBean.getT_price(), "¥");
            setPriceItem(llPriceWeather, tvPriceWeather, legworkConfigBean.getW_price(), "¥");
            setPriceItem(llPriceDistance, tvPriceDistance, legworkConfigBean.getD_price(), "¥");
            setPriceItem(llPriceWeight, tvPriceWeight, legworkConfigBean.getWeight_price(), "¥");
            setPriceItem(llDispatchFee, tvDispatchFee, legworkConfigBean.getDispatch_fee(), "¥");
            setPriceItem(llPriceWallet, tvPriceWallet, legworkConfigBean.getPocket_money(), "-¥");

            // The total is shown as the server sends it, without a currency prefix.
            tvPrice.setText(legworkConfigBean.getPay_price());
        }
    }

    /**
     * Shows a fee row only for a positive amount: "3.5" with prefix "¥" becomes "¥3.5", while "0"
     * or an empty value hides the row. A non-empty value must parse as a double.
     */
    private void setPriceItem(LinearLayout view, TextView priceTime, String priceT, String format) {
        if (!TextUtils.isEmpty(priceT) && Double.parseDouble(priceT) > 0) {
            view.setVisibility(View.VISIBLE);
            priceTime.setText(format + priceT);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void showQuSongRemarkesDialog() {
        // Looks up any earlier instance under the same tag before showing a new one.
        Fragment prev = getFragmentManager().findFragmentByTag("QuSongRemarkesDialog");
        if (prev != null) {
            getFragmentManager().beginTransaction().remove(prev);
        }
        QuSongRemarkesDialog quSongRemarkesDialog = QuSongRemarkesDialog.newInstance();
        quSongRemarkesDialog.setmListener(new QuSongRemarkesDialog.OnRemarkEditListener() {
            @Override
            public void onEdit(String remarkMsg) {
                // The remark text is read back from this label when the order is submitted.
                tvRemark.setText(remarkMsg);
            }
        });
        quSongRemarkesDialog.show(getFragmentManager(), "QuSongRemarkesDialog");
    }

    /**
     * 选择物品的信息，包括物品的类型、重量等等。
     */
    public void showQuSongGoodsInfoDialog(LegworkConfigBean data) {
        Fragment prev = getFragmentManager().findFragmentByTag("QuSongGoodsInfoDialog");
        if (prev != null) {
            getFragmentManager().beginTransaction().remove(prev);
        }
        // Passes the current goods id and weight into the dialog along with the config.
        QuSongGoodsInfoDialog quSongOrderInformationDialogFragment = QuSongGoodsInfoDialog.newInstance(data, mGoodsTypeId, mWeightSelect);
        quSongOrderInformationDialogFragment.setListener(new QuSongGoodsInfoDialog.onSelectGoodsInfoListener() {
            @Override
            public void onSelect(String goodsId, String goodsName, int weightSelect, String unitName) {
                mGoodsTypeId = goodsId;
                mGoodsTypeName = goodsName;
                mWeightSelect = weightSelect;

                tvGoodsInfo.setText(goodsName + "、" + weightSelect + unitName);

                // Re-prices only when both ends were picked in this session; ends coming only from
                // orderData do not trigger it.
                if (pickupAddress != null && receiveAddress != null) {
                    getLegworkPriceDetail(null);
                }
            }
        });
        quSongOrderInformationDialogFragment.show(getFragmentManager(), "QuSongGoodsInfoDialog");
    }

    /**
     * Opens or closes the fee detail panel together with its mask, arrow and status bar colour,
     * and records the state for the toggle in onClick.
     */
    private void setDetailState(boolean show) {
        showDetail = show;

        // The arrow is rotated by 180 degrees while the panel is closed.
        ivDetail.setRotation(show ? 0 : 180);
        vMask.setVisibility(show ? View.VISIBLE : View.GONE);
        StatusBarUtil2.setStatusBarColor(this, show ? R.color.color_mask1 : R.color.white);
        llPopup.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both addresses unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CHOOSE_ADDRESS_PICKUP:
                AddressListResultBean addressResult = (AddressListResultBean) data.getSerializableExtra("address");
                if (addressResult != null) {
                    setPickUpAddress(addressResult);
                }
                break;
            case REQUEST_CHOOSE_ADDRESS_DELIVERY:
                AddressListResultBean addressResult2 = (AddressListResultBean) data.getSerializableExtra("address");
                if (addressResult2 != null) {
                    setReceiveAddress(addressResult2);
                }
                break;
        }
    }

    /**
     * Stores the address, recomputes the positions and redraws the map before updating the text,
     * so the map never shows a stale point for a filled field.
     */
    private void setPickUpAddress(AddressListResultBean bean) {
        pickupAddress = bean;
        setPickUpAndReceive();
        drawAdressInfo();

        if (pickupAddress != null) {
            tvPickupAdressDetail.setText(bean.getAddress() + bean.getAddress_detail());
            tvPickupUsername.setText(bean.getName());
            tvPickupPhone.setText(bean.getPhone());

            //两个地址都填写完毕后，获取价格列表
            if (receiveAddress != null || (orderData != null && !TextUtils.isEmpty(orderData.getTarget_address()))) {
                // The route and price are requested only once the other end is known, either
                // picked or stored in the order.
                getDistanceAndRequest();
            }
        } else {
            tvPickupAdressDetail.setText("请填写取件地址");
            tvPickupUsername.setText("");
            tvPickupPhone.setText("");
        }
    }

    /**
     * Mirror of setPickUpAddress for the delivery end.
     */
    private void setReceiveAddress(AddressListResultBean bean) {
        receiveAddress = bean;
        setPickUpAndReceive();
        drawAdressInfo();

        if (receiveAddress != null) {
            tvDeliveryAddressDetail.setText(bean.getAddress() + bean.getAddress_detail());
            tvDeliveryUsername.setText(bean.getName());
            tvDeliveryUserPhone.setText(bean.getPhone());

            if (pickupAddress != null || (orderData != null && !TextUtils.isEmpty(orderData.getAssign_address()))) {
                getDistanceAndRequest();
            }
        } else {
            tvDeliveryAddressDetail.setText("请填写收货地址");
            tvDeliveryUsername.setText("");
            tvDeliveryUserPhone.setText("");
        }
    }

    /**
     * Converts the chosen or stored addresses into map positions. If neither source has a value,
     * the old position stays, so a null address does not clear a point. Coordinates must parse as
     * doubles.
     */
    private void setPickUpAndReceive() {
        if (pickupAddress != null) {
            pickupPos = new LatLng(Double.parseDouble(pickupAddress.getLat()), Double.parseDouble(pickupAddress.getLng()));
        } else if (orderData != null && !TextUtils.isEmpty(orderData.getAssign_address())) {
            pickupPos = new LatLng(Double.parseDouble(orderData.getAssign_address_lat()), Double.parseDouble(orderData.getAssign_address_lng()));
        }

        if (receiveAddress != null) {
            deliveryPos = new LatLng(Double.parseDouble(receiveAddress.getLat()), Double.parseDouble(receiveAddress.getLng()));
        } else if (orderData != null && !TextUtils.isEmpty(orderData.getTarget_address())) {
            deliveryPos = new LatLng(Double.parseDouble(orderData.getTarget_lat()), Double.parseDouble(orderData.getTarget_lng()));
        }
    }

    /**
     * With both points known, starts an asynchronous ride-route search whose result sets mDistance
     * and then prices. Otherwise it resets the distance to unknown and prices at once.
     */
    private void getDistanceAndRequest() {
        if (pickupPos != null && deliveryPos != null) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(pickupPos.latitude, pickupPos.longitude), new LatLonPoint(deliveryPos.latitude, deliveryPos.longitude));
            RouteSearch.RideRouteQuery ridequery = new RouteSearch.RideRouteQuery(fromAndTo);
            // The loading dialog is dismissed in onRideRouteSearched, on success and on error
            // alike.
            LoadingDialog.getInstance(this).showDialog();
            mRouteSearch.calculateRideRouteAsyn(ridequery);
        } else {
            mDistance = -1;
            getLegworkPriceDetail(null);
        }
    }

    /**
     * Asks the server for the payment parameters of the submitted order, then hands them to the
     * WeChat or Alipay SDK depending on type.
     */
    private void startPayOrder(String type) {
        if (!TextUtils.equals(type, "1") && !TextUtils.equals(type, "2")) {
            ToastUtils.showToast("请选择微信支付或支付宝支付");
            return;
        }

        // Prevents a second payment from starting while one is in flight. The flag is cleared on a
        // failure response or a failed request here, or when a tagged PayEvent reaches
        // handleEvent. On the codes that finish the screen it stays set.
        if (isPayment) return;
        isPayment = true;

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("order_id", submitOrderInfo.getOrder_id());
        params.put("order_type", "PT");
        // The body is parsed once for the code and again with the payload type that matches the
        // chosen method.
        postData("order/order_discounts_price", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(String bodyStr) {
                Gson gson = GsonFactory.getSingletonGson();
                SimpleResponse response = gson.fromJson(bodyStr, SimpleResponse.class);

                if (response.code == 100) {
                    // Type "1" expects a WeChat payment object and type "2" a signed Alipay order
                    // string.
                    if (TextUtils.equals(type, "1")) {
                        Type objectType = new TypeToken<ResponseBean<WXPayBean>>() {
                        }.getType();
                        ResponseBean<WXPayBean> responseBean = gson.fromJson(bodyStr, objectType);
                        startWXPay(responseBean.data);
                    } else {
                        Type objectType = new TypeToken<ResponseBean<String>>() {
                        }.getType();
                        ResponseBean<String> responseBean = gson.fromJson(bodyStr, objectType);
                        startAliPay(responseBean.data);
                    }
                } else if (response.code == 109) {
                    OrderUtils.jumpTochat(ConfirmQuSongActivity.this, submitOrderInfo.getOrder_id());
                    ConfirmQuSongActivity.this.finish();
                } else if (response.code == 110) {
                    ToastUtils.showToast(response.msg);
                    cancelToFinish();
                } else {
                    isPayment = false;
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onError(String error) {
                isPayment = false;
                super.onError(error);
            }
        });
    }

    /**
     * Fills a WeChat PayReq from the server's fields and sends it through the WeChat SDK.
     */
    private void startWXPay(WXPayBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        PayReq request = new PayReq();

        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        // The package value is the fixed literal the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.sign = data.getSign();
        // extData carries the same tag that handleEvent filters on.
        request.extData = "跑腿确认订单";
        api.sendReq(request);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result map
     * reaches the main thread through mHandler.
     */
    private void startAliPay(String data) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ConfirmQuSongActivity.this);
            Map<String, String> result = alipay.payV2(data, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PayEvent event) {
        if (event != null && TextUtils.equals(event.getExtData(), "跑腿确认订单")) {
            isPayment = false;
            if (event.isSuccess()) {
                // A new order and an edited order open the chat through different jumpTochat
                // overloads.
                if (orderData == null) {
                    OrderUtils.jumpTochat(ConfirmQuSongActivity.this, submitOrderInfo.getOrder_id(), "");
                } else {
                    OrderUtils.jumpTochat(ConfirmQuSongActivity.this, submitOrderInfo.getOrder_id());
                }
                ConfirmQuSongActivity.this.finish();
            } else {
                ToastUtils.showToast(event.getMessage());
            }
        }
    }

    /*------------------------------点击返回按钮--------------------------------------------*/
    @Override
    protected void onClickBackToFinish() {
        // Once an order exists on the server, or an existing order is being edited, leaving asks
        // for confirmation first, unless the order was cancelled by the courier.
        if (!isCancelled && (submitOrderInfo != null || orderData != null)) {
            showGiveUpTips();
        } else {
            finish();
        }
    }

    @Override
    protected void doOnBackPressed() {
        // Same rule as onClickBackToFinish for the system back key.
        if (!isCancelled && (submitOrderInfo != null || orderData != null)) {
            showGiveUpTips();
        } else {
            finish();
        }
    }

    /**
     * When editing, giving up returns the order id to the caller. For a new order, giving up first
     * cancels the order on the server and only then finishes with a cancel result.
     */
    private void showGiveUpTips() {
        if (orderData != null) {
            IAlertDialog dialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            dialog.setTitle("提 示")
                    .setMessage("是否放弃完善当前订单信息？")
                    .setPositiveMsg("继续完善")
                    .setNegativeMsg("放弃")
                    .setPositiveOnClickListener((alertDialog, keyEvent) -> {

                    })
                    .setNegativeOnClickListener((alertDialog, keyEvent) -> {
                        Intent it = new Intent();
                        // Prefers the id from the latest submit, falling back to the stored
                        // order's id.
                        it.putExtra("order_id", submitOrderInfo != null ? submitOrderInfo.getOrder_id() : orderData.getOrder_id());
                        setResult(Activity.RESULT_OK, it);
                        finish();
                    })
                    .setOnDismissListener(alertDialog -> {

                    });
            dialog.show();
        } else {
            IAlertDialog dialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            dialog.setTitle("提 示")
                    .setMessage("是否放弃下单？")
                    .setPositiveMsg("继续下单")
                    .setNegativeMsg("放弃")
                    .setPositiveOnClickListener((alertDialog, keyEvent) -> {

                    })
                    .setNegativeOnClickListener((alertDialog, keyEvent) -> {
                        // This branch runs with orderData null, so the back-press check guarantees
                        // submitOrderInfo is set for cancelOrder.
                        cancelOrder(() -> cancelToFinish());
                    })
                    .setOnDismissListener(alertDialog -> {

                    });
            dialog.show();
        }
    }

    /**
     * Finishes with RESULT_OK and a "result" extra of "cancel" so the calling screen can tell a
     * cancellation apart.
     */
    private void cancelToFinish() {
        Intent it = new Intent();
        it.putExtra("result", "cancel");
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    /**
     * Cancels the order by the latest submitted id, or else by the stored order id. The callback
     * runs only on code 100, and code 110 ends the screen with a cancel result.
     */
    private void cancelOrder(IAction callback) {
        HashMap<String, String> params = new HashMap<>();
        if (submitOrderInfo != null) {
            params.put("order_id", submitOrderInfo.getOrder_id());
        } else {
            params.put("order_id", orderData.getOrder_id());
        }
        postData("order/cancelOrdernew", params, new DialogCallback<ResponseBean<CancelOrderBean>>(this) {
            @Override
            public void onSuccess(ResponseBean<CancelOrderBean> bean) {
                if (bean.code == 100) {
                    if (callback != null) {
                        callback.onNext();
                    }
                } else if (bean.code == 110) {
                    ToastUtils.showToast(bean.msg);
                    cancelToFinish();
                } else {
                    ToastUtils.showToast(bean.msg);
                }
            }
        });
    }

    /**
     * Queries the status of the submitted order; code 100 opens the order chat and closes the
     * screen, and code 110 ends it with a cancel result.
     */
    private void checkPayOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_type", "PT");
        params.put("order_id", submitOrderInfo.getOrder_id());
        postData("legwork/selectOrderStatus", params, new DialogCallback<SimpleResponse>(this) {
            @Override
            public void onSuccess(SimpleResponse response) {
                if (response.code == 100) {
                    OrderUtils.jumpTochat(ConfirmQuSongActivity.this, submitOrderInfo.getOrder_id());
                    ConfirmQuSongActivity.this.finish();
                } else if (response.code == 110) {
                    ToastUtils.showToast(response.msg);
                    cancelToFinish();
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        });
    }

    /**
     * Centres on the device position at the fixed zoom and turns off the map's own buttons and
     * rotate and tilt gestures. The location dot is hidden because the screen draws its own
     * location marker.
     */
    private void initMap() {
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(PositionLogic.getInstance().getLat(),
                PositionLogic.getInstance().getLng()), mapViewZoom));
        UiSettings settings = mapView.getMap().getUiSettings();
        settings.setMyLocationButtonEnabled(false);//不显示定位按钮

        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);//是否可以让地图倾斜

        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.interval(3000);
        // Transparent stroke and fill remove the accuracy circle around the location.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(5);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));
        locationStyle.showMyLocation(false);

        mapView.getMap().setMyLocationStyle(locationStyle);
        // Routes every marker's bubble through getInfoWindow.
        mapView.getMap().setInfoWindowAdapter(this);
        mapView.getMap().setMyLocationEnabled(true);

        mapView.getMap().setOnMapLoadedListener(() -> {
        });
        mapView.getMap().setOnMyLocationChangeListener(location -> {
        });
        // Tapping a busy courier's marker only writes a log line.
        mapView.getMap().setOnMarkerClickListener(marker -> {
            if (marker.getObject() != null && marker.getObject() instanceof AroundCarListResultBean) {
                if (((AroundCarListResultBean) marker.getObject()).is_carry() == 1) {
                    //正在忙碌中的小哥头像点击
                    Log.e("BuyForMeSecond3Fragment", "点击了在忙碌中的跑腿");
                }
            }
            // Returning true consumes the tap, so AMap neither moves the camera nor opens a bubble
            // on its own.
            return true;
        });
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
     * Zooms out one level over 500 ms, then flies to the position at the given zoom over 1000 ms.
     * For example, at zoom 18 it first eases to 17 and then returns to 18 centred on the point. If
     * the first animation is cancelled, the second never starts.
     */
    private void cameraLookAtPosion(final LatLng postion, final float zoom) {
        final CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(mapView.getMap().getCameraPosition().zoom - 1);
        mapView.getMap().animateCamera(cameraUpdate, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate center = CameraUpdateFactory.newLatLngZoom(postion, zoom);
                mapView.getMap().animateCamera(center, 1000, null);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The map view needs these lifecycle calls forwarded by hand.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the base class tears down the activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * Draws the map in one of two modes. With either point known, it stops courier polling, clears
     * the courier and location markers and draws the point markers, a line and a camera fit. With
     * no point, it shows the location marker with a courier count and one marker per nearby
     * courier. Exceptions thrown while drawing are caught.
     */
    public void drawAdressInfo() {
        try {
            if (pickupPos != null || deliveryPos != null) {
                // Disposing here ends the 15-second courier poll for the rest of the screen's
                // life.
                if (disposableLegworks != null) disposableLegworks.dispose();
                // Removes each courier marker from the map as well as from the map of markers.
                for (Iterator<Map.Entry<String, Marker>> it = legworkMarkers.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Marker> item = it.next();
                    item.getValue().remove();
                    it.remove();
                }
                legworkMarkers.clear();
                if (locationMarker != null) {
                    locationMarker.remove();
                    locationMarker = null;
                }
                // Each point marker is removed and re-added, so repeated redraws never stack
                // duplicates.
                if (pickupPos != null) {
                    if (marker_pickup != null) marker_pickup.remove();
                    marker_pickup = mapView.getMap().addMarker(
                            new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.qs_ic_greenlocated)))
                                    .position(pickupPos)
                                    .zIndex(2f));
                }
                if (deliveryPos != null) {
                    if (marker_delivery != null) marker_delivery.remove();
                    marker_delivery = mapView.getMap().addMarker(
                            new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.qs_ic_redlocated)))
                                    .position(deliveryPos)
                                    .zIndex(2f));
                }

                if (pickupPos != null && deliveryPos != null) {
                    if (polyline != null) {
                        polyline.remove();
                    }
                    List<LatLng> points = new ArrayList<>();
                    points.add(pickupPos);
                    points.add(deliveryPos);
                    // A straight 5-pixel black line joins the two points; it shows direction only,
                    // not the ridden route.
                    polyline = mapView.getMap().addPolyline(new PolylineOptions().addAll(points).width(5f).color(Color.argb(255, 1, 1, 1)));
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(pickupPos);
                    builder.include(deliveryPos);
                    // Frames both markers with 100 pixels of padding on each side.
                    mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 100, 100, 100, 100));
                } else if (pickupPos != null) {
                    cameraLookAtPosion(pickupPos, mapViewZoom);
                } else {
                    // Reached only when deliveryPos alone is set, because the outer check needs at
                    // least one point.
                    cameraLookAtPosion(deliveryPos, mapViewZoom);
                }
            } else {
                // The location marker is created once and then kept.
                if (locationMarker == null) {
                    locationMarker = mapView.getMap().addMarker(
                            new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.qs_ic_located)))
                                    .position(new LatLng(PositionLogic.getInstance().getLat(), PositionLogic.getInstance().getLng()))
                                    .zIndex(3f));
                }
                // Clears the previous courier markers before drawing the newest list.
                for (Marker oldMarker : legworkMarkers.values()) {
                    oldMarker.remove();
                }
                legworkMarkers.clear();
                if (legworkerList != null && legworkerList.size() > 0) {
                    // For example, a list of 3 couriers puts 3 in a coloured font inside the
                    // snippet, which getInfoWindow renders as HTML.
                    locationMarker.setSnippet(String.format("附近有 <font color='#89B92A'>%s</font> 位小哥", legworkerList.size()));
                    locationMarker.showInfoWindow();

                    for (AroundCarListResultBean aroundCarListResultBean : legworkerList) {
                        View marker_carInfo_content = getLayoutInflater().inflate(R.layout.marker_legwork_view, null, false);
                        TextView tv_carmarker_text = marker_carInfo_content.findViewById(R.id.tv_carmarker_text);
                        // A courier with bg_type "1" gets the dm_bg_green background, and any
                        // other value gets dm_bg_yellow.
                        if (TextUtils.equals(aroundCarListResultBean.getBg_type(), "1")) {
                            tv_carmarker_text.setBackgroundResource(R.drawable.dm_bg_green);
                        } else {
                            tv_carmarker_text.setBackgroundResource(R.drawable.dm_bg_yellow);
                        }
                        tv_carmarker_text.setText(Html.fromHtml(String.format("正进行<b><tt>%s</tt></b>个订单", aroundCarListResultBean.getOrder_num())));
                        Marker marker = mapView.getMap().addMarker(
                                new MarkerOptions()
                                        .icon(BitmapDescriptorFactory.fromView(marker_carInfo_content))
                                        .zIndex(2f));
                        // Bottom-centre anchoring puts the tip of the view on the courier's
                        // coordinate.
                        marker.setAnchor(0.5f, 1f);
                        marker.setPosition(new LatLng(Double.parseDouble(aroundCarListResultBean.getLat()), Double.parseDouble(aroundCarListResultBean.getLng())));
                        // The courier record is attached so the click listener can read its busy
                        // flag.
                        marker.setObject(aroundCarListResultBean);

                        legworkMarkers.put(aroundCarListResultBean.getId(), marker);
                    }
                } else {
                    // An empty or missing list hides the bubble.
                    locationMarker.hideInfoWindow();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * One bubble view is inflated lazily and reused for every marker.
     */
    View infoWindow = null;

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here lets getInfoWindow supply the whole bubble.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.info_window_qusong, null);
        }
        String content = marker.getSnippet();
        TextView tvContent = infoWindow.findViewById(R.id.tvContent);
        // An empty snippet leaves the text from the previous use of the shared view.
        if (!TextUtils.isEmpty(content))
            tvContent.setText(Html.fromHtml(content));

        return infoWindow;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        LoadingDialog.getInstance(ConfirmQuSongActivity.this).dismisDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null
                    && result.getPaths().size() > 0) {
                RidePath ridePath = result.getPaths().get(0);
                // The SDK reports metres, so a 1500 m ride gives mDistance 1.5 km.
                mDistance = ridePath.getDistance() / 1000f;
                getLegworkPriceDetail(null);
            }
        } else {
            // On error, the distance keeps its previous value and no price request is made.
            LogUtil.i(App.getInstance().getPhone(), "取送距离计算", "error:" + errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Shown when the courier side cancels the current order. Carrying on resubmits with no order
     * id, while declining finishes without a result.
     */
    private void showCancelTips() {
        IAlertDialog dialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        dialog.setTitle("提 示")
                .setMessage("抱歉哦，跑腿已取消当前订单，您可以选择继续下单，可以生成新的订单等到跑腿小哥接单哦~\n")
                .setPositiveMsg("继续下单")
                .setNegativeMsg("取消下单")
                .setPositiveOnClickListener((alertDialog, keyEvent) -> {
                    // The flag must be set before submitting so submitOrderData leaves out the
                    // cancelled order's id.
                    isCancelled = true;
                    submitOrderData();
                })
                .setNegativeOnClickListener((alertDialog, keyEvent) -> {
                    // Finishes without a result, unlike cancelToFinish.
                    finish();
                })
                .setOnDismissListener(alertDialog -> {

                });
        dialog.show();
    }

    // 收到与当前订单相关的通知时弹出提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleTalkNewMessageEvent event) {
        // Only events whose C.getS() is 5 and whose C.getP() equals the current order id open the
        // cancellation prompt.
        Log.e("onMessageReceived", "接收到刷新事件");
        if (event != null) {
            if (event.C.getS() == 5) {
                String orderId = "";
                // The order id comes from the latest submit, else from the order being edited;
                // with neither, the event is ignored.
                if (submitOrderInfo != null) {
                    orderId = submitOrderInfo.getOrder_id();
                } else if (orderData != null) {
                    orderId = orderData.getOrder_id();
                } else {
                    return;
                }
                if (!TextUtils.isEmpty(orderId) && TextUtils.equals(event.C.getP(), orderId)) {
                    showCancelTips();
                }
            }
        }
    }
}
