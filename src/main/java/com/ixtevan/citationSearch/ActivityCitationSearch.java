/*
 * Shows a four-level cascading choice of publisher, year, volume and page number in spinners, and
 * starts a citation search from the chosen values. Each list is fetched through ServiceAPI in a
 * LoadData task: doInBackground stores the list, and onPostExecute binds it to its spinner on the
 * UI thread. The publisher list is kept in ApplicationClass, so it is fetched only when that
 * cached list is empty; the other three lists live in this activity's public fields. Picking a
 * non-zero spinner entry stores the value and starts the task for the next level, while position 0
 * resets it to empty. The search button builds a parameter map with creatSearchParameter and sends
 * it to ActivitySearchResult.
 */
package com.ixtevan.citationSearch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.ixtevan.ActivityMain;
import com.ixtevan.ApplicationClass;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.RegentCryptoHelper;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.util.SearchTypeMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityCitationSearch extends ActivityMain implements View.OnClickListener {
	/**
	 * Selects the step a LoadData task performs. Set it just before each execute; each task keeps
	 * the value it was created with, so a later choice does not change a queued task's step.
	 */
	private int ACTION = 0;
	/**
	 * Step codes for ACTION; the initial value 0 matches none of them, so a task created with it
	 * does nothing in either phase.
	 */
	private static final int PUBLISHER = 1;
	private static final int YEAR = 2;
	private static final int VOLUME = 3;
	private static final int PAGE_NUMBER = 4;

	/**
	 * Start null; onCreate replaces them with empty lists before any task runs, which the isEmpty
	 * checks in onPostExecute rely on.
	 */
	public List<String> listYear = null;
	public List<String> listVolume = null;
	public List<String> listPageNumber = null;

	private ApplicationClass myApplication = null;
	/**
	 * Current selections, empty meaning not chosen; creatSearchParameter treats an empty year or
	 * volume like "All".
	 */
	private String publisher = "";
	private String year = "";
	private String volume = "";
	private String pageNumber = "";
	/**
	 * By its adapter, the last spinner holds page numbers from listPageNumber.
	 */
	private Spinner act_act_publisher_spinner, act_act_year_spinner, act_act_volume_spinner, act_act_year_tow_spinner;
	private Button act_citation_search_button, act_citation_clear_button;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.act_citation_search);
		actionBar_textView.setText("Citation Search");
		buttonAdvanceSearch.setBackgroundResource(R.drawable.icon_advance_selected);
		myApplication = (ApplicationClass) getApplication();
		act_act_publisher_spinner = (Spinner) findViewById(R.id.act_act_publisher_spinner);
		act_act_year_spinner = (Spinner) findViewById(R.id.act_act_year_spinner);
		act_act_volume_spinner = (Spinner) findViewById(R.id.act_act_volume_spinner);
		act_act_year_tow_spinner = (Spinner) findViewById(R.id.act_act_year_tow_spinner);
		act_citation_search_button = (Button) findViewById(R.id.act_citation_search_button);
		act_citation_clear_button = (Button) findViewById(R.id.act_citation_clear_button);
		act_citation_search_button.setOnClickListener(this);
		act_citation_clear_button.setOnClickListener(this);

		listVolume = new ArrayList<String>();
		listYear = new ArrayList<String>();
		listPageNumber = new ArrayList<String>();

		// An empty cache means no publisher list has been loaded yet, so it is fetched and the
		// chain in onPostExecute goes on from there.
		if (myApplication.getListPublisher().isEmpty()) {
			ACTION = PUBLISHER;
			new LoadData().execute();
		} else {
			adapterString = new AdapterString(ActivityCitationSearch.this, myApplication.getListPublisher());
			act_act_publisher_spinner.setAdapter(adapterString);
			// Index 1 is the first entry past position 0, which the listeners treat as no choice.
			// The years for that publisher are preloaded from it, when the list holds one.
			if (myApplication.getListPublisher().size() > 1) {
				ACTION = YEAR;
				new LoadData().execute(myApplication.getListPublisher().get(1));
			}
		}

		/*Listner for spinner*/
		act_act_publisher_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (position != 0) {
					publisher = act_act_publisher_spinner.getSelectedItem().toString();
					ACTION = YEAR;
					// Only the year list is requested here; volume and pages follow through the
					// chain in onPostExecute only while those lists are still empty.
					new LoadData().execute(act_act_publisher_spinner.getSelectedItem().toString());
				} else {
					publisher = "";
				}
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		act_act_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (position != 0) {
					year = act_act_year_spinner.getSelectedItem().toString();
					ACTION = VOLUME;
					// The publisher is read from its spinner rather than the publisher field, so
					// the request matches what is on screen.
					new LoadData().execute(act_act_publisher_spinner.getSelectedItem().toString(), act_act_year_spinner.getSelectedItem().toString());
				} else {
					year = "";
				}
			}

			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		act_act_volume_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (position != 0) {
					volume = act_act_volume_spinner.getSelectedItem().toString();
					ACTION = PAGE_NUMBER;
					new LoadData().execute(act_act_publisher_spinner.getSelectedItem().toString(), act_act_year_spinner.getSelectedItem().toString(),
							act_act_volume_spinner.getSelectedItem().toString());
				} else {
					volume = "";
				}
			}

			public void onNothingSelected(AdapterView<?> parentView) {
          /*do nothing*/
			}
		});

		// Last level: a choice is only stored and starts no further load.
		act_act_year_tow_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				if (position != 0) {
					pageNumber = act_act_year_tow_spinner.getSelectedItem().toString();
				} else {
					pageNumber = "";
				}
			}

			public void onNothingSelected(AdapterView<?> parentView) {
          /*do nothing*/
			}
		});
		// The back button in the action bar is handled in onClick along with the two form buttons.
		actionBar_back_button.setOnClickListener(this);
	}


	/**
	 * Each task runs one step. onPostExecute then chains the next step, for the publisher (and
	 * year) this task loaded and entry 1 of the list it loaded, only while the next list is still
	 * empty and the current one holds more than the position 0 entry.
	 */
	class LoadData extends AsyncTask<String, String, String> {
		/**
		 * Read at construction on the UI thread, which is why callers set ACTION just before
		 * creating the task.
		 */
		private final int action = ACTION;
		/**
		 * Kept so onPostExecute can pass the same publisher and year on to the chained step.
		 */
		private String[] params;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs off the UI thread and only assigns list fields, leaving all view work to
		 * onPostExecute; the returned string is always empty and unused.
		 */
		protected String doInBackground(String... args) {
			String result = "";
			ServiceAPI serviceAPI = new ServiceAPI(ActivityCitationSearch.this);
			params = args;
			switch (action) {
				case PUBLISHER:
					myApplication.setListPublisher(serviceAPI.getJournal());
					break;
				case YEAR:
					listYear = serviceAPI.getCitationWiseYear(args[0]);
					break;
				case VOLUME:
					listVolume = serviceAPI.getCitationWiseVolume(args[0], args[1]);
					break;
				case PAGE_NUMBER:
					listPageNumber = serviceAPI.getCitationWisePageNumber(args[0], args[1], args[2]);
					break;
				default:
					break;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// Example chain from an empty start: publishers [X, J1, J2] bind and start YEAR for
			// J1; years [X, 2010] start VOLUME for J1, 2010; volumes [X, 5] start PAGE_NUMBER for
			// J1, 2010, 5. Once a list has been filled, its check fails, so later user choices
			// reload only one level.
			switch (action) {
				case PUBLISHER:
					adapterString = new AdapterString(ActivityCitationSearch.this, myApplication.getListPublisher());
					act_act_publisher_spinner.setAdapter(adapterString);
					if (listYear.isEmpty() && myApplication.getListPublisher().size() > 1) {
						ACTION = YEAR;
						new LoadData().execute(myApplication.getListPublisher().get(1));
					}
					break;
				case YEAR:
					adapterString = new AdapterString(ActivityCitationSearch.this, listYear);
					act_act_year_spinner.setAdapter(adapterString);
					if (listVolume.isEmpty() && listYear.size() > 1) {
						ACTION = VOLUME;
						// params[0] is the publisher this task was given, not the current field
						// value.
						new LoadData().execute(params[0], listYear.get(1));
					}
					break;
				case VOLUME:
					adapterString = new AdapterString(ActivityCitationSearch.this, listVolume);
					act_act_volume_spinner.setAdapter(adapterString);
					if (listPageNumber.isEmpty() && listVolume.size() > 1) {
						ACTION = PAGE_NUMBER;
						new LoadData().execute(params[0],
								params[1],
								listVolume.get(1));
					}
					break;
				case PAGE_NUMBER:
					adapterString = new AdapterString(ActivityCitationSearch.this, listPageNumber);
					// Final step: nothing is chained after the page list.
					act_act_year_tow_spinner.setAdapter(adapterString);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back always goes to the global search screen instead of the default finish.
		goActivity(ActivityGlobalSearch.class);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.act_citation_search_button:
				Intent intent = new Intent(ActivityCitationSearch.this, ActivitySearchResult.class);
				Log.v("==before encryption publisher ==", "" + publisher);
				// Line breaks in the encrypted text are removed before it is joined into the
				// single citation string; year and volume are passed unencrypted.
				String encrpublisher = RegentCryptoHelper.encrypt(publisher).replaceAll("(\\r|\\n|\\r\\n)+", "");
				Log.v("==after encryption publisher ==", "" + encrpublisher);
				Log.v("==after encryption pageNumber ==", "" + pageNumber);

				// An unselected page stays empty, so creatSearchParameter leaves it out.
				String encrPagno = pageNumber.isEmpty() ? "" : RegentCryptoHelper.encrypt(pageNumber).replaceAll("(\\r|\\n|\\r\\n)+", "");
				Log.v("==after encryption encrPagno ==", "" + encrPagno);
				intent.putExtra("params", creatSearchParameter(encrpublisher, year, volume, encrPagno));
				startActivity(intent);
				break;

			case R.id.act_citation_clear_button:
				// Clearing only rebinds fresh adapters over the current lists; no list is emptied
				// or fetched again.
				adapterString = new AdapterString(ActivityCitationSearch.this, myApplication.getListPublisher());
				act_act_publisher_spinner.setAdapter(adapterString);

				adapterString = new AdapterString(ActivityCitationSearch.this, listYear);
				act_act_year_spinner.setAdapter(adapterString);

				adapterString = new AdapterString(ActivityCitationSearch.this, listVolume);
				act_act_volume_spinner.setAdapter(adapterString);

				adapterString = new AdapterString(ActivityCitationSearch.this, listPageNumber);
				act_act_year_tow_spinner.setAdapter(adapterString);
				break;

			case R.id.actionBar_back_button:
				// Goes to the same screen as onBackPressed.
				goActivity(ActivityGlobalSearch.class);
				break;

			default:
				break;
		}

	}

	/***
	 * Builds the citation search parameters.
	 * <p/>
	 * citation = journal, journal_year, journal_year_volume or journal_year_volume_pageNo,
	 * depending on which parts are "All" or empty.
	 */

	public HashMap creatSearchParameter(String jour, String y, String vol, String pg_No) {
		// Starts empty and is always replaced by one of the three branches below.
		String par = "";
		// With jour "J" and y "2010": vol "All" gives "J_2010", vol "5" with an empty pg_No gives
		// "J_2010_5", and pg_No "P" gives "J_2010_5_P". If y is "All", the result is just "J" and
		// vol and pg_No are ignored. An empty y or vol (not selected) counts as "All".
		if (y.equalsIgnoreCase("All") || y.isEmpty()) {
			par = jour;
		} else if (vol.equalsIgnoreCase("All") || vol.isEmpty()) {
			par = jour + "_" + y;
		} else {
			if (pg_No == "" || pg_No.isEmpty())
				par = jour + "_" + y + "_" + vol;
			else
				par = jour + "_" + y + "_" + vol + "_" + pg_No;
		}
		Log.v("==param ==", "" + par);
		// Raw map with two keys: "citation" holds the joined string and "type" marks the search as
		// citation-wise for the results screen.
		HashMap param = new HashMap();
		param.put("citation", par);
		param.put("type", SearchTypeMetadata.CITATION_WISE);
		return param;
	}

	@Override
	public void showProsessBar() {
		// A modal dialog the user cannot cancel; dismissing it is left to the code that calls this
		// override.
		pDialog = new ProgressDialog(ActivityCitationSearch.this);
		pDialog.setMessage("Loading...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
	}
}
