/*
 * Screen that takes one free-text query, wraps it in a parameter map tagged as a nominal search,
 * and starts the search-result screen with that map. It builds on ActivityMain's action bar and
 * layout setup, and both the bar's back button and the system back key go to the global search
 * screen. dbClose is called whenever the screen pauses or is destroyed.
 */
package com.ixtevan.nominalSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixtevan.ActivityMain;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.util.SearchTypeMetadata;

import java.util.HashMap;

public class ActivityNominalSearch extends ActivityMain implements
		View.OnClickListener {

	// Widgets
	private Button act_nominal_search_button;
	private Button act_nominal_clear_button;
	private EditText act_nominal_nominal_etv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Hands the layout to ActivityMain's two-argument onCreate; the inherited action bar
		// fields are used on the next lines, so this call comes first.
		super.onCreate(savedInstanceState, R.layout.act_document_search);
		actionBar_textView.setText("Nominal Search");
		buttonDocumentSearch
				.setBackgroundResource(R.drawable.icon_document_selected);
		actionBar_back_button.setOnClickListener(this);

		// These ids must exist in act_document_search, or findViewById returns null and setting
		// the listeners below throws.
		act_nominal_search_button = (Button) findViewById(R.id.act_nominal_search_button);
		act_nominal_clear_button = (Button) findViewById(R.id.act_nominal_clear_button);
		act_nominal_nominal_etv = (EditText) findViewById(R.id.act_nominal_nominal_etv);

		act_nominal_search_button.setOnClickListener(this);
		act_nominal_clear_button.setOnClickListener(this);
	}

	/**
	 * Builds the map sent under the extra key params: type set to the nominal-search constant and
	 * nominal set to the raw, untrimmed query. HashMap is Serializable, which lets putExtra carry
	 * it.
	 */
	public HashMap creatSearchParameter(String nominal) {
		HashMap param = new HashMap();
		param.put("type", SearchTypeMetadata.NOMINAL_SEARCH);
		param.put("nominal", nominal);
		return param;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dbClose();
	}

	@Override
	protected void onPause() {
		super.onPause();
		dbClose();
	}

	@Override
	public void onBackPressed() {
		// Starts the global search screen instead of finishing, matching the action bar back
		// button.
		goActivity(ActivityGlobalSearch.class);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionBar_back_button:
			goActivity(ActivityGlobalSearch.class);
			break;
		case R.id.act_nominal_search_button:
			// Only zero-length input is refused; a query of spaces passes and is sent as is.
			if (TextUtils.isEmpty(act_nominal_nominal_etv.getText().toString())) {
				Toast.makeText(getBaseContext(), "Input text...",
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(this, ActivitySearchResult.class);
				intent.putExtra("params",
						creatSearchParameter(act_nominal_nominal_etv.getText()
								.toString()));
				startActivity(intent);
			}
			break;
		case R.id.act_nominal_clear_button:
			act_nominal_nominal_etv.setText("");
			break;
		}
	}

}
