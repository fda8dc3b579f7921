/*
 * Drives the screen that confirms a new errand purchase order or completes an existing incomplete
 * one: the user describes what to buy, attaches up to five images, picks a purchase point and a
 * delivery address, enters a goods budget, then pays. Changing either endpoint recomputes the
 * cycling distance through the map RouteSearch, and its callback requests a fee estimate that
 * fills the price breakdown. Submitting validates the input, uploads any local images, posts the
 * order update, then opens a payment dialog for WeChat or Alipay. The payment outcome arrives as a
 * PayEvent, or is polled from the server when the user returns to the app, and leads to the order
 * chat. Fields such as submitOrderInfo, isCancelled and isPayment are shared between these
 * asynchronous callbacks, so their order of updates matters.
 */
package uyl.cn.kyduser.activity.paotui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.event.SingleTalkNewMessageEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaria.hjcdriver.bean.CancelOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.jinzhi.baidumap.PositionLogic;
import com.ralrarel.base.BaseActivity;
import com.ralrarel.bean.SimpleResponse;
import com.ralrarel.callbck.DialogCallback;
import com.ralrarel.callbck.JsonCallbackNoBindContext;
import com.ralrarel.callbck.StringCallbackDialog;
import com.ralrarel.dialog.IAlertDialog;
import com.ralrarel.manager.AppActivityManager;
import com.ralrarel.utils.CenterAlertUtil;
import com.ralrarel.utils.GlideEngine;
import com.ralrarel.utils.GsonUtils;
import com.ralrarel.utils.StatusBarUtil2;
import com.ralrarel.utils.ToastUtils;
import com.ralrarel.utils.YLCompressEngine;
import com.ralrarel.view.LoadingDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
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

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uyl.cn.kyduser.App;
import uyl.cn.kyduser.Interface.IAction;
import uyl.cn.kyduser.activity.address.AddressListActivity;
import uyl.cn.kyduser.activity.common.ImgBigActivity;
import uyl.cn.kyduser.activity.paotui.adapter.ImageCommonAdapter;
import uyl.cn.kyduser.activity.paotui.adapter.ImageCommonBean;
import uyl.cn.kyduser.bean.LegworkPriceEstimateBean;
import uyl.cn.kyduser.bean.LegworkUpdateOrderBean;
import uyl.cn.kyduser.bean.PayResult;
import uyl.cn.kyduser.bean.WXPayBean;
import com.ralrarel.bean.ResponseBean;
import uyl.cn.kyduser.utils.LogUtil;
import uyl.cn.kyduser.view.MapContainer;
import uyl.cn.kyduser.view.MoneyTextWatcher;

/**
 * Other modules open this screen by router path; the intent carries either orderData, an
 * incomplete order to complete, or content plus images, a new draft, and initView branches on
 * which one is present.
 */
@Route(path = "/app/ConfirmDaiMaiActivity")
public class ConfirmDaiMaiActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    private final String TAG = this.getClass().getSimpleName();
    @BindView(uyl.cn.kyduser.R.id.ivDetail)
    ImageView ivDetail;
    @BindView(uyl.cn.kyduser.R.id.llDetail)
    LinearLayout llDetail;
    @BindView(uyl.cn.kyduser.R.id.tvBuyAddress)
    TextView tvBuyAddress;
    @BindView(uyl.cn.kyduser.R.id.tvBuyTips)
    TextView tvBuyTips;
    @BindView(uyl.cn.kyduser.R.id.tvReceiveAddress)
    TextView tvReceiveAddress;
    @BindView(uyl.cn.kyduser.R.id.tvReceiveName)
    TextView tvReceiveName;
    @BindView(uyl.cn.kyduser.R.id.tvReceivePhone)
    TextView tvReceivePhone;
    @BindView(uyl.cn.kyduser.R.id.tvPriceRule)
    TextView tvPriceRule;

    @BindView(uyl.cn.kyduser.R.id.etContent)
    EditText etContent;
    @BindView(uyl.cn.kyduser.R.id.etPrice)
    EditText etPrice;
    @BindView(uyl.cn.kyduser.R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(uyl.cn.kyduser.R.id.tvPrice)
    TextView tvPrice;
    @BindView(uyl.cn.kyduser.R.id.tvFinish)
    TextView tvFinish;
    @BindView(uyl.cn.kyduser.R.id.ivEdit)
    ImageView ivEdit;

    @BindView(uyl.cn.kyduser.R.id.vMask)
    View vMask;
    @BindView(uyl.cn.kyduser.R.id.llPopup)
    LinearLayout llPopup;
    @BindView(uyl.cn.kyduser.R.id.tvPriceDesc)
    TextView tvPriceDesc;
    @BindView(uyl.cn.kyduser.R.id.llPriceBase)
    LinearLayout llPriceBase;
    @BindView(uyl.cn.kyduser.R.id.tvPriceBase)
    TextView tvPriceBase;
    @BindView(uyl.cn.kyduser.R.id.llPriceTime)
    LinearLayout llPriceTime;
    @BindView(uyl.cn.kyduser.R.id.tvPriceTime)
    TextView tvPriceTime;
    @BindView(uyl.cn.kyduser.R.id.llPriceWeather)
    LinearLayout llPriceWeather;
    @BindView(uyl.cn.kyduser.R.id.tvPriceWeather)
    TextView tvPriceWeather;
    @BindView(uyl.cn.kyduser.R.id.llPriceDistance)
    LinearLayout llPriceDistance;
    @BindView(uyl.cn.kyduser.R.id.tvPriceDistance)
    TextView tvPriceDistance;

    @BindView(uyl.cn.kyduser.R.id.llDispatchFee)
    LinearLayout llDispatchFee;
    @BindView(uyl.cn.kyduser.R.id.tvDispatchFee)
    TextView tvDispatchFee;
    @BindView(uyl.cn.kyduser.R.id.llPriceWallet)
    LinearLayout llPriceWallet;
    @BindView(uyl.cn.kyduser.R.id.tvPriceWallet)
    TextView tvPriceWallet;

    @BindView(uyl.cn.kyduser.R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.cbAgreement)
    CheckBox cbAgreement;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(uyl.cn.kyduser.R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(uyl.cn.kyduser.R.id.map_container)
    MapContainer mapContainer;
    @BindView(uyl.cn.kyduser.R.id.scrollview)
    NestedScrollView scrollView;

    /**
     * Request codes matched in onActivityResult to tell the market search result from the address
     * pick; the gallery uses the literal 909 instead of a constant.
     */
    private final int REQUEST_SEARCH_MARKET = 200;// 搜索市场
    private final int REQUEST_CHOOSE_ADDRESS = 300;// 选择地址

    /**
     * Non-null only when the screen was opened with an incomplete order; many branches then fall
     * back on its stored addresses, coordinates and id whenever the user has not picked a new
     * value.
     */
    private OrderDetails orderData = null;// 跑腿待完善订单
    /**
     * Grid slots backing the adapter; a null entry is an empty slot drawn as the add button, and
     * in edit mode the list is padded with trailing nulls up to five entries.
     */
    private final List<ImageCommonBean> datalist = new ArrayList<>();
    private final List<LocalMedia> mDataList = new ArrayList<>();
    private ImageCommonAdapter mAdapter;
    /**
     * Filled from the intent at start and overwritten from the input fields by submitOrderData
     * before confirmOrderData sends them.
     */
    private String mContent = "";
    private String mBudget = "";

    private boolean isEdit = false;// 编辑状态
    private boolean showDetail = false;// 详情窗口是否显示

    // 起点和终点坐标
    private LatLng pickupPos = null;// 取货点
    private LatLng deliveryPos = null;// 送货点

    /**
     * Cycling distance in kilometres from the last successful route search; -1 means unknown, and
     * then no distance parameter is sent to the server.
     */
    private float mDistance = -1F;
    private RouteSearch mRouteSearch = null;// 路线规划
    private PoiItem buyAddress;// 选择的购买地址
    private AddressListResultBean receiveAddress;// 选择的收货地址
    /**
     * Comma-joined image URLs sent as order_images; seeded from the incomplete order and rebuilt
     * by uploadOrderImage.
     */
    private String strImages = "";
    /**
     * Starts true so the first submit always rebuilds strImages; deleting or adding images sets it
     * again, and it is cleared only after a successful file upload.
     */
    private boolean isImageChange = true;

    /**
     * Latest fee estimate; submitOrderData refuses to proceed while it is null, and its min and
     * max prices bound the budget the user may enter.
     */
    private LegworkPriceEstimateBean priceEstimate;// 配送费预估
    /**
     * Server response from the last successful order update; once set, its order id is reused for
     * resubmits, payment, cancellation and status checks.
     */
    private LegworkUpdateOrderBean submitOrderInfo;// 保存提单信息
    private UserInfoResultBean userInfo;// 登录用户详情

    /**
     * Set when a payment request starts; if still set when the app returns to the foreground, the
     * order status is fetched from the server. handleEvent and a rejected payment request clear
     * it.
     */
    private boolean isPayment = false; // 是否正在付款
    /**
     * Set when the user chooses to continue after the order was cancelled by the other side;
     * confirmOrderData then omits order_id so a fresh order is created, and the next successful
     * update resets it.
     */
    private boolean isCancelled = false;
    /**
     * Message code under which the Alipay worker thread posts its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * At most one payment dialog exists: openPayDialog dismisses any previous one, and the dismiss
     * listener sets this field back to null.
     */
    private AlertDialog payDialog = null;
    /**
     * Kept so onDestroy can unregister exactly the callback that checkPayResult registered.
     */
    private AppActivityManager.AppLifecycleCallbacks backToAppListener;

    @Override
    protected int getLayoutId() {
        return uyl.cn.kyduser.R.layout.activity_confirm_order_daimai;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setIvBack();
        // The stored user supplies the aid appended to the pricing rule and agreement page URLs.
        userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);

        mapContainer.setViewGroup(scrollView);
        // If RouteSearch construction throws, mRouteSearch stays null and the exception is only
        // printed.
        try {
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // An orderData extra means completing an existing incomplete order; otherwise the content
        // and the picked images come from the previous screen as a new draft.
        if (getIntent().hasExtra("orderData")) {// 待完善订单
            setTitle("完善订单");
            orderData = (OrderDetails) getIntent().getSerializableExtra("orderData");
            mContent = orderData.getOrder_content();
            mBudget = orderData.getBudget();

            // The stored image URLs arrive as one comma-separated string in the first list
            // element; for example "a.png,b.png" becomes two grid entries, and the raw string is
            // also kept in strImages for submitting unchanged.
            if (orderData.getOrder_images() != null && orderData.getOrder_images().size() > 0 && !TextUtils.isEmpty(orderData.getOrder_images().get(0))) {
                strImages = orderData.getOrder_images().get(0);

                List<String> images = Arrays.asList(orderData.getOrder_images().get(0).split(","));
                for (int i = 0; i < images.size(); i++) {
                    datalist.add(new ImageCommonBean(images.get(i)));
                }
            }

            // Without a stored purchase address the tip stays visible and the field shows a
            // prompt; the receive block below handles a missing delivery address the same way.
            if (!TextUtils.isEmpty(orderData.getAssign_address())) {
                tvBuyAddress.setText(orderData.getAssign_address());
                tvBuyTips.setVisibility(View.INVISIBLE);
            } else {
                tvBuyAddress.setText("请填写购买地址");
                tvBuyTips.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(orderData.getTarget_address())) {
                tvReceiveAddress.setText(orderData.getTarget_address());
                tvReceiveName.setText(orderData.getTarget_name());
                tvReceivePhone.setText(orderData.getTarget_phone());
            } else {
                tvReceiveAddress.setText("请填写收货地址");
                tvReceiveName.setText("");
                tvReceivePhone.setText("");
            }
        } else {// 待确认订单
            setTitle("确认订单");
            mContent = getIntent().getStringExtra("content");
            List<LocalMedia> selectList = getIntent().getParcelableArrayListExtra("images");
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    datalist.add(new ImageCommonBean(selectList.get(i)));
                }
            }
        }

        // For a new draft mBudget is still the empty string at this point, so the price field
        // starts blank.
        etContent.setText(mContent);
        etPrice.setText(mBudget);

        mAdapter = new ImageCommonAdapter(this, datalist);
        // In edit mode a tap on an empty slot opens the gallery; a tap on a filled slot opens the
        // full-screen viewer with every non-null image, preferring the remote URL over the
        // compressed local path.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEdit) {
                    if (datalist.get(position) == null) {
                        openFallery(909);
                    }
                }

                // Null slots only sit at the end of the list, so the tapped adapter position also
                // indexes the collected image list passed to the viewer.
                if (datalist.get(position) != null) {
                    ArrayList<Object> objects = new ArrayList<>();
                    for (int i = 0; i < datalist.size(); i++) {
                        if (datalist.get(i) != null) {
                            if (!TextUtils.isEmpty(datalist.get(i).getImageURL())) {
                                objects.add(datalist.get(i).getImageURL());
                            } else if (datalist.get(i).getLocalMedia() != null) {
                                objects.add(datalist.get(i).getLocalMedia().getCompressPath());
                            } else {
                                objects.add("");
                            }
                        }
                    }

                    startActivity(new Intent(ConfirmDaiMaiActivity.this, ImgBigActivity.class)
                            .putExtra("img", objects)
                            .putExtra("index", position));
                }
            }
        });
        // Deleting in edit mode removes the image and appends an empty slot so the grid keeps five
        // entries, and marks the images changed so the next submit rebuilds strImages.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEdit) {
                    switch (view.getId()) {
                        case uyl.cn.kyduser.R.id.ll_delete_image://删除
                            isImageChange = true;
                            datalist.remove(position);
                            datalist.add(null);// 再增加一张 + 图
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Five columns match the five-slot limit kept by setEditState.
        recyclerViewImages.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewImages.setAdapter(mAdapter);

        // Incomplete orders start editable with the edit and finish toggles hidden; new drafts
        // start read-only until the edit icon is tapped.
        setEditState(orderData != null);
        setDetailState(false);

        // Coordinates are resolved first so getDistanceAndRequest can route right away; with
        // either end missing it still fetches an estimate without endpoints.
        setPickUpAndReceive();

        getDistanceAndRequest();

        etPrice.addTextChangedListener(new MoneyTextWatcher(etPrice));
        // Registers the foreground listener used to check the payment status after the user comes
        // back from a payment app.
        checkPayResult();
    }

    /**
     * 设置编辑状态
     */
    private void setEditState(boolean isEdit) {
        this.isEdit = isEdit;

        mAdapter.setEditState(isEdit);
        etContent.setEnabled(isEdit);
        if (orderData == null) {
            tvFinish.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ivEdit.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        } else {
            tvFinish.setVisibility(View.GONE);
            ivEdit.setVisibility(View.GONE);
        }
        // Entering edit pads the list to five entries, e.g. two images gain three null slots;
        // leaving edit strips only the trailing nulls, stopping at the first image found from the
        // end.
        if (this.isEdit) {
            for (int i = datalist.size(); i < 5; i++)
                datalist.add(null); // 增加一张 + 图
        } else {
            for (int i = datalist.size() - 1; i >= 0; i--) { // 删除 + 图
                if (datalist.get(i) == null) {
                    datalist.remove(i);
                } else {
                    break;
                }
            }
        }
        // With no entries left the grid is hidden, so a read-only draft without pictures shows no
        // image area.
        if (datalist.size() > 0) {
            mAdapter.notifyDataSetChanged();
            recyclerViewImages.setVisibility(View.VISIBLE);
        } else {
            recyclerViewImages.setVisibility(View.GONE);
        }
    }

    /**
     * 设置费用明细
     */
    private void setDetailState(boolean show) {
        // Arrow rotation, dimming mask, popup and status bar colour are switched together so the
        // fee popup always looks consistent with its mask.
        this.showDetail = show;
        ivDetail.setRotation(show ? 0.0f : 180.0f);
        vMask.setVisibility(show ? View.VISIBLE : View.GONE);
        StatusBarUtil2.setStatusBarColor(this, show ? uyl.cn.kyduser.R.color.color_mask1 : uyl.cn.kyduser.R.color.white);
        llPopup.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 打开相册选择
     */
    private void openFallery(int requestCode) {
        // 空位（+ 图）数量即最大可选数量
        int count = 0;
        // The maximum selection equals the number of empty slots, e.g. three images leave two, so
        // the picks can never overflow the five slots.
        for (int i = 0; i < datalist.size(); i++) if (datalist.get(i) == null) count++;

        // The picks return to onActivityResult under the given request code as compressed copies,
        // whose paths uploadOrderImage later reads for upload.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .setCompressEngine(new YLCompressEngine(100))
                .setMaxSelectNum(count) //最大选择数量
                .isDisplayCamera(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选
                .setCameraImageFormat(".png")
                .forResult(requestCode);
    }

    @Override
    @OnClick({uyl.cn.kyduser.R.id.ivClose, uyl.cn.kyduser.R.id.tvSubmit, R.id.tvAgreement,
            uyl.cn.kyduser.R.id.vMask, uyl.cn.kyduser.R.id.llDetail, uyl.cn.kyduser.R.id.llBuy,
            uyl.cn.kyduser.R.id.llReceive, uyl.cn.kyduser.R.id.llPopup,
            uyl.cn.kyduser.R.id.tvPriceRule, uyl.cn.kyduser.R.id.ivEdit, uyl.cn.kyduser.R.id.tvFinish})
    public void onClick(View v) {
        // The close icon and the mask both just close the fee popup; the address rows open picker
        // screens whose results come back through onActivityResult.
        switch (v.getId()) {
            case uyl.cn.kyduser.R.id.ivClose:
            case uyl.cn.kyduser.R.id.vMask:// 点击遮罩层
                setDetailState(false);
                break;
            case uyl.cn.kyduser.R.id.llDetail:// 费用明细开/关
                setDetailState(!showDetail);
                break;
            case uyl.cn.kyduser.R.id.llBuy:// 显示搜索商圈页面
                startActivityForResult(new Intent(this, MarketSearchActivity.class), REQUEST_SEARCH_MARKET);
                break;
            case uyl.cn.kyduser.R.id.llReceive:// 显示收货地址列表
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("tag", 2), REQUEST_CHOOSE_ADDRESS);
                break;
            case uyl.cn.kyduser.R.id.tvPriceRule:// 查看计价规则
                // The pricing rule and agreement pages differ only in title and the type query
                // value; both carry the user's aid.
                ARouter.getInstance().build("/Web/WebActivity")
                        .withString("title", "计价规则")
                        .withString("url", "https://api.example/user/legwork/protocol?type=2&aid=" + userInfo.getAid())
                        .navigation(ConfirmDaiMaiActivity.this);
                break;
            case R.id.tvAgreement:// 服务协议
                ARouter.getInstance().build("/Web/WebActivity")
                        .withString("title", "服务协议")
                        .withString("url", "https://api.example/user/legwork/protocol?type=1&aid=" + userInfo.getAid())
                        .navigation(ConfirmDaiMaiActivity.this);
                break;
            case uyl.cn.kyduser.R.id.ivEdit:// 编辑
                setEditState(true);
                break;
            case uyl.cn.kyduser.R.id.tvFinish:// 完成
                setEditState(false);
                break;
            case uyl.cn.kyduser.R.id.tvSubmit:// 提交下单
                submitOrderData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers return without data and are ignored, leaving the current addresses and
        // images unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCH_MARKET:
                    PoiItem location = data.getParcelableExtra("location");
                    if (location != null) setBuyAddress(location);
                    break;
                case REQUEST_CHOOSE_ADDRESS:
                    AddressListResultBean addressBean = (AddressListResultBean) data.getSerializableExtra("address");
                    if (addressBean != null) setReceiveAddress(addressBean);
                    break;
                // Gallery picks fill empty slots from left to right, e.g. [A, null, null, null,
                // null] with two picks becomes [A, P1, P2, null, null]; picks beyond the empty
                // slots are dropped.
                case 909:
                    isImageChange = true;// 改变状态，上传图片

                    List<LocalMedia> selects = PictureSelector.obtainSelectorList(data);
                    int index = 0;
                    for (int i = 0; i < datalist.size(); i++) {
                        if (index >= selects.size()) {
                            break;
                        }
                        if (datalist.get(i) == null) {
                            datalist.set(i, new ImageCommonBean(selects.get(index++)));
                        }
                    }
                    mAdapter.notifyDataSetChanged();

                    Log.i("onActivityResult", GsonUtils.gsonToString(selects));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 选择取货地址
     */
    private void setBuyAddress(PoiItem location) {
        this.buyAddress = location;
        // Coordinates are refreshed before the decision to re-route so the route uses the new
        // point.
        setPickUpAndReceive();

        if (location != null) {
            tvBuyAddress.setText(location.getTitle());
            tvBuyTips.setVisibility(View.INVISIBLE);

            // Route again only when the other end is known, either freshly picked or taken from
            // the incomplete order.
            if (receiveAddress != null || (orderData != null && !TextUtils.isEmpty(orderData.getTarget_address()))) {
                getDistanceAndRequest();
            }
        } else {
            tvBuyAddress.setText("请填写购买地址");
            tvBuyTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择收货地址
     */
    private void setReceiveAddress(AddressListResultBean addressBean) {
        // Mirror of setBuyAddress for the delivery end; the shown address joins the base address
        // and its detail.
        this.receiveAddress = addressBean;
        setPickUpAndReceive();

        if (addressBean != null) {
            tvReceiveAddress.setText(receiveAddress.getAddress() + receiveAddress.getAddress_detail());
            tvReceiveName.setText(receiveAddress.getName());
            tvReceivePhone.setText(receiveAddress.getPhone());

            // Route again only when the purchase end is known, either freshly picked or stored on
            // the incomplete order.
            if (buyAddress != null || (orderData != null && !TextUtils.isEmpty(orderData.getAssign_address()))) {
                getDistanceAndRequest();
            }
        } else {
            tvReceiveAddress.setText("请填写收货地址");
            tvReceiveName.setText("");
            tvReceivePhone.setText("");
        }
    }

    /**
     * 设置取送货点
     */
    private void setPickUpAndReceive() {
        // A freshly picked point wins over the incomplete order's stored coordinates, which are
        // strings parsed as doubles; when neither exists the previous value is left in place.
        if (buyAddress != null) {
            this.pickupPos = new LatLng(buyAddress.getLatLonPoint().getLatitude(), buyAddress.getLatLonPoint().getLongitude());
        } else if (orderData != null && !TextUtils.isEmpty(orderData.getAssign_address())) {
            this.pickupPos = new LatLng(Double.parseDouble(orderData.getAssign_address_lat()), Double.parseDouble(orderData.getAssign_address_lng()));
        }

        if (receiveAddress != null) {
            this.deliveryPos = new LatLng(Double.parseDouble(receiveAddress.getLat()), Double.parseDouble(receiveAddress.getLng()));
        } else if (orderData != null && !TextUtils.isEmpty(orderData.getTarget_address())) {
            this.deliveryPos = new LatLng(Double.parseDouble(orderData.getTarget_lat()), Double.parseDouble(orderData.getTarget_lng()));
        }
    }

    /**
     * 设置配送费预估明细
     */
    private void setEstimateDetail(LegworkPriceEstimateBean data) {
        this.priceEstimate = data;
        // Without any delivery address the estimate's address is applied as a default; that goes
        // through setReceiveAddress and may trigger one more route and estimate, which then finds
        // receiveAddress set and does not repeat it.
        if (priceEstimate != null) {
            if (orderData == null) {
                if (receiveAddress == null) {
                    setReceiveAddress(priceEstimate.getAddress());
                }
            } else {
                if (receiveAddress == null && TextUtils.isEmpty(orderData.getTarget_address())) {
                    setReceiveAddress(priceEstimate.getAddress());
                }
            }

            // The maximum shown in this hint is the same bound submitOrderData enforces on the
            // budget.
            tvPriceDesc.setText(String.format("(代买商品金额最大不超过%s元哦～)", priceEstimate.getMax_price()));

            setPriceItem(llPriceBase, tvPriceBase, priceEstimate.getArea_legwork_price(), "¥");
            setPriceItem(llPriceTime, tvPriceTime, priceEstimate.getT_price(), "¥");
            setPriceItem(llPriceWeather, tvPriceWeather, priceEstimate.getW_price(), "¥");
            setPriceItem(llPriceDistance, tvPriceDistance, priceEstimate.getD_price(), "¥");
            setPriceItem(llDispatchFee, tvDispatchFee, priceEstimate.getDispatch_fee(), "¥");
            // The wallet deduction is shown with a minus prefix; items that are empty or zero are
            // hidden by setPriceItem.
            setPriceItem(llPriceWallet, tvPriceWallet, priceEstimate.getPocket_money(), "-¥");

            // The total is the server's pay_price string shown as is, with no local arithmetic.
            tvPrice.setText(priceEstimate.getPay_price());
        }
    }

    /**
     * 提交下单前确认信息
     */
    private void submitOrderData() {
        // Checks run in order, estimate, content, budget, budget range, delivery address,
        // agreement box, and the first failure shows a toast and stops.
        if (priceEstimate == null) {
            ToastUtils.showToast("配送费获取失败，请返回重试");
            return;
        }

        // 检查购买需求是否填写
        mContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils.showToast("请填写购买需求哦");
            return;
        }

        // 检查商品价格是否填写
        mBudget = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(mBudget)) {
            ToastUtils.showToast("请填写商品价格");
            return;
        }

        // Unparseable input or bounds throw into the catch; with min_price 1 and max_price 500,
        // "0.5" and "600" are rejected while "20" passes.
        try {
            double priceTmp = Double.parseDouble(etPrice.getText().toString().trim());
            if (priceTmp < Double.parseDouble(priceEstimate.getMin_price())) {
                ToastUtils.showToast("填写商品价格不能低于" + priceEstimate.getMin_price() + "元");
                return;
            } else if (priceTmp > Double.parseDouble(priceEstimate.getMax_price())) {
                ToastUtils.showToast("填写商品价格不能高于" + priceEstimate.getMax_price() + "元");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast("请正确填写商品价格");
            return;
        }

        // An incomplete order may already hold a delivery address, so a fresh pick is required
        // only when it has none.
        if (orderData == null) {
            if (receiveAddress == null) {
                ToastUtils.showToast("请选择收货地址");
                return;
            }
        } else {
            if (receiveAddress == null && TextUtils.isEmpty(orderData.getTarget_address())) {
                ToastUtils.showToast("请选择收货地址");
                return;
            }
        }

        // 检查是否同意服务协议
        if (!cbAgreement.isChecked()) {
            ToastUtils.showToast("请勾选同意用户协议！");
            return;
        }

        // The order is posted only after the images are resolved to URLs, because confirmOrderData
        // sends strImages as built by the upload step.
        this.uploadOrderImage(() -> {
            this.confirmOrderData();
        });
    }

    /**
     * 获取取送货距离
     */
    private void getDistanceAndRequest() {
        // Without both points the distance is reset to -1 and the estimate is requested at once,
        // which sends the request without endpoints.
        if (pickupPos == null || deliveryPos == null) {
            mDistance = -1F;
            this.getLegworkPriceDetail();
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(pickupPos.latitude, pickupPos.longitude), new LatLonPoint(deliveryPos.latitude, deliveryPos.longitude));
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        // The loading dialog is dismissed in onRideRouteSearched, where the route result arrives
        // asynchronously.
        LoadingDialog.getInstance(this).showDialog();
        mRouteSearch.calculateRideRouteAsyn(query);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        LoadingDialog.getInstance(this);
        LoadingDialog.dismisDialog();

        // Any code other than 1000 only writes a log entry and requests no estimate, so the
        // previous estimate stays on screen; a successful result without paths also leaves
        // everything unchanged.
        if (i == 1000) {// 算路成功
            if (rideRouteResult != null && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
                RidePath rideHearing = rideRouteResult.getPaths().get(0);
                // Path distance is in metres; e.g. 1500 m becomes 1.5 km, later formatted as
                // "1.50".
                mDistance = (float) rideHearing.getDistance() / 1000;

                getLegworkPriceDetail();
            }
        } else {
            LogUtil.i(App.getInstance().getPhone(), "取送距离计算", "error:" + i);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    /**
     * 获取配送费预估
     */
    private void getLegworkPriceDetail() {
        // Type 1 asks for an estimate without endpoints; type 2 sends both coordinate pairs and,
        // when known, the distance with two decimals in the US locale so the decimal separator is
        // always a dot.
        HashMap<String, String> map = new HashMap<>();
        if (orderData == null) {
            if (buyAddress == null || receiveAddress == null) {
                map.put("type", "1");// 需求信息不全
            } else {
                map.put("type", "2");// 通过计价规则
                map.put("assign_address_lat", buyAddress.getLatLonPoint().getLatitude() + "");
                map.put("assign_address_lng", buyAddress.getLatLonPoint().getLongitude() + "");
                map.put("target_lat", receiveAddress.getLat());
                map.put("target_lng", receiveAddress.getLng());

                if (mDistance >= 0F) {
                    String distance = String.format(Locale.US, "%.2f", mDistance);
                    map.put("distance", distance);
                }
            }
        } else {
            // For an incomplete order each end may come from a fresh pick or from the stored
            // order, and both ends must resolve for a type 2 request.
            if ((buyAddress == null && TextUtils.isEmpty(orderData.getAssign_address())) ||
                    (receiveAddress == null && TextUtils.isEmpty(orderData.getTarget_address()))) {
                map.put("type", "1");// 需求信息不全
            } else {
                map.put("type", "2");// 通过计价规则

                if (buyAddress != null) {
                    map.put("assign_address_lat", buyAddress.getLatLonPoint().getLatitude() + "");
                    map.put("assign_address_lng", buyAddress.getLatLonPoint().getLongitude() + "");
                } else {
                    map.put("assign_address_lat", orderData.getAssign_address_lat());
                    map.put("assign_address_lng", orderData.getAssign_address_lng());
                }

                if (receiveAddress != null) {
                    map.put("target_lat", receiveAddress.getLat());
                    map.put("target_lng", receiveAddress.getLng());
                } else {
                    map.put("target_lat", orderData.getTarget_lat());
                    map.put("target_lng", orderData.getTarget_lng());
                }

                if (mDistance >= 0F) {
                    String distance = String.format(Locale.US, "%.2f", mDistance);
                    map.put("distance", distance);
                }
            }
        }

        postData("legwork/legwork_order_price", map, new JsonCallbackNoBindContext<ResponseBean<LegworkPriceEstimateBean>>() {
            @Override
            public void onSuccess(ResponseBean<LegworkPriceEstimateBean> result) {
                // Only code 100 updates the estimate; any other code just shows the server's
                // message.
                if (result.code == 100) {
                    setEstimateDetail(result.data);
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadOrderImage(IAction action) {
        // Entries without a URL are local picks and are uploaded from their compressed paths; the
        // returned URLs are assigned to them in list order, so the server response is expected in
        // upload order.
        if (isImageChange) {
            List<File> compressFile = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i) != null && TextUtils.isEmpty(datalist.get(i).getImageURL())) {
                    compressFile.add(new File(datalist.get(i).getLocalMedia().getCompressPath()));
                }
            }
            if (compressFile.size() > 0) {
                postDataWithFile(compressFile, new DialogCallback<ResponseBean<List<String>>>(this) {
                    @Override
                    public void onSuccess(ResponseBean<List<String>> result) {
                        if (result.code == 100) {
                            isImageChange = false;

                            List<String> urls = result.data;
                            // All non-null entries, old and new, are joined with commas, e.g.
                            // remote R1 followed by uploaded U1 gives "R1,U1".
                            StringBuilder strUrls = new StringBuilder();
                            int index = 0;
                            for (int i = 0; i < datalist.size(); i++) {
                                if (datalist.get(i) != null) {
                                    if (TextUtils.isEmpty(datalist.get(i).getImageURL())) {
                                        datalist.get(i).setImageURL(urls.get(index++));
                                    }

                                    if (i == 0) {
                                        strUrls.append(datalist.get(i).getImageURL());
                                    } else {
                                        strUrls.append(",").append(datalist.get(i).getImageURL());
                                    }
                                }
                            }

                            strImages = strUrls.toString();
                            if (action != null) {
                                action.onNext();
                            }
                        } else {
                            ToastUtils.showToast(result.msg);
                        }
                    }
                });
            } else {
                // 所有图片均是网络图片
                StringBuilder strUrls = new StringBuilder();
                for (int i = 0; i < datalist.size(); i++) {
                    if (datalist.get(i) != null) {
                        if (i == 0) {
                            strUrls.append(datalist.get(i).getImageURL());
                        } else {
                            strUrls.append(",").append(datalist.get(i).getImageURL());
                        }
                    }
                }
                strImages = strUrls.toString();
                action.onNext();
            }
        } else {
            if (action != null) {
                action.onNext();
            }
        }
    }

    /**
     * 提交订单前的最终数据
     */
    private void confirmOrderData() {
        // Type 4 update combining the current device location, the user's own name and phone as
        // the placer, errand type 1, and the content, images and budget captured by
        // submitOrderData.
        UserInfoResultBean userInfo = UserUtils.getUserInfo(UserInfoResultBean.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("province", PositionLogic.getInstance().getProvinceName());
        map.put("city", PositionLogic.getInstance().getCityName());
        map.put("area", PositionLogic.getInstance().getAreaName());
        map.put("place_lat", PositionLogic.getInstance().getLat() + "");
        map.put("place_lng", PositionLogic.getInstance().getLng() + "");
        map.put("place_name", userInfo.getName());
        map.put("place_phone", userInfo.getPhone());
        map.put("errand_type", "1");

        map.put("order_content", mContent);
        map.put("order_images", strImages);
        map.put("budget", mBudget);

        // A new draft sends the id from a previous successful update so a resubmit changes the
        // same order; after a cancellation isCancelled drops the id so a new order is made.
        if (orderData == null) {
            if (!isCancelled && submitOrderInfo != null) {
                map.put("order_id",submitOrderInfo.getOrder_id());
            }
            if (buyAddress != null) {
                map.put("assign_address", buyAddress.getTitle());
                map.put("assign_address_lat", buyAddress.getLatLonPoint().getLatitude() + "");
                map.put("assign_address_lng", buyAddress.getLatLonPoint().getLongitude() + "");
            }
            map.put("target_address_id", receiveAddress.getId() + "");
            if (mDistance >= 0f) {
                map.put("distance", String.format(Locale.US, "%.2f", mDistance));
            }
        } else {
            // Incomplete orders prefer the id from the last update, else the original order's id,
            // unless isCancelled asks for a new order.
            if (!isCancelled) {
                if (submitOrderInfo != null) {
                    map.put("order_id", submitOrderInfo.getOrder_id());
                } else {
                    map.put("order_id", orderData.getOrder_id());
                }
            }
            if (buyAddress != null) {
                map.put("assign_address", buyAddress.getTitle());
                map.put("assign_address_lat", buyAddress.getLatLonPoint().getLatitude() + "");
                map.put("assign_address_lng", buyAddress.getLatLonPoint().getLongitude() + "");
            } else if (!TextUtils.isEmpty(orderData.getAssign_address())) {
                map.put("assign_address", orderData.getAssign_address());
                map.put("assign_address_lat", orderData.getAssign_address_lat());
                map.put("assign_address_lng", orderData.getAssign_address_lng());
            }

            // The delivery address is sent as an address id, either the fresh pick or the one
            // embedded in the incomplete order.
            if (receiveAddress != null) {
                map.put("target_address_id", receiveAddress.getId() + "");
            } else if (orderData.getTarget_user_address() != null) {
                map.put("target_address_id", orderData.getTarget_user_address().getId() + "");
            }

            if (mDistance >= 0f) {
                map.put("distance", String.format(Locale.US, "%.2f", mDistance));
            }
        }

        postData("legwork/updateOrderData", map, new DialogCallback<ResponseBean<LegworkUpdateOrderBean>>(this) {
            @Override
            public void onSuccess(ResponseBean<LegworkUpdateOrderBean> result) {
                // On code 100 the returned breakdown is saved and the pay dialog opens; code 110
                // ends the screen with a cancel result.
                if (result.code == 100) {
                    isCancelled = false;
                    submitOrderInfo = result.data;
                    openPayDialog();
                } else if (result.code == 110) {
                    ToastUtils.showToast(result.msg);
                    cancelToFinish();
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    /**
     * 放弃下单时取消订单
     */
    private void cancelOrder(IAction action) {
        // Cancels the most recent order id, falling back to the incomplete order's id; the action
        // runs only when the server answers with code 100.
        HashMap<String, String> map = new HashMap<>();
        if (submitOrderInfo != null) {
            map.put("order_id", submitOrderInfo.getOrder_id());
        } else {
            map.put("order_id", orderData.getOrder_id());
        }

        postData("order/cancelOrdernew", map, new DialogCallback<ResponseBean<CancelOrderBean>>(this) {
            @Override
            public void onSuccess(ResponseBean<CancelOrderBean> result) {
                if (result.code == 100) {
                    if (action != null) {
                        action.onNext();
                    }
                } else if (result.code == 110) {
                    ToastUtils.showToast(result.msg);
                    cancelToFinish();
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    /**
     * 通过接口检查付款结果
     */
    private void checkPayOrder() {
        // Runs after the user returns to the app during payment; code 100 opens the order chat and
        // finishes, code 110 finishes with a cancel result.
        HashMap<String, String> map = new HashMap<>();
        map.put("order_type", "PT");
        map.put("order_id", submitOrderInfo.getOrder_id());
        postData("legwork/selectOrderStatus", map, new DialogCallback<SimpleResponse>(ConfirmDaiMaiActivity.this) {
            @Override
            public void onSuccess(SimpleResponse result) {
                if (result.code == 100) {
                    OrderUtils.jumpTochat(ConfirmDaiMaiActivity.this, submitOrderInfo.getOrder_id());
                    ConfirmDaiMaiActivity.this.finish();
                } else if (result.code == 110) {
                    ToastUtils.showToast(result.msg);
                    cancelToFinish();
                } else {
                    ToastUtils.showToast(result.msg);
                }
            }
        });
    }

    /**
     * 弹出支付弹框
     */
    private void openPayDialog() {
        // Each call replaces any earlier dialog; choosing a method starts payment and dismisses
        // the dialog, and the dismiss listener clears payDialog.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        payDialog = new AlertDialog.Builder(this).create();
        // A transparent window background lets the custom dialog layout show its own shape.
        payDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        payDialog.setView(View.inflate(this, uyl.cn.kyduser.R.layout.dialog_paotui_order_pay, null));
        CenterAlertUtil.show(payDialog, this);

        payDialog.findViewById(uyl.cn.kyduser.R.id.relItemChatPayWechat).setOnClickListener(v -> {
            startPayOrder("1");
            payDialog.dismiss();
        });
        payDialog.findViewById(uyl.cn.kyduser.R.id.relItemChatPayAlipay).setOnClickListener(v -> {
            startPayOrder("2");
            payDialog.dismiss();
        });
        payDialog.findViewById(uyl.cn.kyduser.R.id.iv_close).setOnClickListener(v -> payDialog.dismiss());
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                payDialog = null;
            }
        });

        // These views are looked up inside the dialog, not the activity, and are filled from the
        // update response rather than from the earlier estimate.
        TextView tvPriceBase = payDialog.findViewById(uyl.cn.kyduser.R.id.tvPriceBase);
        LinearLayout llPriceBase = payDialog.findViewById(uyl.cn.kyduser.R.id.llPriceBase);
        TextView tvPriceTime = payDialog.findViewById(uyl.cn.kyduser.R.id.tvPriceTime);
        LinearLayout llPriceTime = payDialog.findViewById(uyl.cn.kyduser.R.id.llPriceTime);
        TextView tvPriceWeather = payDialog.findViewById(uyl.cn.kyduser.R.id.tvPriceWeather);
        LinearLayout llPriceWeather = payDialog.findViewById(uyl.cn.kyduser.R.id.llPriceWeather);
        TextView tvPriceDistance = payDialog.findViewById(uyl.cn.kyduser.R.id.tvPriceDistance);
        LinearLayout llPriceDistance = payDialog.findViewById(uyl.cn.kyduser.R.id.llPriceDistance);

        TextView tvPriceWallet = payDialog.findViewById(uyl.cn.kyduser.R.id.tvPriceWallet);
        LinearLayout llPriceWallet = payDialog.findViewById(uyl.cn.kyduser.R.id.llPriceWallet);
        TextView tvDispatchFee = payDialog.findViewById(uyl.cn.kyduser.R.id.tvDispatchFee);
        LinearLayout llDispatchFee = payDialog.findViewById(uyl.cn.kyduser.R.id.llDispatchFee);

        setPriceItem(llPriceBase, tvPriceBase, submitOrderInfo.getArea_legwork_price(), "¥");
        setPriceItem(llPriceTime, tvPriceTime, submitOrderInfo.getT_price(), "¥");
        setPriceItem(llPriceWeather, tvPriceWeather, submitOrderInfo.getW_price(), "¥");
        setPriceItem(llPriceDistance, tvPriceDistance, submitOrderInfo.getD_price(), "¥");
        setPriceItem(llDispatchFee, tvDispatchFee, submitOrderInfo.getDispatch_fee(), "¥");
        setPriceItem(llPriceWallet, tvPriceWallet, submitOrderInfo.getPocket_money(), "-¥");
    }

    /**
     * Shows the row only for a positive amount, e.g. "3.5" with prefix "¥" shows "¥3.5", while ""
     * or "0" hides the row.
     */
    private void setPriceItem(LinearLayout layout, TextView tvPriceItem, String price, String prefix) {
        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) > 0d) {
            layout.setVisibility(View.VISIBLE);
            tvPriceItem.setText(prefix + price);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * 取消下单提示框
     */
    private void showOrderTips() {
        // Abandon prompt whose negative button cancels the order on the server before closing with
        // a cancel result.
        IAlertDialog alertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        alertDialog.setTitle("提 示")
                .setMessage("是否放弃下单？")
                .setPositiveMsg("继续下单")
                .setNegativeMsg("放弃")
                .setPositiveOnClickListener((dialogInterface, which) -> {
                })
                .setNegativeOnClickListener((dialogInterface, which) -> {
                    cancelOrder(() -> {
                        cancelToFinish();
                    });
                })
                .setOnDismissListener(dialogInterface -> {
                });
        alertDialog.show();
    }

    /**
     * 取消下单提示框
     */
    private void showGiveUpTips() {
        // 待完善订单列表
        if (orderData != null) {
            // Abandoning an incomplete order keeps it on the server and returns its current id
            // with RESULT_OK; a new draft is cancelled on the server first.
            IAlertDialog alertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            alertDialog.setTitle("提 示")
                    .setMessage("是否放弃完善当前订单信息？")
                    .setPositiveMsg("继续完善")
                    .setNegativeMsg("放弃")
                    .setPositiveOnClickListener((dialogInterface, which) -> {
                    })
                    .setNegativeOnClickListener((dialogInterface, which) -> {
                        // 放弃完善时无需取消订单
                        Intent intent = new Intent();
                        intent.putExtra("order_id", submitOrderInfo != null ? submitOrderInfo.getOrder_id() : orderData.getOrder_id());
                        ConfirmDaiMaiActivity.this.setResult(RESULT_OK, intent);
                        ConfirmDaiMaiActivity.this.finish();
                    })
                    .setOnDismissListener(dialogInterface -> {
                    });
            alertDialog.show();
        } else {
            IAlertDialog alertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
            alertDialog.setTitle("提 示")
                    .setMessage("是否放弃下单？")
                    .setPositiveMsg("继续下单")
                    .setNegativeMsg("放弃")
                    .setPositiveOnClickListener((dialogInterface, which) -> {
                    })
                    .setNegativeOnClickListener((dialogInterface, which) -> {
                        cancelOrder(() -> {
                            cancelToFinish();
                        });
                    })
                    .setOnDismissListener(dialogInterface -> {
                    });
            alertDialog.show();
        }
    }

    /**
     * 取消下单后结束当前页面
     */
    private void cancelToFinish() {
        // Returns result=cancel with RESULT_OK so the caller can tell a cancellation apart from
        // other results.
        Intent intent = new Intent();
        intent.putExtra("result", "cancel");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onClickBackToFinish() {
        // A confirmation is shown only while a server order exists and has not been cancelled by
        // the other side; otherwise the screen closes directly. The system back press below
        // follows the same rule.
        if (!isCancelled && (submitOrderInfo != null || orderData != null)) {
            showGiveUpTips();
        } else {
            finish();
        }
    }

    @Override
    protected void doOnBackPressed() {
        if (!isCancelled && (submitOrderInfo != null || orderData != null)) {
            showGiveUpTips();
        } else {
            finish();
        }
    }

    /**
     * 开始支付
     */
    private void startPayOrder(String type) {
        // Type 1 is WeChat and 2 is Alipay, as the dialog buttons pass them; isPayment is set
        // before the request so the foreground check can follow up.
        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2")) {
            isPayment = true;

            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("order_id", submitOrderInfo.getOrder_id());
            map.put("order_type", "PT");
            postData("order/order_discounts_price", map, new StringCallbackDialog(this) {
                @Override
                public void onSuccess(String result) {
                    // The response is parsed twice: first generically to read the code, then with
                    // the payload type the chosen payment method needs.
                    SimpleResponse base = GsonFactory.getSingletonGson().fromJson(result, SimpleResponse.class);
                    if (base.code == 100) {
                        if (TextUtils.equals(type, "1")) {
                            Type objectType1 = new TypeToken<ResponseBean<WXPayBean>>() {
                            }.getType();
                            ResponseBean<WXPayBean> data1 = GsonFactory.getSingletonGson().fromJson(result, objectType1);
                            startWXPay(data1.data);
                        } else {
                            Type objectType2 = new TypeToken<ResponseBean<String>>() {
                            }.getType();
                            ResponseBean<String> data2 = GsonFactory.getSingletonGson().fromJson(result, objectType2);
                            startAliPay(data2.data);
                        }
                    } else if (base.code == 109) {
                        OrderUtils.jumpTochat(ConfirmDaiMaiActivity.this, submitOrderInfo.getOrder_id());
                        ConfirmDaiMaiActivity.this.finish();
                    } else if (base.code == 110) {
                        ToastUtils.showToast(base.msg);
                        cancelToFinish();
                    } else {
                        isPayment = false;
                        ToastUtils.showToast(base.msg);
                    }
                }
            });
        } else {
            ToastUtils.showToast("请选择微信支付或支付宝支付");
        }
    }

    private void startWXPay(WXPayBean wxpay) {
        // Builds the pay request from server-signed fields; extData carries the same tag that
        // handleEvent filters PayEvents by.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(ConfirmDaiMaiActivity.this, null);

        PayReq request = new PayReq();
        request.appId = wxpay.getAppid();
        request.partnerId = wxpay.getPartnerid();
        request.prepayId = wxpay.getPrepayid();
        request.nonceStr = wxpay.getNoncestr();
        request.timeStamp = wxpay.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wxpay.getSign();
        request.extData = "跑腿确认订单";

        msgApi.sendReq(request);
    }

    /**
     * 支付宝支付
     */
    private void startAliPay(String orderInfo) {

        // payV2 blocks, so it runs on a new thread and hands its result to mHandler on the main
        // thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ConfirmDaiMaiActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为"9000"代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        Log.e("bangzhu", "支付成功 = " + payResult);
                        EventBus.getDefault().post(new PayEvent("跑腿确认订单", true, "支付成功"));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 取消支付
                        EventBus.getDefault().post(new PayEvent("跑腿确认订单", false, "支付取消"));
                    } else {
                        // 支付失败
                        Log.e("bangzhu", "支付失败 = " + payResult);
                        EventBus.getDefault().post(new PayEvent("跑腿确认订单", false, "支付失败"));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 接收付款结果
     *
     * @param bus 付款事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PayEvent bus) {
        // Events with other tags are ignored; success opens the order chat, passing an extra "0"
        // for new drafts, and finishes, while failure or cancellation only shows the message.
        if (bus != null && TextUtils.equals(bus.getExtData(), "跑腿确认订单")) {
            // Clearing isPayment here keeps the foreground check from querying the server after
            // the event was already handled.
            isPayment = false;

            if (bus.isSuccess()) {
                if (orderData == null) {
                    OrderUtils.jumpTochat(ConfirmDaiMaiActivity.this, submitOrderInfo.getOrder_id(), "0");
                } else {
                    OrderUtils.jumpTochat(ConfirmDaiMaiActivity.this, submitOrderInfo.getOrder_id());
                }
                ConfirmDaiMaiActivity.this.finish();
            } else {
                ToastUtils.showToast(bus.getMessage());
            }
        }
    }

    /**
     * 检查支付结果
     */
    public void checkPayResult() {
        // Registered once from initView and unregistered in onDestroy; onBackToApp queries the
        // server only while a payment is in flight, clearing the flag first so the query runs once
        // per payment.
        AppActivityManager.getInstance().registerListener((backToAppListener = new AppActivityManager.AppLifecycleCallbacks() {
            @Override
            public void onBackToApp() {
                Log.i(TAG, "--返回应用--");

                if (isPayment) {
                    isPayment = false;
                    checkPayOrder();
                }
            }

            @Override
            public void onLeaveApp() {
                Log.i(TAG, "--离开应用--");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        AppActivityManager.getInstance().unregisterListener(backToAppListener);
        super.onDestroy();
    }

    /**
     * Continuing sets isCancelled and resubmits, so confirmOrderData omits order_id and a new
     * order is created; declining just finishes the screen.
     */
    private void showCancelTips() {
        IAlertDialog alertDialog = new IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        alertDialog.setTitle("提 示")
                .setMessage("抱歉哦，跑腿已取消当前订单，您可以选择继续下单，可以生成新的订单等到跑腿小哥接单哦~\n")
                .setPositiveMsg("继续下单")
                .setNegativeMsg("取消下单")
                .setPositiveOnClickListener((dialogInterface, which) -> {
                    isCancelled = true;
                    submitOrderData();
                })
                .setNegativeOnClickListener((dialogInterface, which) -> {
                    ConfirmDaiMaiActivity.this.finish();
                })
                .setOnDismissListener(dialogInterface -> {
                });
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleTalkNewMessageEvent event) {
        Log.e("onMessageReceived", "接收到刷新事件");

        // Only events with getS() equal to 5 and getP() equal to the current order id show the
        // prompt; the current id prefers the last update's id, then the incomplete order's id, and
        // with neither the event is ignored.
        if (event != null && event.C.getS() == 5) {
            String order_id = submitOrderInfo != null ?
                    submitOrderInfo.getOrder_id() :
                    (orderData != null ?
                            orderData.getOrder_id() :
                            "");
            if (!TextUtils.isEmpty(order_id)) {
                if (TextUtils.equals(event.C.getP(), order_id)) {
                    // 跑腿取消待付款订单
                    showCancelTips();
                }
            }
        }
    }
}
