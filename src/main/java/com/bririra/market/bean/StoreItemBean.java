package com.bririra.market.bean;

import java.util.List;

/** A row of the store list: the store, its offers, a few goods and its recorded shout (a url). */
public class StoreItemBean {
    public String id;
    public String shop_logo;
    public String name;
    public String scope;
    public String sale_count;
    public String to_me_time;
    public String distance;
    public String start_amount;
    public int delivery_type;
    public String shouts;
    public List<String> jingying_range;
    public List<ActivityListBean> activity_list;
    public List<GoodsListBean> goods_list;

    public static class ActivityListBean {
        public String info;
    }

    public static class GoodsListBean {
        public String images;
        public String name;
    }
}
