/*
 * Provides the shared base for a per-order chat screen. It reads the order id from the launching
 * intent, places the message view, and wires the input bar, voice recording and the add panel. It
 * also connects the view model's live data to the payment, lottery, voice-call and cancel flows.
 * Payment results arrive through payInfoLive, while EventBus start events set isPayOrder, and an
 * app-foreground callback uses that flag to ask whether a payment finished. Both paths end in
 * viewModel.checkLottery, whose result opens the lottery dialog. Subclasses hook in through the
 * open methods such as getMessageView, updateOrderProcess, showTipFinish and checkVoicePermission.
 */
package com.bririra.order.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.RectF
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ralrarel.base.YLActivity
import com.ralrarel.dialog.IAlertDialog
import com.ralrarel.dialog.TipsDialog
import com.ralrarel.manager.AppActivityManager
import com.ralrarel.utils.CenterAlertUtil
import com.ralrarel.utils.IAlertBaseDialog
import com.lxj.xpopup.XPopup
import com.bririra.network.exception.ApiException
import com.bririra.network.livedata.StateObserve
import com.bririra.order.R
import com.bririra.order.YLChat
import com.bririra.order.base.bean.CheckBean
import com.bririra.order.base.bean.PayInfoEvent
import com.bririra.order.base.bean.StartPayInfoEvent
import com.bririra.order.bean.LotteryItemBean
import com.bririra.order.bean.OrderCacncelbean
import com.bririra.order.bean.OrderDetails
import com.bririra.order.dialog.LotteryDialog
import com.bririra.order.utils.ChatBottomHelper
import com.bririra.order.utils.GuideRecordUtil
import com.bririra.pay_module.PayResult
import com.bririra.pay_module.entity.PaySuccessEvent
import com.bririra.pay_module.pay.AliPay
import com.bririra.pay_module.pay.WXPay
import com.bririra.webrtc.VoiceCallHelp
import com.bririra.webrtc.bean.CallParameterBean
import com.bririra.ylmm.LYMM
import com.bririra.ylmm.message.utils.ChatUiHelper
import com.bririra.ylmm.message.view.MessageView
import com.bririra.ylmm.message.view.record.RecordVoiceButton
import com.bririra.ylmm.videopreload.MediaManager

import java.io.File
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe

/**
 * T supplies the LiveData streams and order requests observed here, and VB is the screen's view
 * binding, though views are mostly looked up by id.
 */
open class BaseChatActivity<T : BaseChatViewModel, VB : ViewBinding> : YLActivity<T, VB>() {


    /**
     * Set to true by inichatList and cleared to false just before order details are requested
     * again, after a type-4 payment result or a confirmed cancel.
     */
    var isInitMessageView = false
    var lotteryDialog: LotteryDialog? = null
    /**
     * Set by payStartEvent for payFrom 1 payments of every type except 3, and cleared by
     * paySuccess or when the foreground prompt is built; the foreground callback prompts only
     * while it is true.
     */
    var isPayOrder: Boolean = false //进入支付页面拉微信 支付宝标注
    var llContent: View? = null
    var pgrsDialog: AlertDialog? = null

    /**
     * Stays "0" when the intent carries no orderId; it is also used as the voice room id and as
     * the suffix of the remind preference key.
     */
    var orderId = "0"
    var messageView: BaseMessageView? = null
    override fun useEventBus(): Boolean = true
    var mBottomHelper: ChatBottomHelper? = null
    var mUiHelper: ChatUiHelper? = null
    var inputLayout: View? = null
    /**
     * Kept so onDestroy can unregister the exact instance that initView registered.
     */
    private var backToAppListener: AppActivityManager.AppLifecycleCallbacks? = null
    var llStateBottom: View? = null
    var tvState: TextView? = null
    var ivAdd: ImageView? = null
    var ivRemind: View? = null

    /**
     * The order matters: the message view must exist before it is added to flMessage, and orderId
     * must be read before initChatUi and initVoiceCallUser, which both capture it.
     */
    override fun initView() {
        messageView = getMessageView()
        ivRemind = findViewById(R.id.ivRemind)
        inputLayout = findViewById(R.id.inputLayout)
        llStateBottom = findViewById(R.id.llStateBottom)
        tvState = findViewById(R.id.tvState)
        ivAdd = findViewById(R.id.ivAdd)
        val layout = findViewById<FrameLayout>(R.id.flMessage)
        // -1 is MATCH_PARENT, so the message view fills the frame in both directions.
        layout.addView(messageView, ViewGroup.LayoutParams(-1, -1))
        if (intent.hasExtra("orderId")) {
            // The !! throws if the extra key is present but its value is null or is not a string.
            orderId = intent.getStringExtra("orderId")!!
        } else {
            orderId = "0"
        }
        // Mirrors the id into the shared YLChat instance so code outside this activity sees the
        // current order.
        YLChat.getInstance().orderId = orderId
        initChatUi()
        var btnAudio = findViewById<RecordVoiceButton>(R.id.btnAudio)
        llContent = findViewById(R.id.llContent)
        // The layout may have no btnAudio, in which case voice recording is simply not wired.
        if (btnAudio != null) {
            btnAudio.SetIRecordVoiceListener(object : RecordVoiceButton.IRecordVoice {
                override fun canRecordVoice(recordVoice: RecordVoiceButton?): Boolean {
                    // Recording starts only when checkVoicePermission allows it; the base version
                    // always returns true.
                    return checkVoicePermission()
                }

                override fun onFinishedRecord(audioFile: File?, voiceDuration: Int) {
                    // Only a recorded file that still exists on disk is sent, with its duration
                    // passed as text.
                    if (audioFile != null && audioFile.exists()) {
                        LYMM.sendAudio(orderId, audioFile.absolutePath, voiceDuration.toString())
                    }
                }
            })
        }
        initLiveDATA()
        initVoiceCallUser()
        // The view model only checks eligibility here; the answer comes back through
        // checkLiveData, handled in initLiveDATA.
        messageView?.setVoiceCallback {
            viewModel.checkCanVoiceCall()
        }
        initObserve()
        // When the content area's bottom edge moves up by more than 150 pixels (for example from
        // 1800 to 1600, a change of 200), the bottom panel is hidden; zero values from the first
        // layout pass are ignored.
        llContent?.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > 150) {
                if (mUiHelper?.isShowHideBottom == true) {
                    mUiHelper?.hideBottomLayout()
                }
            }
        }
        // Registered with the app-wide manager and removed again in onDestroy.
        AppActivityManager.getInstance()
            .registerListener(object : AppActivityManager.AppLifecycleCallbacks {
                override fun onBackToApp() {
                    Log.i("onBackToApp", "MainActivity1")
                    // A new one-shot timer is created for each return to the foreground.
                    var timer = Timer()
                    var activity = this@BaseChatActivity
                    // The check runs 300 ms after the app comes back to the foreground, on the
                    // main thread.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The one-shot timer is released, and the check and the dialog run on
                            // the main thread.
                            timer.cancel()
                            activity.runOnUiThread(Runnable {
                            // Nothing is shown if the activity has been destroyed meanwhile or no
                            // payment was started from this screen.
                            if (activity.isDestroyed || !activity.isPayOrder) {
                                return@Runnable
                            }
                            // Returns when a payment prompt already exists and is showing, so a
                            // second prompt never stacks on top of it.
                            if (activity.dialogPay != null && (activity.dialogPay == null || activity.dialogPay?.isShowing!!)) {
                                return@Runnable
                            }
                            // The flag is cleared before the prompt is built, so each payment
                            // start produces at most one prompt.
                            activity.isPayOrder = false
                            activity.dialogPay = IAlertDialog(
                                activity,
                                IAlertDialog.LayoutStyle.DEFAULT,
                                Gravity.CENTER
                            )
                            activity.dialogPay!!.setTitle("提示")
                                .setMessage("确认订单支付完成？")
                                .setPositiveMsg("已支付")
                                .setNegativeMsg("未支付")
                                .setPositiveOnClickListener(object : DialogInterface.OnClickListener {
                                    override fun onClick(v: DialogInterface?, which: Int) {
                                        // The confirm button checks the lottery with true, while
                                        // paySuccess passes false for a payment the SDK confirmed.
                                        activity.viewModel.checkLottery(activity.orderId, true)
                                    }
                                })
                                .setNegativeOnClickListener(object : DialogInterface.OnClickListener {
                                    override fun onClick(v: DialogInterface?, which: Int) {

                                    }
                                })
                                .show()
                            // The prompt cannot be dismissed with back or an outside tap; one of
                            // the two buttons must be chosen.
                            activity.dialogPay!!.setCancelable(false)
                            })
                        }
                    }, 300)
                }

                override fun onLeaveApp() {
                    Log.i("onLeaveApp", "MainActivity1")
                }
            }.also { backToAppListener = it })

    }

    /**
     * Call once, from initView; each observer is bound to this activity's lifecycle.
     */
    fun initObserve() {
        viewModel.payInfoLive.observe(this, object : StateObserve<PayInfoEvent>() {
            override fun onSuccess(data: PayInfoEvent) {
                // payType 1 counts as paid at once, 2 and 3 go through the WeChat and Alipay SDKs,
                // and 4 reloads the order; any other value does nothing.
                if (data.payType == 1) {
                    paySuccess(data)
                } else if (data.payType == 2) {
                    WXPay.getInstance().pay(this@BaseChatActivity, data.wxpayBean) { code, mgs ->
                        ToastUtils.showShort(mgs)
                        // Only PAY_SUCCESS continues; a cancel leaves just the toast.
                        if (code == PayResult.PAY_SUCCESS) {
                            paySuccess(data)
                        } else if (code == PayResult.PAY_CANCEL) {
                        }
                    }
                } else if (data.payType == 3) {
                    AliPay().pay(this@BaseChatActivity, data.aliPayInfo) { code, mgs ->
                        ToastUtils.showShort(mgs)
                        if (code == PayResult.PAY_SUCCESS) {
                            paySuccess(data)
                        } else if (code == PayResult.PAY_CANCEL) {
                        } else if (code == PayResult.PAY_LOADING) {
                        }
                    }
                } else if (data.payType == 4) {
                    // Clearing the flag before reloading lets the message list be initialised
                    // again for the fresh order details.
                    isInitMessageView = false
                    viewModel.getOrderDetails(orderId, true)
                }
            }
        })
        // Each lottery list received opens the lottery dialog, unless one is already showing.
        viewModel.lotteryLiveData.observe(this, object : StateObserve<List<LotteryItemBean>>() {
            override fun onSuccess(data: List<LotteryItemBean>) {
                showLotteryDialog(data)
            }
        })
        viewModel.startlotteryLiveData.observe(this, object : StateObserve<LotteryItemBean>() {
            override fun onSuccess(data: LotteryItemBean) {
                // The draw result is animated only if the dialog is still on screen; otherwise it
                // is dropped.
                if (lotteryDialog?.isShow == true) {
                    lotteryDialog?.startAnima(data)
                }
            }

            override fun onError(e: ApiException?) {
                // A failed draw gives the start button back.
                lotteryDialog?.setLotteryBle()
            }
        })
        viewModel.orderCancleLiveData.observe(this, object : StateObserve<OrderCacncelbean>() {
            override fun onSuccess(data: OrderCacncelbean) {
                // A confirmed cancel hides the right-hand title button and reloads the order; any
                // other result closes the screen.
                if (data.isConfirm) {
                    findViewById<TextView>(R.id.right_text).visibility = View.GONE
                    isInitMessageView = false
                    viewModel.getOrderDetails(orderId)
                } else {
                    finish()
                }
            }

            override fun onError(e: ApiException?) {
                // Only error code -100 leads to the second dialog, which offers a forced cancel;
                // other errors are not handled here.
                if (e?.code == -100) {
                    cancelOrderFail(e?.message)
                }
            }
        })
    }


    /**
     * Does nothing while a lottery dialog is showing; otherwise it builds a new dialog for the
     * current order that back and outside taps cannot close.
     */
    fun showLotteryDialog(data: List<LotteryItemBean>) {
        var mDialog = lotteryDialog
        if (mDialog?.isShow == true) {
            return
        }
        lotteryDialog = LotteryDialog(this, orderId, data, viewModel)
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(lotteryDialog)
            .show()
    }

    var dialogPay: IAlertDialog? = null
    /**
     * Acts only on payments with payFrom 1. It clears the pending flag and closes any foreground
     * prompt before the lottery check, so a late foreground callback will not ask again.
     */
    open fun paySuccess(data: PayInfoEvent) {
        if (data.payFrom == 1) {
            isPayOrder = false
            dialogPay?.dismiss()
            viewModel.checkLottery(orderId, false)
        }
    }

    /**
     * Shows a toast for every PaySuccessEvent posted on the bus, whatever its source.
     */
    @Subscribe
    fun redPacktEvent(event: PaySuccessEvent) {
        ToastUtils.showShort("支付成功")
    }

    @Subscribe
    fun payStartEvent(event: StartPayInfoEvent) {
        if (event.payFrom == 1) {
            if (event.payType != 3) {
                isPayOrder = true
            }
        }
    }


    /**
     * Marks the list as initialised and loads its messages for the current order.
     */
    fun inichatList() {
        isInitMessageView = true
        messageView?.init(orderId)
    }

    /**
     * The room id is the order id itself, and this side is always marked as the initiator of the
     * call.
     */
    fun initVoiceCallUser() {
        var bean = CallParameterBean()
        bean.orderId = orderId
        bean.roomId = orderId
        bean.isInitiator = true
        viewModel.callParameterBean = bean
    }

    /**
     * Reacts to the voice-call check: status 0 and 2 show a single-button notice, 1 proceeds to
     * the call, and any other value is ignored.
     */
    open fun initLiveDATA() {
        viewModel.checkLiveData.observe(this, object : StateObserve<CheckBean>() {
            override fun onSuccess(data: CheckBean) {
                when (data.voice_status) {
                    0 -> {
                        IAlertDialog.showDialogSingle(
                            this@BaseChatActivity,
                            "提示",
                            "因本地通话时长已使用完毕，该功能暂不可使用，有疑问可联系当地客服！",
                            "知道啦",
                            null
                        )
                    }
                    1 -> {
                        // Without a cached call, the view model clears the id and sends a message.
                        // With one, the record-audio permission is requested, and only when it is
                        // granted is CallActivity opened in a new task.
                        if (VoiceCallHelp.getInstance().callCache == null) {
                            viewModel.cleanIdAndSendMessage()
                        } else {
                            XXPermissions.with(this@BaseChatActivity)
                                .permission(Permission.RECORD_AUDIO)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        ARouter.getInstance().build("/webrtc/CallActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                                    }

                                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                        requestPerFailed("语音通话需要录音权限，请到设置开启权限允许")
                                    }
                                })
                        }
                    }
                    2 -> {
                        IAlertDialog.showDialogSingle(
                            this@BaseChatActivity,
                            "提示",
                            "数据异常，请联系客服",
                            "知道啦",
                            null
                        )
                    }
                }
            }
        })
    }

    /**
     * Default gate for voice recording; subclasses may override it to refuse.
     */
    open fun checkVoicePermission(): Boolean {
        return true
    }

    /**
     * The remind dot stays hidden once the key "Remind" plus orderId exists, for example
     * "Remind42" for order 42. The key is written the first time the bottom panel opens, which
     * also hides the soft keyboard.
     */
    private fun initChatUi() {
        ivRemind?.visibility =
            if (SPStaticUtils.contains("Remind" + orderId)) View.GONE else View.VISIBLE
        mUiHelper = ChatUiHelper.with(this).bindBottomLayout(findViewById(R.id.bottom_layout))
            .bindAddLayout(findViewById(R.id.llAdd))
            .bindToAddButton(ivAdd)
            .bindAudioBtn(findViewById<AppCompatButton>(R.id.btnAudio))
            .bindBottomLayoutListener(object : ChatUiHelper.IBottomLayoutListener {
                override fun showBottomLayout() {
                    SPStaticUtils.put("Remind" + orderId, "1")
                    ivRemind?.visibility = View.GONE
                    hideSoftInput()
                }

                override fun hideBottomLayout() {
                }
            })
        mBottomHelper =
            ChatBottomHelper.with(
                this,
                orderId,
                viewModel
            ).bindAddLayout(findViewById(R.id.llAdd))
                .bindAddView(findViewById(R.id.ivAdd))
    }

    /**
     * An empty state string shows the input bar and enables the bottom controls. Any other text
     * replaces the input bar with a status line, closes the bottom panel and disables the
     * controls.
     */
    fun setBottomView(state: String) {
        if (TextUtils.isEmpty(state)) {
            inputLayout?.visibility = View.VISIBLE
            llStateBottom?.visibility = View.GONE
            mUiHelper?.setControl(true)
        } else {
            inputLayout?.visibility = View.GONE
            llStateBottom?.visibility = View.VISIBLE
            tvState?.text = state
            mUiHelper?.hideBottomLayout()
            mUiHelper?.setControl(false)
        }
    }


    /**
     * Request code 3333; the result comes back through onActivityResult to mBottomHelper.
     */
    fun sendPostion() {
        ARouter.getInstance().build("/app/AddressSelectionActivity").navigation(
            this, 3333
        )
    }

    /**
     * Creates the progress dialog only when none is open, yet always refreshes it with the current
     * order details. Dismissing it clears the reference and then runs showTips.
     */
    open fun openOrderProcess() {
        if (pgrsDialog == null) {
            pgrsDialog = AlertDialog.Builder(this).create()
            var dialog = pgrsDialog
            dialog?.let { dialog ->
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setView(View.inflate(this, R.layout.dialog_progress, null))
                CenterAlertUtil.show(dialog, this)
                dialog.findViewById<ImageView>(R.id.iv_close)
                    .setOnClickListener { dialog.dismiss() }
                dialog.setOnDismissListener {
                    pgrsDialog = null
                    showTips()
                }
            }
        }
        updateOrderProcess(viewModel.orderDetails)
    }

    /**
     * No-op in the base class; subclasses fill the progress dialog from the order details.
     */
    open fun updateOrderProcess(orderBean: OrderDetails?) {

    }

    /**
     * The first cancel attempt passes false; the forced cancel in cancelOrderFail passes true.
     */
    fun cancelOrder() {
        IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
            .setMessageSpanned("确定取消订单？")
            .setPositiveMsg("确定")
            .setPositiveOnClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    viewModel.cancleOrder(false, orderId)
                }
            })
            .show()
    }

    /**
     * The negative button retries the cancel in forced mode, and the positive button only closes
     * the dialog.
     */
    private fun cancelOrderFail(content: String?) {
        IAlertDialog(this, IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER)
            .setMessage(content)
            .setNegativeMsg("确认取消")
            .setPositiveMsg("我再想想")
            .setNegativeOnClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    viewModel.cancleOrder(true, orderId)
                }
            })
            .setPositiveOnClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {

                }
            })
            .show()
    }

    /**
     * Guide step 1 is marked finished before it is shown, so it appears at most once. Posting to
     * ivAdd waits until the anchor is laid out, and showTipFinish runs either when the tip is
     * dismissed or at once if it was already shown.
     */
    fun showTips() {
        if (!GuideRecordUtil.GetFinished(1)) {
            GuideRecordUtil.SetFinished(1)
            ivAdd?.post {
                TipsDialog(this)
                    .addContentView(View.inflate(this, R.layout.dialog_tips_01, null))
                    .setOffsetX(resources.getDimension(R.dimen.dp50).toInt())
                    .setAnchorView(ivAdd)
                    .setGravity(Gravity.RIGHT)
                    .setDismissListener {
                        showTipFinish()
                    }
                    .show()
            }
        } else {
            showTipFinish()
        }
    }

    open fun showTipFinish() {

    }

    /**
     * Forwards results, including the 3333 address request, to the bottom helper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBottomHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The result is cast to whatever type the caller expects; initView stores it in the
     * BaseMessageView property.
     */
    open fun <T : MessageView?> getMessageView(): T =
        BaseMessageView(this, viewModel) as T

    /**
     * Only ACTION_DOWN is inspected. A touch inside bottom_layout is passed on normally. A touch
     * elsewhere while the panel is open closes the panel and consumes the event, so the views
     * underneath do not receive that touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            var bottom_layout = findViewById<View>(R.id.bottom_layout)
            // 获取输入框当前的location位置
            var mCurrentBottomRect = calcViewScreenLocation(bottom_layout)

            if (mCurrentBottomRect.contains(ev.rawX, ev.rawY)) {
                return super.dispatchTouchEvent(ev)
            }
            if (mUiHelper?.isShowHideBottom == true) {
                mUiHelper?.hideBottomLayout()
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the view's screen rectangle from its top-left corner and size: at (100, 1600) with
     * size 900x200 it gives RectF(100, 1600, 1000, 1800), which is comparable with MotionEvent raw
     * coordinates.
     */
    fun calcViewScreenLocation(view: View): RectF {
        val location = IntArray(2)
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location)

        return RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
    }


    private var iAlertBaseDialog: IAlertBaseDialog? = null
    /**
     * Each call builds a new single-button dialog and replaces the stored reference.
     */
    open fun requestPerFailed(msg: String?) {
        iAlertBaseDialog =
            IAlertBaseDialog(
                this,
                IAlertBaseDialog.LayoutStyle.THEME_WHITE_TITLE_SINGLEBUTTON,
                Gravity.CENTER
            )
        iAlertBaseDialog!!.setMessage(msg)
        iAlertBaseDialog!!.setPositiveMsg("确定")
        iAlertBaseDialog!!.show()
    }

    /**
     * Resets the shared media state and unregisters the foreground callback, so it no longer
     * targets this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaManager.reset()
        AppActivityManager.getInstance().unregisterListener(backToAppListener)
    }
}
