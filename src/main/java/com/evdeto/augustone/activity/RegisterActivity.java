/*
 * Registers a phone number from a number, an SMS code and a password field, or resets that
 * number's password when the boolean "forget" extra is set. The mode is read once in onCreate. It
 * sets the heading, the success toast and which request submit sends. Code requests and submits go
 * through separate RegisterAndPasswordPresenter instances, so each success listener reacts only to
 * its own kind of request. Both presenters are finished in onDestroy.
 */
package com.evdeto.augustone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.conn.OnResultListener;
import com.evdeto.augustone.conn.RegisterAndPasswordPresenter;
import com.evdeto.augustone.util.Tip;

/**
 * Registers a number, or with the "forget" extra sets a new password for it: number, SMS code,
 * password. The code and the submit have a presenter each, so that a code sent is not taken for
 * a finished registration.
 */
public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    EditText password;

    private boolean forget;
    private RegisterAndPasswordPresenter codePresenter;
    private RegisterAndPasswordPresenter submitPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Defaults to register mode when the extra is absent, as it is from LoginActivity's
        // register button.
        forget = getIntent().getBooleanExtra("forget", false);
        title.setText(forget ? "忘记密码" : "注册");
        codePresenter = new RegisterAndPasswordPresenter(this, new OnResultListener() {
            @Override
            public void onSucces() {
                Tip.toast(RegisterActivity.this, "验证码已发送");
            }

            @Override
            public void onFailure() {
                codePresenter.requestQRCode(phone, true);
            }
        });
        submitPresenter = new RegisterAndPasswordPresenter(this, new OnResultListener() {
            @Override
            public void onSucces() {
                Tip.toast(RegisterActivity.this, forget ? "密码已重置" : "注册成功");
                finish();
            }

            @Override
            public void onFailure() {
                submit();
            }
        });
    }

    @OnClick({R.id.get_code, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                codePresenter.requestQRCode(phone, true);
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    /**
     * Both requests take the same three fields; forget only chooses reset over register.
     */
    private void submit() {
        if (forget) {
            submitPresenter.requestForgetPassword(phone, password, code);
        } else {
            submitPresenter.requestRegister(phone, password, code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        codePresenter.finish();
        submitPresenter.finish();
    }
}
