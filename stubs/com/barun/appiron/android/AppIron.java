// Stand-in for com.barun.appiron.android.AppIron, the app-integrity SDK whose verdict comes from the maker's AppIron
// server (neither can be had). It answers as that server does when it refuses the app: authApp never returns the
// success code "0000", and there is no session id or token. Nothing switches this off.
package com.barun.appiron.android;

import android.app.Activity;

public class AppIron {
    /** The code a refusing server gives: the app is not registered for the key. */
    public static final String CODE_NOT_REGISTERED = "2001";
    /** The code for a missing authentication key. */
    public static final String CODE_NO_KEY = "1001";

    private static AppIron instance;
    private final Activity activity;

    private AppIron(Activity activity) {
        this.activity = activity;
    }

    public static synchronized AppIron getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new AppIron(activity);
        }
        return instance;
    }

    public String authApp(String key) {
        if (key == null || key.length() == 0) {
            return CODE_NO_KEY;
        }
        return CODE_NOT_REGISTERED;
    }

    public String getSessionId() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
