package com.evdeto.augustone.bean;

import java.util.Objects;

/**
 * A news title that a list has shown, with the address of its article. Two beans with the same
 * title and url are equal, so MyApp's set keeps each article once however often it is bound.
 */
public class SearchBean {
    private String title;
    private String url;
    private boolean checked;

    public SearchBean(String title, String url, boolean checked) {
        this.title = title;
        this.url = url;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchBean)) return false;
        SearchBean that = (SearchBean) o;
        return Objects.equals(title, that.title) && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, url);
    }
}
