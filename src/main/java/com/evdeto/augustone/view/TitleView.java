package com.evdeto.augustone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdeto.augustone.R;

/**
 * The title bar of a list screen: a coloured bar with the screen's title in the middle.
 */
public class TitleView extends LinearLayout {
    private final TextView title;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        title = new TextView(context);
        title.setTextColor(ContextCompat.getColor(context, R.color.white));
        title.setTextSize(18);
        addView(title);
    }

    public void setText(String text) {
        title.setText(text);
    }
}
