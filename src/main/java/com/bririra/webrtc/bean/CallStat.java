package com.bririra.webrtc.bean;

/**
 * CallParameterBean starts every call in WAIT. The other values cover the invitation, the
 * connected call, and the different ways a call can end or fail.
 */
public enum CallStat {
    /**
     * 初始化,等待状态
     */
    WAIT,

    /**
     * 被邀请了来电
     */
    INVITED,

    /**
     * 连通了
     */
    CONNECTED,

    /**
     * 主动拒绝通话
     */
    REJECTCALL,

    /**
     * 对方拒绝了通话
     */
    OTHER_REJECTCALL,

    /**
     * 对方挂断
     */
    OTHER_HANGUP,

    /**
     * 我方挂断
     */
    HANGUP,

    /**
     * 主动取消拨打
     */
    CANCEL,

    /**
     * 对方取消
     */
    OTHER_CANCEL,
    /**
     * 未响应取消
     */
    NO_ANSWER,

    /**
     * 对方未应答取消
     */
    OTHER_NO_ANSWER,

    /**
     * 连接中断挂断
     */
    ERROR,

    /**
     * 通话中切换到后台
     */
    MOVE_TASK_TO_BACK,

    /**
     * 被邀请后,建立连接失败
     */
    RECEIVER_UNCONNECT_ERROR,

    /**
     * 被邀请通话后,对方取消了
     */
    RECEIVER_UNCONNECT_FINISH,


}
