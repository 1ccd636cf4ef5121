package com.evdeto.augustone.dialog;

import android.app.Activity;

/**
 * Picks 男 or 女; closes itself on a pick, and only then (it cannot be cancelled), so that
 * getGender() always has an answer when the dialog is dismissed.
 */
public class DialogGender extends ListDialog {
    private static final String[] GENDERS = {"男", "女"};
    private String gender;

    public DialogGender(Activity activity) {
        super(activity, GENDERS);
        setTitle("性别");
        setCancelable(false);
    }

    public String getGender() {
        return gender;
    }

    @Override
    void onPick(int position) {
        gender = GENDERS[position];
        dismiss();
    }
}
