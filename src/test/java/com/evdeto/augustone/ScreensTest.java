/*
 * Checks screens that need no multi-step server flow. Each entry view on the main screen must
 * start its own activity, and the user-name line must switch from the login prompt to the user's
 * name after login. The web page screen must load its url extra into the WebView, and the static
 * screens must build and show their fixed texts.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.evdeto.augustone.activity.CalculatorActivity;
import com.evdeto.augustone.activity.CheckMoreActivity;
import com.evdeto.augustone.activity.CircleActivity;
import com.evdeto.augustone.activity.CoreMemberActivity;
import com.evdeto.augustone.activity.EnterpriseActivity;
import com.evdeto.augustone.activity.LoginActivity;
import com.evdeto.augustone.activity.MainActivity;
import com.evdeto.augustone.activity.MyWebview;
import com.evdeto.augustone.activity.SafeActivity;
import com.evdeto.augustone.activity.SearchActivity;
import com.evdeto.augustone.activity.SetActivity;
import com.evdeto.augustone.activity.ThreeOneActivity;
import com.evdeto.augustone.activity.ThreeTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppTest {

    @Test
    public void theMainScreenOpensEveryScreenAndShowsWhoLoggedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs a view on the main screen with the activity its click must start. The four list
        // entries open the same screen and differ only in extras, which this test does not check.
        Object[][] entries = {{R.id.user_name, LoginActivity.class}, {R.id.apartment, CheckMoreActivity.class},
                {R.id.news_one, CheckMoreActivity.class}, {R.id.news_two, CheckMoreActivity.class},
                {R.id.talent, CheckMoreActivity.class}, {R.id.calculator, CalculatorActivity.class},
                {R.id.core_member, CoreMemberActivity.class}, {R.id.circle, CircleActivity.class},
                {R.id.enterprise, EnterpriseActivity.class}, {R.id.search, SearchActivity.class},
                {R.id.three_one, ThreeOneActivity.class}, {R.id.three_two, ThreeTwoActivity.class},
                {R.id.set, SetActivity.class}, {R.id.safe, SafeActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent and not an earlier one.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Logged out, the name view shows the login prompt. Logging in must update it while the
        // screen stays open.
        assertEquals("未登录，点击登录", text(main, R.id.user_name));
        login("13800000000", "123456");
        assertEquals("张三", text(main, R.id.user_name));
    }

    @Test
    public void theWebPageLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebview.class).putExtra("url", "http://web.example/home");
        MyWebview web = Robolectric.buildActivity(MyWebview.class, intent).setup().get();
        // Robolectric's WebView shadow records the last URL given to loadUrl instead of fetching
        // it.
        assertEquals("http://web.example/home", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theStaticScreensShowTheirTexts() {
        Activity three = Robolectric.buildActivity(ThreeOneActivity.class).setup().get();
        assertTrue(text(three, R.id.tv1_1).startsWith("本网站仅接受"));
        assertTrue(text(three, R.id.tv4_1).contains("实名举报"));
        // These two screens are only built, and the test passes as long as setup throws nothing.
        Robolectric.buildActivity(EnterpriseActivity.class).setup();
        Robolectric.buildActivity(ThreeTwoActivity.class).setup();
    }
}
