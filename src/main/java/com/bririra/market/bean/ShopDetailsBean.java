package com.bririra.market.bean;

import java.util.List;

/**
 * A store's page (store/storeDetails): its info; is_collection 1 when the user keeps it in the
 * favourites, is_busy 1 when it takes orders slowly.
 */
public class ShopDetailsBean {
    public InfoBean info;

    public static class InfoBean {
        public String name;
        public String headimg;
        public String scope;
        public String sale_count;
        public String to_me_time;
        public String start_amount;
        public int is_busy;
        public int is_collection;
        public String location;
        public String location_lat;
        public String location_lng;
        public String introduction;
        public String food_safety;
        public String business_license;
        public List<String> jingying_range;
        /** The store's coupon offers; the header shows the first. */
        public List<ActivityBean> activity_list;
    }

    public static class ActivityBean {
        public String info;
    }
}
