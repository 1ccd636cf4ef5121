package com.evdeto.augustone.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.evdeto.augustone.R;

/**
 * The waiting dialog shown while an account request runs.
 */
public class DialogLogin extends Dialog {
    public DialogLogin(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_login);
        setCancelable(false);
    }
}
