/*
 * Wraps the SQLite helper with calls that store, read and clear criminal data as text values. The
 * constructor saves a Context and the app's versionCode into static fields, and getWritableDB
 * hands both to a new helper on each call. An instance must therefore be built before any other
 * call, and each method opens and closes its own connection.
 */
package com.info.preventiveindore.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class IndorePoliceDatabase {

    static Context context;
    /**
     * App versionCode, used as the schema version. Installing a build with a higher versionCode
     * makes the helper's onUpgrade wipe the table.
     */
    static int version;

    public IndorePoliceDatabase(Context context) {
        this.context = context;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static SQLiteDatabase getWritableDB(){
        SQLiteDatabase db;
        db = new IndorePoliceDBHelper(context, IndorePoliceDBHelper.DATABASE_NAME, null, version).getWritableDatabase();
        return db;
    }

    public void addCriminalData(String res) {
        SQLiteDatabase db = this.getWritableDB();

        ContentValues contact = new ContentValues();
        contact.put(IndorePoliceDBHelper.KEY_CRIMINAL_RES, res);

        db.insert(IndorePoliceDBHelper.TABLE_CRIMINAL_DATA, null, contact);
        Log.v("Reading", "ReadContact");
        db.close();
    }

    /**
     * Reads only the first row that the unordered select returns. Any further rows added by
     * repeated addCriminalData calls are not read.
     */
    public String getCriminalData() {
        String res = "";
        SQLiteDatabase db = getWritableDB();

        // Select All Query
        String selectQuery = "select * from " + IndorePoliceDBHelper.TABLE_CRIMINAL_DATA;

        Cursor cursor = db.rawQuery(selectQuery, null);

        Log.e("get last cursor value ", "" + cursor.getCount());
        // On an empty table moveToFirst returns false and "" is returned.
        if (cursor.moveToFirst()) {
            res = cursor.getString(cursor.getColumnIndex(IndorePoliceDBHelper.KEY_CRIMINAL_RES));
        }


        cursor.close();

        db.close();
        return res;
    }

    /**
     * Deletes every row of the named table by passing a null where clause, and returns how many
     * rows were removed.
     */
    public int deleteAllTableData(String table) {

        int deletedRows = 0;
        SQLiteDatabase db = this.getWritableDB();
        deletedRows += db.delete(table, null, null);
        Log.e("Deleted", "" + deletedRows);

        db.close();

        return deletedRows;
    }
}
