/*
 * Keeps chat user records through the UserHelper helper, reached through one shared instance.
 * insertUser writes a User's sender, receiver, names, image URL, style and extra field as one row
 * of the username table. getUser reads from a separate person table. Both methods close the
 * database before returning.
 */
package com.elrenor.home.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrenor.home.vo.User;

public class UserData {
	private UserHelper helper;
	private SQLiteDatabase db;
	public static UserData data;
	// 用户信息 与别人聊天的用户
	private static final String SQL_NAME = "name", SQL_TONAME = "toname",
			SQL_STYLE = "stylea", SQL_OTHER = "other", SQL_IMGURL = "imageurl",
			SQL_TO = "to", SQL_FROM = "from";

	/**
	 * The instance is built once, on the first call; contexts passed in later are ignored.
	 */
	public static UserData getInstener(Context context) {
		if (data == null) {
			data = new UserData(context);
		}
		return data;
	}

	private UserData(Context context) {
		helper = UserHelper.getUserHelper(context);
	}

	public void insertUser(User user) {
		db = helper.getWritableDatabase();
		ContentValues value = new ContentValues();
		value.put(SQL_FROM, user.getFrom());
		value.put(SQL_TO, user.getTo());
		value.put(SQL_NAME, user.getName());
		value.put(SQL_TONAME, user.getOthername());
		value.put(SQL_IMGURL, user.getImageurl());
		value.put(SQL_STYLE, user.getStyle());
		value.put(SQL_OTHER, user.getOther());
		db.insert("username", null, value);
		db.close();
	}

	public User getUser() {
		db = helper.getReadableDatabase();
		User user = null;
		// Matches names containing cs, newest personid first. The SQLite limit 1,2 skips the first
		// match and returns up to the next two.
		Cursor cur = db.query("person", new String[] { "personid,name,age" },
				"name like ?", new String[] { "%cs%" }, null, null,
				"personid desc", "1,2");
		while (cur.moveToNext()) {
			int id = cur.getInt(0);
			String name = cur.getString(1);
			int age = cur.getInt(2);
		}
		cur.close();
		db.close();
		return user;
	}
}
