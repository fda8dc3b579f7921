/*
 * Holds one entry's data in public fields that callers read and write directly: mostly Strings,
 * plus string lists, a nested list of activity records and a private check flag that is reached
 * only through accessors.
 */
package uyl.cn.kyduser.bean;

import java.util.List;

public class CollectItemBean {

    public String id;
    public String name;
    public String headimg;
    public String business;
    public String sale_count;
    public String notice;
    public String order_total;
    /**
     * Only type (an int) and is_busy (a boolean) are neither strings nor lists; is_collection and
     * the coordinate- and distance-named fields are Strings, so any numeric use needs parsing
     * first.
     */
    public int type;
    public String is_collection;
    public String delivery_type;
    public String to_me_time;
    public String Stringroduction;
    public String Stringroduction_images;
    public String matching;
    public String scope;
    public String location;
    public String busy_msg;
    public String shop_logo;
    public String credit;
    public String food_safety;
    public String shouts;
    public String business_license;
    public boolean is_busy;
    public String start_amount;
    public String speed;
    public String lng;
    public String lat;
    public String distance;
    public String location_lng;
    public String location_lat;
    public String start_time;
    public String end_time;
    public List<ActivityListBean> activity_list;
    public List<String> label;
    public List<String> jingying_range;

    public static class ActivityListBean {
        public String id;
        public String type;
        public String name;
        public String info;
        public String is_receive;
    }

    /**
     * Defaults to false and changes only through setChect; it is independent of the public data
     * fields.
     */
    private boolean isChect = false;

    public boolean isChect() {
        return isChect;
    }

    public void setChect(boolean chect) {
        isChect = chect;
    }
}
