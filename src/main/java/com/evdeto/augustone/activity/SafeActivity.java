/*
 * Account-security menu. Changing the password needs a stored user, and resetting it opens
 * RegisterActivity in forget mode. Logout or unsubscribe deletes every stored UserInfo record,
 * notifies UpdataManager observers with false and closes the screen. MainActivity refreshes its
 * name line from that notification.
 */
package com.evdeto.augustone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.util.Tip;
import com.evdeto.augustone.util.UpdataManager;

/**
 * Account security: change or reset the password, log out, unsubscribe.
 */
public class SafeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.changer, R.id.forget_password, R.id.unsubscribe, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changer:
                if (Tip.getUserInfo() == null) {
                    Tip.toast(this, "未登录");
                } else {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                }
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("forget", true));
                break;
            // No server call exists for unsubscribing: like logout, it ends the login on this device.
            case R.id.unsubscribe:
            case R.id.logout:
                // The delete comes before the notification, so observers that re-read the stored
                // user, as MainActivity does, already find none.
                MyApp.getInstance().getmDaoSession().getUserInfoDao().deleteAll();
                UpdataManager.getInstance().notifyObserver(false);
                Tip.toast(this, "已退出登录");
                finish();
                break;
        }
    }
}
