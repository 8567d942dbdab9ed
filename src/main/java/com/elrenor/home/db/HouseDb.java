/*
 * Opens a SQLite database at schema version 1. When the database file is first created, it builds
 * a house_save table of ten text columns from the SQL string that getCheckUrl() assembles. Because
 * the version is fixed at 1 and onUpgrade is empty, a change to getCheckUrl reaches only freshly
 * created databases.
 */
package com.elrenor.home.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 类描述：房源加载数据
 */
public class HouseDb extends SQLiteOpenHelper {

    /**
     * Table name; private, unlike the SQL fragments below.
     */
    private static final String SQL_TABLE = "house_save";
    /**
     * Pieces placed between names in getCheckUrl; TEXT carries its own leading spaces, so no extra
     * separator is needed before it.
     */
    public static final String LEFT_BRACKET = "(";
    public static final String REIGHT_BRACKET = ")";
    public static final String TEXT = "  text";
    public static final String COMMA = ",";
    // 房源id
    private static final String SQLHOUSEID = "house_id";
    // 房源名称
    private static final String SQLTITLE = "house_title";
    // 房源房间数量
    private static final String SQLBED = "house_bed";
    // 大小
    private static final String SQLSIZE = "house_size";
    // 元/月
    private static final String SQLPOOL = "house_pool";
    // 是否可住年限
    private static final String SQLTIME = "house_time";
    // 密码串
    private static final String SQLHEAD = "house_head";
    // 卖家名称
    private static final String SQLNAME = "house_name";
    // 卖家价格
    private static final String SQLPRICE = "house_price";
    // 图片
    private static final String SQLIMG = "house_img";

    public HouseDb(Context context) {
        // The database file name is the house_id constant, the same text as the id column; the
        // null factory selects the default cursor.
        super(context, SQLHOUSEID, null, 1);
    }

    /**
     * Builds CREATE TABLE house_save(house_id  text,house_title  text,...,house_img  text) in the
     * order the constants are appended. There is no primary key or constraint, so duplicate
     * house_id rows are accepted.
     */
    public static String getCheckUrl() {
        StringBuilder checkUrl = new StringBuilder();
        checkUrl.append("CREATE")
                .append(" ")
                .append("TABLE")
                .append(" ")
                .append(SQL_TABLE)
                .append(LEFT_BRACKET)
                .append(SQLHOUSEID)
                .append(TEXT)
                .append(COMMA)
                .append(SQLTITLE)
                .append(TEXT)
                .append(COMMA)
                .append(SQLBED)
                .append(TEXT)
                .append(COMMA)
                .append(SQLSIZE)
                .append(TEXT)
                .append(COMMA)
                .append(SQLPOOL)
                .append(TEXT)
                .append(COMMA)
                .append(SQLTIME)
                .append(TEXT)
                .append(COMMA)
                .append(SQLHEAD)
                .append(TEXT)
                .append(COMMA)
                .append(SQLNAME)
                .append(TEXT)
                .append(COMMA)
                .append(SQLPRICE)
                .append(TEXT)
                .append(COMMA)
                .append(SQLIMG)
                .append(TEXT)
                .append(REIGHT_BRACKET);
        return checkUrl.toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when SQLiteOpenHelper creates the database file; an exception here propagates
        // out of the database open.
        db.execSQL(getCheckUrl());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
