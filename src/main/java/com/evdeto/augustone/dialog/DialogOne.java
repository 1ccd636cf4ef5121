/*
 * Shows the nine loan shares as a list and reports the picked share, in tenths, to the listener.
 */
package com.evdeto.augustone.dialog;

import android.app.Activity;

/**
 * Picks the loan's share of the price, in tenths ("8成" = 80%).
 */
public class DialogOne extends ListDialog {
    /**
     * Same order as the labels: position 1 ("8成") reports 8, and position 8 reports 1.
     */
    private static final int[] TENTHS = {9, 8, 7, 6, 5, 4, 3, 2, 1};

    public interface OnDialogOneListener {
        void type(int type);
    }

    private OnDialogOneListener listener;

    public DialogOne(Activity activity) {
        super(activity, new String[]{"9成", "8成", "7成", "6成", "5成", "4成", "3成", "2成", "1成"});
        setTitle("贷款成数");
    }

    public void setListener(OnDialogOneListener listener) {
        this.listener = listener;
    }

    @Override
    void onPick(int position) {
        // A listener must be set before the dialog is shown, since each pick calls it directly.
        listener.type(TENTHS[position]);
    }
}
