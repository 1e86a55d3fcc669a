/*
 * Writes key/value settings into the config table, opening and closing the database on each call.
 */
package com.solrelia.smartmedic.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * SmartMedic 설정 테이블 (config: key, value)
 */
public class ConfigDao {

    public void open(Context context) throws Exception {
        // Only opens and closes the database, which is enough to create it on first use.
        DatabaseManager.closeDatabase(DatabaseManager.openDatabase(context));
    }

    public void save(Context context, String key, String value) throws Exception {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.openDatabase(context);
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            // With CONFLICT_REPLACE, a row that breaks a constraint replaces the existing row
            // instead of failing.
            db.insertWithOnConflict("config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            DatabaseManager.closeDatabase(db);
        }
    }
}
