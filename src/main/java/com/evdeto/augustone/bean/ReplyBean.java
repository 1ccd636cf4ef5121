/*
 * Holds a reply listing comments, each with a user string and its content. Its item type is also
 * the element type of SquareBean's reply list.
 */
package com.evdeto.augustone.bean;

import java.io.Serializable;
import java.util.List;

public class ReplyBean {
    private int code;
    private String msg;
    /**
     * Only the item type is Serializable; this outer reply is not.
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

    /** Serializable: SquareAdapter hands a post's replies to DetailActivity as an Intent extra. */
    public static class DataBean implements Serializable {
        private String user;
        private String content;

        public String getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }
    }
}
