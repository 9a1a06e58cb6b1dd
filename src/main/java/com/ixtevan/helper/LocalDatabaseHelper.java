package com.ixtevan.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.ixtevan.model.BookMarkModel;
import com.ixtevan.model.HistoryModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The local database thelaw.db in the device's database folder: the judgments that updates add,
 * and the bookmarks and the search history. It is opened on the first query.
 */
public class LocalDatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_PATH = "/data/data/com.ixtevan/databases/thelaw.db";

	public LocalDatabaseHelper(Context context) {
		super(context, DB_PATH, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(BookMarkModel.Queries.CREATE_BOOKMARK_MASTER);
		db.execSQL(HistoryModel.Queries.CREATE_HISTORY_MASTER);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void executeNonQuery(String query) {
		getWritableDatabase().execSQL(query);
	}

	public Cursor selectQuery(String query) {
		return getWritableDatabase().rawQuery(query, null);
	}

	/** Copies the database file to the external storage folder, when it exists. */
	public void exportDB() {
		File source = new File(DB_PATH);
		if (!source.exists()) {
			return;
		}
		try {
			InputStream input = new FileInputStream(source);
			OutputStream output = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), source.getName()));
			byte[] buffer = new byte[1024];
			int length;
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.close();
			input.close();
		} catch (Exception e) {
			Log.e("==export db==", "" + e);
		}
	}
}
