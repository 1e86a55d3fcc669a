/*
 * Static holder for update-server settings and a one-time init that prepares local storage before
 * scanning.
 */
package com.solrelia.smartmedic;

import android.content.Context;

import com.solrelia.smartmedic.core.DatabaseManager;
import com.solrelia.smartmedic.core.Util;

/**
 * SmartMedic 초기화와 설정
 */
public final class SmartMedic {
    /** 패턴 파일을 보조(미러) 서버에서 받을지 여부 */
    public static boolean useAlternateSource = false;

    /** 패턴 업데이트 서버 주소 (null 이면 설정하지 않음), SmartMedicUpdater.setUpdateBaseUrl 로 전달 */
    public static String updateBaseUrl = null;

    /** 엔진 업데이트 서버 주소 (null 이면 기본 서버), SmartMedicUpdater.setServerUrl 로 전달 */
    public static String engineServerUrl = null;

    private SmartMedic() {
    }

    /**
     * 검사 전에 부른다: 엔진 폴더를 만들고 SQLite DB(권한 가중치, 제외 목록, 설정)를 준비한다.
     */
    public static void init(Context context) throws Exception {
        // The application context is preferred so the database work is not tied to an activity;
        // the given context is used when none is returned.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Util.ensureDirectory(app.getFilesDir().getAbsolutePath());
        // Opening runs the schema script on first use. The handle is closed at once, because later
        // callers open their own.
        DatabaseManager.closeDatabase(DatabaseManager.openDatabase(app));
    }
}
