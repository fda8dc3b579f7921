package com.bririra.order.store

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bririra.network.livedata.StateObserve
import com.bririra.order.R
import com.bririra.order.base.BaseChatActivity
import com.bririra.order.bean.DriverRatingBean
import com.bririra.order.bean.OrderDetails
import com.bririra.order.bean.OrderEvent
import com.bririra.order.databinding.ActivityStoreChatBinding
import com.bririra.ylmm.message.view.MessageView
import com.qmuiteam.qmui.kotlin.onClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Chat screen of a store order (OrderUtils.jumpTochat for an id that is neither a taxi nor an
 * errand order): the store's cards (StoreMessageView), the order details page and the complaint
 * entry in the title bar; the voice call asks whom to call (ChatBottomHelper).
 */
@Route(path = "/order/StoreChatActivity")
class StoreChatActivity : BaseChatActivity<StoreViewmodel, ActivityStoreChatBinding>() {

    override fun initView() {
        super.initView()
        binding.layoutToolbar.centerText.text = "闪电对话-商超"
        binding.layoutToolbar.leftImg.visibility = View.VISIBLE
        binding.layoutToolbar.leftBar.onClick { finish() }
        findViewById<View>(R.id.llChangeDeliveryAdress).visibility = View.GONE
        viewModel.getOrderDetails(orderId)
        ClickUtils.applyGlobalDebouncing(arrayOf<View>(binding.ivDetail, binding.tousu)) { view ->
            if (view == binding.ivDetail) {
                ARouter.getInstance().build("/market/OrderDetailsActivity").withString("order_id", orderId).navigation()
            } else if (viewModel.orderDetails?.ccomplaint == 1) {
                ToastUtils.showShort("您已投诉过了")
            } else {
                viewModel.getTousuInfo(orderId)
            }
        }
    }

    override fun initLiveDATA() {
        super.initLiveDATA()
        viewModel.taxiLiveData.observe(this, object : StateObserve<OrderDetails>() {
            override fun onSuccess(data: OrderDetails) {
                mBottomHelper?.setOrderId(orderId)
                // A finished order's rating cards need the rating tags: the list is built once they are in.
                if (data.status >= 10 && viewModel.driverRatingBeans.isNullOrEmpty()) {
                    viewModel.getCommentList()
                } else if (!isInitMessageView) {
                    inichatList()
                }
                when (data.status) {
                    2 -> setBottomView("当前订单已取消")
                    10, 11 -> setBottomView("当前订单已结束")
                    else -> setBottomView("")
                }
                binding.tousu.visibility = if (data.status >= 3 && data.ccomplaint == 0) View.VISIBLE else View.GONE
            }
        })
        viewModel.ratingLive.observe(this, object : StateObserve<List<DriverRatingBean>>() {
            override fun onSuccess(data: List<DriverRatingBean>) {
                inichatList()
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reseiveOrderEvent(event: OrderEvent) {
        if (event.orderId != orderId) return
        // Order state changes reload the details and rebuild the list, as in the errand chat.
        if (event.type == 5 || event.type == 21 || event.type == 23 || event.type == 31 || event.type == 32 || event.type == 39 || event.type == 100) {
            isInitMessageView = false
            viewModel.getOrderDetails(orderId, false)
            if (event.type == 32) viewModel.checkLottery(orderId, false)
        }
        if (event.type == 46 || event.type == 71 || event.type == 72) inichatList()
    }

    override fun <T : MessageView?> getMessageView(): T {
        @Suppress("UNCHECKED_CAST")
        return StoreMessageView(this, viewModel) as T
    }
}
