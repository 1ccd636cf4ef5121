/*
 * RecyclerView adapter for apartment rows, each showing a name, address and price. setList grows
 * one list page by page and redraws every row. The item count stays zero until the first call.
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

import com.evdeto.augustone.R;
import com.evdeto.augustone.bean.ApartmentBean;

import java.util.List;

/**
 * Lists apartments. setList appends to what is already shown, so each page adds its rows.
 */
public class ApartmentAdapter extends RecyclerView.Adapter<ApartmentAdapter.ApartmentHolder> {
    /**
     * Used only as the context for inflating rows.
     */
    private Activity activity;
    private List<ApartmentBean.DataBean> list;

    public ApartmentAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list, not a copy, and null until setList has run.
     */
    public List<ApartmentBean.DataBean> getList() {
        return list;
    }

    /**
     * The first call adopts the caller's list; later calls append into it.
     */
    public void setList(List<ApartmentBean.DataBean> list) {
        // The first call keeps the caller's list object itself, so later pages appended below also
        // show up in the caller's list and in getList. Example: a first page of 10 rows followed
        // by a page of 10 gives 20.
        if (this.list == null) {
            this.list = list;
        } else {
            // Inserting at size() appends, so the new page follows the rows already shown.
            this.list.addAll(this.list.size(), list);
        }
        // Redraws all rows, not just the appended range.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ApartmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_apartment, parent, false);
        return new ApartmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApartmentHolder holder, int position) {
        ApartmentBean.DataBean dataBean = list.get(position);
        holder.name.setText(dataBean.getName());
        holder.address.setText(dataBean.getAddress());
        holder.price.setText(dataBean.getPrice());
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    static class ApartmentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView price;

        public ApartmentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
