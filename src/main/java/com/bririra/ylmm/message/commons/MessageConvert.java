/*
 * Turns raw ItemMessage records into typed IMessage beans for the chat list. convertMessageList
 * normalizes each record in place, then convertSysMessage maps the built-in type codes to bean
 * classes, reading values from the JSON string in content. Any other code goes to
 * convertCustomMessage, which looks up the custom content types registered on the MessageHolders
 * given to the constructor. A custom record comes back as the same ItemMessage object, with
 * customData parsed by Gson into the class named in its view holder's generic superclass. Records
 * with no match are dropped from the list.
 */
package com.bririra.ylmm.message.commons;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.internal.$Gson$Types;
import com.hjq.gson.factory.GsonFactory;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.R;
import com.bririra.ylmm.message.MessageHolders;
import com.bririra.ylmm.message.commons.bean.AudioMessage;
import com.bririra.ylmm.message.commons.bean.ImageMessage;
import com.bririra.ylmm.message.commons.bean.PostionMessage;
import com.bririra.ylmm.message.commons.bean.RedPackMessage;
import com.bririra.ylmm.message.commons.bean.TextMessage;
import com.bririra.ylmm.message.commons.bean.VideoMessage;
import com.bririra.ylmm.message.commons.bean.VoiceCallMessage;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;
import com.bririra.ylmm.message.viewholder.ContentTypeConfig;
import com.bririra.ylmm.message.viewholder.CustomViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageConvert {
    /**
     * Source of the custom content type configs consulted for type codes that have no built-in
     * branch; set only by the constructor.
     */
    MessageHolders holders;

    public MessageConvert(MessageHolders holders) {
        this.holders = holders;
    }

    /**
     * Always returns a new list, empty for null or empty input. The input records are changed
     * before conversion (type code and sender head image), and records that convert to null are
     * left out, so the result can be shorter than the input.
     */
    public final List<IMessage> convertMessageList(List<ItemMessage> infos) {
        List<IMessage> newList = new ArrayList<>();
        if (infos == null || infos.isEmpty()) {
            return newList;
        }
        for (int j = 0; j < infos.size(); j++) {
            ItemMessage info = infos.get(j);

            // 这些类型统一按文本消息(20)处理
            if (info.type == 100 || info.type == 9 || info.type == 5 || info.type == 83 || info.type == 43 || info.type == 45) {
                // Rewrites the record's own type field, so callers holding these ItemMessage
                // objects see 20 afterwards; e.g. a record of type 43 is built as a TextMessage
                // below.
                info.type = 20;
            }

            if (info.direction == 3) {
                // Records with direction 3 get a fixed drawable resource as the sender head image;
                // send_user must be non-null here.
                info.send_user.headimg = R.drawable.icon_sys_head;
            }

            IMessage message = convertSysMessage(info);
            if (message != null)
                newList.add(message);
        }
        return newList;
    }


    /**
     * Each built-in branch copies the shared fields (id, create_time, send_user, is_send,
     * order_id, content) onto a new bean, then reads type-specific values from the JSON in
     * content; for code 20 the text is the value under key M.
     */
    public IMessage convertSysMessage(ItemMessage infos) {
        if (infos.type == 20) {
            TextMessage message = new TextMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            message.order_id = infos.order_id;
            message.content = infos.getContent();
            String messgage = JsonUtils.getString(infos.content, "M");
            message.text = messgage;
            return message;
        } else if (infos.type == 21) {
            AudioMessage message = new AudioMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            message.order_id = infos.order_id;
            message.content = infos.getContent();
            // The audio, image, video and position branches read the nested object under P; if it
            // is absent the type-specific fields keep their defaults, but the bean is still
            // returned.
            JSONObject jsonObject = JsonUtils.getJSONObject(infos.content, "P", null);
            if (jsonObject != null) {
                message.audioUrl = JsonUtils.getString(jsonObject, "URL");
                message.duration = JsonUtils.getString(jsonObject, "LONG");
            }
            return message;
        } else if (infos.type == 22) {
            ImageMessage message = new ImageMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            message.order_id = infos.order_id;
            message.content = infos.getContent();
            JSONObject jsonObject = JsonUtils.getJSONObject(infos.content, "P", null);
            if (jsonObject != null) {
                message.imageUrl = JsonUtils.getString(jsonObject, "URL");
            }
            return message;
        } else if (infos.type == 6) {
            VideoMessage message = new VideoMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            message.order_id = infos.order_id;
            message.content = infos.getContent();
            JSONObject jsonObject = JsonUtils.getJSONObject(infos.content, "P", null);
            if (jsonObject != null) {
                String url = JsonUtils.getString(jsonObject, "URL");
                // When the URL contains http, the preview picture is the video URL with a fixed
                // frame query appended; otherwise both fields hold the same string.
                message.videoPic = url.contains("http") ? (url + "?vframe/jpg/offset/1") : url;
                message.videoUrl = url;
            }
            return message;
        } else if (infos.type == 26) {//位置消息
            PostionMessage message = new PostionMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            message.order_id = infos.order_id;
            message.content = infos.getContent();

            JSONObject jsonObject = JsonUtils.getJSONObject(infos.content, "P", null);
            if (jsonObject != null) {
                String point = JsonUtils.getString(jsonObject, "POINT");
                String address = JsonUtils.getString(jsonObject, "ADDRESS");
                String addressDetial = JsonUtils.getString(jsonObject, "ADDRESSDETAIL");
                // ADDRESSDETAIL falls back to TADDRESS when it is null or empty, and the result
                // becomes the subtitle.
                if (addressDetial == null || addressDetial.length() == 0) {
                    addressDetial = JsonUtils.getString(jsonObject, "TADDRESS");
                }
                message.title = address;
                message.subTitle = addressDetial;
                // The static map request uses point both as the map centre and as the marker
                // location, and adds the key held in LYMM.AmapWebkey.
                message.mapUrl = "https://restapi.amap.com/v3/staticmap?location=" + point + "&zoom=14&size=300*200&markers=mid,,A:" + point + "&key=" + LYMM.AmapWebkey;
                try {
                    // POINT is read as longitude,latitude: for "120.1,30.2", lng becomes 120.1 and
                    // lat becomes 30.2. A missing comma or an unparsable number is logged, lat and
                    // lng keep their defaults, and the bean is still returned.
                    String[] split = point.split(",");
                    message.lat = Double.parseDouble(split[1]);
                    message.lng = Double.parseDouble(split[0]);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
            return message;
        } else if (infos.type == 71) {//红包消息
            RedPackMessage message = new RedPackMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            // Red packet values come from top-level keys: M is the title, P the red packet id and
            // H the state; the recipient name comes from infos.driver, which must be non-null.
            String title = JsonUtils.getString(infos.content, "M");
            String redid = JsonUtils.getString(infos.content, "P");
            int state = JsonUtils.getInt(infos.content, "H");

            message.title = title;
            message.redId = redid;
            message.redToUser = infos.driver.name;
            message.redStatus = state;
            message.order_id = infos.order_id;
            message.content = infos.getContent();
            return message;
        } else if (infos.type == 60) {//语音通话消息
            VoiceCallMessage message = new VoiceCallMessage();
            message.id = infos.id;
            message.create_time = infos.create_time;
            message.user = infos.send_user;
            message.is_send = infos.is_send;
            // Here the M value is itself a JSON string and is parsed a second time:
            // voiceCallMessage is preferred, message is the fallback when it is empty, and
            // voiceCallStatus gives the status.
            String messgage = JsonUtils.getString(infos.content, "M");
            if (messgage != null) {
                String callMessage = JsonUtils.getString(messgage, "voiceCallMessage");
                if (TextUtils.isEmpty(callMessage))
                    callMessage = JsonUtils.getString(messgage, "message");
                int callStatus = JsonUtils.getInt(messgage, "voiceCallStatus");
                message.callStatus = callStatus;
                message.callMessage = callMessage;
            }
            message.order_id = infos.order_id;
            message.content = infos.getContent();
            return message;
        }

        //判断是否是自定义消息内容类型
        return convertCustomMessage(infos);
    }

    /**
     * 解析自定义消息内容
     */
    protected IMessage convertCustomMessage(ItemMessage infos) {

        // The first registered config whose type equals the record's type decides the result. Its
        // holder class comes from the outgoing config for the user's own messages and from the
        // incoming config otherwise.
        List<ContentTypeConfig<? extends CustomViewHolder<? extends ItemMessage>>> customContentTypes = holders.getCustomContentTypes();
        for (int j = 0; j < customContentTypes.size(); j++) {//自定义消息类型

            ContentTypeConfig config = customContentTypes.get(j);
            if (config.type == infos.type) {//匹配内容类型

                Class holder = null;
                if (infos.isSend()) {//自己发的消息
                    holder = config.outcomingConfig.holder;
                } else {
                    holder = config.incomingConfig.holder;
                }
                if (holder != null && CustomViewHolder.class.isAssignableFrom(holder)) {//判断定义的视图是否继承 CustomViewHolder
                    // The body type is the first generic argument of the holder's superclass; e.g.
                    // a holder extending CustomViewHolder<Foo> has its content parsed into Foo.
                    // This call sits outside the try, so its RuntimeException is not caught here.
                    Type actualTypeParameter = getActualTypeParameter(holder, 0);
                    try {//按视图ViewHolder中泛型的类解析内容
                        infos.customData = GsonFactory.getSingletonGson().fromJson(infos.content, actualTypeParameter);
                    } catch (Exception e) {
                        // A parse failure is only logged; customData keeps whatever it held and
                        // the record is still returned.
                        LogUtils.e("自定义消息类型解析失败！！");
                    }
                }
                // Returns the ItemMessage itself rather than a new bean, even when the holder is
                // null or not a CustomViewHolder and nothing was parsed.
                return infos;
            }
        }
        // No custom type matched, so null is returned and convertMessageList skips the record.
        return null;
    }

    /**
     * Only the direct generic superclass is inspected, so a holder extending a non-generic
     * subclass of CustomViewHolder makes this throw; index must be within the argument count.
     * canonicalize converts the reflective Type into Gson's equivalent form before it is passed to
     * fromJson.
     */
    public Type getActualTypeParameter(Class subClass, int index) {
        // 通过反射获取父类的泛型参数
        Type superClass = subClass.getGenericSuperclass();
        if (!(superClass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type ActualTypeParameter = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[index]);
        return ActualTypeParameter;
    }
}
