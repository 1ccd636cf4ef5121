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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailActivityTest extends AppTest {

    private static DetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", id).putExtra("nick", "李四").putExtra("content", "帖子");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static int rows(DetailActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.mc_recycler)).getAdapter().getItemCount();
    }

    @Test
    public void aLoggedInUserAddsAReplyThatIsListedAfterTheReload() {
        login("13800000000", "123456");
        DetailActivity activity = open("4");
        waitFor(() -> rows(activity) == 3);
        EditText input = activity.findViewById(R.id.mr_input);
        input.setText("  ");
        click(activity.findViewById(R.id.mr_reply));
        assertEquals("请先输入内容...", toast());
        idle();
        input.setText("我也想看看");
        click(activity.findViewById(R.id.mr_reply));
        waitFor(() -> rows(activity) == 4);
        assertEquals("", input.getText().toString());
        RecyclerView list = activity.findViewById(R.id.mc_recycler);
        assertEquals("我也想看看", ((SquareReplyRepluAdapter) list.getAdapter()).getList().get(3).getContent());
    }

    @Test
    public void loggedOutItShowsTheLoginPromptWhichOpensLogin() {
        DetailActivity activity = open("4");
        View prompt = activity.findViewById(R.id.un_login);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        click(prompt);
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
