/*
 * Feeds the square's posts to PagedFragment. request asks for a page of ten sorted by time, with
 * the logged-in user's iid and token, or empty strings when nobody is logged in. rows keeps the
 * data only on code 200. show replaces the adapter's list for the first page and appends later
 * pages.
 */
package com.evdeto.augustone.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.augustone.adapter.SquareAdapter;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.bean.SquareBean;
import com.evdeto.augustone.conn.RetrofitUtil;
import com.evdeto.augustone.util.Tip;

import java.util.List;

import retrofit2.Call;

/**
 * The circle's square: the posts, newest first, ten a page. Likes are kept on this device
 * (SquareAdapter); a post opens DetailActivity.
 */
public class FragmentSquare extends PagedFragment<SquareBean, SquareBean.DataBean> {
    private SquareAdapter adapter;

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        adapter = new SquareAdapter(getActivity());
        return adapter;
    }

    @Override
    Call<SquareBean> request(int page) {
        UserInfo info = Tip.getUserInfo();
        // The user is read on each request, so a login or logout applies from the next refresh or
        // page.
        return RetrofitUtil.getInstance().getConn().getall(page, 10, MyApp.APP_TYPE,
                info == null ? "" : info.getIid(), info == null ? "" : info.getToken(), "time");
    }

    @Override
    List<SquareBean.DataBean> rows(SquareBean body) {
        return body.getCode() == 200 ? body.getData() : null;
    }

    @Override
    void show(List<SquareBean.DataBean> rows, boolean first) {
        if (first) {
            adapter.setList(rows);
        } else {
            // Appends to the adapter's own list, then notifies a change to the whole data set.
            adapter.getList().addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }
}
