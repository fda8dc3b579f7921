/*
 * Public-field holder grouping order id, status, content, call message and call parameters.
 */
package com.bririra.webrtc.bean;

public class VoicallSendMessage {

    public String orderId;

    public int status;

    public String content;

    public String voiceCallMessage;

    public CallParameterBean callParameterBean;
}
