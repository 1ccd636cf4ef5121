/*
 * Stand-in for the Bmob SDK's cloud-function client (the vendor's SDK is not served and its cloud
 * cannot be had here). callEndpoint posts the parameters to the named cloud function on the
 * stand-in backend (stubs/backend, http://cloud.bmob.example/1/functions/<name>, reached through
 * the JVM's HTTP proxy setting) and hands its answer, on the main thread, to the listener.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AsyncCustomEndpoints {
    static final String FUNCTIONS = "http://cloud.bmob.example/1/functions/";

    public void callEndpoint(String name, JSONObject params, final CloudCodeListener listener) {
        String json = params == null ? "{}" : params.toString();
        Request request = new Request.Builder()
                .url(FUNCTIONS + name)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new BmobException(9016, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    deliver(listener, body, null);
                } else {
                    deliver(listener, null, new BmobException(response.code(), body));
                }
            }
        });
    }

    private static void deliver(final CloudCodeListener listener, final Object result, final BmobException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, e);
            }
        });
    }
}
