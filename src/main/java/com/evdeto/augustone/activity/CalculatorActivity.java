/*
 * Screen that sends a unit price, an area and two picker values to a remote calculator, then shows
 * the six returned figures. The two pickers are dialogs built on first use and reused after that.
 * Each one stores its choice in oneData or twoData and updates its label. Submit checks both text
 * inputs, shows the progress bar and hides the results while the request is running. The reply
 * either fills the results panel or shows a message in the time_out label. That label also acts as
 * a retry button, since a click on it calls submit again.
 */
package com.evdeto.augustone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.bean.CalculatorBean;
import com.evdeto.augustone.conn.RetrofitUtil;
import com.evdeto.augustone.dialog.DialogOne;
import com.evdeto.augustone.dialog.DialogTwo;
import com.evdeto.augustone.util.Tip;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalculatorActivity extends AppCompatActivity {

    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.price4)
    TextView price4;
    @BindView(R.id.price5)
    TextView price5;
    @BindView(R.id.price6)
    TextView price6;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress)
    ProgressBar progress;

    private Activity mActivity;
    private DialogOne dialog1;
    private DialogTwo dialog2;
    /**
     * These defaults, 8 and 25, match the labels "8成" and "25年" that reset restores, so the view
     * and the state start in agreement.
     */
    private int oneData = 8;
    private int twoData = 25;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        mActivity = this;
    }

    @OnClick({R.id.click1, R.id.click2, R.id.reset, R.id.submit, R.id.time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click1:
                // The dialog is created once, and later clicks only show it again, so the listener
                // is attached a single time.
                if (dialog1 == null) {
                    dialog1 = new DialogOne(mActivity);
                    dialog1.setListener(new DialogOne.OnDialogOneListener() {
                        @Override
                        public void type(int type) {
                            oneData = type;
                            one.setText(String.valueOf(type) + "成");
                            dialog1.dismiss();
                        }
                    });
                }
                dialog1.show();
                break;
            case R.id.click2:
                if (dialog2 == null) {
                    dialog2 = new DialogTwo(mActivity);
                    dialog2.setListener(new DialogTwo.OnDialogTwoListener() {
                        @Override
                        public void type(int type) {
                            twoData = type;
                            two.setText(String.valueOf(type) + "年");
                            dialog2.dismiss();
                        }
                    });
                }
                dialog2.show();
                break;
            case R.id.reset:
                oneData = 8;
                twoData = 25;
                one.setText("8成");
                two.setText("25年");
                ed1.setText("");
                ed2.setText("");
                // INVISIBLE rather than GONE keeps the results panel's space in the layout while
                // its old figures are hidden.
                ns.setVisibility(View.INVISIBLE);
                break;
            case R.id.submit:
            // Falls through to submit, so a tap on the error label repeats the request with the
            // current inputs and picker values.
            case R.id.time_out:
                submit();
                break;
        }
    }

    private void submit() {
        String data1 = ed1.getText().toString();
        String data2 = ed2.getText().toString();
        // Either input, if blank, stops the request with a toast, and the progress and result
        // views are left unchanged.
        if (Tip.isBlanck(data1)) {
            Tip.toast(mActivity, "请输入单价");
            return;
        }
        if (Tip.isBlanck(data2)) {
            Tip.toast(mActivity, "请输入面积");
            return;
        }
        progress.setVisibility(View.VISIBLE);
        timeOut.setVisibility(View.GONE);
        ns.setVisibility(View.INVISIBLE);
        // The picker values travel as ints, for example 8 and 25 if neither picker was used since
        // launch or reset.
        RetrofitUtil.getInstance().getConn().getJisuanqi(data1, data2, oneData, twoData).enqueue(new Callback<CalculatorBean>() {
            @Override
            public void onResponse(Call<CalculatorBean> call, Response<CalculatorBean> response) {
                // Retrofit on Android delivers callbacks on the main thread, so views are set
                // directly. A null mActivity means the screen was destroyed.
                if (mActivity == null) return;
                progress.setVisibility(View.GONE);
                CalculatorBean bean = response.body();
                // Only a body with code 200 and non-null data fills the prices. A missing body,
                // any other code, or null data shows the maintenance text.
                if (bean != null && bean.getCode() == 200) {
                    CalculatorBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        timeOut.setVisibility(View.VISIBLE);
                        timeOut.setText("数据维护中！");
                        return;
                    }
                    price1.setText(dataBean.getFkz());
                    price2.setText(dataBean.getDkz());
                    price3.setText(dataBean.getSfk());
                    price4.setText(dataBean.getYj());
                    price5.setText(dataBean.getHkz());
                    price6.setText(dataBean.getLxfd());
                    ns.setVisibility(View.VISIBLE);
                } else {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText("数据维护中！");
                }
            }

            @Override
            public void onFailure(Call<CalculatorBean> call, Throwable t) {
                if (mActivity == null) return;
                progress.setVisibility(View.GONE);
                timeOut.setVisibility(View.VISIBLE);
                // Checked in order: a message containing "timeout" wins over one containing
                // "host". A null message becomes "null" and gets the generic text.
                if (String.valueOf(t.getMessage()).contains("timeout")) {
                    timeOut.setText("请求超时\n重新请求");
                } else if (String.valueOf(t.getMessage()).contains("host")) {
                    timeOut.setText("请检查网络");
                } else timeOut.setText("请求出错\n重新请求");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivity = null;
    }
}
