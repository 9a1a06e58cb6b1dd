/*
 * Shows the results of a search over the app's local database in a paged list, opens one judgement
 * or act section from it in a sliding web panel, and offers filtering, sorting, bookmarking, a
 * citation popup and PDF save or share. Each user action sets ACTION and starts a LoadData task:
 * its background step queries ServiceAPI, and its UI step updates the views. The tasks and
 * handlers share state through fields. The search parameters in hashMap are changed in place by
 * filter and sort. searchResult grows page by page, judgementPosition tracks the open row,
 * judgementViewModel holds the open record, and the static html is what the PDF step renders.
 * Opened from a bookmark, the activity skips the list and loads that one case directly.
 */
package com.ixtevan.searchResult;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtevan.ActivityMain;
import com.ixtevan.ApplicationClass;
import com.ixtevan.R;
import com.ixtevan.citationSearch.AdapterString;
import com.ixtevan.folderSelector.FolderSelectorActivity;
import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.judgmentSearch.CourtNameListAdapter;
import com.ixtevan.model.CourtMasterModel;
import com.ixtevan.model.JudgementViewModel;
import com.ixtevan.model.SearchModel;
import com.ixtevan.model.SearchResultModel;
import com.ixtevan.pulltorefresh.PullToRefreshListView;
import com.ixtevan.util.ParamMetadata;
import com.ixtevan.util.SearchTypeMetadata;
import com.torrevo.CustomAutoCompleteView;
import com.torrevo.FilterActTextChangedListener;
import com.torrevo.FilterAdvocateTextChangedListener;
import com.torrevo.FilterJudgeTextChangedListener;
import com.torrevo.MyObject;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.html.simpleparser.HTMLWorker;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All buttons go through onClick, the slide animations report back through onAnimationEnd, and the
 * pull-to-refresh list calls onLoadMore when its footer is pulled.
 */
public class ActivitySearchResult extends ActivityMain implements
		Animation.AnimationListener, View.OnClickListener, PullToRefreshListView.IXListViewListener {

	/**
	 * Page size for both the first query at offset 0 and each load-more query; loadMoreDataAction
	 * steps the offset by this amount.
	 */
	public static final int LIMIT = 10;
	/**
	 * Codes for LoadData's switch. Of these, SEARCH_RESULT, JUDGENENT, LOAD_CITATOR and
	 * PDF_CREATING open the progress dialog; the two load-more codes run without it.
	 */
	public static final int JUDGENENT = 1;
	public static final int SEARCH_RESULT = 2;
	public static final int LOAD_MORE_RESULT = 3;
	public static final int LOAD_MORE_RESULT_AND_JUDGEMENT = 4;
	public static final int LOAD_CITATOR = 5;
	public static final int PDF_CREATING = 11;
	/**
	 * Request code for the folder picker started by the save-PDF button; onActivityResult matches
	 * on it before starting the PDF task.
	 */
	public static final int REQUEST_PATH_FILE = 10;
	/**
	 * Encoding and MIME type passed to loadDataWithBaseURL when the built page is shown.
	 */
	private static final String encoding = "UTF-8";
	private static final String mimeType = "text/html";
	/**
	 * LoadData takes this field's value when the task is created. Set it right before each
	 * execute(); a task started later does not change how a task still running finishes.
	 */
	public int ACTION = 0;
	/**
	 * Reassigned by the autocomplete lookups and in several LoadData branches, some with the
	 * database file list and some without, so the next query runs on whichever instance was
	 * created last.
	 */
	private ServiceAPI serviceAPI = null;
	private WebView browser;
	private LinearLayout container;
	/**
	 * Treated as one more than the row's index in searchAdapter: next and previous read
	 * getItem(judgementPosition - 1), and previous stops at 1.
	 */
	private int judgementPosition = 0;
	private ApplicationClass myApplication = null;
	private SearchAdapter searchAdapter = null;
	private Boolean backBtnflag = false;
	private JudgementViewModel judgementViewModel = null;
	private EditText findBox;
	private Button closeButton, nextButton;
	/**
	 * Words and quoted phrases from the "text" and "otherText" parameters, rebuilt after each
	 * successful search; stop words are removed from this list in place before highlighting.
	 */
	private List<String> terms = null;
	/**
	 * Holds the list shown by searchAdapter. Load-more appends later pages to its result list and
	 * advances its start offset, so the list only grows until a new search replaces the object.
	 */
	private SearchResultModel searchResult, searchResultModel;
	private LinearLayout act_search_act_ll, act_search_judgement_ll;
	private String[] courtIds;
	/**
	 * Set from the first entry of the "courtIds" parameter after a search, handed to the new
	 * CourtNameListAdapter, then reset to -1.
	 */
	public int selectedCourtId = -1;
	private RelativeLayout act_search_slider_judgement_rl;
	private RelativeLayout act_search_main_rl, act_search_slider_filter_rl;
	private ListView act_search_slider_tow_filterby_lv;
	private TextView act_searchResult_header_textView;
	private PullToRefreshListView pullToRefreshListView;
	private CourtNameListAdapter courtNameListAdapter = null;
	private Handler mHandler;
	private PopupWindow pwindoBookMark;
	private Button act_search_bookmark_save_popup_btn;
	private Button act_search_bookmark_close_popup_btn;
	private EditText act_bookmark_etv;
	private LocalServiceAPI localServiceAPI;
	private String note = "";
	private List<String> mainList = null;
	private SearchPopupListAdapter searchPopupListAdapter;
	private TextView act_bookmark_partyname_tv;
	private Boolean isHistoryJudgement = false;
	/**
	 * Static, so it is shared by every instance of this activity. Holds the full page last built
	 * by slidingLayoutFunction, or the asset page read by showBhartiJudgement; savePdf and
	 * addTitlePage read it.
	 */
	private static String html;
	private String linkCss;
	private String judgementIdBookMarks;
	/**
	 * Only set when sharing; sharePdf reads it to find the file it attaches.
	 */
	private String pdfSavePath = "";
	/**
	 * True from the share button until the PDF task finishes. It picks the Downloads folder in
	 * savePdf and the share step in onPostExecute.
	 */
	private Boolean isShareingPdf = false;
	private List<String> listActType = null;
	private Spinner act_searchFilter_actType_spinner;
	public CheckBox chk;
	private List<CourtMasterModel> courtNameList;
	private String deviceType;
	private ImageButton act_search_slider_savepdf_btn,
			act_search_slider_citation_btn, act_slider_bookmark_btn;
	private Button act_search_slider_pre_btn, act_search_slider_next_btn,
			act_search_slider_tow_filter_btn, act_search_slider_tow_clear_btn;
	private TextView act_search_result_count_tv;
	private String judge = "";
	private String advocate = "";
	public CustomAutoCompleteView act_searchFilter_advocate_textView;
	public CustomAutoCompleteView act_searchFilter_judge_textView;
	public CustomAutoCompleteView act_searchFilter_act_textView;
	private LinearLayout act_searchResult_globalSearch_top_viwe;
	private CheckBox act_searchFilter_overruled_chkBox;
	private Boolean isoverruled = false;
	private String pidbook = "";
	/**
	 * Search parameters from the "params" intent extra. Filter, clear and sort write into this
	 * same map, so later searches and every load-more page use the updated values. Keys read here
	 * include "type", "caseId", "courtIds", "sort", "sortType", "acts", "judge", "advocate",
	 * "isOverruled", "text", "otherText" and "isHistory".
	 */
	private HashMap hashMap;
	/**
	 * True when the record to open has a judgement id; false selects the act-section layout in
	 * slidingLayoutFunction.
	 */
	private Boolean isJudgementID = true;
	/**
	 * Set in the background step when the requested id equals one fixed id. When true, the bundled
	 * asset page is shown, and the bookmark and citation code use that fixed id and a fixed
	 * citation string.
	 */
	private Boolean isBhartiCase = false;
	/**
	 * Set by the link handler for "~"-separated links and passed to getJudgement so it can resolve
	 * that form.
	 */
	private Boolean isLongUrl = false;
	/**
	 * Court id to court, rebuilt from courtNameList after each search.
	 */
	HashMap<String, CourtMasterModel> courtMap;
	String heading;
	String heading1;
	String heading2;

	private Animation SlideIn;
	private Animation SlideOut;

	/**
	 * Binds the views, reads the parameters and installs the link handler. It then either loads a
	 * bookmarked case straight away or sets the header for the search type, starts the first
	 * search and wires up the list and filter panel.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.act_search_result);
		myApplication = (ApplicationClass) getApplication();

		act_searchFilter_judge_textView = (CustomAutoCompleteView) findViewById(R.id.act_searchFilter_judge_textView);
		act_searchFilter_advocate_textView = (CustomAutoCompleteView) findViewById(R.id.act_searchFilter_advocate_textView);
		act_searchFilter_act_textView = (CustomAutoCompleteView) findViewById(R.id.act_searchFilter_act_textView);
		act_searchFilter_actType_spinner = (Spinner) findViewById(R.id.act_searchFilter_actType_spinner);
		// Must be read before initBrowser runs, because initBrowser compares it with "Mobile" to
		// pick the font size.
		deviceType = getString(R.string.device_type);

		actionBar_sorting_button.setOnClickListener(this);

		act_search_slider_judgement_rl = (RelativeLayout) findViewById(R.id.act_search_slider_judgement_rl);
		act_searchResult_globalSearch_top_viwe = (LinearLayout) findViewById(R.id.act_searchResult_globalSearch_top_viwe);

		act_search_result_count_tv = (TextView) findViewById(R.id.act_search_result_count_tv);
		act_searchResult_header_textView = (TextView) findViewById(R.id.act_searchResult_header_textView);

		act_search_slider_tow_filter_btn = (Button) findViewById(R.id.act_search_slider_tow_filter_btn);
		act_search_slider_tow_clear_btn = (Button) findViewById(R.id.act_search_slider_tow_clear_btn);
		act_search_slider_savepdf_btn = (ImageButton) findViewById(R.id.act_search_slider_savepdf_btn);
		act_search_slider_savepdf_btn.setOnClickListener(this);
		act_search_slider_citation_btn = (ImageButton) findViewById(R.id.act_search_slider_citation_btn);
		act_search_slider_citation_btn.setOnClickListener(this);
		actionBar_share_button.setOnClickListener(this);
		act_slider_bookmark_btn = (ImageButton) findViewById(R.id.act_slider_bookmark_btn);
		act_slider_bookmark_btn.setOnClickListener(this);

		act_search_slider_pre_btn = (Button) findViewById(R.id.act_search_slider_pre_btn);
		act_search_slider_next_btn = (Button) findViewById(R.id.act_search_slider_next_btn);
		act_search_slider_pre_btn.setOnClickListener(this);
		act_search_slider_next_btn.setOnClickListener(this);
		act_search_main_rl = (RelativeLayout) findViewById(R.id.act_search_main_rl);
		act_search_slider_judgement_rl = (RelativeLayout) findViewById(R.id.act_search_slider_judgement_rl);
		act_search_slider_filter_rl = (RelativeLayout) findViewById(R.id.act_search_slider_filter_rl);

		// Callers must pass a HashMap under "params"; the map is read below with no null check.
		hashMap = (HashMap) getIntent().getSerializableExtra("params");

		serviceAPI = new ServiceAPI(this, myApplication.getDbFiles());

		act_search_act_ll = (LinearLayout) findViewById(R.id.act_search_act_ll);
		act_search_judgement_ll = (LinearLayout) findViewById(R.id.act_search_judgement_ll);
		initBrowser();

		// Every link tap is turned into a JUDGENENT task. Returning true stops the WebView from
		// navigating, even for links that are ignored or that fail to parse.
		WebViewClient client = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links either carry a "~"-separated act reference or end in a 12-character document id
				isLongUrl=false;
				// Worked split for a "~" link ending ".../asset/A~B~C::D~E": mainUrl is [A, B,
				// C::D, E]. The task gets a null judgement id, act id A, a null rros id, parent id
				// C and child id E. A link with fewer than four "~" parts throws an index error,
				// which the empty catch swallows, so nothing loads.
				int len=url.length();
				try{
					if(len>=11){
						if(url.contains("~")){
							String[] arrySplit=url.split("asset\\/");
							String[] mainUrl=arrySplit[1].split("~");
							String[] childStr=mainUrl[2].split("::");
							isJudgementID = false;
							isLongUrl=true;
							ACTION = JUDGENENT;
							new LoadData().execute(null,mainUrl[0],null,childStr[0],mainUrl[3]);
						}else{
							// The last 12 characters are taken as an id. If they contain "_", they
							// are passed as an act id with no judgement id; otherwise they are
							// passed as a judgement id.
							String judgementId=url.substring(url.length()-12, url.length());
							if(judgementId.contains("_")){
								isJudgementID = false;
								ACTION = JUDGENENT;
								new LoadData().execute(null, judgementId + "", null,
										null, null);
							}else{
								isJudgementID = true;
								ACTION = JUDGENENT;
								new LoadData().execute(judgementId+"", "", "", "", "");
							}
						}
					}
				}catch(Exception e){
				}
				return true;
			}
		};

		browser.setWebViewClient(client);

		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.act_search_result_lv);
		actionBar_back_button.setOnClickListener(this);
		// Bookmark mode: the activity opens directly on the saved case, and back closes the
		// activity instead of the panel.
		if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.BOOKMARKS)) {
			isHistoryJudgement = true;

			// Done after the listeners are attached above, because attaching a click listener
			// makes a view clickable again.
			act_search_slider_pre_btn.setClickable(false);
			act_search_slider_next_btn.setClickable(false);
			buttonHistory.setBackgroundResource(R.drawable.icon_history_selected);

			String judgementId = hashMap.get("caseId").toString();
			ACTION = JUDGENENT;

			new LoadData().execute(judgementId, "", "", "", "");
		} else {
			// Search mode: this branch shows the filter and sort buttons and fetches the first
			// page.
			actionBar_filter_button.setVisibility(View.VISIBLE);
			actionBar_sorting_button.setVisibility(View.VISIBLE);
			checkBoxListener();
			if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.GLOBAL_SEARCH)) {
				act_searchResult_globalSearch_top_viwe.setVisibility(View.VISIBLE);
				act_searchResult_header_textView.setVisibility(View.GONE);
				actionBar_textView.setText("Global Search");
				buttonGlobalSearch.setBackgroundResource(R.drawable.icon_search_selected);

				act_search_act_ll.setOnClickListener(this);
				act_search_judgement_ll.setOnClickListener(this);

			} else if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.ACT_SEARCH)) {
				act_searchResult_header_textView.setText("Act Result");

			} else if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.JUDGEMENT_SEARCH)) {
				act_searchResult_header_textView.setText("Judgement Result");
			} else if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.CITATION_WISE)) {
				act_searchResult_header_textView.setText("Citation Result");
			} else if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.DOCUMENT)) {
				act_searchResult_header_textView.setText("Document Result");
			}

			// The first page uses offset 0 and the sort and filter keys already in hashMap.
			ACTION = SEARCH_RESULT;
			new LoadData().execute();

			// Tapping a row saves its judgement id for bookmarking and its position for next and
			// previous, then opens the record.
			pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					Adapter adapter = parent.getAdapter();
					SearchModel selectedCase = (SearchModel) adapter.getItem(position);
					String judgementId = selectedCase.getJudgementid();
					judgementIdBookMarks = judgementId;
					judgementPosition = position;
					Log.v("====", "==judgemnt id " + judgementId + "act id = " + selectedCase.getActid() + "  child id =" + selectedCase.getPcsnumber());

					// Rows without a judgement id are act records and open with the act layout.
					if(judgementId==null){
						isJudgementID = false;
					}else{
						isJudgementID = true;
					}

					ACTION = JUDGENENT;
					new LoadData().execute(judgementId, selectedCase.getActid(), selectedCase.getRrosid(), selectedCase.getParentid(), selectedCase.getChildid());
				}
			});

			act_search_slider_tow_filterby_lv = (ListView) findViewById(R.id.act_search_slider_tow_filterby_lv);

			// Only the load-more footer is active; pull-to-refresh is off, so the list does not
			// call onRefresh.
			pullToRefreshListView.setPullLoadEnable(true);
			pullToRefreshListView.setPullRefreshEnable(false);

			pullToRefreshListView.setXListViewListener(this);

			act_search_slider_next_btn.setOnClickListener(this);
			act_search_slider_pre_btn.setOnClickListener(this);
			act_search_slider_tow_filter_btn.setOnClickListener(this);
			actionBar_filter_button.setOnClickListener(this);
			act_search_slider_tow_clear_btn.setOnClickListener(this);

			// Each filter field gets its own text listener and a fresh dropdown adapter. Any
			// exception in this setup is swallowed, leaving that field without suggestions.
			try {
				act_searchFilter_judge_textView .addTextChangedListener(new FilterJudgeTextChangedListener(this));
				myAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, item);
				act_searchFilter_judge_textView.setAdapter(myAdapter);
				act_searchFilter_advocate_textView.addTextChangedListener(new FilterAdvocateTextChangedListener(this));
				myAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, item);
				act_searchFilter_advocate_textView.setAdapter(myAdapter);
				act_searchFilter_act_textView.addTextChangedListener(new FilterActTextChangedListener(this));
				myAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line, item);
				act_searchFilter_act_textView.setAdapter(myAdapter);
			} catch (Exception e) {
			}
			
			// Choosing an act fills the act-type spinner with its types. An empty result leaves
			// the spinner's previous adapter in place.
			act_searchFilter_act_textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
					serviceAPI = new ServiceAPI(ActivitySearchResult.this);
					listActType = serviceAPI.getActType(act_searchFilter_act_textView.getText().toString().trim());
					if (listActType.size() > 0) {
						adapterString = new AdapterString(ActivitySearchResult.this, listActType);
						act_searchFilter_actType_spinner.setAdapter(adapterString);
					}
				}
			});
		}
	}

	/**
	 * Copies the overruled checkbox state into isoverruled, which the filter button reads when it
	 * builds the "isOverruled" parameter.
	 */
	public void checkBoxListener() {
		act_searchFilter_overruled_chkBox = (CheckBox) findViewById(R.id.act_searchFilter_overruled_chkBox);
		act_searchFilter_overruled_chkBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					isoverruled = true;
				} else {
					isoverruled = false;
				}
			}
		});
	}

	/**
	 * Returns the display names of the matches from readJudge, in the order returned; no matches
	 * gives an empty array. This also replaces the serviceAPI field.
	 */
	public String[] getJude(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		String[] item;
		List<MyObject> products = serviceAPI.readJudge(searchTerm);
		int rowCount = products.size();
		item = new String[rowCount];
		int x = 0;
		for (MyObject record : products) {
			item[x] = record.objectName;
			x++;
		}
		return item;
	}

	/**
	 * Same as getJude but over readAdvocate; also replaces serviceAPI.
	 */
	public String[] getAdvocate(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		String[] item;
		List<MyObject> products = serviceAPI.readAdvocate(searchTerm);
		int rowCount = products.size();
		item = new String[rowCount];
		int x = 0;
		for (MyObject record : products) {
			item[x] = record.objectName;
			x++;
		}
		return item;
	}

	/**
	 * Same as getJude but over readAct; also replaces serviceAPI.
	 */
	public String[] getAct(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		String[] item;
		List<MyObject> products = serviceAPI.readAct(searchTerm);
		int rowCount = products.size();
		item = new String[rowCount];
		int x = 0;
		for (MyObject record : products) {
			item[x] = record.objectName;
			x++;
		}
		return item;
	}

	/**
	 * Uses only the first court id. The value must be a String array whose first entry parses as
	 * an int, otherwise parseInt or the index throws.
	 */
	public void setCourtCheckMark() {
		if (hashMap.get("courtIds") != null) {
			selectedCourtId = Integer.parseInt(((String[]) hashMap
					.get("courtIds"))[0]);
		}
	}

	/**
	 * Runs one action per instance: a database query in doInBackground, then view updates in
	 * onPostExecute. Results pass back through fields (searchResult, judgementViewModel,
	 * isBhartiCase); the returned string only carries the markers "0", "empty" and "failed".
	 */
	@SuppressLint("NewApi")
	class LoadData extends AsyncTask<String, String, String> {
		private final int action = ACTION;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The load-more actions skip the dialog, and their onPostExecute branches do not
			// dismiss one.
			if (action == SEARCH_RESULT || action == JUDGENENT
					|| action == LOAD_CITATOR || action == PDF_CREATING) {
				showProsessBar();
			}

		}

		@Override
		protected String doInBackground(String... args) {
			String result = "";
			switch (action) {
				case JUDGENENT: {
					String judgementId = args[0];
					String actId = args[1];
					String rrosId = args[2];
					String parentId = args[3];
					String childId = args[4];
					// The fixed id sets the marker "0", which makes onPostExecute show the bundled
					// page. The database lookup below still runs for it.
					if (judgementId != null && judgementId.equalsIgnoreCase("001973000158")) {
						result = "0";
						isBhartiCase = true;
					} else {
						isBhartiCase = false;
					}

					// The database file list is fetched once and cached in the application object.
					if (myApplication.getDbFiles().isEmpty()) {
						serviceAPI = new ServiceAPI(ActivitySearchResult.this, myApplication.getDbFiles());
						myApplication.setDbFiles(serviceAPI.getDataBaseNames());
					}
					try {
						// If the lookup throws, judgementViewModel keeps whatever record it held
						// before.
						judgementViewModel = serviceAPI.getJudgement(judgementId, myApplication.getDbFiles(), actId, rrosId, parentId, childId, myApplication.getIsActSearch(),isLongUrl);
					} catch (Exception e) {
						Log.d("== background ==", "" + e);
					}
					break;
				}
				// The court list and database names are loaded once and cached. A null first page
				// marks "empty"; otherwise the search is written to history and the highlight
				// terms are rebuilt. Exceptions are swallowed, which leaves the result "".
				case SEARCH_RESULT:
					try {

						if (myApplication.getCourtList().isEmpty()) {
							serviceAPI = new ServiceAPI(ActivitySearchResult.this);
							myApplication.setCourtList(serviceAPI.getCourts());
						}
						if (myApplication.getDbFiles().isEmpty()) {
							serviceAPI = new ServiceAPI(ActivitySearchResult.this,myApplication.getDbFiles());
							myApplication.setDbFiles(serviceAPI.getDataBaseNames());
						}

						courtNameList = myApplication.getCourtList();

						searchResult = serviceAPI.getSearchList(hashMap, 0,
								LIMIT, myApplication.getDbFiles());

						if (searchResult == null) {
							result = "empty";
						} else {
							createHistory(hashMap);
							createTerms(hashMap);
						}

					} catch (Exception e) {
					}
					break;
				// Both load-more actions fetch the same next page; they differ only in
				// onPostExecute.
				case LOAD_MORE_RESULT:
					loadMoreDataAction();
					break;
				case LOAD_MORE_RESULT_AND_JUDGEMENT:
					loadMoreDataAction();
					break;
				// args[0] is the folder chosen in the picker; share passes "" because savePdf then
				// ignores it.
				case PDF_CREATING:
					if (!savePdf(args[0]))
						result = "failed";
					break;
				default:
					break;
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			switch (action) {
				case JUDGENENT: {
					pDialog.dismiss();
					// "0" means the fixed case, so the page comes from assets instead of
					// judgementViewModel.
					if(result.equalsIgnoreCase("0")){
						slidingLayoutFunction(true);
						setBookmarksButton();
					}else{
						if (judgementViewModel != null) {
							slidingLayoutFunction(false);
							setBookmarksButton();
						} else {
							Toast.makeText(ActivitySearchResult.this,
									"NO Judgement Found!", Toast.LENGTH_LONG).show();
						}
					}
					break;
				}
				// This rebuilds the court filter adapter with the preselected court, then either
				// shows the new list or leaves the old adapter in place and shows a toast.
				case SEARCH_RESULT: {
					pDialog.dismiss();
					setCourtCheckMark();
					courtMap = new HashMap<String, CourtMasterModel>();
					if (courtNameList.isEmpty()) {
						serviceAPI = new ServiceAPI(ActivitySearchResult.this);
						myApplication.setCourtList(serviceAPI.getCourts());
					}
					for (CourtMasterModel court : courtNameList) {
						courtMap.put(court.getCourtId(), court);
					}
					courtNameListAdapter = new CourtNameListAdapter(
							ActivitySearchResult.this, courtNameList,selectedCourtId);
					// Reset so the preselection applies only to the adapter just built.
					selectedCourtId = -1;
					if (searchResult == null || searchResult.getSearchResultList().size() == 0
							|| result.equalsIgnoreCase("empty")) {
						Toast.makeText(getApplicationContext(),"No Record found...", Toast.LENGTH_LONG).show();

					} else {
						// This is the total number of matches, not the number of rows loaded so
						// far.
						int count = searchResult.getCount();
						act_search_result_count_tv
								.setText("Found " + count + " Cases");
						searchAdapter = new SearchAdapter(
								ActivitySearchResult.this,
								searchResult.getSearchResultList());
						pullToRefreshListView.setAdapter(searchAdapter);
					}
					break;
				}
				// New rows were appended to the adapter's list in the background step; notify,
				// then stop the footer spinner.
				case LOAD_MORE_RESULT:
					searchAdapter.notifyDataSetChanged();
					onLoad();
					break;
				case LOAD_MORE_RESULT_AND_JUDGEMENT:
					searchAdapter.notifyDataSetChanged();
					// After a load-more triggered by the next button, the next record opens only
					// if the new page reached past the current position.
					if (judgementPosition < searchAdapter.getCount()) {
						getNextJudgement();
					}
					break;
				case LOAD_CITATOR:
					pDialog.dismiss();
					break;
				// Share mode ends here either way; a failed write cancels the share.
				case PDF_CREATING: {
					pDialog.dismiss();
					if (result.equalsIgnoreCase("failed")) {
						Toast.makeText(getApplicationContext(),"PDF not saved", Toast.LENGTH_LONG).show();
						isShareingPdf = false;
					} else if (isShareingPdf) {
						sharePdf();
						isShareingPdf = false;
					} else {
						Toast.makeText(getApplicationContext(),"PDF Saved", Toast.LENGTH_LONG).show();
					}
					break;
				}
				default:
					break;
			}
		}

	}

	/**
	 * Disables the bookmark button when this id is already saved. Outside the fixed case,
	 * judgementViewModel must be non-null.
	 */
	public void setBookmarksButton() {
		localServiceAPI = new LocalServiceAPI(this);
		boolean val;
		if(isBhartiCase){
			val=localServiceAPI.checkBookmarksDuplication("001973000158");
		}else{
			val = localServiceAPI.checkBookmarksDuplication(judgementViewModel.getJudgementid());
		}
		if (val) {
			act_slider_bookmark_btn.setEnabled(false);
		} else {
			act_slider_bookmark_btn.setEnabled(true);
		}
	}

	/**
	 * Builds the page for the open record. Act searches and records without a judgement id use
	 * actcss.css: a title heading (rros title, else act title) and a "number OF title" line.
	 * Judgements use mycss.css: primary information, headnote, text and cited judgements. The
	 * parts are joined in the order heading, srefAct, second line, body, references.
	 */
	public void slidingLayoutFunction(Boolean isBhartiJudegment) {
		if(!isBhartiJudegment){
			// This mutates terms, so removed stop words stay removed for later records.
			removeIgnoreWordsFromTerms();
			pidbook = judgementViewModel.getPidbook();
			String origheadn = "";
			String origheadn1 = "";
			String judgementHtml="";
			String referencedCitedJudgements = "";
			String srefAct = judgementViewModel.getSrefact();
			if(srefAct==null){
				srefAct = "";
			}

			if (hashMap.get("type")!= null && hashMap.get("type").equals(SearchTypeMetadata.ACT_SEARCH)) {
				linkCss = "<link rel='stylesheet' href='actcss.css' type='text/css'>";
				String actTitle = judgementViewModel.getActTitle();
				String rrosTitle = judgementViewModel.getRrosTitle();
				String pcsNumber = judgementViewModel.getPcsNumber();
				String pcsTitle = judgementViewModel.getPcsTitle();

				if(rrosTitle!=null){
					origheadn = "<H2 CLASS=TITLE>" + rrosTitle + "</H2>";
				}else{
					origheadn = "<H2 CLASS=TITLE>" + actTitle + "</H2>";
				}

				if(pcsNumber!=null && pcsTitle!=null){
					origheadn1 = pcsNumber +" OF " +pcsTitle;
				}else{
					origheadn1 = "";
				}

				judgementHtml = judgementViewModel.getData();
			}else if (isJudgementID == false) {
				linkCss = "<link rel='stylesheet' href='actcss.css' type='text/css'>";
				String actTitle = judgementViewModel.getActTitle();
				String rrosTitle = judgementViewModel.getRrosTitle();
				String pcsNumber = judgementViewModel.getPcsNumber();
				String pcsTitle = judgementViewModel.getPcsTitle();

				if(rrosTitle!=null){
					origheadn = "<H2 CLASS=TITLE>" + rrosTitle + "</H2>";
				}else{
					origheadn = "<H2 CLASS=TITLE>" + actTitle + "</H2>";
				}

				if(pcsNumber!=null && pcsTitle!=null){
					origheadn1 = pcsNumber +" OF " +pcsTitle;
				}else{
					origheadn1 = "";
				}

				judgementHtml = judgementViewModel.getData();
			} else {
				linkCss = "<link rel='stylesheet' href='mycss.css' type='text/css'>";
				origheadn1 = judgementViewModel.getHeadnote();
				referencedCitedJudgements = judgementViewModel.getReferencedCitedJudgements();
				judgementHtml = judgementViewModel.getJudgementText();
				origheadn = judgementViewModel.getPrimaryInformation();
				// Removes the image source attribute from the header; any exception here, such as
				// from a null header, is swallowed.
				if(origheadn!=""){
					try{
					origheadn=origheadn.replaceAll("src=\"images/Regent.jpg\"", "");	
					}catch(Exception reg){
						
					}
				}
			}
			html = origheadn + srefAct + origheadn1 + judgementHtml
					+ referencedCitedJudgements;

			// Each distinct term gets an anchor numbered from 1, in HashSet order. Example: term
			// "act" on "<p>Act of</p>" gives "<p><a id="1" style="background-color:yellow">Act</a>
			// of</p>". In "<a href='act.htm'>" the lookahead sees ">" before any "<" and skips it.
			// Matches are substrings, so "act" inside "contract" is marked too.
			if (terms != null && !terms.isEmpty()) {
				HashSet<String> uniqueTerms = new HashSet<String>(terms);
				int cnt = 1;
				for (String s : uniqueTerms) {

					String pre = "<a id=\"" + cnt + "\" style=\"background-color:yellow\">";
					String suf = "</a>";

					// Search terms are matched literally, ignoring case, outside tags; each match
					// keeps its own case
					html = html.replaceAll("(?i)" + Pattern.quote(s) + "(?![^<]*>)", Matcher.quoteReplacement(pre) + "$0" + Matcher.quoteReplacement(suf));

					cnt++;
				}
			}

			// doMenu shows or hides the element with the given id and sets the element "x" + id to
			// "[-]" or "[+]". doMenu2 only toggles display. JavaScript is enabled in initBrowser
			// for these.
			String script = "<SCRIPT language=JavaScript type=text/javascript>function doMenu(item) { obj=document.getElementById(item); col=document.getElementById(\"x\" + item); if (obj.style.display==\"none\") { obj.style.display=\"block\"; col.innerHTML=\"[-]\"; } else { obj.style.display=\"none\"; col.innerHTML=\"[+]\"; } } function doMenu2(item) {obj=document.getElementById(item); if (obj.style.display==\"none\") { obj.style.display=\"block\";} else { obj.style.display=\"none\";} }</SCRIPT>";
			html = "<html><head>"
					+ script
					+ linkCss
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
					+ "</head> <body>" + html + "</body></html>";

			browser.loadDataWithBaseURL("file:///android_asset/", html,
					mimeType, encoding, null);
		}else{
			showBhartiJudgement();
		}

		// The panel slides in only when hidden; when it is already open, only its content changes.
		if (act_search_slider_judgement_rl.getVisibility() == View.GONE) {
			slicedToLeft(act_search_slider_judgement_rl);
			setBookmarksButton();
		}
	}


	/**
	 * Shows the bundled page for the fixed id instead of a database record.
	 */
	private void showBhartiJudgement(){
		String url="file:///android_asset/001973000158.html";
		browser.loadUrl(url);
		// Save and share make the PDF from html, so it holds this page too.
		try (Scanner page = new Scanner(getAssets().open("001973000158.html"), "UTF-8")) {
			// The "\A" delimiter makes the whole stream a single token, so next() returns the
			// entire file.
			html = page.useDelimiter("\\A").next();
		} catch (IOException e) {
			Log.e("==asset page==", "" + e);
		}
	}
    /**
     * Writes the text to ErrorLog.txt in a folder on external storage. The stream is opened
     * without append, so each call replaces the file's previous content. Failures are printed, not
     * thrown.
     */
    private void WriteTextToSDCard(String txt) {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File (sdCard.getAbsolutePath() + "/TheLawError");
        dir.mkdirs();
        File file = new File(dir, "ErrorLog.txt");
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream f;
        try {
            f = new FileOutputStream(file);
            OutputStreamWriter osw = new OutputStreamWriter(f);
            osw.append(txt);
            osw.flush();
            osw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	/**
	 * Drops terms that equal a stop word, ignoring case. A quoted phrase is compared whole, so "of
	 * the" stays. Example: ["the", "act", "of"] removes "the", steps i back to recheck the shifted
	 * slot, keeps "act", then removes "of", leaving ["act"].
	 */
	public void removeIgnoreWordsFromTerms() {
		if (terms != null) {
			String[] ignoreWords = { "a", "able", "able", "about", "above",
					"almost", "along", "also", "although", "always", "am", "an",
					"another", "any", "anyhow", "anyway", "are", "as", "at",
					"away", "be", "best", "both", "but", "by", "can", "could",
					"do", "due", "during", "each", "either", "else",
					"elsewhere", "etc", "even", "ever", "few", "for", "from",
					"further", "furthermore", "has", "have", "hello", "hence",
					"her", "here", "hereafter", "hereby", "herein",
					"hereupon", "herself", "hi", "him", "himself", "his",
					"how", "howbeit", "however", "if", "in", "inasmuch",
					"inc", "inner", "insofar", "instead", "into", "is", "it",
					"its", "itself", "just", "lately", "latterly", "class",
					"the", "least", "less", "let", "little", "mainly", "many",
					"may", "maybe", "me", "meanwhile", "merely", "might",
					"more", "moreover", "most", "mostly", "much", "must", "my",
					"myself", "namely", "near", "neither", "neverthe", "less",
					"nobody", "nos", "now", "nowhere", "off", "often", "oh",
					"ok", "okay", "on", "once", "one", "only", "onto", "of",
					"other", "ought", "our", "out", "outside", "overall",
					"own", "per", "perhaps", "please", "plus", "que", "rather",
					"really", "right", "same", "self", "selves", "several",
					"shall", "she", "should", "show", "since", "so", "some",
					"somehow", "someone", "sometime", "somewhat", "somewhere",
					"soon", "still", "such", "sure", "than", "thank", "that",
					"their", "them", "themselves", "then", "thence", "there",
					"thereafter", "thereby", "therefore", "therefrom",
					"therein", "thereof", "thereon", "theres", "thereto",
					"thereunder", "thereupon", "these", "they", "this",
					"those", "thus", "to", "too", "took", "toward", "towards",
					"truly", "twice", "unless", "until", "up", "upon", "upto",
					"us", "very", "viz", "was", "we", "well", "what",
					"whatever", "whatsoever", "when", "whence", "whenever",
					"where", "whereafter", "whereas", "whereby", "wherein",
					"whereon", "whereupon", "wherever", "whether", "which",
					"whichever", "while", "who", "whoever", "whole", "whom",
					"whose", "why", "with", "within", "without", "wonder",
					"would", "you", "your", "yours", "yourself", "yourselves" };
			// contains() scans the array each time; repeated words in the array do no harm.
			List<String> ignoreList = Arrays.asList(ignoreWords);



			for (int i = 0; i < terms.size(); i++) {
				String s = terms.get(i);
				if (ignoreList.contains(s.toLowerCase())) {
					terms.remove(i);
					i--;
				}
			}
		}
	}

	/**
	 * Replaces the term list on every search. Example: text "s.302-IPC" becomes "s 302 IPC",
	 * giving [s, 302, IPC].
	 */
	public void createTerms(HashMap hashMap) {
		terms = new ArrayList<String>();
		String[] paramMetas = { "text", "otherText"};

		for (String s : paramMetas) {
			// Null and empty values are skipped.
			if (hashMap.get(s) != null && hashMap.get(s) != "" && !hashMap.get(s).toString().equalsIgnoreCase("")) {
				String text = hashMap.get(s).toString().replaceAll("\\-|\\.|\\_", " ");
				terms.addAll(getTermWorld(text));
			}
		}
	}

	/**
	 * Splits on spaces but keeps quoted phrases whole and drops the quote marks. `murder "culpable
	 * homicide"` gives ["murder", "culpable homicide"]. The trailing space added below flushes the
	 * last word. After an unclosed quote nothing further is added, and empty terms, such as an
	 * empty quoted pair or blank input, are left out.
	 */
	public List<String> getTermWorld(String text) {
		// Collapsing runs of spaces keeps doubled spaces from producing empty terms.
		String s = text.trim().replaceAll(" +", " ");
		s = s + " ";
		List<String> terms = new ArrayList<String>();
		boolean flag = false;
		String out = "";
		char[] chars = s.toCharArray();
		for (char c : chars) {

			// Each quote mark toggles the in-quote flag; spaces inside quotes go into the current
			// term instead of ending it.
			if (c == '"') {
				if (flag) {
					flag = false;
				} else {
					flag = true;
				}
			}
			if (!flag && c == ' ') {
				if (!out.isEmpty())
					terms.add(out);
				out = "";
			} else {

				if (c != '"')
					out += c;
			}
		}
		return terms;
	}

	/**
	 * Routes every button; each search action writes its settings into hashMap before starting the
	 * task.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

			// The two global-search tabs rerun the search on the same sort key, one descending and
			// one ascending. The key stays in hashMap for load-more.
			case R.id.act_search_judgement_ll:
				ACTION = SEARCH_RESULT;
				hashMap.put("sort", "j25");
				hashMap.put("sortType", "DESC");
				new LoadData().execute();

				break;

			case R.id.act_search_act_ll:
				ACTION = SEARCH_RESULT;
				hashMap.put("sort", "j25");
				hashMap.put("sortType", "ASC");
				new LoadData().execute();
				break;

			// initiatePopupWindow assigns the two popup buttons, so it must run before their
			// listener is attached.
			case R.id.act_slider_bookmark_btn:
				initiatePopupWindow();
				act_search_bookmark_save_popup_btn
						.setOnClickListener(bookmark_popup_click_listener);
				act_search_bookmark_close_popup_btn
						.setOnClickListener(bookmark_popup_click_listener);
				break;

			// Saving picks a folder first; the PDF task starts in onActivityResult.
			case R.id.act_search_slider_savepdf_btn:
				Intent intent = new Intent(this, FolderSelectorActivity.class);
				startActivityForResult(intent, REQUEST_PATH_FILE);
				break;

			case R.id.act_search_slider_citation_btn:
				showCitatorDialog(ActivitySearchResult.this,v.getLeft() - v.getWidth() * 2, v.getTop() + v.getHeight() * 2);
				break;

			// Example: at position 3 the position becomes 2 and row index 1 opens. At position 1
			// nothing happens.
			case R.id.act_search_slider_pre_btn:
				if (judgementPosition > 1) {
					judgementPosition -= 1;
					SearchModel sr = (SearchModel) searchAdapter.getItem(judgementPosition - 1);
					if(sr.getJudgementid()==null){
						isJudgementID = false;
					}else{
						isJudgementID = true;
					}
					ACTION = JUDGENENT;
					new LoadData().execute(sr.getJudgementid(), sr.getActid(),
							sr.getRrosid(), sr.getParentid(), sr.getChildid());
				}
				break;

			// Example with 10 rows loaded: position 9 opens index 9; position 10 first fetches the
			// next page, and onPostExecute then opens the next row if the page added one.
			case R.id.act_search_slider_next_btn:
				if (judgementPosition < searchAdapter.getCount()) {
					getNextJudgement();
				} else {
					ACTION = LOAD_MORE_RESULT_AND_JUDGEMENT;
					new LoadData().execute();
				}
				break;

			// Applying the filter closes the panel and reruns the search with the new filter
			// values.
			case R.id.act_search_slider_tow_filter_btn:

				slicedToRight(act_search_slider_filter_rl);

				judge = act_searchFilter_judge_textView.getText().toString().trim();
				advocate = act_searchFilter_advocate_textView.getText().toString().trim();
				String[] acts = null;
				if (!TextUtils.isEmpty(act_searchFilter_act_textView.getText().toString())) {
					acts = new String[1];
					// Spinner position 0 means no act type, so the act name is used alone.
					if (act_searchFilter_actType_spinner.getSelectedItemPosition() != 0) {
						acts[0] = act_searchFilter_act_textView.getText().toString() + " "
								+ act_searchFilter_actType_spinner.getSelectedItem().toString();
					} else {
						acts[0] = act_searchFilter_act_textView.getText().toString();
					}
				}

				// Null clears the act filter when the act field is empty.
				hashMap.put("acts", acts);

				// New judge and advocate text is appended to the existing value with a space:
				// applying "X" and then "Y" gives "X Y".
				if (!advocate.isEmpty()) {
					if (hashMap.get("advocate") != null) {
						hashMap.put("advocate", hashMap.get("advocate") + " " + advocate);
					} else {
						hashMap.put("advocate", advocate);
					}
				}
				if (!judge.isEmpty()) {
					if (hashMap.get("judge") != null) {
						hashMap.put("judge", hashMap.get("judge") + " " + judge);
					} else {
						hashMap.put("judge", judge);
					}
				}

				boolean flagSelected = false;

				try {
					StringBuffer sb = new StringBuffer();
					CourtMasterModel jwm;

					for (Iterator it = courtNameList.iterator(); it.hasNext();) {
						jwm = (CourtMasterModel) it.next();
						if (jwm.isSelected()) {
							sb.append(jwm.getCourtId());
							sb.append(",");
							flagSelected = true;
						}
					}
					// split drops the trailing comma: "3,7," gives [3, 7]. With nothing selected
					// the flag stays false, and the parameter is set to null below.
					courtIds = sb.toString().trim().split(",");
				} catch (Exception exe) {
					Toast.makeText(getApplicationContext(), "Not Selected",Toast.LENGTH_LONG).show();
				}
				if (flagSelected) {
					hashMap.put("courtIds", courtIds);
				} else {
					hashMap.put("courtIds", null);
				}

				// The key set to "" means the overruled filter is on; null means off.
				if (isoverruled) {
					hashMap.put("isOverruled", "");
				} else {
					hashMap.put("isOverruled", null);
				}

				ACTION = SEARCH_RESULT;
				new LoadData().execute();
				break;

			// Clears the inputs and court selections. The acts, courtIds and isOverruled entries
			// stay in hashMap, and no search runs until the filter is applied again.
			case R.id.act_search_slider_tow_clear_btn:

				hashMap.put("judge", null);
				hashMap.put("advocate", null);

				act_searchFilter_judge_textView.setText("");
				act_searchFilter_advocate_textView.setText("");
				act_searchFilter_act_textView.setText("");
				judge = "";
				advocate = "";
				if (act_searchFilter_overruled_chkBox.isChecked()) {
					act_searchFilter_overruled_chkBox.setChecked(false);
					isoverruled = false;
				}

				listActType = new ArrayList<String>();
				adapterString = new AdapterString(this, listActType);
				act_searchFilter_actType_spinner.setAdapter(adapterString);

				try {
					CourtMasterModel jwm;
					for (Iterator it = courtNameList.iterator(); it.hasNext();) {
						jwm = (CourtMasterModel) it.next();
						if (jwm.isSelected()) {
							jwm.setSelected(false);
							// chk is the only checkbox view reset directly here; the other rows
							// are reset through their models.
							if (chk != null)
								chk.setChecked(false);
						}
					}
				} catch (Exception exe) {
				}

				courtNameListAdapter = new CourtNameListAdapter(this, courtNameList, selectedCourtId);
				act_search_slider_tow_filterby_lv.setAdapter(courtNameListAdapter);
				break;

			// Back first closes an open judgement panel. In bookmark mode, or with no panel open,
			// it leaves the activity and clears the act-search flag.
			case R.id.actionBar_back_button:
				if (act_search_slider_judgement_rl.getVisibility() == View.VISIBLE) {
					if (!isHistoryJudgement) {
						slicedToRight(act_search_slider_judgement_rl);
						break;
					}
				}
				myApplication.setIsActSearch(false);
				onBackPressed();
				break;

			case R.id.actionBar_filter_button:
				act_search_slider_tow_filterby_lv.setAdapter(courtNameListAdapter);
				slicedToLeft(act_search_slider_filter_rl);
				break;

			// Share writes the PDF into Downloads, then onPostExecute offers it through a chooser.
			case R.id.actionBar_share_button:
				isShareingPdf = true;
				ACTION = PDF_CREATING;
				new LoadData().execute("");
				break;
			case R.id.actionBar_sorting_button:
				dialogSorting(ActivitySearchResult.this,
						v.getLeft() - v.getWidth() * 2, v.getTop() + v.getHeight() * 2);
				break;
		}
	}

	/**
	 * Lists the open record's citations one per line by turning ";" into newlines. For the fixed
	 * case it shows a fixed string.
	 */
	private void showCitatorDialog(Context context, int left, int top) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.popup_citator);
		dialog.setCanceledOnTouchOutside(true);

		TextView txtPidBook =(TextView)dialog.findViewById(R.id.popupCitator_pidbookTxt);
		Button popupCitator_btnClose =(Button)dialog.findViewById(R.id.popupCitator_btnClose);

		if (isBhartiCase) {

			txtPidBook.setText("1973 Supp SCR 1, 1973 4 SCC 225, 1973 AIR(SC) 1461".replaceAll(";", "\n"));

		} else {
			txtPidBook.setText(pidbook.toString().replaceAll(";", "\n"));
		}
		popupCitator_btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * An empty or "null" folder path falls back to the external storage root.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PATH_FILE && resultCode == RESULT_OK) {
			String currentDirName = data.getStringExtra("GetPath");
			try {
				if (currentDirName.equalsIgnoreCase("")|| currentDirName.equalsIgnoreCase("null")) {
					currentDirName = Environment.getExternalStorageDirectory().toString();
				}
			} catch (Exception dex) {
			}
			ACTION = PDF_CREATING;
			new LoadData().execute(currentDirName);
		}
	}

	/**
	 * Advances first, then opens getItem(judgementPosition - 1), the row just after the old
	 * position. Example: position 2 becomes 3 and opens index 2. A failure is logged, but the
	 * position stays advanced.
	 */
	public void getNextJudgement() {
		judgementPosition += 1;
		try {
			SearchModel sr = (SearchModel) searchAdapter.getItem(judgementPosition - 1);
			ACTION = JUDGENENT;

			if(sr.getJudgementid()==null){
				isJudgementID = false;
			}else{
				isJudgementID = true;
			}
			new LoadData().execute(sr.getJudgementid(), sr.getActid(),sr.getRrosid(), sr.getParentid(), sr.getChildid());
		} catch (Exception ex) {
			Log.v("ERROR IN GET NEXT JUDGMENT METHOD", "" + ex);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		myApplication.setIsActSearch(false);
	}

	/**
	 * Dismisses the progress dialog so it is not left on a finishing window; a later dismiss from
	 * onPostExecute has no effect.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (pDialog != null)
			pDialog.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pDialog != null)
			pDialog.dismiss();
	}

	/**
	 * Each call makes a new non-cancelable dialog and replaces the pDialog reference, so later
	 * dismiss calls reach only the newest one.
	 */
	@Override
	public void showProsessBar() {
		pDialog = new ProgressDialog(ActivitySearchResult.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		pDialog.setMessage("Loading...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
	}

	/**
	 * Example with count 25: pages start at 0, 10 and 20; the next start, 30, is above 25, so no
	 * query runs. The start advances only when a page returns rows. This runs on the worker
	 * thread, and notifyDataSetChanged in onPostExecute makes the new rows appear.
	 */
	public void loadMoreDataAction() {
		int start = searchResult.getStart() + LIMIT;
		if (start <= searchResult.getCount()) {
			SearchResultModel searchResultModel = serviceAPI.getSearchList(hashMap, start, LIMIT,myApplication.getDbFiles());
			if (!searchResultModel.getSearchResultList().isEmpty()) {
				searchResult.getSearchResultList().addAll(searchResultModel.getSearchResultList());
				searchResult.setStart(start);
			}
		}
	}

	/**
	 * Skipped for LATEST_WISE searches and for parameters carrying "isHistory". Each known key
	 * present is written as key, colon, its JSON and a semicolon, in ParamMetadata order: text
	 * "murder" gives text:"murder";.
	 */
	public void createHistory(HashMap param) {
		boolean flg = true;
		if (param.get("type")!= null && param.get("type").equals(SearchTypeMetadata.LATEST_WISE))
			flg = false;
		if (param.get("isHistory") == null && flg) {

			StringBuilder sb = new StringBuilder();
			Gson gson=new Gson();
			for (String k : ParamMetadata.StringAll) {
				if (param.get(k) != null) {
					sb.append(k + ":" + gson.toJson(param.get(k)) + ";");
				}
			}
			localServiceAPI = new LocalServiceAPI(this);
			localServiceAPI.insertHistory(sb.toString());
		}
	}

	public void sharePdf() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("application/pdf");
		try {
			File imageFileToShare = new File(pdfSavePath);
			Uri uri = Uri.fromFile(imageFileToShare);
			share.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(share, "Share pdf!"));
		} catch (Exception ex) {
		}
	}

	/**
	 * Shows the panel only if hidden, disables the result list under it and enables the filter
	 * controls. It then closes the other panel, so at most one panel is open.
	 */
	public void slicedToLeft(RelativeLayout sliderLayout) {
		Log.v("==list view click==", "6");
		if (sliderLayout.getVisibility() == View.GONE) {
			SlideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
			SlideIn.setFillAfter(true);
			SlideIn.setAnimationListener(this);
			sliderLayout.startAnimation(SlideIn);
			sliderLayout.setVisibility(View.VISIBLE);
			sliderLayout.bringToFront();

			pullToRefreshListView.setEnabled(false);
			if (sliderLayout.equals(act_search_slider_judgement_rl)) {
			} else if (sliderLayout.equals(act_search_slider_filter_rl)) {
				act_search_slider_tow_filter_btn.setEnabled(true);
				act_search_slider_tow_clear_btn.setEnabled(true);
				act_search_slider_tow_filterby_lv.setEnabled(true);
			}

			if (sliderLayout.equals(act_search_slider_judgement_rl) && act_search_slider_filter_rl.getVisibility() == View.VISIBLE) {
				slicedToRight(act_search_slider_filter_rl);
			} else if (sliderLayout.equals(act_search_slider_filter_rl) && act_search_slider_judgement_rl.getVisibility() == View.VISIBLE) {
				slicedToRight(act_search_slider_judgement_rl);
			}
		}
	}


	/**
	 * Visibility becomes GONE at once while the slide-out animation, kept with fillAfter, plays;
	 * onAnimationEnd then updates the action bar.
	 */
	public void slicedToRight(RelativeLayout sliderLayout) {
		if (sliderLayout.getVisibility() == View.VISIBLE) {
			SlideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out);
			SlideOut.setFillAfter(true);
			SlideOut.setAnimationListener(this);
			sliderLayout.startAnimation(SlideOut);
			if (sliderLayout.equals(act_search_slider_judgement_rl)) {
			} else if (sliderLayout.equals(act_search_slider_filter_rl)) {
				act_search_slider_tow_filter_btn.setEnabled(false);
				act_search_slider_tow_clear_btn.setEnabled(false);
				act_search_slider_tow_filterby_lv.setEnabled(false);
			}
			sliderLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * With both panels closed, the bar shows list controls; with the judgement panel open, it
	 * shows share. With only the filter panel open, neither branch runs and the bar is unchanged.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if ((act_search_slider_judgement_rl.getVisibility() == View.GONE)
				&& (act_search_slider_filter_rl.getVisibility() == View.GONE)) {
			act_search_main_rl.bringToFront();
			pullToRefreshListView.setEnabled(true);
			actionBar_textView.setText("Search Result");
			actionBar_filter_button.setClickable(true);
			actionBar_sorting_button.setClickable(true);
			actionBar_filter_button.setVisibility(View.VISIBLE);
			actionBar_sorting_button.setVisibility(View.VISIBLE);
			actionBar_share_button.setVisibility(View.GONE);
			actionBar_share_button.setClickable(false);
		} else if ((act_search_slider_judgement_rl.getVisibility() == View.VISIBLE)) {
			actionBar_textView.setText("Judgement Detail");
			actionBar_filter_button.setClickable(false);
			actionBar_sorting_button.setClickable(false);
			actionBar_filter_button.setVisibility(View.GONE);
			actionBar_sorting_button.setVisibility(View.GONE);
			actionBar_share_button.setVisibility(View.VISIBLE);
			actionBar_share_button.setClickable(true);

		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	private void onLoad() {
		pullToRefreshListView.stopLoadMore();
	}

	/**
	 * Ends a refresh after two seconds without reloading.
	 */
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
		ACTION = LOAD_MORE_RESULT;
		new LoadData().execute();
	}

	/**
	 * The file name comes from the party names, with brackets, punctuation and "/" turned into
	 * spaces so no subfolder is implied: "A.B. (Pvt) Ltd" gives "A B   Pvt  Ltd". An existing file
	 * of that name is overwritten. The PDF is rendered from the static html of the last page
	 * built. Returns false when the PDF could not be written.
	 */
	public boolean savePdf(String currentDirName) {
		String name = judgementViewModel.getAppellant() + " VS "+ judgementViewModel.getRespondant();
		name = name.replaceAll("\\(|\\)|\\.|\\,|\\_|\\-|\\[|\\]|\\/", " ");
		String pathToSave;

		if (isShareingPdf) {
			// mkdirs returns false when the folder already exists, so the repeat call is harmless.
			File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

			if (dir.mkdirs() == false) {
				dir.mkdirs();
			}
			pathToSave = dir + "/" + name + ".pdf";
			pdfSavePath = pathToSave;
		} else {
			pathToSave = currentDirName + "/" + name + ".pdf";
		}

		try {
			Document document = new Document();
			// The whole page, including its script and link tags, goes to HTMLWorker. Any
			// exception returns false, and the caller reports "PDF not saved".
			PdfWriter.getInstance(document, new FileOutputStream(pathToSave));
			document.open();

			HTMLWorker htmlWorker = new HTMLWorker(document);
			htmlWorker.parse(new StringReader(html));
			document.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Flattens the page to plain text with Html.fromHtml and adds it as one paragraph.
	 */
	private static void addTitlePage(Document document) throws DocumentException {
		Paragraph preface = new Paragraph();
		Spanned sp = Html.fromHtml(html);

		preface.add(new Paragraph(sp.toString()));
		document.add(preface);
	}


	/**
	 * JavaScript is enabled so the page's toggle functions run. The font size is 20, or 15 when
	 * the device type string is "Mobile".
	 */
	public void initBrowser() {
		browser = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = browser.getSettings();
		webSettings.setDefaultFontSize(20);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		browser.getSettings().setPluginState(WebSettings.PluginState.ON);
		browser.setBackgroundColor(Color.parseColor("#ffffff"));
		if (deviceType.equalsIgnoreCase("Mobile"))
			webSettings.setDefaultFontSize(15);

	}

	/**
	 * Opens a focusable popup centered on screen. Its label shows "appellant VS respondent", which
	 * the save button stores as the bookmark title. Errors are printed, not thrown.
	 */
	public void initiatePopupWindow() {
		try {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_book_mark,(ViewGroup) findViewById(R.id.popup_element));
			int width = (int) getResources().getDimension(R.dimen.bookMark_popup_with);
			int height = (int) getResources().getDimension(R.dimen.bookMark_popup_height);
			pwindoBookMark = new PopupWindow(layout, width, height, true);
			pwindoBookMark.showAtLocation(layout, Gravity.CENTER, 0, 0);

			act_bookmark_partyname_tv = (TextView)layout.findViewById(R.id.act_bookmark_partyname_tv);
			act_bookmark_etv = (EditText) layout.findViewById(R.id.act_bookmark_etv);
			act_search_bookmark_close_popup_btn = (Button) layout.findViewById(R.id.act_search_bookmark_close_popup_btn);
			act_search_bookmark_save_popup_btn = (Button) layout.findViewById(R.id.act_search_bookmark_save_popup_btn);
			act_bookmark_partyname_tv.setText(judgementViewModel.getAppellant() + " VS " + judgementViewModel.getRespondant());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles both popup buttons. Saving stores the party names, the id of the judgement shown
	 * and the note, then rechecks the bookmark button.
	 */
	public View.OnClickListener bookmark_popup_click_listener = new View.OnClickListener() {
		// The button is re-enabled or disabled by the duplicate check after saving.
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.act_search_bookmark_save_popup_btn:
					note = act_bookmark_etv.getText()+"";
					localServiceAPI = new LocalServiceAPI(ActivitySearchResult.this);
					localServiceAPI.insertBookMarks(act_bookmark_partyname_tv.getText()+"",
							isBhartiCase ? "001973000158" : judgementViewModel.getJudgementid(), note);
					Toast.makeText(getApplicationContext(), "Bookmark saved..",Toast.LENGTH_LONG).show();
					pwindoBookMark.dismiss();
					setBookmarksButton();
					break;

				case R.id.act_search_bookmark_close_popup_btn:
					pwindoBookMark.dismiss();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * The popup is placed from the top left. Its x is a dimension in pixels divided by the screen
	 * density: a 48px dimension at density 2 gives 24. Its y adds the same kind of value to the
	 * given top.
	 */
	private void dialogSorting(Context context, int left, int top) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.search_popup);
		dialog.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		int dx = (int) (getResources().getDimension(R.dimen.popup_sorting_x_value) / getResources().getDisplayMetrics().density);
		wmlp.x = dx;
		int dp = (int) (getResources().getDimension(R.dimen.popup_sorting_y_value) / getResources().getDisplayMetrics().density);
		wmlp.y = top + dp;

		ListView search_popup_lv = (ListView) dialog.findViewById(R.id.search_popup_lv);
		mainList = new ArrayList<String>();
		mainList.add("Recent");
		mainList.add("Relevance");
		mainList.add("Most Cited");

		searchPopupListAdapter = new SearchPopupListAdapter(this, mainList);
		search_popup_lv.setAdapter(searchPopupListAdapter);

		search_popup_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Rows 0 to 2 are Recent, Relevance and Most Cited. Relevance passes an SQL
				// expression instead of a column key as the sort value; each choice sorts
				// descending and reruns the search.
				switch ((int) id) {
					case 0:
						dialog.dismiss();
						ACTION = SEARCH_RESULT;
						hashMap.put("sort", "j9");
						hashMap.put("sortType", "DESC");
						new LoadData().execute();

						break;
					case 1:
						dialog.dismiss();
						ACTION = SEARCH_RESULT;
						hashMap.put("sort","length(offsets(judgement)) / length(judgement)");
						hashMap.put("sortType", "DESC");
						new LoadData().execute();
						break;
					case 2:
						dialog.dismiss();
						ACTION = SEARCH_RESULT;
						hashMap.put("sort", "j17");
						hashMap.put("sortType", "DESC");
						new LoadData().execute();

						break;
					case 3:
						dialog.dismiss();
						ACTION = SEARCH_RESULT;
						hashMap.put("sort", "j16");
						hashMap.put("sortType", "DESC");
						new LoadData().execute();

						break;

					default:
						break;
				}
			}
		});
		dialog.show();
	}

	public class WebAppInterface {
		Context mContext;

		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void showToast(String toast) {
			Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
		}
	}
}
