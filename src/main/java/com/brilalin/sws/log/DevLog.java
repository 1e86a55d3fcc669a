/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text "null".
 * largeLog splits long text into pieces of at most 4000 characters.
 */
package com.brilalin.sws.log;

import android.util.Log;

/**
 * 개발용 로그. logcat 한 줄의 한계를 넘는 긴 로그는 나누어 출력한다.
 */
public class DevLog {
	/** logcat 한 줄에 들어가는 최대 길이 */
	private static final int MAX_LINE = 4000;

	public static void iLog(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void eLog(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void devLog(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void largeLog(String tag, String msg) {
		String text = String.valueOf(msg);
		// A 9000-character message is logged as pieces 0–3999, 4000–7999 and 8000–8999; an empty
		// message logs nothing.
		for (int i = 0; i < text.length(); i += MAX_LINE) {
			Log.d(tag, text.substring(i, Math.min(text.length(), i + MAX_LINE)));
		}
	}

	public static void e(Exception e) {
		Log.e("DevLog", String.valueOf(e.getMessage()), e);
	}
}
