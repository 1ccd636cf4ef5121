/*
 * Lists talent entries, one row per TalentBean.DataBean, each showing its title and its content
 * rendered from HTML. setList appends each new batch to the list it holds, so repeated calls grow
 * the list batch by batch.
 */
package com.evdeto.augustone.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdeto.augustone.R;
import com.evdeto.augustone.bean.TalentBean;

import java.util.List;

public class TwoAdapter extends RecyclerView.Adapter<TwoAdapter.TwoHolder> {

    private Context context;
    private List<TalentBean.DataBean> list;

    public TwoAdapter(Context c) {
        this.context = c;
    }


    public List<TalentBean.DataBean> getList() {
        return list;
    }

    /**
     * The first call keeps the caller's list object and later calls append into it; e.g. 20 items
     * then 20 more give 40 rows, all redrawn.
     */
    public void setList(List<TalentBean.DataBean> list) {
        if(this.list == null){
            this.list = list;
        }else{
            this.list.addAll(this.list.size(), list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TwoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_two, parent, false);
        return new TwoHolder(view, context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoHolder holder, int position) {
        TalentBean.DataBean dataBean = list.get(position);
        holder.firm.setText(dataBean.getTitle());
        // Html.fromHtml turns the markup in the content into styled text, so tags appear as
        // formatting rather than as raw text.
        holder.details.setText(Html.fromHtml(dataBean.getContent()));
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Static, so it holds no reference to the adapter; its constructor takes a context and a list
     * but keeps neither.
     */
    static class TwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.firm)
        TextView firm;
        @BindView(R.id.details)
        TextView details;

        public TwoHolder(@NonNull View itemView, Context c, List<TalentBean.DataBean> list) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
