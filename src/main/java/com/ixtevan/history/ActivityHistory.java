/*
 * Lists saved search history entries from the local store with page-by-page loading, and replays a
 * chosen entry as a new search. An AsyncTask whose stages all switch on ACTION fills historyList
 * with the first page and appends later pages to it; the adapter shares that same list. Tapping a
 * row turns its saved text back into a parameter map through getHistory. It then starts
 * ActivitySearchResult with that map and finishes this screen. This class keeps its own pDialog,
 * created in showProsessBar before the first load and dismissed once that load is done.
 */
package com.ixtevan.history;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevan.ActivityMain;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.model.HistoryModel;
import com.ixtevan.pulltorefresh.PullToRefreshListView;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityHistory extends ActivityMain implements PullToRefreshListView.IXListViewListener, View.OnClickListener {

	private Button history_btn, bookmarks_btn;
	public Handler mHandler;
	public PullToRefreshListView pullToRefreshListView;
	public List<HistoryModel> historyList;
	public AdapterHistoryView historyViewAdapter = null;

	public EditText activity_appresp_ed_textname;
	public Button act_appresp_search_btn, act_appresp_reset_btn;
	public TextView include_header_tvtitle;

	/**
	 * Set false after a load-more returns nothing, which stops onLoadMore from starting more
	 * tasks.
	 */
	public boolean haveMoreData = true;
	/**
	 * Offset of the last page loaded. A load-more requests start + displaySize, and only a
	 * non-empty answer advances it.
	 */
	public int start = 0;
	public int displaySize = 20;

	/**
	 * Mode flag read by every LoadData stage. It must be set before execute() and must not change
	 * while a task is in flight.
	 */
	public int ACTION = 0;
	public final static int LOAD_DATA = 1;
	public final static int LOAD_MORE_DATA = 2;
	public ProgressDialog pDialog;

	public LocalServiceAPI localServiceAPI;

	HashMap param = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.act_history_bookmark);
		actionBar_textView.setText("History");
		buttonHistory.setBackgroundResource(R.drawable.icon_history_selected);
				
		localServiceAPI = new LocalServiceAPI(this);

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.act_bookmark_view_lv);
		// Button
		history_btn = (Button) findViewById(R.id.history_btn);
		bookmarks_btn = (Button) findViewById(R.id.bookmarks_btn);
		bookmarks_btn.setOnClickListener(this);

		// Load Data
		ACTION = LOAD_DATA;
		// onPostExecute is posted to the main thread, so it cannot run before onCreate returns;
		// the list listeners set below are therefore in place before the adapter is attached.
		new LoadData().execute();

		pullToRefreshListView.setPullLoadEnable(true);
		pullToRefreshListView.setPullRefreshEnable(false);
		pullToRefreshListView.setXListViewListener(this);

		pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Log.v("clicke ", "clicke ");

				HistoryModel history = (HistoryModel) parent.getAdapter().getItem(position);

				Intent intent = new Intent(ActivityHistory.this, ActivitySearchResult.class);
				intent.putExtra("params", getHistory(history.getSaveText()));
				startActivity(intent);
				
				// Finishing removes this screen from the back stack, so going back from the
				// results skips this list.
				ActivityHistory.this.finish();
			}
		});
		
		actionBar_back_button.setOnClickListener(this);
	}


	
	@Override
	public void onBackPressed() {
		// Both system back and the action bar back button go to the global search screen rather
		// than the previous activity.
		goActivity(ActivityGlobalSearch.class);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.bookmarks_btn:
			Intent intent = new Intent(ActivityHistory.this, ActivityBookmarks.class);
			startActivity(intent);			
			break;
			case R.id.actionBar_back_button:
				goActivity(ActivityGlobalSearch.class);
				break;
		}
	}

	/**
	 * Rebuilds the search parameters from a saved "key:json;key:json" history string.
	 */
	public HashMap getHistory(String paramStr) {

		Gson gson = new Gson();
		HashMap params = new HashMap();
		// Every pair must contain a colon. The key ends at the first colon and the value, which may
		// hold further colons, is the rest; a pair with no colon throws
		// ArrayIndexOutOfBoundsException.
		String[] paramArray = paramStr.split(";");
		for (String param : paramArray) {
			String[] keyValue = param.split(":", 2);
			// Keys acts and courtIds hold JSON arrays and become String[]; for example,
			// acts:["a","b"] gives {"a","b"}. isHeadnote and isWord become Boolean. Every other
			// value is parsed as a JSON string, so type:"6" gives "6".
			if (keyValue[0].equals("acts") || keyValue[0].equals("courtIds")) {
				Type type = new TypeToken<String[]>() {
				}.getType();
				String[] stringArray = gson.fromJson(keyValue[1], type);
				params.put(keyValue[0], stringArray);
			} else if (keyValue[0].equals("isHeadnote") || keyValue[0].equals("isWord")) {
				params.put(keyValue[0], gson.fromJson(keyValue[1], Boolean.class));
			} else {
				params.put(keyValue[0], gson.fromJson(keyValue[1], String.class));
			}
		}
		// Added after the loop, so it overrides any isHistory key found in the saved text.
		params.put("isHistory", true);
		return params;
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
		if (haveMoreData) {
			ACTION = LOAD_MORE_DATA;
			new LoadData().execute();
		}
	}

	@Override
	public void showProsessBar() {
		// Overrides the inherited version and stores the dialog in this class's own pDialog field,
		// which onPostExecute dismisses after the first load. The user cannot cancel the dialog.
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
	}

	class LoadData extends AsyncTask<String, String, String> {

		List<HistoryModel> listData = new ArrayList<HistoryModel>();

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
			switch (ACTION) {
			case LOAD_DATA:
				// Runs on a worker thread; the results go into fields that onPostExecute reads on
				// the main thread.
				historyList = localServiceAPI.getHistoryList(start, displaySize);
				break;
			case LOAD_MORE_DATA:
				// Asks for the next page, for example offset 20 when start is 0 and displaySize is
				// 20.
				listData = localServiceAPI.getHistoryList(start + displaySize, displaySize);
				break;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			switch (ACTION) {
			case LOAD_DATA:
				pDialog.dismiss();
				// CREATE LISTVIEW LOAD FIST PART DATA
				historyViewAdapter = new AdapterHistoryView(ActivityHistory.this, historyList);
				pullToRefreshListView.setItemsCanFocus(false);

				pullToRefreshListView.setAdapter(historyViewAdapter);

				break;
			case LOAD_MORE_DATA:
				// A non-empty page advances start by a full displaySize even if fewer rows came
				// back; an empty page ends paging.
				if (listData.size() > 0) {
					start += displaySize;
					historyList.addAll(listData);
					historyViewAdapter.notifyDataSetChanged();
				} else {
					haveMoreData = false;
				}
				// Stops the load-more indicator whether or not rows arrived.
				onLoad();
				break;
			}
		}

	}
}
