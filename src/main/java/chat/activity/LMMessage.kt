/*
 * Holds one chat message as a flat serializable record. The record carries an integer type and a
 * send status, the sender and receiver ids, media fields such as path, duration and image size, ad
 * fields, and an optional history bean.
 */
package chat.activity

import java.io.Serializable

import uyl.cn.kyduser.bean.content.TalkHistoryBean

/**
 * Java serialization of an instance also writes talkBean, so TalkHistoryBean must be Serializable
 * whenever talkBean is non-null, or writing throws NotSerializableException.
 */
data class LMMessage(
        var id: String,//消息本地id
        var msgType: Int,//消息类型
        var showText: String?,//返回的通知内容
        var url: String?,
        var sentStatus: Int,//发送状态
        var fromUUID: String?,
        var toUUID: String?,
        var fromHeadUrl: String?,
        //时间戳字符串
        var sentTime: String,
        var localPath: String,//网络图片地址
        var duration: String,//语音长短
        var extra: String,//渲染文字
        var height: String,//图片高度
        var width: String,//图片宽度,可能是车辆类型--3或4个座
        var adsType: String?,//广告类型
        var adsAds: String?,//广告主要信息
        var adsName: String?,//广告显示文字:广告,红包
        var content: String?,//拿到转码的消息内容（已对里面的@做出处理）
        var talkBean: TalkHistoryBean?,//消息体内容,客服使用
        var isShowTime: Boolean//是否显示时间,客服使用的
) : Serializable
