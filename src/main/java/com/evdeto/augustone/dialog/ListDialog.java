package com.evdeto.augustone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evdeto.augustone.R;

/**
 * A dialog that lists choices; a tap on one hands its position to onPick. Base of DialogOne,
 * DialogTwo and DialogGender.
 */
abstract class ListDialog extends Dialog {

    ListDialog(Activity activity, String[] items) {
        super(activity);
        setContentView(R.layout.dialog_list);
        ListView list = findViewById(R.id.dialog_list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
    }

    abstract void onPick(int position);
}
