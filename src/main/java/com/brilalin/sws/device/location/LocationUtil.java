/*
 * Checks whether the GPS provider is on and opens the system location settings screen for a
 * result, which the Activity receives in onActivityResult under the given requestCode.
 */
package com.brilalin.sws.device.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS 설정 확인과 설정 화면 이동
 */
public class LocationUtil {

	/** GPS 가 켜져 있는지 */
	public static boolean isEnableGPS(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// A missing LocationManager counts as GPS off rather than throwing.
		return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/** 위치 설정 화면을 열고 결과를 requestCode 로 받는다. */
	public static void moveResultGpsSetting(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
	}
}
