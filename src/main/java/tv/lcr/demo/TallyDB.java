/*
 * Keeps a single SQLite table of text records, each with cid, name, icon, src and server fields
 * and an autoincrement _id. It works through Android's SQLiteOpenHelper, which creates the table
 * on first open and recreates it when the version rises.
 */
package tv.lcr.demo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TallyDB extends SQLiteOpenHelper {
	public static final String T_ID = "_id";
	public static final String T_CID = "f_cid";
	public static final String T_NAME = "f_name";
	public static final String T_ICON = "f_icon";
	public static final String T_SRC = "f_src";
	public static final String T_SERVER = "f_server";

	private static final String DATABASE_NAME = "ts_db";
	/**
	 * Raising this value makes onUpgrade drop the table, discarding every stored row.
	 */
	private static final int DATABASE_VERSION = 1;// 数据库版本
	private static final String TOTAL_TABLE = "tally_total";

	public TallyDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建总表
		String sql_total = "CREATE TABLE " + TOTAL_TABLE + " (" + T_ID
		        + " INTEGER primary key autoincrement, " + T_CID + " text, "
		        + T_NAME + " text, " + T_ICON + " text, " + T_SRC + " text, "
		        + T_SERVER + " text)";
		db.execSQL(sql_total);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 删除前必须保证确实存在该表，否则会抛出异常
		String sql = "DROP TABLE IF EXISTS " + TOTAL_TABLE;
		db.execSQL(sql);
		onCreate(db);
	}

	/**
	 * 查询总表数据
	 */
	public Cursor select_total() {
		// Returns every row and every column in storage order; the caller owns the cursor and must
		// close it.
		SQLiteDatabase db = getReadableDatabase();
		// 参数1 表名
		// 参数2 要想显示的列
		// 参数3 where 子句
		// 参数4 where子句对应的条件值
		// 参数5 分组方式
		// 参数6 having 条件
		// 参数7 排序方式
		Cursor cursor = db.query(TOTAL_TABLE, null, null, null, null, null,
		        null);
		return cursor;
	}

	/**
	 * 向数据库中插入总表数据
	 */
	public long insert_total(String name, String cid, String icon, String src,
	        String server) {
		SQLiteDatabase db = getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put(T_CID, cid);
		cv.put(T_NAME, name);
		cv.put(T_ICON, icon);
		cv.put(T_SRC, src);
		cv.put(T_SERVER, server);

		// insert returns the new row's _id, or -1 if the insert fails.
		long row = db.insert(TOTAL_TABLE, null, cv);
		return row;
	}

	public void clearAll() {
		Log.e("maxpy", "delete all records");
		// Deletes every row but keeps the table; with AUTOINCREMENT, new rows get ids above those
		// already used.
		getWritableDatabase().execSQL("delete from " + TOTAL_TABLE);
	}
}
