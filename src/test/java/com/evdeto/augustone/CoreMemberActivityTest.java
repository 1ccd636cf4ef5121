/*
 * Drives the core member screen. The header R.id.position starts with the first row's text and
 * then follows the tapped row. When the server fails, the retry text is shown instead.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.augustone.activity.CoreMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CoreMemberActivityTest extends AppTest {

    @Test
    public void showsTheFirstMemberThenTheTappedOne() {
        CoreMemberActivity activity = Robolectric.buildActivity(CoreMemberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle);
        // At least two rows are needed so that there is a second row to tap.
        waitFor(() -> list.getChildCount() > 1);
        String first = text(activity, R.id.position);
        assertEquals(first, ((android.widget.TextView) list.getChildAt(0)).getText().toString());
        click(list.getChildAt(1));
        assertEquals(((android.widget.TextView) list.getChildAt(1)).getText().toString(), text(activity, R.id.position));
        // This guards against the first two rows having the same text, which would let the assert
        // above pass even if nothing changed.
        assertNotEquals(first, text(activity, R.id.position));
    }

    @Test
    public void anErrorPageShowsTheRetryText() {
        server.failHosts("server.example");
        CoreMemberActivity activity = Robolectric.buildActivity(CoreMemberActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.time_out).getVisibility() == android.view.View.VISIBLE);
        assertEquals("请求出错\n重新请求", text(activity, R.id.time_out));
    }
}
