/*
 * Holds a login reply: a status code, a message and one user object with a numeric id, name, token
 * and phone.
 */
package com.evdeto.augustone.bean;

public class LoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is an int here, while UserInfo keeps its key as a String, so it must be turned into
         * text to serve as that key.
         */
        private int id;
        private String name;
        private String token;
        private String phone;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }
    }
}
