/*
 * Implements the database operations over DatabaseHelper's tables, wrapping most queries and
 * writes in RxJava Observables. Each operation runs only when subscribed: applySchedulers moves
 * the work to the io scheduler and delivers results on the Android main thread. Every path opens
 * the shared database at the start and closes it in a finally block, which keeps DatabaseHelper's
 * open counter balanced. Writes go through inputData and insertDataArray, which build literal
 * insert-or-ignore statements and run them in one transaction. getDoctor is the one synchronous
 * query and runs on the calling thread.
 */
package com.torrivio.fzuser.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import appframe.utils.LogUtils;

import com.torrivio.fzuser.model.DoctorBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DbOperator implements DbOperations {

    private static DbOperator mInstance = null;
    DatabaseHelper mDbHelper;

    public static synchronized DbOperator getInstance() {
        if (mInstance == null) {
            mInstance = new DbOperator();
        }
        return mInstance;
    }

    private DbOperator() {
        mDbHelper = DatabaseHelper.getInstance();
    }

    @Override
    public Observable<String> getConfigValue(final String name) {
        return  applySchedulers(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Each subscription opens here and closes in the finally below, so subscribing
                // again runs the query again with its own open and close pair.
                SQLiteDatabase db = mDbHelper.openDatabase();
                String result = null;
                Cursor cursor = null;
                String sql = "select * from "
                        + DatabaseHelper.TABLE_NAME_CONFIG
                        + " where "
                        + DatabaseHelper.ENUM_CONFIG.COLUMN_NAME.toString()
                        + "=?;";

                try {
                    cursor = db.rawQuery(sql, new String[]{String.valueOf(name)});
                    // Only the first matching row is read; index 1 is COLUMN_VALUE, the second
                    // column declared in onCreate.
                    if (cursor.moveToNext()) {
                        result = cursor.getString(1);
                    }
                    // A missing key and a stored empty or null value both yield "0", so
                    // subscribers never receive null; for example, an unknown name emits "0" and
                    // then completes.
                    if (TextUtils.isEmpty(result)) {
                        result = "0";
                    }
                    e.onNext(result);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    mDbHelper.closeDatabase();
                }
            }
        }));
    }

    @Override
    public Observable<Boolean> saveConfigValue(final String name, final String value) {
        return applySchedulers(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                SQLiteDatabase db = mDbHelper.openDatabase();
                try {
                    String[] data = {name, value};
                    // Deleting first lets the new value land: COLUMN_NAME is UNIQUE and inserts
                    // use insert or ignore, so an existing row would otherwise keep its old value.
                    db.delete(DatabaseHelper.TABLE_NAME_CONFIG,
                            DatabaseHelper.ENUM_CONFIG.COLUMN_NAME.toString() + "=?",
                            new String[]{String.valueOf(name)});
                    inputData(db, DatabaseHelper.TABLE_NAME_CONFIG, data);
                    e.onNext(true);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                } finally {
                    mDbHelper.closeDatabase();
                }
            }
        }));
    }

    @Override
    public Observable<List<DoctorBean>> getContactList() {
        return applySchedulers(Observable.create(new ObservableOnSubscribe<List<DoctorBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DoctorBean>> e) throws Exception {
                SQLiteDatabase db = mDbHelper.openDatabase();
                List<DoctorBean> result = new ArrayList<>();
                Cursor cursor = null;
                try {
                    // Columns are read by positions 0 to 5 in ENUM_CONTACT_LIST order; an empty
                    // table emits an empty list, not an error.
                    cursor = db.rawQuery("select * from " + DatabaseHelper.TABLE_NAME_CONTACTS + ";", null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            DoctorBean dr = new DoctorBean();
                            dr.doctor_id = cursor.getString(0);
                            dr.doctor_name = cursor.getString(1);
                            dr.photo = cursor.getString(2);
                            dr.phone = cursor.getString(3);
                            dr.department_name = cursor.getString(4);
                            dr.logon_name = cursor.getString(5);
                            result.add(dr);
                        }
                    }

                    e.onNext(result);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    mDbHelper.closeDatabase();
                }
            }
        }));
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Observable methods. It returns null
     * when no row matches or the query throws. When several rows share the login name, the loop
     * overwrites the result and the last row is returned.
     */
    public DoctorBean getDoctor(String loginName) {
        SQLiteDatabase db = mDbHelper.openDatabase();

        DoctorBean doctorBean = null;
        Cursor cursor = null;
        try {
            // filter by loginName
            cursor = db.rawQuery("select * from TABLE_CONTACTS  WHERE LOGON_NAME = ?", new String[]{loginName});
            if (cursor == null) return doctorBean;
            while (cursor.moveToNext()) {
                doctorBean = new DoctorBean();
                doctorBean.doctor_id = cursor.getString(0);
                doctorBean.doctor_name = cursor.getString(1);
                doctorBean.photo = cursor.getString(2);
                doctorBean.phone = cursor.getString(3);
                doctorBean.department_name = cursor.getString(4);
                doctorBean.logon_name = cursor.getString(5);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            mDbHelper.closeDatabase();
        }
        return doctorBean;
    }

    @Override
    public Observable<Boolean> saveContactList(final List<DoctorBean> contactList) {
        return applySchedulers(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                SQLiteDatabase db = mDbHelper.openDatabase();
                try {
                    // A null entry leaves its row of six values null, and insertDataArray turns
                    // each of them into the text null through String.valueOf.
                    int count = contactList.size();
                    String[][] result = new String[count][6];
                    for (int i = 0; i < count; i++) {
                        DoctorBean dr = contactList.get(i);
                        if (dr != null) {
                            result[i][0] = dr.doctor_id;
                            result[i][1] = dr.doctor_name;
                            result[i][2] = dr.photo;
                            result[i][3] = dr.phone;
                            result[i][4] = dr.department_name;
                            result[i][5] = dr.logon_name;
                        }
                    }
                    // Existing contacts are not removed, and insert or ignore skips any doctor_id
                    // already stored, so that stored row keeps its old fields.
                    insertDataArray(db, DatabaseHelper.TABLE_NAME_CONTACTS, result);

                    e.onNext(true);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                } finally {
                    mDbHelper.closeDatabase();
                }
            }
        }));


    }

    /**
     * Wraps one record as a single-row 2D array so that single and batch inserts share
     * insertDataArray; for example, {name, value} becomes [[name, value]].
     */
    public void inputData(SQLiteDatabase db, String tableName, String[] data) {
        String[][] data2d = new String[1][data.length];
        System.arraycopy(data, 0, data2d[0], 0, data.length);

        insertDataArray(db, tableName, data2d);
    }

    /**
     * Builds one statement per record, quoting every value as a text literal in the table's column
     * order, and runs them all inside one transaction. An empty array returns at once without
     * touching the database. Example: tableName T with record {k, v} gives insert or ignore into T
     * values("k","v");.
     */
    public void insertDataArray(SQLiteDatabase db, String tableName, String[/* ...records */][/* ...values */] data2d) {
        int count = data2d.length;
        if (count < 1)
            return;

        String[] sql = new String[count];
        for (int i = 0; i < count; i++) {
            sql[i] = "insert or ignore into " + tableName + " values(";
            // A value such as a"b is written as "a""b".
            for (String str : data2d[i]) {
                // double quotes inside a quoted value are escaped by doubling them
                sql[i] += "\"" + String.valueOf(str).replace("\"", "\"\"") + "\",";
            }
            // drop the trailing comma before closing the value list
            sql[i] = sql[i].substring(0, sql[i].length() - 1);
            sql[i] += ");";
        }

        /* try transaction */
        db.beginTransaction();
        // All statements run inside the transaction opened just above, so the batch is committed
        // together at endTransaction.
        for (String execsql : sql) {
            LogUtils.d("insert sql:" + execsql);
            db.execSQL(execsql);
        }
        // Marking success before endTransaction is what commits the batch; without it,
        // endTransaction rolls back every insert.
        db.setTransactionSuccessful();
        db.endTransaction();


    }

    /**
     * subscribeOn moves the subscribe body, including the database work, to the io pool; observeOn
     * delivers onNext, onComplete and onError on the main thread.
     */
    protected <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
