package com.elrenor.home.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "contract_info" database holding the contract_info table that ContractInfoDB reads and
 * writes: one row per house_id with the lease terms and both parties' details.
 */
public class ContractInfoHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "contract_info.db";
    /**
     * Raising this runs onUpgrade, which drops the table.
     */
    private static final int DB_VERSION = 1;

    public ContractInfoHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // RENT, PACT_TYPE and the two deposit columns are read as ints, the rest as text.
        db.execSQL("CREATE TABLE " + ContractInfoDB.SQLITE_TABLE + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "house_id TEXT,lease TEXT,pay_type TEXT,start_time TEXT,room_time TEXT,"
                + "rent INTEGER,pact_type INTEGER,otherRentA TEXT,otherRentB TEXT,otherRentC TEXT,"
                + "desposit_price INTEGER,desposit_type INTEGER,"
                + "slaver_mobile TEXT,slaver_name TEXT,slaver_idcard TEXT,"
                + "master_mobile TEXT,master_name TEXT,master_idcard TEXT,"
                + "house_belong TEXT,house_number TEXT,house_address TEXT,"
                + "houseInfoCompleted TEXT,bothInfoCompleted TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and every saved row in it, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + ContractInfoDB.SQLITE_TABLE);
        onCreate(db);
    }

}
