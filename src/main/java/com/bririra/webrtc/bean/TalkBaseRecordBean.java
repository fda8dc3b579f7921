/*
 * Serializable base record with a string M and an int S, each read and written through its own
 * getter and setter.
 */
package com.bririra.webrtc.bean;

import java.io.Serializable;

public class TalkBaseRecordBean implements Serializable {

    private String M;
    private int S;

    public String getM() {
        return M;
    }

    public void setM(String message) {
        M = message;
    }

    public int getS() {
        return S;
    }

    public void setS(int status) {
        S = status;
    }
}
