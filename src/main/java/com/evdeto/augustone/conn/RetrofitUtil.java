package com.evdeto.augustone.conn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app. Conn's URLs are absolute, so the base URL only has to be
 * valid. Replies are handed to the main thread, where the screens update their views.
 */
public class RetrofitUtil {
    private static RetrofitUtil instance;
    private final Conn conn;

    private RetrofitUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        conn = new Retrofit.Builder()
                .baseUrl("http://server.example/api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(Conn.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public Conn getConn() {
        return conn;
    }
}
