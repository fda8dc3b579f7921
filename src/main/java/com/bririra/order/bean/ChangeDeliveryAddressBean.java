package com.bririra.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The errand's changed delivery address (card 120/126): user_address.old and user_address.new.
 */
public class ChangeDeliveryAddressBean {
    private UserAddressBean user_address;

    public UserAddressBean getUser_address() {
        return user_address;
    }

    public static class UserAddressBean {
        private AddressBean old;
        @SerializedName("new")
        private AddressBean newX;

        public AddressBean getOld() {
            return old;
        }

        public AddressBean getNewX() {
            return newX;
        }
    }

    /** sex 1: man, else woman. */
    public static class AddressBean {
        private String address;
        private String name;
        private String phone;
        private int sex;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }
    }
}
