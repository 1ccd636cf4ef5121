/*
 * Shows one post, with nick, time and content from intent extras and an avatar picked by an index,
 * plus its paged replies; a logged-in user can also add a reply. Each onResume reads the extras
 * again and closes the screen if there is no id. With no stored user it shows a login prompt and
 * turns paging off. Otherwise it requests page 1 through a Presenter. Pull-to-refresh goes back to
 * page 1 and load more asks for the next page. Both feed replyView, which hands rows to the
 * adapter and ends the animations through loadSuccessful. A stored reply (data "1") reloads page
 * 1. mActivity is nulled in onDestroy so late callbacks return early.
 */
package com.evdeto.augustone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdeto.augustone.R;
import com.evdeto.augustone.adapter.SquareReplyRepluAdapter;
import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.bean.MixedAddBean;
import com.evdeto.augustone.bean.ReplyBean;
import com.evdeto.augustone.conn.MyView;
import com.evdeto.augustone.conn.Presenter;
import com.evdeto.augustone.util.Tip;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DetailActivity extends AppCompatActivity {

    @BindView(R.id.if_head)
    RoundedImageView ifHead;
    @BindView(R.id.if_nick)
    TextView ifNick;
    @BindView(R.id.if_time)
    TextView ifTime;
    @BindView(R.id.if_content)
    TextView ifContent;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.mr_input)
    EditText mrInput;
    @BindView(R.id.mc_recycler)
    RecyclerView recycler;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.un_login)
    TextView unLogin;

    /**
     * Post id from the intent, sent with every reply and add-comment request; without it onResume
     * closes the activity.
     */
    private String id;

    /**
     * Kept from onCreate; its extras are read again on every resume.
     */
    private Intent intent;

    private Activity mActivity;
    private UserInfo info;
    /**
     * Page most recently requested, starting at 1. Refresh, init and a stored reply reset it to 1;
     * load more adds one before asking.
     */
    private int page = 1;

    /**
     * presenter is created in init for reply pages. presenterAddComment is made anew for each
     * send.
     */
    private Presenter presenter, presenterAddComment;
    private SquareReplyRepluAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);
        mActivity = this;

        intent = getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ifNick.setText(intent.getStringExtra("nick"));
        ifTime.setText(intent.getStringExtra("time"));
        ifContent.setText(intent.getStringExtra("content"));
        id = intent.getStringExtra("id");

        // A missing extra gives 1, which picks imgs[1].
        int index = intent.getIntExtra("index", 1);

        // index % imgs.length keeps the lookup inside the 25 entries, so index 27 picks imgs[2].
        // index must not be negative.
        Glide.with(mActivity).asDrawable()
                .error(R.color.colorAccent)
                .placeholder(R.color.colorAccent)
                .load(imgs[index % imgs.length])
                .into(ifHead);


        // Runs after the header is filled. finish plus return skips the login check and every
        // request.
        if (id == null || id.isEmpty()) {
            finish();
            return;
        }
        info = Tip.getUserInfo();

        // No user: paging and refresh are turned off and the login prompt is shown, so no reply
        // request is made in this case.
        if (info == null) {
            freshLayout.setEnableLoadMore(false);//禁止加载
            freshLayout.setEnableRefresh(false);
            progressBar.setVisibility(View.GONE);
            unLogin.setVisibility(View.VISIBLE);

        } else {
            ifHead.setImageResource(R.color.white);
            freshLayout.setEnableLoadMore(true);//允许加载
            freshLayout.setEnableRefresh(true);
            progressBar.setVisibility(View.VISIBLE);
            unLogin.setVisibility(View.GONE);



            mActivity = this;

            // init must run before initRefresh, because its listeners call presenter, which init creates.
            init();

            initRefresh();

        }


    }

    /**
     * Avatar images chosen by the index extra; the modulo in onResume keeps any non-negative index
     * inside this array.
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


    private void init() {
        Tip.log("geData");

        // Fixed size and no nested scrolling, with a vertical list that is not reversed.
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter survives across resumes. Only the layout manager is created again each time.
        if (adapter == null) {
            adapter = new SquareReplyRepluAdapter(mActivity);
        }
        recycler.setAdapter(adapter);
        // Each resume reloads the replies from page 1 into a cleared list, as a refresh does.
        page = 1;
        adapter.setList2(null);

        // Results arrive in replyView.
        presenter = new Presenter(replyView);
        // The first page request; its response arrives in replyView.
        presenter.getReply(id, info, page);
    }


    /**
     * isData false means the last response had no rows, so load more is turned off until a page
     * with rows (a refresh, or the reload after a stored reply) turns it on again. Both refresh and
     * load-more animations are always ended.
     */
    private void loadSuccessful(boolean isData) {
        freshLayout.setEnableLoadMore(isData);//数据加载完成时禁止加载
        // The spinner is hidden whether or not rows came back.
        progressBar.setVisibility(View.GONE);
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();

    }

    private void initRefresh() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // The list is cleared before page 1 is requested, so the refreshed rows do not
                // pile onto the old ones. The check skips clearing when the adapter has no list
                // yet.
                page = 1;
                if (adapter.getList() != null) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.VISIBLE);
                }

                presenter.getReply(id, info, page);
            }
        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // After page 1 has loaded, this asks for page 2, then 3, and so on.
                page++;

                presenter.getReply(id, info, page);
            }
        });
    }

    private MyView<ReplyBean> replyView = new MyView<ReplyBean>() {
        @Override
        public void onSuccess(ReplyBean bean) {

            // The activity was destroyed, so no views are touched.
            if (mActivity == null) {
                return;
            }

            int code = bean.getCode();
            boolean isData = false;

            // Load more stays on only when code is 200 and the page has at least one row. An empty
            // page or a non-200 code turns it off.
            if (code == 200) {
                List<ReplyBean.DataBean> data = bean.getData();
                isData = (data != null && !data.isEmpty());

                if (isData) {
                    adapter.setList(data);
                }
            } else {
                // A non-200 code shows the server's message and adds no rows.
                Tip.toast(mActivity, bean.getMsg());
            }

            loadSuccessful(isData);

        }

        @Override
        public void onError(String error) {

            if (mActivity == null) {
                return;
            }

            // Only a timeout shows the tappable timeOut view. Any error still ends both animations
            // and turns load more off.
            if (error.contains("timeout")) {
                if (timeOut != null && progressBar != null) {
                    timeOut.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
            loadSuccessful(false);
        }
    };


    @OnClick({R.id.un_login, R.id.mr_reply, R.id.time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.un_login:
                // The login screen replaces this one, so coming back after login starts a new
                // DetailActivity.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.time_out:
                // Retries the same page that timed out.
                presenter.getReply(id, info, page);
                break;
            case R.id.mr_reply:
                String content = mrInput.getText().toString();
                // Blank input only shows a toast; nothing is sent.
                if (!Tip.isBlanck(content)) {
                    presenterAddComment = new Presenter(addCommentView);
                    presenterAddComment.getAddComment(content, info, id);

                } else {
                    Tip.toast(mActivity, "请先输入内容...");
                }

                break;
        }
    }

    private MyView<MixedAddBean> addCommentView = new MyView<MixedAddBean>() {
        @Override
        public void onSuccess(MixedAddBean bean) {
            if (mActivity == null) {
                return;
            }

            if (bean.getCode() == 200) {

                // Only data equal to "1" clears the list, reloads page 1 and empties the input.
                // Any other value with code 200 leaves the screen as it was.
                String code = bean.getData();

                if (code.equals("1")) {

                    page = 1;
                    List<ReplyBean.DataBean> list = adapter.getList();
                    if (list != null) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    presenter.getReply(id, info, page);

                    mrInput.setText("");
                    mrInput.setHint("请输入...");

                }
            } else {
                // A non-200 code shows the server's message, and the typed text stays in the
                // input.
                Tip.toast(mActivity, bean.getMsg());
            }

        }

        @Override
        public void onError(String error) {
            if (mActivity == null) {
                return;
            }

            // Any failure shows the same toast, and the input is kept so the user can send again.
            Tip.toast(mActivity, "网络异常");

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard from this window's token so it does not stay open after the
        // screen closes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        mActivity = null;

    }
}
