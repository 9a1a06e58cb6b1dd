/*
 * Fills the act search title dropdown. Each edit of act_act_title_etv passes the text to
 * screen.getTitle, whose answers follow the chosen category button.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.actSearch.ActivityActSearch;

public class TitleTextChangedListener extends SuggestionTextChangedListener<ActivityActSearch> {

	public TitleTextChangedListener(ActivityActSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getTitle(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_act_title_etv;
	}
}
