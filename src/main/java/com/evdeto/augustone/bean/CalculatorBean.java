/*
 * Holds a reply with a status code, a message and one result object. The result's six fields, fkz,
 * dkz, sfk, yj, hkz and lxfd, all arrive as strings.
 */
package com.evdeto.augustone.bean;

public class CalculatorBean {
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
         * Every result field is text, so code that computes with one must parse it; a field
         * missing from the reply stays null.
         */
        private String fkz;
        private String dkz;
        private String sfk;
        private String yj;
        private String hkz;
        private String lxfd;

        public String getFkz() {
            return fkz;
        }

        public String getDkz() {
            return dkz;
        }

        public String getSfk() {
            return sfk;
        }

        public String getYj() {
            return yj;
        }

        public String getHkz() {
            return hkz;
        }

        public String getLxfd() {
            return lxfd;
        }
    }
}
