/*
 * Holds one fixed label string; the class offers no accessors.
 */
package com.bririra.webrtc.bean;

public class AutoClose {

    /**
     * 用于自动关闭聊天消息
     */
    String name = "收到消息自动关闭聊天";
}
