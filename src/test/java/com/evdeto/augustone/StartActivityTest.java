package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evdeto.augustone.activity.MainActivity;
import com.evdeto.augustone.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTest {

    @Test
    public void countsDownAndOpensTheMainScreenOfTheChannel() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView counter = activity.findViewById(R.id.start_tiem);
        waitFor(() -> counter.getText().toString().equals("0秒跳过"));
        Intent next = started(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
