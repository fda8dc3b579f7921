/*
 * Sends the order-chat network requests and feeds their results back into the chat. Answers to a
 * pushed address message post an update for that message and then insert the server's reply. The
 * rating config is cached in driverRatingBeans and published on ratingLive. Reorder and rating
 * submissions report back through aginPush and an OrderEvent.
 */
package com.bririra.order.taxi;

import com.bririra.network.livedata.StateLiveData;
import com.bririra.network.observer.BaseObserver;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.ComeInAdBean;
import com.bririra.order.bean.CommentReceiveBean;
import com.bririra.order.bean.DriverRatingBean;
import com.bririra.order.bean.OrderEvent;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.message.commons.models.InsertMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.UpdateMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class TATViewModel extends BaseChatViewModel {
    //评分标签list
    public List<DriverRatingBean> driverRatingBeans = new ArrayList<>();
    /**
     * Receives each config list fetched by getCommentList, in step with driverRatingBeans.
     */
    public StateLiveData<List<DriverRatingBean>> ratingLive = new StateLiveData<>();

    /**
     * 忽略当前设置
     * @param order_id
     * @param itemMessage
     */
    public void ignoreAd(String order_id, ItemMessage<ComeInAdBean> itemMessage) {
        // On success, the source message is marked h = 2 and redrawn through UpdateMessage first.
        // The returned message is then stamped as sent by the current user, with a time in seconds
        // (1,234,567 ms becomes 1234), and inserted under the same order id.
        RxHttp.postForm("order/lgnore_address")
                .add("order_id", order_id)
                .add("push_id", itemMessage.getId())
                .asResponse(ItemMessage.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<ItemMessage>() {
                    @Override
                    public void onNext(ItemMessage push) {
                        itemMessage.customData.h = 2;
                        EventBus.getDefault().post(new UpdateMessage(itemMessage.order_id, itemMessage));
                        push.send_user = LYMM.createMyUser();
                        push.is_send = 1;
                        push.create_time = System.currentTimeMillis()/1000;
                        EventBus.getDefault().post(new InsertMessage(itemMessage.order_id, push));
                    }
                });
    }

    /**
     * 设置当前设置
     * @param order_id
     * @param destination 目标地址
     * @param itemMessage
     */
    public void subAd(String order_id, String destination, ItemMessage<ComeInAdBean> itemMessage) {
        // Success handling matches ignoreAd; only the endpoint and the extra target_address field
        // differ.
        RxHttp.postForm("order/set_order_destination")
                .add("order_id", order_id)
                .add("target_address", destination)
                .add("push_id", itemMessage.getId())
                .asResponse(ItemMessage.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<ItemMessage>() {
                    @Override
                    public void onNext(ItemMessage push) {
                        itemMessage.customData.h = 2;
                        EventBus.getDefault().post(new UpdateMessage(itemMessage.order_id, itemMessage));
                        push.send_user = LYMM.createMyUser();
                        push.is_send = 1;
                        push.create_time = System.currentTimeMillis()/1000;
                        EventBus.getDefault().post(new InsertMessage(itemMessage.order_id, push));
                    }
                });
    }
    public void getCommentList(){
        // Replaces the list reference rather than filling it in. Until this succeeds,
        // driverRatingBeans is the empty initial list, so CommentInHolder.getStarList finds no
        // tags.
        RxHttp.postForm("iteration/rating")
                .add("type", 1)
                .asResponseList(DriverRatingBean.class)
                .subscribe(new BaseObserver<List<DriverRatingBean>>() {
                    @Override
                    public void onNext(List<DriverRatingBean> ratingBeans) {
                        driverRatingBeans = ratingBeans;
                        ratingLive.postValue(ratingBeans);
                    }
                });
    }


    /**
     * Time in milliseconds of the last accepted reorder tap; the zero start value lets the first
     * call through.
     */
    long aginTime = 0;
    public StateLiveData<String> aginPush = new StateLiveData<>();
    //再来一单
    public void subOrderAgain(String order_id) {
        long currentTimeMillis = System.currentTimeMillis();
        // Drops taps within 500 ms of the last accepted one: after a tap at 10,000, a tap at
        // 10,400 returns here and one at 10,501 proceeds. The stamp is taken before the request,
        // so a request that fails still blocks the next 500 ms.
        if (currentTimeMillis - aginTime <= 500) {
            return;
        }
        aginTime = currentTimeMillis;
        RxHttp.postForm("order/order_again")
                .add("order_id", order_id)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String push) {
                        orderDetails.pnum = 0;
                        aginPush.postValue("agin");
                    }
                });
    }


    public void commitCommentWithOrder(String start, String specific, ItemMessage<CommentReceiveBean> Bean){
        // Sends the star count and the comma-joined tag keys built by CommentInHolder, tied to
        // this order and to the rating message's id. On success it posts an OrderEvent with code
        // 34 for the order instead of updating the message itself.
        RxHttp.postForm("order/user_to_star")
                .add("order_id",orderDetails.order_id)
                .add("star",start)
                .add("keys",specific)
                .add("push_id",Bean.id)
                .asResponse(ItemMessage.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<ItemMessage>() {
                    @Override
                    public void onNext(ItemMessage push) {
                        EventBus.getDefault().post(new OrderEvent(orderDetails.order_id, 34));
                    }
                });
    }

}
