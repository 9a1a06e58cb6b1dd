/*
 * Fills the search result filter's advocate dropdown. Each edit of
 * act_searchFilter_advocate_textView passes the text to ActivitySearchResult.getAdvocate, and the
 * base class shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.searchResult.ActivitySearchResult;

public class FilterAdvocateTextChangedListener extends SuggestionTextChangedListener<ActivitySearchResult> {

	public FilterAdvocateTextChangedListener(ActivitySearchResult screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getAdvocate(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_searchFilter_advocate_textView;
	}
}
