/*
 * Reads, appends and clears search-history rows in a SQLite table through the shared
 * DatabaseHelper, keeping order with an integer position column. Each data method opens the
 * database and closes it in a finally block, so every call stands on its own.
 */
package com.torrivio.fzuser.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torrivio.fzuser.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：按列表顺序（最近的在前）存在应用数据库 torrivio.db 的 TABLE_SEARCH_HISTORY 表中。
 * 科室搜索与收费项目搜索共用这一份历史
 */
public class ChargeHistoryDataManager {

    private static final String TABLE = DatabaseHelper.TABLE_NAME_SEARCH_HISTORY;
    private static final String COLUMN_POSITION = DatabaseHelper.ENUM_SEARCH_HISTORY.POSITION.toString();
    private static final String COLUMN_CONTENT = DatabaseHelper.ENUM_SEARCH_HISTORY.CONTENT.toString();

    private final DatabaseHelper mDbHelper;

    //数据库为应用级单例（DatabaseHelper 使用 Application 的 Context）
    public ChargeHistoryDataManager(Context context) {
        mDbHelper = DatabaseHelper.getInstance();
    }

    //按保存时的顺序读出全部历史
    public List<String> query() {
        List<String> result = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.openDatabase();
        Cursor cursor = null;
        try {
            // Sorting by position ascending returns entries in the order they were appended,
            // across separate add calls.
            cursor = db.rawQuery("select [" + COLUMN_CONTENT + "] from [" + TABLE + "] order by ["
                    + COLUMN_POSITION + "] asc", null);
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mDbHelper.closeDatabase();
        }
        return result;
    }

    //追加到已有历史之后，保持列表顺序
    public void add(List<String> contents) {
        if (contents == null || contents.isEmpty()) {
            return;
        }
        SQLiteDatabase db = mDbHelper.openDatabase();
        // The max lookup and the inserts share one transaction, so if any insert throws,
        // endTransaction runs without setTransactionSuccessful and the whole batch is rolled back.
        db.beginTransaction();
        try {
            // Positions continue after the current maximum; an empty table yields null from max,
            // which leaves start at 0. For example, existing positions 0 to 2 followed by two new
            // items give positions 3 and 4.
            int start = 0;
            Cursor cursor = db.rawQuery("select max([" + COLUMN_POSITION + "]) from [" + TABLE + "]", null);
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    start = cursor.getInt(0) + 1;
                }
            } finally {
                cursor.close();
            }
            // Content is bound as a parameter, so text containing quotes or brackets is stored
            // as-is.
            String sql = "insert into [" + TABLE + "] ([" + COLUMN_POSITION + "], [" + COLUMN_CONTENT + "]) values (?, ?)";
            for (int i = 0; i < contents.size(); i++) {
                db.execSQL(sql, new Object[]{start + i, contents.get(i)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            mDbHelper.closeDatabase();
        }
    }

    public void deleteAll() {
        SQLiteDatabase db = mDbHelper.openDatabase();
        try {
            db.execSQL("delete from [" + TABLE + "]");
        } finally {
            mDbHelper.closeDatabase();
        }
    }
}
