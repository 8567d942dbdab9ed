/*
 * Reads and writes single rental-contract rows of the contract_info table, keyed by house_id.
 * open() gets a writable database from a ContractInfoHelper. insertOneData, queryOneData,
 * updateOneData and deleteOneData then move one ContractInfoData at a time between its fields and
 * the table's columns. The private column-name strings are the shared vocabulary: they are the
 * ContentValues keys when writing and the projection when reading, so a column added in one place
 * must be added to the insert, update and query lists alike. Calls must come after open(). Each
 * data method catches exceptions from its database call and prints them instead of throwing.
 */
package com.elrenor.home.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Only SQLITE_TABLE is public; the column names below are private instance strings used only
 * inside this class.
 */
public class ContractInfoDB {
    public static final String SQLITE_TABLE = "contract_info";

    // 出租单合同编号
    private String HOUSE_ID = "house_id";
    // 租期
    private String LEASE = "lease";
    // 缴费方式
    private String PAY_TYPE = "pay_type";
    // 开始时间
    private String START_TIME = "start_time";
    // 入住时间
    private String ROOM_TIME = "room_time";
    // 房租
    private String RENT = "rent";
    // 合同类型
    private String PACT_TYPE = "pact_type";
    // 其他费用
    private String OTHER_RENT_A = "otherRentA";
    /**
     * Second and third extra-fee columns, stored as text like otherRentA.
     */
    private String OTHER_RENT_B = "otherRentB";
    private String OTHER_RENT_C = "otherRentC";
    // 押金
    private String DESPOSIT_PRICE = "desposit_price";
    // 押金类型
    private String DESPOSIT_TYPE = "desposit_type";
    // 乙方联系方式
    private String SLAVER_MOBILE = "slaver_mobile";
    /**
     * Party B name and ID card columns, grouped with the contact column above.
     */
    private String SLAVER_NAME = "slaver_name";
    private String SLAVER_IDCARD = "slaver_idcard";
    // 甲方联系方式
    private String MASTER_MOBILE = "master_mobile";
    /**
     * Party A name and ID card columns, grouped with the contact column above.
     */
    private String MASTER_NAME = "master_name";
    private String MASTER_IDCARD = "master_idcard";
    // 房产剩余年限
    private String HOUSE_BELONG = "house_belong";
    // 房产证号
    private String HOUSE_NUMBER = "house_number";
    // 租赁地址
    private String HOUSE_ADDRESS = "house_address";
    // 房屋合同填写状态
    private String HOUSE_INFO_COMPLETED = "houseInfoCompleted";
    // 租客合同填写状态
    private String BOTH_INFO_COMPLETED = "bothInfoCompleted";
    /**
     * Kept from the constructor so open() can build the helper later.
     */
    private Context mCtx;
    /**
     * Null until open(); close() checks for that.
     */
    private ContractInfoHelper mContractHelper;
    /**
     * Writable database used by every data method. If open() was never called it is null, so each
     * data call throws inside its try and only prints the stack trace.
     */
    private SQLiteDatabase mSQLdb;

    /**
     * Only stores the context; no database is touched until open().
     */
    public ContractInfoDB(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Deletes every row whose house_id equals the argument and returns true when at least one row
     * was removed. Zero matches or a caught exception both leave isDelete at -1, so the result is
     * false.
     */
    public boolean deleteOneData(String house_id) {
        int isDelete = -1;
        try {
            String[] id = {house_id};
            // The id is bound as a selection argument for the ?, not pasted into the clause.
            if (mSQLdb.delete(SQLITE_TABLE, HOUSE_ID + "=?", id) > 0) {
                isDelete = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return (isDelete > 0);
        }

    }

    /**
     * Writes all 23 columns from inData as one new row and returns SQLiteDatabase.insert's row ID,
     * which is -1 when SQLite rejects the row. It returns 0 only when the call throws. A null
     * inData throws from the getters, which run outside the try. IS_BLANK is not among the columns
     * written.
     */
    public long insertOneData(ContractInfoData inData) {

        long insertResult = 0;

        // int getters such as getRENT() are stored as integers and the rest as strings, mirroring
        // the getInt/getString split in queryOneData.
        ContentValues initialValues = new ContentValues();
        initialValues.put(HOUSE_ID, inData.getHOUSE_ID());
        initialValues.put(LEASE, inData.getLEASE());
        initialValues.put(PAY_TYPE, inData.getPAY_TYPE());
        initialValues.put(START_TIME, inData.getSTART_TIME());
        initialValues.put(ROOM_TIME, inData.getROOM_TIME());
        initialValues.put(RENT, inData.getRENT());
        initialValues.put(PACT_TYPE, inData.getPACT_TYPE());
        initialValues.put(OTHER_RENT_A, inData.getOTHER_RENT_A());
        initialValues.put(OTHER_RENT_B, inData.getOTHER_RENT_B());
        initialValues.put(OTHER_RENT_C, inData.getOTHER_RENT_C());
        initialValues.put(DESPOSIT_PRICE, inData.getDESPOSIT_PRICE());
        initialValues.put(DESPOSIT_TYPE, inData.getDESPOSIT_TYPE());
        initialValues.put(SLAVER_MOBILE, inData.getSLAVER_MOBILE());
        initialValues.put(SLAVER_NAME, inData.getSLAVER_NAME());
        initialValues.put(SLAVER_IDCARD, inData.getSLAVER_IDCARD());
        initialValues.put(MASTER_MOBILE, inData.getMASTER_MOBILE());
        initialValues.put(MASTER_NAME, inData.getMASTER_NAME());
        initialValues.put(MASTER_IDCARD, inData.getMASTER_IDCARD());
        initialValues.put(HOUSE_BELONG, inData.getHOUSE_BELONG());
        initialValues.put(HOUSE_NUMBER, inData.getHOUSE_NUMBER());
        initialValues.put(HOUSE_ADDRESS, inData.getHOUSE_ADDRESS());
        initialValues.put(HOUSE_INFO_COMPLETED, inData.getHOUSE_INFO_COMPLETED());
        initialValues.put(BOTH_INFO_COMPLETED, inData.getBOTH_INFO_COMPLETED());

        try {
            // The null column hack is harmless here because all 23 keys are always put, so the
            // ContentValues is never empty even when values are null.
            insertResult = mSQLdb.insert(SQLITE_TABLE, null, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return insertResult;

    }

    /**
     * Creates the helper, asks it for a writable database and stores both. It returns this, so a
     * caller can write new ContractInfoDB(ctx).open().
     */
    public ContractInfoDB open() {
        mContractHelper = new ContractInfoHelper(mCtx);
        mSQLdb = mContractHelper.getWritableDatabase();
        return this;
    }

    /**
     * The null check lets close() run even when open() never did.
     */
    public void close() {
        if (mContractHelper != null)
            mContractHelper.close();
    }

    /**
     * Looks up one house_id and copies the first matching row into a new ContractInfoData. When
     * nothing matches or the query throws, the returned object is still non-null, with every
     * String field null and every int field 0.
     */
    public ContractInfoData queryOneData(String house_id) {

        // Array order fixes the cursor indexes read below: index 5 is RENT and index 10 is
        // DESPOSIT_PRICE, for example. Reordering this array means renumbering every
        // getString/getInt call.
        String[] mFields = {HOUSE_ID, LEASE, PAY_TYPE, START_TIME, ROOM_TIME,
                RENT, PACT_TYPE, OTHER_RENT_A, OTHER_RENT_B, OTHER_RENT_C,
                DESPOSIT_PRICE, DESPOSIT_TYPE, SLAVER_MOBILE, SLAVER_NAME,
                SLAVER_IDCARD, MASTER_MOBILE, MASTER_NAME, MASTER_IDCARD,
                HOUSE_BELONG, HOUSE_NUMBER, HOUSE_ADDRESS,
                HOUSE_INFO_COMPLETED, BOTH_INFO_COMPLETED};

        ContractInfoData contractInfoData = new ContractInfoData();

        Cursor mCursor = null;

        try {
            mCursor = mSQLdb.query(SQLITE_TABLE, mFields, HOUSE_ID + "=?",
                    new String[]{house_id}, null, null, null);
            // moveToFirst is false on an empty result, leaving the defaults. If several rows share
            // the house_id, only the first is copied.
            if (mCursor.moveToFirst()) {
                contractInfoData.setHOUSE_ID(mCursor.getString(0));
                contractInfoData.setLEASE(mCursor.getString(1));
                contractInfoData.setPAY_TYPE(mCursor.getString(2));
                contractInfoData.setSTART_TIME(mCursor.getString(3));
                contractInfoData.setROOM_TIME(mCursor.getString(4));
                // RENT, PACT_TYPE, DESPOSIT_PRICE and DESPOSIT_TYPE are read with getInt to match
                // their int setters.
                contractInfoData.setRENT(mCursor.getInt(5));
                contractInfoData.setPACT_TYPE(mCursor.getInt(6));
                contractInfoData.setOTHER_RENT_A(mCursor.getString(7));
                contractInfoData.setOTHER_RENT_B(mCursor.getString(8));
                contractInfoData.setOTHER_RENT_C(mCursor.getString(9));
                contractInfoData.setDESPOSIT_PRICE(mCursor.getInt(10));
                contractInfoData.setDESPOSIT_TYPE(mCursor.getInt(11));
                contractInfoData.setSLAVER_MOBILE(mCursor.getString(12));
                contractInfoData.setSLAVER_NAME(mCursor.getString(13));
                contractInfoData.setSLAVER_IDCARD(mCursor.getString(14));
                contractInfoData.setMASTER_MOBILE(mCursor.getString(15));
                contractInfoData.setMASTER_NAME(mCursor.getString(16));
                contractInfoData.setMASTER_IDCARD(mCursor.getString(17));
                contractInfoData.setHOUSE_BELONG(mCursor.getString(18));
                contractInfoData.setHOUSE_NUMBER(mCursor.getString(19));
                contractInfoData.setHOUSE_ADDRESS(mCursor.getString(20));
                contractInfoData.setHOUSE_INFO_COMPLETED(mCursor.getString(21));
                contractInfoData.setBOTH_INFO_COMPLETED(mCursor.getString(22));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // mCursor stays null when query() itself threw, hence the check before closing.
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return contractInfoData;
    }

    /**
     * Rewrites all columns of every row whose house_id equals inData's. house_id is written back
     * with the same value, so the key never changes through this method. The affected-row count is
     * dropped, so updating a missing id does nothing and reports nothing.
     */
    public void updateOneData(ContractInfoData inData) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(HOUSE_ID, inData.getHOUSE_ID());
        initialValues.put(LEASE, inData.getLEASE());
        initialValues.put(PAY_TYPE, inData.getPAY_TYPE());
        initialValues.put(START_TIME, inData.getSTART_TIME());
        initialValues.put(ROOM_TIME, inData.getROOM_TIME());
        initialValues.put(RENT, inData.getRENT());
        initialValues.put(PACT_TYPE, inData.getPACT_TYPE());
        initialValues.put(OTHER_RENT_A, inData.getOTHER_RENT_A());
        initialValues.put(OTHER_RENT_B, inData.getOTHER_RENT_B());
        initialValues.put(OTHER_RENT_C, inData.getOTHER_RENT_C());
        initialValues.put(DESPOSIT_PRICE, inData.getDESPOSIT_PRICE());
        initialValues.put(DESPOSIT_TYPE, inData.getDESPOSIT_TYPE());
        initialValues.put(SLAVER_MOBILE, inData.getSLAVER_MOBILE());
        initialValues.put(SLAVER_NAME, inData.getSLAVER_NAME());
        initialValues.put(SLAVER_IDCARD, inData.getSLAVER_IDCARD());
        initialValues.put(MASTER_MOBILE, inData.getMASTER_MOBILE());
        initialValues.put(MASTER_NAME, inData.getMASTER_NAME());
        initialValues.put(MASTER_IDCARD, inData.getMASTER_IDCARD());
        initialValues.put(HOUSE_BELONG, inData.getHOUSE_BELONG());
        initialValues.put(HOUSE_NUMBER, inData.getHOUSE_NUMBER());
        initialValues.put(HOUSE_ADDRESS, inData.getHOUSE_ADDRESS());
        initialValues.put(HOUSE_INFO_COMPLETED, inData.getHOUSE_INFO_COMPLETED());
        initialValues.put(BOTH_INFO_COMPLETED, inData.getBOTH_INFO_COMPLETED());


        try {
            mSQLdb.update(SQLITE_TABLE, initialValues, HOUSE_ID + "=?",
                    new String[]{inData.getHOUSE_ID()});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
