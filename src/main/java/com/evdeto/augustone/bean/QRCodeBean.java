/*
 * Holds a reply whose code, unlike most replies here, is a String.
 */
package com.evdeto.augustone.bean;

public class QRCodeBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
