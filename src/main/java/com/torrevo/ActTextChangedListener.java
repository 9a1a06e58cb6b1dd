/*
 * Fills the judgment search act field's dropdown. Each edit of act_jugment_act_textView passes the
 * text to screen.getAct, and SuggestionTextChangedListener shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;

public class ActTextChangedListener extends SuggestionTextChangedListener<ActivityJudgmentSearch> {

	public ActTextChangedListener(ActivityJudgmentSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getAct(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_jugment_act_textView;
	}
}
