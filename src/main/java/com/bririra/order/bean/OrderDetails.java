package com.bririra.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one order as returned by {@code order/order_info} (taxi, carpool and errand orders);
 * also passed between screens as the Serializable extra {@code orderData}.
 */
public class OrderDetails implements Serializable {

    public String id;
    public String uid;
    public String order_id;
    public int type;
    public int status;
    public int errand_type;
    public long create_time;
    public String update_time;
    public String schedule_time;
    public String count;
    public int is_consult;
    public String place_address;
    public String target_address;
    public String target_name;
    public String target_phone;
    public String target_lat;
    public String target_lng;
    public TargetUserAddressBean target_user_address;
    public String assign_address;
    public String assign_address_lat;
    public String assign_address_lng;
    public String assign_name;
    public String assign_phone;
    public String order_content;
    public List<String> order_images;
    public String budget;
    public String goods_type;
    public String goods_weight;
    public String remark;
    public String driver_id;
    public String driver_uuid;
    public String driver_name;
    public String driver_company_name;
    public String headimg;
    public String car_number;
    public String order_price;
    public String price;
    public String bonus;
    public String discount_id;
    public String red_price;
    public String zprice;
    public String legwork_price;
    public String legwork_pay_price;
    public String legwork_pay_status;
    public String delivery_status;
    public int ccomplaint;
    public int tnum;
    public int pnum;
    public int tui;
    public List<OrderUserListBean> user_list;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getErrand_type() {
        return errand_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public String getCount() {
        return count;
    }

    public int getIs_consult() {
        return is_consult;
    }

    public String getPlace_address() {
        return place_address;
    }

    public String getTarget_address() {
        return target_address;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getTarget_phone() {
        return target_phone;
    }

    public String getTarget_lat() {
        return target_lat;
    }

    public String getTarget_lng() {
        return target_lng;
    }

    public TargetUserAddressBean getTarget_user_address() {
        return target_user_address;
    }

    public String getAssign_address() {
        return assign_address;
    }

    public String getAssign_address_lat() {
        return assign_address_lat;
    }

    public String getAssign_address_lng() {
        return assign_address_lng;
    }

    public String getAssign_name() {
        return assign_name;
    }

    public String getAssign_phone() {
        return assign_phone;
    }

    public String getOrder_content() {
        return order_content;
    }

    public List<String> getOrder_images() {
        return order_images;
    }

    public String getBudget() {
        return budget;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getRemark() {
        return remark;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_uuid() {
        return driver_uuid;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_company_name() {
        return driver_company_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getPrice() {
        return price;
    }

    public String getBonus() {
        return bonus;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public String getRed_price() {
        return red_price;
    }

    public String getZprice() {
        return zprice;
    }

    public String getLegwork_price() {
        return legwork_price;
    }

    public String getLegwork_pay_price() {
        return legwork_pay_price;
    }

    public String getLegwork_pay_status() {
        return legwork_pay_status;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public int getCcomplaint() {
        return ccomplaint;
    }

    public int getTnum() {
        return tnum;
    }

    public int getPnum() {
        return pnum;
    }

    public int getTui() {
        return tui;
    }

    public List<OrderUserListBean> getUser_list() {
        return user_list;
    }

    public static class TargetUserAddressBean implements Serializable {

        public int id;
        public String name;
        public String phone;
        public String address;
        public String address_detail;
        public String address_name;
        public int address_type;
        public int def;
        public int sex;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getAddress_name() {
            return address_name;
        }

        public int getAddress_type() {
            return address_type;
        }

        public int getDef() {
            return def;
        }

        public int getSex() {
            return sex;
        }
    }

    public static class OrderUserListBean implements Serializable {

        public String name;
        public String headimg;
        public int is_fride;

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getIs_fride() {
            return is_fride;
        }
    }
}
