/*
 * Runs the act search screen: it collects up to five text entries and three toggle choices, then
 * opens the result screen with them packed into a map. Two mode fields record which rule type
 * (rule, regulation or order/scheme) and which section type (section, forn or schedule) is chosen.
 * The click handler sets these modes, and the title lookups and `creatSearchParameter` read them.
 * Each mode selects the file id sent to `ServiceAPI` or put into the map. A third flag, `isWord`,
 * records word or phrase matching and is read only when the search is built.
 */
package com.ixtevan.actSearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.ixtevan.ActivityMain;
import com.ixtevan.ApplicationClass;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.util.SearchTypeMetadata;
import com.torrevo.ActTitleTextChangedListener;
import com.torrevo.CustomAutoCompleteView;
import com.torrevo.MyObject;
import com.torrevo.RuleRegulationOrderTextChangedListener;
import com.torrevo.TitleTextChangedListener;

import java.util.HashMap;
import java.util.List;

/**
 * Handles every button on the screen through one `onClick`, switching on the view id.
 */
public class ActivityActSearch extends ActivityMain implements View.OnClickListener {

	private Button act_act_rule_btn, act_act_regulation_btn,
			act_act_orderScheme_btn, act_act_section_btn, act_act_forn_btn,
			act_act_phrase_btn, act_act_word_btn, act_act_search_button,
			act_act_clear_button, act_act_schedule_btn;
	/**
	 * Two separate groups of mode codes that share the values 1 to 3, so `RULE` and `SECTION` are
	 * both 1. Each code means something only when compared with its own mode field.
	 */
	private final static int RULE = 1, REGULATION = 2, ORDER_SCHEME = 3,
			SECTION = 1, FORN = 2, SCHEDULE = 3;
	/**
	 * Both modes stay 0 until the end of `onCreate`. While a mode is 0, no switch case matches and
	 * its file id is the empty string.
	 */
	private int ACTION_RULE_TITLE = 0, ACTION_SECTION_FORN_SCHE = 0;
	public CustomAutoCompleteView act_act_title_editText,
			act_act_ruleRegulationOrder_etv, act_act_title_etv;
	private EditText act_act_section_etv, act_act_others_editText;
	/**
	 * True means word matching and false means phrase matching. The boxed value goes straight into
	 * the search map under "isWord".
	 */
	private Boolean isWord = true;
	private ApplicationClass myApplication;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calls the `ActivityMain` overload that takes the layout. The inherited views used below
		// (`buttonAdvanceSearch`, `actionBar_textView`, `actionBar_back_button`) are only touched
		// after this call.
		super.onCreate(savedInstanceState, R.layout.act_act_search);
		buttonAdvanceSearch.setBackgroundResource(R.drawable.icon_advance_selected);
			myApplication = (ApplicationClass) getApplication();

		actionBar_textView.setText("Act Search");
		act_act_title_editText = (CustomAutoCompleteView) findViewById(R.id.act_act_title_editText);
		act_act_ruleRegulationOrder_etv = (CustomAutoCompleteView) findViewById(R.id.act_act_ruleRegulationOrder_etv);
		act_act_title_etv = (CustomAutoCompleteView) findViewById(R.id.act_act_title_etv);
		act_act_others_editText = (EditText) findViewById(R.id.act_act_others_editText);
		act_act_section_etv = (EditText) findViewById(R.id.act_act_section_etv);

		act_act_rule_btn = (Button) findViewById(R.id.act_act_rule_btn);
		act_act_regulation_btn = (Button) findViewById(R.id.act_act_regulation_btn);
		act_act_orderScheme_btn = (Button) findViewById(R.id.act_act_orderScheme_btn);
		act_act_rule_btn.setOnClickListener(this);
		act_act_regulation_btn.setOnClickListener(this);
		act_act_orderScheme_btn.setOnClickListener(this);

		act_act_section_btn = (Button) findViewById(R.id.act_act_section_btn);
		act_act_forn_btn = (Button) findViewById(R.id.act_act_forn_btn);
		act_act_schedule_btn = (Button) findViewById(R.id.act_act_schedule_btn);
		act_act_section_btn.setOnClickListener(this);
		act_act_forn_btn.setOnClickListener(this);
		act_act_schedule_btn.setOnClickListener(this);

		act_act_phrase_btn = (Button) findViewById(R.id.act_act_phrase_btn);
		act_act_word_btn = (Button) findViewById(R.id.act_act_word_btn);
		act_act_phrase_btn.setOnClickListener(this);
		act_act_word_btn.setOnClickListener(this);

		actionBar_back_button.setOnClickListener(this);
		act_act_search_button = (Button) findViewById(R.id.act_act_search_button);
		act_act_clear_button = (Button) findViewById(R.id.act_act_clear_button);

		act_act_search_button.setOnClickListener(this);
		act_act_clear_button.setOnClickListener(this);

		// Each autocomplete field gets its own text listener and its own adapter over the
		// inherited `item` list. `myAdapter` is reassigned each time, so afterwards it refers to
		// the last field's adapter. If any step throws, the fields after it get no listener or
		// adapter and setup carries on.
		try {
			act_act_title_editText
					.addTextChangedListener(new ActTitleTextChangedListener(this));
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_act_title_editText.setAdapter(myAdapter);

			act_act_ruleRegulationOrder_etv
					.addTextChangedListener(new RuleRegulationOrderTextChangedListener(
							this));
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_act_ruleRegulationOrder_etv.setAdapter(myAdapter);
			
			act_act_title_etv
					.addTextChangedListener(new TitleTextChangedListener(
							this));
			myAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_dropdown_item_1line, item);
			act_act_title_etv.setAdapter(myAdapter);
		} catch (Exception e) {
		}
		// Sets the starting modes to match what the Rule and Section buttons show, which are also
		// the states the clear button restores.
		ACTION_RULE_TITLE = RULE;
		ACTION_SECTION_FORN_SCHE = SECTION;
	}

	@Override
	public void onBackPressed() {
		// Back goes to the global search screen through `goActivity` instead of simply finishing
		// this one.
		goActivity(ActivityGlobalSearch.class);
	}

	/**
	 * Builds a new `ServiceAPI` on every call and copies each record's `objectName` in list order.
	 * An empty result gives a zero-length array.
	 */
	public String[] getActTitle(String searchTerm) {
		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readActTitle(searchTerm);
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
	 * Turns the rule mode into a file id: `RULE` gives "2", `REGULATION` gives "3", and
	 * `ORDER_SCHEME` gives the comma-separated "4,5". Any other mode gives "". For example, after
	 * Regulation is tapped, a lookup calls `readRuleTitle(term, "3")`.
	 */
	public String[] getRuleTitle(String searchTerm) {
		String ruleFileId = "";
		switch (ACTION_RULE_TITLE) {
		case ActivityActSearch.RULE:
			ruleFileId = "2";
			break;
		case ActivityActSearch.REGULATION:
			ruleFileId = "3";
			break;
		case ActivityActSearch.ORDER_SCHEME:
			ruleFileId = "4,5";
			break;

		default:
			break;
		}

		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readRuleTitle(searchTerm, ruleFileId);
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
	 * Does the same for the section mode, using `readSectionTitle`: `SECTION` gives "9", `FORN`
	 * gives "12", `SCHEDULE` gives "8", and any other mode gives "".
	 */
	public String[] getTitle(String searchTerm) {
		String sectionFileId = "";
		// Must stay in step with the sectionFileId switch in creatSearchParameter; for example,
		// FORN gives "12" in both.
		switch (ACTION_SECTION_FORN_SCHE) {
		case ActivityActSearch.SECTION:
			sectionFileId = "9";
			break;
		case ActivityActSearch.FORN:
			sectionFileId = "12";
			break;
		case ActivityActSearch.SCHEDULE:
			sectionFileId = "8";
			break;

		default:
			break;
		}

		serviceAPI = new ServiceAPI(this);
		List<MyObject> products = serviceAPI.readSectionTitle(searchTerm,sectionFileId);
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
	 * Marks the application as being in act search, then builds the map. Every call puts in
	 * "type", "isWord" and "isHeadnote". Each text argument adds its key only when it is
	 * non-empty, and a null argument would throw on `isEmpty`. Example: actTitle "A", ruleTitle
	 * "", sectionTitle "5" with Schedule chosen gives actTitle "A", sectionTitle "5" and
	 * sectionTitleFileId "8", with no rule keys.
	 */
	public HashMap creatSearchParameter(String actTitle,String ruleTitle,String sectionTitle,String otherSearch,String pcsNumber){
		myApplication.setIsActSearch(true);
		HashMap param = new HashMap();
		param.put("type", SearchTypeMetadata.ACT_SEARCH);
		
		param.put("isWord", isWord);
		
		if(!pcsNumber.isEmpty())
			param.put("pcsnumber", pcsNumber);
		
		if(!otherSearch.isEmpty())
			param.put("otherText", otherSearch);
		
		if(!actTitle.isEmpty())
			param.put("actTitle", actTitle);
		// Act search always sends `isHeadnote` as false.
		param.put("isHeadnote", false);
		
		String sectionFileId = "";
		
		switch (ACTION_SECTION_FORN_SCHE) {
		case ActivityActSearch.SECTION:
			sectionFileId = "9";
			break;
		case ActivityActSearch.FORN:
			sectionFileId = "12";
			break;
		case ActivityActSearch.SCHEDULE:
			sectionFileId = "8";
			break;

		default:
			break;
		}
		
		// Uses the same code-to-id mapping as `getRuleTitle`, so the id sent with a chosen title
		// matches the one its suggestions came from.
		String ruleFileId = "";
		
		switch (ACTION_RULE_TITLE) {
		case ActivityActSearch.RULE:
			ruleFileId = "2";
			break;
		case ActivityActSearch.REGULATION:
			ruleFileId = "3";
			break;
		case ActivityActSearch.ORDER_SCHEME:
			ruleFileId = "4,5";
			break;

		default:
			break;
		}
		
		// A file id is sent only together with its title. If Regulation is selected but the rule
		// field is empty, no rule keys are sent at all.
		if(!ruleTitle.isEmpty()){
			param.put("ruleTitle", ruleTitle);
			param.put("ruleTitleFileId", ruleFileId);
		}
		if(!sectionTitle.isEmpty()){
			param.put("sectionTitle", sectionTitle);
			param.put("sectionTitleFileId", sectionFileId);
		}
		return param;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.act_act_rule_btn:
			setRuleButton();
			break;

		// Changing the rule type empties the rule field, so a title suggested under the old type
		// is never submitted with the new file id.
		case R.id.act_act_regulation_btn:
			ACTION_RULE_TITLE = REGULATION;
			act_act_ruleRegulationOrder_etv.setText("");
			act_act_rule_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);
			act_act_regulation_btn
					.setBackgroundResource(R.drawable.bg_middel_half_button_selected);
			act_act_orderScheme_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_unselect);

			act_act_rule_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_regulation_btn.setTextColor(getResources().getColor(R.color.white));
			act_act_orderScheme_btn.setTextColor(getResources().getColor(R.color.black));
			break;

		// Same as Regulation, except the middle button's background is set to its unselected
		// drawable. Clearing the field after the colours has the same effect as clearing it first.
		case R.id.act_act_orderScheme_btn:
			ACTION_RULE_TITLE = ORDER_SCHEME;

			act_act_rule_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);
			act_act_regulation_btn
					.setBackgroundResource(R.drawable.bg_middel_half_button_unselected);
			act_act_orderScheme_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_selected);
			act_act_rule_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_regulation_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_orderScheme_btn.setTextColor(getResources().getColor(R.color.white));
			act_act_ruleRegulationOrder_etv.setText("");
			break;

		case R.id.act_act_section_btn:
			setSectionButton();
			break;

		// Changing the section type empties `act_act_title_etv` for the same reason the rule field
		// is emptied.
		case R.id.act_act_forn_btn:
			ACTION_SECTION_FORN_SCHE = FORN;
			act_act_section_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);
			act_act_forn_btn
					.setBackgroundResource(R.drawable.bg_middel_half_button_selected);
			act_act_schedule_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_unselect);

			act_act_section_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_forn_btn.setTextColor(getResources().getColor(R.color.white));
			act_act_schedule_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_title_etv.setText("");
			break;

		case R.id.act_act_schedule_btn:
			ACTION_SECTION_FORN_SCHE = SCHEDULE;
			act_act_section_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);
			act_act_forn_btn
					.setBackgroundResource(R.drawable.bg_middel_half_button_unselected);
			act_act_schedule_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_selected);

			act_act_section_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_forn_btn.setTextColor(getResources().getColor(R.color.black));
			act_act_schedule_btn.setTextColor(getResources().getColor(R.color.white));
			act_act_title_etv.setText("");
			break;

		case R.id.act_act_word_btn:
			setWordButton();
			break;

		// Switches to phrase matching. The change affects only the next map built by
		// `creatSearchParameter`, not any lookup already made.
		case R.id.act_act_phrase_btn:
			act_act_phrase_btn
					.setBackgroundResource(R.drawable.bg_right_half_button_selected);
			act_act_word_btn
					.setBackgroundResource(R.drawable.bg_left_half_button_unselect);

			act_act_phrase_btn.setTextColor(getResources().getColor(R.color.white));
			act_act_word_btn.setTextColor(getResources().getColor(R.color.black));
			isWord = false;
			break;

		// Reads all five fields when Search is tapped. The `HashMap` goes through the
		// `Serializable` overload of `putExtra` under "params".
		case R.id.act_act_search_button:
			String actTitle, ruleTitle, sectionTitle, otherSearch, pcsNumber;
			actTitle = act_act_title_editText.getText().toString();
			ruleTitle = act_act_ruleRegulationOrder_etv.getText().toString();
			sectionTitle = act_act_title_etv.getText().toString();
			otherSearch = act_act_others_editText.getText().toString();
			pcsNumber = act_act_section_etv.getText().toString();
			Intent intent = new Intent(this, ActivitySearchResult.class);
			intent.putExtra("params", creatSearchParameter(actTitle,ruleTitle,sectionTitle,otherSearch,pcsNumber));
			startActivity(intent);
			break;

		// Empties three fields directly. The rule field and `act_act_title_etv` are emptied inside
		// `setRuleButton` and `setSectionButton`, which also reset both modes, and `setWordButton`
		// sets word matching again.
		case R.id.act_act_clear_button:
			act_act_title_editText.setText("");
			act_act_others_editText.setText("");
			act_act_section_etv.setText("");

			setRuleButton();
			setSectionButton();
			setWordButton();
			break;
		// The action-bar back button goes to the same place as the system back key.
		case R.id.actionBar_back_button:
			goActivity(ActivityGlobalSearch.class);
			break;
		default:
			break;
		}

	}

	/**
	 * Restores word matching, which is the starting value of `isWord`, and highlights the Word
	 * half of the toggle.
	 */
	private void setWordButton() {
		act_act_phrase_btn.setBackgroundResource(R.drawable.bg_right_half_button_unselect);
		act_act_word_btn.setBackgroundResource(R.drawable.bg_left_half_button_selected);

		act_act_phrase_btn.setTextColor(getResources().getColor(R.color.black));
		act_act_word_btn.setTextColor(getResources().getColor(R.color.white));
		isWord = true;
	}

	/**
	 * Selects Rule (file id "2"), restyles the three rule buttons and empties the rule field. Both
	 * the Rule button and clear use it.
	 */
	private void setRuleButton() {
		ACTION_RULE_TITLE = RULE;
		act_act_rule_btn.setBackgroundResource(R.drawable.bg_left_half_button_selected);
		act_act_regulation_btn.setBackgroundResource(R.drawable.bg_middel_half_button_unselected);
		act_act_orderScheme_btn.setBackgroundResource(R.drawable.bg_right_half_button_unselect);

		act_act_rule_btn.setTextColor(getResources().getColor(R.color.white));
		act_act_regulation_btn.setTextColor(getResources().getColor(R.color.black));
		act_act_orderScheme_btn.setTextColor(getResources().getColor(R.color.black));
		act_act_ruleRegulationOrder_etv.setText("");
	}

	/**
	 * Selects Section (file id "9"), restyles the three section buttons and empties
	 * `act_act_title_etv`. Both the Section button and clear use it.
	 */
	private void setSectionButton() {
		ACTION_SECTION_FORN_SCHE = SECTION;
		act_act_section_btn.setBackgroundResource(R.drawable.bg_left_half_button_selected);
		act_act_forn_btn.setBackgroundResource(R.drawable.bg_middel_half_button_unselected);
		act_act_schedule_btn.setBackgroundResource(R.drawable.bg_right_half_button_unselect);

		act_act_section_btn.setTextColor(getResources().getColor(R.color.white));
		act_act_forn_btn.setTextColor(getResources().getColor(R.color.black));
		act_act_schedule_btn.setTextColor(getResources().getColor(R.color.black));
		act_act_title_etv.setText("");
	}

}
