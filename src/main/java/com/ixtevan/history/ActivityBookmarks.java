/*
 * Shows saved bookmarks from the local store in a load-more list, one page at a time, and opens a
 * bookmarked judgement's search result when a row is tapped. onCreate starts a LoadData task for
 * the first page. Each pull at the bottom of the list calls onLoadMore, which starts another task
 * for the next page until a page comes back empty. All three stages of the task read the shared
 * ACTION field to choose between the first load and a load-more. The first page's list is handed
 * to the adapter, so later pages are appended to that same list.
 */
package com.ixtevan.history;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.ixtevan.ActivityMain;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.LocalDatabaseHelper;
import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.model.BookMarkModel;
import com.ixtevan.pulltorefresh.PullToRefreshListView;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.util.SearchTypeMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityBookmarks extends ActivityMain implements PullToRefreshListView.IXListViewListener, View.OnClickListener {
	private Button history_btn, bookmarks_btn;
	public Handler mHandler;
	public PullToRefreshListView pullToRefreshListView;

	public List<BookMarkModel> bookMarkList;

	/**
	 * Selects which branch LoadData takes. Set it before execute() and leave it unchanged until
	 * that task's onPostExecute has run, because onPreExecute, doInBackground and onPostExecute
	 * each switch on it.
	 */
	public int ACTION = 0;
	public final static int LOAD_DATA = 1;
	public final static int LOAD_MORE_DATA = 2;

	public LocalServiceAPI localServiceAPI;

	public BookMarkViewAdapter bookMarkViewAdapter = null;

	public LocalDatabaseHelper localDatabaseHelper = null;

	/**
	 * Cleared once a load-more returns no rows; after that onLoadMore starts no further tasks.
	 */
	public boolean haveMoreData = true;
	/**
	 * Offset of the last page loaded; the next page starts displaySize rows later. It grows by
	 * displaySize only after a non-empty page, e.g. 0, 20, 40.
	 */
	public int start = 0;
	public int displaySize = 20;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.act_history_bookmark);
		actionBar_textView.setText("Bookmarks");
		buttonHistory.setBackgroundResource(R.drawable.icon_history_selected);

		history_btn = (Button) findViewById(R.id.history_btn);
		bookmarks_btn = (Button) findViewById(R.id.bookmarks_btn);
		history_btn.setOnClickListener(this);

		localServiceAPI = new LocalServiceAPI(this);

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.act_bookmark_view_lv);

		// Only the bottom load-more gesture is enabled; pull-down refresh is switched off.
		pullToRefreshListView.setPullLoadEnable(true);
		pullToRefreshListView.setPullRefreshEnable(false);
		pullToRefreshListView.setXListViewListener(this);

		pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BookMarkModel bmv = (BookMarkModel) parent.getAdapter().getItem(position);
				// Concatenating with an empty string turns the id into text for the caseId
				// parameter.
				String judgementId = bmv.getJudgement_id() + "";
				Log.v("clicke book mark", "clicke book mark" + judgementId);
				Intent intent = new Intent(ActivityBookmarks.this, ActivitySearchResult.class);
				intent.putExtra("params", creatSearchParameter(judgementId));
				startActivity(intent);
			}
		});	
		
		// Load the first page of bookmarks
		ACTION = LOAD_DATA;
		new LoadData().execute();
		
		actionBar_back_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.history_btn:
			Intent intent = new Intent(ActivityBookmarks.this, ActivityHistory.class);
			startActivity(intent);			
			break;
			case R.id.actionBar_back_button:
				goActivity(ActivityGlobalSearch.class);
				break;
		}
	}
	
	/**
	 * Builds the map that ActivitySearchResult receives under "params": the bookmark search type
	 * plus the judgement id as caseId. For example, id 42 gives
	 * {type=SearchTypeMetadata.BOOKMARKS, caseId="42"}.
	 */
	public HashMap creatSearchParameter(String judgmentId) {
		HashMap param = new HashMap();
		param.put("type", SearchTypeMetadata.BOOKMARKS);
		param.put("caseId", judgmentId);
		return param;
	}
	
	@Override
	public void onBackPressed() {
		goActivity(ActivityGlobalSearch.class);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The null checks let leaving the screen proceed when the dialog or the database helper
		// was never created.
		if (pDialog != null) {
			pDialog.dismiss();
		}
		if (localDatabaseHelper != null) {
			localDatabaseHelper.close();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pDialog != null) {
			pDialog.dismiss();
		}
		if (localDatabaseHelper != null) {
			localDatabaseHelper.close();
		}
	}

	private void onLoad() {
		pullToRefreshListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// Each call that passes this guard starts its own task, with ACTION switched to load-more
		// first.
		if (haveMoreData) {
			ACTION = LOAD_MORE_DATA;
			new LoadData().execute();
		}
	}

	class LoadData extends AsyncTask<String, String, String> {

		List<BookMarkModel> listData = new ArrayList<BookMarkModel>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (ACTION == LOAD_DATA) {
				showProsessBar();
			}
		}

		@Override
		protected String doInBackground(String... args) {
			String result = "";
			// Runs on a worker thread and only stores the fetched rows in fields, which
			// onPostExecute reads later on the main thread.
			switch (ACTION) {
			case LOAD_DATA:
				bookMarkList = localServiceAPI.getBookMarksList(start,
						displaySize);
				break;
			case LOAD_MORE_DATA:
				// Requests the page after the last one loaded: with start 0 and displaySize 20
				// this passes offset 20. start itself moves only in onPostExecute.
				listData = localServiceAPI
						.getBookMarksList(start + displaySize, displaySize);
				break;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			switch (ACTION) {
			case LOAD_DATA:
				// The adapter wraps bookMarkList itself, so later addAll calls on that list reach
				// the view after notifyDataSetChanged.
				pDialog.dismiss();
				bookMarkViewAdapter = new BookMarkViewAdapter(
						ActivityBookmarks.this, bookMarkList);
				pullToRefreshListView.setItemsCanFocus(false);
				pullToRefreshListView.setAdapter(bookMarkViewAdapter);
				break;
			case LOAD_MORE_DATA:
				// Example: with start 0, a load-more that returns 20 rows sets start to 20, so the
				// next request uses 40. An empty result instead sets haveMoreData false, and start
				// stays where it was.
				if (listData.size() > 0) {
					start += displaySize;
					bookMarkList.addAll(listData);
					bookMarkViewAdapter.notifyDataSetChanged();
				} else {
					haveMoreData = false;
				}
				// Ends the list's load-more indicator in both branches.
				onLoad();
				break;
			}
		}
	}

}
