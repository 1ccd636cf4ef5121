/*
 * Shows one of four lists in a RecyclerView, chosen by the int "index" extra, with a
 * SmartRefreshLayout driving pull-to-refresh and load-more. onCreate binds the views and starts
 * the first request. Both gestures reset or advance the shared page counter and call the same
 * loader that onCreate used. Each loader enqueues a Retrofit call whose callbacks run gone()
 * first, then build the adapter on the first non-empty result and hand it the data, or show a
 * message in timeOut on an empty, error or failed result. onDestroy nulls mActivity, and every
 * callback returns early when it is null.
 */
package com.evdeto.augustone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdeto.augustone.R;
import com.evdeto.augustone.adapter.ApartmentAdapter;
import com.evdeto.augustone.adapter.TrateAdapter;
import com.evdeto.augustone.adapter.TwoAdapter;
import com.evdeto.augustone.bean.ApartmentBean;
import com.evdeto.augustone.bean.NewsBean;
import com.evdeto.augustone.bean.TalentBean;
import com.evdeto.augustone.conn.RetrofitUtil;
import com.evdeto.augustone.util.Tip;
import com.evdeto.augustone.view.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CheckMoreActivity extends AppCompatActivity {
  @BindView(R.id.title_template)
  TitleView title;

  @BindView(R.id.recycle)
  RecyclerView recycle;

  @BindView(R.id.time_out)
  TextView timeOut;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.fresh_layout)
  SmartRefreshLayout freshLayout;

  /**
   * Set in onCreate and cleared in onDestroy. The network callbacks test it to skip all view work
   * once the activity is destroyed.
   */
  private Activity mActivity;
  /**
   * Selects the list to show: 1 is apartments, 2 and 3 are the news list with type 1 or 2, and 4
   * is talent. It is set once from the intent and read by onCreate and both gesture listeners.
   */
  private int index;
  /**
   * Current page for the paged loaders. Refresh sets it to 1 and load-more adds 1. A failed later
   * page takes the 1 back, so after page 2 fails the next load-more asks for page 2 again.
   */
  private int page = 1;
  /**
   * Each adapter is created by its own loader on the first non-empty result and attached to
   * recycle at that point. Until then it stays null, which the refresh listener checks before
   * clearing.
   */
  private TrateAdapter trateAdapter;
  private TwoAdapter twoAdapter;
  private ApartmentAdapter apartmentAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Drops the fullscreen flag from the window so the status bar is shown on this screen.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_more);
    ButterKnife.bind(this);
    mActivity = this;
    Intent i = getIntent();
    String s = i.getStringExtra("title");
    title.setText(s);
    recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    // A missing extra falls back to 1, the apartment list. A value outside 1 to 4 starts no
    // request here and makes both gesture listeners do nothing.
    index = i.getIntExtra("index", 1);
    initRefresh();
    switch (index) {
      case 1:
        getApartment();
        break;
      case 2:
        getTrade(false);
        break;
      case 3:
        getTrade(true);
        break;
      case 4:
        getTalent();
        break;
    }
  }

  /**
   * Registers the two gesture listeners. Both switch on index the same way onCreate does, so a new
   * list type needs a case in all three places.
   */
  private void initRefresh() {
    freshLayout.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh restarts at page 1 and first empties the current adapter's list, so the old
            // rows disappear and the progress bar shows while the first page reloads. With no
            // adapter or an empty list it only repeats the request.
            page = 1;
            List<NewsBean.DataBean> list;
            switch (index) {
              case 1:
                List<ApartmentBean.DataBean> data = apartmentAdapter == null ? null : apartmentAdapter.getList();
                if (data != null && !data.isEmpty()) {
                  data.clear();
                  apartmentAdapter.notifyDataSetChanged();
                  progressBar.setVisibility(View.VISIBLE);
                }
                getApartment();
                break;
              case 2:
                list = trateAdapter == null ? null : trateAdapter.getList();
                if (list != null && !list.isEmpty()) {
                  list.clear();
                  trateAdapter.notifyDataSetChanged();
                  progressBar.setVisibility(View.VISIBLE);
                }
                getTrade(false);
                break;
              case 3:
                list = trateAdapter == null ? null : trateAdapter.getList();
                if (list != null && !list.isEmpty()) {
                  list.clear();
                  trateAdapter.notifyDataSetChanged();
                  progressBar.setVisibility(View.VISIBLE);
                }
                getTrade(true);
                break;
              case 4:
                List<TalentBean.DataBean> lis = twoAdapter == null ? null : twoAdapter.getList();
                if (lis != null && !lis.isEmpty()) {
                  lis.clear();
                  twoAdapter.notifyDataSetChanged();
                  progressBar.setVisibility(View.VISIBLE);
                }
                getTalent();
                break;
            }
          }
        });
    freshLayout.setOnLoadMoreListener(
        new OnLoadMoreListener() {
          @Override
          public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Load-more advances page before calling the loader, because the loader reads page
            // when it builds its request.
            page += 1;
            switch (index) {
              case 1:
                getApartment();
                break;
              case 2:
                getTrade(false);
                break;
              case 3:
                getTrade(true);
                break;
              case 4:
                getTalent();
                break;
            }
          }
        });
  }

  /**
   * Requests one page of the talent list with two fixed query values and the current page. Both
   * gestures are turned off while the call runs and gone() turns them back on, so a second gesture
   * cannot start an overlapping request.
   */
  private void getTalent() {
    freshLayout.setEnableRefresh(false);
    freshLayout.setEnableLoadMore(false);
    String by = "douniulive";
    String channel = "zpyc";
    RetrofitUtil.getInstance()
        .getConn()
        .getTalent(by, channel, page)
        .enqueue(
            new Callback<TalentBean>() {
              @Override
              public void onResponse(Call<TalentBean> call, Response<TalentBean> response) {
                // The activity may have been destroyed while the call was in flight. Returning
                // here keeps the callback off its views.
                if (mActivity == null) {
                  return;
                }
                gone();
                TalentBean body = response.body();
                // A null body, which Retrofit gives for an error status, is handled as a failure.
                if (body == null) {
                  onFailure(call, new HttpException(response));
                  return;
                }
                // This bean's code is a string, unlike the int codes of the other two beans. A
                // non-200 code on page 1 shows the server message; on a later page it is treated
                // as the end of the data.
                if (body.getCode().equals("200")) {
                  List<TalentBean.DataBean> data = body.getData();
                  if (data != null && !data.isEmpty()) {
                    if (twoAdapter == null) {
                      twoAdapter = new TwoAdapter(mActivity);
                      recycle.setAdapter(twoAdapter);
                    }
                    twoAdapter.setList(data);
                  } else {
                    // An empty first page means there is nothing to show. An empty later page
                    // means the end of the data, so load-more is switched off here, after gone()
                    // has just switched it on.
                    if (page == 1) {
                      timeOut.setVisibility(View.VISIBLE);
                      timeOut.setText("暂无内容");
                    } else {
                      Tip.toast(mActivity, "已加载全部数据");
                      freshLayout.setEnableLoadMore(false);
                    }
                  }
                } else {
                  if (page == 1) {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText(body.getMsg());
                  } else {
                    Tip.toast(mActivity, "已加载全部数据");
                    freshLayout.setEnableLoadMore(false);
                  }
                }
              }

              @Override
              public void onFailure(Call<TalentBean> call, Throwable t) {
                if (mActivity == null) {
                  return;
                }
                gone();
                // A page-1 failure takes over the screen with a tappable message. A later page
                // only shows a toast and rolls page back, so the next load-more retries the same
                // page.
                if (page == 1) {
                  timeOut.setVisibility(View.VISIBLE);
                  // String.valueOf turns a null message into the text "null", so the contains
                  // checks never throw. The message text picks the timeout wording, the no-host
                  // wording or the generic wording.
                  if (String.valueOf(t.getMessage()).contains("timeout")) {
                    timeOut.setText("请求超时\n重新请求");
                  } else if (String.valueOf(t.getMessage()).contains("host")) {
                    timeOut.setText("请检查网络");
                  } else {
                    timeOut.setText("请求出错\n重新请求");
                  }
                  // Tapping the message hides it, shows the progress bar and repeats the request
                  // with the unchanged page.
                  timeOut.setOnClickListener(
                      new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          timeOut.setVisibility(View.GONE);
                          progressBar.setVisibility(View.VISIBLE);
                          getTalent();
                        }
                      });
                } else {
                  page -= 1;
                  if (String.valueOf(t.getMessage()).contains("timeout")) {
                    Tip.toast(mActivity, "请求超时\n重新请求");
                  } else if (String.valueOf(t.getMessage()).contains("host")) {
                    Tip.toast(mActivity, "请检查网络");
                  } else {
                    Tip.toast(mActivity, "请求出错\n重新请求");
                  }
                }
              }
            });
  }

  /**
   * Loads the news list, asking for type 2 when trade is true and type 1 otherwise. The request
   * carries no page number, and an empty, error or failed result is shown in timeOut whatever the
   * page.
   */
  private void getTrade(boolean trade) {
    Tip.log("trade: " + trade);
    freshLayout.setEnableRefresh(false);
    freshLayout.setEnableLoadMore(false);
    RetrofitUtil.getInstance()
        .getConn()
        .getReNewsList(trade ? 2 : 1)
        .enqueue(
            new Callback<NewsBean>() {
              @Override
              public void onResponse(Call<NewsBean> call, Response<NewsBean> response) {
                if (mActivity == null) {
                  return;
                }
                gone();
                NewsBean body = response.body();
                if (body == null) {
                  onFailure(call, new HttpException(response));
                  return;
                }
                if (body.getCode() == 200) {
                  List<NewsBean.DataBean> data = body.getData();
                  if (data != null && !data.isEmpty()) {
                    // Index 0 exists here because the list was just checked as non-empty.
                    Tip.log("data： " + data.get(0).getTitle());
                    if (trateAdapter == null) {
                      trateAdapter = new TrateAdapter(mActivity);
                      recycle.setAdapter(trateAdapter);
                    }
                    trateAdapter.setList(data);
                  } else {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText("暂无内容 ");
                  }
                } else {
                  timeOut.setVisibility(View.VISIBLE);
                  timeOut.setText(body.getMsg());
                }
              }

              @Override
              public void onFailure(Call<NewsBean> call, Throwable t) {
                if (mActivity == null) {
                  return;
                }
                gone();
                timeOut.setVisibility(View.VISIBLE);
                if (String.valueOf(t.getMessage()).contains("timeout")) {
                  timeOut.setText("请求超时\n重新请求");
                } else if (String.valueOf(t.getMessage()).contains("host")) {
                  timeOut.setText("请检查网络");
                } else {
                  timeOut.setText("请求出错\n重新请求");
                }
                timeOut.setOnClickListener(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        timeOut.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // The retry keeps the same trade flag, so it repeats the same type of
                        // request.
                        getTrade(trade);
                      }
                    });
              }
            });
  }

  /**
   * Loads one page of the apartment list and handles results as getTalent does, but compares an
   * int code. Unlike the other two loaders, it leaves both gestures enabled while the call runs.
   */
  private void getApartment() {
    RetrofitUtil.getInstance()
        .getConn()
        .getLoupan(page)
        .enqueue(
            new Callback<ApartmentBean>() {
              @Override
              public void onResponse(Call<ApartmentBean> call, Response<ApartmentBean> response) {
                if (mActivity == null) {
                  return;
                }
                gone();
                ApartmentBean body = response.body();
                if (body == null) {
                  // Routing through onFailure means a page-1 error gets the tappable retry
                  // message, and a later page is rolled back.
                  onFailure(call, new HttpException(response));
                  return;
                }
                if (body.getCode() == 200) {
                  List<ApartmentBean.DataBean> data = body.getData();
                  if (data != null && !data.isEmpty()) {
                    if (apartmentAdapter == null) {
                      apartmentAdapter = new ApartmentAdapter(mActivity);
                      recycle.setAdapter(apartmentAdapter);
                    }
                    apartmentAdapter.setList(data);
                  } else {
                    if (page == 1) {
                      timeOut.setVisibility(View.VISIBLE);
                      timeOut.setText("暂无房源");
                    } else {
                      Tip.toast(mActivity, "已加载全部数据");
                      freshLayout.setEnableLoadMore(false);
                    }
                  }
                } else {
                  if (page == 1) {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText(body.getMsg());
                  } else {
                    Tip.toast(mActivity, "已加载全部数据");
                    freshLayout.setEnableLoadMore(false);
                  }
                }
              }

              @Override
              public void onFailure(Call<ApartmentBean> call, Throwable t) {
                if (mActivity == null) {
                  return;
                }
                gone();
                if (page == 1) {
                  timeOut.setVisibility(View.VISIBLE);
                  if (String.valueOf(t.getMessage()).contains("timeout")) {
                    timeOut.setText("请求超时\n重新请求");
                  } else if (String.valueOf(t.getMessage()).contains("host")) {
                    timeOut.setText("请检查网络");
                  } else {
                    timeOut.setText("请求出错\n重新请求");
                  }
                  timeOut.setOnClickListener(
                      new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          timeOut.setVisibility(View.GONE);
                          progressBar.setVisibility(View.VISIBLE);
                          getApartment();
                        }
                      });
                } else {
                  page -= 1;
                  if (String.valueOf(t.getMessage()).contains("timeout")) {
                    Tip.toast(mActivity, "请求超时\n重新请求");
                  } else if (String.valueOf(t.getMessage()).contains("host")) {
                    Tip.toast(mActivity, "请检查网络");
                  } else {
                    Tip.toast(mActivity, "请求出错\n重新请求");
                  }
                }
              }
            });
  }

  /**
   * Ends both refresh-layout animations, turns both gestures back on and hides the progress bar.
   * Every callback runs this first; the end-of-data branches then turn load-more off again.
   */
  private void gone() {
    freshLayout.finishRefresh();
    freshLayout.finishLoadMore();
    freshLayout.setEnableRefresh(true);
    freshLayout.setEnableLoadMore(true);
    progressBar.setVisibility(View.GONE);
  }

  @Override
  protected void onDestroy() {
    // Clearing mActivity is what the callbacks' null checks test, so a response arriving after
    // this returns before touching any view.
    super.onDestroy();
    mActivity = null;
  }
}
