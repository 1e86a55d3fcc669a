/*
 * Runs the same update check and scan as the scan screen but with no layout. onCreate sets the
 * global run flags, creates a ScanManager and starts one worker thread that updates if needed and
 * then scans with system apps skipped. The scanner callbacks collect detections, and when the scan
 * finishes they become the activity result and the activity finishes itself. onDestroy stops an
 * unfinished scan and clears the flags it set.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.OnScanListener;
import com.solrelia.smartmedic.VLog;

import java.util.ArrayList;

/**
 * 화면 없는 악성코드 검사: ScanActivity 와 같은 업데이트와 검사를 하고 결과만 돌려준다.
 * 결과 (요청 코드 777): 1000 악성코드 없음, 1100 악성코드 발견 (EXTRA_DETECTED: 검출된 패키지 목록).
 */
public class BackgroundScanActivity extends Activity {
    static final String TAG = "BackgroundScanActivity";
    public static final String EXTRA_DETECTED = "detected";

    ScanManager scanManager;
    final ArrayList<String> detected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.isRun = true;
        CommonUtil.isRunFgOrBg = false;
        CommonUtil.isRunFromBackgroundScanActivity = true;
        // A null progress handler is handed to the updater; nothing in this activity shows
        // progress.
        scanManager = new ScanManager(this, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (scanManager.isUpdateNeeded()) {
                        scanManager.update();
                    }
                } catch (NetworkNotAvailableException | RuntimeException e) {
                    // 업데이트를 못 해도 지금의 엔진으로 검사한다
                    VLog.log(TAG, "update: " + e);
                }
                scanManager.scan(new OnScanListener() {
                    @Override
                    public void onScanStart(String name, int total) {
                    }

                    @Override
                    public void onScanResult(String file, String result) {
                        // Any non-empty result counts as a detection. The lock guards the list
                        // because callbacks and finishWithResult may run on different threads.
                        if (result != null && result.length() > 0) {
                            synchronized (detected) {
                                detected.add(file);
                            }
                        }
                    }

                    @Override
                    public void onScanFinish(String result) {
                        // Posted to the main thread because setResult and finish are activity
                        // calls, and this callback may arrive off that thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finishWithResult();
                            }
                        });
                    }

                    @Override
                    public void onCheckResult(boolean found) {
                    }

                    @Override
                    public void onPermissionScore(String packageName, float score) {
                    }
                }, false);
            }
        }, "BackgroundScan").start();
    }

    void finishWithResult() {
        synchronized (detected) {
            if (detected.isEmpty()) {
                setResult(1000);
            } else {
                // The list is copied into the intent while the lock is held. For example, two
                // detections give result 1100 with a two-element list.
                setResult(1100, new Intent().putStringArrayListExtra(EXTRA_DETECTED, new ArrayList<>(detected)));
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Only a scan still in progress is stopped, as when the activity is destroyed before
        // onScanFinish.
        if (scanManager != null && scanManager.isScanning()) {
            scanManager.stop();
        }
        // isRunFgOrBg is left as set in onCreate; only these two flags are reset.
        CommonUtil.isRunFromBackgroundScanActivity = false;
        CommonUtil.isRun = false;
        super.onDestroy();
    }
}
