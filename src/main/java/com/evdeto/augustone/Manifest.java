/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.evdeto.augustone;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.evdeto.augustone.permission.JPUSH_MESSAGE";
    }
}
