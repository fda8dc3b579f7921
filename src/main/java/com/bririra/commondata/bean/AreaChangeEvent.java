package com.bririra.commondata.bean;

/**
 * Posted when the user changes the area of a service (type: which service) to aid / aName.
 */
public class AreaChangeEvent {
    private final int type;
    private final int aid;
    private final String aName;

    public AreaChangeEvent(int type, int aid, String aName) {
        this.type = type;
        this.aid = aid;
        this.aName = aName;
    }

    public int getType() {
        return type;
    }

    public int getAid() {
        return aid;
    }

    public String getaName() {
        return aName;
    }
}
