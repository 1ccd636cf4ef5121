/*
 * Checks the splash screen, which counts down and asks channel settings where to go next. When the
 * counter reaches 0 without taps, the main screen must open. tapThrough taps the counter until a
 * screen starts and expects the web page. The url it carries shows which source answered: the main
 * host, the backup host or a cloud function. When all three fail, nothing opens.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evdeto.augustone.activity.MainActivity;
import com.evdeto.augustone.activity.MyWebview;
import com.evdeto.augustone.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartActivityTest extends AppTest {

    @Before
    public void freshServer() throws Exception {
        // Restarts the server before each test, so refused channels and failing hosts set by one
        // test are not meant to carry over to the next.
        stopServer();
        startServer();
    }

    @Test
    public void countsDownAndOpensTheMainScreenOfTheChannel() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView counter = activity.findViewById(R.id.start_tiem);
        waitFor(() -> counter.getText().toString().equals("0秒跳过"));
        Intent next = started(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Taps the counter until the configuration has come and the next screen opens. */
    private static Intent tapThrough() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> {
            click(activity.findViewById(R.id.start_tiem));
            // A one-element array holds the intent because a lambda can only write a captured
            // local through such a holder.
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        assertEquals(MyWebview.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void fallsBackToTheBackupHostThenToTheCloudFunction() {
        // With the main host's channel refused, the backup's setting gives the home page. With the
        // backup refused as well, the cloud function's address is used.
        server.refuseChannel("api-main.example", "augustone_main");
        assertEquals("http://web.example/home", tapThrough().getStringExtra("url"));
        server.refuseChannel("api-backup.example", "augustone_backup");
        assertEquals("http://web.example/cloud", tapThrough().getStringExtra("url"));
    }

    @Test
    public void anUnreadableReplyCountsAsAFailedHost() {
        // An empty manage_app_state makes the main host's reply unusable. The app must then reach
        // the home page through the backup, just as when the main host fails outright.
        server.channelSettings("api-main.example", "augustone_main").addProperty("manage_app_state", "");
        assertEquals("http://web.example/home", tapThrough().getStringExtra("url"));
        server.failHosts("api-main.example");
        assertEquals("http://web.example/home", tapThrough().getStringExtra("url"));
        // With all three sources failing, the countdown runs out and no screen is started.
        server.failHosts("api-main.example", "api-backup.example", "cloud.bmob.example");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView counter = activity.findViewById(R.id.start_tiem);
        waitFor(() -> counter.getText().toString().equals("0秒跳过"));
        assertNull(started(activity));
    }
}
