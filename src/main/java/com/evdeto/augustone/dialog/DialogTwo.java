/*
 * Lists six loan terms. ListDialog hands the tapped position to onPick, which maps it through
 * YEARS to a number of years for the listener.
 */
package com.evdeto.augustone.dialog;

import android.app.Activity;

/**
 * Picks the loan's term in years.
 */
public class DialogTwo extends ListDialog {
    /**
     * Same order as the labels, so position 2 gives 15.
     */
    private static final int[] YEARS = {5, 10, 15, 20, 25, 30};

    public interface OnDialogTwoListener {
        void type(int type);
    }

    private OnDialogTwoListener listener;

    public DialogTwo(Activity activity) {
        super(activity, new String[]{"5年", "10年", "15年", "20年", "25年", "30年"});
        setTitle("贷款年限");
    }

    public void setListener(OnDialogTwoListener listener) {
        this.listener = listener;
    }

    @Override
    void onPick(int position) {
        // setListener must have been called before the first tap.
        listener.type(YEARS[position]);
    }
}
