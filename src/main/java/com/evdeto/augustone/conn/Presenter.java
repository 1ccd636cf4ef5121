/*
 * Sends comment-reply requests through Conn and routes each outcome to the view given at
 * construction. Both public methods build a Call from the logged-in UserInfo and pass it to
 * setCall, which enqueues it and calls onSuccess or onError on that view.
 */
package com.evdeto.augustone.conn;

import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.bean.MixedAddBean;
import com.evdeto.augustone.bean.ReplyBean;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter <VIEW extends MyView>{
    /**
     * Taken from RetrofitUtil.getInstance() when each Presenter is created.
     */
    Conn conn = RetrofitUtil.getInstance().getConn();
    private  VIEW view;
    private static Presenter instances;

    public Presenter(VIEW view){
        this.view = view;
    }

    /**
     * 请求
     * @param call
     * @param <T>
     */
    private  <T> void setCall(Call< T > call){
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A non-2xx status sends the error body's text to onError, and if reading that
                // text throws IOException, the exception text is sent instead.
                if(!response.isSuccessful()){
                    try {
                        view.onError(response.errorBody().string());
                    } catch (IOException e) {
                        view.onError(e.toString());
                    }
                    return;
                }else{
                    // A 2xx reply with an empty body reaches neither onSuccess nor onError, so the
                    // view gets no callback at all.
                    if(response.body()!=null){
                        view.onSuccess(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                view.onError(t.toString());
            }
        });
    }

    /**
     * 获取某条评论的回复
     * @param anserId 某条评论ID
     * @param mUserInfo 用户登陆后的信息
     * @param page 页码
     */
    public void getReply(String anserId, UserInfo mUserInfo, int page){
        // The page size is fixed at 10, and anserId is sent as the commentid field.
        Call<ReplyBean> replyBeanCall = conn.squareReply(anserId, page, 10, mUserInfo.getType(), mUserInfo.getToken(), mUserInfo.getIid());
        setCall(replyBeanCall);
    }

    /**
     * 添加回复
     * @param content 回复内容
     * @param mUserInfo 用户登陆后的信息
     * @param fid 被回复的ID
     */
    public void getAddComment(String content, UserInfo mUserInfo, String fid){
        Call<MixedAddBean> call = conn.addcomment(mUserInfo.getIid(), mUserInfo.getToken(), mUserInfo.getType(), fid, content);
        setCall(call);
    }
}
