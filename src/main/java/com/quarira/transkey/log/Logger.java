/*
 * Writes a debug-level entry to the Android log under the given tag; the private constructor
 * leaves only static use.
 */
package com.quarira.transkey.log;

import android.util.Log;

public class Logger {

    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
