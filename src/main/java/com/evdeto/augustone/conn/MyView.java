/*
 * Receives a request's decoded reply, or its error as text.
 */
package com.evdeto.augustone.conn;

public  interface MyView<T>{
    void onSuccess(T bean);
    void onError(String error);
}
