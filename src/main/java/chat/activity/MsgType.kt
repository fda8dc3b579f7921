/*
 * Collects integer message-type codes in a companion object, with no per-instance state. System
 * notices use the 100s, calls and order steps the low numbers, errand steps 117 to 126, and
 * red-packet and push codes 69 to 79. Callers compare stored codes against these fields.
 */
package chat.activity

import java.io.Serializable

/**
 * Serializable has no effect on these codes, since they live on the companion object and not on
 * instances.
 */
class MsgType : Serializable {
    companion object {
        //短文本消息类型包括：系统文本消息100，系统警告消息101，系统时间消息102
        const val SYS_TEXT = 100 //系统文本消息100
        const val SYS_ALERT = 101 //系统警告消息101
        const val SYS_TIME = 102 //系统时间消息102

        /**
         * In this block each note sits on the line after its code, so the note below describes
         * POSTION, not VOICE_CALL_PHONE.
         */
        const val POSTION = 26
        //hz实时定位，发送位置
        const val VOICE_CALL_PHONE = 60
        //hz语音拨打电话
        const val SEND_CALL_PHONE = 1
        //hz拨打司机电话
        const val THROUGH_TO = 2
        //hz帮忙代接:如果乘客无人接听电话，司机可以将该电话转到我们系统，我们通过此消息提醒乘客接听, 需要发送号码
        const val CANCELLED = 3
        //hz乘客已取消订单
        const val REFUSE_TO_ANSWER = 4
        //hz司机拒绝接听电话
        const val NO_ANSWER_FOR_A_LONG_TIME = 5
        //hz无人接听，司机或者乘客长时间未接电话
        var VIDEO: Int = 6
        const val CANCEL_TEXT = 5
        //hz取消透传文字消息
        const val HUNG_UP = 6
        //hz长-大强制自动挂断

        const val USED_UP = 7
        //hz短-小强制自动挂断
        const val RECEIVER_UNCONNECT_ERROR = 8
        //hz接收方未接通消息,失败
        const val RECEIVER_UNCONNECT_FINISH = 9
        //hz接收方未接通消息，挂断
        var JIEDAN_TEXT: Int = 9
        //hz接单文字消息，无代加
        var CANCEL_ACTIVITY: Int = 83
        //hz乘客取消活动
        var IMAGE: Int = 22
        //hz图片

        const val SpeakCancel = 18
        const val SpeakStart = 19

        /**
         * TEXT and AUDIO are const, so their values are inlined into callers at compile time,
         * unlike the var codes IMAGE and FILE.
         */
        const val TEXT = 20
        //hz普通文本
        const val AUDIO = 21
        //hz语音
        const val ORDER_RECEIVE = 23
        //hz订单已受理，乘客需要接收
        var FILE: Int = 24
        //hz文件
        var CZC_TARGETADDRESS: Int = 27 //hz乘客发送给司机可否更改目的地

        /**
         * Declared var, so any code may reassign it at runtime and later readers see the new
         * value. The const entries keep the value compiled into callers.
         */
        var CZC_TARGETADDRESS_SUCCESS: Int = 29 //hz乘客发送已更改目的地

        var ORDER_PRICE_FROM_DRIVER: Int = 28 //hz司机端发送预计订单金额

        var ORDER_PRICE_FROM_USER: Int = 30 //hz乘客端接收司机端发送预计订单金额

        var ORDER_PRICE_CARPOOL_CANCEL: Int = 47 //hz取消拼车发送拼车信息

        var ORDER_PAY_END: Int = 32 //hz支付结束

        var ORDER_COMMENT_INPUT: Int = 33 //hz评论

        var ORDER_COMMENT_SUCCESS: Int = 34 //hz提交评论成功

        var ORDER_TOUSU_INPUT: Int = 94 //hz投诉输入部分

        var ORDER_TOUSU_SUCCESS: Int = 38 //hz投诉成功

        var ORDER_TOUSU_INPUT_REPLY: Int = 89 //hz投诉回复

        var ORDER_PAY_DEDIT: Int = 46 //hz跑腿订单余额不足

        var ORDER_PAY_DEDIT_SUCCESS: Int = 36

        /**
         * The public modifier adds nothing here, since Kotlin members are public by default.
         */
        public const val ORDER_PAY_PANEL = 31

        public const val INTO_CAR = 39 //新的中间状态:已上车

        var SFC_SetOrderInfo: Int = 40 //定制车发布订单

        var SFC_OrderInfo: Int = 41 //定制车订单内容

        var GROUP_NewUserAdd: Int = 42 //桶消息新人加入群

        var GROUP_JieChengKe: Int = 43 //桶消息接乘客

        var GROUP_ShangChe: Int = 44 //桶消息乘客上车

        var GROUP_XiaChe: Int = 45 //乘客下车

        /**
         * These two codes form a pair: 50 asks for more address detail, and 51 marks that the
         * passenger has confirmed it.
         */
        var PT_CheckAddress: Int = 50//跑腿询问补充地址信息
        var PT_ConfirmAddress: Int = 51//跑腿询问补充地址信息--乘客已经确认,车主可以继续,查看或者使用目的地

        //车主是否可以继续
        public const val Legwork_Confirm_Delivery = 117//pt、保险经纪、分销、车主
        //车主点击支付
        public const val Legwork_Order_Pay = 118 //跑腿
        //微信支付成功
        public const val Legwork_Order_payFinish = 119//跑腿
        //订单改价
        public const val Legwork_Order_change_adress = 120//跑腿
        //车主显示改价详情:
        public const val Legwork_Order_change_adress_price_notsure = 122//跑腿
        //点击改价详情:
        public const val Legwork_Order_change_adress_price_hassure_no = 125//跑腿
        //确认改价:
        public const val Legwork_Order_change_adress_price_hassure_yes = 124//跑腿
        //跑腿申请还车保障，推送fengxian_before(保费)，使用说明fengxian_rule
        public const val Legwork_Order_change_adress_price_hassure_no_detail = 126;//跑腿

        //红包请求
        const val REDPACKET_ACTIVE = 71
        //红包被动领取
        const val REDPACKET_PASSIVE_RECEIVE = 72
        //领取红包被动逻辑
        const val REDPACKET_PASSIVE_BH = 69
        //推送司机端
        const val PUSH_TO_DRIVER = 79
    }
}
