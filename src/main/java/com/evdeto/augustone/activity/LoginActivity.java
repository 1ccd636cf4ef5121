/*
 * Logs a user in from a number field and a password field, and opens registration or password
 * reset. Clicks arrive through the ButterKnife binding into onViewClicked. A login click hands
 * both fields to one RegisterAndPasswordPresenter, whose listener closes the screen on success.
 * The presenter is created in onCreate and finished in onDestroy, so it lives as long as the
 * screen.
 */
package com.evdeto.augustone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdeto.augustone.R;
import com.evdeto.augustone.conn.OnResultListener;
import com.evdeto.augustone.conn.RegisterAndPasswordPresenter;

/**
 * Logs in with a number and a password; the presenter stores the user and tells MainActivity, and
 * the screen closes. Register and forget password open RegisterActivity.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;

    /**
     * Set in onCreate and finished in onDestroy; the login click and the listener both go through
     * this one instance.
     */
    private RegisterAndPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before any click can reach onViewClicked, which reads phone and
        // password.
        ButterKnife.bind(this);
        presenter = new RegisterAndPasswordPresenter(this, new OnResultListener() {
            @Override
            public void onSucces() {
                finish();
            }

            @Override
            public void onFailure() {
                presenter.requestLogin(phone, password);
            }
        });
    }

    @OnClick({R.id.login, R.id.register, R.id.forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                presenter.requestLogin(phone, password);
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_password:
                // Opens the same screen as register, switched to reset mode by the boolean
                // "forget" extra that RegisterActivity reads.
                startActivity(new Intent(this, RegisterActivity.class).putExtra("forget", true));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.finish();
    }
}
