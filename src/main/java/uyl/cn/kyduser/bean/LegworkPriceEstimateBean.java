/*
 * Holds one set of price-named Strings plus an address object, each field with a plain getter and
 * setter. Many field names match LegworkConfigBean, but here base_time and distance_num are
 * Strings rather than int and float, and there is an extra price field. Unlike that class, this
 * one is not Serializable.
 */
package uyl.cn.kyduser.bean;

import com.bririra.commondata.bean.AddressListResultBean;

/**
 * Because the class does not implement Serializable, Java serialization of an instance, or of an
 * object holding one in a non-transient field, throws NotSerializableException.
 */
public class LegworkPriceEstimateBean {

    private String min_price;
    private String max_price;
    private String w_price;
    private String t_price;
    private String price;
    private String d_price;
    private String area_legwork_distance;
    private String area_legwork_price;
    /**
     * Text here; Integer.parseInt("30") gives 30 for an int field, but "30.0" or an empty string
     * throws NumberFormatException.
     */
    private String base_time;
    private String status;
    /**
     * Text here; Float.parseFloat("12.5") gives 12.5f, and null throws NullPointerException rather
     * than NumberFormatException.
     */
    private String distance_num;
    private String pocket_money;
    private String pay_price;
    private String dispatch_fee;
    /**
     * Holds the reference passed to setAddress, and getAddress returns that same object, so edits
     * made through either side are shared.
     */
    private AddressListResultBean address;

    public String getDispatch_fee() {
        return dispatch_fee;
    }

    public void setDispatch_fee(String dispatch_fee) {
        this.dispatch_fee = dispatch_fee;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getArea_legwork_distance() {
        return area_legwork_distance;
    }

    public void setArea_legwork_distance(String area_legwork_distance) {
        this.area_legwork_distance = area_legwork_distance;
    }

    public String getArea_legwork_price() {
        return area_legwork_price;
    }

    public void setArea_legwork_price(String area_legwork_price) {
        this.area_legwork_price = area_legwork_price;
    }

    public String getBase_time() {
        return base_time;
    }

    public void setBase_time(String base_time) {
        this.base_time = base_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getW_price() {
        return w_price;
    }

    public void setW_price(String w_price) {
        this.w_price = w_price;
    }

    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getD_price() {
        return d_price;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }



    public String getDistance_num() {
        return distance_num;
    }

    public void setDistance_num(String distance_num) {
        this.distance_num = distance_num;
    }


    public String getPocket_money() {
        return pocket_money;
    }

    public void setPocket_money(String pocket_money) {
        this.pocket_money = pocket_money;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public AddressListResultBean getAddress() {
        return address;
    }

    public void setAddress(AddressListResultBean address) {
        this.address = address;
    }
}
