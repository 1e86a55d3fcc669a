/*
 * Shows scan progress while a worker thread checks for and applies an update, then scans installed
 * apps through ScanManager. Neither the update thread nor the scan callbacks touch views; they
 * post numbered messages to ScanActivityHandler. The dialog listeners in this package call back
 * into startUpdate, startScan or finish. Counters are volatile because scanner callbacks write
 * them, and detections go into a static VListManager. The scan button and back key stop a running
 * scan, and after scanning the detected-app list offers to uninstall each app.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.selrora.bizzeropay.gyeongnam.R;
import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.OnScanListener;
import com.solrelia.smartmedic.VLog;

import java.util.List;
import java.util.Map;

/**
 * 악성코드 검사 화면. 엔진/패턴을 업데이트한 뒤 설치된 앱을 검사하고, 화면 갱신은 ScanActivityHandler 가 한다.
 * 결과 (요청 코드 777): 1000 악성코드 없음 또는 검사를 건너뜀, 1100 악성코드가 남아 있음, 1230 검출된 앱을 모두 삭제함.
 */
public class ScanActivity extends Activity {
    static final String TAG = "ScanActivity";

    /** 인텐트 옵션 */
    public static final String EXTRA_EXTENDED_MODE = "extendedMode";
    public static final String EXTRA_SLOW_SCAN_CHECK = "slowScanCheckEnabled";
    public static final String EXTRA_COUNTDOWN_DIALOG = "countdownDialogEnabled";
    public static final String EXTRA_SCAN_BUTTON_LOCKED = "scanButtonLocked";
    public static final String EXTRA_VLIST_MODE = "vListMode";

    /**
     * Request code checked in onActivityResult to recognise the return from an uninstall screen.
     */
    static final int REQUEST_UNINSTALL = 1;

    /** 검출된 앱 목록 */
    static final VListManager vListManager = new VListManager();

    Handler handler;
    ScanManager scanManager;
    ProgressDialog progressDialog;

    Button scanButton;
    TextView fileNameTextView;
    TextView scannedCountTextView;
    TextView engineInfoTextView;
    TextView detectedTextView;
    ProgressBar progressBar;

    boolean scanButtonLocked;
    boolean extendedMode;
    boolean slowScanCheckEnabled;
    boolean countdownDialogEnabled;
    /** true 면 검출 목록에서 악성코드를 두고 계속할 수 있다 */
    boolean vListMode;

    /**
     * These are written by scanner callbacks that may run off the main thread; volatile makes
     * current values visible to main-thread reads such as progressMaxTerm.
     */
    volatile String currentFileName;
    volatile int scannedCount;
    volatile int detectedCount;
    volatile int extendedCount;
    volatile int totalCount;
    /**
     * Wall-clock start of the current scan, reset by every startScan.
     */
    long scanStartTime;

    String engineInfo = "";
    String deviceInfo = "";
    String extendedInfo = "";

    /**
     * State for the slow-scan countdown dialog. SkipClickListener sets countdownStopped and
     * dismisses countdownDialog before stopping the scan.
     */
    boolean countdownShown;
    boolean countdownStopped;
    int countdownTicks;
    Dialog countdownDialog;
    TextView countdownTextView;
    Button countdownButton;

    /**
     * Set by the update thread when the update throws. errorDetail holds the exception message, or
     * the text "null" when there is none.
     */
    boolean hasErrorDetail;
    String errorDetail;

    List<Map<String, String>> vList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Global flags mark a foreground scan as running. onDestroy resets isRun and
        // isRunFromScanActivity.
        CommonUtil.isRun = true;
        CommonUtil.isRunFgOrBg = true;
        CommonUtil.isRunFromScanActivity = true;

        Intent intent = getIntent();
        // Defaults: the slow-scan check and countdown dialog are on, and the other options are
        // off.
        extendedMode = intent.getBooleanExtra(EXTRA_EXTENDED_MODE, false);
        slowScanCheckEnabled = intent.getBooleanExtra(EXTRA_SLOW_SCAN_CHECK, true);
        countdownDialogEnabled = intent.getBooleanExtra(EXTRA_COUNTDOWN_DIALOG, true);
        scanButtonLocked = intent.getBooleanExtra(EXTRA_SCAN_BUTTON_LOCKED, false);
        vListMode = intent.getBooleanExtra(EXTRA_VLIST_MODE, false);

        setContentView(R.layout.vaccine_scan);
        scanButton = (Button) findViewById(R.id.vaccine_scan_button);
        fileNameTextView = (TextView) findViewById(R.id.vaccine_scan_file);
        scannedCountTextView = (TextView) findViewById(R.id.vaccine_scan_count);
        engineInfoTextView = (TextView) findViewById(R.id.vaccine_scan_engine);
        detectedTextView = (TextView) findViewById(R.id.vaccine_scan_detected);
        progressBar = (ProgressBar) findViewById(R.id.vaccine_scan_progress);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanButton();
            }
        });

        // The handler is built first because ScanManager takes it as the updater's progress
        // handler, and startUpdate needs both.
        handler = new ScanActivityHandler(this);
        // The list is static, so this drops entries left by an earlier instance before this one
        // scans.
        vListManager.clear();
        scanManager = new ScanManager(this, handler);
        startUpdate();
    }

    /** 업데이트 확인과 업데이트 (작업 스레드), 끝나면 검사 */
    void startUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Message sequences: 12 then 11 when no update is needed, 12, 11, 10, 11 after an
                // update, and on failure a final 11 followed by 96 or 93.
                handler.sendEmptyMessage(12);
                try {
                    boolean needed = scanManager.isUpdateNeeded();
                    handler.sendEmptyMessage(11);
                    if (needed) {
                        handler.sendEmptyMessage(10);
                        scanManager.update();
                        handler.sendEmptyMessage(11);
                    }
                } catch (NetworkNotAvailableException e) {
                    handler.sendEmptyMessage(11);
                    handler.sendEmptyMessage(96);
                    return;
                } catch (RuntimeException e) {
                    VLog.log(TAG, "update: " + e);
                    // String.valueOf turns a missing exception message into the text "null"
                    // instead of storing null.
                    hasErrorDetail = true;
                    errorDetail = String.valueOf(e.getMessage());
                    handler.sendEmptyMessage(11);
                    handler.sendEmptyMessage(93);
                    return;
                }
                // Reached on this worker thread only when the update succeeded or was not needed.
                startScan();
            }
        }, "ScanActivity-update").start();
    }

    /** 설치된 앱 검사 */
    void startScan() {
        // Called from the update thread or from a dialog listener on the main thread. Each call
        // zeroes the counters and the list so a rescan does not add to old results.
        scannedCount = 0;
        detectedCount = 0;
        extendedCount = 0;
        totalCount = 0;
        scanStartTime = System.currentTimeMillis();
        vListManager.clear();
        // extendedMode becomes ScanManager's allApps flag for this scan.
        scanManager.scan(new OnScanListener() {
            @Override
            public void onScanStart(String name, int total) {
                // The scanner's total becomes the progress bar maximum in progressMaxTerm.
                totalCount = total;
            }

            @Override
            public void onScanResult(String file, String result) {
                currentFileName = file;
                scannedCount++;
                // A non-empty result string marks the package as detected; null or empty means
                // clean.
                if (result != null && result.length() > 0) {
                    detectedCount++;
                    if (scanManager.isSystemApp(file)) {
                        // extendedCount counts only detections that are system apps, so it never
                        // exceeds detectedCount.
                        extendedCount++;
                    }
                    vListManager.add(file, result, appLabel(file));
                }
                // Message 0 follows every scanned file, detected or not.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onScanFinish(String result) {
                // Message 1 is always sent first, then 5 when nothing was found or 16 when at
                // least one app is listed. onActivityResult sends the same 16.
                handler.sendEmptyMessage(1);
                if (vListManager.getVList().isEmpty()) {
                    handler.sendEmptyMessage(5);
                } else {
                    handler.sendEmptyMessage(16);
                }
            }

            @Override
            public void onCheckResult(boolean detected) {
            }

            @Override
            public void onPermissionScore(String packageName, float score) {
            }
        }, extendedMode);
    }

    String appLabel(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the package name when the app is no longer installed, so every entry
            // has a label.
            return packageName;
        }
    }

    void onScanButton() {
        // Three cases. While scanning, the button stops the scan and sends 4. After a clean scan,
        // it finishes with 1000. With detections, it opens the list, which has a continue button
        // only in vListMode.
        if (scanManager.isScanning()) {
            scanManager.stop();
            handler.sendEmptyMessage(4);
        } else if (vListManager.getVList().isEmpty()) {
            setResult(1000);
            finish();
        } else {
            showVList(vListMode);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen directly; message 4 is always
        // sent, after stopping a running scan.
        if (scanManager.isScanning()) {
            scanManager.stop();
        }
        handler.sendEmptyMessage(4);
    }

    /** 진행 막대를 검사 진행에 맞춘다. */
    void progressMaxTerm() {
        // The maximum is at least 1, so the bar is valid before onScanStart. For example, a total
        // of 200 with 50 scanned fills a quarter, and a total of 0 gives maximum 1 and an empty
        // bar.
        progressBar.setMax(Math.max(totalCount, 1));
        progressBar.setProgress(scannedCount);
    }

    /** 이름으로 찾은 리소스 아이디 (없으면 0) */
    int getResourceId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    /** 검출된 앱 목록: 고르면 삭제, 종료 또는 (vListMode) 계속 */
    void showVList(boolean continueAllowed) {
        // Snapshot taken once. The index chosen below refers to this copy even if the shared list
        // changes while the dialog is open.
        final List<Map<String, String>> list = vListManager.getVList();
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            // For example, label "Memo" and threat "Trojan" give "Memo (Trojan)".
            items[i] = list.get(i).get(VListManager.KEY_LABEL) + " (" + list.get(i).get(VListManager.KEY_THREAT) + ")";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.vaccine_vlist_title)
                .setCancelable(false)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an item closes the dialog and opens the uninstall screen; its
                        // return arrives in onActivityResult.
                        uninstall(list.get(which).get(VListManager.KEY_PACKAGE));
                    }
                })
                .setNegativeButton(R.string.vaccine_vlist_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same message 99 that ExitDialogListener sends.
                        handler.sendEmptyMessage(99);
                    }
                });
        if (continueAllowed) {
            builder.setPositiveButton(R.string.vaccine_vlist_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Continuing leaves the detected apps installed but returns 1000, the same
                    // code as a clean scan.
                    setResult(1000);
                    finish();
                }
            });
        }
        // Skipped once finishing, so no dialog is attached to a window that is going away.
        if (!isFinishing()) {
            builder.show();
        }
    }

    void uninstall(String packageName) {
        // The package: URI names the app for the platform's delete action, and the result returns
        // under REQUEST_UNINSTALL.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        startActivityForResult(intent, REQUEST_UNINSTALL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNINSTALL) {
            // resultCode is ignored, so message 16 is sent whether the user uninstalled or
            // cancelled.
            handler.sendEmptyMessage(16);
        }
    }

    @Override
    protected void onDestroy() {
        if (scanManager != null && scanManager.isScanning()) {
            scanManager.stop();
        }
        if (handler != null) {
            // Removing every pending message keeps the handler from acting on this activity after
            // it is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        // Open dialogs are dismissed so their windows are not leaked with the destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (countdownDialog != null && countdownDialog.isShowing()) {
            countdownDialog.dismiss();
        }
        // Unlike onCreate, this leaves isRunFgOrBg as it was.
        CommonUtil.isRunFromScanActivity = false;
        CommonUtil.isRun = false;
        super.onDestroy();
    }
}
