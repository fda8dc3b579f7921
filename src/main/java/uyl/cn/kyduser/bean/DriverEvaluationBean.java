/*
 * Holds one driver-related record as private fields, each with a setter and a getter that assign
 * or return the value with no checks or conversion. Most text and money-named values are Strings,
 * and most counters and is_ flags are ints. pid, cid, aid, create_time and active_time are long,
 * star is a double and tab is a nested list of string lists. Because the class is Serializable,
 * Java serialization covers every field, including tab, whose runtime lists must themselves be
 * serializable.
 */
package uyl.cn.kyduser.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; any field change
 * alters it, and older serialized copies then fail to load with InvalidClassException.
 */
public class DriverEvaluationBean implements Serializable {

    /**
     * id is an int while pid, cid and aid below are long; assigning one of those to id needs an
     * explicit cast, and 3,000,000,000 cast to int becomes -1,294,967,296.
     */
    private int id;
    private String other_id;
    private long pid;
    private long cid;
    private long aid;
    /**
     * lng and lat are Strings; any numeric use needs parsing by the caller, and Double.parseDouble
     * throws NumberFormatException on malformed text and NullPointerException when the field was
     * never set.
     */
    private String lng;
    private String lat;
    private String phone;
    private String headimg;
    private String name;
    /**
     * money, invite_money, losemoney and losemoney2 are Strings too, so this class does no
     * rounding or arithmetic and keeps the text exactly as set, e.g. "12.50" stays "12.50".
     */
    private String money;
    private String invite_money;
    private String losemoney;
    private String losemoney2;
    private int business;
    private int is_carry;
    private String credit;
    /**
     * status and the is_ fields are ints, not booleans; the class gives their values no meaning,
     * so any int, including a negative one, passes through unchanged, and unset ones read as 0.
     */
    private int status;
    private int is_special;
    private int is_title;
    /**
     * create_time and active_time are long while the other *_time fields below are int; only these
     * two can hold values above 2,147,483,647 without narrowing.
     */
    private long create_time;
    private long active_time;
    /**
     * special_time through is_update_time take int, so a caller holding a long must cast to use
     * these setters, and the cast keeps only the low 32 bits.
     */
    private int special_time;
    private int title_time;
    private int total_time;
    private int yesterday_time;
    private int today_time;
    private int is_update_time;
    /**
     * is_czc, is_sfc, is_dj and is_pt are four independent ints; nothing here stops more than one
     * of them from being non-zero at once.
     */
    private int is_czc;
    private int is_sfc;
    private int is_dj;
    private int is_pt;
    private int type;
    private int cancel_order_count;
    private String uuid;
    private String direction;
    /**
     * order_total and today_order_total are ints whereas total_distance and today_total_distance
     * are Strings; nothing here derives the today values from the totals or checks one against the
     * other.
     */
    private int order_total;
    private int today_order_total;
    private String total_distance;
    private String today_total_distance;
    private String invite_poster;
    private int is_ring;
    private int is_shake;
    /**
     * wechat_id, qq_id, micro_id and jitter_id are independent Strings, each null until its own
     * setter runs.
     */
    private String wechat_id;
    private String qq_id;
    private String micro_id;
    private String jitter_id;
    /**
     * blacklist and whitelist are separate ints with no check between them, so both may be
     * non-zero together.
     */
    private int blacklist;
    private int whitelist;
    private int end_time;
    private String title;
    /**
     * imgurls is one String, not a list; any splitting into several entries is left to the caller.
     */
    private String imgurls;
    private String taxi_operation;
    /**
     * A double, so a value such as 4.5 keeps its fraction; it reads 0.0 when never set.
     */
    private double star;

    private int num ;

    /**
     * Each setter in this class stores its argument as given and each getter returns the stored
     * value; reference-typed values are shared with the caller.
     */
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }
    public String getOther_id() {
        return other_id;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
    public long getPid() {
        return pid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }
    public long getCid() {
        return cid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }
    public long getAid() {
        return aid;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
    public String getLat() {
        return lat;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }
    public String getHeadimg() {
        return headimg;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setMoney(String money) {
        this.money = money;
    }
    public String getMoney() {
        return money;
    }

    public void setInvite_money(String invite_money) {
        this.invite_money = invite_money;
    }
    public String getInvite_money() {
        return invite_money;
    }

    public void setLosemoney(String losemoney) {
        this.losemoney = losemoney;
    }
    public String getLosemoney() {
        return losemoney;
    }

    public void setLosemoney2(String losemoney2) {
        this.losemoney2 = losemoney2;
    }
    public String getLosemoney2() {
        return losemoney2;
    }

    public void setBusiness(int business) {
        this.business = business;
    }
    public int getBusiness() {
        return business;
    }

    public void setIs_carry(int is_carry) {
        this.is_carry = is_carry;
    }
    public int getIs_carry() {
        return is_carry;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }
    public String getCredit() {
        return credit;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }
    public int getIs_special() {
        return is_special;
    }

    public void setIs_title(int is_title) {
        this.is_title = is_title;
    }
    public int getIs_title() {
        return is_title;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
    public long getCreate_time() {
        return create_time;
    }

    public void setActive_time(long active_time) {
        this.active_time = active_time;
    }
    public long getActive_time() {
        return active_time;
    }

    public void setSpecial_time(int special_time) {
        this.special_time = special_time;
    }
    public int getSpecial_time() {
        return special_time;
    }

    public void setTitle_time(int title_time) {
        this.title_time = title_time;
    }
    public int getTitle_time() {
        return title_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }
    public int getTotal_time() {
        return total_time;
    }

    public void setYesterday_time(int yesterday_time) {
        this.yesterday_time = yesterday_time;
    }
    public int getYesterday_time() {
        return yesterday_time;
    }

    public void setToday_time(int today_time) {
        this.today_time = today_time;
    }
    public int getToday_time() {
        return today_time;
    }

    public void setIs_update_time(int is_update_time) {
        this.is_update_time = is_update_time;
    }
    public int getIs_update_time() {
        return is_update_time;
    }

    public void setIs_czc(int is_czc) {
        this.is_czc = is_czc;
    }
    public int getIs_czc() {
        return is_czc;
    }

    public void setIs_sfc(int is_sfc) {
        this.is_sfc = is_sfc;
    }
    public int getIs_sfc() {
        return is_sfc;
    }

    public void setIs_dj(int is_dj) {
        this.is_dj = is_dj;
    }
    public int getIs_dj() {
        return is_dj;
    }

    public void setIs_pt(int is_pt) {
        this.is_pt = is_pt;
    }
    public int getIs_pt() {
        return is_pt;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setCancel_order_count(int cancel_order_count) {
        this.cancel_order_count = cancel_order_count;
    }
    public int getCancel_order_count() {
        return cancel_order_count;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public String getUuid() {
        return uuid;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
    public String getDirection() {
        return direction;
    }

    public void setOrder_total(int order_total) {
        this.order_total = order_total;
    }
    public int getOrder_total() {
        return order_total;
    }

    public void setToday_order_total(int today_order_total) {
        this.today_order_total = today_order_total;
    }
    public int getToday_order_total() {
        return today_order_total;
    }

    public void setTotal_distance(String total_distance) {
        this.total_distance = total_distance;
    }
    public String getTotal_distance() {
        return total_distance;
    }

    public void setToday_total_distance(String today_total_distance) {
        this.today_total_distance = today_total_distance;
    }
    public String getToday_total_distance() {
        return today_total_distance;
    }

    public void setInvite_poster(String invite_poster) {
        this.invite_poster = invite_poster;
    }
    public String getInvite_poster() {
        return invite_poster;
    }

    public void setIs_ring(int is_ring) {
        this.is_ring = is_ring;
    }
    public int getIs_ring() {
        return is_ring;
    }

    public void setIs_shake(int is_shake) {
        this.is_shake = is_shake;
    }
    public int getIs_shake() {
        return is_shake;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }
    public String getWechat_id() {
        return wechat_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }
    public String getQq_id() {
        return qq_id;
    }

    public void setMicro_id(String micro_id) {
        this.micro_id = micro_id;
    }
    public String getMicro_id() {
        return micro_id;
    }

    public void setJitter_id(String jitter_id) {
        this.jitter_id = jitter_id;
    }
    public String getJitter_id() {
        return jitter_id;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }
    public int getBlacklist() {
        return blacklist;
    }

    public void setWhitelist(int whitelist) {
        this.whitelist = whitelist;
    }
    public int getWhitelist() {
        return whitelist;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }
    public int getEnd_time() {
        return end_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setImgurls(String imgurls) {
        this.imgurls = imgurls;
    }
    public String getImgurls() {
        return imgurls;
    }

    public void setTaxi_operation(String taxi_operation) {
        this.taxi_operation = taxi_operation;
    }
    public String getTaxi_operation() {
        return taxi_operation;
    }

    public void setStar(double star) {
        this.star = star;
    }
    public double getStar() {
        return star;
    }

    public void setNum(int num) {
        this.num = num;
    }
    public int getNum() {
        return num;
    }

    /**
     * tab holds rows of Strings; it starts null, and getTab returns null until setTab runs.
     */
    private List<List<String>> tab;

    /**
     * Stores the caller's list itself, so later changes the caller makes to it, or to any inner
     * list, show through getTab.
     */
    public void setTab(List<List<String>> tab) {
        this.tab = tab;
    }
    /**
     * Returns the stored reference, so changes made through it alter this object's tab; to
     * serialize, the outer and inner list objects must be Serializable at runtime, or writeObject
     * throws NotSerializableException.
     */
    public List<List<String>> getTab() {
        return tab;
    }
}
