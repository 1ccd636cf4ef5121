/*
 * Drives the circle screen, whose ViewPager holds one list per tab: the square of posts first,
 * then the info tabs. list finds the page whose left edge equals the pager's scroll offset and
 * returns its RecyclerView, and the tests poll that list's item count. The tests cover paging the
 * square and opening a post's detail, a like that outlives the screen, and info tabs that load
 * their own lists after the activity is recreated.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdeto.augustone.activity.CircleActivity;
import com.evdeto.augustone.activity.DetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CircleActivityTest extends AppTest {

    /** The list of the circle's current tab. */
    private static RecyclerView list(CircleActivity activity) {
        // Pending work runs first, so the scroll offset already reflects the last setCurrentItem
        // call.
        idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children too, so the child index does not give
            // the current tab. Only the page whose left edge equals scrollX is the one on screen.
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.recycle);
        }
        throw new AssertionError("no page shown");
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void squarePostsPageAndOpenTheirDetail() {
        CircleActivity activity = Robolectric.buildActivity(CircleActivity.class).setup().get();
        RecyclerView square = list(activity);
        waitFor(() -> rows(square) == 10);
        SmartRefreshLayout layout = activity.findViewById(R.id.fresh_layout);
        layout.autoLoadMore();
        // The 12 posts arrive as 10, then 12. The following load-more only gets the all-loaded
        // toast.
        waitFor(() -> rows(square) == 12);
        layout.autoLoadMore();
        waitFor(() -> "已加载全部数据".equals(toast()));
        View row = square.getChildAt(1);
        click(row.findViewById(R.id.detail));
        Intent detail = started(activity);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // newest first: the row at position p shows post 12 - p
        assertEquals(String.valueOf(12 - square.getChildAdapterPosition(row)), detail.getStringExtra("id"));
    }

    @Test
    public void aLikeIsKeptWhenTheScreenIsOpenedAgainUntilItIsUndone() {
        ActivityController<CircleActivity> first = Robolectric.buildActivity(CircleActivity.class).setup();
        RecyclerView square = list(first.get());
        waitFor(() -> rows(square) == 10);
        assertFalse(square.getChildAt(0).findViewById(R.id.like).isSelected());
        click(square.getChildAt(0).findViewById(R.id.like));
        idle();
        assertTrue(square.getChildAt(0).findViewById(R.id.like).isSelected());
        // The first screen is taken through pause, stop and destroy, so the next screen must get
        // the like state from somewhere other than this instance's views.
        first.pause().stop().destroy();

        RecyclerView again = list(Robolectric.buildActivity(CircleActivity.class).setup().get());
        waitFor(() -> rows(again) == 10);
        View like = again.getChildAt(0).findViewById(R.id.like);
        assertTrue(like.isSelected());
        // The second row stays unliked, which shows the kept state belongs to one post, not to the
        // whole screen.
        assertFalse(again.getChildAt(1).findViewById(R.id.like).isSelected());
        click(like);
        idle();
        assertFalse(again.getChildAt(0).findViewById(R.id.like).isSelected());
    }

    @Test
    public void theInfoTabsListTheirOwnItemsAlsoWhenTheScreenIsRecreated() {
        ActivityController<CircleActivity> controller = Robolectric.buildActivity(CircleActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        idle();
        CircleActivity activity = controller.recreate().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        RecyclerView zixun = list(activity);
        waitFor(() -> rows(zixun) == 10);
        pager.setCurrentItem(2, false);
        RecyclerView gonglue = list(activity);
        waitFor(() -> rows(gonglue) == 6);
    }
}
