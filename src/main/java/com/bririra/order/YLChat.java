package com.bririra.order;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

import uyl.cn.kyduser.App;

/**
 * The app's IM (Easemob) entry: sets the client up and signs the user back in; orderId is the order
 * whose chat is open.
 */
public class YLChat {
    private static final YLChat instance = new YLChat();
    private String orderId;

    public static YLChat getInstance() {
        return instance;
    }

    public void init() {
        EMClient.getInstance().init(App.getInstance(), new EMOptions());
    }

    /** Signs in to IM again as the stored user (App.startEMClient). */
    public void autoReLogin() {
        App.getInstance().startEMClient(null);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /** Forgets the order once it is over. */
    public void removeRecord(String orderId) {
        if (orderId != null && orderId.equals(this.orderId)) {
            this.orderId = null;
        }
    }
}
