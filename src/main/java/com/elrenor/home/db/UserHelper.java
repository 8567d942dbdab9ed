package com.elrenor.home.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserHelper extends SQLiteOpenHelper {

	public static UserHelper instener;

	/**
	 * Lazily creates the single instance with no locking, so two threads calling this for the
	 * first time could each build one. Only the context passed on is used by the constructor.
	 */
	public static UserHelper getUserHelper(Context context) {
		if (instener == null) {
			instener = new UserHelper(context, null, null, 0);
		}
		return instener;
	}

	private static final String SQL_FROM = "from";

	private static final String SQL_TO = "to";

	private static final String SQL_NAME = "name";

	private static final String SQL_STYLE = "stylea";

	private static final String SQL_OTHER = "other";

	private static final String SQL_IMGURL = "imageurl";

	private static final String SQL_TONAME = "toname";

	private UserHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The database is "userna" at version 1. The given name and version are dropped.
		super(context, "userna", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The other column is created as "otherid", because the literal "id" is appended directly
		// to SQL_OTHER.
		String sqlstr = "CREATE TABLE username(\"" + SQL_FROM + "\" TEXT,\"" + SQL_TO
				+ "\" TEXT," + SQL_NAME + " TEXT," + SQL_OTHER + "id TEXT,"
				+ SQL_STYLE + " TEXT," + SQL_IMGURL + " TEXT," + SQL_TONAME
				+ " TEXT)";
		db.execSQL(sqlstr);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
