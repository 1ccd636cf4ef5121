package com.evdeto.augustone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evdeto.augustone.R;
import com.evdeto.augustone.util.Tip;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A paged list of the circle screen, as CheckMoreActivity pages its lists: pull to refresh
 * reloads page 1, load more asks for the next page until one comes back empty, and a failed
 * first page shows its text, which retries when tapped.
 *
 * @param <B> the reply's bean
 * @param <D> a row of it
 */
abstract class PagedFragment<B, D> extends Fragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fresh_layout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Unbinder unbinder;
    private int page = 1;

    /** The request for one page. */
    abstract Call<B> request(int page);

    /** The rows of a reply, or null when the server refused the request. */
    abstract List<D> rows(B body);

    /** Shows the rows: the first page replaces the list, later pages are added to it. */
    abstract void show(List<D> rows, boolean first);

    abstract RecyclerView.Adapter<?> createAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycle.setAdapter(createAdapter());
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                load();
            }
        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                load();
            }
        });
        load();
        return view;
    }

    void load() {
        request(page).enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                if (unbinder == null) return;
                done();
                List<D> data = response.body() == null ? null : rows(response.body());
                if (data != null && !data.isEmpty()) {
                    show(data, page == 1);
                    if (page == 1) freshLayout.setEnableLoadMore(true);
                } else if (page == 1) {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText("暂无内容");
                } else {
                    Tip.toast(getActivity(), "已加载全部数据");
                    freshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                if (unbinder == null) return;
                done();
                if (page == 1) {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText("请求出错\n重新请求");
                } else {
                    // the next load-more asks for the same page again
                    page -= 1;
                    Tip.toast(getActivity(), "请求出错\n重新请求");
                }
            }
        });
    }

    private void done() {
        freshLayout.finishRefresh();
        freshLayout.finishLoadMore();
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.time_out)
    public void onViewClicked() {
        timeOut.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
