/*
 * Shows news items, one row per NewsBean.DataBean with its title, summary and author. Tapping a
 * row opens ArticleActivity with the item's title and detail URL. While binding, each row also
 * adds a SearchBean for its item to a set shared through MyApp, so the set fills as rows are
 * displayed.
 */
package com.evdeto.augustone.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdeto.augustone.R;
import com.evdeto.augustone.activity.ArticleActivity;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.bean.NewsBean;
import com.evdeto.augustone.bean.SearchBean;

import java.util.HashSet;
import java.util.List;

public class TrateAdapter extends RecyclerView.Adapter<TrateAdapter.OneHolder> {
    private Context context;
    private List<NewsBean.DataBean> list;
    /**
     * Set obtained from MyApp in the constructor; rows add to it during binding.
     */
    private HashSet<SearchBean> searchBeans;


    public void setList(List<NewsBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<NewsBean.DataBean> getList() {
        return list;
    }

    public TrateAdapter(Context c) {
        this.context = c;
        searchBeans = MyApp.getInstance().getList();
    }

    @NonNull
    @Override
    public OneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_trade, parent, false);
        return new OneHolder(view, list, context);
    }

    @Override
    public void onBindViewHolder(@NonNull OneHolder holder, int position) {
        NewsBean.DataBean dataBean = list.get(position);
        holder.title.setText(dataBean.getTitle());
        holder.content.setText(dataBean.getJianjie());
        holder.author.setText(dataBean.getAuthor());

        // Runs on every bind, including rebinds after scrolling. Because this is a HashSet,
        // whether a repeated item is stored again depends on how SearchBean defines equality. The
        // URL is the detail endpoint with the item's url appended, the same string the tap handler
        // sends.
        searchBeans.add(new SearchBean(dataBean.getTitle(),"http://news.example/api/getNewsDetails?url="+dataBean.getUrl(),false));
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Inner, so a tap reads the adapter's current list, the one its rows show.
     */
    class OneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.author)
        TextView author;

        /**
         * The list parameter is not stored, because the listener reads the adapter's current list;
         * c is captured by the listener and used to start the activity.
         */
        public OneHolder(@NonNull View itemView, List<NewsBean.DataBean> list, Context c) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looked up by current adapter position in the adapter's current list.
                    NewsBean.DataBean dataBean = TrateAdapter.this.list.get(getAdapterPosition());
                    c.startActivity(new Intent(c, ArticleActivity.class)
                            .putExtra("title", dataBean.getTitle())
                            .putExtra("url", "http://news.example/api/getNewsDetails?url=" + dataBean.getUrl()));
                }
            });
        }
    }
}
