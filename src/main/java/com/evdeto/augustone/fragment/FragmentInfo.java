package com.evdeto.augustone.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.augustone.adapter.TrateAdapter;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.bean.InfoBean;
import com.evdeto.augustone.bean.NewsBean;
import com.evdeto.augustone.conn.RetrofitUtil;

import java.util.List;

import retrofit2.Call;

/**
 * A list of information items of one type ("zixun" news, "gonglue" buying guides), ten a page.
 * They are shown as the news lists show theirs, so an item opens its article and can be searched.
 */
public class FragmentInfo extends PagedFragment<InfoBean, NewsBean.DataBean> {
    private TrateAdapter adapter;

    /** For the FragmentManager, which makes the fragment again when its activity is recreated. */
    public FragmentInfo() {
    }

    public FragmentInfo(String type) {
        // kept in the arguments, which a recreated fragment gets back
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        adapter = new TrateAdapter(getActivity());
        return adapter;
    }

    @Override
    Call<InfoBean> request(int page) {
        return RetrofitUtil.getInstance().getConn().getList(requireArguments().getString("type"), MyApp.APP_TYPE, page);
    }

    @Override
    List<NewsBean.DataBean> rows(InfoBean body) {
        return body.getCode() == 200 ? body.getData() : null;
    }

    @Override
    void show(List<NewsBean.DataBean> rows, boolean first) {
        if (first) {
            adapter.setList(rows);
        } else {
            adapter.getList().addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }
}
