/*
 * Shows a request's outcome in a dialog. The constructor sets the layout and then looks up the
 * title and the submit views once. setTitle writes the text, and callers attach their own action
 * through getSubmit.
 */
package com.evdeto.augustone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.evdeto.augustone.R;

/**
 * Shows a request's outcome with one button, whose action the caller sets.
 */
public class DialogRequest extends Dialog {
    private final TextView title;
    private final View submit;

    /**
     * The layout must be set first, because findViewById searches the dialog's content view.
     */
    public DialogRequest(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_request);
        title = findViewById(R.id.request_title);
        submit = findViewById(R.id.request_submit);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public View getSubmit() {
        return submit;
    }
}
