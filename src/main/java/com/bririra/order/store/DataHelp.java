/*
 * Builds fixed sample chat transcripts for three order flows (store order, legwork and TAT) and
 * appends each transcript to a MessagesListAdapter in one batch. The public factory methods create
 * the single messages. In every factory, is_send 1 means the user from LYMM.createMyUser and
 * is_send 2 means the user from LYMM.createSystemUser. Every factory also sets order_id "0", an id
 * from LYMM.createMessageID and create_time as Unix seconds. Custom messages carry only an integer
 * type, which StoreMessageView maps to a holder and layout, so the integers here must match the
 * types registered there.
 */
package com.bririra.order.store;

import com.bririra.order.bean.ChatOrderItemBean;
import com.bririra.order.bean.LegworkConfirmGoodsItemBean;
import com.bririra.ylmm.LYMM;
import com.bririra.ylmm.message.MessagesListAdapter;
import com.bririra.ylmm.message.commons.bean.AudioMessage;
import com.bririra.ylmm.message.commons.bean.ImageMessage;
import com.bririra.ylmm.message.commons.bean.TextMessage;
import com.bririra.ylmm.message.commons.models.IMessage;
import com.bririra.ylmm.message.commons.models.ItemMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DataHelp {
    /**
     * Store-order transcript. Messages are collected first and handed over in a single addToEnd
     * call, so the list order is the display order. Only types 127 and 117 get a customData bean;
     * all other custom types are left without one.
     */
    public static void initData(MessagesListAdapter adapter) {
        List<IMessage> messages = new ArrayList<>();
        messages.add(getSystemText("下单成功啦，闪电对话可以及时了解订单进度哦~本订单您已选择“到店自提”，您的最晚自提时间为【15:20】，您的自提码为【0518】，可在右下角订单详情中查看自提地址。"));
        // getCustom never sets customData, so the ChatOrderItemBean is attached here. Status 1 is
        // the starting value that StoreViewmodel.confirmOrder later changes to 2 and rejectOrder
        // changes to 3.
        ItemMessage itemMessage0 = getCustom(127);
        ChatOrderItemBean item0 = new ChatOrderItemBean();
        item0.status = 1;
        itemMessage0.customData = item0;
        messages.add(itemMessage0);
        messages.add(getSystemVoice(true));
        messages.add(getCustom(130));
        messages.add(getCustom(46));
        messages.add(getCustom(128));
        // Starting from getCustom and then overriding is_send and send_user leaves the same fields
        // that getMyCustom(129) would produce.
        ItemMessage myPayMessage = getCustom(129);
        myPayMessage.is_send = 1;
        myPayMessage.send_user = LYMM.createMyUser();
        messages.add(myPayMessage);
        messages.add(getSystemText("您好，订单将由咱县跑腿配送，正在等待跑腿接单中，若15分钟仍无跑腿接单，订单将会自动取消..."));
        messages.add(getCustom(131));
        messages.add(getSystemVoice(false));
        messages.add(getCustom(132));
        messages.add(getSystemText("您好，商家备货完成，跑腿正在前\n往商家取货"));
        messages.add(getSystemText("您好，跑腿已取货完成，正在前往配送，订单最晚送达时间为【15:30】，您的收件码为【0518】，收货前记得与跑腿核对哦~"));
        // Status 0 is the unconfirmed state: StoreViewmodel.confirmGoods sets it to 1 and posts an
        // update for this message.
        ItemMessage confirmMessage = getCustom(117);
        LegworkConfirmGoodsItemBean bean = new LegworkConfirmGoodsItemBean();
        bean.status = 0;
        confirmMessage.customData = bean;
        messages.add(confirmMessage);
        messages.add(getCustom(133));
        messages.add(getCustom(134));
        messages.add(getCustom(94));
        messages.add(getCustom(135));
        messages.add(getCustom(89));
        adapter.addToEnd(messages, true, true);
    }

    /**
     * Legwork transcript built the same way. getSystemVoice(true) and getSystemImage(true) produce
     * messages from the own user despite their names. Type 118 appears once from each side.
     */
    public static void initLegworkData(MessagesListAdapter adapter) {
        List<IMessage> messages = new ArrayList<>();
        messages.add(getSystemVoice(true));
        messages.add(getSystemText("请点击右下角“完善订单”完善您的订单需求哦"));
        messages.add(getSystemText("等待跑腿接单中..."));
        messages.add(getSystemText("跑腿已接单"));
        messages.add(getSystemVoice(false));
        messages.add(getSystemVoice(true));
        messages.add(getSystemImage(true));
        messages.add(getSystemText("跑腿正在前往购物"));
        messages.add(getSystemText("跑腿正在送货，您的收件码为【0518】，收货前记得与跑腿核对哦~"));
        ItemMessage confirmMessage = getCustom(117);
        LegworkConfirmGoodsItemBean bean = new LegworkConfirmGoodsItemBean();
        bean.status = 0;
        confirmMessage.customData = bean;
        messages.add(confirmMessage);
        messages.add(getCustom(118));

        messages.add(getMyCustom(118));
        messages.add(getCustom(94));
        messages.add(getMyCustom(120));
        messages.add(getCustom(122));
        messages.add(getCustom(124));
        messages.add(getCustom(125));
        messages.add(getCustom(126));
        adapter.addToEnd(messages, true, true);
    }

    /**
     * Taxi-style transcript. The getMyCustom calls (types 29, 32, 36, 69) place those entries on
     * the sending side, and the getCustom calls place theirs on the receiving side.
     */
    public static void initTATData(MessagesListAdapter adapter) {
        List<IMessage> messages = new ArrayList<>();
        messages.add(getSystemText("等待司机接单中..."));
        messages.add(getCustom(27));
        messages.add(getMyCustom(29));
        messages.add(getSystemVoice(true));
        messages.add(getSystemVoice(false));

        messages.add(getSystemText("司机已接单，15分中内您可免费取消哦"));
        messages.add(getSystemText("您好，请确认您已上车，并系好安全带！"));
        messages.add(getSystemText("您已到达目的地，请及时付款。检查行李物品不要落下哦！"));
        messages.add(getCustom(31));
        messages.add(getMyCustom(32));
        messages.add(getCustom(46));
        messages.add(getMyCustom(36));
        messages.add(getCustom(33));
        messages.add(getCustom(34));
        messages.add(getCustom(72));
        messages.add(getMyCustom(69));
        messages.add(getCustom(94));
        messages.add(getCustom(38));
        messages.add(getCustom(89));
        adapter.addToEnd(messages, true, true);
    }

    /**
     * Received-side custom message: is_send 2 with the system user. The millisecond clock divided
     * by 1000 truncates to whole seconds, for example 1234567 ms becomes 1234 s.
     */
    public static ItemMessage getCustom(int type) {
        ItemMessage itemMessage = new ItemMessage();
        itemMessage.is_send = 2;
        itemMessage.send_user = LYMM.createSystemUser();
        itemMessage.id = LYMM.createMessageID();
        itemMessage.type = type;
        itemMessage.order_id = "0";
        itemMessage.create_time = System.currentTimeMillis() / 1000;
        return itemMessage;
    }

    /**
     * Sent-side twin of getCustom: it sets the same fields but uses is_send 1 and the own user.
     */
    public static ItemMessage getMyCustom(int type) {
        ItemMessage itemMessage = new ItemMessage();
        itemMessage.is_send = 1;
        itemMessage.send_user = LYMM.createMyUser();
        itemMessage.id = LYMM.createMessageID();
        itemMessage.type = type;
        itemMessage.order_id = "0";
        itemMessage.create_time = System.currentTimeMillis() / 1000;
        return itemMessage;
    }

    /**
     * isMine alone decides the sender, so the system user assigned before the branch is always
     * overwritten. The image URL is a fixed constant.
     */
    public static IMessage getSystemImage(boolean isMine) {
        final String imageUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic24.nipic.com%2F20121011%2F4938096_101608810000_2.jpg&refer=http%3A%2F%2Fpic24.nipic.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1639102108&t=3e03f83afe57c92a0b7b18e34c8a16db";
        ImageMessage mediaMessage = new ImageMessage();
        mediaMessage.imageUrl = imageUrl;
        mediaMessage.user = LYMM.createSystemUser();
        mediaMessage.id = LYMM.createMessageID();
        mediaMessage.order_id = "0";
        if (isMine) {
            mediaMessage.is_send = 1;
            mediaMessage.user = LYMM.createMyUser();
        } else {
            mediaMessage.is_send = 2;
            mediaMessage.user = LYMM.createSystemUser();
        }
        mediaMessage.create_time = System.currentTimeMillis() / 1000;
        return mediaMessage;
    }

    /**
     * Text messages always come from the system side, so there is no isMine parameter.
     */
    public static IMessage getSystemText(String text) {
        TextMessage textMessage = new TextMessage();
        textMessage.text = text;
        textMessage.is_send = 2;
        textMessage.user = LYMM.createSystemUser();
        textMessage.id = LYMM.createMessageID();
        textMessage.order_id = "0";
        textMessage.create_time = System.currentTimeMillis() / 1000;
        return textMessage;
    }
    /**
     * Sender is chosen by isMine as in getSystemImage; the audio URL is fixed.
     */
    public static IMessage getSystemVoice(boolean isMine) {
        final String url = "http://downsc.chinaz.net/Files/DownLoad/sound1/201906/11582.mp3";
        Random random = new Random();
        AudioMessage mediaMessage = new AudioMessage();
        // nextInt(60) yields 0 to 59, and concatenating with "" turns it into a string such as
        // "37". A new Random is created on each call.
        mediaMessage.duration = "" + random.nextInt(60);
        mediaMessage.audioUrl = url;
        mediaMessage.id = LYMM.createMessageID();
        mediaMessage.order_id = "0";
        if (isMine) {
            mediaMessage.is_send = 1;
            mediaMessage.user = LYMM.createMyUser();
        } else {
            mediaMessage.is_send = 2;
            mediaMessage.user = LYMM.createSystemUser();

        }
        mediaMessage.create_time = System.currentTimeMillis() / 1000;
        return mediaMessage;
    }
}
