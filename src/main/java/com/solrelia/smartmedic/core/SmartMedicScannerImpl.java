/*
 * Wraps a native scanning engine and the BDAVSDK antimalware library behind the SmartMedicScanner
 * interface, and adds a permission-based risk score for installed apps. Native scans report
 * progress through the callback registered in the constructor. During a scan begun by start(),
 * that callback rescans an app's APK with BDAVSDK when the native engine returns an empty verdict
 * for it. Single-package and single-file scans follow the same order: native engine first, then
 * BDAVSDK only when the native result is empty and scanning is enabled. Permission scoring runs
 * synchronously and obeys the paused and cancelled flags that pauseScan, resumeScan and stopScan
 * set under lock.
 */
package com.solrelia.smartmedic.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bitdefender.antimalware.BDAVException;
import com.bitdefender.antimalware.BDAVSDK;
import com.bitdefender.antimalware.BDAVScanner;
import com.bitdefender.antimalware.Updater;
import com.raonsecure.mvaccine.crypto.C;
import com.raonsecure.mvaccine.crypto.E;
import com.raonsecure.mvaccine.crypto.S;
import com.raonsecure.mvaccine.crypto.X;
import com.solrelia.smartmedic.OnScanListener;
import com.solrelia.smartmedic.SmartMedicScanner;
import com.solrelia.smartmedic.VLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SmartMedicScannerImpl implements SmartMedicScanner {
    /**
     * Fixed size of the scanThreads pool; dispatchToThread and allThreadsDone both walk exactly
     * this many slots.
     */
    public static final int maxThreads = 100;
    /**
     * Package name last announced by CB_FILE_START; CB_FILE_END reports its result under this name
     * and uses it to look up the APK path.
     */
    String currentFile;
    int scanCount;
    /**
     * Compared against the empty string by the pause, resume, stop and end-of-scan logic; cleared
     * to null when a native scan ends.
     */
    String scanState;
    Updater updater;
    long timestamp;
    /**
     * Total parsed from the CB_START event value and passed on to the listener's onScanStart.
     */
    int totalFiles;
    OnScanListener listener;
    String filter = "";
    /**
     * Monitor shared by setPaused and scorePackages: the scoring loop waits on it while paused,
     * and setPaused(false) wakes it.
     */
    Object lock = new Object();
    /**
     * True only for scans begun by start(); it enables the BDAVSDK rescan of files that get an
     * empty native verdict.
     */
    boolean autoStart = false;
    /**
     * Mode 1 makes the CB_FILE_END rescan skip system apps and report an empty result for packages
     * that can no longer be found.
     */
    int scanMode = 0;
    final int bufferSize = 2;
    int pendingCount = 0;
    int errorCount = 0;
    int result = 1;
    BDAVSDK sdk = null;
    /**
     * Maps package name to ApplicationInfo.sourceDir, filled once in the constructor;
     * loadPackageMap rebuilds it only when it is null, so packages installed later are missing
     * from it.
     */
    Map packageSourceMap = null;
    Context context;
    /**
     * Two null entries, passed as the argument array by runQuickScan and scanWithRetry.
     */
    String[] scanArgs = new String[2];
    /**
     * Slots are never filled in this class; allThreadsDone treats an empty slot as idle.
     */
    BDScanThread[] scanThreads = new BDScanThread[maxThreads];
    boolean scanning;
    SmartMedicJni jni;
    boolean paused;
    /**
     * Set by stopScan and checked before each package in scorePackages; scorePackages resets it at
     * its start, so an earlier stop does not abort a new run.
     */
    boolean cancelled;
    AppDao appDao;
    /**
     * When false, the public scan methods return the native result as it is, and initSdk succeeds
     * without creating an SDK.
     */
    boolean scanEnabled;

    /**
     * Scans one file path, first with the native engine and then, if its verdict is empty, with
     * BDAVSDK. The BDAVSDK instance is created on demand. Exceptions from BDAVSDK are swallowed,
     * so the empty native verdict is kept. A null result is returned as the empty string.
     */
    public String scanFile(String packageName, String path) {
        String scanResult = this.jni.scanFile(packageName, path);
        VLog.log(E.anyValidIdentifierName(""), new StringBuilder(S.anyValidIdentifierName("")).append(scanResult).toString());
        // A native result equal to this value short-circuits to the empty string before the
        // scanEnabled check, so BDAVSDK is not consulted.
        if (scanResult.equals(E.anyValidIdentifierName(""))) {
            return "";
        }
        if (!this.scanEnabled) {
            return scanResult;
        }
        if (scanResult.equals("")) {
            if (Constants.debug) {
                Log.d("SmartMedic", S.anyValidIdentifierName("") + path);
            }
            boolean sdkReady;
            // initSdk can return true and still leave sdk null when scanning is disabled, so the
            // separate null check below is still needed.
            if (this.sdk == null) {
                sdkReady = initSdk();
            } else {
                sdkReady = true;
            }
            if (sdkReady) {
                BDAVSDK bdavsdk = this.sdk;
                if (bdavsdk != null) {
                    try {
                        scanResult = bdavsdk.scanFile(path);
                    } catch (BDAVException e) {
                    }
                    if (scanResult != null && scanResult != "error") {
                        VLog.log("SmartMedic", scanResult);
                    }
                }
            }
        }
        if (scanResult != null) {
            return scanResult;
        }
        return "";
    }

    @Override
    public void setScanEnabled(boolean enabled) {
        this.scanEnabled = enabled;
    }

    @Override
    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Builds the package to APK path map from every installed application, then starts the native
     * engine with a callback that drives the listener. Failures while listing applications are
     * ignored and leave the map partly or entirely empty.
     */
    public SmartMedicScannerImpl(Context context) {
        if (Constants.debug) {
            Log.d("SmartMedic", S.anyValidIdentifierName(""));
        }
        this.context = context;
        this.scanning = false;
        this.paused = false;
        this.cancelled = false;
        this.appDao = new AppDao();
        this.scanEnabled = true;
        this.packageSourceMap = new HashMap();
        PackageManager packageManager = this.context.getApplicationContext().getPackageManager();
        try {
            for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
                this.packageSourceMap.put(applicationInfo.packageName, applicationInfo.sourceDir);
            }
        } catch (Exception ignored) {
        }
        // The native engine sends CB_START with the file total, then CB_FILE_START and CB_FILE_END
        // for each item, then CB_END. Every event except CB_END is ignored when its value is null.
        this.jni = new SmartMedicJni(this.context.getApplicationContext(), new SmartMedicJni.Callback() {
            @Override
            public void onEvent(int event, String value) {
                if (value != null) {
                    if (event == SmartMedicJni.CB_START) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric value,
                        // and that exception escapes into the native callback.
                        SmartMedicScannerImpl.this.totalFiles = Integer.parseInt(value);
                        if (SmartMedicScannerImpl.this.listener != null) {
                            SmartMedicScannerImpl.this.listener.onScanStart("", SmartMedicScannerImpl.this.totalFiles);
                        }
                    } else if (event == SmartMedicJni.CB_FILE_START) {
                        SmartMedicScannerImpl.this.currentFile = value;
                    } else if (event == SmartMedicJni.CB_FILE_END) {
                        // A non-empty native verdict goes straight to the listener. An empty
                        // verdict is rescanned with BDAVSDK only for scans begun by start(), and
                        // only when the listener is set.
                        if (value.length() > 0) {
                            if (SmartMedicScannerImpl.this.listener != null) {
                                SmartMedicScannerImpl.this.listener.onScanResult(SmartMedicScannerImpl.this.currentFile, value);
                            }
                        } else if (SmartMedicScannerImpl.this.autoStart && SmartMedicScannerImpl.this.listener != null) {
                            // Only packages present in packageSourceMap are rescanned; items the
                            // map does not contain produce no onScanResult call at all.
                            String sourceDir = (String) SmartMedicScannerImpl.this.packageSourceMap.get(SmartMedicScannerImpl.this.currentFile);
                            if (sourceDir != null) {
                                // initSdk may fail or leave sdk null, and that case is handled
                                // below by reporting "error".
                                if (SmartMedicScannerImpl.this.sdk == null) {
                                    SmartMedicScannerImpl.this.initSdk();
                                }
                                if (Constants.debug) {
                                    Log.d("SmartMedic", new StringBuilder(C.anyValidIdentifierName(""))
                                            .append(SmartMedicScannerImpl.this.sdk).toString());
                                }
                                String scanResult;
                                if (SmartMedicScannerImpl.this.sdk != null) {
                                    // In mode 1 the package is looked up again. A missing package
                                    // yields "error", a system app yields null, and both are
                                    // reported to the listener as an empty result.
                                    if (SmartMedicScannerImpl.this.scanMode == 1) {
                                        PackageManager packageManager = SmartMedicScannerImpl.this.context.getApplicationContext().getPackageManager();
                                        PackageInfo packageInfo;
                                        try {
                                            packageInfo = packageManager.getPackageInfo(SmartMedicScannerImpl.this.currentFile, 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                            packageInfo = null;
                                        }
                                        if (packageInfo == null) {
                                            scanResult = "error";
                                        } else if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                                            // system apps are not scanned in this mode
                                            scanResult = null;
                                        } else {
                                            // Pre-set to "error" so that a BDAVSDK exception still
                                            // leads to the empty result report.
                                            scanResult = "error";
                                            try {
                                                if (Constants.debug) {
                                                    Log.d("SmartMedic", new StringBuilder(X.anyValidIdentifierName(""))
                                                            .append(sourceDir).toString());
                                                }
                                                scanResult = SmartMedicScannerImpl.this.sdk.scanFile(sourceDir);
                                                if (Constants.debug) {
                                                    Log.d("SmartMedic", new StringBuilder(C.anyValidIdentifierName(""))
                                                            .append(scanResult).toString());
                                                }
                                            } catch (BDAVException e) {
                                                if (Constants.debug) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        scanResult = "error";
                                        try {
                                            if (Constants.debug) {
                                                Log.d("SmartMedic", new StringBuilder(X.anyValidIdentifierName(""))
                                                        .append(sourceDir).toString());
                                            }
                                            scanResult = SmartMedicScannerImpl.this.sdk.scanFile(sourceDir);
                                            if (Constants.debug) {
                                                Log.d("SmartMedic", new StringBuilder(C.anyValidIdentifierName(""))
                                                        .append(scanResult).toString());
                                            }
                                        } catch (BDAVException e) {
                                            if (Constants.debug) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    scanResult = "error";
                                }
                                // A real BDAVSDK verdict is reported with a prefix prepended; null
                                // or "error" becomes an empty result.
                                if (scanResult != null && scanResult != "error") {
                                    SmartMedicScannerImpl.this.listener.onScanResult(SmartMedicScannerImpl.this.currentFile,
                                            new StringBuilder(X.anyValidIdentifierName("")).append(scanResult).toString());
                                } else {
                                    SmartMedicScannerImpl.this.listener.onScanResult(SmartMedicScannerImpl.this.currentFile, "");
                                }
                            }
                        } else {
                            SmartMedicScannerImpl.this.listener.onScanResult(SmartMedicScannerImpl.this.currentFile, "");
                        }
                    }
                }
                // Runs even when value is null. The callback thread polls every 100 ms until no
                // scan thread is busy, and only then reports the end of the scan.
                if (event == SmartMedicJni.CB_END) {
                    // wait until every scan thread is idle
                    while (!SmartMedicScannerImpl.this.allThreadsDone()) {
                        try {
                            Thread.sleep(100);
                            if (Constants.debug) {
                                Log.d("SmartMedic", C.anyValidIdentifierName(""));
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    String endResult = Util.defaultResult();
                    // Only in this state does the end result come from the native engine's
                    // lastDbLog and the scanning flag get cleared; otherwise the
                    // Util.defaultResult() value is sent.
                    if ("".equals(SmartMedicScannerImpl.this.scanState)) {
                        endResult = SmartMedicScannerImpl.this.jni.lastDbLog();
                        SmartMedicScannerImpl.this.setScanning(false);
                    }
                    // Clearing the state afterwards means a later pause or stop no longer matches
                    // the empty-string checks until a new scan sets it again.
                    SmartMedicScannerImpl.this.setScanState(null);
                    if (SmartMedicScannerImpl.this.listener != null) {
                        SmartMedicScannerImpl.this.listener.onScanFinish(endResult);
                    }
                    return;
                }
            }

            // Status events from the native engine are ignored.
            @Override
            public void onStatus(int event, String value) {
            }
        });
    }

    /**
     * Creates an SDK instance when none exists, only so that destroy() can be called. On success
     * the field is nulled, so the next scan creates a new instance lazily. On failure the instance
     * is kept and false is returned.
     */
    @Override
    public boolean destroySdk() {
        if (this.sdk == null) {
            this.sdk = new BDAVSDK();
        }
        try {
            this.sdk.destroy();
            this.sdk = null;
            return true;
        } catch (BDAVException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the SDK from a path under the app's files directory plus the cache directory.
     * UnsatisfiedLinkError, raised when the native library cannot be loaded, is caught like a
     * BDAVException and gives false. Returns true without creating anything when scanning is
     * disabled.
     */
    @Override
    public boolean initSdk() {
        if (!this.scanEnabled) {
            return true;
        }
        String path = new StringBuilder(String.valueOf(this.context.getApplicationContext().getFilesDir().getPath())).append(E.anyValidIdentifierName("")).toString();
        String cachePath = this.context.getApplicationContext().getCacheDir().getAbsolutePath();
        try {
            this.sdk = Util.createSdk(path, cachePath);
            return true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        } catch (BDAVException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setScanMode(int mode) {
        this.scanMode = mode;
    }

    /**
     * Recreates the SDK unconditionally; if creation fails, the previous instance, possibly null,
     * stays in place. It then starts the asynchronous native scan with autoStart on. Does nothing
     * when scanning is disabled.
     */
    @Override
    public void start() {
        if (this.scanEnabled) {
            String path = new StringBuilder(String.valueOf(this.context.getApplicationContext().getFilesDir().getPath())).append(E.anyValidIdentifierName("")).toString();
            String cachePath = this.context.getApplicationContext().getCacheDir().getAbsolutePath();
            try {
                this.sdk = Util.createSdk(path, cachePath);
            } catch (UnsatisfiedLinkError e) {
                if (Constants.debug) {
                    e.printStackTrace();
                }
            } catch (BDAVException e) {
                if (Constants.debug) {
                    e.printStackTrace();
                }
            }
            this.autoStart = true;
            setScanning(true);
            setScanState("");
            startJniScan();
        }
    }

    /**
     * Runs the threat check first, which fires its own onScanStart, onCheckResult and
     * onScanFinish. Permission scoring runs only when that check finds nothing. The scanning flag
     * is raised around the synchronous scoring.
     */
    @Override
    public void stopScanAll() {
        if (!hasThreats()) {
            setScanning(true);
            setScanState("");
            setScanState("");
            scorePackages();
            setScanState(null);
            setScanning(false);
        }
    }

    /**
     * The target is ignored. Scoring runs synchronously over the package list and the method
     * always returns false.
     */
    @Override
    public boolean scanAll(String target) {
        scorePackages();
        return false;
    }

    /**
     * Runs a synchronous native scan framed by listener events: onScanStart with a total of 1,
     * then onCheckResult and onScanFinish. A detection is any result that differs from the value
     * from S, which includes a null result.
     */
    public String scanInternal(boolean scanOption, String[] args) {
        if (this.listener != null) {
            this.listener.onScanStart("", 1);
        }
        String scanResult = this.jni.scan(this.context, scanOption, args);
        boolean detected = !S.anyValidIdentifierName("").equals(scanResult);
        if (this.listener != null) {
            this.listener.onCheckResult(detected);
            this.listener.onScanFinish("");
        }
        return scanResult;
    }

    /**
     * Same as start() except that it leaves the SDK alone and turns autoStart off, so empty native
     * verdicts are reported as empty, not rescanned.
     */
    @Override
    public void startScan() {
        this.autoStart = false;
        setScanning(true);
        setScanState("");
        startJniScan();
    }

    /**
     * Same listener framing as scanInternal, but uses the native engine's runCheck and returns
     * only the detection flag.
     */
    boolean checkThreats() {
        boolean detected;
        if (this.listener != null) {
            this.listener.onScanStart("", 1);
        }
        String checkResult = this.jni.runCheck();
        if (S.anyValidIdentifierName("").equals(checkResult)) {
            detected = false;
        } else {
            detected = true;
        }
        if (this.listener != null) {
            this.listener.onCheckResult(detected);
            this.listener.onScanFinish("");
        }
        return detected;
    }

    /**
     * An empty filter selects the engine's default scan; any other filter starts the engine with
     * fixed arguments, and the filter text itself is not passed.
     */
    void startJniScan() {
        if ("".equals(this.filter)) {
            this.jni.startDefaultScan();
        } else {
            this.jni.startScan(false, true);
        }
    }

    void setScanState(String state) {
        this.scanState = state;
    }

    void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    @Override
    public void pauseScan() {
        // Only the first branch can run, since both test the same condition. It marks the scan
        // paused and pauses the native engine.
        if (isScanning()) {
            if ("".equals(this.scanState)) {
                setPaused(true);
                this.jni.pause();
            } else if ("".equals(this.scanState)) {
                setPaused(true);
            }
        }
    }

    @Override
    public void resumeScan() {
        // Only the first branch can run. It clears the paused flag, which also wakes a waiting
        // scoring loop, and resumes the native engine.
        if (isScanning() && isPaused()) {
            String state = this.scanState;
            if ("".equals(state)) {
                setPaused(false);
                this.jni.resume(true);
            } else if ("".equals(state)) {
                setPaused(false);
            }
        }
    }

    /**
     * Unpausing calls notifyAll while holding lock, releasing scorePackages if it is blocked in
     * lock.wait().
     */
    void setPaused(boolean paused) {
        synchronized (this.lock) {
            this.paused = paused;
            if (!paused) {
                try {
                    this.lock.notifyAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronous permission scoring of all listed packages, with the scanning flag raised for its
     * duration.
     */
    @Override
    public void scanInstalled() {
        setScanning(true);
        setScanState("");
        scorePackages();
        setScanState(null);
        setScanning(false);
    }

    /**
     * Each job gets its own scanner from the SDK, so sdk must be non-null here. A BDAVException
     * while creating the scanner drops the job after logging it.
     */
    private void dispatchScan(String name, String path, int index) {
        try {
            dispatchToThread(name, this.sdk.createScanner(), path, index);
        } catch (BDAVException e) {
            e.printStackTrace();
        }
    }

    // hands the job to the first idle scan thread, waiting until one is free
    private void dispatchToThread(String name, BDAVScanner scanner, String path, int index) {
        // A slot counts as free when its getState() returns 0. The method never returns until a
        // slot takes the job, so it blocks the caller indefinitely while all slots are busy.
        while (true) {
            int threadIndex = 0;
            while (true) {
                if (threadIndex >= maxThreads) {
                    break;
                } else if (this.scanThreads[threadIndex].getState() == 0) {
                    this.scanThreads[threadIndex].scan(name, scanner, path, index, this.listener);
                    if (Constants.debug) {
                        Log.d("SmartMedic", new StringBuilder(E.anyValidIdentifierName("")).append(threadIndex).append(S.anyValidIdentifierName("")).append(path).toString());
                    }
                    return;
                } else {
                    threadIndex++;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets cancelled so that a running scoring loop stops before its next package. Clearing paused
     * wakes that loop if it is waiting, so it can see the cancellation and exit.
     */
    @Override
    public void stopScan() {
        if (isScanning()) {
            this.cancelled = true;
            if ("".equals(this.scanState)) {
                this.jni.stop();
                setScanning(false);
                setPaused(false);
            } else if ("".equals(this.scanState)) {
                setScanning(false);
                setPaused(false);
            }
        }
    }

    /**
     * Scores each listed package in order and reports each result through onPermissionScore,
     * framed by onScanStart with the list size and onScanFinish. Before each package it blocks
     * once on lock while paused. A package whose scoring throws is logged and skipped.
     */
    void scorePackages() {
        this.cancelled = false;
        List packages = listPackagesToScan();
        if (this.listener != null) {
            this.listener.onScanStart("", packages.size());
        }
        for (int i = 0; i < packages.size() && !this.cancelled; i++) {
            synchronized (this.lock) {
                if (this.paused) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            String packageName = (String) packages.get(i);
            try {
                float score = computePermissionScore(packageName);
                if (this.listener != null) {
                    this.listener.onPermissionScore(packageName, score);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.listener != null) {
            this.listener.onScanFinish("");
        }
    }

    /**
     * Single-package form of the scoring loop, without start or finish events.
     */
    void scorePackage(String packageName) {
        try {
            float score = computePermissionScore(packageName);
            if (this.listener != null) {
                this.listener.onPermissionScore(packageName, score);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the table weight of every requested permission that has the prefix and is found in the
     * app database, and counts how many belong to each of three groups. Example: weights 2.5 and
     * 4.0 in the first and second groups give 6.5; adding a third-group permission of weight 1.0
     * gives 7.5 + 30 = 37.5. Throws for an unknown package or an unparsable weight.
     */
    private float computePermissionScore(String packageName) throws Exception {
        String[] permissions = this.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
        float score = 0.0f;
        int firstGroupCount = 0;
        int secondGroupCount = 0;
        int thirdGroupCount = 0;
        // requestedPermissions is null for an app that requests none, and then the score is 0.
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].startsWith(E.anyValidIdentifierName(""))) {
                    // Looks up only the last segment of the permission name, after the final
                    // separator, in the permission table.
                    String permissionName = permissions[i].substring(permissions[i].lastIndexOf(S.anyValidIdentifierName("")) + 1);
                    Map permissionInfo = this.appDao.getPermission(this.context, permissionName);
                    if (permissionInfo != null) {
                        String group = (String) permissionInfo.get(E.anyValidIdentifierName(""));
                        // The weight is added before the group test, so a permission whose group
                        // matches none of the three still counts toward the score.
                        score += Float.parseFloat((String) permissionInfo.get(S.anyValidIdentifierName("")));
                        if ("".equals(group)) {
                            firstGroupCount++;
                        } else if (E.anyValidIdentifierName("").equals(group)) {
                            secondGroupCount++;
                        } else if (S.anyValidIdentifierName("").equals(group)) {
                            thirdGroupCount++;
                        }
                    }
                }
            }
        }
        // extra weight when permissions of all three groups are requested
        return (firstGroupCount <= 0 || secondGroupCount <= 0 || thirdGroupCount <= 0) ? score : score + 30.0f;
    }

    /**
     * With an empty filter, lists every installed package whose APK path lacks the prefix and that
     * is not on the excluded list from the database.
     */
    List listPackagesToScan() {
        List packages = new ArrayList();
        List excludedPackages = loadExcludedPackages();
        PackageManager packageManager = this.context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        if ("".equals(this.filter)) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                if (!packageInfo.applicationInfo.sourceDir.startsWith(E.anyValidIdentifierName(""))) {
                    boolean excluded = false;
                    for (int j = 0; j < excludedPackages.size(); j++) {
                        // Linear search of the excluded list for each package, so the cost grows
                        // with installed count times excluded count.
                        if (packageInfo.packageName.equals(excludedPackages.get(j))) {
                            excluded = true;
                            break;
                        }
                    }
                    if (!excluded) {
                        packages.add(packageInfo.packageName);
                    }
                }
            }
        } else if ("".equals(this.filter)) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) this.context.getSystemService(S.anyValidIdentifierName(""))).getRunningAppProcesses();
            HashMap runningPackages = new HashMap();
            for (int i = 0; i < runningAppProcesses.size(); i++) {
                String[] pkgList = runningAppProcesses.get(i).pkgList;
                if (pkgList != null) {
                    for (int j = 0; j < pkgList.length; j++) {
                        runningPackages.put(pkgList[j], pkgList[j]);
                    }
                }
            }
            Iterator iterator = runningPackages.keySet().iterator();
            while (iterator.hasNext()) {
                String packageName = (String) iterator.next();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                    if (!packageInfo.applicationInfo.sourceDir.startsWith(E.anyValidIdentifierName(""))) {
                        boolean excluded = false;
                        for (int j = 0; j < excludedPackages.size(); j++) {
                            if (packageInfo.packageName.equals(excludedPackages.get(j))) {
                                excluded = true;
                                break;
                            }
                        }
                        if (!excluded) {
                            packages.add(packageName);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return packages;
    }

    /**
     * Reads one column from every row of the exclusion query into a list. Any failure is logged
     * and yields the rows read so far, possibly none. The finally block hands the cursor and
     * database back to DatabaseManager on every path.
     */
    List loadExcludedPackages() {
        List packages = new ArrayList();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            try {
                database = DatabaseManager.openDatabase(this.context);
                cursor = database.rawQuery(E.anyValidIdentifierName(""), null);
                while (cursor.moveToNext()) {
                    packages.add(cursor.getString(cursor.getColumnIndex(S.anyValidIdentifierName(""))));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrown only so that the outer handler logs it a second time; the finally block
                // still runs.
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DatabaseManager.closeCursor(cursor);
            DatabaseManager.closeDatabase(database);
        }
        return packages;
    }

    @Override
    public boolean isScanning() {
        return this.scanning;
    }

    @Override
    public OnScanListener getListener() {
        return this.listener;
    }

    @Override
    public void setListener(OnScanListener onScanListener) {
        this.listener = onScanListener;
    }

    /**
     * Scans an installed package by name; see scanInstalledPackageByName.
     */
    @Override
    public String scanInstalledPackage(String packageName) {
        return scanInstalledPackageByName(packageName);
    }

    /**
     * scanInternal reports its own start and finish events. Only a null native result starts the
     * asynchronous native scan and then the synchronous permission scoring, with the scanning flag
     * cleared once scoring ends.
     */
    @Override
    public void runQuickScan(boolean scanOption) {
        String scanResult = scanInternal(scanOption, this.scanArgs);
        if (scanResult == null) {
            setScanning(true);
            setScanState("");
            startJniScan();
            setScanState("");
            scorePackages();
            setScanState(null);
            setScanning(false);
        }
    }

    /**
     * Like scanFile, but the BDAVSDK fallback needs the package's APK path from packageSourceMap.
     * A package missing from the map skips the fallback and the empty native verdict is returned.
     */
    String scanInstalledPackageByName(String packageName) {
        String scanResult = this.jni.scanPackage(packageName);
        VLog.log(E.anyValidIdentifierName(""), new StringBuilder(S.anyValidIdentifierName("")).append(scanResult).toString());
        if (scanResult.equals(E.anyValidIdentifierName(""))) {
            return "";
        }
        if (!this.scanEnabled) {
            return scanResult;
        }
        if (scanResult.equals("")) {
            // Rebuilds the map only when it is null; the constructor has already filled it, so
            // normally the existing map is used.
            loadPackageMap();
            String sourceDir = (String) this.packageSourceMap.get(packageName);
            if (Constants.debug) {
                Log.d("SmartMedic", new StringBuilder(S.anyValidIdentifierName("")).append(sourceDir).toString());
            }
            if (sourceDir != null && (this.sdk == null ? initSdk() : true)) {
                BDAVSDK bdavsdk = this.sdk;
                if (bdavsdk != null) {
                    try {
                        scanResult = bdavsdk.scanFile(sourceDir);
                    } catch (BDAVException e) {
                    }
                    if (scanResult != null && scanResult != "error") {
                        VLog.log("SmartMedic", scanResult);
                    }
                }
            }
        }
        if (scanResult != null) {
            return scanResult;
        }
        return "";
    }

    @Override
    public String scanPackage(String packageName) {
        return scanPackageOrFile(packageName);
    }

    /**
     * A positive numeric result triggers up to three rescans, 500 ms apart, stopping at the first
     * result of 0. Example: results 2, 1, 0 return "0" after two rescans; 2, 2, 2, 2 return "2".
     * Each attempt fires its own listener events. Integer.parseInt throws on a non-numeric result.
     */
    @Override
    public String scanWithArgs(boolean scanOption, String[] args) {
        String scanResult = scanInternal(scanOption, args);
        if (Integer.parseInt(scanResult) > 0) {
            for (int i = 0; i < 3; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                scanResult = scanInternal(scanOption, args);
                if (Integer.parseInt(scanResult) == 0) {
                    return scanResult;
                }
            }
            return scanResult;
        }
        return scanResult;
    }

    /**
     * Same retry logic with the default two-entry argument array.
     */
    @Override
    public String scanWithRetry(boolean scanOption) {
        return scanWithArgs(scanOption, this.scanArgs);
    }

    /**
     * Like scanInstalledPackageByName, but when the map has no entry it asks PackageManager for
     * the APK path. A package that is not installed returns the native result unchanged, without a
     * BDAVSDK scan.
     */
    String scanPackageOrFile(String packageName) {
        String scanResult = this.jni.scanPackage(packageName);
        VLog.log(S.anyValidIdentifierName(""), new StringBuilder(String.valueOf(packageName)).append(E.anyValidIdentifierName("")).append(scanResult).toString());
        if (scanResult.equals(S.anyValidIdentifierName(""))) {
            return "";
        }
        if (!this.scanEnabled) {
            return scanResult;
        }
        if (scanResult.equals("")) {
            loadPackageMap();
            String sourceDir = (String) this.packageSourceMap.get(packageName);
            if (sourceDir == null) {
                try {
                    sourceDir = this.context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.sourceDir;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return scanResult;
                }
            }
            if (Constants.debug) {
                Log.d("SmartMedic", new StringBuilder(E.anyValidIdentifierName("")).append(sourceDir).toString());
            }
            // The native result is kept when BDAVSDK throws. A null from BDAVSDK becomes the empty
            // string below.
            if (this.sdk == null ? initSdk() : true) {
                BDAVSDK bdavsdk = this.sdk;
                if (bdavsdk != null) {
                    try {
                        scanResult = bdavsdk.scanFile(sourceDir);
                    } catch (BDAVException e) {
                        e.printStackTrace();
                    }
                    if (scanResult != null && scanResult != "error") {
                        VLog.log("SmartMedic", scanResult);
                    }
                }
            }
        }
        if (scanResult != null) {
            return scanResult;
        }
        return "";
    }

    /**
     * Builds the package to APK path map only when none exists, logging its steps. Exceptions
     * while listing applications are ignored, leaving a partial map.
     */
    void loadPackageMap() {
        if (this.packageSourceMap == null) {
            this.packageSourceMap = new HashMap();
            VLog.log(S.anyValidIdentifierName(""), new StringBuilder(E.anyValidIdentifierName("")).append(this.packageSourceMap).toString());
            VLog.log(S.anyValidIdentifierName(""), new StringBuilder(E.anyValidIdentifierName("")).append(this.context).toString());
            PackageManager packageManager = this.context.getApplicationContext().getPackageManager();
            VLog.log(S.anyValidIdentifierName(""), new StringBuilder(E.anyValidIdentifierName("")).append(packageManager).toString());
            try {
                for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(0)) {
                    this.packageSourceMap.put(applicationInfo.packageName, applicationInfo.sourceDir);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs the synchronous native check, with its listener events, each time it is called; the
     * result is not cached.
     */
    @Override
    public boolean hasThreats() {
        return checkThreats();
    }

    @Override
    public boolean isPaused() {
        return this.paused;
    }

    /**
     * True when every non-null thread slot reports state 0; the CB_END handler polls this before
     * finishing.
     */
    boolean allThreadsDone() {
        for (int i = 0; i < maxThreads; i++) {
            if (this.scanThreads[i] != null && this.scanThreads[i].getState() != 0) {
                return false;
            }
        }
        return true;
    }
}
