/*
 * Drives the post detail screen. open passes a post id with nick and content extras, and rows
 * counts the reply list's adapter. With a user logged in, the tests cover sending a reply, paging
 * the replies of a post that has 12, paging again after a refresh, and a pause and resume that
 * must not list replies twice. Logged out, a prompt opens login and the screen finishes.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.augustone.activity.DetailActivity;
import com.evdeto.augustone.activity.LoginActivity;
import com.evdeto.augustone.adapter.SquareReplyRepluAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DetailActivityTest extends AppTest {

    private static ActivityController<DetailActivity> open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", id).putExtra("nick", "李四").putExtra("content", "帖子");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    private static int rows(DetailActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.mc_recycler)).getAdapter().getItemCount();
    }

    @Test
    public void aLoggedInUserAddsAReplyThatIsListedAfterTheReload() {
        login("13800000000", "123456");
        DetailActivity activity = open("4").get();
        waitFor(() -> rows(activity) == 3);
        EditText input = activity.findViewById(R.id.mr_input);
        // Input made only of spaces counts as empty, so a toast asks for content and nothing is
        // sent.
        input.setText("  ");
        click(activity.findViewById(R.id.mr_reply));
        assertEquals("请先输入内容...", toast());
        idle();
        input.setText("我也想看看");
        click(activity.findViewById(R.id.mr_reply));
        // Post 4 starts with 3 replies. After sending, the list reloads to 4, the input is
        // cleared, and the new reply is last, at index 3.
        waitFor(() -> rows(activity) == 4);
        assertEquals("", input.getText().toString());
        RecyclerView list = activity.findViewById(R.id.mc_recycler);
        assertEquals("我也想看看", ((SquareReplyRepluAdapter) list.getAdapter()).getList().get(3).getContent());
    }

    @Test
    public void aRefreshAfterTheLastPageLetsTheRepliesPageAgain() {
        login("13800000000", "123456");
        DetailActivity activity = open("9").get();
        waitFor(() -> rows(activity) == 10);
        SmartRefreshLayout layout = activity.findViewById(R.id.freshLayout);
        layout.autoLoadMore();
        waitFor(() -> rows(activity) == 12);
        // the empty page after the last one turns load-more off
        assertTrue(layout.autoLoadMore());
        // SmartRefreshLayout's autoRefresh only starts from the None state, so the test waits for
        // the load-more to finish first.
        waitFor(() -> layout.getState() == RefreshState.None);
        layout.autoRefresh();
        waitFor(() -> rows(activity) == 10);
        // After the refresh, load-more is on again and fetches the remaining 2 replies: 10 + 2 =
        // 12.
        assertTrue(layout.autoLoadMore());
        waitFor(() -> rows(activity) == 12);
    }

    @Test
    public void aPauseAndResumeListsTheRepliesOnce() {
        login("13800000000", "123456");
        ActivityController<DetailActivity> controller = open("2");
        View progress = controller.get().findViewById(R.id.progress_bar);
        waitFor(() -> progress.getVisibility() == View.GONE);
        controller.pause().resume();
        waitFor(() -> progress.getVisibility() == View.GONE);
        // Post 2 has one reply. A count of 1 after pause and resume means any reload replaced that
        // reply instead of appending it again.
        assertEquals(1, rows(controller.get()));
    }

    @Test
    public void loggedOutItShowsTheLoginPromptWhichOpensLogin() {
        DetailActivity activity = open("4").get();
        View prompt = activity.findViewById(R.id.un_login);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        click(prompt);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        // Besides starting login, tapping the prompt also finishes the detail screen.
        assertTrue(activity.isFinishing());
    }
}
