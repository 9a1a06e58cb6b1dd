/*
 * Wraps one SQLiteDatabase opened in the constructor, onto which attachDbsUpdate attaches two
 * database files under the names thelaw and updatedb, so SQL passed to executeNonQuery, insert or
 * selectQuery can address both through those prefixes. Attaching has to happen after construction
 * and before any statement that names either alias.
 */
package com.ixtevan.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.ixtevan.sharedPreference.PathsSharedPreference;

import java.io.File;

//helper class for attaching the update databases and executing queries on them

public class UpdateHelper
{
	private SQLiteDatabase myDatabase;
	private String dbfile="";
	private PathsSharedPreference pathsSharedPreference=null;
	public UpdateHelper(Context ref,String downloadedDBpath)
	{	
		dbfile="";
		myDatabase = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		
	}
	
	public void attachDbsUpdate(String internalDbPath,String downloadedDBpath)
	{
		try 
		{
			// Both attaches share one try, so if the first fails the second is skipped; errors are
			// only logged.
			for(int i=0;i<=1;i++)
			{
				String q="";
				String path;
				if(i==0)
				{
					q="ATTACH DATABASE ? AS thelaw";
					path=internalDbPath;
				}
				else
				{
					q="ATTACH DATABASE ? AS updatedb";
					path=downloadedDBpath;
				}

				Log.v("==att==", ""+q+" "+path);
				// The path is bound as a parameter, so quotes in it need no escaping.
				myDatabase.execSQL(q, new Object[]{path});
			}	
		}
		catch(Exception e)
		{
			Log.v("==attatch db error==", ""+e); 
		}
	}
	
	
	public void close()
	{
		if(myDatabase!=null && myDatabase.isOpen())
			myDatabase.close();
		
	}
	
	public void executeNonQuery(String query)
	{
		Log.v("===qry===", ""+query);
		// SQL errors are not caught here and reach the caller.
		myDatabase.execSQL(query);
	}
	
	
	public boolean checkDataBase(String FULL_DB_Path)
	{
		try
		{
			File dbfile = new File(FULL_DB_Path);
			return dbfile.exists();
		}
		catch(SQLiteException e)
		{
			return false;
		}
	}
	
	
	
	public long insert(String table,ContentValues values) throws Exception
	{
			return myDatabase.insert(table, null, values);
			
	}
	
	public Cursor selectQuery(String query)
	{
		Cursor result = null;
		
			try
			{
				// Returns null instead of throwing when the query fails, so callers must check
				// before using the cursor.
				result = myDatabase.rawQuery(query, null);
			}
			catch(Exception err)
			{
				Log.d("===error in select query===", ""+err);
			}
				
		return result;
	}
	
	
	
}
