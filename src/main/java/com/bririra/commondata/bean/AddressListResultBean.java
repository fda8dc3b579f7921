package com.bririra.commondata.bean;

import java.io.Serializable;

/**
 * One address of the user's address book (legwork/addressList); sex 1 man, 2 woman; def 1 is the
 * default address.
 */
public class AddressListResultBean implements Serializable {
    private int id;
    private String name;
    private int sex;
    private String phone;
    private String area;
    private String address;
    private String address_detail;
    private String address_name;
    private int address_type;
    private int def;
    private String lat;
    private String lng;
    private String aid;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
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

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAid() {
        return aid;
    }
}
