/*
 * Shows the global search screen on the layout shared through ActivityMain, marking the search
 * icon as selected and hiding the back button. Tapping the search button with text packs a search
 * type and the text into a HashMap. That map is passed to ActivitySearchResult under the "params"
 * extra, while empty input only shows a toast. The database is closed through dbClose in both
 * onPause and onDestroy.
 */
package com.ixtevan.globalSearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixtevan.ActivityMain;
import com.ixtevan.R;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.util.SearchTypeMetadata;

import java.util.HashMap;

public class ActivityGlobalSearch extends ActivityMain implements View.OnClickListener{
	private Button act_globalSearch_button;
	private EditText act_globalSearch_full_text_editText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// buttonGlobalSearch, actionBar_textView and actionBar_back_button are inherited from
		// ActivityMain, and they are touched only after this call.
		super.onCreate(savedInstanceState, R.layout.act_global_search);
		
		buttonGlobalSearch.setBackgroundResource(R.drawable.icon_search_selected);
		actionBar_textView.setText("Global Search");
		act_globalSearch_button = (Button) findViewById(R.id.act_globalSearch_button);
		act_globalSearch_button.setOnClickListener(this);
		act_globalSearch_full_text_editText = (EditText) findViewById(R.id.act_globalSearch_full_text_editText);
		actionBar_back_button.setVisibility(View.GONE); 
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.act_globalSearch_button) {
			// TextUtils.isEmpty rejects only a zero-length string, so input of just spaces, such
			// as "  ", still starts a search.
			if (TextUtils.isEmpty(act_globalSearch_full_text_editText.getText().toString())) {
				Toast.makeText(getBaseContext(), "Input text...", Toast.LENGTH_LONG).show();
			}else {
				Intent intent = new Intent(this, ActivitySearchResult.class); 
				// HashMap is Serializable, so this uses the Serializable putExtra overload. The
				// receiving screen reads it back under the key "params".
				intent.putExtra("params", creatSearchParameter(act_globalSearch_full_text_editText.getText().toString()));
				startActivity(intent);
			}
		}
		
	}
	
	/**
	 * The map carries two keys: "type", fixed to the global search constant, and "text", the raw
	 * input.
	 */
	public HashMap creatSearchParameter(String text) {
		HashMap param = new HashMap();
		param.put("type", SearchTypeMetadata.GLOBAL_SEARCH);
		param.put("text", text); 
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
		
		// Closing here as well releases the database each time the screen leaves the foreground,
		// not only when it is destroyed.
		dbClose();
	}
}
