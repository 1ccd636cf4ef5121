/*
 * Holds a reply with a status code, a message and a list of entries, each with a name and a
 * jianjie string.
 */
package com.evdeto.augustone.bean;

import java.util.List;

public class CoreBean {
    private int code;
    private String msg;
    /**
     * data stays null when the reply has no data field.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String jianjie;

        public String getName() {
            return name;
        }

        public String getJianjie() {
            return jianjie;
        }
    }
}
