package com.bririra.market.bean;

import com.bririra.commondata.bean.AddressListResultBean;

import java.util.List;

/** An order to confirm (store/confirmDetails): the user's addresses, the store, goods and prices. */
public class ConfirmBean {
    public List<AddressListResultBean> address_list;
    public String delivery_time;
    public String delivery_price;
    public String pay_price;
    public StoreDetailsBean store_details;
    public List<GoodsListBean> goods_list;

    public static class StoreDetailsBean {
        public String name;
        public String shop_logo;
        public String location;
        public String location_lat;
        public String location_lng;
    }

    public static class GoodsListBean {
        public String g_name;
        public String g_images;
        public String g_price;
        public String g_original_price;
        public int number;
        public List<String> spec;
    }
}
