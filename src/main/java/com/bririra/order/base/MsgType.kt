/*
 * Holds the integer codes that tag socket chat messages, read as MsgType.NAME from the companion
 * object. An instance has no fields, so serializing one carries nothing but its type. A new code
 * needs a number not yet taken by any const val or var entry, because senders and receivers match
 * messages only on the number.
 */
package com.bririra.order.base

import java.io.Serializable

/**
 * socket 聊天消息体
 */

class MsgType : Serializable{

    /**
     * The values are not all unique. Several pairs share a number, so code that branches on the
     * value alone cannot tell those pairs apart.
     */
    companion object {
        /**
         * 下单聊天text
         */
        var JIEDAN_TEXT = 9
        /**
         * CANCEL_ACTIVITY, like the other var codes, compiles to a companion property. Java reads
         * it through MsgType.Companion.getCANCEL_ACTIVITY() and cannot use it as a switch case
         * label, whereas const val codes become static final constants that are inlined at compile
         * time.
         */
        var CANCEL_ACTIVITY = 83
        /**
         * 拨打电话
         */
        const val SEND_CALL_PHONE = 1

        /**
         * 乘客开始打字中
         */
        const val THROUGH_TO = 2

        /**
         * 乘客已取消获取司机是否已拒绝
         */
        const val CANCELLED = 3

        /**
         * 乘客无应答获取司乘是否超时无应答电话拨打后
         */
        const val REFUSE_TO_ANSWER = 4

        /**
         * 5.{//获取司乘的通话时长
         * "time":"xxx",//发送方的通话时长，单位秒
         * "other_time":"xxx"//接收方的通话时长，单位秒
         * }
         */
        const val NO_ANSWER_FOR_A_LONG_TIME = 5
        /**
         * Has the same value 5 as NO_ANSWER_FOR_A_LONG_TIME; in a Kotlin when over the number,
         * whichever of the two branches comes first takes both messages.
         */
        const val CANCEL_TEXT = 5

        /**
         * 对方挂断电话获取提示乘客司机挂断电话
         */
        const val HUNG_UP = 6
        const val USED_UP = 7
        /**
         * A var equal to HUNG_UP (6) for as long as no code reassigns it.
         */
        var VIDEO = 6

        const val RECEIVER_UNCONNECT_ERROR = 8

        /**
         * Equal to the initial value 9 of JIEDAN_TEXT, so the two collide unless JIEDAN_TEXT is
         * reassigned.
         */
        const val RECEIVER_UNCONNECT_FINISH = 9

        //语音消息取消说话
        const val SpeakCancel = 18

        //语音消息开始说话
        const val SpeakStart = 19
        /**
         * text
         */
        const val TEXT = 20

        /**
         * audio
         */
        const val AUDIO = 21

        /**
         * image
         */
        var IMAGE = 22

        const val ORDER_RECEIVE = 23

        /**
         * file
         */
        var FILE = 24

        /**
         * 位置信息
         */
        const val POSTION = 26

        /**
         * 司机分享轨迹
         */
        const val CZC_TARGETADDRESS = 27

        const val CZC_TARGETADDRESS_SUCCESS = 29


        //  Privat Msg
        /**
         * 1. 司机向用户发送起步价
         * { "msgtype": 28,
         * "value":25
         * // 订单价
         * }
         */
        var ORDER_PRICE_FROM_DRIVER = 28

        /**
         * 乘客重新支付
         */
        const val ORDER_PAY_DEDIT = 46
        /**
         * A var, so its value can be changed at runtime. Any such change applies to every reader
         * in the process, on both the sending and the receiving side.
         */
        var ORDER_PRICE_FROM_USER = 30

        /**
         * 订单支付
         */
        const val ORDER_PAY_PANEL = 31

        /**
         * 支付完成
         */
        const val ORDER_PAY_END = 32
        /**
         * 评价输入
         */
        const val ORDER_COMMENT_INPUT = 33
        /**
         * 评价完成
         */
        const val ORDER_COMMENT_SUCCESS = 34

        /**
         * 支付重新支付成功
         */
        const val ORDER_PAY_DEDIT_SUCCESS = 36

        /**
         * ORDER_TOUSU_SUCCESS is 38, while the TOUSU input codes below are 94 and 89. The numbers
         * do not follow the order of the steps, so each code has to be looked up by name.
         */
        const val ORDER_TOUSU_SUCCESS = 38
        /**
         * A var like ORDER_PRICE_FROM_USER, and one number above ORDER_PAY_DEDIT (46), which is a
         * const val.
         */
        var ORDER_PRICE_CARPOOL_CANCEL = 47

        /**
         * 投诉输入
         */
        const val ORDER_TOUSU_INPUT = 94
        /**
         * 投诉输入完成,司作做
         */
        const val ORDER_TOUSU_INPUT_REPLY = 89

        /**
         * 语音拨号
         */
        const val VOICE_CALL_PHONE = 60
        const val INTO_CAR = 39

        const val REDPACKET_PASSIVE_BH = 69
        const val REDPACKET_ACTIVE = 71
        const val REDPACKET_PASSIVE_RECEIVE = 72
        /**
         * 呼叫其他司机
         */
        const val PUSH_TO_DRIVER = 79

        /**
         * 同城拼车相关
         */
        // 先传递同城内容
        var SFC_SetOrderInfo = 40
        // 后接受有组内容
        var SFC_OrderInfo = 41
        // 加入组用户
        var GROUP_NewUserAdd = 42
        // 接成客
        var GROUP_JieChengKe = 43
        // 上车
        var GROUP_ShangChe = 44
        // 下车
        var GROUP_XiaChe = 45

        // 系统通知
        const val SYS_TEXT = 100
        // 普通订单
        const val SYS_ALERT = 101
        // 拼车
        const val SYS_TIME = 102

        // 跑腿用户端type
        // 车找人已确认地址，司机端本添加跑腿点
        var PT_CheckAddress = 50
        // 确认出发--司机
        var PT_ConfirmAddress = 51
        // 确认收货--司机
        const val Legwork_Confirm_Delivery = 117
        // 接单后的跑腿订单--完成付款---支付界面
        const val Legwork_Order_Pay = 118
        // 接单后的跑腿订单--完成付款--付款完成后发送（乘客端收到去跑腿支付完成界面，司机端不收）
        const val Legwork_Order_payFinish = 119
        // 转单后的跑腿订单--完成付款--付款完成后发送（乘客端收到去跑腿支付完成界面，司机端收到去跑腿支付界面）
        const val Legwork_Order_change_adress = 120
        // 跑腿乘客改地址----不确定送达费
        const val Legwork_Order_change_adress_price_notsure = 122
        // 跑腿乘客改地址----能确定送达费
        const val Legwork_Order_change_adress_price_hassure_yes = 124
        // 跑腿乘客改地址----多目地址，在当前订单增加目的地，不去支付页面，去跑腿目的地页面
        const val Legwork_Order_change_adress_price_hassure_no = 125
        // 跑腿乘客改地址----多目地址，在原有订单加目的地，详情界面能确定送达费
        const val Legwork_Order_change_adress_price_hassure_no_detail = 126

        // 商家订单聊天
        const val STORE_CHAT_ORDER = 127
        // 商家订单聊天--去支付
        const val STORE_Order_Pay = 128
        // 商家订单聊天--客户改地址之后、支付后;司机是接收方，弹窗提示，弹窗右边是查看详情
        const val STORE_Order_Pay_finish = 129
        // 商家订单聊天--查看模板
        const val STORE_look_ad = 130
        // 商家订单聊天--参与异地跑腿
        const val STORE_Legwork_Join = 131
        // 商家订单参与异地跑腿后改地址--已存在异地跑腿订单无法重复参与异地跑腿
        const val STORE_Legwork_Change = 132
        // 商家订单聊天--点赞评论
        const val STORE_Comment_one = 133
        // 商家订单聊天--差评评论
        const val STORE_Comment_two = 134
        // 商家订单聊天--实时评价
        const val STORE_Evaluate = 135
    }
}
