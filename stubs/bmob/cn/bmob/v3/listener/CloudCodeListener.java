/*
 * Stand-in for the Bmob SDK's cloud-function callback (see cn.bmob.v3.AsyncCustomEndpoints):
 * done gets the function's result, or null and the error.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CloudCodeListener {
    public abstract void done(Object result, BmobException e);
}
