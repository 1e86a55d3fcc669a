/*
 * Debug logging that prints only when Constants.debug is set. A null tag becomes "SmartMedic", and
 * a null message is logged as the text "null".
 */
package com.solrelia.smartmedic;

import android.util.Log;

import com.solrelia.smartmedic.core.Constants;

/**
 * 디버그 로그 (Constants.debug 일 때만 출력)
 */
public final class VLog {
    private VLog() {
    }

    public static void log(String tag, String msg) {
        if (Constants.debug) {
            Log.d(tag != null ? tag : "SmartMedic", String.valueOf(msg));
        }
    }
}
