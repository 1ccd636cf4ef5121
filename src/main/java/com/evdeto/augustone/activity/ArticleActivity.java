/*
 * Screen that loads one article from a URL passed in the launching intent and shows its HTML body,
 * with inline images, in a text view. The network call runs on an OkHttp background thread, and
 * every view change is posted back to the main looper. A failed request, an error status or a
 * reply without data all end in the same error label. Tapping that label starts the same request
 * again. The activity field is cleared in onDestroy, and each callback checks it first so that
 * nothing touches views after the screen is gone.
 */
package com.evdeto.augustone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evdeto.augustone.R;
import com.evdeto.augustone.bean.ArticleBean;
import com.evdeto.augustone.util.MImageGetter;
import com.evdeto.augustone.util.Tip;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ArticleActivity extends AppCompatActivity {

    @BindView(R.id.test_tv)
    TextView testTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;

    private Activity activity;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing the fullscreen window flag keeps the status bar visible on this screen, even if
        // a theme or earlier screen set the flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        activity = this;
        title = getIntent().getStringExtra("title");
        // The title is used only as a guard: a missing or empty title closes the screen before any
        // request is made.
        if (title == null || title.isEmpty()) {
            finish();
        } else {
            url = getIntent().getStringExtra("url");
            getData(url);
        }
    }

    private void getData(final String url) {
        final Request request = new Request.Builder().url(url).get().build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Null means onDestroy has run, so the result is dropped instead of touching views
                // of a finished screen.
                if (activity == null) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        timeOut.setVisibility(View.VISIBLE);
                        // String.valueOf turns a null message into the text "null", so the check
                        // never throws, and such errors get the generic text.
                        if (String.valueOf(e.getMessage()).contains("timeout")) {
                            timeOut.setText("网络超时\n点击重试");
                        } else timeOut.setText("请求出错\n点击重试");
                        // Each failure installs a fresh listener that replaces the old one, so one
                        // tap makes one retry with the same URL.
                        timeOut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressBar.setVisibility(View.VISIBLE);
                                timeOut.setVisibility(View.GONE);
                                getData(url);
                            }
                        });
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same lifetime guard as in onFailure, checked before the body is read.
                if (activity == null) return;
                String json = response.body().string();
                Tip.log("article url: " + request.url());
                // An error status, or a reply without the article, is shown as a failed load.
                final ArticleBean bean = response.isSuccessful() ? new Gson().fromJson(json, ArticleBean.class) : null;
                if (bean == null || bean.getData() == null) {
                    // Calling onFailure directly reuses its posting to the main thread, so this
                    // path shows the "request error" text, because the message has no "timeout".
                    onFailure(call, new IOException("no article: HTTP " + response.code()));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        MImageGetter getter = new MImageGetter(testTv, activity);
                        testTv.setText(Html.fromHtml(bean.getData(), getter, null));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }
}
