/*
 * RecyclerView adapter that lists core members by name. setList replaces the whole list. A tap on
 * a name passes the row's adapter position to the OnItemClickListener, which looks the member up
 * in its own list.
 */
package com.evdeto.augustone.adapter;

import android.app.Activity;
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
import com.evdeto.augustone.bean.CoreBean;
import com.evdeto.augustone.util.OnItemClickListener;

import java.util.List;

/**
 * Lists the core members by name; a tap reports the member's position to the listener.
 */
public class CoreAdapter extends RecyclerView.Adapter<CoreAdapter.CoreHolder> {
    private Activity activity;
    private List<CoreBean.DataBean> list;
    /**
     * Must be set before any row is tapped, since onViewClicked calls it without a check.
     */
    private OnItemClickListener listener;

    public CoreAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces rather than appends, unlike ApartmentAdapter, and redraws all rows.
     */
    public void setList(List<CoreBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_core, parent, false);
        return new CoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoreHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Not static, so each holder can reach the adapter's listener.
     */
    class CoreHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public CoreHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.name)
        public void onViewClicked() {
            // getAdapterPosition gives the row's current place, so the listener gets an index into
            // the list last set.
            listener.click(getAdapterPosition());
        }
    }
}
