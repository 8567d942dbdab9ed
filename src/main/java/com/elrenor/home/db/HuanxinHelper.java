/*
 * Single shared SQLiteOpenHelper for a huanxin table of seven text columns. getInstrents creates
 * the helper on the first call and returns that same object on every later call. SQLiteOpenHelper
 * runs onCreate with getCheckUrl's SQL when the named database file is first made.
 */
package com.elrenor.home.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HuanxinHelper extends SQLiteOpenHelper {
    private String name;
    private Context context;
    /**
     * Singleton slot, assigned once under the class lock in getInstrents.
     */
    private static HuanxinHelper instrents = null;

    // 主键
    public static final String SQL_ID = "_id";
    // 名称
    public static final String SQL_NAME = "name";
    // 内容
    public static final String SQL_BODY = "news";
    // 是否阅读
    public static final String SQL_CHECK = "checked";
    // 图片地址
    public static final String SQL_IMG_URL = "img_url";
    // 用户名称
    public static final String SQL_USER_NAME = "username";
    // 更新时间
    public static final String SQL_TIME = "time";
    // 表名称
    public static final String SQL_TABLE = "huanxin";

    public static final String LEFT_BRACKET = "(";
    public static final String REIGHT_BRACKET = ")";

    /**
     * Yields two spaces before text, as in _id  text.
     */
    public static final String TEXT = " " + " text";
    public static final String COMMA = ",";

    /**
     * Synchronized, so concurrent first calls build only one helper. The context and name of the
     * first call win, and later arguments are ignored, so asking for a different name still
     * returns the first database.
     */
    public synchronized static HuanxinHelper getInstrents(Context context,
                                                          String name) {
        if (instrents == null) {
            instrents = new HuanxinHelper(context, name, null, 1);
        }
        return instrents;
    }

    /**
     * Produces CREATE TABLE huanxin(_id  text,name  text,news  text,time  text,checked
     * text,img_url  text,username  text). time is placed before checked here, unlike the constant
     * order above, and _id is plain text with no primary key.
     */
    public static String getCheckUrl() {
        StringBuilder checkUrl = new StringBuilder();
        checkUrl.append("CREATE")
                .append(" ")
                .append("TABLE")
                .append(" ")
                .append(SQL_TABLE)
                .append(LEFT_BRACKET)
                .append(SQL_ID)
                .append(TEXT)
                .append(COMMA)
                .append(SQL_NAME)
                .append(TEXT)
                .append(COMMA)
                .append(SQL_BODY)
                .append(TEXT)
                .append(COMMA)
                .append(SQL_TIME)
                .append(TEXT)
                .append(COMMA)
                .append(SQL_CHECK)
                .append(TEXT)
                .append(COMMA)
                .append(SQL_IMG_URL)
                .append(TEXT)
                .append(COMMA)
                .append(SQL_USER_NAME)
                .append(TEXT)
                .append(REIGHT_BRACKET);
        return checkUrl.toString();
    }

    /**
     * Private, so getInstrents is the only way to obtain an instance.
     */
    private HuanxinHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            String sqlstr = getCheckUrl();
            db.execSQL(sqlstr);
        } catch (Exception e) {

        }
    }

    /**
     * Empty; with the version fixed at 1 in getInstrents it is never reached.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
