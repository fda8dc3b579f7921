/*
 * Runs the chat screen for an errand order: it requests the order's details, and each successful
 * result on taxiLiveData redraws the driver header, the toolbar and bottom status, the waiting
 * dialog and a re-order prompt. Order events from EventBus that match this orderId trigger silent
 * refetches or a chat list rebuild. Six debounced buttons open location, score, detail or
 * confirmation screens. Most of these depend on viewModel.orderDetails having loaded and do
 * nothing, or only toast, until it has.
 */
package com.bririra.order.legwork

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.extension.setHeadImage
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.bririra.network.livedata.StateObserve
import com.bririra.order.R
import com.bririra.order.base.BaseChatActivity
import com.bririra.order.bean.OrderDetails
import com.bririra.order.bean.OrderEvent
import com.bririra.order.databinding.ActivityLegworkBinding
import com.bririra.order.databinding.LbChatToolbarBinding
import com.bririra.order.dialog.DaimaiDetailDialog
import com.bririra.order.utils.OrderUtils
import com.bririra.ylmm.message.view.MessageView
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/order/LegworkActivity")
class LegworkActivity : BaseChatActivity<LegworkViewmodel, ActivityLegworkBinding>() {

    /**
     * Assigned in initView before the first setTitleWithBack call; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationBar: LbChatToolbarBinding

    override fun initView() {
        super.initView()
        navigationBar = binding.layoutToolbar
        // Placeholder title, replaced in initLegworkHeader once errand_type is known to be 1 or 2.
        setTitleWithBack("闪电对话-跑腿 ")
        mUiHelper?.removeFunView(findViewById<View>(R.id.llRedPacket))
        // With a "number" extra the waiting dialog opens at once, before details arrive;
        // updateOrderProcess fills in its text later.
        if (intent.hasExtra("number")) {
            openOrderProcess()
        }
        viewModel.getOrderDetails(orderId)

        val arrays = arrayOf(binding.progress, binding.tousu, binding.tvPTLocation, binding.llLegwork, binding.ivDetail, binding.ivPerfect)

        // Global debouncing shares one interval across all six views, so quick taps on different
        // buttons do not start two actions.
        ClickUtils.applyGlobalDebouncing(arrays) { view ->
            if (view == binding.progress) {
                openOrderProcess()
            } else if (view == binding.tousu) {
                // The complaint request still goes ahead when details have not loaded yet, because
                // only a loaded ccomplaint of 1 blocks it.
                if (viewModel.orderDetails != null && viewModel.orderDetails!!.ccomplaint == 1) {
                    ToastUtils.showShort("您已投诉过了")
                } else {
                    viewModel.getTousuInfo(orderId)
                }
            } else if (view == binding.tvPTLocation) {
                openCarLocation()
            } else if (view == binding.llLegwork) {
                // A tap before details load is ignored without feedback.
                if (viewModel?.orderDetails != null) {
                    OrderUtils.jumpLegWorkScore(this@LegworkActivity, viewModel?.orderDetails!!.driver_id, viewModel?.orderDetails!!.driver_name, viewModel?.orderDetails!!.driver_company_name)
                }
            } else if (view == binding.ivDetail) {
                openOrderDetails()
            } else if (view == binding.ivPerfect) {
                completeOrder()
            }
        }

    }


    override fun initLiveDATA() {
        super.initLiveDATA()
        viewModel.taxiLiveData.observe(this, object : StateObserve<OrderDetails>() {
            override fun onSuccess(data: OrderDetails) {
                mBottomHelper?.setOrderId(orderId)
                // Builds the chat list once; order events reset isInitMessageView so the next
                // successful load rebuilds it.
                if (!isInitMessageView) {
                    inichatList()
                }
                setDataUi(data)
            }

        })
    }

    //展示Ui数据渲染
    private fun setDataUi(data: OrderDetails) {
        // Runs on every successful load, so each step overwrites the visibility and text set by
        // the previous load.
        initLegworkHeader(data)
        setStutusWidget(data)
        updateOrderProcess(data)
        checkOrderPush(data, "当前暂无跑腿小哥接单，是否再次叫单？")
    }

    //显示Header头像
    private fun initLegworkHeader(orderBean: OrderDetails) {
        if (orderBean.errand_type == 1) {
            setTitleWithBack("闪电对话-帮我买")
        }
        if (orderBean.errand_type == 2) {
            setTitleWithBack("闪电对话-取送件")
        }
        // The header shows only when a driver name is present. For example, status 5 labels the
        // button as location, while status 2 or 10 and above labels it as score, matching the
        // branch openCarLocation takes.
        if (!TextUtils.isEmpty(orderBean.driver_name)) {
            binding.llPTHeader.visibility = View.VISIBLE
            binding.qivPTHeadImage.setHeadImage(orderBean.headimg)
            binding.tvPTName.text = orderBean.driver_name
            binding.tvPTCompany.text = orderBean.driver_company_name
            if (orderBean.status < 10 && orderBean.status != 2) {
                binding.tvPTLocation.text = "查看跑腿位置"
                showTips()
            } else {
                binding.tvPTLocation.text = "查看跑腿评分"
            }
        } else {
            binding.llPTHeader.visibility = View.GONE
        }


    }


    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reseiveOrderEvent(event: OrderEvent) {
        // Events for other orders are dropped.
        if (event.orderId != orderId) {
            return
        }
        // These types force a silent refetch and a chat rebuild; type 32 also checks the lottery.
        // Type 23 matches here and again below, so it requests details twice.
        if (event.type == 5 || event.type == 21 || event.type == 23 || event.type == 31 || event.type == 32 || event.type == 39) {
            isInitMessageView = false
            viewModel.getOrderDetails(orderId, false)
            if (event.type == 32) {
                viewModel.checkLottery(orderId, false)
            }
        }

        if (event.type == 46 || event.type == 71 || event.type == 72) {
            inichatList()
        }
        if (event.type == 79 || event.type == 23 || event.type == 100) {
            viewModel.getOrderDetails(orderId, false)
        }
    }

    //展示底部布局的状态
    private fun setStutusWidget(orderBean: OrderDetails) {
        // Clears the cancel action from the previous render before deciding whether to show it
        // again for status 1, 3 or 4.
        navigationBar.rightText.visibility = View.INVISIBLE
        navigationBar.rightBar.setOnClickListener(null)
        if (orderBean.status == 1 || orderBean.status == 3 || orderBean.status == 4) {
            navigationBar.rightText.visibility = View.VISIBLE
            navigationBar.rightText.text = "取消订单"
            navigationBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.color_89b92a))
            navigationBar.rightBar.setOnClickListener {
                cancelOrder()
            }
        }
        // Status 2 takes priority. Otherwise 8, 9 and 10/11 get their own end messages, and every
        // other status passes an empty string.
        if (orderBean.status != 2) {
            if (orderBean.status == 8) {
                setBottomView("订单结束，请尽快确认收货哦")
            } else if (orderBean.status == 9) {
                setBottomView("订单结束，请尽快支付哦")
            } else if (orderBean.status == 10 || orderBean.status == 11) {
                setBottomView("当前订单已结束")
            } else {
                setBottomView("")
            }
        } else {
            setBottomView("当前订单已取消")
        }
        // The complaint button appears only from status 8 upward and only while ccomplaint is 0.
        if (orderBean.status < 8) {
            binding.tousu.visibility = View.GONE
        } else {
            binding.tousu.visibility = if (orderBean.ccomplaint == 0) View.VISIBLE else View.GONE
        }
        // Only type 4 orders change these two buttons. The confirm button is shown only for status
        // 1 or 3 with legwork_pay_status "0"; otherwise the detail button is shown.
        if (orderBean.type == 4 && orderBean.status != 2) {
            if ((orderBean.status == 3 || orderBean.status == 1) && TextUtils.equals(orderBean.legwork_pay_status, "0")) {
                binding.ivPerfect.visibility = View.VISIBLE
                binding.ivDetail.visibility = View.GONE
            } else {
                binding.ivPerfect.visibility = View.GONE
                binding.ivDetail.visibility = View.VISIBLE
            }
        } else if (orderBean.type == 4 && orderBean.status == 2) {
            if (orderBean.status == 2 && TextUtils.equals(orderBean.legwork_pay_status, "0")) {
                binding.ivPerfect.visibility = View.GONE
                binding.ivDetail.visibility = View.GONE
            } else if (orderBean.status == 2 && TextUtils.equals(orderBean.legwork_pay_status, "1")) {
                binding.ivPerfect.visibility = View.GONE
                binding.ivDetail.visibility = View.VISIBLE
            }
        }
    }


    fun openCarLocation() {
        // Guards in order: details must be loaded and driver_id must be non-empty before any
        // navigation.
        if (viewModel.orderDetails == null) {
            ToastUtils.showShort("订单详情获取中")
            return
        }
        if (viewModel.orderDetails?.driver_id.isNullOrEmpty()) {
            ToastUtils.showLong("获取跑腿信息失败")
            return
        }
        // Same condition as the header label, so the label text and the destination agree.
        if (viewModel.orderDetails!!.status < 10 && viewModel.orderDetails!!.status != 2) {
            viewModel.orderDetails?.apply {
                ARouter.getInstance().build("/app/ShowCarPostionActivity").withString("driver_uuid", this.driver_uuid).withString("driver_name", this.driver_name).withString("driver_company", this.driver_company_name).navigation()
            }
        } else {
            viewModel.orderDetails?.run {
                OrderUtils.jumpLegWorkScore(this@LegworkActivity, driver_id, driver_name, driver_company_name)
            }
        }
    }


    override fun updateOrderProcess(orderBean: OrderDetails?) {
        // Does nothing until the waiting dialog exists, so loads received without an open dialog
        // leave no text to update.
        if (pgrsDialog == null) {
            return
        }
        if (orderBean == null){
            return
        }
        val tnum = orderBean.tnum.toString()
        val content = String.format("耐心等待哦~已有 %s 名小哥收到", tnum)
        val builder = SpannableString(content)
        // The prefix contains no digits, so indexOf lands on the count. For tnum 3, only "3"
        // receives the wait_progress_count style.
        val start = content.indexOf(tnum)
        builder.setSpan(TextAppearanceSpan(this, R.style.wait_progress_count), start, start + tnum.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        pgrsDialog!!.findViewById<TextView>(R.id.tvTitle).text = "等待小哥接单中"
        pgrsDialog!!.findViewById<TextView>(R.id.tvCount).setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * 跑腿没人接单
     */
    private fun checkOrderPush(orderBean: OrderDetails?, tips: String) {
        if (orderBean == null) {
            return
        }
        // The progress button appears only while status is 1; any other status also dismisses an
        // open waiting dialog.
        if (orderBean.status == 1) {
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
            pgrsDialog?.dismiss()
        }
        // Prompts when pushes reach the limit. For example, tui 3 and pnum 3 show the dialog,
        // while tui 0 never does. Each qualifying load shows a new dialog.
        if (orderBean.status == 1 && orderBean.tui > 0 && orderBean.pnum >= orderBean.tui) {
            val iAlertDialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            // Positive asks for the order to be sent again; negative cancels it through the view
            // model.
            iAlertDialog.setTitle("提 示").setMessage(tips).setPositiveMsg("继续叫单").setNegativeMsg("取消订单").setPositiveOnClickListener { dialog, which -> viewModel?.subOrderAgain(orderId) }.setNegativeOnClickListener { dialog, which -> viewModel.cancleOrder(false, orderId) }
            iAlertDialog.show()
        }
    }


    fun openOrderDetails() {
        val xPopup = XPopup.Builder(this)
        // Passes orderDetails as is, which may still be null if details have not loaded.
        xPopup.asCustom(DaimaiDetailDialog(this, viewModel.orderDetails)).show()
    }


    fun completeOrder() {
        // errand_type 1 opens the buy confirmation with request code 10010; any other value opens
        // the pick-up and delivery confirmation with 10020.
        if (viewModel.orderDetails != null) {
            if (viewModel.orderDetails!!.errand_type == 1) {
                ARouter.getInstance().build("/app/ConfirmDaiMaiActivity").withSerializable("orderData", viewModel.orderDetails as Serializable?).navigation(this, 10010)
            } else {
                ARouter.getInstance().build("/app/ConfirmQuSongActivity").withSerializable("orderData", viewModel.orderDetails as Serializable?).navigation(this, 10020)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun <T : MessageView?> getMessageView(): T {
        // Unchecked cast to the caller's T; it holds only when T is a supertype of
        // LegworkMessageView.
        return LegworkMessageView(this, viewModel) as T
    }


    fun setTitleWithBack(title: String) {
        navigationBar.centerText.text = title
        navigationBar.centerText.visibility = View.VISIBLE
        navigationBar.leftImg.visibility = View.VISIBLE
        // Each call sets a new back listener in place of the previous one, which is harmless
        // because every listener simply finishes the activity.
        navigationBar.leftBar.onClick { finish() }
    }
}
