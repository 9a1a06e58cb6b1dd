/*
 * Fills the judgment search act type dropdown. Each edit of act_jugment_actType_textView passes
 * the text to screen.getActType, and SuggestionTextChangedListener shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;

public class ActTypeChangedListener extends SuggestionTextChangedListener<ActivityJudgmentSearch> {

	public ActTypeChangedListener(ActivityJudgmentSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getActType(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_jugment_actType_textView;
	}
}
