package com.evdeto.augustone.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evdeto.augustone.app.MyApp;
import com.evdeto.augustone.app.UserInfo;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: log, toast, input checks and the logged-in user.
 */
public class Tip {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static void log(String msg) {
        Log.d("augustone", msg);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isBlanck(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The user of the latest login that has not been logged out, or null. */
    public static UserInfo getUserInfo() {
        List<UserInfo> users = MyApp.getInstance().getmDaoSession().getUserInfoDao().loadAll();
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }
}
