/*
 * One shared list of listeners, created lazily by getInstance, to which notifyObserver passes the
 * login state. It loops over a copy, so a listener may add or remove itself during a notification.
 */
package com.evdeto.augustone.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the screens that show the login state (MainActivity) that a user logged in or out.
 */
public class UpdataManager {
    public interface OnUpdataListener {
        void updata(boolean isLogin);
    }

    private static UpdataManager instance;
    /**
     * A listener added twice is called twice, and each removeObserver takes out one entry.
     */
    private final List<OnUpdataListener> observers = new ArrayList<>();

    public static synchronized UpdataManager getInstance() {
        if (instance == null) {
            instance = new UpdataManager();
        }
        return instance;
    }

    public void addObserver(OnUpdataListener listener) {
        observers.add(listener);
    }

    public void removeObserver(OnUpdataListener listener) {
        observers.remove(listener);
    }

    public void notifyObserver(boolean isLogin) {
        for (OnUpdataListener listener : new ArrayList<>(observers)) {
            listener.updata(isLogin);
        }
    }
}
