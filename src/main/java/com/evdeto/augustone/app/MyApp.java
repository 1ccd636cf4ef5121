package com.evdeto.augustone.app;

import android.app.Application;

import com.evdeto.augustone.bean.SearchBean;

import java.util.HashSet;

/**
 * The application: opens the local database once and keeps the titles that news lists have shown
 * (TrateAdapter adds them, SearchActivity searches them).
 */
public class MyApp extends Application {
    /** Sent as "type" / "mode" with login, register, password and SMS requests. */
    public static String APP_TYPE = "1";
    /** Customer-service QQ number, from the start-up configuration. */
    public static String QQ;

    private static MyApp instance;
    private DaoSession mDaoSession;
    private HashSet<SearchBean> list = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "augustone.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public HashSet<SearchBean> getList() {
        return list;
    }
}
