package com.bririra.order.bean;

import java.util.List;

/**
 * The rating tags of one star count (iteration/rating): star, and its tags (stara). A tag's t
 * is its selection on a rating card (0: not chosen, 1: chosen).
 */
public class DriverRatingBean {
    private int star;
    private List<StaraBean> stara;

    public int getStar() {
        return star;
    }

    public List<StaraBean> getStara() {
        return stara;
    }

    public static class StaraBean {
        private String key;
        private String value;
        private int t;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }
    }
}
