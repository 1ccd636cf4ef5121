/*
 * Shows a horizontal list of members loaded from the network, with three text views that describe
 * one member. The text views show the first item after a load and then whichever item is tapped.
 * loading() queues the request, and its callback hides the progress bar. It then either fills the
 * adapter and the text views, or shows a message in timeOut. mActivity is set in onCreate and
 * cleared in onDestroy, so a response that arrives after the activity is gone changes nothing.
 * Tapping timeOut shows the progress bar again and repeats the request.
 */
package com.evdeto.augustone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.adapter.CoreAdapter;
import com.evdeto.augustone.bean.CoreBean;
import com.evdeto.augustone.conn.RetrofitUtil;
import com.evdeto.augustone.util.OnItemClickListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CoreMemberActivity extends AppCompatActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.graduate_from)
    TextView graduateFrom;
    @BindView(R.id.now)
    TextView now;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.time_out)
    TextView timeOut;

    /**
     * Non-null from onCreate until onDestroy; both callbacks check it before touching any view.
     */
    private Activity mActivity;

    private CoreAdapter adapter;

    /**
     * Set from the latest successful response. The click listener reads this field at click time,
     * so a tapped index refers to the list most recently given to the adapter.
     */
    private List<CoreBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_menber);
        ButterKnife.bind(this);
        mActivity = this;

        // Horizontal scrolling; false keeps the first item at the left edge.
        recycle.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));

        if (adapter == null) {
            adapter = new CoreAdapter(mActivity);
            // The listener only reads data when a row is tapped, and rows exist only after
            // setList, so data is filled by then.
            adapter.setListener(new OnItemClickListener() {
                @Override
                public void click(int index) {
                    CoreBean.DataBean bean = data.get(index);
                    position.setText(bean.getName());
                    graduateFrom.setText(bean.getName());
                    now.setText(bean.getJianjie());

                }
            });
        }

        recycle.setAdapter(adapter);

        loading();
    }


    private void loading() {
        RetrofitUtil.getInstance().getConn().getTd().enqueue(new Callback<CoreBean>() {
            @Override
            public void onResponse(Call<CoreBean> call, Response<CoreBean> response) {

                if (mActivity != null) {

                    // The spinner is hidden for every outcome below: items, empty data, a server
                    // message or a failure.
                    progress.setVisibility(View.GONE);

                    CoreBean bean = response.body();
                    // A null body, which Retrofit gives for an error status, is shown as a failure.
                    if (bean == null) {
                        onFailure(call, new HttpException(response));
                        // The return is needed because bean is used below and would throw on null.
                        return;
                    }

                    // A code of 200 inside the body means success. Any other code shows the
                    // server's msg in timeOut, which is still tappable to retry.
                    if (bean.getCode() == 200) {
                        data = bean.getData();
                        // A null or empty list leaves the adapter untouched and shows a text
                        // message in timeOut instead.
                        if (data == null || data.isEmpty()) {
                            timeOut.setVisibility(View.VISIBLE);
                            timeOut.setText("数据暂未公开");
                        } else {
                            adapter.setList(data);
                            // The first item fills the text views, so they are not blank before
                            // any tap.
                            CoreBean.DataBean dataBean = data.get(0);
                            position.setText(dataBean.getName());
                            graduateFrom.setText(dataBean.getName());
                            now.setText(dataBean.getJianjie());

                        }
                    } else {
                        timeOut.setVisibility(View.VISIBLE);
                        timeOut.setText(bean.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<CoreBean> call, Throwable t) {
                if (mActivity != null) {
                    progress.setVisibility(View.GONE);
                    timeOut.setVisibility(View.VISIBLE);
                    // String.valueOf turns a null message into "null", which matches neither
                    // check, so it gets the generic error text; a message containing "timeout"
                    // gets the retry text.
                    if (String.valueOf(t.getMessage()).contains("timeout")) {
                        timeOut.setText("请求超时\n重新请求");
                    } else if (String.valueOf(t.getMessage()).contains("host")) {
                        timeOut.setText("请检查网络");
                    } else {
                        timeOut.setText("请求出错\n重新请求");
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks see null and return without touching views.
        mActivity = null;
    }

    @OnClick(R.id.time_out)
    public void onViewClicked() {
        // Undoes what the callbacks set: the spinner comes back and the tappable message hides
        // until the new response decides what to show.
        progress.setVisibility(View.VISIBLE);
        timeOut.setVisibility(View.GONE);
        loading();
    }
}
