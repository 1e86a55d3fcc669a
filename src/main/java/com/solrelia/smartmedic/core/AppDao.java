/*
 * Looks up one permission's group and score in the permission_weight table, opening and closing
 * its own database handle on each call.
 */
package com.solrelia.smartmedic.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * 권한 가중치 테이블 (permission_weight: name, perm_group, score)
 */
public class AppDao {

    /** @return perm_group, score 를 담은 행, 없으면 null */
    public Map getPermission(Context context, String permissionName) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = DatabaseManager.openDatabase(context);
            cursor = db.rawQuery("SELECT perm_group, score FROM permission_weight WHERE name = ?",
                    new String[]{permissionName});
            // No matching row returns null, and so does any exception, so callers cannot tell a
            // missing permission from a database error.
            if (!cursor.moveToFirst()) {
                return null;
            }
            Map row = new HashMap();
            row.put("perm_group", cursor.getString(0));
            // score is read with getString, so callers receive text and must parse it themselves.
            row.put("score", cursor.getString(1));
            return row;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // finally closes the cursor and then the database on every path, including the early
            // returns.
            DatabaseManager.closeCursor(cursor);
            DatabaseManager.closeDatabase(db);
        }
    }
}
