/*
 * Contract for the scanning engine. Callers configure it, set an OnScanListener for progress,
 * start one of the scan modes, and may then pause, resume or stop it. Several methods return a
 * String result whose format the implementation decides.
 */
package com.solrelia.smartmedic;

/**
 * SmartMedic 검사기 API (구현: core.SmartMedicScannerImpl)
 */
public interface SmartMedicScanner {
    void setScanEnabled(boolean enabled);

    void setFilter(String filter);

    boolean destroySdk();

    /**
     * initSdk and destroySdk report success as a boolean rather than throwing.
     */
    boolean initSdk();

    /** 설치된 앱 전체를 검사한다 (SmartMedic 패턴 + BD 엔진). */
    void start();

    void stopScanAll();

    boolean scanAll(String target);

    /** 설치된 앱 전체를 SmartMedic 패턴으로만 검사한다. */
    void startScan();

    void pauseScan();

    void resumeScan();

    /** 설치된 앱의 권한 위험도 점수 계산. */
    void scanInstalled();

    void stopScan();

    boolean isScanning();

    OnScanListener getListener();

    void setListener(OnScanListener onScanListener);

    String scanInstalledPackage(String packageName);

    void runQuickScan(boolean scanOption);

    String scanPackage(String packageName);

    /** 루팅 검사, 검출 시 재시도. */
    String scanWithArgs(boolean scanOption, String[] args);

    String scanWithRetry(boolean scanOption);

    boolean hasThreats();

    boolean isPaused();
}
