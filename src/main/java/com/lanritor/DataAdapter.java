/*
 * Wraps one SQLite database file, created on first use with Utility, Favorite and Image tables,
 * and exposes transaction control plus insert, delete and ordered query on Image. Callers must
 * call Open or OpenRead first, since every data method goes through the db field those set, then
 * call Close when done.
 */
package com.lanritor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataAdapter {
	/**
	 * These key constants double as column names in ContentValues and query projections, so they
	 * must match the CREATE statements below.
	 */
	public static final String KEY_UtilityName = "UtilityName";
	public static final String KEY_UtilityValue = "UtilityValue";
	public static final String KEY_ImageID = "ImageID";
	public static final String KEY_ImagePath = "ImagePath";
	public static final String KEY_ImageServerID = "ImageServerID";

	private static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "aratusDB";
	private static final String DATABASE_CREATE_Favorite = "create table Favorite (FavoriteImageID integer);";
	private static final String DATABASE_CREATE_Image = "create table Image ("
			+ "ImageID integer primary key autoincrement, " + "ImagePath text, "
			+ "ImageServerID integer);";
	private static final String DATABASE_CREATE_Utility = "create table Utility ("
			+ "UtilityName text, " + "UtilityValue text);";

	private static final String DATABASE_TABLE_Image = "Image";

	private final Context context;
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DataAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs once, when the database file is first created; an existing file at DATABASE_VERSION
		 * skips it.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			db.execSQL(DATABASE_CREATE_Utility);
			db.execSQL(DATABASE_CREATE_Favorite);
			db.execSQL(DATABASE_CREATE_Image);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public DataAdapter Open() throws SQLException {
		db = DBHelper.getWritableDatabase();
		return this;
	}
	
	public DataAdapter OpenRead() throws SQLException {
		db = DBHelper.getReadableDatabase();
		return this;
	}

	public void Close() {
		DBHelper.close();
	}
	
	public void UpdateDB() {
	}
	
	public void BeginTransaction() {
		db.beginTransaction();
	}
	
	public void EndTransaction() {
		db.endTransaction();
	}
	
	public void SetTransactionSuccessful() {
		db.setTransactionSuccessful();
	}
	
	/**
	 * The id is concatenated into the where clause; returns true when at least one row with that
	 * local ImageID was removed.
	 */
	public boolean DeleteFavoriteImage(int imgID) {
		return db.delete(DATABASE_TABLE_Image, "ImageID="+imgID, null) > 0;
	}
	
	/**
	 * ImageServerID has no unique constraint and inserts do not check for it, so this removes
	 * every row sharing that server id.
	 */
	public boolean DeleteFavoriteImageByServerID(int imgID) {
		return db.delete(DATABASE_TABLE_Image, "ImageServerID="+imgID, null) > 0;
	}
	
	public long InsertFavoriteImage(int ImageServerID, String ImagePath) {
		ContentValues args = new ContentValues();
		args.put(KEY_ImageServerID, ImageServerID);
		args.put(KEY_ImagePath, ImagePath);
		// Returns the new autoincremented ImageID, or -1 if the insert fails.
		return db.insert(DATABASE_TABLE_Image, null, args);
	}
	
	public Cursor GetImageLocal() {
		return db.query(DATABASE_TABLE_Image, 
				new String[] {KEY_ImageID, KEY_ImagePath, KEY_ImageServerID},
				null, null, null, null, KEY_ImageID);
	}


}
