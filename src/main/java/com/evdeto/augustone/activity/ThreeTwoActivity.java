/*
 * Shows the activity_three_two layout with no logic of its own; the layout alone defines what
 * appears.
 */
package com.evdeto.augustone.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdeto.augustone.R;

public class ThreeTwoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_two);
    }
}
