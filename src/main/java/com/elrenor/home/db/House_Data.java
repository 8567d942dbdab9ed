/*
 * Saves house listings in the SQLite table house_save through one shared instance. Each public
 * method opens a database from the HouseDb helper into the db field, runs one query, insert or
 * delete, and closes it before returning. No connection stays open between calls. Rows and
 * HouseData objects map one to one over the same ten columns.
 */
package com.elrenor.home.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elrenor.home.vo.HouseData;

import java.util.ArrayList;
import java.util.List;

public class House_Data {
	private HouseDb mhelper;
	private SQLiteDatabase db;
	public static House_Data instenrt;

	private House_Data(Context context) {
		mhelper = new HouseDb(context);
	}

	/**
	 * Each column that getList reads is written by insent under the same constant, so renaming one
	 * here changes both sides.
	 */
	private static final String SQL_TABLE = "house_save",
			SQLHOUSEID = "house_id", SQLHEAD = "house_head",
			SQLBED = "house_bed", SQLIMG = "house_img", SQLNAME = "house_name",
			SQLPOOL = "house_pool", SQLPRICE = "house_price",
			SQLSIZE = "house_size", SQLTIME = "house_time",
			SQLTITLE = "house_title";

	public static final String LEFT_BRACKET = "(";
	public static final String REIGHT_BRACKET = ")";
	public static final String COMMA = ",";
	public static final String TEXT = "  text";

	/**
	 * The instance is created on the first call only; later calls ignore their context and reuse
	 * the first helper.
	 */
	public static House_Data getInstenrt(Context context) {
		if (instenrt == null) {
			instenrt = new House_Data(context);
		}
		return instenrt;
	}

	public List<HouseData> getList() {
		db = mhelper.getReadableDatabase();
		List<HouseData> list = new ArrayList<HouseData>();
		HouseData bean = null;
		// The null arguments select every column of every row, in no fixed order.
		Cursor cur = db.query(SQL_TABLE, null, null, null, null, null, null);
		while (cur.moveToNext()) {
			bean = new HouseData();
			bean.setBed((cur.getString(cur.getColumnIndex(SQLBED))));
			bean.setHead(cur.getString(cur.getColumnIndex(SQLHEAD)));
			bean.setHouse_id(cur.getString(cur.getColumnIndex(SQLHOUSEID)));
			bean.setImg(cur.getString(cur.getColumnIndex(SQLIMG)));
			bean.setPool(cur.getString(cur.getColumnIndex(SQLPOOL)));
			bean.setName(cur.getString(cur.getColumnIndex(SQLNAME)));
			bean.setPrice(cur.getString(cur.getColumnIndex(SQLPRICE)));
			bean.setSize(cur.getString(cur.getColumnIndex(SQLSIZE)));
			bean.setTime(cur.getString(cur.getColumnIndex(SQLTIME)));
			bean.setTitle(cur.getString(cur.getColumnIndex(SQLTITLE)));
			list.add(bean);
		}
		cur.close();
		// The list is filled before closing, so callers get plain objects and no open cursor.
		db.close();
		return list;
	}

	public void insent(HouseData bean) {
		db = mhelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(SQLHOUSEID, bean.getHouse_id());
		values.put(SQLHEAD, bean.getHead());
		values.put(SQLBED, bean.getBed());
		values.put(SQLIMG, bean.getImg());
		values.put(SQLNAME, bean.getName());
		values.put(SQLPOOL, bean.getPool());
		values.put(SQLPRICE, bean.getPrice());
		values.put(SQLSIZE, bean.getSize());
		values.put(SQLTIME, bean.getTime());
		values.put(SQLTITLE, bean.getTitle());
		db.insert(SQL_TABLE, null, values);
		Log.d("sqlite", "成功");
		db.close();
	}

	public void delete(String houseid) {
		db = mhelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The id is bound as a parameter, not joined into the SQL. Every row with that house_id is
		// removed, and an unknown id removes nothing.
		db.delete(SQL_TABLE, SQLHOUSEID + "= ?", new String[] { houseid });
		db.close();
	}
}
