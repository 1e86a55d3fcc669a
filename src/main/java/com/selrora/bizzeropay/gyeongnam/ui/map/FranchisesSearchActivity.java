/*
 * Shows a franchise search page in a web view, loading a URL taken from the launching intent and,
 * when a location is known, appending the device's coordinates to it. onCreate reads the URL and
 * then checks location permission. Without permission the page loads at once with no coordinates.
 * With permission, a disabled GPS shows a settings dialog, and an enabled GPS starts a location
 * request whose listener gets this activity and a loading dialog. The pair (-1, -1) marks "no
 * location" on every path into loadFranchisesUrl. Back presses walk the web view's history before
 * closing the screen.
 */
package com.selrora.bizzeropay.gyeongnam.ui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.CommWebView;
import com.brilalin.sws.device.location.LocationConf;
import com.brilalin.sws.device.location.LocationInfoManager;
import com.brilalin.sws.device.location.LocationUtil;

import unnamed.AlertDialogHelper;
import unnamed.ErrorDialogs;
import unnamed.FinishSearchClickListener;
import unnamed.FranchiseGpsDialogListener;
import unnamed.JsonResultWrapper;
import unnamed.AnimatedLoadingDialog;
import unnamed.LocationUpdateListener;
import unnamed.PermissionUtil;
import unnamed.XorStringDecoder;

public class FranchisesSearchActivity extends BaseActivity {
    /**
     * Stays null when the intent lacks the extra, which makes loadFranchisesUrl show the empty-URL
     * dialog instead of loading.
     */
    private String franchisesUrl;
    private CommWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franchises_search);

        // The web view has to be found before checkLocationPermission runs, because the
        // no-permission path calls loadUrl synchronously from onCreate.
        initWebView();
        if (getIntent() != null) {
            if (getIntent().hasExtra("KEY_MEM_PREF_MG_FRAN_URL")) {
                franchisesUrl = getIntent().getStringExtra("KEY_MEM_PREF_MG_FRAN_URL");
            }
        }
        setupTitleBar();
        // Runs after the URL is read, since several of its branches load the page immediately.
        checkLocationPermission();
    }

    /**
     * Returns true when GPS is off and the guidance dialog was shown, so callers request a
     * location only on false.
     */
    private boolean checkGpsSetting() {
        // GPS 가 켜져 있지 않다면
        if (!LocationUtil.isEnableGPS(this)) {
            DialogInterface.OnClickListener okConfirmListener = new FranchiseGpsDialogListener(this);
            // GPS 설정 안내창
            AlertDialogHelper.showMessageDialog(this, getString(R.string.msg_need_gps_setting), okConfirmListener);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GPS is checked again here rather than trusting resultCode; if it is still off, the page
        // loads without coordinates so the screen is never left blank.
        if (requestCode == 9728) {
            // GPS 설정 확인
            if (LocationUtil.isEnableGPS(this)) {
                // 위치 정보 얻어오기
                requestLocation();
            } else {
                // GPS 설정이 실패하였을때...
                loadFranchisesUrl(-1, -1);
            }
        }
    }

    private void requestLocation() {
        AnimatedLoadingDialog loadingDialog = new AnimatedLoadingDialog(this);
        // The dialog is shown here and handed to the listener; this method never dismisses it.
        loadingDialog.showAnimated();

        LocationConf.ReqLocationConf reqConf = new LocationConf.ReqLocationConf();
        reqConf.setUpdateCnt(1);

        LocationInfoManager locationInfoManager = LocationInfoManager.getInstance(this);
        locationInfoManager.startRequestLocation(reqConf, new LocationUpdateListener(this, loadingDialog));
    }

    /**
     * 프랜차이즈 검색 URL 을 요청한다.
     *
     * @param latitude  위도 좌표
     * @param longitude 경도 좌표
     */
    private void loadFranchisesUrl(double latitude, double longitude) {
        try {
            // A null or empty URL stops here with a confirm dialog whose listener is
            // FinishSearchClickListener, and nothing is loaded.
            if (TextUtils.isEmpty(franchisesUrl)) {
                DialogInterface.OnClickListener okClickListener = new FinishSearchClickListener(this);
                AlertDialogHelper.showConfirmDialog(this, getString(R.string.franchises_empty_url), okClickListener);
                return;
            }
            // Coordinates are appended only when neither equals -1, so (35.2, 128.6) adds both
            // values with their separators, while (-1, -1) loads the stored URL unchanged.
            if (latitude != -1 && longitude != -1) {
                franchisesUrl += XorStringDecoder.unscrambleText("") + latitude + JsonResultWrapper.unscrambleText("") + longitude;
            }
            if (!TextUtils.isEmpty(franchisesUrl)) {
                webView.loadUrl(franchisesUrl);
            }
        } catch (Exception e) {
            // Any failure while building or loading the URL is shown as a dialog prefixed with the
            // data error message.
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_data), null);
        }
    }

    /**
     * 타이틀 바를 설정한다.
     */
    private void setupTitleBar() {
        initTitleBar(R.id.comm_title_bar);
        getTitleBar().setTitleBarType(JsonResultWrapper.unscrambleText(""));
    }

    /**
     * Static entry point that lets other classes holding the activity trigger the private loader.
     */
    public static void loadFranchisesUrl(FranchisesSearchActivity activity, double lat, double lon) {
        activity.loadFranchisesUrl(lat, lon);
    }

    /**
     * 위치 권한을 확인한다.
     */
    private void checkLocationPermission() {
        // Permission is not requested here; a missing grant falls straight through to a load
        // without coordinates.
        if (hasLocationPermission()) {
            if (!checkGpsSetting()) {
                requestLocation();
            }
        } else {
            loadFranchisesUrl(-1, -1);
        }
    }

    /**
     * 위치 권한 여부를 반환한다.
     */
    private boolean hasLocationPermission() {
        // 마쉬멜로버전 이상부터 권한 받음을 체크함.
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(this, XorStringDecoder.unscrambleText("")) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, JsonResultWrapper.unscrambleText("")) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // All permissions count as granted when findDeniedPermissions returns an empty list for
        // the requested set.
        final boolean grantedAll = PermissionUtil.findDeniedPermissions(this, permissions).isEmpty();

        // A denial loads the page without coordinates, while a grant takes the same GPS check and
        // location path as checkLocationPermission.
        if (requestCode == 4099) {
            if (!grantedAll) {
                loadFranchisesUrl(-1, -1);
            } else {
                if (!checkGpsSetting()) {
                    requestLocation();
                }
            }
        }
    }

    private void initWebView() {
        webView = findViewById(R.id.webview);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
