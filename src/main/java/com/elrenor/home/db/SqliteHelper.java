/*
 * Defines the app's SQLite database file lezu at version 1 and creates its two tables. The table
 * lezu holds the signed-in user. The table contract_info holds house, rent, deposit and party
 * columns. SQLiteOpenHelper calls onCreate only when the file is first made, and onCreate runs the
 * CREATE statements from getCheckUrl and createContractTableSQL. The column-name constants repeat
 * those in SqliteData with the same values, and getCheckUrl mixes both sets, so a column name has
 * to change in both classes together.
 */
package com.elrenor.home.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库管理类
 */
public class SqliteHelper extends SQLiteOpenHelper {

	/**
	 * Has spaces on both sides, so a concatenation reads "user_id TEXT ," with the comma set
	 * apart.
	 */
	public static final String TEXT = " TEXT ";

	public static final String SQL_TIME = "time";

	public static final String SQL_INTRODUCE = "introduce";

	public static final String SQL_BLOOD_TYPE = "blood_type";

	public static final String SQL_NICKNAME = "nickname";

	public static final String SQL_REAL_NAME = "real_name";

	public static final String SQL_BROKER_ID = "broker_id";

	public static final String SQL_ICON = "icon";

	public static final String SQL_ID_CARD = "id_card";

	public static final String SQL_CARD_FRONT = "id_card_front";

	public static final String SQL_ID_CREADA_BACK = "id_card_back";

	public static final String SQL_NAME_AUTH = "name_auth";

	public static final String SQL_AREA = "area";

	public static final String SQL_ADVANCE = "advance";

	public static final String SQL_FREEZ_ADVANCE = "freez_advance";

	public static final String SQL_CAREER = "career";

	public static final String SQL_EDUCATION = "education";

	public static final String SQL_SEX = "sex";

	public static final String SQL_AGE = "age";

	public static final String SQL_ADDRESS = "address";

	public static final String SQL_CONSTELLATION = "constellation";

	public static final String SQL_REG_IP = "reg_ip";

	public static final String SQL_ACCOUNT = "account";

	public static final String SQL_COUNT = "count";

	public static final String SQL_CREATETIME = "createtime";

	public static final String SQL_CURRENT = "current_role";

	public static final String SQL_DETAIL = "detail";

	public static final String SQL_DISABLED = "disabled";

	public static final String SQL_USERT_ID = "user_idd";

	public static final String SQL_USER_ID = "user_id";

	public static final String SQL_EMAIL = "email";

	public static final String SQL_LOCAL = "local";
	
	public static final String SQL_MOBILE = "mobile";

	public static final String SQL_NAME = "name";

	public static final String SQL_INT = "Integer";

	/**
	 * Names both the user table and the database file, since the constructor passes it as the file
	 * name.
	 */
	public static final String SQL_TABLE = "lezu";

	/**
	 * Matches the table name written into the literal in createContractTableSQL.
	 */
	public static final String SQL_CONTRACT_TABLE = "contract_info";

	public static final String LEFT_BRACKET = "(";

	public static final String REIGHT_BRACKET = ")";

	public static final String PRIMARYKEY = "primary key";

	public static final String AUTOINCREMENT = " AUTOINCREMENT";

	public static final String COMMA = ",";

	public static final String SQL_ID = "_id";

	public static final String SQL_ACCESSTOKEN = "accesstoken";

	private static final String HOUSE_ID = "house_id";

	private static final String LEASE = "lease";

	private static final String PAY_TYPE = "pay_type";

	private static final String START_TIME = "start_time";

	private static final String ROOM_TIME = "room_time";

	private static final String RENT = "rent";

	private static final String PACT_TYPE = "pact_type";

	private static final String OTHER_RENT_A = "otherRentA";

	private static final String OTHER_RENT_B = "otherRentB";

	private static final String OTHER_RENT_C = "otherRentC";

	private static final String DESPOSIT_PRICE = "desposit_price";

	private static final String DESPOSIT_TYPE = "desposit_type";

	private static final String SLAVER_MOBILE = "slaver_mobile";

	private static final String SLAVER_NAME = "slaver_name";

	private static final String SLAVER_IDCARD = "slaver_idcard";

	private static final String MASTER_MOBILE = "master_mobile";

	private static final String MASTER_NAME = "master_name";

	private static final String MASTER_IDCARD = "master_idcard";

	private static final String HOUSE_BELONG = "house_belong";

	private static final String HOUSE_NUMBER = "house_number";

	private static final String HOUSE_ADDRESS = "house_address";

	private static final String HOUSE_INFO_COMPLETED = "houseInfoCompleted";

	private static final String BOTH_INFO_COMPLETED = "bothInfoCompleted";

	/**
	 * Every call returns a new helper. All of them open the same file, because the constructor
	 * fixes the name.
	 */
	public static synchronized SqliteHelper getInstrents(Context context,
			String databaseName) {
		SqliteHelper instrents = new SqliteHelper(context);
		return instrents;
	}

	/**
	 * Builds the CREATE TABLE statement for lezu from the constants. Every column is TEXT and
	 * there is no key column. The result begins "CREATE TABLE lezu(user_id TEXT ,mobile TEXT ,"
	 * and ends "reg_ip TEXT )".
	 */
	public static String getCheckUrl() {
		StringBuilder sb = new StringBuilder();

		// Every column except the last one appends COMMA. reg_ip is appended without it, so the
		// closing bracket ends a valid list. A column added after reg_ip needs the comma moved in
		// front of it.
		sb.append("CREATE TABLE ")
				.append(SqliteHelper.SQL_TABLE)
				.append(LEFT_BRACKET)

				.append(SQL_USER_ID + TEXT + COMMA)
				.append(SQL_MOBILE + TEXT + COMMA).append(SQL_EMAIL + TEXT + COMMA)
				.append(SQL_LOCAL + TEXT + COMMA).append(SQL_ADVANCE + TEXT + COMMA)
				.append(SqliteData.SQL_ACCESSTOKEN + TEXT + COMMA)
				.append(SQL_FREEZ_ADVANCE + TEXT + COMMA)
				.append(SqliteData.SQL_CURRENT + TEXT + COMMA)
				.append(SqliteData.SQL_CREATETIME + TEXT + COMMA)
				.append(SqliteData.SQL_DISABLED + TEXT + COMMA)
				.append(SqliteData.SQL_USERT_ID + TEXT + COMMA)
				.append(SqliteData.SQL_NICKNAME + TEXT + COMMA)
				.append(SQL_REAL_NAME + TEXT + COMMA).append(SQL_BROKER_ID + TEXT + COMMA)
				.append(SQL_ICON + TEXT + COMMA).append(SQL_ID_CARD + TEXT + COMMA)
				.append(SQL_ID_CREADA_BACK + TEXT + COMMA)
				.append(SQL_NAME_AUTH + TEXT + COMMA).append(SQL_AREA + TEXT + COMMA)
				.append(SQL_ADDRESS + TEXT + COMMA).append(SQL_SEX + TEXT + COMMA)
				.append(SQL_AGE + TEXT + COMMA).append(SQL_INTRODUCE + TEXT + COMMA)
				.append(SQL_CONSTELLATION + TEXT + COMMA)
				.append(SQL_BLOOD_TYPE + TEXT + COMMA)
				.append(SQL_EDUCATION + TEXT + COMMA).append(SQL_CAREER + TEXT + COMMA)
				.append(SQL_REG_IP + TEXT).append(REIGHT_BRACKET);

		return sb.toString();

	}

	public SqliteHelper(Context context) {
		// Passes SQL_TABLE as the file name, a null factory for the default cursor, and version 1.
		// Raising this number is what makes SQLiteOpenHelper call onUpgrade on a file that already
		// exists.
		super(context, SQL_TABLE, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String url = getCheckUrl();
		// Each statement has its own try, so a failure creating lezu is only logged and
		// contract_info is still created.
		try {

			db.execSQL(url);
		} catch (Exception e) {

			e.printStackTrace();
		}
		
		String sqlStr = createContractTableSQL();
		
		try {
			// A failure here is also only logged, so a missing table shows up later when a query
			// on contract_info fails.
			db.execSQL(sqlStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Because onCreate runs only for a new file, edits to either CREATE statement reach fresh
	 * installs only, as long as the version stays at 1.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	
	/**
	 * Written as a plain literal. contract_info has an autoincrement _id primary key. rent,
	 * pact_type, desposit_price and desposit_type are integer, and every other column is text.
	 */
	public String createContractTableSQL(){
		return "CREATE TABLE contract_info (_id integer PRIMARY KEY autoincrement,house_id text,lease text,pay_type text,start_time text,room_time text,rent integer,pact_type integer,otherRentA text,otherRentB text,otherRentC text,desposit_price integer,desposit_type integer,slaver_mobile text,slaver_name text,slaver_idcard text,master_mobile text,master_name text,master_idcard text,house_belong text,house_number text,house_address text,houseInfoCompleted text,bothInfoCompleted text)";
	}
}
