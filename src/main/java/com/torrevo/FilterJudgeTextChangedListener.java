/*
 * Fills the search result filter's judge dropdown. Each edit of act_searchFilter_judge_textView
 * passes the text to ActivitySearchResult.getJude, and the base class shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.searchResult.ActivitySearchResult;

public class FilterJudgeTextChangedListener extends SuggestionTextChangedListener<ActivitySearchResult> {

	public FilterJudgeTextChangedListener(ActivitySearchResult screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getJude(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_searchFilter_judge_textView;
	}
}
