/*
 * Opens the local SQLite file and, on first open, fills it from a raw SQL resource. Every DAO
 * opens and closes its own handle through these helpers.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selrora.bizzeropay.gyeongnam.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.io.File;

/**
 * SmartMedic SQLite DB: 처음 열 때 res/raw/smartmedic_db.sql (스키마와 데이터)로 만든다.
 */
public final class DatabaseManager {
    static final String DB_NAME = "smartmedic.db";
    static final int DB_VERSION = 1;

    private DatabaseManager() {
    }

    /**
     * synchronized so two callers cannot run the creation script at the same time.
     */
    public static synchronized SQLiteDatabase openDatabase(Context context) throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // The databases folder may not exist yet on a fresh install.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // A new file has user_version 0, so the script runs once. After setVersion(1), later opens
        // skip it.
        if (db.getVersion() < DB_VERSION) {
            // The whole script runs in one transaction. If any statement throws, endTransaction
            // rolls back, the version stays 0, and the next open retries.
            db.beginTransaction();
            try {
                for (String sql : readScript(context)) {
                    db.execSQL(sql);
                }
                db.setVersion(DB_VERSION);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return db;
    }

    /** 스크립트의 문장들 (';' 로 끝나는 줄까지가 한 문장, "--" 줄은 주석) */
    private static java.util.List<String> readScript(Context context) throws IOException {
        java.util.List<String> statements = new java.util.ArrayList<>();
        StringBuilder sb = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.smartmedic_db), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                String t = line.trim();
                // Blank lines and lines starting with "--" are dropped; a "--" that follows code
                // on the same line is kept.
                if (t.isEmpty() || t.startsWith("--")) {
                    continue;
                }
                // Lines are joined with spaces, so the lines "CREATE TABLE t (" and "a TEXT);"
                // become the single statement "CREATE TABLE t ( a TEXT);". Only a ';' at the end
                // of a line ends a statement.
                sb.append(t).append(' ');
                if (t.endsWith(";")) {
                    statements.add(sb.toString().trim());
                    sb.setLength(0);
                }
            }
        }
        // Text after the last line ending in ';' is never returned.
        return statements;
    }

    public static void closeCursor(Cursor cursor) {
        // Null and already-closed cursors are skipped, so the finally blocks can call this after a
        // failed open.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static void closeDatabase(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
