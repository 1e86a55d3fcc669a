/*
 * Wraps one updater and one scanner from the scanning library, used by both the on-screen and the
 * background scan. Callers ask isUpdateNeeded, optionally call update, then scan with a listener,
 * and may poll isScanning or call stop while it runs. The constructor configures the updater once,
 * with any globally set server addresses and the handler that receives download progress. The
 * remaining methods read package flags and build text for display.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.solrelia.smartmedic.NetworkNotAvailableException;
import com.solrelia.smartmedic.OnScanListener;
import com.solrelia.smartmedic.SmartMedic;
import com.solrelia.smartmedic.core.SmartMedicScannerImpl;
import com.solrelia.smartmedic.core.SmartMedicUpdaterImpl;

/**
 * 검사 화면과 백그라운드 검사가 쓰는 SmartMedic 업데이트/검사 묶음
 */
final class ScanManager {
    private final Context context;
    private final SmartMedicUpdaterImpl updater;
    private final SmartMedicScannerImpl scanner;

    /** 메인 스레드에서 만든다 (업데이터의 알림 핸들러). progressHandler: 내려받기 진행률을 받을 핸들러 */
    ScanManager(Context context, Handler progressHandler) {
        this.context = context;
        this.updater = new SmartMedicUpdaterImpl(context);
        // Each address is applied only when set; otherwise the updater is left as constructed.
        if (SmartMedic.updateBaseUrl != null) {
            updater.setUpdateBaseUrl(SmartMedic.updateBaseUrl);
        }
        if (SmartMedic.engineServerUrl != null) {
            updater.setServerUrl(SmartMedic.engineServerUrl);
        }
        updater.setProgressHandler(progressHandler);
        this.scanner = new SmartMedicScannerImpl(context);
    }

    /** 엔진이나 패턴의 업데이트가 필요한지 (is...UpdateAvailable 은 업데이트가 필요할 때 false) */
    boolean isUpdateNeeded() throws NetworkNotAvailableException {
        // The check short-circuits: when the engine check already returns false, the pattern check
        // is not called and the result is true.
        return !updater.isEngineUpdateAvailable() || !updater.isDatabaseUpdateAvailable();
    }

    void update() throws NetworkNotAvailableException {
        updater.performUpdate();
    }

    /** 설치된 앱 전체 검사. allApps 가 false 면 BD 엔진은 시스템 앱을 건너뛴다. */
    void scan(OnScanListener listener, boolean allApps) {
        scanner.setScanMode(allApps ? 0 : 1);
        scanner.setListener(listener);
        scanner.start();
    }

    void stop() {
        scanner.stopScan();
    }

    boolean isScanning() {
        return scanner.isScanning();
    }

    boolean isSystemApp(String packageName) {
        try {
            return (context.getPackageManager().getApplicationInfo(packageName, 0).flags
                    & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is no longer installed counts as not a system app.
            return false;
        }
    }

    String getEngineInfo() {
        return updater.getLocalEngineVersion() + " / " + updater.getLocalVersion();
    }

    String getDeviceInfo() {
        // For example, model "X1" on release "13" gives "X1 (Android 13)".
        return Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }

    String getExtendedInfo() {
        int system = 0;
        // Counts installed packages carrying the system flag and returns the count as text; for
        // example, 120 such apps give "120".
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                system++;
            }
        }
        return String.valueOf(system);
    }
}
