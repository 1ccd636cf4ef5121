/*
 * RecyclerView adapter that lists search results by title; setList replaces the list shown.
 * Tapping a title reads that row's bean by adapter position and starts ArticleActivity with the
 * bean's title and url as extras.
 */
package com.evdeto.augustone.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.activity.ArticleActivity;
import com.evdeto.augustone.bean.SearchBean;

import java.util.LinkedList;

/**
 * Lists search results by title; a tap opens the article, as a news row does.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    private Activity activity;
    /**
     * Held as given, not copied; while it is null, getItemCount returns zero.
     */
    private LinkedList<SearchBean> list;

    public SearchAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(LinkedList<SearchBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Inner, not static, so the click handler can read the adapter's list and activity.
     */
    class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.title)
        public void onViewClicked() {
            // The position is read at tap time, so it names the bean now in that row.
            SearchBean bean = list.get(getAdapterPosition());
            // ArticleActivity receives the extras under the keys "title" and "url".
            activity.startActivity(new Intent(activity, ArticleActivity.class)
                    .putExtra("title", bean.getTitle())
                    .putExtra("url", bean.getUrl()));
        }
    }
}
