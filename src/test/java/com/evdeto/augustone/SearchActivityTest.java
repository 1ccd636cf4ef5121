/*
 * Checks searching over titles the app has collected. A news list screen is opened first so that
 * its titles fill the shared list held by MyApp, and the search screen then filters that list by
 * the typed text. search types the text, taps search, and returns the result count.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.augustone.activity.ArticleActivity;
import com.evdeto.augustone.activity.CheckMoreActivity;
import com.evdeto.augustone.activity.SearchActivity;
import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.bean.SearchBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchActivityTest extends AppTest {

    private static int search(SearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.input)).setText(text);
        click(activity.findViewById(R.id.search));
        idle();
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    @Test
    public void findsTheTitlesThatNewsListsShowedEachSearchOnItsOwn() {
        Intent news = new Intent(RuntimeEnvironment.getApplication(), CheckMoreActivity.class).putExtra("index", 2);
        Robolectric.buildActivity(CheckMoreActivity.class, news).setup();
        // Search only covers titles that were already fetched, so the test waits for the list
        // screen's reply to fill the shared list.
        waitFor(() -> !MyApp.getInstance().getList().isEmpty());
        int shown = MyApp.getInstance().getList().size();
        String title = MyApp.getInstance().getList().iterator().next().getTitle();
        // Every collected title that contains the first title counts as a match, which can be more
        // than one.
        long containing = MyApp.getInstance().getList().stream().map(SearchBean::getTitle)
                .filter(t -> t.contains(title)).count();

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Empty text matches every collected title.
        assertEquals(shown, search(activity, ""));
        assertEquals(containing, search(activity, title));
        RecyclerView list = activity.findViewById(R.id.recycler);
        click(list.getChildAt(0));
        Intent article = started(activity);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(title, article.getStringExtra("title"));
        // A text that matches nothing gives zero rows, and the time-out view is shown as the empty
        // state.
        assertEquals(0, search(activity, "没有这样的标题"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time_out).getVisibility());
    }
}
