/*
 * Declares the HTTP endpoints the app calls through Retrofit, one method per request. Each method
 * returns an unexecuted Call typed to the bean that its JSON reply is mapped into. Every
 * annotation holds a full URL, which Retrofit uses as is instead of joining it to a configured
 * base URL. Form-encoded methods send their @Field values as the POST body, the GET methods put
 * any @Query values in the URL, and editImg sends a multipart body. Callers get the interface from
 * RetrofitUtil and enqueue the returned Call.
 */
package com.evdeto.augustone.conn;

import com.evdeto.augustone.bean.ApartmentBean;
import com.evdeto.augustone.bean.CalculatorBean;
import com.evdeto.augustone.bean.CoreBean;
import com.evdeto.augustone.bean.InfoBean;
import com.evdeto.augustone.bean.LoginBean;
import com.evdeto.augustone.bean.MixedAddBean;
import com.evdeto.augustone.bean.NewsBean;
import com.evdeto.augustone.bean.QRCodeBean;
import com.evdeto.augustone.bean.RegisterBean;
import com.evdeto.augustone.bean.ReplyBean;
import com.evdeto.augustone.bean.SquareBean;
import com.evdeto.augustone.bean.TalentBean;
import com.evdeto.augustone.bean.UpdataBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Conn {
    /**
     * RegisterAndPasswordPresenter passes MyApp.APP_TYPE as type here, as it does for the SMS,
     * register and forget-password requests.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/user/login")
    Call<LoginBean> getLogin(@Field("phone") String phone, @Field("pwd") String pwd, @Field("type") String type);

    @FormUrlEncoded
    @POST("http://server.example/api/Sms/sendSms")
    Call<QRCodeBean> getQRCoder(@Field("mobile") String mobile, @Field("mode") String mode, @Field("uid") String uid, @Field("key") String key);

    @FormUrlEncoded
    @POST("http://server.example/api/comment/getall")
    Call<SquareBean> getall(@Field("page") int page, @Field("perpage") int perpage, @Field("type")String type, @Field("userid")String userid, @Field("token")String token,@Field("by") String by);

    /**
     * The Java parameter categoryid is sent under the form name commentid, because the annotation,
     * not the parameter name, sets the key.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/comment/getrepall")
    Call<ReplyBean> squareReply(@Field("commentid")String categoryid, @Field("page")int page, @Field("perpage")int perpage, @Field("type")String type, @Field("token")String token, @Field("userid")String userid);

    @FormUrlEncoded
    @POST("http://server.example/api/mixed/add")
    Call<MixedAddBean> addcomment(@Field("userid")String userid, @Field("token")String token,@Field("type") String type, @Field("fid")String fid, @Field("content")String content);

    /**
     * The argument order is phone, pwd, code, type, unlike getRegister, which takes the mode
     * before the code, so each caller must follow its own signature.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/user/forgetpwd")
    Call<RegisterBean> getforgetPassword(@Field("phone") String phone, @Field("pwd") String pwd, @Field("code") String code,@Field("type") String type);

    /**
     * Identifies the user by token only, and sends no phone number.
     */
    @FormUrlEncoded
    @POST("http://server.example/api/user/alterpwd")
    Call<RegisterBean> getChangerPassword(@Field("token") String token, @Field("old_pwd") String oldpwd, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("http://server.example/api/Sms/registered")
    Call<RegisterBean> getRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("mode") String mode, @Field("code") String code);

    @FormUrlEncoded
    @POST("http://server.example/api/Yangguang/getLoupan")
    Call<ApartmentBean> getLoupan(@Field("page") int page);

    /**
     * The photo part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form-data name and file name.
     */
    @Multipart
    @POST("http://server.example/api/Gonggong/editImg")
    Call<UpdataBean> editImg(@Part("id") RequestBody id, @Part MultipartBody.Part photo);

    @GET("http://server.example/api/Yangguang/getTd")
    Call<CoreBean> getTd();

    @FormUrlEncoded
    @POST("http://server.example/api/Gonggong/getList")
    Call<InfoBean> getList(@Field("type") String type, @Field("belongto")String belongto, @Field("page")int page);

    @GET("http://server.example/api/mixed/getother")
    Call<TalentBean> getTalent(@Query("by") String by, @Query("channel") String channel, @Query("page") int page);

    @FormUrlEncoded
    @POST("http://server.example/api/Yangguang/getJisuanqi")
    Call<CalculatorBean> getJisuanqi(@Field("prc") String prc,@Field("m") String m,@Field("anjie") int  anjie,@Field("year") int year);

    /**
     * type goes into the query string, so getReNewsList(1) requests reNewsList?type=1.
     */
    @GET("http://server.example/api/Yangguang/reNewsList")
    Call<NewsBean> getReNewsList(@Query("type") int type);
}
