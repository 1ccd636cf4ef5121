/*
 * Drives the list screen, which is opened with an index extra. Here 1 gives apartments, 2 and 3
 * give two news types, and 4 gives talent entries. open builds the intent and runs setup. rows
 * reads the RecyclerView adapter's item count, which the tests poll while replies arrive. The
 * tests cover paging to the end, refresh starting over, a row opening its article, and first pages
 * that fail and are then reloaded by a tap or a pull.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.augustone.activity.ArticleActivity;
import com.evdeto.augustone.activity.CheckMoreActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CheckMoreActivityTest extends AppTest {

    private static CheckMoreActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckMoreActivity.class)
                .putExtra("index", index).putExtra("title", "列表");
        return Robolectric.buildActivity(CheckMoreActivity.class, intent).setup().get();
    }

    private static int rows(CheckMoreActivity activity) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycle)).getAdapter();
        // Counts zero rows while no adapter is set yet, so polling can begin before the first
        // reply.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void apartmentsPageUntilTheEndAndRefreshStartsOver() {
        CheckMoreActivity activity = open(1);
        SmartRefreshLayout layout = activity.findViewById(R.id.fresh_layout);
        waitFor(() -> rows(activity) == 10);
        layout.autoLoadMore();
        waitFor(() -> rows(activity) == 20);
        layout.autoLoadMore();
        waitFor(() -> rows(activity) == 23);
        layout.autoLoadMore();
        // Pages hold 10 rows, so 23 apartments arrive as 10, 20, then 23. The next load-more gets
        // the all-loaded toast, and after that autoLoadMore returns false because loading more is
        // switched off.
        waitFor(() -> "已加载全部数据".equals(toast()));
        assertFalse(layout.autoLoadMore());
        layout.autoRefresh();
        // Refresh reloads from page one, so the count drops back to 10 rows.
        waitFor(() -> rows(activity) == 10);
    }

    @Test
    public void newsTypesDifferAndARowOpensItsArticleAfterARefresh() {
        CheckMoreActivity one = open(2);
        waitFor(() -> rows(one) == 5);
        CheckMoreActivity two = open(3);
        waitFor(() -> rows(two) == 4);
        RecyclerView list = two.findViewById(R.id.recycle);
        String first = text(two, R.id.title);
        // Different first titles show that news types 2 and 3 are fetched as separate lists.
        assertNotEquals(first, text(one, R.id.title));
        ((SmartRefreshLayout) two.findViewById(R.id.fresh_layout)).autoRefresh();
        waitFor(() -> rows(two) == 4);
        // Clicking a row after the refresh checks that rows are bound to the reloaded data. The
        // intent must name the article screen and carry the detail URL for that row.
        click(list.getChildAt(1));
        Intent article = started(two);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://news.example/api/getNewsDetails?url=n202", article.getStringExtra("url"));
    }

    @Test
    public void talentPagesAndAFailedFirstPageRetriesWhenTapped() throws Exception {
        // The server is down before the screen opens, so the very first page fails. The tap must
        // repeat that request, and paging then goes on from 10 to 12 rows.
        stopServer();
        CheckMoreActivity activity = open(4);
        View timeOut = activity.findViewById(R.id.time_out);
        waitFor(() -> timeOut.getVisibility() == View.VISIBLE);
        assertEquals("请求出错\n重新请求", text(activity, R.id.time_out));
        startServer();
        click(timeOut);
        waitFor(() -> rows(activity) == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.fresh_layout)).autoLoadMore();
        waitFor(() -> rows(activity) == 12);
    }

    @Test
    public void anErrorPageShowsTheErrorAndAPullThenLoadsTheList() {
        server.failHosts("server.example");
        CheckMoreActivity activity = open(1);
        waitFor(() -> activity.findViewById(R.id.time_out).getVisibility() == View.VISIBLE);
        assertEquals("请求出错\n重新请求", text(activity, R.id.time_out));
        server.failHosts();
        ((SmartRefreshLayout) activity.findViewById(R.id.fresh_layout)).autoRefresh();
        // After hosts fail no longer, a pull-to-refresh alone is expected to replace the error
        // page with the first 10 rows.
        waitFor(() -> rows(activity) == 10);
    }
}
