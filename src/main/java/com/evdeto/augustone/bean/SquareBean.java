/*
 * Holds a reply listing square posts. Each post has a numeric id, user, time, content, an int
 * islaud and its replies.
 */
package com.evdeto.augustone.bean;

import java.util.List;

public class SquareBean {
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
         * The post id is numeric here, while LikeInfo's key is a String, so it must be turned into
         * text to serve as that key.
         */
        private int id;
        private String user;
        private String time;
        private String content;
        private int islaud;
        /**
         * The items reuse ReplyBean.DataBean, which is Serializable, so the replies can travel in
         * an Intent extra.
         */
        private List<ReplyBean.DataBean> reply;

        public int getId() {
            return id;
        }

        public String getUser() {
            return user;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public int getIslaud() {
            return islaud;
        }

        public List<ReplyBean.DataBean> getReply() {
            return reply;
        }
    }
}
