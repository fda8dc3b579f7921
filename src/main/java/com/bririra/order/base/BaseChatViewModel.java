/*
 * Holds the order and chat state behind an order chat screen and runs its server requests through
 * RxHttp, posting results to StateLiveData fields or EventBus messages. getOrderDetails loads the
 * order, caches it in orderDetails and oldId, and builds the voice call parameters. Several later
 * calls read that cached state, so it needs to have run first. Voice calls are gated by
 * checkCanVoiceCall and started by cleanIdAndSendMessage. Payments start in payOrder, which picks
 * an endpoint and reports through payInfoLive. Complaint, red packet, lottery, share and cancel
 * requests update chat messages or their own live data.
 */
package com.bririra.order.base;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ralrarel.base.BaseViewModel;
import com.ralrarel.utils.CommonPlatListener;
import com.ralrarel.utils.ShareUtils;
import com.bririra.commondata.utils.UserUtils;
import com.bririra.network.exception.ApiException;
import com.bririra.network.exception.ServerException;
import com.bririra.network.livedata.StateLiveData;
import com.bririra.network.observer.BaseObserver;
import com.bririra.order.YLChat;
import com.bririra.order.base.bean.CheckBean;
import com.bririra.order.base.bean.PayInfoEvent;
import com.bririra.order.base.bean.StartPayInfoEvent;
import com.bririra.order.base.bean.TousuResultBean;
import com.bririra.order.bean.AskForRedpack;
import com.bririra.order.bean.FalsifyBean;
import com.bririra.order.bean.LotteryItemBean;
import com.bririra.order.bean.OrderCacncelbean;
import com.bririra.order.bean.OrderDetails;
import com.bririra.order.bean.TousuBean;
import com.bririra.pay_module.modle.WXPAYBean;
import com.bririra.pay_module.utils.PayUtils;
import com.bririra.webrtc.VoiceCallHelp;
import com.bririra.webrtc.bean.CallParameterBean;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.message.commons.models.InsertMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.UpdateMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class BaseChatViewModel extends BaseViewModel {

    /**
     * Receives the remaining-time result from checkVoiceCall, while taxiLiveData below receives
     * each loaded order.
     */
    public StateLiveData<CheckBean> checkLiveData = new StateLiveData<>();
    public StateLiveData<OrderDetails> taxiLiveData = new StateLiveData<>();

    public CallParameterBean callParameterBean;//语音聊天实体
    public OrderDetails orderDetails;
    /**
     * Both stay "0" until an order is requested: orderId is set as soon as getOrderDetails is
     * called, oldId only when its response arrives. oldId seeds the call room id and orderId is
     * what tousu submits against.
     */
    String oldId = "0";
    String orderId = "0";

    public void getOrderDetails(String orderId) {
        getOrderDetails(orderId, true);
    }

    /**
     * isTip is passed to tipDialog for this request, and the one-argument overload passes true.
     * The id is stored before the request is sent, so tousu uses it even if loading fails.
     */
    public void getOrderDetails(String orderId, boolean isTip) {
        this.orderId = orderId;
        RxHttp.postForm("order/order_info")
                .add("order_id", orderId)
                .asResponse(OrderDetails.class)
                .as(tipDialog(isTip))

                .subscribe(new BaseObserver<OrderDetails>() {
                    @Override
                    public void onNext(OrderDetails orderDetails) {
                        BaseChatViewModel.this.orderDetails = orderDetails;
                        // oldId takes the id field rather than order_id; createCallUser uses
                        // order_id as the call's order and this id as the room base.
                        BaseChatViewModel.this.oldId = orderDetails.id;
                        // Runs before the live data post, so callParameterBean already matches the
                        // new order when observers receive it.
                        createCallUser();
                        taxiLiveData.postValue(orderDetails);
                        // From status 9 upward the record YLChat keeps for this order is removed.
                        // The parameter orderId, which shadows the field, is the id used.
                        if (orderDetails.status >= 9) {
                            YLChat.getInstance().removeRecord(orderId);
                        }
                    }
                });

    }

    //根据订单信息生成语音通话参数
    public void createCallUser() {
        // Requires orderDetails to be loaded. The room id starts as oldId and is replaced with a
        // time-suffixed value in cleanIdAndSendMessage.
        CallParameterBean bean = new CallParameterBean();
        bean.setOrderId(orderDetails.order_id);
        bean.setRoomId(oldId);
        bean.setDriverHeadimg(orderDetails.headimg);
        bean.setDriverName(orderDetails.driver_name);
        bean.setInitiator(true);
        setCallParameterBean(bean);
    }

    public void setCallParameterBean(CallParameterBean callParameterBean) {
        this.callParameterBean = callParameterBean;
    }

    public void checkCanVoiceCall() {
        // Both are filled by a successful getOrderDetails, so before that the user only gets a
        // try-again-later toast.
        if (callParameterBean == null || orderDetails == null) {
            ToastUtils.showShort("数据异常，请稍后再试");
            return;
        }

        // For type 4, only statuses 1, 2 and 10 block the call and any other status goes on to
        // checkVoiceCall. For every other type, only status 3 goes on and each remaining status
        // shows its own toast.
        if (orderDetails.type == 4) {
            if (orderDetails.status == 1) {
                ToastUtils.showShort("骑手接单后才可以使用哦~");
            } else if (orderDetails.status == 10 || orderDetails.status == 2) {
                ToastUtils.showShort("当前订单已结束，不可使用该功能哦~");
            } else {
                checkVoiceCall();
            }
        } else {
            if (orderDetails.status == 1) {
                ToastUtils.showShort("没有接单，不能使用该功能哦！");
            } else if (orderDetails.status == 2) {
                ToastUtils.showShort("订单已取消，不能使用该功能哦！");
            } else if (orderDetails.status == 3) {
                checkVoiceCall();
            } else if (orderDetails.status == 5) {
                ToastUtils.showShort("您已上车，不能使用该功能哦！");
            } else {
                ToastUtils.showShort("订单已结束，不能使用该功能哦！");
            }
        }

    }


    /**
     * Only fetches and posts the CheckBean; this method makes no decision from its contents.
     */
    private void checkVoiceCall() {
        RxHttp.postForm("site/remainingTime")
                .asResponse(CheckBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<CheckBean>() {
                    @Override
                    public void onNext(CheckBean checkBean) {
                        checkLiveData.postValue(checkBean);
                    }
                });

    }


    //生成语音通话ID ，并发送本地消息给对方
    public void cleanIdAndSendMessage() {
        LogUtils.e("time+1===" + System.currentTimeMillis() + "");
        Math.random();
        // Dividing milliseconds by 10000 gives a value that changes every ten seconds, so calls
        // started within one ten-second window for the same order share a room id. For example,
        // oldId "57" at 1700000123456 ms gives "57170000012".
        long randomTime = (System.currentTimeMillis() / 10000);
        String roomIdTemp = oldId + randomTime;
        callParameterBean.roomId = roomIdTemp;

        // Requires callParameterBean from createCallUser. The parameters are cached before the
        // message is sent and the call screen is opened.
        VoiceCallHelp.getInstance().setCallCache(callParameterBean);
        VoiceCallHelp.getInstance().sendVoiceCallMessage(roomIdTemp, 1, "发起了语音通话", 0);//同时发送消息到展示的列表中

        // navigation() is given no context here, and the new-task flag lets the activity start
        // from a non-Activity context.
        ARouter.getInstance()
                .build("/webrtc/CallActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    /**
     * The first PayInfoEvent code marks the method as the methods below post it: 1 balance, 2
     * WeChat, 3 Alipay, 4 pay on delivery. The second code is 1 for a normal order or 2 for a
     * cancelled-order bill, matching the StartPayInfoEvent posted in payOrder.
     */
    public StateLiveData<PayInfoEvent> payInfoLive = new StateLiveData<>();

    /**
     * Posts a StartPayInfoEvent first, then routes the payment: type 46 messages pay a
     * cancelled-order bill, and any other message pays the loaded order.
     */
    public void payOrder(final int payIndex, ItemMessage item) {
        if (item.type == 46) {//处理取消的异常账单
            EventBus.getDefault().post(new StartPayInfoEvent(payIndex, 2));
            // The cast assumes type 46 messages carry a FalsifyBean. A null payload returns after
            // the start event has already been posted.
            FalsifyBean data = (FalsifyBean) item.customData;
            if (data == null) return;
            // Only payIndex 1 goes to WeChat; every other value, including 3, takes the Alipay
            // request on this path.
            if (payIndex == 1) {//微信
                payWX_Dedit(data.cancel_id);
            } else {//支付宝
                payAli_Dedit(data.cancel_id);
            }
        } else {//处理订单正常支付
            EventBus.getDefault().post(new StartPayInfoEvent(payIndex, 1));
            // Reads the cached order, so orderDetails must be loaded before a normal payment.
            String price = orderDetails.price;
            String bonus = orderDetails.bonus;
            String orderId = orderDetails.order_id;

            // Checked before any number parsing, so paying on delivery never depends on price or
            // bonus.
            if (payIndex == 3) {//到付
                payByOffline(orderId);
            } else {//在线支付
                try {
                    // Treats price and bonus within 0.001 as equal, meaning the bonus covers the
                    // whole price. Price "25.00" with bonus "25.00" goes to balance, while bonus
                    // "10" leaves 15 and goes to WeChat for payIndex 1 or Alipay otherwise. A null
                    // or unparsable value throws into the catch below, so no request is sent.
                    if (Math.abs(Float.parseFloat(bonus) - Float.parseFloat(price)) < 0.001) {//余额支付
                        payByBalance(orderId);
                    } else {
                        //微信支付宝支付
                        if (payIndex == 1) {
                            payWX_Order(orderId, orderDetails.discount_id);
                        } else {
                            payAli_Order(orderId, orderDetails.discount_id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    //获取走到付请求
    public void payByOffline(String orderLId) {
        // The response body is ignored; success alone posts PayInfoEvent(4, 1).
        RxHttp.postForm("order/doneOrder")
                .add("order_id", orderLId)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        payInfoLive.postValue(new PayInfoEvent(4, 1));
                    }
                });

    }

    //余额支付
    public void payByBalance(String orderLId) {
        // The response body is ignored; success alone posts PayInfoEvent(1, 1).
        RxHttp.postForm("order/notify_balance")
                .add("order_id", orderLId)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        payInfoLive.postValue(new PayInfoEvent(1, 1));
                    }

                });
    }

    //调上层服务端支付接口 拿到调起微信的 微信字符串
    public void payWX_Order(String orderLId, String discount_id) {
        // Stops with a toast before any request when WeChat is not installed, so nothing reaches
        // payInfoLive.
        if (!PayUtils.isWeixinAvilible(Utils.getApp())) {
            ToastUtils.showShort("您的手机尚未安装微信");
            return;
        }

        // Shares its endpoint with payAli_Order. Type "1" here gets a payload parsed as WXPAYBean,
        // while type "2" there gets a plain string.
        RxHttp.postForm("order/order_discounts_price")
                .add("order_id", orderLId)
                .add("discount_id", discount_id)
                .add("type", "1")
                .asResponse(WXPAYBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<WXPAYBean>() {
                    @Override
                    public void onNext(WXPAYBean wxpayBean) {
                        PayInfoEvent infoEvent = new PayInfoEvent(2, 1);
                        infoEvent.wxpayBean = wxpayBean;
                        payInfoLive.postValue(infoEvent);
                    }
                });

    }

    //调上层服务端支付接口 微信异常订单支付
    public void payWX_Dedit(String orderLId) {
        if (!PayUtils.isWeixinAvilible(Utils.getApp())) {
            ToastUtils.showShort("您的手机尚未安装微信");
            return;
        }
        // order_id carries the cancel_id passed from payOrder, and payment "1" selects WeChat. The
        // WXPAYBean is posted with codes 2 and 2.
        RxHttp.postForm("order/pay_cancel_order")
                .add("order_id", orderLId)
                .add("payment", "1")
                .asResponse(WXPAYBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<WXPAYBean>() {
                    @Override
                    public void onNext(WXPAYBean wxpayBean) {
                        PayInfoEvent infoEvent = new PayInfoEvent(2, 2);
                        infoEvent.wxpayBean = wxpayBean;
                        payInfoLive.postValue(infoEvent);
                    }
                });

    }

    //调上层服务端支付接口
    public void payAli_Order(String orderLId, String discount_id) {
        // The string response is posted unchanged in aliPayInfo with codes 3 and 1.
        RxHttp.postForm("order/order_discounts_price")
                .add("order_id", orderLId)
                .add("discount_id", discount_id)
                .add("type", "2")
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String aliPayInfo) {
                        PayInfoEvent infoEvent = new PayInfoEvent(3, 1);
                        infoEvent.aliPayInfo = aliPayInfo;
                        payInfoLive.postValue(infoEvent);
                    }
                });       //调支付宝支付
    }

    public void payAli_Dedit(String orderLId) {
        // Cancelled-order bill through Alipay: payment "2" is sent, and the string response is
        // posted with codes 3 and 2.
        RxHttp.postForm("order/pay_cancel_order")
                .add("order_id", orderLId)
                .add("payment", "2")
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String aliPayInfo) {
                        PayInfoEvent infoEvent = new PayInfoEvent(3, 2);
                        infoEvent.aliPayInfo = aliPayInfo;
                        payInfoLive.postValue(infoEvent);
                    }
                });       //调支付宝支付
    }

    public StateLiveData<List<LotteryItemBean>> lotteryLiveData = new StateLiveData<>();

    /**
     * showError adds zt=1 to the request and decides whether failures reach the base observer's
     * error handling; when it is false, errors are dropped. No tip dialog is attached to this
     * request.
     */
    public void checkLottery(String order_id, boolean showError) {
        RxHttpFormParam ht = RxHttp.postForm("site/get_bonus").add("order_id", order_id);
        if (showError) {
            ht.add("zt", 1);
        }
        ht.asResponseList(LotteryItemBean.class)
                .subscribe(new BaseObserver<List<LotteryItemBean>>() {
                    @Override
                    public void onNext(List<LotteryItemBean> lotteryItemBeans) {
                        // An empty list is not posted, so observers only ever see non-empty prize
                        // lists.
                        if (lotteryItemBeans.size() > 0)
                            lotteryLiveData.postValue(lotteryItemBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (showError) {
                            super.onError(e);
                        }
                    }
                });
    }

    public StateLiveData<LotteryItemBean> startlotteryLiveData = new StateLiveData<>();

    public void startLottery(String order_id) {
        RxHttp.postForm("site/get_bonuss")
                .add("order_id", order_id)
                .asResponse(LotteryItemBean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<LotteryItemBean>() {
                    @Override
                    public void onNext(LotteryItemBean lotteryItemBeans) {
                        startlotteryLiveData.postValue(lotteryItemBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors go both to the base handling and to startlotteryLiveData, so
                        // observers waiting on the draw also see the failure.
                        super.onError(e);
                        startlotteryLiveData.onError(e);
                    }
                });
    }


    public void shareOrder(int shareType) {
        // Returns silently without a user or a loaded order.
        if (UserUtils.getUserData() == null || orderDetails == null)
            return;
        // The type sent is "3" only for order type 3 and "0" for every other type.
        RxHttp.postForm("/iteration/duan")
                .add("id", orderDetails.id)
                .add("uid", UserUtils.getUserData().getId())
                .add("type", orderDetails.type == 3 ? "3" : "0")
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The response string s is the content shared: shareType 1 sends it
                        // through WeChat sharing, and any other value opens an SMS composer with
                        // it in the body.
                        if (shareType == 1) {
                            ShareUtils.shareWechat("我正在使用星途，快来看看吧~", s, "星途，点亮生活！", orderDetails.headimg, new CommonPlatListener());
                        } else {//短息分享
                            String smsBody = "【星途】哈喽！我正在使用咱地区现在都用的星途App，这是我的行程对话（" + s + "）\n";
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                            intent.putExtra("sms_body", smsBody);
                            // Needed because the activity is started from the application context
                            // returned by Utils.getApp(), not from an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Utils.getApp().startActivity(intent);
                        }
                    }
                });
    }

    public void cancelRedPacket(ItemMessage<AskForRedpack> item) {
        // Needs the loaded order, whose id field is sent as order_id.
        if (orderDetails == null)
            return;
        RxHttp.postForm("order/down_red_envelope")
                .add("order_id", orderDetails.id)
                .add("push_id", item.getId())
                .add("title", item.customData.m)
                .add("price", item.customData.p.pRICE)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // h is set before cloning, so the inserted copy carries the same value as
                        // the updated original.
                        item.customData.h = 2;
                        EventBus.getDefault().post(new UpdateMessage(item.order_id, item));
                        //发送消息（撤销红包 的消息 ）
                        ItemMessage<AskForRedpack> message = (ItemMessage<AskForRedpack>) CloneUtils.deepClone(item, item.getClass());
                        message.create_time = System.currentTimeMillis() / 1000;
                        message.send_user = LYMM.createMyUser();
                        message.id = LYMM.createMessageID();
                        message.is_send = 1;
                        message.type = 69;
                        EventBus.getDefault().post(new InsertMessage(item.order_id, message));
                    }
                });
    }

    public void getTousuInfo(String order_id) {
        RxHttp.postForm("order/complainb")
                .add("order_id", order_id)
                .asResponse(ItemMessage.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<ItemMessage>() {
                    @Override
                    public void onNext(ItemMessage itemMessage) {
                        // The server's message is inserted as a system message received now.
                        // is_send is 2 here, against 1 for the copy sent in cancelRedPacket.
                        itemMessage.is_send = 2;
                        itemMessage.send_user = LYMM.createSystemUser();
                        itemMessage.create_time = System.currentTimeMillis() / 1000;
                        EventBus.getDefault().post(new InsertMessage(order_id, itemMessage));
                        // Reloads the order with the tip dialog, which also resets the stored
                        // orderId to this order.
                        getOrderDetails(order_id);
                    }
                });
    }

    public void subTousu(String carplan, String content, List<String> imgs, ItemMessage<TousuBean> item) {
        // Null or empty lists skip the upload and submit with no images.
        if (imgs == null || imgs.isEmpty()) {
            tousu(carplan, content, new ArrayList<>(), item);
        } else {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                files.add(new File(imgs.get(i)));
            }
            // All paths are uploaded in one request under file[]. The strings the server returns,
            // not the local paths, are what go to tousu.
            RxHttp.postForm("user/uploadFiles")
                    .addFile("file[]", files)
                    .asResponseList(String.class)
                    .as(tipDialog())
                    .subscribe(new BaseObserver<List<String>>() {
                        @Override
                        public void onNext(List<String> strings) {
                            tousu(carplan, content, strings, item);
                        }
                    });
        }

    }

    /**
     * Submits against the orderId field set by getOrderDetails rather than an id of its own, so an
     * order must have been requested first.
     */
    public void tousu(String carplan, String content, List<String> strings, ItemMessage<TousuBean> item) {
        //拼接图片地址，以逗号分隔
        String imgs = "";
        // Joins with commas and no trailing separator. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", a
        // single item stays as is, and an empty list sends an empty string.
        for (int i = 0; i < strings.size(); i++) {
            imgs = imgs + strings.get(i);
            if (i < strings.size() - 1) {
                imgs = imgs + ",";
            }
        }
        // A final copy is needed because imgs is reassigned in the loop, and the anonymous
        // observer can only capture an effectively final variable.
        final  String fimgs= imgs;
        RxHttp.postForm("order/complain")
                .add("order_id", orderId)
                .add("images", imgs)
                .add("car_number", carplan)
                .add("content", content)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        ToastUtils.showShort("提交成功");
                        //更新前端的数据
                        item.customData.i = fimgs;
                        item.customData.c = content;
                        // Type 38 is registered in BaseMessageView with TousuInHolder, so the
                        // updated item renders through that holder.
                        item.type = 38;
                        EventBus.getDefault().post(new UpdateMessage(orderId, item));

                    }
                });


    }

    //处理投诉结果
    public void submitTousuHandle(ItemMessage<TousuResultBean> item, int type) {
        RxHttp.postForm("orderx/complaint_handling")
                .add("order_id", item.order_id)
                .add("push_id", item.id)
                .add("type", type)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String ss) {
                        // The chosen type is stored on the item only after the server accepts it,
                        // then the message is refreshed.
                        item.customData.T = type;
                        EventBus.getDefault().post(new UpdateMessage(item.order_id, item));

                    }
                });
    }

    public void cancleOrder(final boolean isCofirm, String orderId) {
        // A confirmed cancel sends is_confirm "1"; otherwise it sends an empty string.
        RxHttp.postForm("order/cancelOrdernew")
                .add("order_id", orderId)
                .add("is_confirm", isCofirm ? "1" : "")
                .asResponse(OrderCacncelbean.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<OrderCacncelbean>() {
                    @Override
                    public void onNext(OrderCacncelbean s) {
                        // Records which kind of call this reply answers. With is_pay 0 the reply
                        // is posted and its msg shown; any other value turns msg into an error
                        // with code -100 on orderCancleLiveData.
                        s.isConfirm = isCofirm;
                        if (s.is_pay == 0) {
                            orderCancleLiveData.postValue(s);
                            ToastUtils.showShort(s.msg);
                        } else {
                            orderCancleLiveData.onError(ApiException.handleException(new ServerException(-100, s.msg)));
                        }
                    }
                });
    }

    /**
     * Declared after cancleOrder, but as a field initializer it is created with the instance
     * before any method runs.
     */
    public StateLiveData<OrderCacncelbean> orderCancleLiveData = new StateLiveData<>();


}
