/*
 * Searches the application singleton's set of SearchBean entries by title and shows the matches.
 * onCreate sets up a vertical list with a SearchAdapter, or shows the message view when the set is
 * empty. onViewClicked either closes the screen or runs a search. A search filters the set
 * synchronously on the main thread and hands the matches to the adapter.
 */
package com.evdeto.augustone.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.adapter.SearchAdapter;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.bean.SearchBean;

import java.util.HashSet;
import java.util.LinkedList;

public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.time_out)
    TextView timeOut;
    private SearchAdapter adapter;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private LinkedList<SearchBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // With no entries the adapter is never created, so later searches fill no list and only
        // toggle the message and progress views.
        if (MyApp.getInstance().getList().isEmpty()) {
            timeOut.setVisibility(View.VISIBLE);
            timeOut.setText("抱歉~");
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new SearchAdapter(this);
            recycler.setAdapter(adapter);
        }
    }

    @OnClick({R.id.back, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the decor view's window token to close the keyboard before results are
                // shown.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                // Each search starts a new list, so it shows only its own matches.
                list = new LinkedList<>();
                timeOut.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                HashSet<SearchBean> hashSet = MyApp.getInstance().getList();
                String text = input.getText().toString();
                // Matching is case-sensitive substring containment, so an empty query matches
                // every title because any string contains "". Results follow HashSet iteration
                // order, which is unspecified.
                for (SearchBean bean : hashSet) {
                    String content = bean.getTitle();
                    if (content.contains(text)) {
                        list.add(bean);
                    }
                }
                if (adapter != null) adapter.setList(list);
                // timeOut is reused as the no-match indicator and keeps whatever text the layout
                // or onCreate gave it.
                if (list.isEmpty()) {
                    timeOut.setVisibility(View.VISIBLE);
                }
                // The bar is shown and hidden within one call because the filtering runs
                // synchronously.
                progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
