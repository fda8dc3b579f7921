/*
 * Holds a chat message record with M, P and S, plus a set of price fields, each a string with a
 * getter and a setter and no checks. No field is computed from another: order_price, zprice and
 * price are stored as given. A total shown to the user therefore comes from whichever field the
 * caller reads. Every amount is text and null until set, so parsing and handling of empty values
 * fall to the caller.
 */
package uyl.cn.kyduser.bean.content.legwork;

public class ChatMsgBean119 {
    private String M;
    private String P;
    private int S;
    /**
     * bonus and t_price both carry the tip label, yet each is its own field and is set and read
     * separately.
     */
    private String bonus;//小费（红包）
    private String d_price;
    private String p_price;
    private String zprice;
    private String price;
    private String weight_price;//费率
    private String time_out_price;//等待费
    /**
     * dispatch_fee and pt_price both carry the delivery-fee label; they are independent fields,
     * and neither one fills the other.
     */
    private String dispatch_fee;  ///配送费
    private String s_price;  ///券抵扣
    private String pt_price;  ///配送费
    private String w_price;  ///物品费
    private String order_price;  ///订单费用
    private String t_price;  ///小费

    public String getDispatch_fee() {
        return dispatch_fee;
    }

    public void setDispatch_fee(String dispatch_fee) {
        this.dispatch_fee = dispatch_fee;
    }

    public String getP() {
        return P;
    }

    public void setP(String P) {
        this.P = P;
    }

    public String getM() {
        return M;
    }

    public void setM(String M) {
        this.M = M;
    }

    public int getS() {
        return S;
    }

    public void setS(int S) {
        this.S = S;
    }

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
