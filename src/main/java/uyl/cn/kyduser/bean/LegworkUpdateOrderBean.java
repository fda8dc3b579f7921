/*
 * Holds ten String values, order_id and nine price-, fee- and money-named fields, each behind a
 * plain getter and setter with no parsing or checks.
 */
package uyl.cn.kyduser.bean;

/**
 * Shares the price-named Strings of LegworkPriceEstimateBean but adds order_id and weight_price,
 * lacks the min/max, distance, time, status and address fields, and is not Serializable.
 */
public class LegworkUpdateOrderBean {

    private String price;
    private String d_price;
    private String t_price;
    private String w_price;
    private String area_legwork_price;
    private String pocket_money;
    private String pay_price;
    private String weight_price;
    /**
     * A String like the rest, so an empty or null id is kept without complaint.
     */
    private String order_id;
    private String dispatch_fee;

    public String getDispatch_fee() {
        return dispatch_fee;
    }

    public void setDispatch_fee(String dispatch_fee) {
        this.dispatch_fee = dispatch_fee;
    }

    public String getWeight_price() {
        return weight_price;
    }

    public void setWeight_price(String weight_price) {
        this.weight_price = weight_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getArea_legwork_price() {
        return area_legwork_price;
    }

    public void setArea_legwork_price(String area_legwork_price) {
        this.area_legwork_price = area_legwork_price;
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

    public String getD_price() {
        return d_price;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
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

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
