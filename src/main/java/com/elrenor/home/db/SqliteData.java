/*
 * Stores the signed-in user in the SQLite table lezu and reads that user back, through a
 * SqliteHelper that each instance builds for itself. insertSqlData writes one row with user id,
 * mobile, nickname and access token. insertSqlData3 first turns a quick-login reply into that
 * shape. getLoginData reads the row back and rebuilds it as a LoginVo through a Gson JSON tree.
 * The read and write methods open the writable database into the shared db field and close it
 * before they return, so they don't depend on open() having been called.
 */
package com.elrenor.home.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrenor.home.vo.LoginVo;
import com.elrenor.network.model.QuickLoginData;
import com.elrenor.network.model.UserInfoData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.sql.SQLException;

public class SqliteData {
	/**
	 * Owns the database file; close() releases whatever it holds open.
	 */
	private SqliteHelper helper;
	
	/**
	 * Holds the most recent handle opened by any method here. insertSqlData and getUserInfo
	 * reassign it and close it, so it is closed once they return.
	 */
	private SQLiteDatabase db;

	public static final String SQL_INT = "Integer";

	public static final String SQL_ID = "_id";

	public static final String SQL_REG_IP = "reg_ip";

	public static final String SQL_AGE = "age";

	public static final String SQL_NAME = "name";

	public static final String SQL_SEX = "sex";

	public static final String SQL_CAREER = "career";

	public static final String SQL_EDUCATION = "education";

	public static final String SQL_LOCAL = "local";

	public static final String SQL_AREA = "area";

	public static final String SQL_ADDRESS = "address";

	public static final String SQL_CONSTELLATION = "constellation";

	public static final String SQL_DETAIL = "detail";

	public static final String SQL_BROKER_ID = "broker_id";

	public static final String SQL_CARD_FRONT = "id_card_front";

	public static final String SQL_ID_CREADA_BACK = "id_card_back";

	public static final String SQL_ID_CARD = "id_card";

	public static final String SQL_REAL_NAME = "real_name";

	public static final String SQL_NAME_AUTH = "name_auth";

	public static final String SQL_BLOOD_TYPE = "blood_type";

	public static final String SQL_INTRODUCE = "introduce";

	public static final String SQL_TABLE = "lezu";

	public static final String SQL_EMAIL = "email";

	public static final String SQL_MOBILE = "mobile";

	public static final String SQL_COUNT = "count";

	public static final String LEFT_BRACKET = "(";

	public static final String REIGHT_BRACKET = ")";

	public static final String PRIMARYKEY = "primary key";

	public static final String COMMA = ",";

	public static final String SQL_CREATETIME = "createtime";

	public static final String SQL_CURRENT = "current_role";

	public static final String SQL_DISABLED = "disabled";

	public static final String SQL_ACCESSTOKEN = "accesstoken";

	public static final String SQL_USERT_ID = "user_idd";

	public static final String SQL_USER_ID = "user_id";

	public static final String SQL_NICKNAME = "nickname";

	public static final String AUTOINCREMENT = " AUTOINCREMENT";

	public static final String SQL_ACCOUNT = "account";

	public static final String SQL_ADVANCE = "advance";

	public static final String SQL_FREEZ_ADVANCE = "freez_advance";

	public static final String SQL_ICON = "icon";

	public static final String SQL_TIME = "time";

	public static final String TEXT = " TEXT ";
	/**
	 * Has the same value as SQL_TABLE, which SqliteHelper's constructor passes as the file name,
	 * so the file and the table are both named lezu.
	 */
	public static final String DATABASE_NAME = "lezu";

	private SqliteData(Context context) {
		helper = SqliteHelper.getInstrents(context, DATABASE_NAME);
	}

	/**
	 * Every call builds a new SqliteData, and with it a new SqliteHelper. The lock only covers
	 * that construction.
	 */
	public static synchronized SqliteData getinserten(Context context) {
		SqliteData inserten = new SqliteData(context);
		return inserten;
	}

	/**
	 * Appends a row on every call. The table has no key or unique column, so storing a user twice
	 * leaves two rows, and getUserInfo keeps whichever of them the cursor yields last.
	 */
	public void insertSqlData(UserInfoData data) {
		db = helper.getWritableDatabase();
        // 创建ContentValues对象
        ContentValues values = new ContentValues();
        // 向该对象中插入键值对，其中键是列名，值是希望插入到这一列的值，值必须和数据库当中的数据类型一致
        values.put(SqliteData.SQL_USER_ID, data.getUserId());
        values.put(SqliteData.SQL_MOBILE, data.getMobile());
        values.put(SqliteData.SQL_NICKNAME, data.getNickName());
        values.put(SqliteData.SQL_ACCESSTOKEN, data.getAccesstoken());
        // 调用insert方法，将数据插入数据库当中
       
        try {
            // SQLiteDatabase.insert returns -1 on a failed insert instead of throwing. The finally
            // closes the handle in both cases.
            db.insert(SqliteData.SQL_TABLE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            db.close();
        }
        
        

	}

	/**
	 * Fills the object from UserInfoData.getInstance() with the stored values. On an empty table
	 * the loop never runs, and the object comes back just as getInstance gave it.
	 */
	public UserInfoData getUserInfo() {
		db = helper.getWritableDatabase();

		Cursor cursor = db.query(SqliteData.SQL_TABLE, null, null, null, null,
				null, null);
		UserInfoData data = UserInfoData.getInstance();

		// Every row overwrites the same four fields. With rows A then B, the result holds B's user
		// id, token, mobile and nickname.
		while (cursor.moveToNext()) {
			data.setUserId(cursor.getString(cursor
					.getColumnIndex(SqliteData.SQL_USER_ID)));
			data.setAccesstoken(cursor.getString(cursor.getColumnIndex(SqliteData.SQL_ACCESSTOKEN)));
			data.setMobile(cursor.getString(cursor
					.getColumnIndex(SqliteData.SQL_MOBILE)));
			data.setNickName(cursor.getString(cursor
					.getColumnIndex(SqliteData.SQL_NICKNAME)));

		}
		cursor.close();
		db.close();
		return data;
	}

	/**
	 * Stores the user that a quick or third-party login signed in, as insertSqlData does.
	 */
	public void insertSqlData3(QuickLoginData data) {
		// data.getUserInfo() and its account and detail must be non-null, or this chain throws
		// before anything is written.
		UserInfoData row = UserInfoData.getInstance();
		row.setUserId(data.getUserId());
		row.setAccesstoken(data.getAccesstoken());
		row.setMobile(data.getUserInfo().getAccount().getMobile());
		row.setNickName(data.getUserInfo().getDetail().getNickname());
		insertSqlData(row);
	}

	/**
	 * The stored user as a login reply: user id and access token, with the user id, mobile and
	 * nickname in its userInfo.
	 */
	public LoginVo getLoginData() {
		// Goes through getUserInfo, so the database is opened and closed inside that call.
		UserInfoData row = getUserInfo();
		// The key names at each level must match what Gson maps onto LoginVo. A key that doesn't
		// match leaves that field unset.
		JsonObject account = new JsonObject();
		account.addProperty("user_id", row.getUserId());
		account.addProperty("mobile", row.getMobile());
		JsonObject detail = new JsonObject();
		detail.addProperty("user_id", row.getUserId());
		detail.addProperty("nickname", row.getNickName());
		JsonObject userInfo = new JsonObject();
		userInfo.add("account", account);
		userInfo.add("detail", detail);
		JsonObject data = new JsonObject();
		data.addProperty("userId", row.getUserId());
		data.addProperty("accesstoken", row.getAccesstoken());
		data.add("userInfo", userInfo);
		JsonObject vo = new JsonObject();
		vo.add("data", data);
		// Gson converts the tree straight into a LoginVo without an intermediate string. Null
		// values, as from an empty table, were stored as JSON nulls by addProperty.
		return new Gson().fromJson(vo, LoginVo.class);
	}

	public void deleteInfo() {
	}

	/**
	 * 创建数据库
	 * 
	 * @return 返回SqliteData类型
	 */

	public SqliteData open() throws SQLException {
		// Leaves db open for the caller to use. close() releases it through the helper.
		db = helper.getWritableDatabase();
		return this;
	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		// Closes whatever database the helper has open, including one left open by open().
		helper.close();
	}
}
