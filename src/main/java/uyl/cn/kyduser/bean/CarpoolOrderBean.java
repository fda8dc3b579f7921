package uyl.cn.kyduser.bean;

import java.util.List;

/**
 * One carpool order of the hall (orderx/get_new_order_list): image the members' avatars, num the
 * seats still free, is_consult 0 = fixed price, status 1/2 = waiting for a driver. check marks the
 * row whose voice is playing (local only).
 */
public class CarpoolOrderBean {
    private String order_id;
    private String audio;
    private List<String> image;
    private String create_time;
    private String place_address;
    private String target_address;
    private int num;
    private int is_consult;
    private String order_price;
    private int status;
    private transient boolean check;

    public String getOrder_id() {
        return order_id;
    }

    public String getAudio() {
        return audio;
    }

    public List<String> getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPlace_address() {
        return place_address;
    }

    public String getTarget_address() {
        return target_address;
    }

    public int getNum() {
        return num;
    }

    public int getIs_consult() {
        return is_consult;
    }

    public String getOrder_price() {
        return order_price;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
