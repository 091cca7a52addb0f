/*
 * Creates and versions the on-device SQLite store that holds criminal data in a single text
 * column. SQLiteOpenHelper calls onCreate on first open, and calls onUpgrade when the version
 * passed to the constructor is higher than the stored one. An upgrade drops the table and rebuilds
 * it empty, so stored rows do not survive a version bump.
 */
package com.info.preventiveindore.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class IndorePoliceDBHelper extends SQLiteOpenHelper{

	public static final String TABLE_CRIMINAL_DATA = "criminalData";
	public static final String DATABASE_NAME = "IndorePoliceDatabase";

	/**
	 * Name of the only column. It is typed TEXT with no key or constraint, so the table accepts
	 * any number of rows, duplicates included.
	 */
	public static final String KEY_CRIMINAL_RES = "criminal_table_data";


	Context context;
	public IndorePoliceDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
		
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_CRIMINAL_DATA + "("
				+ KEY_CRIMINAL_RES + " TEXT)");
	}

	  @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		  Log.e("oldVersion..", oldVersion+"newVersion"+newVersion);
	        if (oldVersion < newVersion) {
	        	
	            // Code to upgrade database
	        	 db.execSQL("DROP TABLE IF EXISTS " + TABLE_CRIMINAL_DATA);
	             	onCreate(db);
	        	
	            
	        }
	    }




}
