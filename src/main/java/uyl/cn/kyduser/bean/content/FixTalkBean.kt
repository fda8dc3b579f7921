/*
 * Turns one stored chat-history record into an LMMessage ready for display. First it picks the
 * sender, receiver and avatar from the record's direction. Then it parses the record's JSON
 * content with Gson into a bean chosen by the message type, and takes text, a URL, a duration or
 * address fields from it. Fields that a type does not use keep their defaults: empty strings and a
 * duration of "0". The raw content and the record itself go into the message unchanged, and the
 * message is marked as sent.
 */
package uyl.cn.kyduser.bean.content

import android.util.Log
import chat.activity.LMMessage
import chat.activity.MsgSendStatus
import chat.activity.MsgType
import com.google.gson.Gson
import com.bririra.commondata.bean.UserInfoResultBean
import com.bririra.commondata.utils.UserUtils

/**
 *  description :修改聊天记录 messageBean
 */
class FixTalkBean {
    fun fixMessage(talkBean: TalkHistoryBean,isShowTime:Boolean): LMMessage {
        var fromUuid = "";
        var toUuid = "";
        var headImg: String? = "";
        // The logged-in user's uuid is used only as the receiver in direction 2. In direction 1
        // both uuids come from the record.
        val userInfo = UserUtils.getUserInfo(UserInfoResultBean::class.java);
        val direction = talkBean.direction;
        val content = talkBean.content;
        // Direction 1 means the user sent to the driver, with the user's avatar. Direction 2 means
        // the driver sent to the logged-in user. Any other value leaves the sender, receiver and
        // avatar empty.
        if (direction == 1) {
            fromUuid = talkBean.user_uuid;
            toUuid = talkBean.driver_uuid;
            headImg = talkBean.user.headimg;
        } else if (direction == 2) {
            fromUuid = talkBean.driver_uuid;
            toUuid = userInfo.uuid;
            headImg = talkBean.driver?.headimg;
        }
        val type = talkBean.type;
        var m = "";
        // audio, picture, position point or group head image url
        var url: String? = "";
        var audio_duration = "0";
        var address_type = "";
        var name_phone = "";
        var address = "";

        // Branches are tested from top to bottom and the first match wins. A type that matches no
        // branch yields a message with empty text and URL.
        when {
            type == MsgType.ORDER_COMMENT_SUCCESS -> {
                // keeps the empty defaults
            }
            type == MsgType.PT_CheckAddress -> {
                Log.e("ssssss","address1 = "+talkBean.content)

                val checkAddressBean: TalkAddressBean = Gson().fromJson(talkBean.content, TalkAddressBean::class.java);
                // Only M is read here. The name, type and address shown get fixed placeholder
                // strings rather than parsed values.
                m = checkAddressBean.M;

                name_phone = "俺也不敢问";
                address_type = "俺也不知道";
                address = "俺也不知道";
                audio_duration = "0";
            }
            type == MsgType.PT_ConfirmAddress -> {
                Log.e("ssssss","address2 = "+talkBean.content)

                val confirmBean: TalkAddressBean = Gson().fromJson(talkBean.content, TalkAddressBean::class.java);
                address_type = confirmBean.P.ADDRESSTYPE;
                address = confirmBean.P.ADDRESS;
                // Name and phone are joined with no separator, so NAME "Li" and PHONE "138" give
                // "Li138".
                name_phone = (confirmBean.P.NAME + confirmBean.P.PHONE);
                audio_duration = "0";
                m = confirmBean.M
            }
            type == 21 -> {
                val audioBean: TalkAudioBean = Gson().fromJson(talkBean.content, TalkAudioBean::class.java);
                url = audioBean.P.URL;
                // LONG is copied as the duration string without any parsing or checking.
                audio_duration = audioBean.P.LONG;
            }
            type == MsgType.IMAGE -> {
                val audioBean: TalkPictureBean = Gson().fromJson(talkBean.content, TalkPictureBean::class.java);
                url = audioBean.P.URL;
                audio_duration = "0";
            }
            type == 26 -> {
                val textBean: TalkPostionBean = Gson().fromJson(talkBean.content, TalkPostionBean::class.java);
                // The address text becomes the message text, and the POINT string is carried in
                // url.
                m = textBean.P.ADDRESS;
                url = textBean.P.POINT;
            }

            (type == 20 || type == MsgType.CZC_TARGETADDRESS_SUCCESS) -> {
                val textBean: TalkTextBean = Gson().fromJson(talkBean.content, TalkTextBean::class.java);
                m = textBean.P.TEXT;
            }
            (type == 100 || type == MsgType.JIEDAN_TEXT || type == 5 || type == MsgType.CANCEL_ACTIVITY) -> {
                // These types carry only the base field m and have no P payload.
                val contentBean: TalkBaseRecordBean = Gson().fromJson(talkBean.content, TalkBaseRecordBean::class.java);
                m = contentBean.m
            }
            type == MsgType.ORDER_PRICE_FROM_DRIVER -> {
                val confirmBean: TalkOrderPriceBean = Gson().fromJson(talkBean.content, TalkOrderPriceBean::class.java);
                m = confirmBean.P.PRICE;
            }

            type == MsgType.GROUP_NewUserAdd || type == MsgType.GROUP_JieChengKe || type == MsgType.GROUP_ShangChe || type == MsgType.GROUP_XiaChe -> {
                val groupContent: GroupTalkOrderNewUserAddBean = Gson().fromJson(talkBean.content, GroupTalkOrderNewUserAddBean::class.java);
                // HEADURL may be null, so url can end up null for group events.
                url = groupContent.P.HEADURL
                m = groupContent.m
            }
        }
        // The arguments are positional, so their order must match the LMMessage constructor. Empty
        // strings fill the slots this method does not set.
        return LMMessage(talkBean.id, talkBean.type, m, url, MsgSendStatus.SENT, fromUuid, toUuid, headImg,
                talkBean.create_time, "", audio_duration, "", "", "", address_type, address, name_phone, content,
                talkBean, isShowTime);
    }
}
