/*
 * Holds a reply whose only field, data, is one string.
 */
package com.evdeto.augustone.bean;

public class ArticleBean {
    private String data;

    public String getData() {
        return data;
    }
}
