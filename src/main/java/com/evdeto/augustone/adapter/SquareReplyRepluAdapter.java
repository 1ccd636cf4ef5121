/*
 * Lists replies, one row per ReplyBean.DataBean, each showing the user and the content text.
 * setList grows the list across calls by appending each new batch to the first list it received,
 * while setList2 replaces the list outright. Both methods then redraw every row.
 */
package com.evdeto.augustone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdeto.augustone.R;
import com.evdeto.augustone.bean.ReplyBean;

import java.util.List;

public class SquareReplyRepluAdapter extends RecyclerView.Adapter<SquareReplyRepluAdapter.SquareRepluReplyHolder> {
    private Context mContext;

    private List<ReplyBean.DataBean> list;

    public SquareReplyRepluAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The first call keeps the caller's own list object, so later calls append into that same
     * object, which the caller also sees; e.g. batches of 10 then 5 give 15 rows.
     */
    public void setList(List<ReplyBean.DataBean> list) {
        if(this.list == null){
            this.list = list;
        }else{
            // Inserting at index size is the same as appending at the end.
            this.list.addAll(this.list.size(), list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces instead of appending: after 15 rows, a 5-item list leaves 5 rows.
     */
    public void setList2(List<ReplyBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ReplyBean.DataBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public SquareRepluReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply, parent, false);
        return new SquareRepluReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareRepluReplyHolder holder, int position) {
        ReplyBean.DataBean dataBean = list.get(position);
        holder.iisNick.setText(dataBean.getUser());
        holder.issContent.setText(dataBean.getContent());
    }

    @Override
    public int getItemCount() {
        return (list == null)?0:list.size();
    }

    class SquareRepluReplyHolder  extends RecyclerView.ViewHolder{

        @BindView(R.id.iis_nick)
        TextView iisNick;
        @BindView(R.id.iss_content)
        TextView issContent;
        public SquareRepluReplyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
