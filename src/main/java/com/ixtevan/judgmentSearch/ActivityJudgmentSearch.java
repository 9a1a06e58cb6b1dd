/*
 * Drives a judgment search form with these inputs: free-text fields that offer server-backed
 * suggestions, a from and to decision date, a multi-select court popup, a growing list of act and
 * type pairs, and two two-way toggles (word or phrase, full text or head note). Form state lives
 * in fields that onClick, the date listener and the court dialog fill in. Search hands that state
 * to creatSearchParameter, which builds a HashMap passed as the "params" extra to
 * ActivitySearchResult. Court choices are kept as selected flags on the shared CourtMasterModel
 * objects and become courtIds only when the popup's OK is pressed.
 */
package com.ixtevan.judgmentSearch;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtevan.ActivityMain;
import com.ixtevan.ApplicationClass;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.judgmentSearch.ActsSectionWiseAddAdapter.RefreshInterface;
import com.ixtevan.model.ActMasterModel;
import com.ixtevan.model.CourtMasterModel;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.util.SearchTypeMetadata;
import com.torrevo.ActTextChangedListener;
import com.torrevo.ActTypeChangedListener;
import com.torrevo.AdvocateTextChangedListener;
import com.torrevo.ApplleantTextChangedListener;
import com.torrevo.CustomAutoCompleteView;
import com.torrevo.JudgeTextChangedListener;
import com.torrevo.MyObject;
import com.torrevo.RespondantTextChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing OnClickListener lets one onClick handle every tappable view here by switching on
 * its id. RefreshInterface gives ActsSectionWiseAddAdapter, which is built with this activity, a
 * way to ask for the added-acts list to be re-measured.
 */
public class ActivityJudgmentSearch extends ActivityMain implements
		OnClickListener, RefreshInterface {
	private EditText act_jugment_othersSearch_editText;

	public CustomAutoCompleteView act_jugment_applleant_textView;
	public CustomAutoCompleteView act_jugment_respondent_textView;
	public CustomAutoCompleteView act_jugment_judge_textView;
	public CustomAutoCompleteView act_jugment_advocate_textView;
	public CustomAutoCompleteView act_jugment_act_textView;
	public CustomAutoCompleteView act_jugment_actType_textView;

	private Button act_judgement_search_button;
	private Button act_judgement_clear_button;
	private Button act_jugment_word_btn, act_jugment_phrase_btn;
	private Button act_jugment_fullText_btn, act_jugment_headNote_btn;

	private TextView act_jugment_court_textView;
	private TextView act_jugment_form_textView;
	private TextView act_jugment_to_textView;

	/**
	 * Value of ACTION that routes the next picked date to the "to" field; ACTION 0 routes it to
	 * the "from" field.
	 */
	private static final int TO = 1;
	/**
	 * Id passed to showDialog and matched in onCreateDialog for the single shared date picker.
	 */
	private static final int DATE_DIALOG_ID = 999;

	/**
	 * Set by the from or to click just before showDialog and read in onDateSet to decide which
	 * field receives the date.
	 */
	private int ACTION = 0;

	/**
	 * Taken from ApplicationClass in onCreate, so the selected flags toggled in the court popup
	 * sit on the application's shared model objects.
	 */
	private List<CourtMasterModel> courtNameList = null;
	/**
	 * Never changed here, so every CourtNameListAdapter is built with -1.
	 */
	private int selectedCourtId = -1;
	private CourtNameListAdapter courtNameListAdapter = null;
	/**
	 * Checkbox of the court row tapped last; it stays null until a row in the popup is tapped.
	 */
	private CheckBox chk;
	/**
	 * Holds the chosen "to" date as yyyy-MM-dd, or "" when none, in which case
	 * creatSearchParameter leaves out decisionTo.
	 */
	private String toDate = "";
	/**
	 * Same as toDate but for the "from" date and the decisionFrom key.
	 */
	private String formDate = "";
	private ApplicationClass myApplication = null;
	/**
	 * True for word matching and false for phrase; sent as "isWord".
	 */
	private Boolean isWord = true;
	/**
	 * True when head note scope is picked and false for full text; sent as "isHeadnote".
	 */
	private Boolean isHeadNote = false;
	private String actType = "";
	private Button act_judgement_add_button;
	/**
	 * Act and type pairs added with the add button; each becomes one entry of the "acts" array.
	 */
	private List<ActMasterModel> listActTitlesAdd;

	private ListView act_judgement_add_lv;
	/**
	 * Court ids from the popup's OK, or an empty array after Clear; it is null until one of those
	 * runs.
	 */
	private String courtIds[];
	private List<String> listActType = null;
	private ActsSectionWiseAddAdapter actsSectionWiseAddAdapter = null;

	// *******************date picker *****************//

	private int year;
	private int month;
	private int day;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The ActivityMain overload takes the layout id, and the inherited views used below such
		// as actionBar_textView are read after this call.
		super.onCreate(savedInstanceState, R.layout.act_judgment_search);

		actionBar_textView.setText("Judgment Search");
		// Both dates start empty so no date filter is sent until one is picked.
		toDate = "";
		formDate = "";
		buttonAdvanceSearch
				.setBackgroundResource(R.drawable.icon_advance_selected);
		myApplication = (ApplicationClass) getApplication();

		listActType = new ArrayList<String>();
		listActTitlesAdd = new ArrayList<ActMasterModel>();
		act_jugment_court_textView = (TextView) findViewById(R.id.act_jugment_court_textView);
		act_jugment_form_textView = (TextView) findViewById(R.id.act_jugment_form_textView);
		act_jugment_to_textView = (TextView) findViewById(R.id.act_jugment_to_textView);

		act_jugment_court_textView.setOnClickListener(this);
		act_jugment_form_textView.setOnClickListener(this);
		act_jugment_to_textView.setOnClickListener(this);

		act_jugment_othersSearch_editText = (EditText) findViewById(R.id.act_jugment_othersSearch_editText);

		act_jugment_applleant_textView = (CustomAutoCompleteView) findViewById(R.id.act_jugment_applleant_textView);
		act_jugment_respondent_textView = (CustomAutoCompleteView) findViewById(R.id.act_jugment_respondent_textView);
		act_jugment_judge_textView = (CustomAutoCompleteView) findViewById(R.id.act_jugment_judge_textView);
		act_jugment_advocate_textView = (CustomAutoCompleteView) findViewById(R.id.act_jugment_advocate_textView);
		act_jugment_act_textView = (CustomAutoCompleteView) findViewById(R.id.act_jugment_act_textView);
		act_jugment_actType_textView = (CustomAutoCompleteView) findViewById(R.id.act_jugment_actType_textView);
		act_judgement_add_button = (Button) findViewById(R.id.act_judgement_add_button);

		act_judgement_add_button.setOnClickListener(this);
		act_judgement_add_lv = (ListView) findViewById(R.id.act_judgement_add_lv);

		// Each suggestion field gets its own listener instance, which is given this activity, and
		// a fresh adapter over the inherited item source. myAdapter is reassigned each time, so
		// afterwards it refers to the adapter on the act type field. Any exception here is
		// swallowed, which leaves the later fields without suggestions.
		try {
			// add the listener so it will tries to suggest while the user
			// types
			act_jugment_applleant_textView
					.addTextChangedListener(new ApplleantTextChangedListener(
							this));
			// set our adapter
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_jugment_applleant_textView.setAdapter(myAdapter);

			// add the listener so it will tries to suggest while the user
			// types
			act_jugment_respondent_textView
					.addTextChangedListener(new RespondantTextChangedListener(
							this));
			// set our adapter
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_jugment_respondent_textView.setAdapter(myAdapter);

			// add the listener so it will tries to suggest while the user
			// types
			act_jugment_judge_textView
					.addTextChangedListener(new JudgeTextChangedListener(this));
			// set our adapter
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_jugment_judge_textView.setAdapter(myAdapter);

			// add the listener so it will tries to suggest while the user
			// types
			act_jugment_advocate_textView
					.addTextChangedListener(new AdvocateTextChangedListener(
							this));
			// set our adapter
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_jugment_advocate_textView.setAdapter(myAdapter);

			// add the listener so it will tries to suggest while the user
			// types
			act_jugment_act_textView.addTextChangedListener(new ActTextChangedListener(
					this));
			// set our adapter
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_jugment_act_textView.setAdapter(myAdapter);

			// add the listener so it will tries to suggest while the user
			// types
			act_jugment_actType_textView
					.addTextChangedListener(new ActTypeChangedListener(this));
			// set our adapter
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_jugment_actType_textView.setAdapter(myAdapter);

		} catch (Exception e) {

		}

		act_jugment_word_btn = (Button) findViewById(R.id.act_jugment_word_btn);
		act_jugment_phrase_btn = (Button) findViewById(R.id.act_jugment_phrase_btn);
		act_jugment_fullText_btn = (Button) findViewById(R.id.act_jugment_fullText_btn);
		act_jugment_headNote_btn = (Button) findViewById(R.id.act_jugment_headNote_btn);

		act_jugment_word_btn.setOnClickListener(this);
		act_jugment_phrase_btn.setOnClickListener(this);
		act_jugment_fullText_btn.setOnClickListener(this);
		act_jugment_headNote_btn.setOnClickListener(this);

		act_judgement_search_button = (Button) findViewById(R.id.act_judgement_search_button);
		act_judgement_clear_button = (Button) findViewById(R.id.act_judgement_clear_button);

		act_judgement_search_button.setOnClickListener(this);
		act_judgement_clear_button.setOnClickListener(this);

		// Read once here; the court popup and Clear both work on this same list.
		courtNameList = myApplication.getCourtList();

		actionBar_back_button.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Back goes to ActivityGlobalSearch through goActivity instead of the default finish.
		goActivity(ActivityGlobalSearch.class);
	}

	/**
	 * Clears both act inputs after a pair is added and on Clear; the added list itself is left
	 * alone.
	 */
	public void resetActType() {
		act_jugment_act_textView.setText("");
		act_jugment_actType_textView.setText("");
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_jugment_court_textView:
			// The popup only opens when the application's court list has entries.
			if (!myApplication.getCourtList().isEmpty()) {
				showJudgementCourtDialog(this, v.getLeft() - v.getWidth() * 2,
						v.getTop() + v.getHeight() * 2);
			}
			break;
		case R.id.act_jugment_form_textView:
			// ACTION must be set before showDialog, because the same picker serves both fields and
			// onDateSet reads it afterwards.
			ACTION = 0;
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.act_jugment_to_textView:
			ACTION = TO;
			showDialog(DATE_DIALOG_ID);
			break;
		case R.id.act_judgement_add_button:
			// Stays true unless an equal pair is already in listActTitlesAdd.
			boolean flag = true;

			String actTitle = act_jugment_act_textView.getText().toString();
			String actType = act_jugment_actType_textView.getText().toString();

			// Duplicates are matched case-insensitively on the title and type pair, so an existing
			// pair is not added twice, and a blank pair is not added. The adapter is still rebuilt
			// and the input fields cleared either way.
			for (ActMasterModel act : listActTitlesAdd) {
				if (actTitle.equalsIgnoreCase(act.getActTitle())
						&& actType.equalsIgnoreCase(act.getActType())) {
					flag = false;
					break;
				}
			}
			if (flag && !(actTitle + actType).trim().isEmpty()) {
				listActTitlesAdd
						.add(new ActMasterModel(actTitle, actType));
			}
			// A new adapter is built each time over the same list, and the ListView height is then
			// recomputed so every row shows.
			actsSectionWiseAddAdapter = new ActsSectionWiseAddAdapter(this,
					listActTitlesAdd);

			act_judgement_add_lv.setAdapter(actsSectionWiseAddAdapter);
			setListViewHeightBasedOnChildren(act_judgement_add_lv);
			resetActType();
			break;
		case R.id.act_jugment_word_btn:
			setSearchTypeButton();
			break;
		case R.id.act_jugment_phrase_btn:
			act_jugment_word_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);
			act_jugment_phrase_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_selected);
			act_jugment_word_btn.setTextColor(getResources().getColor(
					R.color.black));
			act_jugment_phrase_btn.setTextColor(getResources().getColor(
					R.color.white));
			// Phrase selected: the left half is drawn unselected and isWord becomes false.
			isWord = false;
			break;
		case R.id.act_jugment_fullText_btn:
			setOtherSearchTypeButton();
			break;
		case R.id.act_jugment_headNote_btn:
			act_jugment_fullText_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);
			act_jugment_headNote_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_selected);
			act_jugment_fullText_btn.setTextColor(getResources().getColor(
					R.color.black));
			act_jugment_headNote_btn.setTextColor(getResources().getColor(
					R.color.white));
			// Head note selected: the right half is drawn selected and isHeadNote becomes true.
			isHeadNote = true;
			break;
		case R.id.act_judgement_search_button:
			// The party, judge, advocate and other text inputs are trimmed here; the act inputs
			// are read untrimmed inside creatSearchParameter.
			String applleant = act_jugment_applleant_textView.getText()
					.toString().trim();
			String respondent = act_jugment_respondent_textView.getText()
					.toString().trim();
			String judge = act_jugment_judge_textView.getText().toString()
					.trim();
			String advocate = act_jugment_advocate_textView.getText()
					.toString().trim();
			String otherSearch = act_jugment_othersSearch_editText.getText()
					.toString().trim();
			Intent intent = new Intent(this, ActivitySearchResult.class);
			// The HashMap is put as a Serializable extra, so each value in it must be serializable
			// too.
			intent.putExtra(
					"params",
					creatSearchParameter(applleant, respondent, judge,
							advocate, otherSearch, formDate, toDate));
			startActivity(intent);
			break;
		case R.id.act_judgement_clear_button:
			act_jugment_applleant_textView.setText("");
			act_jugment_respondent_textView.setText("");
			act_jugment_judge_textView.setText("");
			act_jugment_advocate_textView.setText("");
			act_jugment_othersSearch_editText.setText("");
			act_jugment_form_textView.setText("");
			act_jugment_to_textView.setText("");
			act_jugment_act_textView.setText("");
			toDate = "";
			formDate = "";
			// Both toggles return to their starting choice, word and full text.
			setSearchTypeButton();
			setOtherSearchTypeButton();
			// A new empty list replaces the added acts, and the rebuilt adapter plus height pass
			// collapse the ListView.
			listActTitlesAdd = new ArrayList<ActMasterModel>();
			actsSectionWiseAddAdapter = new ActsSectionWiseAddAdapter(this,
					listActTitlesAdd);
			act_judgement_add_lv.setAdapter(actsSectionWiseAddAdapter);
			setListViewHeightBasedOnChildren(act_judgement_add_lv);
			try {
				// Model flags are reset for every court; chk is still null when no court row was
				// ever tapped.
				for (CourtMasterModel jwm : courtNameList) {
					if (jwm.isSelected()) {
						jwm.setSelected(false);
						if (chk != null)
							chk.setChecked(false);
					}
				}
			} catch (Exception e) {
			}
			// An empty array rather than null makes creatSearchParameter skip courtIds through its
			// length check.
			courtIds = new String[0];
			courtNameListAdapter = new CourtNameListAdapter(this, courtNameList, selectedCourtId);
			resetActType();
			break;
		case R.id.actionBar_back_button:
			// This case has no break and falls into default, which only breaks.
			goActivity(ActivityGlobalSearch.class);
		default:
			break;
		}

	}

	/**
	 * Draws Word as the selected left half with Phrase unselected, and sets isWord true. Both the
	 * word button and Clear use it.
	 */
	private void setSearchTypeButton() {
		act_jugment_word_btn
				.setBackgroundResource(R.drawable.bg_left_half_button_selected);
		act_jugment_phrase_btn
				.setBackgroundResource(R.drawable.bg_right_half_button_unselect);
		act_jugment_word_btn.setTextColor(getResources().getColor(R.color.white));
		act_jugment_phrase_btn.setTextColor(getResources()
				.getColor(R.color.black));
		isWord = true;
	}

	/**
	 * Draws Full text as selected and Head note unselected, and sets isHeadNote false; used by the
	 * full text button and Clear.
	 */
	private void setOtherSearchTypeButton() {
		act_jugment_fullText_btn
				.setBackgroundResource(R.drawable.bg_left_half_button_selected);
		act_jugment_headNote_btn
				.setBackgroundResource(R.drawable.bg_right_half_button_unselect);
		act_jugment_fullText_btn.setTextColor(getResources().getColor(
				R.color.white));
		act_jugment_headNote_btn.setTextColor(getResources().getColor(
				R.color.black));
		isHeadNote = false;
	}

	/**
	 * Only non-empty inputs get a key, except type, isWord, isHeadnote and acts, which are always
	 * put; acts may be null. Dates must already be in yyyy-MM-dd form or "".
	 */
	public HashMap creatSearchParameter(String applleant, String respondent,
			String judge, String advocate, String otherSearch, String formDate,
			String toDate) {

		HashMap param = new HashMap();
		param.put("type", SearchTypeMetadata.JUDGEMENT_SEARCH);
		if (!formDate.equalsIgnoreCase("")) {
			param.put("decisionFrom", formDate);
		}
		if (!toDate.equalsIgnoreCase("")) {
			param.put("decisionTo", toDate);
		}
		param.put("isWord", isWord);
		param.put("isHeadnote", isHeadNote);

		// acts holds the listed pairs plus the act still typed in the field when that field is not
		// empty. Example: two listed pairs and "X" typed with type "Y" give a 3-entry array
		// starting with "X Y".
		String[] acts = null;

		if (listActTitlesAdd.size() > 0) {

			if (!TextUtils.isEmpty(act_jugment_act_textView.getText().toString())) {
				// One extra slot is reserved at index 0 for the typed act, ahead of the listed
				// pairs.
				acts = new String[listActTitlesAdd.size() + 1];

				int i = 0;
				if (!TextUtils.isEmpty(act_jugment_actType_textView.getText()
						.toString())) {
					acts[i] = act_jugment_act_textView.getText().toString() + " "
							+ act_jugment_actType_textView.getText().toString();

					i++;
				} else {
					acts[i] = act_jugment_act_textView.getText().toString();
					i++;
				}

				for (ActMasterModel act : listActTitlesAdd) {
					// Listed pairs are always joined with a space, so a pair with an empty type
					// ends in a trailing space.
					acts[i] = act.getActTitle() + " " + act.getActType();

					i++;
				}

			} else {

				acts = new String[listActTitlesAdd.size()];
				int i = 0;
				for (ActMasterModel act : listActTitlesAdd) {
					acts[i] = act.getActTitle() + " " + act.getActType();

					i++;
				}
			}

		} else if (!TextUtils.isEmpty(act_jugment_act_textView.getText()
				.toString())) {
			// Nothing was added to the list, so only the typed act, with its type when present, is
			// sent.
			acts = new String[1];
			if (!TextUtils.isEmpty(act_jugment_actType_textView.getText()
					.toString())) {
				acts[0] = act_jugment_act_textView.getText().toString() + " "
						+ act_jugment_actType_textView.getText().toString();
			} else {
				acts[0] = act_jugment_act_textView.getText().toString();
			}
		}

		param.put("acts", acts);

		if (!otherSearch.isEmpty()) {
			param.put("otherText", otherSearch);
		}

		if (!applleant.isEmpty()) {
			param.put("appell", applleant);
		}

		if (!respondent.isEmpty()) {
			param.put("respondent", respondent);
		}

		if (!advocate.isEmpty()) {
			param.put("advocate", advocate);
		}

		if (!judge.isEmpty()) {
			param.put("judge", judge);
		}

		// While courtIds is still null, its length access throws and the catch leaves courtIds out
		// of the map.
		try {
			if (courtIds.length > 0) {

				param.put("courtIds", courtIds);
			}
		} catch (Exception e) {

		}

		return param;
	}

	// **************for appllent auto complete****//

	public String[] getApplleant(String searchTerm) {
		// Each lookup builds a new ServiceAPI with this context and copies each result's
		// objectName into an array of the same size; an empty result gives an empty array.
		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readAppllent(searchTerm);
		int rowCount = products.size();

		String[] item = new String[rowCount];
		int x = 0;

		for (MyObject record : products) {

			item[x] = record.objectName;
			x++;
		}

		return item;
	}

	// **************for act auto complete****//

	public String[] getAct(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readAct(searchTerm);
		int rowCount = products.size();

		String[] item = new String[rowCount];
		int x = 0;

		for (MyObject record : products) {

			item[x] = record.objectName;
			x++;
		}

		return item;
	}

	// **************for act type auto complete****//

	public String[] getActType(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		// Type suggestions are looked up with the trimmed act title currently typed, so they
		// depend on the act field.
		List<MyObject> products = serviceAPI.readActType(act_jugment_act_textView
				.getText().toString().trim(), searchTerm);
		int rowCount = products.size();

		String[] item = new String[rowCount];
		int x = 0;

		for (MyObject record : products) {

			item[x] = record.objectName;
			x++;
		}

		return item;
	}

	// **************for responant auto complete****//

	public String[] getRespondant(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readRespondant(searchTerm);
		int rowCount = products.size();

		String[] item = new String[rowCount];
		int x = 0;

		for (MyObject record : products) {

			item[x] = record.objectName;
			x++;
		}

		return item;
	}

	// **************for judge auto complete****//

	public String[] getJude(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readJudge(searchTerm);
		int rowCount = products.size();

		String[] item = new String[rowCount];
		int x = 0;

		for (MyObject record : products) {

			item[x] = record.objectName;
			x++;
		}

		return item;
	}

	// **************for advocate auto complete****//

	public String[] getAdvocate(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readAdvocate(searchTerm);
		int rowCount = products.size();

		String[] item = new String[rowCount];
		int x = 0;

		for (MyObject record : products) {

			item[x] = record.objectName;
			x++;
		}

		return item;
	}

	/**
	 * The x and y arguments are not used in the body; the dialog takes its default position.
	 */
	private void showJudgementCourtDialog(Context context, int x, int y) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.popup_court_list_judgement);
		dialog.setCanceledOnTouchOutside(true);

		// The adapter is rebuilt on each open over the same courtNameList, so rows reflect the
		// flags left by earlier opens.
		courtNameListAdapter = new CourtNameListAdapter(this, courtNameList,
				selectedCourtId);

		ListView popup_courtList_listView = (ListView) dialog
				.findViewById(R.id.popup_courtList_listView);
		popup_courtList_listView.setAdapter(courtNameListAdapter);
		popup_courtList_listView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The tapped row's checkbox is mirrored to the model's selected flag, and
						// chk keeps a reference to it.
						chk = (CheckBox) view.findViewById(R.id.court_chk);
						CourtMasterModel jwm = (CourtMasterModel) parent
								.getAdapter().getItem(position);
						try {
							if (jwm.isSelected()) {
								jwm.setSelected(false);
								chk.setChecked(false);
							} else {
								jwm.setSelected(true);
								chk.setChecked(true);

							}
						} catch (Exception e) {
						}
					}
				});

		Button popup_judgment_cancel_btn = (Button) dialog
				.findViewById(R.id.popup_judgment_cancel_btn);
		Button popup_judgment_ok_btn = (Button) dialog
				.findViewById(R.id.popup_judgment_ok_btn);

		// Cancel only dismisses, and flags toggled during this open stay set on the shared models;
		// courtIds keeps its earlier value.
		popup_judgment_cancel_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		popup_judgment_ok_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();
				try {
					StringBuffer sb = new StringBuffer();
					// Each selected court's id is appended followed by a comma, in list order.
					for (CourtMasterModel jwm : courtNameList) {
						if (jwm.isSelected()) {
							sb.append(jwm.getCourtId());
							sb.append(",");

							Log.v("==court name==", "" + jwm.getCourtName());
						}
					}

					// String.split drops trailing empty strings, so "4,7," becomes {"4","7"}. With
					// nothing selected the array is empty, so no court filter is sent.
					courtIds = sb.length() == 0 ? new String[0] : sb.toString().trim().split(",");
				} catch (Exception e) {
					// Shown only if building the id list throws; courtIds then keeps its earlier
					// value.
					Toast.makeText(getApplicationContext(), "Not Selected",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		dialog.show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			// set date picker as current date
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
			return new DatePickerDialog(this, datePickerListener, year, month,
					day);
		}
		return null;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// ACTION is set by the tapped field: TO means "to", and any other value means "from".
			if (ACTION == TO) {
				// The label shows day-month-year unpadded with a 1-based month and a trailing
				// space, while toDate gets the zero-padded form from convertDateFormate.
				act_jugment_to_textView.setText(new StringBuilder().append(day)
						.append("-").append(month + 1).append("-")
						.append(year).append(" "));
				toDate = convertDateFormate(year, month, day);
			} else {
				act_jugment_form_textView.setText(new StringBuilder()
						.append(day).append("-").append(month + 1).append("-")
						.append(year).append(" "));
				formDate = convertDateFormate(year, month, day);
			}
		}
	};

	/**
	 * month2 is 0-based as given by DatePicker and is shifted by one. Month and day are padded to
	 * two digits and the year is not, so month2 = 2 and day2 = 5 give year + "-03-05".
	 */
	public String convertDateFormate(int year2, int month2, int day2) {
		String mon = "", da = "";
		if (month2 + 1 < 10) {
			mon = "0" + (month2 + 1);
		} else {
			mon = (month2 + 1) + "";
		}

		if (day2 < 10) {
			da = "0" + day2;
		} else {
			da = day2 + "";
		}

		String formatedDate = year2 + "-" + mon + "-" + da;

		return formatedDate;
	}

	/**
	 * Gives the ListView a fixed height equal to the sum of its rows plus dividers, so every row
	 * shows without the list scrolling itself.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) {
			// Each row is inflated fresh with no recycled view and measured with unspecified size,
			// so it reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows; for example, 3 rows of 40px with a 2px divider give 120
		// + 2 * 2 = 124. An empty adapter gives 0.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);

	}

	@Override
	public void callRefresh() {

		// Re-measures the added-acts list against the adapter's current row count.
		setListViewHeightBasedOnChildren(act_judgement_add_lv);
	}

}
