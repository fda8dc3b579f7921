/*
 * Generic reply holder pairing an integer status code and a message with a payload of type T.
 */
package com.ralrarel.bean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {

    /**
     * code : 1
     * msg : null
     * data :
     */

    public int code;
    public String msg;
    public T data;


}
