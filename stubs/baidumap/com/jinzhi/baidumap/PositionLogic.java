// Stand-in for com.jinzhi.baidumap.PositionLogic (the app maker's private map module, not available): one shared
// holder of the device's last known position and its address, set from location fixes and read by screens.
package com.jinzhi.baidumap;

public final class PositionLogic {
    private static final PositionLogic INSTANCE = new PositionLogic();

    private double lat;
    private double lng;
    private String provinceName = "";
    private String cityName = "";
    private String areaName = "";
    private String areaCode = "";
    private String address = "";

    private PositionLogic() {
    }

    public static PositionLogic getInstance() {
        return INSTANCE;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
