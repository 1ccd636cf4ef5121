/*
 * Holds a reply with a String code, a message and a list of entries, each with a title and
 * content.
 */
package com.evdeto.augustone.bean;

import java.util.List;

public class TalentBean {
    /**
     * code is text here, so it is compared as a string, not as a number.
     */
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
