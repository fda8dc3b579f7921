package uyl.cn.kyduser.bean;

import java.io.Serializable;

/**
 * A chat red packet (order/red_details): receive 1 = not yet received; receive_time epoch seconds.
 */
public class RedPacketDetailsBean implements Serializable {
    private String user_headimg;
    private String phone;
    private String title;
    private int receive;
    private String price;
    private long receive_time;
    private String driver_headimg;
    private String driver_name;

    public String getUser_headimg() {
        return user_headimg;
    }

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public int getReceive() {
        return receive;
    }

    public String getPrice() {
        return price;
    }

    public long getReceive_time() {
        return receive_time;
    }

    public String getDriver_headimg() {
        return driver_headimg;
    }

    public String getDriver_name() {
        return driver_name;
    }
}
