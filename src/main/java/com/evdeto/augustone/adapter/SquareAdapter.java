/*
 * Shows square posts in a RecyclerView, one row per SquareBean.DataBean, with an avatar, text, a
 * reply count and a like toggle. Like state lives in a local LikeInfo table reached through a DAO.
 * The adapter loads every record into likeInfos when it is built, and binding marks a row liked
 * when a record's iid matches the post id. A like tap inserts or deletes a record, reloads
 * likeInfos and redraws every row, while detail and reply taps open DetailActivity with the post's
 * fields. Until setList supplies a list, getItemCount reports zero rows.
 */
package com.evdeto.augustone.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdeto.augustone.R;
import com.evdeto.augustone.activity.DetailActivity;
import com.evdeto.augustone.app.LikeInfo;
import com.evdeto.augustone.app.LikeInfoDao;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.bean.SquareBean;
import com.evdeto.augustone.util.Tip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.OneHolder> {
    private Context context;
    /**
     * The caller's list is held by reference; holders read it through the adapter at tap time.
     */
    private List<SquareBean.DataBean> list;

    /**
     * Cached copy of the like records, replaced by a fresh loadAll after each like tap so that
     * binding sees the new state.
     */
    List<LikeInfo> likeInfos;
    /**
     * DAO for the local like table, taken from the application-wide session when the adapter is
     * constructed.
     */
    LikeInfoDao dao = MyApp.getInstance().getmDaoSession().getLikeInfoDao();

    /**
     * Avatar URLs. A row's picture is chosen by its position, not by its post, so a post shows a
     * different picture if its position changes.
     */
    private String[] imgs = {
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1044628451,3474938317&fm=11&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2949404657,2698831741&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1650868194,3331868551&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2771555881,3104139652&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3302576574,237334394&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2060120968,3671321263&fm=11&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2571096679,3095614627&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1462597699,2457940300&fm=26&gp=0.jpg",
            "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=21766671,2461366217&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1791011043,2222909746&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1835125213,393596061&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1803515596,1546451779&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=286963084,353372136&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3594644278,2284795912&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2723759038,476390942&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2816285172,935697714&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1639924795,221913641&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2061384883,3429915074&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1419225563,1557173398&fm=26&gp=0.jpg",
            "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=352490238,1658548822&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=388369127,599148872&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2821088043,1965334642&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1980451127,4252159920&fm=26&gp=0.jpg",
            "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1650868194,3331868551&fm=26&gp=0.jpg",
            "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2224519203,907303934&fm=26&gp=0.jpg"
    };

    /**
     * Replaces the list reference and redraws every row. Holders look a tapped row up in the
     * adapter's current list.
     */
    public void setList(List<SquareBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SquareBean.DataBean> getList() {
        return list;
    }


    public SquareAdapter(Context c) {
        this.context = c;
        // Like records are loaded once here; binding only reads this cached list, so records
        // written elsewhere are not seen until a like tap reloads it.
        likeInfos = dao.loadAll();
    }


    @NonNull
    @Override
    public OneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_square, parent, false);
        // The holder does not store this list; at tap time it reads the adapter's list instead.
        return new OneHolder(view, list, context);
    }

    @Override
    public void onBindViewHolder(@NonNull OneHolder holder, int position) {
        SquareBean.DataBean dataBean = list.get(position);
        // Position 27 → imgs[27 % 25] = imgs[2]. The accent colour shows while the image loads and
        // if it fails.
        Glide.with(context).asDrawable().error(R.color.colorAccent).placeholder(R.color.colorAccent).load(imgs[position % imgs.length]).into(holder.head);
        holder.introduce.setText(dataBean.getContent());
        holder.nick.setText(dataBean.getUser());
        holder.time.setText(dataBean.getTime());
        // Cleared on every bind so a recycled row shows no leftover text on the like view.
        holder.like.setText("");
        // The reply count is the size of the post's reply list, turned into a string by
        // concatenation, e.g. 3 replies → "3".
        holder.reply.setText(dataBean.getReply().size() + "");

        if (dataBean.getIslaud() == 0) {//数据库点赞状态
            holder.like.setSelected(false);
        } else {
            holder.like.setSelected(true);
        }

        // Reset before the search because holders are recycled; without the reset a row would keep
        // the selected state of the post it showed before.
        holder.like.setSelected(false);//本地缓存
        Tip.log("size: " + likeInfos.size());
        // Linear scan that compares each record's iid with the post id as a string, e.g. id 42
        // matches iid "42", and stops at the first match.
        for (int i = 0; i < likeInfos.size(); i++) {
            Tip.log("iid: " + likeInfos.get(i).getIid());
            if (likeInfos.get(i).getIid().equals(String.valueOf(dataBean.getId()))) {
                holder.like.setSelected(true);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    /**
     * Inner rather than static, so onViewClicked can reach the adapter's list, likeInfos, dao and
     * notifyDataSetChanged.
     */
    class OneHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        RoundedImageView head;
        @BindView(R.id.nick)
        TextView nick;
        @BindView(R.id.introduce)
        TextView introduce;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.reply)
        TextView reply;
        private Context c;

        public OneHolder(@NonNull View itemView, List<SquareBean.DataBean> list, Context c) {
            super(itemView);
            // Binds the annotated fields and the @OnClick method to this row's views; it must run
            // before any field is used.
            ButterKnife.bind(this, itemView);
            this.c = c;

        }


        /**
         * getAdapterPosition gives the row's position in the adapter's list at the moment of the
         * tap.
         */
        @OnClick({R.id.detail, R.id.like, R.id.reply})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.detail:
                // Detail and reply taps share one path: the adapter position, the replies, user,
                // time, content and id go to DetailActivity as extras. The replies list is cast to
                // Serializable, so its runtime type must implement that interface.
                case R.id.reply:
                    SquareBean.DataBean dataBean = list.get(getAdapterPosition());
                    c.startActivity(new Intent(c, DetailActivity.class).putExtra("index", getAdapterPosition()).putExtra("data", (Serializable) dataBean.getReply())
                            .putExtra("nick", dataBean.getUser())
                            .putExtra("time", dataBean.getTime())
                            .putExtra("content", dataBean.getContent())
                            .putExtra("id", String.valueOf(dataBean.getId()))
                    );
                    break;
                case R.id.like:
                    // The selected state set during binding from likeInfos decides whether this
                    // tap removes the like or adds it.
                    if (like.isSelected()) {
                        //已点赞，则取消
                        String iid = String.valueOf(list.get(getAdapterPosition()).getId());
                        // Searches the cached list, not the database, and deletes the first record
                        // whose iid is this post's id.
                        for (LikeInfo info : likeInfos) {
                            if (info.getIid().equals(iid)) {
                                dao.delete(info);
                                break;
                            }
                        }
                    } else {
                        //未点赞,为你点赞
                        SquareBean.DataBean data = list.get(getAdapterPosition());
                        LikeInfo likeInfo = new LikeInfo(String.valueOf(data.getId()));
                        // Records the like as a LikeInfo holding the post id as a string, the same
                        // form that binding compares against.
                        dao.insertOrReplace(likeInfo);
                    }
                    // The tap never sets the like view's state directly; reloading from the DAO
                    // and redrawing every row is what updates it.
                    likeInfos = dao.loadAll();
                    notifyDataSetChanged();
                    break;
            }

        }
    }
}
