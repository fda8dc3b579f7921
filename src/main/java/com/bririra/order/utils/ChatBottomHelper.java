/*
 * Wires the buttons of a chat screen's attachment panel to their actions for one order. Pictures,
 * videos and picked locations are sent into the chat through LYMM. A caller creates it with with()
 * and binds the panel through bindAddLayout(), optionally adding a view to click first through
 * bindAddView(). The host activity must pass its results to onActivityResult() so that a picked
 * location reaches the chat. Actions that depend on the order read viewModel.orderDetails and do
 * nothing while it is null. The order's status number decides whether an action runs or a toast is
 * shown instead.
 */
package com.bririra.order.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ralrarel.dialog.IAlertDialog;
import com.ralrarel.utils.GlideEngine;
import com.ralrarel.utils.YLCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.bririra.network.observer.BaseObserver;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.AResultBean;
import com.bririra.order.bean.OrderDetails;
import com.bririra.order.dialog.ChooseChatUser;
import com.bririra.order.dialog.OrderShareDialog;
import com.bririra.order.store.StoreChatActivity;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ChatBottomHelper {
    /**
     * Request codes for screens opened with navigation. In this class only REQUEST_CODE_POSTION
     * and REQUEST_RED_PACKET are passed, and onActivityResult handles only REQUEST_CODE_POSTION.
     */
    public static final int REQUEST_IMAGE_TOUSU = 4444;//投诉
    public static final int REQUEST_RED_PACKET = 5555;//红包
    public static final int REQUEST_CODE_POSTION = 3333;
    public static final int REQUEST_CHOOSE_ADDRESS = 300;
    public static final int REQUEST_CODE_CAMERA = 1111;
    public static final int REQUEST_CODE_VEDIO = 2222;
    public static final int REQUEST_DAIMAI_PAY = 10010;
    public static final int REQUEST_QUSONG_PAY = 10020;

    private Activity mActivity;
    /**
     * Order that messages are sent to. The picker callbacks read this field when their result
     * arrives, so a later setOrderId also changes the target of a picker that is already open.
     */
    private String orderId;
    public BaseChatViewModel viewModel;
    /**
     * Optional view that is clicked before every panel action, so its own click handling runs
     * first. While it is null nothing extra happens. It is read at click time, so bindAddView may
     * be called before or after bindAddLayout.
     */
    private View addView;

    /**
     * The helper keeps the Activity for permission requests, dialogs, pickers and navigation for
     * as long as the helper is held.
     */
    public static ChatBottomHelper with(Activity mActivity,String orderId,BaseChatViewModel viewModel){
        ChatBottomHelper helper = new ChatBottomHelper();
        helper.mActivity = mActivity;
        helper.orderId = orderId;
        helper.viewModel = viewModel;
        return helper;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Same as initView, but returns the helper so calls can be chained.
     */
    public ChatBottomHelper bindAddLayout(View view){
        initView(view);
        return this;
    }
    public ChatBottomHelper bindAddView(View view){
        addView = view;
        return this;
    }
    /**
     * Looks up each action view in the given panel and attaches one listener to all of them. The
     * listener works out which action to run by comparing the clicked view with each reference.
     */
    public void initView(View view){
        View rl_postion = view.findViewById(R.id.rl_postion);
        View llVoiceCall = view.findViewById(R.id.llVoiceCall);
        View rlPhoto = view.findViewById(R.id.rlPhoto);
        View rlVideo = view.findViewById(R.id.rlVideo);
        View llShare = view.findViewById(R.id.llShare);
        View llPolice = view.findViewById(R.id.llPolice);
        View llRedPacket = view.findViewById(R.id.llRedPacket);
        View llChangeDeliveryAdress = view.findViewById(R.id.llChangeDeliveryAdress);
        GridLayout layout = view.findViewById(R.id.glMsgContrll);
        // Debounced with a 1000 ms window, so a second tap on these views inside that window is
        // ignored rather than starting the action twice.
        ClickUtils.applySingleDebouncing(new View[]{rl_postion,llVoiceCall,
                rlPhoto,rlVideo,llShare
                ,llPolice,llRedPacket,llChangeDeliveryAdress}, 1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addView != null){
                    addView.performClick();
                }
                if (v == rl_postion){//位置
                    sendPostion();
                }else if (v== llVoiceCall){//语音通话
                    // Voice calls need the microphone permission first. In the store chat the user
                    // picks whom to call from a popup, and elsewhere the view model decides
                    // whether a call may start.
                    XXPermissions.with(mActivity).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (mActivity instanceof StoreChatActivity) {
                                showChooseUser();
                            }else {
                                viewModel.checkCanVoiceCall();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                            // Only a permanent denial shows a toast that points the user to the
                            // system settings; a plain denial shows nothing here.
                            if (doNotAskAgain){
                                ToastUtils.showShort("请在设置中开启录音权限！");
                            }
                        }
                    });
                }else if (v == rlPhoto){//相册

                    XXPermissions.with(mActivity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Single-image gallery with the camera available. The result prefers
                            // the compressed file and falls back to the real path when compression
                            // produced none.
                            PictureSelector.create(mActivity).openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .setCompressEngine(new YLCompressEngine())
                                    .setMaxSelectNum(1).isDisplayCamera(true).setSelectionMode(SelectModeConfig.SINGLE)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // A null or empty result, for example when nothing was
                                            // picked, sends nothing.
                                            if (result != null && result.size() > 0){
                                                String compressPath = result.get(0).getCompressPath();
                                                if (TextUtils.isEmpty(compressPath)){
                                                    compressPath = result.get(0).getRealPath();
                                                }
                                                LYMM.sendImg(orderId,compressPath);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });

                        }
                    });
                }else if (v == rlVideo){

                    XXPermissions.with(mActivity).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Video picking is limited to clips of 5 seconds, both when filtering
                            // the gallery and when recording. Path selection works the same way as
                            // for pictures.
                            PictureSelector.create(mActivity).openGallery(SelectMimeType.ofVideo())
                                    .setImageEngine(GlideEngine.createGlideEngine())
                                    .isDisplayCamera(true).setMaxSelectNum(1).setFilterVideoMaxSecond(5)
                                    .setCompressEngine(new YLCompressEngine(1000))
                                    .isPreviewVideo(true)
                                    .setRecordVideoMaxSecond(5)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            if (result != null && result.size() > 0){
                                                String compressPath = result.get(0).getCompressPath();
                                                if (TextUtils.isEmpty(compressPath)){
                                                    compressPath = result.get(0).getRealPath();
                                                }
                                                LYMM.sendVideo(orderId,compressPath);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        }
                    });

                } else if (v== llShare){//分享
                    share();
                } else if (v == llPolice){//报警
                    if (viewModel.orderDetails == null){
                        return;
                    }
                    // Statuses 4 through 9 open the emergency-call flow. Any other status shows a
                    // toast, and its text depends on whether the order type is 4. For example,
                    // status 3 with type 4 shows the type-4 message.
                    int status = viewModel.orderDetails.status;
                    if (status == 4 || status==5 || status == 6 || status == 7
                            || status == 8 || status == 9){
                        call();
                    }else {
                        if (viewModel.orderDetails.type == 4)
                         ToastUtils.showShort("订单暂未执行，无法使用该功能哦！");
                        else ToastUtils.showShort("行程暂未开启，无法使用该功能哦！");
                    }
                }else if (v == llRedPacket){
                    sendRedPack();
                }else if (v== llChangeDeliveryAdress){
                    completeAdress();
                }
            }
        });
        // The red-packet entry is removed from the grid after the listener is attached, so it is
        // not shown in the panel. sendRedPack is still reachable by calling it directly.
        layout.removeView(llRedPacket);

    }

    /**
     * Shows the ChooseChatUser popup, which handles choosing the person for a voice call.
     */
    public void showChooseUser(){
        ChooseChatUser popVoice = new ChooseChatUser(mActivity);
        new XPopup.Builder(mActivity).asCustom(popVoice).show();

    }
    /**
     * Opens the change-address screen only after three checks, which run in this order. The first
     * check stops the flow when legwork_pay_status is "0". The second stops it when
     * delivery_status is anything but "0", so one change is allowed. The third stops it when
     * status is 8 or higher. For example, an order with pay status "0" and status 9 gets the first
     * toast.
     */
    public void completeAdress() {
        OrderDetails orderDetails = viewModel.orderDetails;
        if (orderDetails == null){
            return;
        }
        if (TextUtils.equals(orderDetails.legwork_pay_status,"0")) {
            ToastUtils.showShort("请先完善订单信息");
            return;
        }
        // A null delivery_status is not equal to "0", so it also blocks the change.
        if (!TextUtils.equals("0", orderDetails.delivery_status)) {
            ToastUtils.showShort("仅能修改1次");
            return;
        }
        if (orderDetails.status >= 8) {
            ToastUtils.showShort("跑腿已送达，不可修改地址");
            return;
        }

        // target_user_address is read without a null check, so it must be present once the checks
        // pass. The full address sent is address followed directly by address_detail, with no
        // separator.
        ARouter.getInstance().build("/app/ChangeDeliveryAddressActivity")
                .withString("order_id",orderDetails.order_id)
                .withString("target_name", orderDetails.target_user_address.name)
                .withString("target_phone", orderDetails.target_user_address.phone)
                .withString("target_address", orderDetails.target_user_address.address + orderDetails.target_user_address.address_detail)
                .withInt("target_address_type", orderDetails.target_user_address.address_type)
                .withString("target_address_name", orderDetails.target_user_address.address_name)
                .withInt("target_def",orderDetails.target_user_address.def)
                .withInt("target_sex", orderDetails.target_user_address.sex)
                .navigation();

    }


    /**
     * Below status 10 this only explains in a single-button dialog that the feature needs a
     * finished order. At status 10 or higher it opens the send screen for a result with
     * REQUEST_RED_PACKET. That result reaches the activity, and this helper's onActivityResult
     * ignores it.
     */
    public void sendRedPack() {
        if (viewModel.orderDetails == null){
            return;
        }
        if (viewModel.orderDetails.status < 10 ){
            new IAlertDialog(mActivity, IAlertDialog.LayoutStyle.DEFAULT_SINGLE, Gravity.CENTER)
                    .setTitle("提示").setMessage("该功能仅可在订单完成后才可使用！若您临时增加行程产生费用，可以直接发红包给司机哦~")
                    .setPositiveMsg("知道啦").show();
        }else {
            ARouter.getInstance().build("/app/RedPacketSendActivity")
                    .withString("order_id",viewModel.orderDetails.order_id).navigation(mActivity,REQUEST_RED_PACKET);
        }
    }

    public void call() {
        // The request runs on the io scheduler, and its result is handled on the main thread so
        // that dialogs and toasts can be shown.
        RxHttp.postForm("user/call110").asResponse(AResultBean.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AResultBean>() {
                    @Override
                    public void onNext(AResultBean x) {
                        // A response type of 0 means the server does not allow the call yet. Any
                        // other type asks for confirmation before the dialer is opened with 110.
                        if (x.getType() == 0){
                            ToastUtils.showShort("行程暂未开启，无法使用该功能");
                        }else {
                            IAlertDialog dialog = new IAlertDialog(mActivity, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
                            dialog.setPositiveMsg("确定拨打110");
                            dialog.setMessage("是否确认拨打110报警电话");
                            dialog.setPositiveOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PhoneUtils.dial("110");
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Does nothing when no order details are loaded. Statuses 2, 9, 10 and 11 count as ended, and
     * status 1 as not yet started, with a toast that depends on type 4. Every other status opens
     * the share popup. Status 9 therefore allows the emergency call but not sharing.
     */
    public void share() {

        if (viewModel.orderDetails != null){
            int status = viewModel.orderDetails.status;
            if (status == 2 || status== 9 || status == 10 || status == 11){
                ToastUtils.showShort("订单已结束，闪电对话冻结啦！");
            } else if (status == 1){
                if (viewModel.orderDetails.type == 4)
                    ToastUtils.showShort("订单暂未执行，无法使用该功能哦！");
                else ToastUtils.showShort("司机未接单，无法使用该功能哦！");
            }else {
                OrderShareDialog shareDialog = new OrderShareDialog(mActivity,viewModel);
                new XPopup.Builder(mActivity).asCustom(shareDialog).show();
            }
        }
    }


    /**
     * Acts only on a successful result for REQUEST_CODE_POSTION. Coordinates arrive as string
     * extras and are passed with the title before the detail.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_POSTION) {

            String lat = data.getStringExtra("lat");
            String lon = data.getStringExtra("lon");
            String detail = data.getStringExtra("detail");
            String title = data.getStringExtra("title");
            LYMM.sendPosition(orderId,lat,lon,title,detail);
        }
    }
    /**
     * The address-selection screen is started for a result, and onActivityResult then sends the
     * location.
     */
    public void sendPostion() {
        ARouter.getInstance().build("/app/AddressSelectionActivity").navigation(mActivity, REQUEST_CODE_POSTION);
    }


}
