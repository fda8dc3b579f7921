/*
 * Adds legwork order requests to the shared chat view model: ordering again, confirming delivery
 * and confirming a fee. Each posts a form through RxHttp and wraps the response with the base
 * class's tipDialog(). On success it updates either the shared orderDetails or the message's
 * customData, and the last two post an UpdateMessage on the EventBus so that subscribers receive
 * the changed message.
 */
package com.bririra.order.legwork;

import com.bririra.network.observer.BaseObserver;
import com.bririra.order.base.BaseChatViewModel;
import com.bririra.order.bean.LegworkConfirmGoodsItemBean;
import com.bririra.order.bean.LegworkOrderDispatchFeeBean;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.commons.models.UpdateMessage;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class LegworkViewmodel extends BaseChatViewModel {

    /**
     * 再来一单
     */
    public void subOrderAgain(String orderId) {
        // Sends the given orderId rather than orderDetails.order_id; on success only
        // orderDetails.pnum is reset to 0.
        RxHttp.postForm("legwork/legwork_order_again")
                .add("order_id", orderId)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        orderDetails.pnum = 0;
                    }
                });
    }

    /**
     * 确认收货
     */
    public void legworkConfirmDelivery(final ItemMessage<LegworkConfirmGoodsItemBean> message) {
        // Without loaded order details there is no order id to send, so nothing is posted.
        if (orderDetails == null) return;
        RxHttp.postForm("/order/confirm_order")
                .add("order_id", orderDetails.order_id)
                .add("push_id", message.getId())
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        //改变返回状态
                        message.customData.status = 1;
                        //更新列表
                        EventBus.getDefault().post(new UpdateMessage(message.order_id, message));
                        // After the message has been marked with status 1 and posted, the order is
                        // fetched again and the lottery is rechecked for the same order id.
                        getOrderDetails(orderDetails.order_id);
                        //刷新抽奖信息
                        checkLottery(orderDetails.order_id, false);
                    }
                });
    }


    /**
     * 跑腿 确认费用
     */
    public void confirm_rake_fee(ItemMessage<LegworkOrderDispatchFeeBean> message, int status) {
        // Posts the caller's status value for the fee message, and skips the request when order
        // details are not loaded.
        if (orderDetails==null)return;
        RxHttp.postForm("/legwork/confirm_rake_fee")
                .add("order_id", orderDetails.order_id)
                .add("push_id", message.getId())
                .add("status", status)
                .asResponse(String.class)
                .as(tipDialog())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // On success the local message gets status 2 whatever status was sent, and
                        // the change is posted with the message's own order id.
                        message.customData.status=2;
                        EventBus.getDefault().post(new UpdateMessage(message.getOrder_id(), message));
                    }
                });
    }

}
