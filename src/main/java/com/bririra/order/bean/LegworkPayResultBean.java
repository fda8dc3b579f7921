/*
 * Holds a payment result: integer status S, strings M and P, and a breakdown of fees and prices
 * such as dispatch_fee, order_price, bonus and zprice, each kept as a string. Every field is
 * private and reached through a plain getter and setter that neither converts nor checks values,
 * so parsing amounts falls to callers. No field carries an annotation, so any reflective mapper
 * binds by the names as written, including uppercase S, M and P.
 */
package com.bririra.order.bean;

public class LegworkPayResultBean {
    private int S;
    private String M;
    private String P;
    private String dispatch_fee;
    private String order_price;
    private String w_price;
    private String t_price;
    private String d_price;
    private String p_price;
    private String price;
    private String bonus;
    private String zprice;
    private String weight_price;
    private String time_out_price;
    private String s_price;
    private String pt_price;

    /**
     * Amounts come back exactly as stored; a stored "5.00" is returned as that same string.
     */
    public String getDispatch_fee() {
        return dispatch_fee;
    }

    public void setDispatch_fee(String dispatch_fee) {
        this.dispatch_fee = dispatch_fee;
    }

    public String getP() {
        return P;
    }

    /**
     * The lowercase parameter p sets the uppercase field P; setM and setS follow the same pattern.
     */
    public void setP(String p) {
        this.P = p;
    }

    public String getM() {
        return M;
    }

    public void setM(String m) {
        this.M = m;
    }

    /**
     * Returns 0 when S was never set, the int default.
     */
    public int getS() {
        return S;
    }

    public void setS(int s) {
        this.S = s;
    }

    /**
     * Price getters return null until set; nothing supplies a default or a zero.
     */
    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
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

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }

    public String getZprice() {
        return zprice;
    }

    public void setZprice(String zprice) {
        this.zprice = zprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getWeight_price() {
        return weight_price;
    }

    public void setWeight_price(String weight_price) {
        this.weight_price = weight_price;
    }

    public String getTime_out_price() {
        return time_out_price;
    }

    public void setTime_out_price(String time_out_price) {
        this.time_out_price = time_out_price;
    }

    public String getS_price() {
        return s_price;
    }

    public void setS_price(String s_price) {
        this.s_price = s_price;
    }

    public String getPt_price() {
        return pt_price;
    }

    public void setPt_price(String pt_price) {
        this.pt_price = pt_price;
    }

}
