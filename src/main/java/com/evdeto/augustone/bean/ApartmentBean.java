/*
 * Holds a reply with a status code, a message and a list of entries, each with a name, an address
 * and a price given as text.
 */
package com.evdeto.augustone.bean;

import java.util.List;

public class ApartmentBean {
    private int code;
    private String msg;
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
        private String address;
        /**
         * price is a String, so any arithmetic on it must parse it first.
         */
        private String price;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPrice() {
            return price;
        }
    }
}
