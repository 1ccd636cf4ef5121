/*
 * Drives the account screens end to end against the test backend. It covers registration and
 * password reset, login, password change, logout and unsubscribe, and the input checks that run
 * before anything is sent. Each step taps real views and waits on the main looper for the toast,
 * dialog or finishing activity that ends it. The first test's steps share one account in order:
 * its password goes from first1 to second2 to third3.
 */
package com.evdeto.augustone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evdeto.augustone.activity.ChangePasswordActivity;
import com.evdeto.augustone.activity.LoginActivity;
import com.evdeto.augustone.activity.MainActivity;
import com.evdeto.augustone.activity.RegisterActivity;
import com.evdeto.augustone.activity.SafeActivity;
import com.evdeto.augustone.util.Tip;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    /**
     * Passes Tip's phone check: 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final String PHONE = "13912345678";

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether the presenter's message dialog shows the text. */
    private static boolean dialogShows(String text) {
        // The list may still hold dialogs already dismissed, hence the isShowing check. title is
        // null for a dialog without the request layout.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.request_title);
            if (dialog.isShowing() && title != null && title.getText().toString().equals(text)) return true;
        }
        return false;
    }

    /** Register (or, with forget, reset the password) through RegisterActivity with the number's code. */
    private static RegisterActivity register(boolean forget, String password, boolean rightCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("forget", forget);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(activity, R.id.phone, PHONE);
        // Cleared so that the wait below matches only the toast this tap raises.
        ShadowToast.reset();
        click(activity.findViewById(R.id.get_code));
        // The reply arrives on another thread, so the looper runs until the toast appears.
        waitFor(() -> "验证码已发送".equals(toast()));
        assertTrue("a sent code does not close the screen", !activity.isFinishing());
        // The code the backend recorded for this number, so the test can type it as a user would.
        String code = server.lastSmsCode(PHONE);
        // A wrong code adds one and wraps to six digits: 123456 becomes 123457, 999999 becomes
        // 000000.
        type(activity, R.id.code, rightCode ? code : String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        type(activity, R.id.password, password);
        click(activity.findViewById(R.id.submit));
        return activity;
    }

    private static void changePassword(String old, String password) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.old_password, old);
        type(activity, R.id.password, password);
        ShadowToast.reset();
        click(activity.findViewById(R.id.sure));
        // Ends on either outcome: success finishes the screen, and a refusal shows a toast.
        waitFor(() -> activity.isFinishing() || toast() != null);
    }

    @Test
    public void registerLoginChangeResetAndLogOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wrong code must come back as the refusal in the request dialog, and no account is
        // made.
        register(false, "first1", false);
        waitFor(() -> dialogShows("验证码错误"));
        RegisterActivity registered = register(false, "first1", true);
        waitFor(registered::isFinishing);
        assertEquals("注册成功", toast());

        login(PHONE, "first1");
        // The label comes from the number's last four digits: 13912345678 shows 用户5678.
        assertEquals("用户5678", text(main, R.id.user_name));
        // A wrong old password leaves first1 in place, so the next call can still change it.
        changePassword("nope", "second2");
        assertEquals("原密码错误", toast());
        changePassword("first1", "second2");
        // Kept for the unsubscribe tap after the next login.
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        click(safe.findViewById(R.id.logout));
        assertNull(Tip.getUserInfo());
        // The main screen, built before the login, must update its label without being recreated.
        assertEquals("未登录，点击登录", text(main, R.id.user_name));

        login(PHONE, "second2");
        // The reset sets third3, which the final login relies on.
        RegisterActivity reset = register(true, "third3", true);
        waitFor(reset::isFinishing);
        // Unsubscribing must also clear the stored user.
        click(safe.findViewById(R.id.unsubscribe));
        assertNull(Tip.getUserInfo());
        login(PHONE, "third3");
        assertEquals(PHONE, Tip.getUserInfo().getPhone());
    }

    @Test
    public void loginChecksItsInputAndAWrongPasswordEndsInTheAppsMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits fail the number check before the password is looked at.
        type(activity, R.id.phone, "1380000");
        click(activity.findViewById(R.id.login));
        assertEquals("号码不正确", toast());
        type(activity, R.id.phone, "13800000000");
        click(activity.findViewById(R.id.login));
        assertEquals("请输入密码", toast());
        type(activity, R.id.password, "wrong");
        click(activity.findViewById(R.id.login));
        // A registered number with a wrong password ends in a toast once the reply comes.
        waitFor(() -> "密码错误/未注册".equals(toast()));
        type(activity, R.id.phone, "13700000000");
        click(activity.findViewById(R.id.login));
        // An unknown number ends instead in the request dialog, and nobody is logged in.
        waitFor(() -> dialogShows("未注册"));
        assertNull(Tip.getUserInfo());
    }

    @Test
    public void anErrorPageFromTheServerEndsInTheAppsMessages() {
        login("13800000000", "123456");
        // From here on the app's host answers with an error page, until AppTest's @After restores
        // it.
        server.failHosts("server.example");
        for (boolean forget : new boolean[] {false, true}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("forget", forget);
            RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
            type(activity, R.id.phone, PHONE);
            type(activity, R.id.code, "123456");
            type(activity, R.id.password, "pw1234");
            // Both buttons must show the same error text. Dismissing between taps stops the next
            // match from seeing the old dialog.
            for (int button : new int[] {R.id.get_code, R.id.submit}) {
                click(activity.findViewById(button));
                waitFor(() -> dialogShows("请求出错，重新请求"));
                ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
            }
        }
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.password, "second2");
        click(change.findViewById(R.id.sure));
        waitFor(() -> dialogShows("请求出错，重新请求"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "13800000000");
        type(login, R.id.password, "123456");
        click(login.findViewById(R.id.login));
        // Login shows its wrong-password toast for the error page rather than the dialog.
        waitFor(() -> "密码错误/未注册".equals(toast()));
    }

    @Test
    public void registerChecksNumberPasswordAndCodeBeforeSending() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each case has one bad field and the toast it must raise. A lone space counts as no
        // password.
        String[][] cases = {{"1391234", "pw", "123456", "号码不正确"}, {PHONE, " ", "123456", "请输入密码"},
                {PHONE, "pw", "", "请输入验证码"}, {PHONE, "pw", "123", "验证码不够6位"}};
        for (String[] c : cases) {
            type(activity, R.id.phone, c[0]);
            type(activity, R.id.password, c[1]);
            type(activity, R.id.code, c[2]);
            click(activity.findViewById(R.id.submit));
            assertEquals(c[3], toast());
        }
        // The code button checks the number by itself, with its own message.
        type(activity, R.id.phone, "123");
        click(activity.findViewById(R.id.get_code));
        assertEquals("请输入正确的号码", toast());
    }
}
