package com.ixtevan.helper;

import android.content.Context;
import android.util.Log;

/**
 * Merges a downloaded update database into the internal one.
 */
public class UpdateDAO {

	private Context context;

	public UpdateDAO(Context context) {
		this.context = context;
	}

	/**
	 * Copies every judgement row of the downloaded database into the internal database and returns
	 * "true", or "false" when the merge fails.
	 */
	public String updateDB(String internalPath, String downloadedPath) {
		UpdateHelper updateHelper = new UpdateHelper(context, downloadedPath);
		try {
			updateHelper.attachDbsUpdate(internalPath, downloadedPath);
			updateHelper.executeNonQuery("INSERT INTO thelaw.judgement SELECT * FROM updatedb.judgement");
			return "true";
		} catch (Exception e) {
			Log.e("==update db==", "" + e);
			return "false";
		} finally {
			updateHelper.close();
		}
	}
}
