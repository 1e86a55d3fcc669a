/*
 * Drives FranchisesSearchActivity with a fixed search URL in the start intent and a shadow
 * LocationManager, in which the network provider is off and GPS is set per test. The first test
 * returns from the GPS settings request with GPS on and feeds one location fix. It checks that
 * latitude then longitude are appended to the URL, and that back steps through WebView history
 * before finishing. The second starts with GPS off and delivers a granted permission result. It
 * then follows the settings dialog to the location settings screen and checks that coming back
 * loads the bare URL.
 */
package com.selrora.bizzeropay.gyeongnam.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.WebView;

import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * 가맹점 검색. 위치 권한 확인의 권한 이름이 감춰져 있어(빈 문자열) 권한이 있어도 처음에는 주소만 연다.
 * GPS 설정에서 돌아오면(9728) GPS 가 켜져 있을 때 위치 하나를 받아 위도, 경도 순으로 붙여 열고, 꺼져 있으면 주소만 연다.
 * 권한 요청 결과(4099)로 들어오면 GPS 가 꺼져 있을 때 설정을 묻는다. 뒤로 가기는 페이지 기록을 되돌린다.
 * 주소와 좌표 사이의 구분 문자열도 감춰져 있어 빈 문자열이다.
 */
@RunWith(RobolectricTestRunner.class)
public class FranchisesSearchActivityTest {
    /**
     * Ends in "?" so the appended coordinates follow it directly.
     */
    private static final String URL = "http://127.0.0.1/fran?";
    private ShadowLocationManager locationManager;

    @Before
    public void setUp() {
        // Fine location is granted before every test and the network provider is switched off, so
        // only GPS can deliver a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /**
     * The search URL is passed in the start intent under a key named like the memory preference
     * key.
     */
    private static FranchisesSearchActivity start() {
        Intent intent = new Intent().putExtra("KEY_MEM_PREF_MG_FRAN_URL", URL);
        return Robolectric.buildActivity(FranchisesSearchActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    @Test
    public void oneFixLoadsTheUrlWithLatitudeThenLongitude() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FranchisesSearchActivity activity = start();
        // Right after start only the bare URL has been loaded.
        assertEquals(URL, web(activity).getLastLoadedUrl());

        // GPS 설정에서 돌아옴: GPS 가 켜져 있으면 위치 하나를 받는다
        activity.onActivityResult(9728, Activity.RESULT_CANCELED, null);
        // The fix carries the current time; simulateLocation hands it to registered listeners, and
        // idling runs the callbacks posted to the main looper. The URL then becomes URL +
        // "35.2279" + "128.6811", with nothing between the parts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.2279);
        fix.setLongitude(128.6811);
        fix.setTime(System.currentTimeMillis());
        locationManager.simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertEquals(URL + "35.2279" + "128.6811", web(activity).getLastLoadedUrl());

        // With history, back calls goBack once and the screen stays; with no history left, back
        // finishes the activity.
        web(activity).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
        web(activity).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gpsOffAsksForTheSettingsThenLoadsWithoutALocation() {
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FranchisesSearchActivity activity = start();
        // With GPS off, starting alone shows no dialog; the GPS setting dialog comes only from the
        // permission result.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A granted result under request code 4099 with GPS off leads to the GPS setting dialog.
        activity.onRequestPermissionsResult(4099, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.msg_need_gps_setting), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts the location settings screen for a result under 9728, the
        // same code the first test passes to onActivityResult.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9728, settings.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        ((WebView) activity.findViewById(R.id.webview)).loadUrl("about:blank");
        // receiveResult routes the result back to onActivityResult with request code 9728; GPS is
        // still off, so the URL gets no coordinates.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(URL, web(activity).getLastLoadedUrl());
    }
}
