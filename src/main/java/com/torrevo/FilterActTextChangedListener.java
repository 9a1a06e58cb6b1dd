/*
 * Fills the search result filter's act dropdown. Each edit of act_searchFilter_act_textView passes
 * the text to ActivitySearchResult.getAct, and the base class shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.searchResult.ActivitySearchResult;

public class FilterActTextChangedListener extends SuggestionTextChangedListener<ActivitySearchResult> {

	public FilterActTextChangedListener(ActivitySearchResult screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getAct(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_searchFilter_act_textView;
	}
}
