/*
 * Home screen that shows the logged-in user's nick and sends each tile to its screen. The name
 * line is refreshed from Tip.getUserInfo in onResume, and again whenever UpdataManager notifies
 * the registered listener, as SafeActivity does on logout. The listener is added in onCreate and
 * removed in onDestroy, so the manager holds it only while the activity exists. Four tiles share
 * CheckMoreActivity and differ only by the index and title passed as extras.
 */
package com.evdeto.augustone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.util.Tip;
import com.evdeto.augustone.util.UpdataManager;

/**
 * The main screen: the entry to every other screen, and who is logged in, kept up to date through
 * UpdataManager.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.user_name)
    TextView userName;

    /**
     * Ignores the isLogin flag and re-reads the stored user, so login and logout take the same
     * path.
     */
    private final UpdataManager.OnUpdataListener listener = new UpdataManager.OnUpdataListener() {
        @Override
        public void updata(boolean isLogin) {
            showUser();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Paired with removeObserver in onDestroy; without that, the manager would keep holding
        // this listener and, through it, the activity.
        UpdataManager.getInstance().addObserver(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user may have changed (a new nick saved in SetActivity) while another screen was in front.
        showUser();
    }

    /**
     * A null user shows the not-logged-in prompt, which also invites a tap to log in; otherwise
     * the line shows the stored user's nick.
     */
    private void showUser() {
        UserInfo info = Tip.getUserInfo();
        userName.setText(info == null ? "未登录，点击登录" : info.getNick());
    }

    @OnClick({R.id.user_name, R.id.apartment, R.id.news_one, R.id.news_two, R.id.talent, R.id.calculator,
            R.id.core_member, R.id.circle, R.id.enterprise, R.id.search, R.id.three_one, R.id.three_two,
            R.id.set, R.id.safe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_name:
                // The check runs at tap time: with nobody stored the tap opens login, and with a
                // stored user it opens settings.
                startActivity(new Intent(this, Tip.getUserInfo() == null ? LoginActivity.class : SetActivity.class));
                break;
            case R.id.apartment:
                checkMore(1, "楼盘");
                break;
            case R.id.news_one:
                checkMore(2, "行业资讯");
                break;
            case R.id.news_two:
                checkMore(3, "公司新闻");
                break;
            case R.id.talent:
                checkMore(4, "人才招聘");
                break;
            case R.id.calculator:
                startActivity(new Intent(this, CalculatorActivity.class));
                break;
            case R.id.core_member:
                startActivity(new Intent(this, CoreMemberActivity.class));
                break;
            case R.id.circle:
                startActivity(new Intent(this, CircleActivity.class));
                break;
            case R.id.enterprise:
                startActivity(new Intent(this, EnterpriseActivity.class));
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.three_one:
                startActivity(new Intent(this, ThreeOneActivity.class));
                break;
            case R.id.three_two:
                startActivity(new Intent(this, ThreeTwoActivity.class));
                break;
            case R.id.set:
                startActivity(new Intent(this, SetActivity.class));
                break;
            case R.id.safe:
                startActivity(new Intent(this, SafeActivity.class));
                break;
        }
    }

    /**
     * Both extras go to CheckMoreActivity under the keys "index" and "title"; the tiles here pass
     * 1 to 4, e.g. the apartment tile sends index 1 with its label as title.
     */
    private void checkMore(int index, String title) {
        startActivity(new Intent(this, CheckMoreActivity.class).putExtra("index", index).putExtra("title", title));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdataManager.getInstance().removeObserver(listener);
    }
}
