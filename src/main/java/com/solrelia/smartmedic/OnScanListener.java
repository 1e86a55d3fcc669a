package com.solrelia.smartmedic;

/**
 * 검사 진행 이벤트 리스너
 */
public interface OnScanListener {
    /** 검사 시작, total: 검사 대상 수 */
    void onScanStart(String name, int total);

    /** 한 대상의 검사 결과, result: 악성코드 이름 (정상이면 "") */
    void onScanResult(String file, String result);

    /** 검사 종료 */
    void onScanFinish(String result);

    /** 위협(루팅) 검사 결과 */
    void onCheckResult(boolean detected);

    /** 앱 권한 위험도 점수 */
    void onPermissionScore(String packageName, float score);
}
