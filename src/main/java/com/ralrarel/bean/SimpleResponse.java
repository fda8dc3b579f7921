package com.ralrarel.bean;

import java.io.Serializable;

/**
 * A reply that is read for its code (100 = success) and message only; replies with data extend it.
 */
public class SimpleResponse implements Serializable {
    public int code;
    public String msg;
}
