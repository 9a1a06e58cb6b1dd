/*
 * Fills the judgment search respondent dropdown. Each edit of act_jugment_respondent_textView
 * passes the text to screen.getRespondant, and SuggestionTextChangedListener shows the names it
 * returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;

public class RespondantTextChangedListener extends SuggestionTextChangedListener<ActivityJudgmentSearch> {

	public RespondantTextChangedListener(ActivityJudgmentSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getRespondant(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_jugment_respondent_textView;
	}
}
