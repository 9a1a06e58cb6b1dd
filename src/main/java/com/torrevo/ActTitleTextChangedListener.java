/*
 * Fills the act search screen's act title dropdown. Each edit of act_act_title_editText passes the
 * text to screen.getActTitle, and the base class lists the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.actSearch.ActivityActSearch;

public class ActTitleTextChangedListener extends SuggestionTextChangedListener<ActivityActSearch> {

	public ActTitleTextChangedListener(ActivityActSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getActTitle(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_act_title_editText;
	}
}
