/*
 * Screen for changing the password. It sends the stored token, the old password and the new one
 * through the presenter. User info is read once at creation. The presenter's listener closes the
 * screen on success, and on failure sends the same request again with the fields' current text. A
 * tap on the background asks the presenter to hide the keyboard.
 */
package com.evdeto.augustone.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.app.UserInfo;
import com.evdeto.augustone.conn.OnResultListener;
import com.evdeto.augustone.conn.RegisterAndPasswordPresenter;
import com.evdeto.augustone.util.Tip;

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.old_password)
    EditText oldPassword;

    private RegisterAndPasswordPresenter presenter;
    private UserInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // The token is taken from this snapshot, so the info read at creation is used for every
        // request from this screen.
        info = Tip.getUserInfo();
        presenter = new RegisterAndPasswordPresenter(this, new OnResultListener() {
            @Override
            public void onSucces() {
                finish();
            }

            @Override
            public void onFailure() {
                // The failure path calls the presenter with the same arguments that the sure
                // button uses.
                presenter.requestChangerPassword(info.getToken(), oldPassword.getText().toString(), password.getText().toString());
            }
        });
    }

    @OnClick({R.id.sure, R.id.bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                presenter.requestChangerPassword(info.getToken(), oldPassword.getText().toString(), password.getText().toString());
                break;
            case R.id.bg:
                // The presenter is given this activity so that it can hide the keyboard.
                presenter.closeKeyboard(this);
                break;
        }
    }
}
