/*
 * Store-chat view model whose methods act on chat messages and report changes on the default
 * EventBus. The events carry the message's order_id so listeners can tell which order they belong
 * to. Confirm and reject change the status inside the message's customData in place, then post an
 * UpdateMessage for that same object. Reject also posts an InsertMessage for a sent-side copy of
 * the message. Rating entries are fetched over HTTP into a public field and pushed to ratingLive.
 */
package com.bririra.order.store;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bririra.network.livedata.StateLiveData;
import com.bririra.network.observer.BaseObserver;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.ChatOrderItemBean;
import com.bririra.order.bean.CommentReceiveBean;
import com.bririra.order.bean.DriverRatingBean;
import com.bririra.order.bean.LegworkConfirmGoodsItemBean;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.message.commons.models.InsertMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.UpdateMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class StoreViewmodel extends BaseChatViewModel {
    /**
     * Replaced as a whole on each successful getCommentList response, not appended to.
     */
    public List<DriverRatingBean> driverRatingBeans = new ArrayList<>();
    public StateLiveData<List<DriverRatingBean>> ratingLive = new StateLiveData<>();

    /**
     * The status must be set before the UpdateMessage is posted, since the event carries this same
     * object. Order details and the lottery check follow, both keyed by the message's order_id.
     */
    public void confirmGoods(ItemMessage<LegworkConfirmGoodsItemBean> message) {
        message.customData.status = 1;
        EventBus.getDefault().post(new UpdateMessage(message.order_id,message));
        getOrderDetails(message.order_id);
        checkLottery(message.order_id,false);
    }

    /**
     * Status 2 marks the order as confirmed; only an update is posted, and no new message is
     * added.
     */
    public void confirmOrder(ItemMessage<ChatOrderItemBean> message) {
        message.customData.status = 2;
        EventBus.getDefault().post(new UpdateMessage(message.order_id,message));
    }
    /**
     * Status 3 is set before cloning, so both the updated original and the inserted copy carry the
     * rejected state.
     */
    public void rejectOrder(ItemMessage<ChatOrderItemBean> message){
        message.customData.status = 3;
        EventBus.getDefault().post(new UpdateMessage(message.order_id,message));
        // The copy is deep-cloned so that changing its id, sender and content leaves the original
        // message posted above untouched.
        ItemMessage newMessage = CloneUtils.deepClone(message,message.getClass());
        // The new id is converted to a string by concatenating with "".
        newMessage.id = ""+LYMM.createMessageID();
        newMessage.is_send = 1;
        // The copy's content holds the customData serialized to JSON, which includes status 3.
        newMessage.content = GsonUtils.toJson(message.customData);
        newMessage.send_user = LYMM.createMyUser();
        EventBus.getDefault().post(new InsertMessage(newMessage.order_id,newMessage));
    }

    /**
     * Posts a form with type 1 to "iteration/rating" and parses the response as a list of
     * DriverRatingBean. The BaseObserver subclass overrides onNext only.
     */
    public void getCommentList() {
        RxHttp.postForm("iteration/rating")
                .add("type", 1)
                .asResponseList(DriverRatingBean.class)
                .subscribe(new BaseObserver<List<DriverRatingBean>>() {
                    @Override
                    public void onNext(List<DriverRatingBean> driverRatingBeans) {
                        // The field is assigned before postValue, so observers that read
                        // driverRatingBeans see the same list they receive.
                        StoreViewmodel.this.driverRatingBeans = driverRatingBeans;
                        ratingLive.postValue(driverRatingBeans);
                    }
                });
    }

    public  void commitCommentWithOrder(String orderId, String commentContent, ItemMessage<CommentReceiveBean> message) {
    }
}
