/*
 * Static helpers over Android system services and resources: a connectivity check, screen size in
 * pixels, an installed app's version name, text appearance across API levels and hiding the soft
 * keyboard. Each call looks up its service or resource afresh, and a missing service means not
 * connected or nothing done.
 */
package com.brilalin.sws.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 단말 공통 기능 (네트워크 상태, 화면 크기, 앱 버전, 키보드)
 */
public class ComUtil {

	/** 네트워크에 연결되어 있는지 */
	public static boolean getNetworkStatus(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// disconnected.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 화면 높이 (pixel) */
	public static int getDisplayHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** 화면 너비 (pixel) */
	public static int getDisplayWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 설치된 앱의 버전명 (찾지 못하면 빈 문자열) */
	public static String getCurrentAppVer(Context context, String packageName) {
		try {
			// A missing package gives "" instead of an exception, the same as a null versionName.
			String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			return versionName == null ? "" : versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** 글자 스타일 적용 */
	@SuppressWarnings("deprecation")
	public static void setTextAppearance(TextView textView, Context context, int resId) {
		// API 23 added the single-argument setTextAppearance; older devices need the variant that
		// takes a context.
		if (Build.VERSION.SDK_INT >= 23) {
			textView.setTextAppearance(resId);
		} else {
			textView.setTextAppearance(context, resId);
		}
	}

	/** 소프트 키보드 숨김 */
	public static void softkeyboardHide(Activity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The EditText's window token tells the manager which window's keyboard to hide; a
			// null manager skips the call.
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
