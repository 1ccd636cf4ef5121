package com.evdeto.augustone.bean;

import java.util.List;

/**
 * An information list (Gonggong/getList): its items have the fields of a news item and are shown
 * the same way.
 */
public class InfoBean {
    private int code;
    private String msg;
    private List<NewsBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NewsBean.DataBean> getData() {
        return data;
    }
}
