package uyl.cn.kyduser.activity.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.activity.LMMessage
import chat.activity.MsgType
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.order.bean.DriverRatingBean
import com.bririra.order.bean.OrderDetails
import com.bririra.order.YLChat
import com.bririra.order.bean.OrderEvent
import com.bririra.webrtc.VoiceCallHelp
import com.bririra.webrtc.bean.CallParameterBean
import com.bririra.ylmm.LYMM
import com.bririra.ylmm.message.commons.models.InsertMessage
import com.bririra.ylmm.message.utils.ChatUiHelper
import com.bririra.ylmm.videopreload.MediaManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralrarel.base.BaseActivity
import com.ralrarel.bean.SimpleResponse
import com.ralrarel.callbck.Callback
import com.ralrarel.callbck.DialogCallback
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.manager.AppActivityManager
import com.ralrarel.utils.GlideEngine
import com.ralrarel.utils.ToastUtils
import com.ralrarel.view.CircleImageView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uyl.cn.kyduser.Interface.IAction
import uyl.cn.kyduser.Interface.IActionWithParam
import uyl.cn.kyduser.OrderType
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.common.ImgBigActivity
import uyl.cn.kyduser.bean.LotteryItemBean
import uyl.cn.kyduser.bean.PayResult
import uyl.cn.kyduser.bean.WXPayBean
import uyl.cn.kyduser.bean.content.FixTalkBean
import uyl.cn.kyduser.bean.content.TalkHistoryBean
import uyl.cn.kyduser.bean.content.TalkVideoBean
import uyl.cn.kyduser.bean.content.czc.CommentTapBean
import uyl.cn.kyduser.bean.content.czc.TalkCommentBean
import uyl.cn.kyduser.bean.content.czc.TalkDeditBean
import java.io.File
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * The chat of one order (extra "orderId", "0" when absent) on the old message list (ChatAdapter):
 * the order's driver, state and records, and the answers to its cards; each request is answered by
 * one of this package's handler classes. The "+" panel sends a position, starts a voice call or
 * calls the police. New records (the user's or the other party's, over IM) reload the list.
 */
open class ChatActivity : BaseActivity() {
    var orderId = "0"
    var orderBean: OrderDetails? = null
    var orderStat = ""
    var dialogPay: IAlertDialog? = null
    var isPayOrder = false
    var showBonus = false
    var restarDialog: Dialog? = null
    var ratingList: List<DriverRatingBean>? = null
    var mAdapter: ChatAdapter? = null
    var mUiHelper: ChatUiHelper? = null
    var starRatingResult: TalkCommentBean? = null
    val platformActionListener = ChatPlatformActionListener()
    private val messages = ArrayList<LMMessage>()
    private val touSuMedia = ArrayList<LocalMedia>()
    private var touSuAdapter: BaseQuickAdapter<*, *>? = null
    private var backToAppListener: AppActivityManager.AppLifecycleCallbacks? = null

    /** The order type's name, as the bills show it ("出租车账单"). */
    val orderType: String
        get() = when (orderBean?.type) {
            OrderType.CZC -> "出租车"
            OrderType.DaiJia -> "代驾"
            OrderType.SFC -> "顺风车"
            OrderType.PaoTui -> "跑腿"
            OrderType.Shangchao -> "商超"
            else -> "订单"
        }

    override fun getLayoutId() = R.layout.activity_chat

    override fun initView(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("orderId") ?: "0"
        // The open chat's order gets no new-message banner (YLChat).
        YLChat.getInstance().orderId = orderId
        setTitleWithBack("闪电对话")
        mAdapter = ChatAdapter(this, messages)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position -> onChildClick(adapter, view, position) }
        mAdapter!!.setOnItemPtEvaClickListener { star, keys, pushId -> comment(star, keys, pushId) }
        mAdapter!!.setOnImageItemClickListener { adapter, _, position -> pickTouSuImages(adapter, position) }
        val list = findViewById<RecyclerView>(R.id.rv_chat_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        mUiHelper = ChatUiHelper.with(this).bindBottomLayout(findViewById(R.id.bottom_layout))
            .bindToAddButton(findViewById(R.id.ivAdd))
        findViewById<View>(R.id.tvSendPosition).setOnClickListener { sendPosition() }
        findViewById<View>(R.id.tvVoiceCall).setOnClickListener { post("site/remainingTime", OpenAudioCallCallback(this)) }
        findViewById<View>(R.id.tvCallPolice).setOnClickListener { post("user/call110", CallPoliceCallback(this)) }
        // Back from a pay app: ask whether the order was paid (BackToAppScheduleTask).
        AppActivityManager.getInstance().registerListener(object : AppActivityManager.AppLifecycleCallbacks {
            override fun onBackToApp() = Timer().schedule(BackToAppScheduleTask(this@ChatActivity), 300)

            override fun onLeaveApp() {}
        }.also { backToAppListener = it })
        getOrderInfoByOrderId()
    }

    /** Posts the fields (the order's order_id first) to url. */
    private fun <T> post(url: String, callback: Callback<T>, vararg fields: Pair<String, String?>) {
        val map = HashMap<String, String>()
        map["order_id"] = orderBean?.order_id ?: orderId
        for ((k, v) in fields) map[k] = v ?: ""
        postData(url, map, callback)
    }

    fun getOrderInfoByOrderId() = post("order/order_info", GetOrderInfoCallback(this), "order_id" to orderId)

    /** The records, newest first; one page holds them all. */
    fun getOrderTalkHistory() = post("chat/history", GetOrderTalkHistoryCallback(this), "page" to "1", "pagesize" to "100")

    fun getOrderRatingList() = post("iteration/rating", GetOrderRatingListCallback(this), "type" to orderBean?.type.toString())

    fun setHistoryListData(list: ArrayList<TalkHistoryBean>?) {
        messages.clear()
        list?.reversed()?.forEach { messages.add(FixTalkBean().fixMessage(it, false)) }
        // A rating card already answered shows the rating given (ChatAdapter reads it here).
        starRatingResult = messages.filter { it.msgType == MsgType.ORDER_COMMENT_INPUT || it.msgType == MsgType.ORDER_COMMENT_SUCCESS }
            .map { Gson().fromJson(it.content, TalkCommentBean::class.java) }.lastOrNull { it.T == 1 }
        mAdapter?.notifyDataSetChanged()
        if (messages.isNotEmpty()) findViewById<RecyclerView>(R.id.rv_chat_list).scrollToPosition(messages.size - 1)
    }

    fun initChatTitle() = setTitleWithBack("闪电对话-$orderType")

    fun initChatHeader() {
        val order = orderBean ?: return
        findViewById<View>(R.id.llDriver).visibility = if (TextUtils.isEmpty(order.driver_name)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvDriverName).text = order.driver_name
        findViewById<TextView>(R.id.tvDriverCar).text = if (TextUtils.isEmpty(order.car_number)) order.driver_company_name else order.car_number
        displayImage(order.headimg, R.drawable.ic_default_head, findViewById<CircleImageView>(R.id.ivDriverHead))
    }

    fun setStutusWidget() {
        val order = orderBean ?: return
        val right = findViewById<TextView>(R.id.right_text)
        if (order.status == 1 || order.status == 3 || order.status == 4) {
            right.visibility = View.VISIBLE
            right.text = "取消订单"
            right.setOnClickListener { cancelOrder() }
        } else {
            right.visibility = View.GONE
        }
        orderStat = when (order.status) {
            1 -> "等待接单"
            2 -> "已取消"
            3 -> "已接单"
            4 -> "已到达"
            5 -> "进行中"
            8 -> "已送达"
            9 -> "待支付"
            10 -> "已支付"
            11 -> "已评价"
            else -> ""
        }
        findViewById<TextView>(R.id.tvState).text = orderStat
    }

    /** A waiting order no one took after its pushes (pnum reached tui): call again or cancel. */
    fun checkOrderPush(order: OrderDetails) {
        if (order.status != 1 || order.tui <= 0 || order.pnum < order.tui || restarDialog?.isShowing == true) return
        restarDialog = IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
            .setTitle("提 示").setMessage("当前暂无司机接单，是否再次叫单？")
            .setPositiveMsg("继续叫单").setNegativeMsg("取消订单")
            .setPositiveOnClickListener { _, _ -> post("order/order_again", CheckOrderPushCallback(this, order)) }
            .setNegativeOnClickListener { _, _ -> post("order/cancelOrdernew", CheckOrderPushCallback2(this), "is_confirm" to "") }
        restarDialog!!.show()
    }

    fun updateOrderProcess(order: OrderDetails) {
        val process = findViewById<TextView>(R.id.tvProcess)
        process.visibility = if (order.status == 1) View.VISIBLE else View.GONE
        process.text = "耐心等待哦~已有 ${order.tnum} 名司机收到"
    }

    private fun cancelOrder() {
        IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER).setMessage("确定取消订单？").setPositiveMsg("确定")
            .setPositiveOnClickListener { _, _ ->
                // Before a driver takes it no fee is due; after, the server may ask to confirm one.
                if (orderBean?.status == 1) post("order/cancelOrdernew", CancelOrderCallback(this), "is_confirm" to "")
                else post("order/cancelOrdernew", CancelOrderCallback2(this), "is_confirm" to "")
            }.show()
    }

    fun cancelOrderFail(msg: String?) {
        IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER).setMessage(msg)
            .setNegativeMsg("确认取消").setPositiveMsg("我再想想")
            .setNegativeOnClickListener { _, _ -> post("order/cancelOrdernew", CancelOrderFailCallback(this), "is_confirm" to "1") }
            .setPositiveOnClickListener { _, _ -> }
            .show()
    }

    fun openOrderPosition(msg: String) {
        IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER).setTitle("提示").setMessage(msg)
            .setNegativeMsg("取消").setPositiveMsg("发送").setPositiveOnClickListener { _, _ -> sendPosition() }.show()
    }

    private fun sendPosition() = ARouter.getInstance().build("/app/AddressSelectionActivity").navigation(this, 3333)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3333 && resultCode == Activity.RESULT_OK && data != null) {
            LYMM.sendPosition(orderId, data.getStringExtra("lat"), data.getStringExtra("lon"), data.getStringExtra("title"), data.getStringExtra("detail"))
        }
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = messages[position]
        when (view.id) {
            R.id.chat_item_layout_content -> MediaManager.playSound(item.url) {}
            R.id.bivPic -> startActivity(Intent(this, ImgBigActivity::class.java).putStringArrayListExtra("img", arrayListOf(item.url)).putExtra("index", 0))
            R.id.bivVideo -> ARouter.getInstance().build("/app/VideoActivity")
                .withString("url", Gson().fromJson(item.content, TalkVideoBean::class.java).P.URL).navigation()
            // url is the point "lng,lat"
            R.id.postion_image -> item.url?.split(",")?.let {
                ARouter.getInstance().build("/app/PosActivity").withString("lat", it[1]).withString("lng", it[0]).navigation()
            }
            R.id.tv_czc_address_submit -> {
                val address = (adapter.getViewByPosition(position, R.id.tv_address_edit) as EditText).text.toString().trim()
                if (address.isEmpty()) ToastUtils.showToast("请先输入目的地！")
                else post("order/set_order_destination", CommitTargetAddressCallback(this), "target_address" to address, "push_id" to item.id)
            }
            R.id.tv_czc_address_cancel -> post("order/lgnore_address", CancelTargetAddressCallback(this), "push_id" to item.id)
            R.id.tv_czc_bill_submit -> post("order/confirm_order_bill", ConfirmOrderBillCallback(this), "push_id" to item.id)
            R.id.tv_czc_bill_cancel -> post("order/cancel_order_bill", CancelOrderBillCallback(this), "push_id" to item.id)
            R.id.relItemChatPayWechat -> pay(item, 1)
            R.id.relItemChatPayAlipay -> pay(item, 2)
            R.id.tv_sure_paotui_dispatchFee -> post("legwork/confirm_rake_fee", ConfirmRakeFeeCallback(this), "push_id" to item.id, "status" to "1")
            R.id.tv_cancel_paotui_dispatchFee -> post("legwork/confirm_rake_fee", ConfirmRakeFeeCallback(this), "push_id" to item.id, "status" to "2")
        }
    }

    /** way 1 WeChat, 2 Alipay: the bill of a cancelled order (46), or the order's (31; the balance when it covers the price). */
    private fun pay(item: LMMessage, way: Int) {
        if (item.msgType == MsgType.ORDER_PAY_DEDIT) {
            val cancelId = Gson().fromJson(item.content, TalkDeditBean::class.java).cancel_id
            if (way == 1) post("order/pay_cancel_order", PayWXDeditCallback(this), "order_id" to cancelId, "payment" to "1")
            else post("order/pay_cancel_order", PayAliDeditCallback(this), "order_id" to cancelId, "payment" to "2")
            return
        }
        val order = orderBean ?: return
        if (Math.abs(order.bonus.toFloat() - order.price.toFloat()) < 0.001) post("order/notify_balance", PayByBalanceCallback(this))
        else if (way == 1) post("order/order_discounts_price", PayWXOrderCallback(this), "discount_id" to order.discount_id, "type" to "1")
        else post("order/order_discounts_price", PayAliOrderCallback(this), "discount_id" to order.discount_id, "type" to "2")
    }

    fun getPayInfoLegwork(way: Int) {
        if (way == 1) post("order/order_discounts_price", PayWXOrderCallback(this), "discount_id" to "0", "type" to "1")
        else post("order/order_discounts_price", PayAliOrderCallback(this), "discount_id" to "0", "type" to "2")
    }

    fun startWXPay(data: WXPayBean) {
        isPayOrder = true
        val req = PayReq()
        req.appId = data.appid
        req.partnerId = data.partnerid
        req.prepayId = data.prepayid
        req.nonceStr = data.noncestr
        req.timeStamp = data.timestamp
        req.packageValue = "Sign=WXPay"
        req.sign = data.sign
        WXAPIFactory.createWXAPI(this, null).sendReq(req)
    }

    /** Pays with Alipay on a thread of its own (payV2 waits for Alipay); "9000" is paid. */
    fun sucessAlipay(orderInfo: String) {
        Thread {
            val result = PayResult(PayTask(this).payV2(orderInfo, true))
            runOnUiThread {
                when (result.resultStatus) {
                    "9000" -> {
                        getOrderInfoByOrderId()
                        checkLottery("")
                    }
                    "6001" -> ToastUtils.showToast("支付取消")
                    else -> ToastUtils.showToast("支付失败")
                }
            }
        }.start()
    }

    fun checkLottery(zt: String) = post("site/get_bonus", CheckLotteryCallback(this, zt), "zt" to zt)

    fun openLotteryDialog(list: ArrayList<LotteryItemBean>) {
        val dialog = Dialog(this, R.style.dialog_social)
        dialog.setContentView(R.layout.dialog_lottery)
        val selects = Ref.ObjectRef<ArrayList<ImageView>>()
        selects.element = ArrayList()
        for (i in 1..8) {
            selects.element.add(dialog.findViewById(resources.getIdentifier("iv_select_$i", "id", packageName)))
            dialog.findViewById<TextView>(resources.getIdentifier("tv_lottery_$i", "id", packageName)).text = list.getOrNull(i - 1)?.name
        }
        val start = dialog.findViewById<ImageView>(R.id.iv_start)
        val close = dialog.findViewById<ImageView>(R.id.iv_close)
        val selectIndex = Ref.IntRef()
        start.setOnClickListener {
            start.isClickable = false
            close.isClickable = false
            post("site/get_bonuss", LotteryDialogCallback(this, selectIndex, start, close, selects))
        }
        close.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun cleanClientId(id: String, action: IAction) = post("site/clean_client_id", CleanClientIdCallback(this, action), "id" to id)

    /** Starts the voice call of this order: its room, the call record in the chat, the call screen. */
    fun callConnect() {
        val order = orderBean ?: return
        val bean = CallParameterBean()
        bean.orderId = order.order_id
        bean.roomId = order.id + System.currentTimeMillis() / 10000
        bean.driverHeadimg = order.headimg
        bean.driverName = order.driver_name
        bean.isInitiator = true
        VoiceCallHelp.getInstance().callCache = bean
        VoiceCallHelp.getInstance().sendVoiceCallMessage(bean.roomId, 1, "发起了语音通话", 0)
        ARouter.getInstance().build("/webrtc/CallActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    fun sendSMS(text: String) {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text))
    }

    fun setShareInfo() {
        val order = orderBean ?: return
        val dialog = Dialog(this, R.style.dialog_social)
        dialog.setContentView(R.layout.dialog_share_chat)
        val fields = arrayOf("id" to order.id, "uid" to UserUtils.getUserInfo(UserInfoResultBean::class.java).id, "type" to if (order.type == 3) "3" else "0")
        dialog.findViewById<View>(R.id.tvDialogShare0).setOnClickListener {
            dialog.dismiss()
            post("iteration/duan", ShareChatWechatCallback(this), *fields)
        }
        dialog.findViewById<View>(R.id.tvDialogShare1).setOnClickListener {
            dialog.dismiss()
            post("iteration/duan", ShareChatSmsCallback(this), *fields)
        }
        dialog.findViewById<View>(R.id.tvDialogCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun scrollby(height: Int) = findViewById<RecyclerView>(R.id.rv_chat_list).scrollBy(0, height)

    fun getStarRatingList(star: Int): List<CommentTapBean> =
        ratingList?.firstOrNull { it.star == star }?.stara?.map { CommentTapBean(it.key.toInt(), it.value, it.t) } ?: emptyList()

    private fun comment(star: String?, keys: String?, pushId: String) {
        post("order/user_to_star", object : DialogCallback<SimpleResponse>(this) {
            override fun onSuccess(response: SimpleResponse) {
                if (response.code == 100) getOrderInfoByOrderId() else ToastUtils.showToast(response.msg)
            }
        }, "star" to star, "keys" to keys, "push_id" to pushId)
    }

    fun submitTousuHandle(id: String, type: String) = post("orderx/complaint_handling", OnClickCallback(this), "push_id" to id, "type" to type)

    /** The complaint card's pictures: the add cell ("") opens the picker (at most 4). */
    private fun pickTouSuImages(adapter: BaseQuickAdapter<*, *>, position: Int) {
        touSuAdapter = adapter
        if (!TextUtils.isEmpty(adapter.getItem(position) as String?)) return
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(4).setSelectedData(touSuMedia)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    touSuMedia.clear()
                    touSuMedia.addAll(result)
                    showTouSuImages()
                }

                override fun onCancel() {}
            })
    }

    @Suppress("UNCHECKED_CAST")
    private fun showTouSuImages() {
        val data = (touSuAdapter ?: return).data as MutableList<String>
        data.clear()
        touSuMedia.forEach { data.add(it.realPath) }
        if (data.size < 4) data.add("")
        touSuAdapter!!.notifyDataSetChanged()
    }

    fun deleteTouSuImage(position: Int) {
        if (position < touSuMedia.size) touSuMedia.removeAt(position)
        showTouSuImages()
    }

    fun uploadAndSubmitTouSu(text: String) {
        if (touSuMedia.isEmpty()) {
            submitTouSu(text, "")
        } else {
            postDataWithFile(touSuMedia.map { File(it.realPath) }, UploadFilesCallback(this, IActionWithParam { submitTouSu(text, it) }))
        }
    }

    private fun submitTouSu(text: String, images: String) = post("order/complain", SubmitTouSuCallback(this),
        "images" to images, "car_number" to orderBean?.car_number, "content" to text)

    /** The uploaded pictures' urls, joined with commas. */
    fun setImages(images: List<String>?): String = images.orEmpty().joinToString(",")

    fun submitRedPacket(id: String, price: String) {
        ARouter.getInstance().build("/app/RedPacketSendActivity").withString("order_id", orderBean?.order_id)
            .withString("push_id", id).withString("price", price).navigation(this)
    }

    /** The red packet endpoint knows the order by its id. */
    fun cancelRedPacket(id: String, title: String, price: String) = post("order/down_red_envelope", CancelRedPacketCallback(this),
        "order_id" to orderBean?.id, "push_id" to id, "title" to title, "price" to price)

    fun getActiveRedPacket(payId: String) = post("order/red_details", GetActiveRedPacketCallback(this), "pay_id" to payId)

    fun legworkConfirmDelivery(id: String) = post("order/confirm_order", LegworkConfirmDeliveryCallback(this), "push_id" to id)

    fun carpoolSetOrderInfo(start: String, end: String, count: String, time: String) = post("order/carpool_set_order_info",
        CarpoolSetOrderInfoCallback(this), "place_address" to start, "target_address" to end, "count" to count, "schedule_time" to time)

    /** A new record of this order (the user's, or the other party's over IM). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInsertMessage(event: InsertMessage) {
        if (event.orderId == orderId) getOrderTalkHistory()
    }

    /** The order changed (IM): reload it; paid (32) may win a prize. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(event: OrderEvent) {
        if (event.orderId != orderId && event.orderId != orderBean?.id) return
        getOrderInfoByOrderId()
        if (event.type == MsgType.ORDER_PAY_END) checkLottery("")
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaManager.reset()
        AppActivityManager.getInstance().unregisterListener(backToAppListener)
    }
}
