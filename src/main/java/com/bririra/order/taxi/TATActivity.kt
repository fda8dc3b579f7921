/*
 * Runs the chat screen for a street-hail taxi order and keeps its header, toolbar, bottom banner
 * and waiting dialog in step with the latest order details. Each details response goes through
 * initLiveDATA into setDataUi, which redraws the widgets, may show a re-order prompt and arms a
 * timer for the six-minute mark. When the timer fires it sets shouldForce and fetches the details
 * again, so the next setDataUi call forces the prompt once. EventBus events and the debounced
 * click handlers fetch the details again or open other pages. After the base tips finish, the
 * guide tips run in a chain: tip 04, then tip 05.
 */
package com.bririra.order.taxi

import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.dialog.TipsDialog
import com.ralrarel.event.AppPositionEvent
import com.ralrarel.event.OffLinePayEvent
import com.ralrarel.event.SendPositionEvent
import com.ralrarel.extension.setHeadImage
import com.ralrarel.utils.ThreadUtils
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.onClick
import com.bririra.commondata.utils.UserUtils
import com.bririra.network.livedata.StateObserve
import com.bririra.order.R
import com.bririra.order.base.BaseChatActivity
import com.bririra.order.bean.ComeInAdBean
import com.bririra.order.bean.DriverRatingBean
import com.bririra.order.bean.OrderDetails
import com.bririra.order.bean.OrderEvent
import com.bririra.order.databinding.ActivityTatBinding
import com.bririra.order.databinding.LbChatToolbarBinding
import com.bririra.order.utils.GuideRecordUtil
import com.bririra.order.utils.OrderUtils
import com.bririra.ylmm.LYMM
import com.bririra.ylmm.message.commons.models.ItemMessage
import com.bririra.ylmm.message.view.MessageView
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/order/TATActivity")
class TATActivity : BaseChatActivity<TATViewModel, ActivityTatBinding>() {

    /**
     * One-shot flag, set only by the six-minute timer. setDataUi passes it to checkOrderPush,
     * which clears it, so only the next details response forces the re-order prompt.
     */
    private var shouldForce = false
    /**
     * Holds the single re-order prompt, so a prompt that is still showing is not stacked with a
     * second one.
     */
    private var restarDialog: IAlertDialog? = null
    private lateinit var navigationBar: LbChatToolbarBinding

    override fun initView() {
        super.initView()
        navigationBar = binding.layoutToolbar
        setTitleWithBack("闪电对话-巡游出租")
        findViewById<View>(R.id.llChangeDeliveryAdress).visibility = View.GONE

        // Only a launch that carries the number extra opens the waiting progress and posts the
        // user's current position into the chat at once.
        if (intent.hasExtra("number")) {
            openOrderProcess()
            autoSendLocation()
        }
        viewModel.getOrderDetails(orderId)
        val views = arrayOf<View>(binding.progress, binding.linSafe, binding.tousu, binding.showCarActualtime, binding.llDriver)
        // Global debouncing shares one interval across all five views, so rapid taps on any mix of
        // them trigger only one action.
        ClickUtils.applyGlobalDebouncing(views) { view ->
            when (view) {
                binding.progress -> openOrderProcess()
                binding.linSafe -> ARouter.getInstance().build("/app/SecurityCenterActivity")
                    .navigation()
                binding.tousu -> {
                    val orderBean = viewModel.orderDetails
                    // A value of 1 means a complaint was already filed. If the details are not
                    // loaded yet, the check is false and the request still goes out.
                    if (orderBean?.ccomplaint == 1) {
                        ToastUtils.showShort("您已投诉过了")
                        return@applyGlobalDebouncing
                    }
                    viewModel.getTousuInfo(orderId)
                }
                binding.showCarActualtime -> openCarLocation()
                binding.llDriver -> {
                    viewModel.orderDetails?.let { orderBean ->
                        if (!TextUtils.isEmpty(orderBean.driver_name)) {
                            OrderUtils.jumpTaxiScore(this, orderBean.driver_id, orderBean.driver_name, orderBean.car_number)
                        }
                    }
                }
            }
        }

        // Both handlers cast the clicked chat item to a ComeInAdBean message. Submit sends the
        // typed destination, cancel ignores the card, and both close the keyboard.
        messageView?.let {
            it.adapter?.registerViewClickListener(R.id.tv_czc_address_submit) { view, obj ->
                val chatBean = obj as ItemMessage<ComeInAdBean>
                val info = chatBean.customData
                // Null or blank input stops here with a toast, so the !! on the next call cannot
                // throw.
                if (info.input.isNullOrBlank()) {
                    ToastUtils.showShort("请先输入目的地！")
                    return@registerViewClickListener
                }
                viewModel.subAd(orderId, info.input!!, chatBean)
                KeyboardUtils.hideSoftInput(view)
            }
            it.adapter?.registerViewClickListener(R.id.tv_czc_address_cancel) { view, obj ->
                val chatBean = obj as ItemMessage<ComeInAdBean>
                viewModel.ignoreAd(orderId, chatBean)
                KeyboardUtils.hideSoftInput(view)
            }
        }
        hideSoftInput()
        KeyboardUtils.hideSoftInput(window)
    }

    /**
     * Returns the grant state at this moment. When not granted, it starts an asynchronous request
     * and still returns false, so the caller must give up this attempt and the user tries again
     * after granting.
     */
    override fun checkVoicePermission(): Boolean {
        val isGranted =
            XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")
        if (!isGranted) {
            requestVoicePermission()
        }
        return isGranted
    }

    private fun requestVoicePermission() {
        // getDenied narrows the three permissions to those still denied, so the system request
        // asks only for them.
        val permissions = XXPermissions.getDenied(
            this,
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO"
        )
        // The system request runs only after the user confirms this dialog. A grant does nothing
        // more; a denial shows the go-to-settings message through requestPerFailed.
        XPopup.Builder(this).asConfirm(
            "提示信息", "${resources.getString(R.string.app_name)}需要语音和文件存储权限，才可以使用发送语音功能"
        ) {
            XXPermissions.with(this)
                .permission(permissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {}
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        requestPerFailed("${resources.getString(R.string.app_name)}需要语音和文件存储权限，请到设置开启权限允许")
                    }
                })
        }.show()
    }
    /**
     * Stops with a toast if the details or the driver id are missing. Status 2 or status 9 and
     * above opens the driver score page, for example status 10. Any other status opens live
     * location by driver_uuid, for example status 5. initDriverHeader labels the button by the
     * same split.
     */
    private fun openCarLocation() {
        val orderBean = viewModel.orderDetails ?: run {
            ToastUtils.showShort("订单详情获取中")
            return
        }
        val driverId = viewModel.orderDetails?.driver_id
        if (TextUtils.isEmpty(driverId)) {
            ToastUtils.showLong("获取司机信息失败")
            return
        }
        if (orderBean.status >= 9 || orderBean.status == 2) {
            viewModel.orderDetails?.let {
                if (!TextUtils.isEmpty(it.driver_name)) {
                    OrderUtils.jumpTaxiScore(this, it.driver_id, it.driver_name, it.car_number)
                }
            }
        } else {
            OrderUtils.jumpTaxiLocation(this, viewModel.orderDetails?.driver_uuid)
        }
    }

    private fun autoSendLocation() {
        // Posts the position cached in UserUtils, with latitude and longitude sent as strings.
        LYMM.sendPosition(
            orderId,
            UserUtils.lat.toString(),
            UserUtils.lng.toString(),
            UserUtils.locationTitle,
            UserUtils.locationAddress
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun needSendLocationEvent(event: SendPositionEvent) {
        // The 500 ms delay runs in lifecycleScope, so it is dropped if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(500L)
            autoSendLocation()
        }
    }

    override fun initLiveDATA() {
        super.initLiveDATA()
        viewModel.taxiLiveData.observe(this, object : StateObserve<OrderDetails>() {
            override fun onSuccess(orderBean: OrderDetails) {
                mBottomHelper?.setOrderId(orderId)
                // For a finished order (status 10 or above) whose ratings are not loaded, the
                // ratings are requested first. The chat list is then built when ratingLive
                // succeeds, not here.
                if (orderBean.status >= 10 && viewModel.driverRatingBeans.isNullOrEmpty()) {
                    viewModel.getCommentList() //发起列表请求
                    setDataUi(orderBean)
                    return
                }
                // Builds the chat list only once; reseiveOrderEvent clears the flag to force a
                // rebuild.
                if (!isInitMessageView) {
                    inichatList()
                }
                setDataUi(orderBean)
            }
        })
        viewModel.ratingLive.observe(this, object : StateObserve<List<DriverRatingBean>>() {
            override fun onSuccess(data: List<DriverRatingBean>) {
                inichatList()
            }
        })
        // A successful re-dispatch reopens the waiting progress.
        viewModel.aginPush.observe(this, object : StateObserve<String>() {
            override fun onSuccess(data: String) {
                openOrderProcess()
            }
        })
    }

    /**
     * Does nothing unless the waiting dialog exists. Example: tnum 12 gives count "12", and the
     * span covers the first "12" in the title. No digit comes before the placeholder, so the first
     * match is the count itself.
     */
    override fun updateOrderProcess(orderBean: OrderDetails?) {
        if (pgrsDialog == null) return
        orderBean?.let {
            val count: String = it.tnum.toString()
            val progressTitle = String.format("耐心等待哦~已有 %s 名司机收到", count)

            // 设置SpannableString修改指定位置的字体样式
            val progressSpan = SpannableString(progressTitle)
            progressSpan.setSpan(
                TextAppearanceSpan(
                    this@TATActivity,
                    R.style.wait_progress_count
                ),
                progressTitle.indexOf(count),
                progressTitle.indexOf(count) + count.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            val pgrsView = pgrsDialog!!
            pgrsView.findViewById<TextView>(R.id.tvTitle).text = "等待司机接单中"
            val tv_count = pgrsView.findViewById<TextView>(R.id.tvCount)
            tv_count.setText(progressSpan, TextView.BufferType.SPANNABLE)
        }
    }

    private fun checkOrderPush(
        orderBean: OrderDetails?,
        tips: String,
        alert: Boolean,
        force: Boolean
    ) {
        if (orderBean == null) return
        // The force value was already copied into the parameter, so clearing the field here makes
        // forcing apply to one response only.
        shouldForce = false
        if (orderBean.status == 1) {
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.progress.visibility = View.GONE
            pgrsDialog?.dismiss()
        }
        // With neither the six-minute alert nor force, only the progress button and dialog are
        // updated.
        if (!alert && !force) return
        // && binds before ||, so the prompt needs status 1 and either force or (tui > 0 and pnum
        // >= tui). Example: tui 3 and pnum 3 qualifies; with tui 0, only force shows it. The alert
        // alone is not enough.
        if (orderBean.status == 1 && (orderBean.tui > 0 && orderBean.pnum >= orderBean.tui || force)) {
            // A prompt that is showing is left as it is; a hidden one is dismissed and replaced.
            if (restarDialog?.isShowing == true) return
            restarDialog?.dismiss()
            restarDialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
            pgrsDialog?.dismiss()
            restarDialog
                ?.setTitle("提 示")
                ?.setMessage(tips)
                ?.setPositiveMsg("继续叫单")
                ?.setNegativeMsg("取消订单")
                ?.setPositiveOnClickListener { dialog: DialogInterface?, which: Int ->
                    viewModel.subOrderAgain(orderId)
                }
                ?.setNegativeOnClickListener { dialog: DialogInterface?, which: Int ->
                    viewModel.cancleOrder(false, orderId)
                }
            restarDialog?.show()
        }
    }

    private fun checkMessageList() {
        // Walks the adapter on the UI thread. It moves type 27 ComeInAdBean messages from h 1 to
        // 2, and redraws each changed item.
        runOnUiThread {
            messageView?.adapter?.items?.forEach { wrapper ->
                val msgItem = wrapper.item
                if (msgItem is ItemMessage<*>) {
                    if (msgItem.type == 27) {// 自定义消息
                        if (msgItem.customData is ComeInAdBean) {
                            val custom = msgItem.customData as ComeInAdBean
                            if (custom.h == 1) {
                                custom.h = 2
                                messageView?.updateMessage(msgItem)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds at most one pending details refetch. setDataUi replaces it and onDestroy cancels it.
     */
    private var timer: Timer? = null

    private fun setDataUi(orderBean: OrderDetails) {
        initDriverHeader(orderBean)
        setStutusWidget(orderBean)
        updateOrderProcess(orderBean)
        // The time base is in epoch seconds. If update_time is present, it is parsed as yyyy-MM-dd
        // HH:mm:ss in the device's default zone and replaces create_time.
        var createTime = orderBean.create_time
        if (orderBean.update_time != null) {
            createTime = 1000L
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val parse = runCatching { sdf.parse(orderBean.update_time) }.getOrNull()
            if (parse != null) {
                createTime = parse.time / 1000
            }
        }
        // Example: base T and now T+400 gives 400 >= 360, so alert is true and no timer is set.
        val isOver6Min =
            System.currentTimeMillis() / 1000 >= createTime + 60 * 6
        checkOrderPush(orderBean, "当前暂无司机接单，是否再次叫单？", isOver6Min, shouldForce)
        // Status 2 or above 9 marks pending destination cards as handled.
        if (orderBean.status > 9 || orderBean.status == 2) {
            checkMessageList()
        }
        // Cancels any earlier timer first, so each response leaves at most one pending refetch.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (isOver6Min) {
            return
        }
        // 满6分钟后重新拉取订单详情
        val intervalSec =
            createTime + 60 * 6 - System.currentTimeMillis() / 1000
        // Covers a second boundary passing between the two clock reads.
        if (intervalSec <= 0) {
            return
        }
        val thiz = this
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on a background thread, so the flag and the fetch are moved to
                // the UI thread.
                thiz.runOnUiThread {
                    shouldForce = true
                    viewModel.getOrderDetails(orderId)
                }
            }
        }, (intervalSec + 1) * 1000)
    }

    private fun initDriverHeader(orderBean: OrderDetails) {
        // The driver block appears only once a driver name exists.
        if (!TextUtils.isEmpty(orderBean.driver_name)) {
            binding.llDriver.visibility = View.VISIBLE
            binding.targetUserHead.setHeadImage(orderBean.headimg ?: "")
            binding.targetUserName.text = orderBean.driver_name
            binding.targetChepai.text = orderBean.car_number
            if (orderBean.status < 9 && orderBean.status != 2) {
                binding.showCarActualtime.text = "查看司机位置"
            } else {
                binding.showCarActualtime.text = "查看司机评分"
            }
        } else {
            binding.llDriver.visibility = View.GONE
        }
    }

    private fun setStutusWidget(orderBean: OrderDetails) {
        // Resets the safety link and the toolbar action on every call, so state from an earlier
        // status does not stay. Status 1, 3 and 4 add the cancel action; status 5 shows the safety
        // link.
        binding.linSafe.visibility = View.GONE
        navigationBar.rightText.visibility = View.INVISIBLE
        navigationBar.rightBar.setOnClickListener(null)
        when (orderBean.status) {
            1, 3, 4 -> {
                //取消订单
                navigationBar.rightText.visibility = View.VISIBLE
                navigationBar.rightText.text = "取消订单"
                navigationBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.color_89b92a))
                navigationBar.rightBar.setOnClickListener { v: View? -> cancelOrder() }
            }
            5 -> binding.linSafe.visibility = View.VISIBLE
        }
        when (orderBean.status) {
            2 -> setBottomView("当前订单已取消")
            9 -> setBottomView("订单结束，请尽快支付哦")
            10, 11 -> setBottomView("当前订单已结束")
            else -> setBottomView("")
        }
        // The complaint button appears only from status 3 on, and only while ccomplaint is 0.
        if (orderBean.status < 3) {
            binding.tousu.visibility = View.GONE
        } else {
            binding.tousu.visibility = if (orderBean.ccomplaint == 0) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reseiveOrderEvent(event: OrderEvent) {
        // Accepts an event that matches either the screen's orderId or the loaded details id.
        if (event.orderId != orderId &&( event.orderId != viewModel.orderDetails?.id)) return
        if (event.type == 5 || event.type == 21 || event.type == 23 || event.type == 26 || event.type == 31 || event.type == 32 || event.type == 39 || event.type == 100) {
            // Clearing the flag makes the next details success rebuild the chat list. Type 32 also
            // checks the lottery.
            isInitMessageView = false
            viewModel.getOrderDetails(orderId, false)
            if (event.type == 32) {
                viewModel.checkLottery(orderId,false)
            }
        }
        // These types rebuild the chat list at once without fetching details.
        if (event.type == 34 || event.type == 36 || event.type == 46 || event.type == 71 || event.type == 72) {
            inichatList()
        }
        // Type 79 fetches again but keeps the current chat list.
        if (event.type == 79) {
            viewModel.getOrderDetails(orderId, false)
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun appBackEvent(event: AppPositionEvent) {
        // Only a return to the foreground fetches again, after a 1 second delay in lifecycleScope.
        if (!event.isLeave) {
            lifecycleScope.launch {
                delay(1000L)
                viewModel.getOrderDetails(orderId, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun offLinePayEvent(event: OffLinePayEvent) {
            // Fetches again 1 second after an offline payment event.
            lifecycleScope.launch {
                delay(1000L)
                viewModel.getOrderDetails(orderId, false)
            }
    }

    fun openOrderPosition(message: String) {
        // The positive button sends the position. Any dismissal, including the buttons, continues
        // with showTips.
        val dialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
        dialog.setTitle("提示").setMessage(message).setNegativeMsg("取消").setPositiveMsg("发送")
            .setPositiveOnClickListener { dialog: DialogInterface?, which: Int ->
                sendPostion()
            }.show()
        dialog.setOnDismissListener { dialog: DialogInterface? -> showTips() }
    }

    override fun <T : MessageView?> getMessageView(): T {
        // Supplies CTCMessageView bound to this viewModel. The cast to T is unchecked.
        return CTCMessageView(this, viewModel) as T
    }

    override fun showTipFinish() {
        // Continues the guide chain after the base tips.
        super.showTipFinish()
        showTip_04()
    }

    private fun showTip_04() {
        var anchorView: View? = null
        // A null status fails the range check. Types 1 and 2 anchor on the location button; type 3
        // anchors on the carpool view only when a target address exists.
        if (viewModel.orderDetails?.status in 3..9) {
            when(viewModel.orderDetails?.type) {
                1 ->anchorView = binding.showCarActualtime
                2 -> anchorView = binding.showCarActualtime
                3 -> {
                    if (!TextUtils.isEmpty(viewModel.orderDetails?.target_address)) {
                        anchorView = binding.showDriverCarpool
                    }
                }
            }
        }
        // Without an anchor, or once record 8 is finished, tip 04 is skipped and tip 05 is tried.
        if (anchorView == null || GuideRecordUtil.GetFinished(8)) {
            // 如果没帧出on04提示框，就直接出on05
            showTip_05()
        }else{
            // Marked before showing, so tip 04 appears at most once even if it is dismissed early.
            GuideRecordUtil.SetFinished(8)
            // Posting waits until the anchor is laid out, so the dialog can position itself
            // against it.
            anchorView.post {
                val dialog =
                    TipsDialog(this)
                        .addContentView(View.inflate(this, R.layout.dialog_tips_04,null))
                        .setAnchorView(anchorView)
                        .setGravity(8)
                        .setOffsetX(-resources.getDimension(R.dimen.dp65).toInt())
                        .setDismissListener {
                            //隐藏当前引导框，显示下一步
                            showTip_05()
                        }
                dialog?.show()
            }
        }

    }

    private fun showTip_05() {
        // Only type 3 orders with a target address get tip 05, and record 16 limits it to one
        // showing.
        if (viewModel.orderDetails?.type == 3
            && !TextUtils.isEmpty(viewModel.orderDetails?.target_address)) {
             if (!GuideRecordUtil.GetFinished(16)) {
                 GuideRecordUtil.SetFinished(16)
                 messageView?.post {
                     TipsDialog(this)
                         .addContentView(
                             View.inflate(
                                 this,
                                 R.layout.dialog_tips_05,
                                 null
                             )
                         )
                         .setAnchorView(binding.showCarpoolUserlist)
                         .setGravity(8)
                         .setDismissListener {
                         }?.show()
                 }
             }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending timer from fetching after the activity is gone.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    fun setTitleWithBack(title: String) {
        navigationBar.centerText.text = title
        navigationBar.centerText.visibility = View.VISIBLE
        navigationBar.leftImg.visibility = View.VISIBLE
        // Back closes only this activity.
        navigationBar.leftBar
            .onClick {
                finish()
            }
    }
}
