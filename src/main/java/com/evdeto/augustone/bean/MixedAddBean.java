/*
 * Holds a reply with a numeric status code, a message and data as a single string.
 */
package com.evdeto.augustone.bean;

public class MixedAddBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
