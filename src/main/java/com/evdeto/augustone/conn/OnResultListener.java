/*
 * Told by RegisterAndPasswordPresenter of success, or that retry was chosen.
 */
package com.evdeto.augustone.conn;

public interface OnResultListener {
    void onSucces(); //成功后的跳转
    void onFailure();
}
