/*
 * Splash screen that counts down about five seconds while asking remote services where to send the
 * user, then opens either MainActivity or MyWebview. Channel ids read from manifest meta-data pick
 * each request: the main host is asked with one id, on failure the backup host with a second, and
 * last a Bmob cloud function named by a third. Replies fill the shared fields url1, url2, state
 * and share, which the countdown handler and the skip label read. Navigation starts only once at
 * least one address is set.
 */
package com.evdeto.augustone.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.evdeto.augustone.R;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.util.Tip;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    @BindView(R.id.start_tiem)
    TextView startTiem;

    /**
     * The first tick runs at once and decrements before showing, so the label reads 5 down to 0
     * and reaches 0 about five seconds after start.
     */
    private int time = 6;
    private String url1;
    private String url2;

    private String appMetaDataServices = null;//渠道号  后台
    private String appMetaDataBmob = null;//渠道号  备用
    private String appMetaDataLaoWang = null;//渠道号   老王
    /**
     * Passed unchanged as the web page's share extra; only a main or backup host reply sets it,
     * never the Bmob path.
     */
    private String share;
    /**
     * 1 sends the user to MainActivity and any other value to the web page; it stays 1 unless a
     * reply changes it.
     */
    private int state = 1;//正常

    /**
     * Drives the countdown with message 1: each tick reschedules itself a second later until time
     * reaches 0. It is created with the activity on the main thread, so handleMessage runs there
     * and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                time--;
                startTiem.setText(time + "秒跳过");
                // At 0 the countdown stops for good; if no address has arrived by then the screen
                // stays as it is, and a tap only shows a toast.
                if (time == 0) {
                    handler.removeMessages(1);
                    if (!netState()) {
                        Tip.toast(StartActivity.this, "请退出后，检查网络后重新启动");
                    } else if ((url1 != null && !url1.isEmpty()) || (url2 != null && !url2.isEmpty())) {
                        test(url1, url2, state, share);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 防止从手机桌面多次点进来
         */
        if (!isTaskRoot()) {
            // A launcher tap while the app's task already exists would put a second copy on top;
            // finishing it leaves the existing task as it was.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // Any key missing from the manifest yields null here.
        appMetaDataServices = getAppMetaData(StartActivity.this, "SERVICES_CHANNEL");
        appMetaDataLaoWang = getAppMetaData(StartActivity.this, "LAOWANG_CHANNEL");
        appMetaDataBmob = getAppMetaData(StartActivity.this, "BMOB_CHANNEL");

        if (!netState()) {
            Tip.toast(this, "请检查网络后重新启动");
        } else {
            // The request and the countdown start only with a network; otherwise the label never
            // counts and the user must restart the app.
            connService(appMetaDataServices, "http://api-main.example/index.php/Admin/interface/get");
            handler.sendEmptyMessage(1);
        }
        // Tapping skips the rest of the countdown once an address is known; at 0 the label reads
        // 0秒跳过, which the contains check detects.
        startTiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = startTiem.getText().toString();
                if (msg.contains("0秒")) {
                    Tip.toast(StartActivity.this, "网络异常，请退出重新登录！");
                } else {
                    if ((url1 == null || url1.isEmpty()) && (url2 == null || url2.isEmpty())) {
                        Tip.toast(StartActivity.this, "正在启动中，请稍等...");
                    } else {
                        test(url1, url2, state, share);
                    }
                }
            }
        });
        Tip.log("后台： " + appMetaDataServices + "　备用: " + appMetaDataBmob + "　老王: " + appMetaDataLaoWang);
    }

    /**
     * Returns null for a null context, an empty key, an unknown package, an app with no meta-data
     * or a missing key; Bundle.getString also gives null when the manifest stored the entry as a
     * non-string type such as a number.
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the handler stops updating the label and cannot start
        // navigation after the activity is gone.
        handler.removeMessages(1);
    }

    /**
     * Posts appid as a form to strUrl without blocking; the callbacks run on an OkHttp worker
     * thread. A failure on a request not made with the LaoWang id retries the backup host with
     * that id, and a failure on that one hands over to connError. Example: main host answers code
     * 500, the backup request times out, appId equals the LaoWang id, so connError runs. If the
     * services and LaoWang ids are equal, the first failure goes straight to connError.
     */
    private void connService(final String appId, String strUrl) {
        FormBody requestBody = new FormBody.Builder()
                .add("appid", appId)
                .build();
        Request request = new Request.Builder()
                .url(strUrl)
                .post(requestBody)
                .build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (appId.equals(appMetaDataLaoWang)) {
                    connError();
                } else {
                    connService(appMetaDataLaoWang, "http://api-backup.example/index.php/Admin/interface/get");//老王的!
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    int code = json.optInt("code");
                    JSONObject data = json.optJSONObject("data");
                    // Code 200 fills share, state and both addresses; e.g. manage_app_state "0"
                    // with manage_app_url1 "a" later opens the web page at "a". Any other code is
                    // treated like a network failure.
                    if (code == 200) {
                        share = data.optString("manage_app_share");
                        String manageAppState = data.optString("manage_app_state");
                        // Read before the addresses, so that a state that is not a number leaves them unset.
                        state = Integer.valueOf(manageAppState);
                        url1 = data.optString("manage_app_url1");
                        url2 = data.optString("manage_app_url2");
                        Tip.log("start: " + res);
                        MyApp.QQ = data.optString("kfqq");
                    } else {
                        if (appId.equals(appMetaDataLaoWang)) {
                            connError();
                        } else {
                            connService(appMetaDataLaoWang, "http://api-backup.example/index.php/Admin/interface/get");//老王的!
                        }
                    }
                } catch (JSONException | NumberFormatException e) {
                    // A reply that cannot be read counts as a failed request: the next host is tried.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Last fallback: calls the Bmob cloud function named by the BMOB_CHANNEL meta-data, or closes
     * the screen at once when that key is absent.
     */
    private void connError() {
        AsyncCustomEndpoints async = new AsyncCustomEndpoints();
        if (appMetaDataBmob == null) {
            finish();//不打开了
            return;
        }
        async.callEndpoint(appMetaDataBmob, null, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                // On error the fields keep their values, so without addresses the countdown ends
                // with no navigation.
                if (e != null) return;//云函数也失败了
                try {
                    String res = object.toString();
                    JSONObject json = new JSONObject(res);
                    int code = json.optInt("code");
                    // Here code 0 selects the web page and any other code the main screen; a
                    // missing address key gives an empty string from optString.
                    url1 = json.optString("url1");
                    url2 = json.optString("url2");
                    if (code == 0) {
                        state = 0;
                    } else {
                        state = 1;
                    }
                } catch (JSONException e1) {
                }
            }
        });
    }

    /**
     * Works from the values passed in, which shadow the fields. It stops the countdown first so a
     * manual tap is not followed by a second navigation at 0. Example: state 0, url1 empty, url2
     * "b" opens the web page at "b"; state 0 with both empty just closes the activity.
     */
    private void test(String url1, String url2, int state, String share) {

        String s = String.valueOf(state);
        handler.removeMessages(1);
        if (s == null || s.equals("")) {
            Tip.toast(this, "请检查网络后，退出重新登录");
            return;
        }
        if (state == 1) {
            goToMain();
        } else {
            if (!TextUtils.isEmpty(url1)) {
                goToWeb(url1, share);
            } else if (!TextUtils.isEmpty(url2)) {
                goToWeb(url2, share);
            } else {
                finish();
            }
        }
    }


    void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash from the back stack so Back does not return to it.
        finish();
    }

    private void goToWeb(String url, String share) {

        Intent intent = new Intent(this, MyWebview.class);
        intent.putExtra("url", url);
        intent.putExtra("share", share);
        // The from_bmob extra is set on every call, whichever service supplied the address.
        intent.putExtra("from_bmob", "from_bmob");
        startActivity(intent);
        finish();
    }


    /**
     * Below API 23 only the wifi and mobile types are checked; from API 23 each network from
     * getAllNetworks is checked, and a connected one sets b_state_VPN whatever its type.
     */
    public boolean netState() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // 检测API是不是小于23
        boolean b_state_mobile = false;
        boolean b_state_wifi = false;
        boolean b_state_VPN = false;
        if (Build.VERSION.SDK_INT < 23) {
            // A device without wifi or without a mobile radio has no NetworkInfo for it.
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            b_state_wifi = wifi != null && wifi.isConnected();
            b_state_mobile = mobile != null && mobile.isConnected();
        } else {
            //获取所有网络连接的信息
            Network[] networks = cm.getAllNetworks();
            //通过循环将网络信息逐个取出来，任一网络已连接即可
            for (int i = 0; i < networks.length; i++) {
                //获取ConnectivityManager对象对应的NetworkInfo对象
                NetworkInfo networkInfo = cm.getNetworkInfo(networks[i]);
                if (networkInfo != null && networkInfo.isConnected()) {
                    b_state_VPN = true;
                }
            }
        }
        return b_state_wifi || b_state_mobile || b_state_VPN;
    }

}
