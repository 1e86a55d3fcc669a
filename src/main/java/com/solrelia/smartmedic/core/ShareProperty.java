/*
 * Keeps one process-wide wrapper around the private "smartmedic" SharedPreferences file;
 * getInstance must run first, then put stores a string and get reads it back, returning null for a
 * key never stored.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SmartMedic 설정 저장소 (SharedPreferences)
 */
public final class ShareProperty {
    private static final String PREF_NAME = "smartmedic";
    private static ShareProperty instance;
    private final SharedPreferences prefs;

    private ShareProperty(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ShareProperty getInstance(Context context) {
        // Rebuilds the wrapper when the preferences object the application context returns now is
        // not the one held, so a stale handle is replaced.
        if (instance == null || instance.prefs != context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)) {
            instance = new ShareProperty(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        // commit writes synchronously, so the value is on disk when put returns.
        prefs.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
