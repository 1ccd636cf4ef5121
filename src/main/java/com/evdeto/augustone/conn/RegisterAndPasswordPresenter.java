/*
 * Validates phone, password and SMS-code input, then runs the code, login, register,
 * forgot-password and change-password requests and reports results through OnResultListener. Each
 * request shows the loading dialog, records in isLogin whether it is a login, and enqueues its
 * Call. Every callback first returns if finish() has cleared activity, then dismisses the loading
 * dialog. A reply with code 200 reaches listener.onSucces through responseControl, any other code
 * opens the message dialog, and a missing body or a network failure goes through requestFailure.
 */
package com.evdeto.augustone.conn;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.app.UserInfoDao;
import com.evdeto.augustone.bean.LoginBean;
import com.evdeto.augustone.bean.QRCodeBean;
import com.evdeto.augustone.bean.RegisterBean;
import com.evdeto.augustone.dialog.DialogLogin;
import com.evdeto.augustone.dialog.DialogRequest;
import com.evdeto.augustone.util.Tip;
import com.evdeto.augustone.util.UpdataManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterAndPasswordPresenter {
    /**
     * Loading dialog shown while a request is in flight, and dismissed by its callback or by
     * requestFailure.
     */
    private DialogLogin instance;
    /**
     * One message dialog reused for every error, and each use replaces its title and its submit
     * button's click listener.
     */
    private DialogRequest dialog;
    private Activity activity;
    /**
     * Each request sets this before enqueueing, and requestFailure reads it to choose between a
     * toast and the retry dialog, so a later request overwrites it for one still pending.
     */
    private boolean isLogin;
    private OnResultListener listener;
    private EditText lastEdit;

    /**
     * Both dialogs are built here from the activity, so the presenter must be created with a live
     * activity.
     */
    public RegisterAndPasswordPresenter(Activity activity, OnResultListener listener) {
        this.listener = listener;
        this.activity = activity;
        instance = new DialogLogin(activity);
        dialog = new DialogRequest(activity);
    }


    /**
     * Uses the activity passed in rather than the field, so it still works after finish() has
     * cleared the field.
     */
    public void closeKeyboard(Activity activity) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding by the decor view's window token closes the keyboard whichever view has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 请求获取验证码
     */
    public void requestQRCode(EditText phone, boolean reqCodeReq) {
        Tip.log("rqcode: "+phone.getText().toString());
        String phoneNumber = phone.getText().toString();
        Tip.log("rqcode: "+phoneNumber);
        // Only numbers that Tip.isPhoneNum accepts reach the server, and anything else gets a
        // toast and no request.
        if(!Tip.isPhoneNum(phoneNumber)){
            Tip.toast(activity, "请输入正确的号码");
        }else{
            instance.show();
            isLogin = false;
            Call<QRCodeBean> qrCoder = RetrofitUtil.getInstance().getConn().getQRCoder(phoneNumber, MyApp.APP_TYPE, "YOUR_SMS_UID","YOUR_SMS_KEY");
            Tip.log("request code: "+qrCoder.request().url());
            qrCoder.enqueue(new Callback<QRCodeBean>() {
                @Override
                public void onResponse(Call<QRCodeBean> call, Response<QRCodeBean> response) {
                    // finish() sets activity to null, so a reply that arrives afterwards is
                    // dropped without touching the dialogs.
                    if(activity==null){
                        return;
                    }
                    instance.dismiss();
                    QRCodeBean qrCodeBean = response.body();
                    // A null body, for example from a non-2xx status, is wrapped in an
                    // HttpException and routed through onFailure, so it gets the same handling as
                    // a network error.
                    if(qrCodeBean==null){
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The code arrives as a string and is parsed to int, so "200" reaches
                    // listener.onSucces while any other value shows msg in the message dialog.
                    responseControl(Integer.valueOf(qrCodeBean.getCode()), qrCodeBean.getMsg());
                }

                @Override
                public void onFailure(Call<QRCodeBean> call, Throwable t) {
                    requestFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * 请求登录
     */
    public void requestLogin(EditText phone, EditText password){
        String phoneNumber = phone.getText().toString();
        String passwordEdit = password.getText().toString();
        if(!Tip.isPhoneNum(phoneNumber)){
            Tip.toast(activity, "号码不正确");
        }else if(Tip.isBlanck(passwordEdit)){
            Tip.toast(activity, "请输入密码");
        }else{
            Call<LoginBean> login = RetrofitUtil.getInstance().getConn().getLogin(phoneNumber, passwordEdit, MyApp.APP_TYPE);
            if(instance!=null){
                instance.show();
            }
            // Marks this as a login, so a failure that is not a timeout shows the wrong-password
            // toast instead of the retry dialog.
            isLogin = true;
            login.enqueue(new Callback<LoginBean>() {
                @Override
                public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                    if(activity==null){
                        return;
                    }
                    if(instance!=null){
                        instance.dismiss();
                    }
                    LoginBean loginBean = response.body();
                    if(loginBean==null){
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Error codes stop here, before anything is stored, and show the server's msg.
                    if(loginBean.getCode()!=200){
                        responseControl(loginBean.getCode(), loginBean.getMsg());
                        return;
                    }
                    UserInfoDao userInfoDao = MyApp.getInstance().getmDaoSession().getUserInfoDao();
                    LoginBean.DataBean data = loginBean.getData();
                    // Stores the user under its id converted to a string (id 42 becomes "42"),
                    // with the returned name, token and phone and several fixed values, and
                    // insertOrReplace overwrites a row already stored under the same key.
                    userInfoDao.insertOrReplace(new UserInfo(data.getId()+"", data.getName(), "男", "这个人很懒...", "http://b-ssl.duitang.com/uploads/item/201809/15/20180915192557_JSFLK.jpeg", data.getToken(), MyApp.APP_TYPE, "", data.getPhone()));
                    Tip.log("insertId: "+data.getId());
                    // The user is saved before this call, so the listener's onSucces can read it,
                    // and observers are notified only after the listener has run.
                    responseControl(loginBean.getCode(), loginBean.getMsg());
                    UpdataManager.getInstance().notifyObserver(true);
                }

                @Override
                public void onFailure(Call<LoginBean> call, Throwable t) {
                    requestFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * 根据条件请求注册
     */
    public void requestRegister(EditText phone, EditText password, EditText qRCode){
        String phoneEdit = phone.getText().toString();
        String passwordEdit = password.getText().toString();
        String qrCode = qRCode.getText().toString();
        // The checks run in order and stop at the first failure: 11 characters, Tip.isPhoneNum, a
        // non-blank password, a non-blank code, and a code of exactly 6 characters. A 5-digit
        // code, for example, gets the not-6-digits toast.
        if(phoneEdit==null||phoneEdit.length()!=11){
            Tip.toast(activity, "号码不正确");
        }else if(!Tip.isPhoneNum(phoneEdit)){
            Tip.toast(activity, "号码不正确");
        }else if(Tip.isBlanck(passwordEdit)){
            Tip.toast(activity, "请输入密码");
        }else if(Tip.isBlanck(qrCode)){
            Tip.toast(activity, "请输入验证码");
        }else if(qrCode.length()!=6){
            Tip.toast(activity, "验证码不够6位");
        }else{
            instance.show();
            isLogin = false;
            Tip.log("phone: "+phoneEdit+"\ttype: "+MyApp.APP_TYPE);
            // This Conn method takes the mode before the code, so APP_TYPE is passed third and the
            // code last.
            RetrofitUtil.getInstance().getConn().getRegister(phoneEdit, passwordEdit,MyApp.APP_TYPE, qrCode).enqueue(new Callback<RegisterBean>() {
                @Override
                public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                    if(activity==null){
                        return;
                    }
                    instance.dismiss();
                    RegisterBean registerBean = response.body();
                    if(registerBean==null){
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    Tip.log("register: "+registerBean.getMsg());
                    responseControl(registerBean.getCode(), registerBean.getMsg());
                }

                @Override
                public void onFailure(Call<RegisterBean> call, Throwable t) {
                    requestFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * 根据条件忘记密码
     */
    public void requestForgetPassword(EditText phone, EditText password, EditText qRCode){
        String phoneEdit = phone.getText().toString();
        String passwordEdit = password.getText().toString();
        String qrCode = qRCode.getText().toString();
        // Uses the same validation chain as requestRegister, so both forms reject the same inputs.
        if(phoneEdit==null||phoneEdit.length()!=11){
            Tip.toast(activity, "号码不正确");
        }else if(!Tip.isPhoneNum(phoneEdit)){
            Tip.toast(activity, "号码不正确");
        }else if(Tip.isBlanck(passwordEdit)){
            Tip.toast(activity, "请输入密码");
        }else if(Tip.isBlanck(qrCode)){
            Tip.toast(activity, "请输入验证码");
        }else if(qrCode.length()!=6){
            Tip.toast(activity, "验证码不够6位");
        }else{
            // getforgetPassword takes the code before the type, the reverse of getRegister's
            // order.
            Call<RegisterBean> forgetPassword = RetrofitUtil.getInstance().getConn().getforgetPassword(phoneEdit, passwordEdit, qrCode,MyApp.APP_TYPE);
            instance.show();
            isLogin = false;
            forgetPassword.enqueue(new Callback<RegisterBean>() {
                @Override
                public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                    if(activity==null){
                        return;
                    }
                    instance.dismiss();
                    RegisterBean registerBean = response.body();
                    if(registerBean==null){
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    responseControl(registerBean.getCode(), registerBean.getMsg());
                }

                @Override
                public void onFailure(Call<RegisterBean> call, Throwable t) {
                    requestFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * 根据条件修改密码
     */
    public void requestChangerPassword(String token, String oldPassword, String newPassword){
        // Only the new password is checked, and the token and old password are sent as given.
        if(Tip.isBlanck(newPassword)){
            Tip.toast(activity, "请输入新密码");
        }else{
            Call<RegisterBean> changePassword = RetrofitUtil.getInstance().getConn().getChangerPassword(token, oldPassword, newPassword);
            instance.show();
            isLogin = false;

            changePassword.enqueue(new Callback<RegisterBean>() {
                @Override
                public void onResponse(Call<RegisterBean> call, Response<RegisterBean> response) {
                    if(activity==null){
                        return;
                    }
                    instance.dismiss();
                    RegisterBean registerBean = response.body();
                    if(registerBean==null){
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // A 400 shows the reply's data field as a toast instead of its msg in the
                    // dialog, and other codes go through responseControl.
                    if(registerBean.getCode()==400){
                        Tip.toast(activity, registerBean.getData());
                    }else{
                        responseControl(registerBean.getCode(), registerBean.getMsg());
                    }
                }

                @Override
                public void onFailure(Call<RegisterBean> call, Throwable t) {
                    requestFailure(t.getMessage());
                }
            });
        }
    }

    /**
     * 请求返回的信息处理
     */
    private void responseControl(int code, String msg){
        // Any code other than 200 counts as failure, and the dialog's button only dismisses the
        // dialog without calling listener.onFailure.
        if(code!=200){
            dialog.setTitle(msg);
            dialog.getSubmit().setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
            // Precondition: listener is non-null whenever a request can succeed, because it is
            // called here without a check.
            listener.onSucces();
        }
    }

    /**
     * 请求失败的处理
     */
    private void requestFailure(String message) {
        // Also reached from onResponse for empty bodies, so the finish() check is repeated here.
        if(activity==null){
            return;
        }
        Tip.log("login t: "+message);
        instance.dismiss();
        // Timeouts are recognised only by the text "timeout" inside the message, and a null
        // message falls to the other branch.
        if(message!=null&&message.contains("timeout")){
            dialog.setTitle("请求超时，重新请求");
            dialog.getSubmit().setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Retrying is left to the listener, since the button just calls onFailure when
                    // a listener exists and then dismisses the dialog.
                    if(listener!=null){
                        listener.onFailure();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
            // For a login, any failure that is not a timeout, including an empty-body reply, shows
            // the wrong-password-or-unregistered toast.
            if(isLogin){
                Tip.toast(activity, "密码错误/未注册");
            }else{
                dialog.setTitle("请求出错，重新请求");
                dialog.getSubmit().setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onFailure();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Call this when the activity ends, so pending callbacks return early instead of using the old
     * activity and its dialogs.
     */
    public void finish() {
        activity = null;
    }
}
