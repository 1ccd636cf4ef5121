/*
 * Opens ArticleActivity with a title and an article address and checks what loads. The one image
 * span must get a picture. A failed or refused load must show the retry text and retry on a tap. A
 * missing title must close the screen at once.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.evdeto.augustone.activity.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ArticleActivityTest extends AppTest {

    private static ArticleActivity open(String title, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("title", title).putExtra("url", "http://news.example/api/getNewsDetails?url=" + id);
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheArticleWithItsImage() {
        ArticleActivity activity = open("新闻", "n101");
        TextView body = activity.findViewById(R.id.test_tv);
        waitFor(() -> body.getText().length() > 0);
        ImageSpan[] images = ((Spanned) body.getText()).getSpans(0, body.getText().length(), ImageSpan.class);
        assertEquals(1, images.length);
        // The drawable starts empty with zero bounds and takes the picture's size only once Glide
        // has loaded it.
        waitFor(() -> images[0].getDrawable().getBounds().width() > 0);
    }

    @Test
    public void aFailedLoadRetriesWhenTappedAndNoTitleCloses() throws Exception {
        // With the backend stopped, the request fails to connect. Starting it again lets the tap's
        // retry succeed.
        stopServer();
        ArticleActivity activity = open("新闻", "n101");
        View timeOut = activity.findViewById(R.id.time_out);
        waitFor(() -> timeOut.getVisibility() == View.VISIBLE);
        assertEquals("请求出错\n点击重试", text(activity, R.id.time_out));
        startServer();
        click(timeOut);
        waitFor(() -> text(activity, R.id.test_tv).length() > 0);
        // Without a title the activity finishes during setup.
        assertTrue(open(null, "n101").isFinishing());
    }

    @Test
    public void anErrorPageShowsTheRetryText() {
        server.failHosts("news.example");
        ArticleActivity activity = open("新闻", "n101");
        waitFor(() -> activity.findViewById(R.id.time_out).getVisibility() == View.VISIBLE);
        assertEquals("请求出错\n点击重试", text(activity, R.id.time_out));
    }
}
