/*
 * Reads and writes strings in the app's default-named SharedPreferences file. Each getInstance
 * call creates a new wrapper, but all wrappers use the same file.
 */
package com.brilalin.sws.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 앱 설정 저장소 (SharedPreferences). 앱을 다시 시작해도 값이 남는다.
 * 없는 키의 값은 빈 문자열이다.
 */
public class PreferenceDelegator {

	private final SharedPreferences mPref;

	private PreferenceDelegator(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// The file name packageName_preferences is the same one PreferenceManager uses for default
		// preferences.
		mPref = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	public static PreferenceDelegator getInstance(Context context) {
		return new PreferenceDelegator(context);
	}

	public void put(String key, String value) {
		// apply writes to disk asynchronously, but a get made right after still sees the value
		// from memory.
		mPref.edit().putString(key, value).apply();
	}

	public String get(String key) {
		return mPref.getString(key, "");
	}

	public boolean contains(String key) {
		return mPref.contains(key);
	}

	public void remove(String key) {
		mPref.edit().remove(key).apply();
	}
}
