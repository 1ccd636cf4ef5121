/*
 * Shows the activity_enterprise layout with no further setup, state, bindings or requests.
 */
package com.evdeto.augustone.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdeto.augustone.R;

public class EnterpriseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
    }
}
