/*
 * Renders a chat conversation's LMMessage list in a RecyclerView through BaseQuickAdapter,
 * choosing one layout per message type and filling it either from the message fields or from JSON
 * in its content, parsed with Gson into a bean for that type. For every row, convert runs
 * setContent, then setHeadImage, then setStatus, so the content is drawn before the avatar and the
 * send state. Rows hand user actions to the hosting ChatActivity in two ways: some register child
 * click ids for the adapter's item child click listener, and others call activity methods
 * directly. Many branches read the activity's current orderBean to decide which buttons stay live.
 * The rating rows share the adapter fields star, keys and eva2List, and the departure-time picker
 * shares its three option lists with its selection callback.
 */
package uyl.cn.kyduser.activity.chat

import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.activity.LMMessage
import chat.activity.MsgSendStatus
import chat.activity.MsgType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ralrarel.utils.StringUtils
import com.ralrarel.utils.ToastUtils
import com.ralrarel.view.CircleImageView
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils
import com.bririra.order.adapter.ImageTouSuAdapter
import com.bririra.order.bean.ChangeDeliveryAddressBean
import com.bririra.order.bean.LegworkOrderDispatchFeeBean
import uyl.cn.kyduser.R
import uyl.cn.kyduser.activity.common.ImgBigActivity
import uyl.cn.kyduser.bean.content.TalkBean_42
import uyl.cn.kyduser.bean.content.TalkPayBean_Carpool
import uyl.cn.kyduser.bean.content.TalkRedPacketActiveData
import uyl.cn.kyduser.bean.content.TalkRedPacketPassiveData
import uyl.cn.kyduser.bean.content.TalkVideoBean
import uyl.cn.kyduser.bean.content.czc.CommentTapBean
import uyl.cn.kyduser.bean.content.czc.TalkAddressBean
import uyl.cn.kyduser.bean.content.czc.TalkAddressBean_Confrim
import uyl.cn.kyduser.bean.content.czc.TalkBillBean
import uyl.cn.kyduser.bean.content.czc.TalkCommentBean
import uyl.cn.kyduser.bean.content.czc.TalkDeditBean
import uyl.cn.kyduser.bean.content.czc.TalkPayBean
import uyl.cn.kyduser.bean.content.czc.TalkTousuBean
import uyl.cn.kyduser.bean.content.legwork.ChatMsgBean119
import uyl.cn.kyduser.bean.content.legwork.ConfirmDeliveryBean
import uyl.cn.kyduser.bean.content.legwork.LegworkPayOrderBean
import uyl.cn.kyduser.utils.DateUtil
import uyl.cn.kyduser.utils.GlideUtils
import uyl.cn.kyduser.utils.NetworkManager
import uyl.cn.kyduser.view.timepicker.OptionsPickerView
import uyl.cn.kyduser.view.timepicker.PickerViewData
import java.util.Calendar

/**
 * 已废弃，完成拼车后删除
 */
@Deprecated("已废弃，完成拼车后删除")
class ChatAdapter(
    context: ChatActivity,
    data: MutableList<LMMessage>
) : BaseQuickAdapter<LMMessage, BaseViewHolder>(data) {
    /**
     * Holds the activity passed to the constructor; this class only assigns it in init. It is
     * nullable, yet many branches dereference it with !! or read orderBean!!, so those rows need a
     * live activity with a loaded order.
     */
    var chatActivity: ChatActivity? = null
    val ExcludeType: List<Int> = listOf(MsgType.SFC_OrderInfo)

    /**
     * The activity is stored before the type table is built, so every later bind can reach it; the
     * table itself is only written here, once per adapter.
     */
    init {
        chatActivity = context
        // 按消息类型选择布局
        val multiTypeDelegate = ChatAdapterMultiTypeDelegate()
        // The delegate instance is attached first and then filled by the chained calls below. The
        // adapter keeps this same object, so those later registrations are the ones it uses when
        // it inflates rows.
        setMultiTypeDelegate(multiTypeDelegate)
        // Layouts are keyed by ChatAdapterMultiTypeDelegate's types: msgType, or a send/receive type
        // for text, media, position, address, bill and call rows. Several types share one layout, such as
        // SEND_CZC_BILL for three types and VIEW_SYS_TEXT for six. A type handled in setContent
        // needs a layout here, and a type missing from setContent's `when` falls to the toast
        // branch.
        multiTypeDelegate
            .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
            .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
            .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
            .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE)
            .registerItemType(TYPE_SEND_VIDEO, SEND_VIDEO)
            .registerItemType(TYPE_RECEIVE_VIDEO, RECEIVE_VIDEO)
            .registerItemType(TYPE_SEND_AUDIO, SEND_AUDIO)
            .registerItemType(TYPE_RECEIVE_AUDIO, RECEIVE_AUDIO)
            .registerItemType(TYPE_SEND_POSTION, SEND_POSTION)
            .registerItemType(TYPE_RECEIVE_POSTION, RECEIVE_POSTION)
            .registerItemType(102, VIEW_SYS_TIME)
            .registerItemType(TYPE_RECEIVE_CZC_TARGET, RECEIVE_CZC_TARGET)
            .registerItemType(TYPE_SEND_CZC_TARGET_IGNORE, SEND_CZC_TARGET)
            .registerItemType(MsgType.CZC_TARGETADDRESS_SUCCESS, SEND_CZC_TARGET)
            .registerItemType(TYPE_RECEIVE_CZC_PRICE, RECEIVE_CZC_BILL)
            .registerItemType(TYPE_SEND_CZC_PRICE_CANCEL, SEND_CZC_BILL)
            .registerItemType(MsgType.ORDER_PRICE_FROM_USER, SEND_CZC_BILL)			//定单价格确认(发送)
            .registerItemType(MsgType.ORDER_PRICE_CARPOOL_CANCEL, SEND_CZC_BILL)			//定单价格，拼车用户取消
            .registerItemType(31, VIEW_ORDER_PAY_PANEL)
            .registerItemType(MsgType.ORDER_PAY_END, VIEW_ORDER_PAY_END)
            .registerItemType(MsgType.ORDER_COMMENT_INPUT, VIEW_ORDER_COMMENT_INPUT)
            .registerItemType(MsgType.ORDER_COMMENT_SUCCESS, VIEW_ORDER_COMMENT_END)
            .registerItemType(MsgType.ORDER_TOUSU_INPUT, VIEW_ORDER_TOUSU_INPUT)
            .registerItemType(MsgType.ORDER_TOUSU_SUCCESS, VIEW_ORDER_TOUSU_INPUT)
            .registerItemType(MsgType.ORDER_TOUSU_INPUT_REPLY, R.layout.msg_item_sys_tousu_finish)
            .registerItemType(MsgType.ORDER_PAY_DEDIT, R.layout.msg_item_dedit_pay_receive)
            .registerItemType(MsgType.ORDER_PAY_DEDIT_SUCCESS, VIEW_ORDER_PAY_END)
            .registerItemType(MsgType.SFC_SetOrderInfo, VIEW_SFC_SetOrderInfo)
            .registerItemType(MsgType.GROUP_NewUserAdd, R.layout.msg_item_sys_newuseradd)
            .registerItemType(MsgType.PT_CheckAddress, VIEW_PT_CheckAddress)
            .registerItemType(MsgType.PT_ConfirmAddress, VIEW_PT_ConfirmAddress)
            .registerItemType(100, VIEW_SYS_TEXT)
            .registerItemType(MsgType.JIEDAN_TEXT, VIEW_SYS_TEXT)
            .registerItemType(5, VIEW_SYS_TEXT)
            .registerItemType(MsgType.CANCEL_ACTIVITY, VIEW_SYS_TEXT)
            .registerItemType(MsgType.GROUP_JieChengKe, VIEW_SYS_TEXT)
            .registerItemType(MsgType.GROUP_XiaChe, VIEW_SYS_TEXT)
            .registerItemType(72, VIEW_REDPACKET_PASSIVE_RECEIVE)
            .registerItemType(69, VIEW_REDPACKET_PASSIVE_BH)
            .registerItemType(71, VIEW_REDPACKET_ACTIVE)
            .registerItemType(TYPE_SEND_CALL_PHONE, VIEW_SEND_CALL_PHONE)
            .registerItemType(TYPE_RECEIVE_CALL_PHONE, VIEW_RECEIVE_CALL_PHONE)
            .registerItemType(117, R.layout.msg_item_legwork_delivery_confirm)
            .registerItemType(118, R.layout.msg_item_legwork_pay_receive)
            .registerItemType(119, R.layout.msg_item_legwork_pay_finish)
            .registerItemType(120, R.layout.msg_item_change_adress_layout)
            .registerItemType(122, R.layout.msg_item_change_adress_price_notsure_layout)
            .registerItemType(124, R.layout.msg_item_change_adress_price_hassure_layout)
            .registerItemType(125, R.layout.msg_item_change_adress_price_hassure_layout)
            .registerItemType(126, R.layout.msg_item_change_adress_price_result_layout)
    }

    /**
     * The order is content, then avatar, then send status. A return inside setContent only leaves
     * setContent, so rows that stop early after locking their buttons still get their avatar and
     * status updated.
     */
    protected override fun convert(helper: BaseViewHolder, item: LMMessage) {
        setContent(helper, item)
        setHeadImage(helper, item)
        setStatus(helper, item)
    }

    /**设置显示的头像*/
    private fun setHeadImage(helper: BaseViewHolder, item: LMMessage) {
        // Only layouts that contain chat_item_header get an avatar, and the view is cast to
        // CircleImageView, so any layout using that id needs that view class. Direction 1 loads
        // the user's headimg, direction 2 loads the driver's, and anything else, including a null
        // talkBean, shows the system icon.
        if (helper.getView<View>(R.id.chat_item_header) != null) {
            val view: View = helper.getView(R.id.chat_item_header)
            val talkBean = item.talkBean
            // When chatActivity is null on the direction 1 or 2 paths, no image call is made and
            // the header keeps whatever the holder showed before.
            if (talkBean != null && talkBean.direction == 1) {
                //显示乘客
                if (chatActivity != null) chatActivity!!.displayImage(item.talkBean?.user?.headimg, R.drawable.ic_default_head, view as CircleImageView)
            } else if (talkBean != null && talkBean.direction == 2) {
                //显示司机
                if (chatActivity != null) chatActivity!!.displayImage(item.talkBean?.driver?.headimg, R.drawable.ic_default_head, view as CircleImageView)
            } else {
                (view as CircleImageView).setImageResource(R.drawable.icon_sys_head)
            }
        }
    }

    /**设置显示的状态，发送中，发送成功，发送失败*/
    private fun setStatus(helper: BaseViewHolder, item: LMMessage) {
        // Send state is only handled for the six types listed here. For every other type, and for
        // messages from other senders, the progress and fail views are left untouched.
        if (item.msgType == 21 || item.msgType == 20 || item.msgType == MsgType.VIDEO || item.msgType == MsgType.FILE || item.msgType == MsgType.IMAGE || item.msgType == 26) {
            val sendStatus = item.sentStatus
            //判断消息是否发送过来的消息还是要发送出去的消息
            if (TextUtils.equals(item.fromUUID, UserUtils.getUserInfo(UserInfoResultBean::class.java).uuid)) {
                // While a message is SENDING, the progress view is shown, the fail marker is
                // hidden, and msg_send_loading spins the progress view; the LinearInterpolator
                // keeps the rotation at a constant rate.
                if (sendStatus == MsgSendStatus.SENDING) {
                    //发送中
                    helper.setVisible(R.id.chat_item_progress, true)
                    helper.setVisible(R.id.chat_item_fail, false)
                    val rotateAnimation = AnimationUtils.loadAnimation(chatActivity, R.anim.msg_send_loading)
                    rotateAnimation.interpolator = LinearInterpolator()
                    val view: View = helper.getView(R.id.chat_item_progress)
                    view.startAnimation(rotateAnimation)
                } else {
                    // Every status other than SENDING hides the spinner and clears its animation.
                    // Holders are reused across rows, so without clearAnimation a view that spun
                    // for an earlier sending message would go on rotating.
                    helper.setVisible(R.id.chat_item_progress, false)
                    val view: View = helper.getView(R.id.chat_item_progress)
                    view.clearAnimation()
                    // FAILED shows the fail marker and SENT hides it. Any other status leaves the
                    // marker as the holder last had it.
                    if (sendStatus == MsgSendStatus.FAILED) {
                        //发送失败
                        helper.setVisible(R.id.chat_item_fail, true)
                    } else if (sendStatus == MsgSendStatus.SENT) {
                        helper.setVisible(R.id.chat_item_fail, false)
                    }
                }
            }
        }
    }

    /**
     * 设置聊天内容展示
     *
     * @param helper
     * @param item
     */
    private fun setContent(helper: BaseViewHolder, item: LMMessage) {
        //设置是否需要显示时间
        if (helper.getView<View>(R.id.tvItemTime) != null) {
            // Rows that contain tvItemTime show it only when isShowTime is set, formatting
            // sentTime with the pattern HH:mm through DateUtil. GONE rather than INVISIBLE removes
            // the gap on rows without a time.
            val tvTime: TextView = helper.getView(R.id.tvItemTime)
            if (item.isShowTime) {
                tvTime.visibility = View.VISIBLE
                tvTime.text = DateUtil.getDateWeekToString(item.sentTime.toLong(), "HH:mm")
            } else {
                tvTime.visibility = View.GONE
            }
        }
        // True when the current user sent this message. Only the target-address and driver-price
        // branches read it.
        val self = TextUtils.equals(item.fromUUID, UserUtils.getUserInfo(UserInfoResultBean::class.java).uuid)
        //设置聊天显示内容
        when (item.msgType) {
            // Writes showText and makes chat_item_content_gps visible; this is the only branch
            // that touches that icon.
            20 -> {
                helper.setText(R.id.chat_item_content_text, item.showText)
                helper.getView<ImageView>(R.id.chat_item_content_gps).visibility = View.VISIBLE
            }
            21 -> {
                // Shows the duration followed by a double quote mark, so a duration of 12 reads
                // 12". Taps on chat_item_layout_content go to whatever item child click listener
                // the adapter's owner registered.
                helper.setText(R.id.tvDuration, item.duration.toString() + "\"")
                helper.addOnClickListener(R.id.chat_item_layout_content)
            }
            // Loads item.url with GlideUtils. When loading completes, the Int from the callback
            // goes to chatActivity.scrollby; both are unwrapped with !!, so the callback needs a
            // non-null value and an attached activity.
            MsgType.IMAGE -> {
                //显示图片类型
                GlideUtils.loadChatImageWithComplete(mContext, item.url, helper.getView<ImageView>(R.id.bivPic)) { ptint: Int? ->
                    chatActivity!!.scrollby(ptint!!)
                }
                // The picture itself is the click target, so opening it is left to the child click
                // handler.
                helper.addOnClickListener(R.id.bivPic)
            }
            MsgType.VIDEO -> {
                // Video content is JSON parsed into TalkVideoBean, and the thumbnail is taken from
                // P.URL.
                val bean = Gson().fromJson(item.content, TalkVideoBean::class.java)
                // The URL is wrapped in a string template, so a null URL becomes the text null and
                // the check cannot throw. The match ignores case. Remote URLs get the query suffix
                // shown appended before loading; any other value is passed to Glide as it is.
                if("${bean.P.URL}".contains("http", true)){
                    GlideUtils.loadChatImageWithComplete(mContext, bean.P.URL + "?vframe/jpg/offset/1", helper.getView<ImageView>(R.id.bivVideo)) { ptint: Int? ->
                        chatActivity!!.scrollby(ptint!!)
                    }
                }else{
                    GlideUtils.loadChatImageWithComplete(mContext, bean.P.URL, helper.getView<ImageView>(R.id.bivVideo)) { ptint: Int? ->
                        chatActivity!!.scrollby(ptint!!)
                    }
                }
                // The thumbnail is the tap target, so playback is handled by the child click
                // handler.
                helper.addOnClickListener(R.id.bivVideo)
            }
            26 -> {
                // The chain writes postion_name twice; the second write with showText is the one
                // that stays, and postion_subtitle gets the same showText.
                helper.setText(R.id.postion_name, "加载中").setText(R.id.postion_name, item.showText)
                    .setText(R.id.postion_subtitle, item.showText)
                val imageView: ImageView = helper.getView(R.id.postion_image)
                // The map image is fetched through the activity and delivered to a callback, so
                // the picture may appear after the row is already on screen.
                loadMapPostionToImage(item, imageView)
                // Tapping the map image is routed to the child click handler with this row's
                // position.
                helper.addOnClickListener(R.id.postion_image)
            }
            // Time divider rows carry their preformatted text in showText; nothing here parses a
            // timestamp.
            102 -> {
                //时间信息
                helper.setText(R.id.msg_time, item.showText)
            }
            MsgType.FILE -> {
                //显示文件
                helper.setText(R.id.chat_item_content_text, item.showText)
            }
            // These six types share the plain system text layout and differ only in the text they
            // carry.
            100, MsgType.JIEDAN_TEXT, 5, MsgType.CANCEL_ACTIVITY, MsgType.GROUP_JieChengKe, MsgType.GROUP_XiaChe -> {
                helper.setText(R.id.chat_item_content_text, item.showText)
            }
            // When the current user sent the address request, the input and its button are
            // disabled and the button reads 已忽略 in grey. Otherwise the row is checked against the
            // order before its controls are wired.
            MsgType.CZC_TARGETADDRESS -> {
                val talkAddressBean: TalkAddressBean? = Gson().fromJson(item.content, TalkAddressBean::class.java)
                if (self) {
                    helper.getView<EditText>(R.id.tv_address_edit).setEnabled(false)
                    val sendBtn: TextView = helper.getView(R.id.tv_address_button)
                    sendBtn.text = "已忽略"
                    // The grey colour is applied only when the activity is present; the button is
                    // disabled either way.
                    chatActivity?.resources?.let {
                        sendBtn.setTextColor(it.getColor(R.color.color_c0c0c0))
                    }
                    sendBtn.setEnabled(false)
                } else {
                    // All work for incoming rows runs inside a try. Any exception, including one
                    // raised by the !! calls below, is reported through postLogWithContent with
                    // the user's phone instead of escaping the bind.
                    try {
                        // Each null in the chain of bean, activity, orderBean and orderBean.status
                        // sends its own log text. These checks only report; they never stop the
                        // branch.
                        if (talkAddressBean == null) {
                            //日志上传
                            NetworkManager.postLogWithContent(UserUtils.getUserInfo<UserInfoResultBean>(UserInfoResultBean::class.java).phone, true, "content为空，查看原因")
                        }
                        if (chatActivity == null) {
                            //日志上传
                            NetworkManager.postLogWithContent(UserUtils.getUserInfo<UserInfoResultBean>(UserInfoResultBean::class.java).phone, true, "chatActivity为空，查看原因")
                        } else {
                            if (chatActivity!!.orderBean == null) {
                                //日志上传
                                NetworkManager.postLogWithContent(UserUtils.getUserInfo<UserInfoResultBean>(UserInfoResultBean::class.java).phone, true, "orderBean为空，查看原因")
                            } else if (chatActivity!!.orderBean!!.status == null) {
                                //日志上传
                                NetworkManager.postLogWithContent(UserUtils.getUserInfo<UserInfoResultBean>(UserInfoResultBean::class.java).phone, true, "orderBean.status为空，查看原因")
                            }
                        }
                        // Locking only happens when all four values are present. If any is null,
                        // the row skips the lock checks and falls through to wiring the touch
                        // listener and both buttons.
                        if (talkAddressBean != null && chatActivity != null && chatActivity!!.orderBean != null && chatActivity!!.orderBean!!.status != null) {
                            // Worked cases: H 2 locks whatever the status; H 1 with status 12
                            // locks by the status-above-9 test; H 1 with status 2 locks by the
                            // equality test below; H 1 with status 5 leaves the row live. Each
                            // locking path returns before any listener is attached.
                            if (talkAddressBean.H == 2) {
                                //已终止，不可做操作
                                helper.getView<EditText>(R.id.tv_address_edit).setEnabled(false)
                                helper.getView<TextView>(R.id.tv_czc_address_cancel).setEnabled(false)
                                helper.getView<TextView>(R.id.tv_czc_address_submit).setEnabled(false)
                                return
                            } else if (chatActivity?.orderBean?.status!! > 9) {
                                //已到最终南，不可做操作
                                helper.getView<EditText>(R.id.tv_address_edit).setEnabled(false)
                                helper.getView<TextView>(R.id.tv_czc_address_cancel).setEnabled(false)
                                helper.getView<TextView>(R.id.tv_czc_address_submit).setEnabled(false)
                                return
                            }
                            // This test is reached only when neither of the two earlier tests
                            // returned. The status is known to be non-null here because of the
                            // guard above.
                            if (chatActivity?.orderBean?.status!! == 2) {
                                //已被接，不可做操作
                                helper.getView<EditText>(R.id.tv_address_edit).setEnabled(false)
                                helper.getView<TextView>(R.id.tv_czc_address_cancel).setEnabled(false)
                                helper.getView<TextView>(R.id.tv_czc_address_submit).setEnabled(false)
                                return
                            }
                        }
                        //输入框的点击
                        helper.getView<EditText>(R.id.tv_address_edit).setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                //显示了更多
                                if (chatActivity?.mUiHelper?.isShowHideBottom()!!) {
                                    // The listener closes the activity's bottom panel only when it
                                    // is open, and it needs both chatActivity and mUiHelper to
                                    // exist when the field is touched because of the !!.
                                    chatActivity?.mUiHelper?.hideBottomLayout()
                                }
                            }
                            // Returning false lets the EditText handle the touch itself, so it
                            // still takes focus and raises the keyboard.
                            false
                        }
                        //轨迹价格操作位
                        helper.addOnClickListener(R.id.tv_czc_address_submit)
                        // Submit and cancel are child click ids, so what they do is decided by the
                        // item child click listener on this adapter, not in this branch.
                        helper.addOnClickListener(R.id.tv_czc_address_cancel)
                    } catch (e: Exception) {
                        //日志上传
                        NetworkManager.postLogWithContent(
                            UserUtils.getUserInfo<UserInfoResultBean>(
                                UserInfoResultBean::class.java
                            ).phone,
                            true,
                            "提交地址的聊天记录发生异常"
                        )
                    }
                }
            }
            // Shows the submitted address from TalkAddressBean_Confrim in the locked input and
            // labels the button 已提交. A null bean hands setText a null, which leaves the field
            // empty.
            MsgType.CZC_TARGETADDRESS_SUCCESS -> {
                //已提交
                val tab_1: TalkAddressBean_Confrim? =
                    Gson().fromJson(item.content, TalkAddressBean_Confrim::class.java)
                val address: EditText = (helper.getView<EditText>(R.id.tv_address_edit))
                address.setText(tab_1?.M)
                val sendBtn: TextView = helper.getView(R.id.tv_address_button)
                sendBtn.text = "已提交"
                address.setEnabled(false)
                sendBtn.setEnabled(false)
            }
            // The title is the activity's orderType followed by 账单. The unit is 元/人 for order type
            // 3 and 元 for any other type, including when no order is loaded.
            MsgType.ORDER_PRICE_FROM_DRIVER -> {
                val bean = Gson().fromJson(item.content, TalkBillBean::class.java)
                helper.setText(R.id.postion_name, "${chatActivity?.orderType}账单")
                if (chatActivity?.orderBean?.type == 3) {
                    helper.setText(R.id.tvItemChatYuan, "元/人")
                } else {
                    helper.setText(R.id.tvItemChatYuan, "元")
                }
                // When the current user sent the price, the row is drawn as rejected: the price
                // and 已驳回 in five grey text views. getColor with a null theme goes through
                // chatActivity, which the !! requires.
                if (self) {
                    helper.setText(R.id.msg_item_order_driver_price, bean?.P?.PRICE)
                    helper.setText(R.id.tv_status, "已驳回")
                    val grayColor: Int = chatActivity?.resources?.getColor(R.color.color_c0c0c0, null)!!
                    helper.setTextColor(R.id.postion_name, grayColor)
                    helper.setTextColor(R.id.tvPriceType, grayColor)
                    helper.setTextColor(R.id.msg_item_order_driver_price, grayColor)
                    helper.setTextColor(R.id.tvItemChatYuan, grayColor)
                    helper.setTextColor(R.id.tv_status, grayColor)
                } else {
                    helper.setText(R.id.msg_item_order_driver_price, bean?.P?.PRICE)
                    val submitBtn: TextView = helper.getView(R.id.tv_czc_bill_submit)
                    val cancelBtn: TextView = helper.getView(R.id.tv_czc_bill_cancel)
                    // The buttons go live only when all three hold: order type is 3 or H is not 2,
                    // order type is not 3 or T is not 2, and status is not 2. So type 3 ignores H
                    // and needs T other than 2, while other types ignore T and need H other than
                    // 2. For example, type 1 with H 1, T 2 and status 5 is live, and type 3 with T
                    // 2 is not.
                    if (chatActivity?.orderBean?.type == 3 || bean?.H != 2) {
                        if (chatActivity?.orderBean?.type != 3 || bean?.T != 2) {
                            if (chatActivity?.orderBean?.status != 2) {
                                submitBtn.setEnabled(true)
                                cancelBtn.setEnabled(true)
                                helper.addOnClickListener(R.id.tv_czc_bill_submit)
                                helper.addOnClickListener(R.id.tv_czc_bill_cancel)
                                chatActivity?.resources?.let {
                                    submitBtn.setTextColor(it.getColor(R.color.color_89b92a))
                                }
                                chatActivity?.resources?.let {
                                    cancelBtn.setTextColor(it.getColor(R.color.color_c0c0c0))
                                }
                                // Returning here keeps the grey block below from overwriting the
                                // live colours and enabled state.
                                return
                            }
                        }
                    }
                    //终止状态， 不可操作
                    submitBtn.setEnabled(false)
                    // Every other combination ends here, with both buttons disabled and grey; no
                    // click ids are added on this path.
                    cancelBtn.setEnabled(false)
                    chatActivity?.resources?.let {
                        submitBtn.setTextColor(it.getColor(R.color.color_c0c0c0))
                    }
                    chatActivity?.resources?.let {
                        cancelBtn.setTextColor(it.getColor(R.color.color_c0c0c0))
                    }
                }
            }
            // Carpool cancellation bills always get the rejected grey styling, whoever sent them.
            MsgType.ORDER_PRICE_CARPOOL_CANCEL -> {
                val bean = Gson().fromJson(item.content, TalkBillBean::class.java)
                helper.setText(R.id.postion_name, "${chatActivity?.orderType}账单")
                if (chatActivity?.orderBean?.type == 3) {
                    helper.setText(R.id.tvItemChatYuan, "元/人")
                } else {
                    helper.setText(R.id.tvItemChatYuan, "元")
                }
                helper.setText(R.id.msg_item_order_driver_price, bean?.P?.PRICE)
                helper.setText(R.id.tv_status, "已驳回")
                val grayColor: Int = chatActivity?.resources?.getColor(R.color.color_c0c0c0, null)!!
                helper.setTextColor(R.id.postion_name, grayColor)
                helper.setTextColor(R.id.tvPriceType, grayColor)
                helper.setTextColor(R.id.msg_item_order_driver_price, grayColor)
                helper.setTextColor(R.id.tvItemChatYuan, grayColor)
                helper.setTextColor(R.id.tv_status, grayColor)
            }
            // Shows a bill the user confirmed. The unit follows the same type 3 rule, ll_share is
            // hidden for both order types, and tv_share, wired only for type 3, calls
            // setShareInfo.
            MsgType.ORDER_PRICE_FROM_USER -> {
                val bean = Gson().fromJson(item.content, TalkBillBean::class.java)
                if (chatActivity?.orderBean?.type == 3) {
                    helper.setText(R.id.tvItemChatYuan, "元/人")
                    helper.getView<LinearLayout>(R.id.ll_share).visibility = View.GONE
                    helper.getView<TextView>(R.id.tv_share).setOnClickListener { v ->
                        chatActivity?.setShareInfo()
                    }
                } else {
                    helper.setText(R.id.tvItemChatYuan, "元")
                    helper.getView<LinearLayout>(R.id.ll_share).visibility = View.GONE
                }
                helper.setText(R.id.postion_name, "${chatActivity?.orderType}账单")
                helper.setText(R.id.msg_item_order_driver_price, bean?.P?.PRICE)
                // The status label is fixed to 已确认; this branch sets no colours and attaches no
                // buttons.
                helper.setText(R.id.tv_status, "已确认")
            }
            // Parses TalkRedPacketPassiveData. The buttons are live only when h is 1 and the order
            // status is at least 3, so h 1 with status 2 stays grey. The status read uses !!, so
            // this row needs a loaded order with a status.
            72 -> {
                val redPacketBean =
                    Gson().fromJson(item.content, TalkRedPacketPassiveData::class.java)
                helper.setText(R.id.postion_name, redPacketBean.m)
                helper.setText(R.id.msg_item_order_driver_price, redPacketBean.p.price)
                val cancelBtn: TextView = helper.getView(R.id.tv_czc_bill_cancel)
                val submitBtn: TextView = helper.getView(R.id.tv_czc_bill_submit)
                if (redPacketBean.h == 1) {
                    if (chatActivity?.orderBean?.status!! >= 3) {
                        cancelBtn.setEnabled(true)
                        submitBtn.setEnabled(true)
                        chatActivity?.resources?.let {
                            submitBtn.setTextColor(it.getColor(R.color.color_89b92a))
                        }
                        // These are direct listeners, not child ids. Cancel sends the message id,
                        // m and the price to cancelRedPacket; submit sends the id and the price to
                        // submitRedPacket.
                        cancelBtn.setOnClickListener { v ->
                            chatActivity?.cancelRedPacket(
                                item.id,
                                redPacketBean.m,
                                redPacketBean.p.price
                            )
                        }
                        submitBtn.setOnClickListener { v ->
                            chatActivity?.submitRedPacket(
                                item.id,
                                redPacketBean.p.price
                            )
                        }
                        // Returning skips the block below, which would otherwise grey out the
                        // buttons that were just enabled.
                        return
                    }
                }
                //终止状态， 不可操作
                cancelBtn.setEnabled(false)
                // Any h other than 1, or a status below 3, leaves both buttons disabled and grey.
                submitBtn.setEnabled(false)
                chatActivity?.resources?.let {
                    cancelBtn.setTextColor(it.getColor(R.color.color_c0c0c0))
                }
                chatActivity?.resources?.let {
                    submitBtn.setTextColor(it.getColor(R.color.color_c0c0c0))
                }
            }
            // Shows the same fields as type 72, every text in grey, with no buttons wired.
            69 -> {
                val redPacketBean =
                    Gson().fromJson(item.content, TalkRedPacketPassiveData::class.java)
                helper.setText(R.id.postion_name, redPacketBean.m)
                helper.setText(R.id.msg_item_order_driver_price, redPacketBean.p.price)
                val grayColor: Int = chatActivity?.resources?.getColor(R.color.color_c0c0c0, null)!!
                helper.setTextColor(R.id.postion_name, grayColor)
                helper.setTextColor(R.id.tvPriceType, grayColor)
                helper.setTextColor(R.id.msg_item_order_driver_price, grayColor)
                helper.setTextColor(R.id.tvItemChatYuan, grayColor)
                helper.setTextColor(R.id.tv_status, grayColor)
            }
            // With h 1 the row shows the unclaimed artwork and hides tvTips. Any other h shows the
            // claimed artwork and a tip starting with the driver's name; toString on a missing
            // name gives the text null.
            71 -> {
                val redpacketactivebean =
                    Gson().fromJson(item.content, TalkRedPacketActiveData::class.java)
                val title = redpacketactivebean.m
                helper.setText(R.id.tvTitle, title)
                val tvTips: TextView = helper.getView(R.id.tvTips)
                if (redpacketactivebean.h == 1) {
                    //未领取
                    helper.setImageResource(R.id.ivStatus, R.drawable.img_redpacket)
                    helper.setBackgroundRes(R.id.clRedPacket, R.drawable.img_bg_redpacket1)
                    helper.setText(R.id.tvStatus, "未领取")
                    tvTips.setVisibility(View.GONE)
                } else {
                    helper.setImageResource(R.id.ivStatus, R.drawable.img_openredpacket)
                    helper.setBackgroundRes(R.id.clRedPacket, R.drawable.img_bg_redpacket2)
                    helper.setText(R.id.tvStatus, "已领取")
                    tvTips.setVisibility(View.VISIBLE)
                    helper.setText(
                        R.id.tvTips,
                        item.talkBean?.driver?.name.toString() + "领取了你的红包"
                    )
                }
                // The packet is clickable in both states and always passes p to
                // getActiveRedPacket.
                helper.getView<View>(R.id.clRedPacket).setOnClickListener { v ->
                    chatActivity?.getActiveRedPacket(redpacketactivebean.p)
                }
            }
            // A ConfirmDeliveryBean status of 0 enables tvLegworkConfirm and sends the message id
            // to legworkConfirmDelivery. Any other status disables and greys it, and a disabled
            // view does not deliver clicks even if a listener is still attached.
            117 -> {
                val confirmDeliveryBean =
                    Gson().fromJson(item.content, ConfirmDeliveryBean::class.java)
                val tvLegworkConfirm: TextView = helper.getView(R.id.tvLegworkConfirm)
                if (confirmDeliveryBean.status == 0) {
                    tvLegworkConfirm.setEnabled(true)
                    tvLegworkConfirm.setOnClickListener { v ->
                        chatActivity?.legworkConfirmDelivery(item.id)
                    }
                    chatActivity?.resources?.let {
                        tvLegworkConfirm.setTextColor(it.getColor(R.color.color_89b929))
                    }
                } else {
                    tvLegworkConfirm.setEnabled(false)
                    chatActivity?.resources?.let {
                        tvLegworkConfirm.setTextColor(it.getColor(R.color.color_c0c0c0))
                    }
                }
            }
            // Shows zprice. Both pay areas are disabled when the order status is 10 or more;
            // otherwise they are enabled, with listeners calling getPayInfoLegwork with 1 for one
            // area and 2 for the other. The !! requires a loaded order status.
            118 -> {
                val legworkPayOrderBean =
                    Gson().fromJson(item.content, LegworkPayOrderBean::class.java)
                helper.setText(R.id.tvPrice, legworkPayOrderBean.zprice)
                val btnPayByWechat: RelativeLayout = helper.getView(R.id.rlChatPayWechat)
                val btnPayByAlipay: RelativeLayout = helper.getView(R.id.rlChatPayAlipay)
                if (chatActivity?.orderBean?.status!! >= 10) {
                    btnPayByWechat.setEnabled(false)
                    btnPayByAlipay.setEnabled(false)
                } else {
                    btnPayByWechat.setEnabled(true)
                    btnPayByAlipay.setEnabled(true)
                    btnPayByWechat.setOnClickListener { v -> chatActivity?.getPayInfoLegwork(1) }
                    btnPayByAlipay.setOnClickListener { v -> chatActivity?.getPayInfoLegwork(2) }
                }
            }
            // This finished errand bill shows order_price as the total. Each fee line then goes
            // through setPriceItem, which hides the line when its value is empty or not above
            // zero.
            119 -> {
                val chatMsgBean119 =
                    Gson().fromJson(item.content, ChatMsgBean119::class.java)
                //订单总价
                helper.setText(R.id.tvPrice, chatMsgBean119.order_price)
                //需要显示货费
                if (chatActivity?.orderBean?.errand_type == 1) {
                    // With errand_type 1, zprice goes on the goods line and the extra line is
                    // hidden; with any other type, zprice goes on the extra line and the goods
                    // line is hidden. In BaseViewHolder, setGone takes whether the view should be
                    // visible, so passing false hides the view.
                    helper.setGone(R.id.rlPriceExtra, false)
                    val rlPriceGoods: RelativeLayout = helper.getView(R.id.rlPriceGoods)
                    val goodsPrice: TextView = helper.getView(R.id.tvPriceGoods)
                    setPriceItem(rlPriceGoods, goodsPrice, chatMsgBean119.zprice, "元")
                } else {
                    helper.setGone(R.id.rlPriceGoods, false)
                    val rlPriceExtra: RelativeLayout = helper.getView(R.id.rlPriceExtra)
                    val extraPrice: TextView = helper.getView(R.id.tvPriceExtra)
                    setPriceItem(rlPriceExtra, extraPrice, chatMsgBean119.zprice, "元")
                }
                // The base, time, weather, distance, weight and dispatch lines are decided one by
                // one, so any mix of them can be shown.
                val rlPriceBase: RelativeLayout = helper.getView(R.id.rlPriceBase)
                setPriceItem(
                    rlPriceBase,
                    helper.getView(R.id.tvPriceBase),
                    chatMsgBean119.p_price,
                    "元"
                )
                val rlPriceTime: RelativeLayout = helper.getView(R.id.rlPriceTime)
                setPriceItem(
                    rlPriceTime,
                    helper.getView(R.id.tvPriceTime),
                    chatMsgBean119.t_price,
                    "元"
                )
                val rlPriceWeather: RelativeLayout = helper.getView(R.id.rlPriceWeather)
                setPriceItem(
                    rlPriceWeather,
                    helper.getView(R.id.tvPriceWeather),
                    chatMsgBean119.w_price,
                    "元"
                )
                val rlPriceDistance: RelativeLayout = helper.getView(R.id.rlPriceDistance)
                setPriceItem(
                    rlPriceDistance,
                    helper.getView(R.id.tvPriceDistance),
                    chatMsgBean119.d_price,
                    "元"
                )
                val rlPriceWeight: RelativeLayout = helper.getView(R.id.rlPriceWeight)
                setPriceItem(
                    rlPriceWeight,
                    helper.getView(R.id.tvPriceWeight),
                    chatMsgBean119.weight_price,
                    "元"
                )
                val rlDispatchFee: RelativeLayout = helper.getView(R.id.rlDispatchFee)
                setPriceItem(
                    rlDispatchFee,
                    helper.getView(R.id.tvDispatchFee),
                    chatMsgBean119.dispatch_fee,
                    "元"
                )
                if (!TextUtils.isEmpty(chatMsgBean119.bonus) && chatMsgBean119.bonus.toDouble() > 0) {
                    helper.setGone(R.id.rlPriceBouns, true)
                    val bonusStr = String.format("-%s元", chatMsgBean119.bonus)
                    helper.setText(R.id.tvPriceBouns, bonusStr)
                } else {
                    helper.setGone(R.id.rlPriceBouns, false)
                }
            }
            // The !! on the bean and the nested field reads send any null or malformed content to
            // the catch. The catch blanks all four texts instead of leaving whatever the holder
            // showed before.
            120 -> {
                try {
                    val bean: ChangeDeliveryAddressBean? =
                        Gson().fromJson(item.content, ChangeDeliveryAddressBean::class.java)
                    helper.setText(R.id.tvOldAdress, bean!!.user_address.old.address)
                    // Each contact line is the name, a space, 先生 when sex is 1 and 女士 for any
                    // other value, a space, then the phone passed through
                    // StringUtils.separatePhone.
                    helper.setText(
                        R.id.tvOldPersonPhone,
                        bean.user_address.old.name + " " +
                                (if (bean.user_address.old.sex == 1) "先生" else "女士") + " " +
                                StringUtils.separatePhone(bean.user_address.old.phone)
                    )
                    // newX holds the replacement address; old holds the one being changed.
                    helper.setText(R.id.tvNewAdress, bean.user_address.newX.address)
                    helper.setText(
                        R.id.tvNewPersonPhone,
                        bean.user_address.newX.name + " " +
                                (if (bean.user_address.newX.sex == 1) "先生" else "女士") + " " +
                                StringUtils.separatePhone(bean.user_address.newX.phone)
                    )
                } catch (e: Exception) {
                    helper.setText(R.id.tvOldAdress, "")
                    helper.setText(R.id.tvOldPersonPhone, "")
                    helper.setText(R.id.tvNewAdress, "")
                    helper.setText(R.id.tvNewPersonPhone, "")
                }
            }
            // Shows the dispatch fee. Status 0 colours both action labels green, and any other
            // status colours them grey; only the colour changes, and the enabled state is not
            // touched.
            122 -> {
                try {
                    val bean =
                        Gson().fromJson(item.content, LegworkOrderDispatchFeeBean::class.java)
                    helper.setText(R.id.msg_item_price, bean.fee)
                    if (bean.status == 0) {
                        chatActivity?.resources?.let {
                            val color: Int = it.getColor(R.color.color_89b929)
                            val tv_cancel: TextView =
                                helper.getView(R.id.tv_cancel_paotui_dispatchFee)
                            tv_cancel.setTextColor(color)
                        }
                        chatActivity?.resources?.let {
                            val color: Int = it.getColor(R.color.color_89b929)
                            val tv_sure: TextView =
                                helper.getView(R.id.tv_sure_paotui_dispatchFee)
                            tv_sure.setTextColor(color)
                        }
                    } else {
                        //终止状态， 不可操作
                        chatActivity?.resources?.let {
                            val grayColor: Int = it.getColor(R.color.color_c0c0c0)
                            val tv_cancel: TextView =
                                helper.getView(R.id.tv_cancel_paotui_dispatchFee)
                            tv_cancel.setTextColor(grayColor)
                        }
                        chatActivity?.resources?.let {
                            val grayColor: Int = it.getColor(R.color.color_c0c0c0)
                            val tv_sure: TextView =
                                helper.getView(R.id.tv_sure_paotui_dispatchFee)
                            tv_sure.setTextColor(grayColor)
                        }
                    }
                } catch (e: Exception) {
                    helper.setText(R.id.msg_item_price, "")
                }
                // Both actions are registered as child clicks whatever the status, even after a
                // parse failure, so the child click handler receives taps in every state.
                helper.addOnClickListener(R.id.tv_cancel_paotui_dispatchFee)
                helper.addOnClickListener(R.id.tv_sure_paotui_dispatchFee)
            }
            // Types 124 and 125 share one layout and differ only in the tv_sure label, 已确认 here
            // and 已驳回 below. A failed parse blanks the fee.
            124 -> {
                helper.setText(R.id.tv_sure, "已确认")
                try {
                    val bean =
                        Gson().fromJson(item.content, LegworkOrderDispatchFeeBean::class.java)
                    helper.setText(R.id.msg_item_price, bean.fee)
                } catch (e: Exception) {
                    helper.setText(R.id.msg_item_price, "")
                }
            }
            125 -> {
                helper.setText(R.id.tv_sure, "已驳回")
                try {
                    val bean =
                        Gson().fromJson(item.content, LegworkOrderDispatchFeeBean::class.java)
                    helper.setText(R.id.msg_item_price, bean.fee)
                } catch (e: Exception) {
                    helper.setText(R.id.msg_item_price, "")
                }
            }
            // Fills the old and new addresses the same way as type 120. The rejected label is set
            // after the try, so it appears even when parsing fails.
            126 -> {
                try {
                    val bean: ChangeDeliveryAddressBean? =
                        Gson().fromJson(item.content, ChangeDeliveryAddressBean::class.java)
                    helper.setText(R.id.tvOldAdress, bean!!.user_address.old.address)
                    helper.setText(
                        R.id.tvOldPersonPhone,
                        bean.user_address.old.name + " " +
                                (if (bean.user_address.old.sex == 1) "先生" else "女士") + " " +
                                StringUtils.separatePhone(bean.user_address.old.phone)
                    )
                    helper.setText(R.id.tvNewAdress, bean.user_address.newX.address)
                    helper.setText(
                        R.id.tvNewPersonPhone,
                        bean.user_address.newX.name + " " +
                                (if (bean.user_address.newX.sex == 1) "先生" else "女士") + " " +
                                StringUtils.separatePhone(bean.user_address.newX.phone)
                    )
                } catch (e: Exception) {
                    helper.setText(R.id.tvOldAdress, "")
                    helper.setText(R.id.tvOldPersonPhone, "")
                    helper.setText(R.id.tvNewAdress, "")
                    helper.setText(R.id.tvNewPersonPhone, "")
                }
                helper.setText(R.id.tv_sure, "已驳回")
            }
            // For order type 3 the amounts come from TalkPayBean_Carpool in the message. For other
            // types they come from the activity's orderBean. The person count row and the user
            // avatar are made visible only on the type 3 path.
            31 -> {
                if (chatActivity?.orderBean?.type == 3) {
                    val bean_carpool =
                        Gson().fromJson(item.content, TalkPayBean_Carpool::class.java)
                    helper.setText(R.id.tvItemChatPtPrice, bean_carpool.p.price)
                    helper.getView<RelativeLayout>(R.id.rlOrderPrice).setVisibility(View.VISIBLE)
                    val tvOrderPrice: TextView = helper.getView(R.id.tvOrderPrice)
                    // The order price is per person here, so an orderprice of 20 reads 20元/人.
                    tvOrderPrice.text = "${bean_carpool.p.orderprice}元/人"
                    helper.getView<RelativeLayout>(R.id.rlOrderBonus).setVisibility(View.VISIBLE)
                    val tvOrderBonus: TextView = helper.getView(R.id.tvOrderBonus)
                    // The bonus is wrapped in a font tag and rendered with Html.fromHtml, so l of
                    // 5 shows -5 in the given colour followed by 元 in the default colour.
                    val temp_bounus = String.format("<font color=#ffab18>-%s</font>元", bean_carpool.p.l)
                    tvOrderBonus.text = Html.fromHtml(temp_bounus)

                    //显示人数
                    helper.getView<RelativeLayout>(R.id.rlOrderPerson).setVisibility(View.VISIBLE)
                    val tvOrderPerson: TextView = helper.getView(R.id.tvOrderPerson)
                    val temp_person = bean_carpool.p.n
                    tvOrderPerson.text = "${temp_person}人"
                    //显示并填充头像
                    val userImage: CircleImageView = helper.getView(R.id.civUser)
                    userImage.setVisibility(View.VISIBLE)
                    if (chatActivity != null) chatActivity!!.displayImage(item.talkBean?.user?.headimg, R.drawable.ic_default_head, userImage)
                } else {
                    // On this path the message content is parsed, but the shown price and bonus
                    // come from orderBean.
                    val bean_pt: TalkPayBean? = Gson().fromJson(item.content, TalkPayBean::class.java)
                    helper.setText(R.id.tvItemChatPtPrice, chatActivity?.orderBean?.price)
                    helper.getView<RelativeLayout>(R.id.rlOrderPrice).setVisibility(View.VISIBLE)
                    val tvOrderPrice: TextView = helper.getView(R.id.tvOrderPrice)
                    tvOrderPrice.text = chatActivity?.orderBean?.price + '元'
                    helper.getView<RelativeLayout>(R.id.rlOrderBonus).setVisibility(View.VISIBLE)
                    val tvOrderBonus: TextView = helper.getView(R.id.tvOrderBonus)
                    val temp_bounus = String.format("<font color=#ffab18>-%s</font>元", chatActivity?.orderBean?.bonus)
                    tvOrderBonus.text = Html.fromHtml(temp_bounus)
                }
                // The !! requires a loaded status. At 10 or more both pay areas are disabled and
                // get no click ids; below 10 they are registered as child clicks and enabled.
                if (chatActivity?.orderBean?.status!! >= 10) {
                    helper.getView<RelativeLayout>(R.id.relItemChatPayWechat).setEnabled(false)
                    helper.getView<RelativeLayout>(R.id.relItemChatPayAlipay).setEnabled(false)
                } else {
                    helper.addOnClickListener(R.id.relItemChatPayWechat)
                    helper.addOnClickListener(R.id.relItemChatPayAlipay)
                    helper.getView<RelativeLayout>(R.id.relItemChatPayWechat).setEnabled(true)
                    helper.getView<RelativeLayout>(R.id.relItemChatPayAlipay).setEnabled(true)
                }
            }
            // The price comes from the message's TalkPayBean. The red packet line comes from
            // orderBean.red_price and is only set when an order is loaded.
            MsgType.ORDER_PAY_END -> {
                val bean = Gson().fromJson(item.content, TalkPayBean::class.java)
                if (chatActivity?.orderBean != null) {
                    //显示价格
                    helper.setText(R.id.tv_item_chat_pay_price,
                        bean.PRICE + "")
                    //显示红包
                    var redPrice = 0f
                    // red_price must be non-null because of the !!. An empty value keeps 0 and
                    // hides the line; "3" shows 红包另支付3.00元, because the format forces two
                    // decimals.
                    if (chatActivity?.orderBean?.red_price!!.isNotEmpty()) {
                        redPrice = chatActivity?.orderBean?.red_price!!.toFloat()
                    }

                    val tvRedPacket = helper.getView<TextView>(R.id.tvRedPacket)
                    if (redPrice > 0) {
                        tvRedPacket.visibility = View.VISIBLE
                        tvRedPacket.text = String.format("红包另支付%.2f元", redPrice)
                    } else {
                        tvRedPacket.visibility = View.GONE
                    }
                }
            }
            // Each bind builds a new TalkEvaAdapter for the tag grid. State that has to survive
            // between taps lives in the adapter fields star, keys and eva2List instead.
            MsgType.ORDER_COMMENT_INPUT -> {
                //需要输入评价
                val commentBean =
                    Gson().fromJson(item.content, TalkCommentBean::class.java)
                helper.setText(R.id.postion_name, commentBean.m)
                val rb: RatingBar = helper.getView(R.id.ratingBar)
                val eva_2: RecyclerView = helper.getView(R.id.rvItemChatEva)
                val adapter: TalkEvaAdapter = TalkEvaAdapter(mContext)
                val submit: TextView = helper.getView(R.id.tvItemChatEva)
                val tvTips: TextView = helper.getView(R.id.tvItemChatStar)

                // Score 0 writes the prompt, in grey, into the view passed in. Other scores colour
                // tvTips yellow and pick one of five texts, and any score outside 1 to 5 falls
                // back to the prompt. Both callers pass tvTips, so both paths affect the same
                // view.
                val setStarString: (TextView, Int) -> Unit = { start, score ->
                    if (score == 0) {
                        start.text = "您的评价会让我们做得更好"
                        chatActivity?.resources?.let {
                            start.setTextColor(it.getColor(R.color.color_c0c0c0))
                        }
                    } else {
                        chatActivity?.resources?.let {
                            val textColor: Int = it.getColor(R.color.text_yellow)
                            tvTips.setTextColor(textColor)
                        }
                        when (score) {
                            1 -> tvTips.text = "非常不满意，体验非常差"
                            2 -> tvTips.text = "不满意，比较差"
                            3 -> tvTips.text = "体验一般，还需改善"
                            4 -> tvTips.text = "比较满意，可以优化"
                            5 -> tvTips.text = "非常满意，无可挑剔"
                            else -> tvTips.text = "您的评价会让我们做得更好"
                        }
                    }
                }

                eva_2.layoutManager = GridLayoutManager(mContext, 3)
                eva_2.adapter = adapter
                // Each rating change truncates the value, so 3.5 becomes 3, stores it in star and
                // refreshes the tip. It then refills eva2List with the entries from
                // getStarRatingList whose T is 1 and shows the whole list. The !! requires the
                // activity to return a list.
                rb.onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener listener@{ ratingBar, rating, fromUser ->
                        val rate: Int = rating.toInt()
                        star = rate.toString()
                        setStarString.invoke(tvTips, rate)
                        eva2List.clear()
                        val starRatingList = chatActivity?.getStarRatingList(rate)
                        var i = 0
                        while (i < starRatingList!!.size) {
                            if (starRatingList[i].T == 1) {
                                eva2List.add(starRatingList[i])
                            }
                            i++
                        }
                        adapter.setDataList(starRatingList)
                    }
                // Locked rows (T 1) consume every touch on the bar. Because the rating listener is
                // already attached, setting the rating from starRatingResult.F runs it when the
                // value changes and swaps in a fresh tag list. The setDataList after it puts the
                // saved TAPS back, so these two lines must stay in this order.
                if (commentBean.T == 1) {
                    //不可评价
                    rb.setOnTouchListener { v, event -> true }
                    if (chatActivity?.starRatingResult != null) {
                        rb.rating = chatActivity?.starRatingResult!!.F.toFloat()
                        adapter.setDataList(chatActivity!!.starRatingResult!!.P.TAPS)
                    } else {
                        ToastUtils.showToast("获取不到评价信息，请联系客服")
                    }
                } else {
                    //可评价
                    rb.setRating(0F)
                }
                // The tip is set from the bar's current value after either path: a locked row
                // shows the text for its saved score, and an editable row shows the prompt for 0.
                setStarString.invoke(tvTips, rb.getRating().toInt())
                // Tag taps do nothing on locked rows. Otherwise a tap flips T between 1 and 0 and
                // keeps eva2List in step, adding on select and removing on deselect, then redraws
                // the grid. Inside this lambda, item is the tag, not the message.
                adapter.setOnItemClickListener { view, position ->
                    if (commentBean.T == 1) {
                        return@setOnItemClickListener
                    }
                    val item = adapter.getDataList()[position] as CommentTapBean
                    if (item.T == 1) {
                        item.T = 0
                        if (eva2List.contains(item)) eva2List.remove(item)
                    } else {
                        item.T = 1
                        eva2List.add(item)
                    }
                    adapter.notifyDataSetChanged()
                }

                // Submit does nothing on locked rows. Otherwise it joins the selected keys and
                // passes star, keys and the message id to the registered listener, if one is set.
                submit.setOnClickListener(View.OnClickListener {
                    if (commentBean.T == 1) {
                        return@OnClickListener
                    }
                    val listSize = eva2List.size
                    for (i in 0 until listSize) {
                        // Worked trace for keys a, b, c: i 0 gives "a", i 1 gives "a,b", i 2 gives
                        // "a,b,c"; a single entry gives "a". With an empty eva2List the loop does
                        // not run, so keys keeps its earlier value.
                        keys = if (eva2List.size == 1) "" + eva2List[i].key else if (i == 0) "" + eva2List[0].key else "$keys,${eva2List[i].key}"
                    }
                    if (onItemPtEvaClickListener != null) {
                        onItemPtEvaClickListener!!.onItemClick(
                            star,
                            keys,
                            item.id
                        )
                    }
                })
            }
            // The finished rating is read-only: the bar ignores touches, its value comes from F,
            // and F of 4 reads 4星评价. Only tags whose T is 1 are copied into the list the grid
            // shows.
            MsgType.ORDER_COMMENT_SUCCESS -> {
                val commentBean =
                    Gson().fromJson(item.content, TalkCommentBean::class.java)
                /** 开始评价布局 */
                val rb: RatingBar = helper.getView(R.id.ratingBar)
                val eva_2: RecyclerView = helper.getView(R.id.rvItemChatEva)
                val adapter: TalkEvaAdapter = TalkEvaAdapter(mContext)
                helper.setText(R.id.postion_name, commentBean.m)
                rb.setOnTouchListener { v, event -> true }
                rb.rating = commentBean.F.toFloat()
                helper.setText(R.id.tvItemChatStar, commentBean.F.toString() + "星评价")
                eva_2.layoutManager = GridLayoutManager(mContext, 3)
                eva_2.adapter = adapter
                var select = ArrayList<CommentTapBean>()
                val startsize = commentBean.P.TAPS.size
                var i = 0
                while (i < startsize) {
                    if (commentBean.P.TAPS[i].T == 1) {
                        select.add(commentBean.P.TAPS[i])
                    }
                    i++
                }
                adapter.setDataList(select)
            }
            // The image list starts with a single empty-string entry and goes to ImageTouSuAdapter
            // with the flag true. Item taps are forwarded unchanged to onImageItemClickListener,
            // and a child tap on iv_del asks the activity to delete that position.
            MsgType.ORDER_TOUSU_INPUT -> {
                val imageBeans = ArrayList<String>(listOf(""))
                //投诉上传照片
                val rv_image: RecyclerView = helper.getView(R.id.rvItemChatEva)
                val adapter: ImageTouSuAdapter =
                    ImageTouSuAdapter(chatActivity, R.layout.item_tousu_image, imageBeans, true)
                val manager: GridLayoutManager = GridLayoutManager(mContext, 4)
                rv_image.layoutManager = manager
                rv_image.adapter = adapter
                adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    if (onImageItemClickListener != null) {
                        onImageItemClickListener!!.onItemClick(adapter, view, position)
                    }
                })
                adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.iv_del) {
                        chatActivity?.deleteTouSuImage(position)
                    }
                })
                //输入框的点击
                val et_content: EditText = helper.getView(R.id.tv_tousu_yuanyin)
                // Uses the same touch rule as the address field: it closes the open bottom panel
                // and returns false so the field still takes focus.
                et_content.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        //显示了更多
                        if (chatActivity?.mUiHelper?.isShowHideBottom()!!) {
                            chatActivity?.mUiHelper?.hideBottomLayout()
                        }
                    }
                    false
                }
                //提交
                val submit: TextView = helper.getView(R.id.msg_item_submit_tousu_btn)
                // Submit passes only the typed reason to uploadAndSubmitTouSu.
                submit.setOnClickListener(View.OnClickListener {
                    chatActivity?.uploadAndSubmitTouSu(et_content.getText().toString())
                })
                // Input and success rows share this layout, so the input branch shows the submit
                // button and hides the tips, and the success branch does the reverse.
                helper.getView<TextView>(R.id.msg_item_submit_tousu_btn).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.ll_tousu_tips).visibility = View.GONE
            }
            MsgType.ORDER_TOUSU_SUCCESS -> {
                val bean = Gson().fromJson(item.content, TalkTousuBean::class.java)
                //显示上传的投诉信息
                val et_content: EditText = helper.getView(R.id.tv_tousu_yuanyin)
                et_content.setText(bean.C)
                et_content.isEnabled = false
                val list = ArrayList(bean.I.split(","))
                list.remove("");
                val rv_image: RecyclerView = helper.getView(R.id.rvItemChatEva)
                val manager: GridLayoutManager = GridLayoutManager(mContext, 4)
                rv_image.layoutManager = manager
                val imageAdapter: ImageAdapter =
                    ImageAdapter(chatActivity, R.layout.item_tousu_image, list, false)
                rv_image.adapter = imageAdapter
                // Tapping a child view opens ImgBigActivity with the adapter's data under "img"
                // and the tapped position under "index".
                imageAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position -> //启动大图
                    chatActivity?.startActivity(
                        Intent(chatActivity, ImgBigActivity::class.java)
                            .putStringArrayListExtra("img", adapter.data as ArrayList<String>)
                            .putExtra("index", position)
                    )
                })
                //照片状态
                helper.getView<TextView>(R.id.msg_item_submit_tousu_btn).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.ll_tousu_tips).visibility = View.VISIBLE
            }
            MsgType.ORDER_TOUSU_INPUT_REPLY -> {
                //投诉得到处理
                val bean = Gson().fromJson(item.content, TalkTousuBean::class.java)
                // With T 1, both buttons are wired to show a toast and call submitTousuHandle with
                // "2" or "3". Any other T disables both and greys btn_3 when T is 2, or btn_2
                // otherwise.
                helper.setText(R.id.tv_tousu_handle, bean.M)
                val btn_2: TextView = helper.getView(R.id.tv_handle_2)
                val btn_3: TextView = helper.getView(R.id.tv_handle_3)
                if (bean.T == 1) {
                    btn_2.setOnClickListener {
                        ToastUtils.showToast("已处理")
                        chatActivity?.submitTousuHandle(item.id, "2")
                    }
                    btn_3.setOnClickListener {
                        ToastUtils.showToast("未处理")
                        chatActivity?.submitTousuHandle(item.id, "3")
                    }
                } else {
                    btn_2.setEnabled(false)
                    btn_3.setEnabled(false)
                    if (bean.T == 2) {
                        btn_3.setBackgroundResource(R.drawable.shape_gray_real)
                        btn_3.setTextColor(mContext.getColor(R.color.color_c0c0c0))
                    } else {
                        btn_2.setBackgroundResource(R.drawable.shape_gray_real)
                        btn_2.setTextColor(mContext.getColor(R.color.color_c0c0c0))
                    }
                }
            }
            // P.PRICE goes into both price fields. T 2 disables both pay areas; any other T
            // registers them as child clicks and enables them.
            MsgType.ORDER_PAY_DEDIT -> {
                //需要付款
                val bean = Gson().fromJson(item.content, TalkDeditBean::class.java)
                helper.setText(R.id.tvItemChatPtPrice, bean.P.PRICE)
                helper.setText(R.id.tvItemChatPtOrder_price, bean.P.PRICE)
                if (bean.T == 2) {
                    helper.getView<RelativeLayout>(R.id.relItemChatPayWechat).setEnabled(false)
                    helper.getView<RelativeLayout>(R.id.relItemChatPayAlipay).setEnabled(false)
                } else {
                    helper.addOnClickListener(R.id.relItemChatPayWechat)
                    helper.addOnClickListener(R.id.relItemChatPayAlipay)
                    helper.getView<RelativeLayout>(R.id.relItemChatPayWechat).setEnabled(true)
                    helper.getView<RelativeLayout>(R.id.relItemChatPayAlipay).setEnabled(true)
                }
            }
            // Only the price field is filled, from TalkPayBean.PRICE.
            MsgType.ORDER_PAY_DEDIT_SUCCESS -> {
                //付款完成
                val bean = Gson().fromJson(item.content, TalkPayBean::class.java)
                helper.setText(R.id.tv_item_chat_pay_price, bean.PRICE)
            }

            // The whole row requires chatActivity, because of the !!, and draws nothing when
            // orderBean is null. count is a local captured by the submit listener, so each bind
            // starts it again at 0.
            MsgType.SFC_SetOrderInfo -> {
                var count = 0
                val orderDetail = chatActivity!!.orderBean
                if (orderDetail != null) {
                    val etCurAddress = helper.getView<EditText>(R.id.tv_address_start)
                    val etTarAddress = helper.getView<EditText>(R.id.tv_address_end)
                    val tvScheduleTime = helper.getView<TextView>(R.id.schedule_time)
                    val tvUpdate = helper.getView<TextView>(R.id.tvItemChatUpdate)
                    val tvSubmit = helper.getView<TextView>(R.id.tvItemChatSub)
                    val rbGoup = helper.getView<RadioGroup>(R.id.rbGroup)

                    //更多功能的点击
                    etCurAddress.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            //显示了更多
                            if (chatActivity?.mUiHelper?.isShowHideBottom()!!) {
                                chatActivity?.mUiHelper?.hideBottomLayout()
                            }
                        }
                        false
                    }
                    //更多功能的点击
                    etTarAddress.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            //显示了更多
                            if (chatActivity?.mUiHelper?.isShowHideBottom()!!) {
                                chatActivity?.mUiHelper?.hideBottomLayout()
                            }
                        }
                        false
                    }

                    // target_address must be non-null because of the !!. An empty value means a
                    // fresh form: update is off and grey, submit is live and green. A filled value
                    // means the saved order is shown locked.
                    if (orderDetail.target_address?.isEmpty()!!) {
                        tvUpdate.isEnabled = false
                        tvUpdate.setTextColor(chatActivity!!.resources.getColor(R.color.color_999))
                        tvSubmit.isEnabled = true
                        tvSubmit.setTextColor(chatActivity!!.resources.getColor(R.color.color_89b92a))
                    } else {
                        //初始化信息
                        etCurAddress.setText(orderDetail.place_address)
                        // The saved order fills the fields. The passenger count is parsed with
                        // Integer.parseInt, so a non-numeric count throws; 1 to 4 checks the
                        // matching button, and any other number clears the group.
                        etTarAddress.setText(orderDetail.target_address)
                        tvScheduleTime.setText(orderDetail.schedule_time)
                        //初始化人数信息
                        when (Integer.parseInt(orderDetail.count)) {
                            1 -> rbGoup.check(R.id.rbOne)
                            2 -> rbGoup.check(R.id.rbTwo)
                            3 -> rbGoup.check(R.id.rbThree)
                            4 -> rbGoup.check(R.id.rbFour)
                            else -> rbGoup.clearCheck()
                        }
                        //初始化可编辑
                        etCurAddress.isEnabled = false
                        // Locks both addresses, the time field and every radio button, so nothing
                        // changes until update is pressed.
                        etTarAddress.isEnabled = false
                        tvScheduleTime.isEnabled = false
                        for (i in 0 until rbGoup.childCount) {
                            rbGoup.getChildAt(i).isEnabled = false
                        }
                        val userInfo = UserUtils.getUserInfo(UserInfoResultBean::class.java)
                        // Update is offered only when is_consult is 1 and the order's uid equals
                        // the stored user id. Submit stays disabled until update unlocks the form.
                        if (orderDetail.is_consult == 1 && orderDetail.uid == userInfo.id) {
                            tvUpdate.isEnabled = true
                            tvUpdate.setTextColor(chatActivity!!.resources.getColor(R.color.color_333))
                        } else {
                            tvUpdate.isEnabled = false
                            tvUpdate.setTextColor(chatActivity!!.resources.getColor(R.color.color_999))
                        }
                        tvSubmit.isEnabled = false
                        tvSubmit.setTextColor(chatActivity!!.resources.getColor(R.color.color_999))
                    }
                    //点击选择预约时间
                    tvScheduleTime.setOnClickListener(object : View.OnClickListener {
                        // Hides both cursors, moves focus to the time field and closes the
                        // keyboard before opening the picker, so the soft keyboard does not cover
                        // the wheels.
                        override fun onClick(v: View?) {
                            // 重置选择状态
                            etCurAddress.isCursorVisible = false
                            etTarAddress.isCursorVisible = false
                            tvScheduleTime.requestFocus()
                            chatActivity?.hideSoftInput()
                            setOptionPicker { options1, options2, options3 ->
                                Log.e("滚轮位置：", options1.toString() + "    " + options2 + "     " + options3)
                                // The three selected strings are joined. At 14:23, picking (0, 1,
                                // 2) gives today's date label, then 14时, then the minute entry for
                                // 50分, because today's 14时 minute list starts at 30分.
                                val info = options1Items[options1] + options2Items[options1][options2] +
                                        options3Items[options1][options2][options3]
                                tvScheduleTime.setText(info)
                            }
                        }
                    })

                    //执行修改信息
                    tvUpdate.setOnClickListener {
                        // Unlocks every input and swaps the buttons: update goes grey and off,
                        // submit goes green and on.
                        etCurAddress.isEnabled = true
                        etTarAddress.isEnabled = true
                        tvScheduleTime.isEnabled = true
                        for (i in 0 until rbGoup.childCount) {
                            rbGoup.getChildAt(i).isEnabled = true
                        }
                        tvUpdate.isEnabled = false
                        tvUpdate.setTextColor(chatActivity!!.resources.getColor(R.color.color_999))
                        tvSubmit.isEnabled = true
                        tvSubmit.setTextColor(chatActivity!!.resources.getColor(R.color.color_89b92a))
                    }

                    //验证输入然后提交
                    tvSubmit.setOnClickListener {
                        // Checks run in order: start address, destination, time, passenger count.
                        // The first one that fails shows a toast and ends the click.
                        if (etCurAddress.text.toString().length == 0) {
                            ToastUtils.showToast("请输入出发的地址")
                            return@setOnClickListener
                        }
                        if (etTarAddress.text.toString().length == 0) {
                            ToastUtils.showToast("请输入要去的地址")
                            return@setOnClickListener
                        }
                        if (tvScheduleTime.text.toString().length == 0) {
                            ToastUtils.showToast("请选择出发时间")
                            return@setOnClickListener
                        }
                        // Maps the checked button to 1 to 4. No selection gives 0, which the next
                        // check rejects.
                        count = when (rbGoup.checkedRadioButtonId) {
                            R.id.rbOne -> 1
                            R.id.rbTwo -> 2
                            R.id.rbThree -> 3
                            R.id.rbFour -> 4
                            else -> 0
                        }
                        if (count <= 0) {
                            ToastUtils.showToast("请选择乘坐人数")
                            return@setOnClickListener
                        }
                        // Sends both addresses, the count as a string and the time text exactly as
                        // shown in the field.
                        chatActivity!!.carpoolSetOrderInfo(
                            etCurAddress.text.toString(),
                            etTarAddress.text.toString(),
                            count.toString(),
                            tvScheduleTime.text.toString()
                        )
                    }
                }
            }
            //新用户加入
            MsgType.GROUP_NewUserAdd -> {
                // Shows m and loads the new member's head from p.url. postion_image is registered
                // as a child click even though this row's head uses newuser_head.
                val talkBean_42 =
                    Gson().fromJson<TalkBean_42>(item.content, TalkBean_42::class.java)
                helper.setText(R.id.msg_alertinfo, talkBean_42.m)
                chatActivity!!.displayImage(
                    talkBean_42.p.url,
                    R.drawable.ic_default_head,
                    helper.getView<ImageView>(R.id.newuser_head)
                )
                helper.addOnClickListener(R.id.postion_image)
            }
            else -> {
                // Any message type without a branch above shows a toast with its number and leaves
                // the row's views as they were.
                ToastUtils.showToast("找不到聊天类型：" + item.msgType)
            }
        }
    }

    /**
     * Replaced with a new picker on each open; the field only keeps the latest one.
     */
    var pvOptions: OptionsPickerView<String>? = null
    /**
     * Builds three linked columns: day, hour and minute. The lists are adapter fields that the
     * selection callback indexes later, so they are cleared first; without that, each open would
     * append three more days.
     */
    private fun setOptionPicker(listener: OptionsPickerView.OnOptionsSelectListener) {
        options1Items.clear()
        options2Items.clear()
        options3Items.clear()
        pvOptions = OptionsPickerView<String>(chatActivity)
        currentYear = currentYear()
        // Day labels are built from seconds, each later day adding 86400. Only today's label
        // carries (今天); the other two end with a space.
        options1Items.add(DateUtil.getDateToString(System.currentTimeMillis() / 1000, "MM月dd日(今天)"))
        options1Items.add(DateUtil.getDateToString(System.currentTimeMillis() / 1000 + 86400, "MM月dd日 "))
        options1Items.add(DateUtil.getDateToString(System.currentTimeMillis() / 1000 + 86400 * 2, "MM月dd日 "))
        // Today's hours start with ImmediateGO followed by the remaining hours of the day; the
        // next two days list all 24 hours.
        val hour1 = getTodayHourData(ImmediateGO)
        options2Items.add(hour1)
        val hour2 = getHourData()
        options2Items.add(hour2)
        val hour3 = getHourData()
        options2Items.add(hour3)

        // The minute column mirrors the hour column index by index, so options3Items[d][h] holds
        // the minutes for hour entry h on day d. That is why today uses getmD2, whose length
        // matches getTodayHourData.
        val min1 = getmD2()
        options3Items.add(min1)
        val min2 = getmD()
        options3Items.add(min2)
        val min3 = getmD()
        options3Items.add(min3)
        pvOptions!!.setPicker(options1Items, options2Items, options3Items, true)
        pvOptions!!.setTitle(" ")

        //滚动是否循环
        pvOptions!!.setCyclic(false, false, false)
        // The dialog can be dismissed without choosing; in that case the listener is not told
        // anything and the time field keeps its text.
        pvOptions!!.setCancelable(true)
        //默认选项
        pvOptions!!.setSelectOptions(0, 0, 0)
        // The caller's listener receives three indices and reads them back from the field lists,
        // so the lists must stay intact until a choice is made.
        pvOptions!!.setOnoptionsSelectListener(listener)
        pvOptions!!.show()
    }

    /**
     * ImmediateGO is the first entry of today's hours, and getmD2 puts a single-entry minute list
     * at the same index.
     */
    private val ImmediateGO = "立即出发"
    private var currentYear = 0
    private fun currentYear(): Int {
        val calendar: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) // 年
    }

    private fun currentHour(): Int {
        val calendar: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    private fun currentMin(): Int {
        val calendar: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.MINUTE)
    }

    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * 今天小时
     *
     * @return
     */
    private fun getTodayHourData(index_0: String): ArrayList<String> {
        // After minute 50 the current hour is skipped, so 9:52 starts at 10时. At hour 23 there is
        // no later hour, so 23时 stays.
        var hour = currentHour()
        if (hour < 23 && (currentMin() > 50)) {
            hour++
        }
        val data = ArrayList<String>()
        data.add(index_0)
        // The list runs from the chosen hour to 23, so hour 14 gives ten hour entries plus
        // ImmediateGO, eleven in all.
        for (i in hour..23) data.add(i.toString() + "时")
        return data
    }

    /**
     * 大面积数据小时
     *
     * @return
     */
    private fun getHourData(): ArrayList<String> {
        val data = ArrayList<String>()
        // Full days list 0时 to 23时, 24 entries, matching the 24 minute lists from getmD.
        for (i in 0..23) {
            data.add(i.toString() + "时")
        }
        return data
    }

    /**
     * Repeats getTodayHourData's skip rule so the two lists stay the same length. At hour 14,
     * mdlist_size is 10; with the leading entry, that makes 11 lists for 11 hour entries.
     */
    private fun getmD2(): ArrayList<ArrayList<String>> {
        var hour = currentHour()
        if (hour < 23 && (currentMin() > 50)) {
            hour++
        }
        val mdlist_size = 24 - hour
        val mdlist = ArrayList<ArrayList<String>>()
        // This single-entry list sits under ImmediateGO, which has no minute choice of its own.
        mdlist.add(arrayListOf(PickerViewData("").getPickerViewText()))
        for (i in 0 until mdlist_size) {
            if (i == 0) {
                // Only the first real hour of today is trimmed to the minutes still ahead; later
                // hours get the full list.
                val minData = getTodyMinData()
                mdlist.add(minData)
            } else {
                val data = getMinData()
                mdlist.add(data)
            }
        }
        return mdlist
    }

    /**
     * Builds one full minute list for each of the 24 hours, used for tomorrow and the day after.
     */
    private fun getmD() :  ArrayList<ArrayList<String>> {
        val mdlist = ArrayList<ArrayList<String>>()
        for (i in 0..23) {
            val data = getMinData()
            mdlist.add(data)
        }
        return mdlist
    }

    private fun getTodyMinData(): ArrayList<String>  {
        val data = ArrayList<String>()
        // The minute and hour are read again here, separately from the reads in getmD2, each from
        // a new Calendar.
        val min = currentMin()
        Log.e("zzdd", "min = $min")
        var imin = 1
        // Rounds the current minute up to the next ten-minute slot. Minute 23 gives imin 3, so the
        // list is "30分", "40分", "50分". Minute 0 keeps "0分". Minute 50 gives "50分", and above 50
        // gives 0, because getmD2 has already moved this list to the next hour.
        if (min == 0) {
            imin = 0
        } else if (min in 1..9) { //小于十分钟
            imin = 1
        } else if (min in 10..19) {
            imin = 2
        } else if (min in 20..29) {
            imin = 3
        } else if (min in 30..39) {
            imin = 4
        } else if (min in 40..50) {
            imin = 5
        } else {
            imin = 0
        }
        val hour = currentHour()
        Log.e("zzdd", "max = " + currentHour())

        //晚上12点，随时约
        if (hour > 24 && min > 50) {
            imin = 5
        }
        // Emits imin times ten up to 50, so imin 3 gives 30分, 40分 and 50分, and imin 0 gives all
        // six entries.
        for (i in imin..5) {
            if (i == imin) {
                data.add(PickerViewData((i * 10).toString() + "分").getPickerViewText())
            } else {
                data.add(PickerViewData((i * 10).toString() + "分").getPickerViewText())
            }
        }
        return data
    }

    /**
     * Gives six entries, 0分 to 50分 in steps of ten, each passed through PickerViewData.
     */
    private fun getMinData() : ArrayList<String> {
        val data = ArrayList<String>()
        for (i in 0..5) {
            data.add(PickerViewData((i * 10).toString() + "分").getPickerViewText())
        }
        return data
    }

    /**
     * 加载地图地理坐标到imageview上
     */
    private fun loadMapPostionToImage(item: LMMessage, postion_image: ImageView) {
        // The bitmap arrives through the callback; a failed load leaves the image as it is.
        chatActivity?.getMapImage(item.url, MapPositionImageCallback(postion_image))
    }

    /**
     * 设置结算
     */
    private fun setPriceItem(
        relativeLayout: RelativeLayout,
        textView: TextView?,
        price: String?,
        unit: String
    ) {
        if (TextUtils.isEmpty(price) || (price?.toDouble() ?: -1.0) <= 0) {
            relativeLayout.visibility = View.GONE
        } else {
            relativeLayout.visibility = View.VISIBLE
            textView!!.text = price + unit
        }
    }

    /**
     * Called by the comment submit button with star, keys and the message id; with no listener
     * set, submit does nothing.
     */
    private var onItemPtEvaClickListener: OnItemPtEvaClickListener? = null
    /**
     * star and keys are shared by every rating row. The last rating change sets star, and the last
     * submit sets keys.
     */
    var star: String? = null
    var keys: String? = null
    /**
     * Shared by all rating rows: each rating change clears and refills it, and each tag tap adds
     * or removes one entry.
     */
    private val eva2List: ArrayList<CommentTapBean> = ArrayList<CommentTapBean>()
    fun setOnItemPtEvaClickListener(listener: OnItemPtEvaClickListener?) {
        onItemPtEvaClickListener = listener
    }

    /**
     * Receives every tap on an image item in the complaint input row, together with the inner
     * adapter, view and position.
     */
    private var onImageItemClickListener: OnImageItemClickListener? = null

    fun setOnImageItemClickListener(listener: OnImageItemClickListener?) {
        onImageItemClickListener = listener
    }

    /**
     * 默认聊天类型
     */
    companion object {
        /**
         * The TYPE_ values are the view type keys registered in init. Registration copies the Int
         * value, so reassigning one of the var constants later does not change an existing
         * mapping.
         */
        val TYPE_SEND_TEXT: Int = 1001 //发送文字
        val TYPE_RECEIVE_TEXT: Int = 1002 //接收文字
        val TYPE_SEND_IMAGE: Int = 1003 //发送图片
        val TYPE_RECEIVE_IMAGE: Int = 1004 //接收图片
        val TYPE_SEND_VIDEO: Int = 1005 //发送视频
        val TYPE_RECEIVE_VIDEO: Int = 1006 //接收视频
        val TYPE_SEND_FILE: Int = 1007 //发送文件
        val TYPE_RECEIVE_FILE: Int = 1008 //接收文件
        val TYPE_SEND_AUDIO: Int = 1009 //发送语音
        val TYPE_RECEIVE_AUDIO: Int = 1010 //接收语音
        val TYPE_SEND_POSTION: Int = 1011 //发送地理位置
        val TYPE_RECEIVE_POSTION: Int = 1012 //接收地理位置
        val TYPE_RECEIVE_CZC_TARGET: Int = 1102
        val TYPE_SEND_CZC_TARGET_IGNORE: Int = 1101
        /**
         * These four are vars and can be reassigned, but only the values they held when init ran
         * are registered for this adapter.
         */
        var TYPE_RECEIVE_CZC_PRICE: Int = 1103
        var TYPE_SEND_CZC_PRICE_CANCEL: Int = 1104
        var TYPE_SEND_CALL_PHONE: Int = 1201 //发送电话
        var TYPE_RECEIVE_CALL_PHONE: Int = 1202 //接收电话
        //预先准备好的布局 聊天类型
        private val SEND_AUDIO: Int = R.layout.msg_item_audio_send
        /**
         * These layout ids back the type table in init; several are shared by more than one type.
         */
        private val RECEIVE_AUDIO: Int = R.layout.msg_item_audio_receive
        private val SEND_TEXT: Int = R.layout.msg_item_text_send
        private val RECEIVE_TEXT: Int = R.layout.msg_item_text_receive
        private val SEND_IMAGE: Int = R.layout.msg_item_image_send
        private val RECEIVE_IMAGE: Int = R.layout.msg_item_image_receive
        private val SEND_VIDEO: Int = R.layout.msg_item_video_send
        private val RECEIVE_VIDEO: Int = R.layout.msg_item_video_receive
        private val SEND_POSTION: Int = R.layout.msg_item_postion_send
        private val RECEIVE_POSTION: Int = R.layout.msg_item_postion_receive

        /**
         * 轨迹价格
         */
        private val SEND_CZC_TARGET: Int = R.layout.msg_item_czc_target_address_send
        private val RECEIVE_CZC_TARGET: Int = R.layout.msg_item_czc_target_address_reveive

        /**
         * 轨迹下单
         */
        private val SEND_CZC_BILL: Int = R.layout.msg_item_czc_order_bill_send
        /**
         * A var like the price types above; init reads it once while building the table.
         */
        private var RECEIVE_CZC_BILL: Int = R.layout.msg_item_czc_order_bill_receive

        /**
         * 支付页面
         */
        private val VIEW_ORDER_PAY_PANEL: Int = R.layout.msg_item_czc_order_pay_receive
        private val VIEW_ORDER_PAY_END: Int = R.layout.msg_item_czc_order_pay_send

        /**
         * 评价页面
         */
        private val VIEW_ORDER_COMMENT_INPUT: Int = R.layout.msg_item_czc_comment_receive
        private val VIEW_ORDER_COMMENT_END: Int = R.layout.msg_item_czc_comment_send

        /**
         * 投诉页面
         */
        private val VIEW_ORDER_TOUSU_INPUT: Int = R.layout.msg_item_sys_tousu

        /**
         * 拼车信息填写
         */
        private val VIEW_SFC_SetOrderInfo:Int = R.layout.msg_item_order_sfc_setorderinfo

        private val VIEW_SFC_OrderInfo:Int = R.layout.msg_item_order_sfc_orderinfo_send

        /**
         * 跑腿地址确认
         */
        private val VIEW_PT_CheckAddress:Int = R.layout.msg_item_order_pt_checkaddress
        private val VIEW_PT_ConfirmAddress:Int = R.layout.msg_item_order_pt_confirmaddress

        /**
         * 系统消息显示
         */
        private val VIEW_SYS_TIME: Int = R.layout.msg_item_sys_time
        private val VIEW_SYS_TEXT: Int = R.layout.msg_item_sys_text
        private val VIEW_REDPACKET_PASSIVE_RECEIVE: Int = R.layout.msg_item_redpacket_passive_receive
        private val VIEW_REDPACKET_PASSIVE_BH: Int = R.layout.msg_item_redpacket_passive_bh_right
        private val VIEW_REDPACKET_ACTIVE: Int = R.layout.msg_item_redpacket_active_right
        private val VIEW_SEND_CALL_PHONE: Int = R.layout.msg_item_call_phone_send
        private val VIEW_RECEIVE_CALL_PHONE: Int = R.layout.msg_item_call_phone_receive
        private val VIEW_GOODS_REACH: Int = R.layout.msg_item_goods_reach
    }
}
