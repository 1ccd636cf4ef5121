/*
 * Holds a news-list reply; each item has a title, jianjie, author and url. InfoBean reuses this
 * item type for its own list.
 */
package com.evdeto.augustone.bean;

import java.util.List;

public class NewsBean {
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
        /**
         * All four item fields are text, and any field missing from the reply stays null.
         */
        private String title;
        private String jianjie;
        private String author;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getAuthor() {
            return author;
        }

        public String getUrl() {
            return url;
        }
    }
}
