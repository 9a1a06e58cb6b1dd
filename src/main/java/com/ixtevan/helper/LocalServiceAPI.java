/*
 * Stores and reads the app's bookmarks and search history in the local database through
 * LocalDatabaseHelper, with the SQL text built by the Queries helpers of BookMarkModel and
 * HistoryModel. Each method creates its own LocalDatabaseHelper in the shared localDb field, runs
 * one statement and closes it in a finally block, so no connection stays open between calls.
 * Failures inside the try blocks are logged rather than thrown: insertBookMarks reports false, the
 * list readers return whatever rows were already collected, and the duplication check answers
 * false.
 */
package com.ixtevan.helper;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ixtevan.model.BookMarkModel;
import com.ixtevan.model.HistoryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalServiceAPI {

	private Context context;
	/**
	 * Reassigned at the start of each database method and closed at its end, so it never carries a
	 * connection from one call to the next.
	 */
	LocalDatabaseHelper localDb = null;

	/**
	 * method name : LocalServiceAPI * description : saving context
	 * * parameters : Context context * return : no
	 * return
	 */
	public LocalServiceAPI(Context context) {
		this.context = context;
	}

	/** for inserting new bookmarks */
	public boolean insertBookMarks(String judgmentTitle, String judgmentId, String note)
	{
		Log.d("****second ****", "court id == " + judgmentId);
		try {
			// Uses the device locale's default date-time style, unlike the fixed pattern in
			// insertHistory, so the format of stored bookmark dates changes with the locale.
			String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
			localDb = new LocalDatabaseHelper(context);
			String qry = BookMarkModel.Queries.INSERT(judgmentTitle, judgmentId, currentDateTimeString, note);
			Log.d("==insert book marks==", "" + qry);
			localDb.executeNonQuery(qry);
			// True only means executeNonQuery threw nothing; any exception on the way makes the
			// method return false instead.
			return true;
		} catch (Exception err) {
			Log.e("===error===", "" + err);
			return false;
		} finally {
			localDb.close();
		}

	}

	/* for get book mark list */
	public List<BookMarkModel> getBookMarksList(int start,int count)
	{

		Cursor c1 = null;
		List<BookMarkModel> bookMarkList = new ArrayList<BookMarkModel>();
		try {
			localDb = new LocalDatabaseHelper(context);
			String query = BookMarkModel.Queries.SELECT_BOOKMARK_MASTER(start, count);
			  Log.d("==book mark qry==", "" + query);
			c1 = localDb.selectQuery(query);
			// Columns are read by position, so the select from SELECT_BOOKMARK_MASTER must return
			// an integer column first and then four text columns in the order the BookMarkModel
			// constructor takes them.
			while (c1.moveToNext()) {
			BookMarkModel desc = new BookMarkModel(c1.getInt(0), c1.getString(1), c1.getString(2),c1.getString(3),c1.getString(4));;
			bookMarkList.add(desc);
			Log.d("==Book Mark==",c1.getInt(0)+" = "+c1.getString(1)+" = "+c1.getString(2)+" = "+c1.getString(3)+" = "+c1.getString(4));
			}
			return bookMarkList;
		} catch (Exception e) {
			Log.d("==Book Mark Error==", "" + e);
			// An error part way through the loop returns the rows read so far, so a short list
			// does not prove there are no more rows.
			return bookMarkList;
		} finally {
			// The cursor is closed before the helper that produced it.
			if (c1 != null)
				c1.close();
			localDb.close();
		}

	}
	
	
	/* for delete book mark */
	public void deleteBookMark(int id)
	{
		// Helper creation and query building sit outside the try, so errors there reach the
		// caller, while a failing delete is only printed.
		localDb = new LocalDatabaseHelper(context);
		String query = BookMarkModel.Queries.DELETE(id);
		Log.d("==book delete==", ""+query);
		try
		{
		localDb.executeNonQuery(query);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally {
			localDb.close();
		}
		
	}
	
//	check : check BookMark Duplication
	public Boolean checkBookmarksDuplication(String judgmentId)
	{

		Cursor c1 = null;
		Boolean ret = false;
		try {
			localDb = new LocalDatabaseHelper(context);
			String query = BookMarkModel.Queries.CHECK_DUPLICATION(judgmentId);
			Log.d("==book mark duplication query==", "" + query);
			c1 = localDb.selectQuery(query);
			// Any matching row counts as a duplicate; a query error leaves ret false, which the
			// caller cannot tell apart from no duplicate.
			if (c1.getCount() > 0) {
				ret = true;
			} 
		} catch (Exception e) { 
			Log.d("==Book Mark Error==", "" + e);
		} finally {
			if (c1 != null)
				c1.close();
			localDb.close(); 
		}
		return ret;
	}

	// add to history
	public void insertHistory(String saveText) {

		try {
			// This pattern gives fixed-width, zero-padded stamps that sort as text in time order.
			String saveDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			Log.d("save history===", "" + saveDate);
			localDb = new LocalDatabaseHelper(context);
			localDb.executeNonQuery(HistoryModel.Queries.INSERT(saveText, saveDate));
		} catch (Exception err) {
			Log.e("===error in save history===", "" + err);

		} finally {
			localDb.close();
		}

	}

	/* gets the history list */
	public List<HistoryModel> getHistoryList(int start, int count) {

		Cursor c1 = null;
		List<HistoryModel> historyList = new ArrayList<HistoryModel>();
		try {
			localDb = new LocalDatabaseHelper(context);
			String query = HistoryModel.Queries.SELECT_HISTORY_MASTER(start, count);
			Log.d("==History get query==", "" + query);
			c1 = localDb.selectQuery(query);
			while (c1.moveToNext()) {
				// History rows are read by position, an integer and then two strings, matching the
				// HistoryModel constructor.
				HistoryModel desc = new HistoryModel(c1.getInt(0), c1.getString(1), c1.getString(2));
				historyList.add(desc);
			}
			return historyList;
		} catch (Exception e) {
			Log.d("==History get Error==", "" + e);
			return historyList;
		} finally {
			if (c1 != null)
				c1.close();
			localDb.close();
		}

	}


	// delete from history
	public void deleteHistory(int historyId)
{

		// As in deleteBookMark, errors while creating the helper or building the query are not
		// caught here.
		localDb = new LocalDatabaseHelper(context);
		String query = HistoryModel.Queries.DELETE(historyId);
		Log.d("==history delete==", ""+query);
		try {
			localDb.executeNonQuery(query);
		}
		catch (Exception e) {
			Log.d("==History delete Error==", "" + e);
		}
		finally {
			localDb.close();
		}


	}
	

}
