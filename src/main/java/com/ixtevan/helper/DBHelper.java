/*
 * Wraps one read-only SQLite connection, opened in the constructor from the internal path and
 * master file name held in PathsSharedPreference. attachDbs adds further database files under
 * aliases on that same connection so queries can name their tables. selectQuery and
 * executeNonQuery run SQL on it, and close releases it. WriteTextToSDCard is independent and
 * writes a text to a file in external storage.
 */
package com.ixtevan.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import com.ixtevan.sharedPreference.PathsSharedPreference;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class DBHelper 
{
	static int dbVersion = 1;
	
	private static String DB_PATH = "/data/data/com.ixtevan/databases/thelaw.db";
	
	private SQLiteDatabase myDatabase;
	private String dbfile = "";
	
	private PathsSharedPreference pathsSharedPreference = null;
	
	public DBHelper(Context context){
		pathsSharedPreference = new PathsSharedPreference(context);
		dbfile = pathsSharedPreference.getInternalBDPath() + pathsSharedPreference.getMasterDBFileName();
		// The database is opened read-only with NO_LOCALIZED_COLLATORS, so no locale setup table
		// is needed. Opening throws if the file cannot be opened, which leaves construction
		// failed.
		myDatabase = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY);
	}
	
	public void WriteTextToSDCard(String txt){ 
		File sdCard = Environment.getExternalStorageDirectory(); 
		File dir = new File (sdCard.getAbsolutePath() + "/dgilaw"); 
		dir.mkdirs(); 
		File file = new File(dir, "logcat_tow.txt"); 
		// FileOutputStream is opened without append mode, so each call replaces the file's
		// previous content.
		if (!file.exists()) { 
			try 
			{ 
				file.createNewFile(); 
			} catch (IOException e) {  
				e.printStackTrace(); 
			} 
		} 
		
		try {  
			FileOutputStream fOut = new FileOutputStream(file); 
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
			osw.append(txt); 
			osw.flush(); 
			osw.close(); 
		} catch (FileNotFoundException e) {  
			e.printStackTrace(); 
		} catch (IOException e) { 
			e.printStackTrace(); 
		} 
	} 

	public void attachDbs(List<String> dbFiles){
		try {
			
			// The loop runs size()+1 times. Pass 0 attaches DB_PATH as thelaw, and pass i attaches
			// dbFiles.get(i-1) as TheLaws plus i. Two files give thelaw, TheLaws1 and TheLaws2.
			// The first failing ATTACH ends the loop, and earlier attachments stay.
			for(int i =0; i <= dbFiles.size();i++){
				String q = null;
				if(i == 0)
					q = "ATTACH DATABASE '" + DB_PATH +"' AS thelaw";
				else
					q = "ATTACH DATABASE '" + pathsSharedPreference.getInternalBDPath() + dbFiles.get(i-1)  + "' AS TheLaws" + i;
				
				Log.v("==att==", ""+q);
				
				myDatabase.execSQL(q);
			}
		} catch (Exception e) {
			Log.v("==attatch db error==", ""+e);
		}
	}
	
	public void close(){
		// The open check lets close be called repeatedly without error.
		if(myDatabase!=null && myDatabase.isOpen())
			myDatabase.close();             
	}
	public void executeNonQuery(String query){
		myDatabase.execSQL(query);
	}
	
	/**
	 * Only tests that a file exists at the given path; nothing is opened.
	 */
	public boolean checkDataBase(String FULL_DB_Path){
		boolean exists = false;
		try{
			File dbfile = new File(FULL_DB_Path);
			exists = dbfile.exists();
		}catch(SQLiteException e){
		}
		return exists;
	}
	
	public Cursor selectQuery(String query){
		Cursor result = null;
		try{
			// Returns null when the query fails, so callers must check for null. A returned Cursor
			// is the caller's to close.
			result = myDatabase.rawQuery(query,null);
		}catch(Exception e){
			Log.d("===error in select query===",""+e);
		}
		return result;
	}
}
