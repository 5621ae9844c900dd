/*
 * Defines the SQLite schema of three tables (contacts, config key/value pairs, search history) and
 * hands out one shared process-wide helper. Callers bracket each piece of work with openDatabase
 * and closeDatabase. A counter makes the first open fetch the writable database and the last close
 * release it, so overlapping users share one connection.
 */
package com.torrivio.fzuser.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torrivio.fzuser.app.MyApplication;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseHelper extends SQLiteOpenHelper {

	static final String DB_NAME = "torrivio.db";
	//版本号
	static final int DB_VER = 2;

	public static final String TABLE_NAME_CONTACTS = "TABLE_CONTACTS";
	public static final String TABLE_NAME_CONFIG = "TABLE_CONFIG";
	//搜索历史（ChargeHistoryDataManager）
	public static final String TABLE_NAME_SEARCH_HISTORY = "TABLE_SEARCH_HISTORY";

	/**
	 * Constant names double as column names through toString, and their declaration order is the
	 * column order that readers rely on when they fetch cursor columns by index.
	 */
	public enum ENUM_CONTACT_LIST {
		DOCTOR_ID,
		DOCTOR_NAME,
		PHOTO,
		PHONE,
		DEPARTMENT_NAME,
		LOGON_NAME,
	}

	public enum ENUM_CONFIG {
		COLUMN_NAME,
		COLUMN_VALUE,
	}

	public enum ENUM_SEARCH_HISTORY {
		POSITION,
		CONTENT,
	}

	private static DatabaseHelper mInstance;
	private SQLiteDatabase mDatabase;
	// reference count of callers currently using mDatabase
	private AtomicInteger mOpenCounter = new AtomicInteger();

	/**
	 * Private, so instances come only from getInstance, which passes the application context.
	 */
	private DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}

	public static synchronized DatabaseHelper getInstance() {
		if (mInstance == null)
			mInstance = new DatabaseHelper(MyApplication.getInstance());
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement uses if not exists, so running this again on an existing file only adds
		// the tables that are absent and leaves stored rows alone.
		String[] createSqline = {
				"create table if not exists [" + TABLE_NAME_CONTACTS + "] (["
						+ ENUM_CONTACT_LIST.DOCTOR_ID.toString()
						+ "] TEXT NOT NULL UNIQUE, ["
						+ ENUM_CONTACT_LIST.DOCTOR_NAME.toString()
						+ "] TEXT, ["
						+ ENUM_CONTACT_LIST.PHOTO.toString()
						+ "] TEXT, ["
						+ ENUM_CONTACT_LIST.PHONE.toString()
						+ "] TEXT,["
						+ ENUM_CONTACT_LIST.DEPARTMENT_NAME.toString()
						+ "] TEXT, ["
						+ ENUM_CONTACT_LIST.LOGON_NAME.toString()
						+ "] TEXT )",
				"create table if not exists [" + TABLE_NAME_CONFIG + "] (["
						+ ENUM_CONFIG.COLUMN_NAME.toString()
						+ "] TEXT NOT NULL UNIQUE, ["
						+ ENUM_CONFIG.COLUMN_VALUE.toString()
						+ "] TEXT )",
				"create table if not exists [" + TABLE_NAME_SEARCH_HISTORY + "] (["
						+ ENUM_SEARCH_HISTORY.POSITION.toString()
						+ "] INTEGER NOT NULL, ["
						+ ENUM_SEARCH_HISTORY.CONTENT.toString()
						+ "] TEXT )"
		};
		// A failing statement ends the loop, so tables after it are not created; the error is
		// printed and not rethrown.
		try {
			for (String sql : createSqline)
				db.execSQL(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public synchronized SQLiteDatabase openDatabase() {
		// Only the step from 0 to 1 opens the database; for example, a second overlapping caller
		// gets the same mDatabase without reopening.
		if (mOpenCounter.incrementAndGet() == 1) {
			mDatabase = getWritableDatabase();
		}
		System.out.println("open database for :" + mOpenCounter.get());
		return mDatabase;
	}

	public synchronized void closeDatabase() {
		System.out.println("closeDatabase for :" + mOpenCounter.get());
		// The database is released only when the count returns to 0, so every openDatabase call
		// needs exactly one matching closeDatabase.
		if (mOpenCounter.decrementAndGet() == 0) {
			System.out.println("closeDatabase ok~~");
			mDatabase.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 版本 2 新增搜索历史表；建表语句都带 if not exists
		onCreate(db);
	}

}
