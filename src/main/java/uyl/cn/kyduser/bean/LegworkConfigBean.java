/*
 * Holds a set of mostly String values named for prices, weights and distances, along with an
 * address object and a list of goods-type entries; each field sits behind plain accessors that do
 * no checks. base_time is an int and distance_num is a float, and juli has a getter but no setter.
 * Each goods-type entry is an inner-class object that is tied to an enclosing instance of this
 * class and carries its own selection flag.
 */
package uyl.cn.kyduser.bean;

import com.bririra.commondata.bean.AddressListResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so field changes alter the derived id; serialization also
 * reaches address and each goods_type entry, which must be serializable at runtime for writeObject
 * to succeed.
 */
public class LegworkConfigBean implements Serializable{

    /**
     * Price-named fields are Strings, so the class does no arithmetic; a caller adding "5" and
     * "3.5" must parse each first, or string concatenation yields "53.5".
     */
    private String order_price;
    private String legwork_weight;
    private String min_price;
    private String max_price;
    private String w_price;
    private String t_price;
    private String d_price;
    private String area_legwork_distance;
    private String area_legwork_price;
    private String dispatch_fee;
    private String pay_price;
    private String weight_unit;
    /**
     * An int here but a String in LegworkPriceEstimateBean, so copying between them needs
     * Integer.parseInt, which throws on text such as "30.0".
     */
    private int base_time;
    /**
     * juli has only a getter; outside reflection nothing can set it, so it reads null unless
     * filled that way.
     */
    private String juli;
    private String pocket_money;
    private String status;
    private AddressListResultBean address;
    private String min_weight;
    private String max_weight;
    private List<Goods_typeEntity> goods_type;
    private String weight_price;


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

    public void setBase_time(int base_time) {
        this.base_time = base_time;
    }

    public void setW_price(String w_price) {
        this.w_price = w_price;
    }

    public void setArea_legwork_price(String area_legwork_price) {
        this.area_legwork_price = area_legwork_price;
    }

    /**
     * distance_num is declared near the end of the class; Java field scope covers the whole class
     * body, so these accessors compile regardless of that order.
     */
    public void setDistance_num(float distance_num) {
        this.distance_num = distance_num;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setLegwork_weight(String legwork_weight) {
        this.legwork_weight = legwork_weight;
    }

    public void setAddress(AddressListResultBean address) {
        this.address = address;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPocket_money(String pocket_money) {
        this.pocket_money = pocket_money;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    public void setArea_legwork_distance(String area_legwork_distance) {
        this.area_legwork_distance = area_legwork_distance;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setWeight_unit(String weight_unit) {
        this.weight_unit = weight_unit;
    }

    public void setGoods_type(List<Goods_typeEntity> goods_type) {
        this.goods_type = goods_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBase_time() {
        return base_time;
    }

    public String getW_price() {
        return w_price;
    }

    public String getArea_legwork_price() {
        return area_legwork_price;
    }

    public float getDistance_num() {
        return distance_num;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getLegwork_weight() {
        return legwork_weight;
    }

    public AddressListResultBean getAddress() {
        return address;
    }

    public String getD_price() {
        return d_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getPocket_money() {
        return pocket_money;
    }

    public String getT_price() {
        return t_price;
    }

    public String getArea_legwork_distance() {
        return area_legwork_distance;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getWeight_unit() {
        return weight_unit;
    }

    public List<Goods_typeEntity> getGoods_type() {
        return goods_type;
    }

    public String getStatus() {
        return status;
    }

    public String getJuli() {
        return juli;
    }

    public String getMin_weight() {
        return min_weight;
    }

    public void setMin_weight(String min_weight) {
        this.min_weight = min_weight;
    }

    public String getMax_weight() {
        return max_weight;
    }

    public void setMax_weight(String max_weight) {
        this.max_weight = max_weight;
    }

    /**
     * A float, while LegworkPriceEstimateBean keeps distance_num as a String; when copying across,
     * Float.parseFloat("12.5") gives 12.5f, and a float keeps about seven significant digits.
     */
    private float distance_num;

    /**
     * A non-static inner class: each instance holds a hidden reference to its LegworkConfigBean
     * and is created as outer.new Goods_typeEntity(), and serializing one also serializes that
     * enclosing object.
     */
    public class Goods_typeEntity implements Serializable {

        private String name;
        private String id;
        /**
         * Selection state defaults to false and changes only through setSelected; it is stored
         * beside name and id and is serialized with them.
         */
        private boolean isSelected = false;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

}
