/*
 * Fills the judgment search applleant dropdown. Each edit of act_jugment_applleant_textView passes
 * the text to screen.getApplleant, and SuggestionTextChangedListener shows the names it returns in
 * the dropdown.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;

public class ApplleantTextChangedListener extends SuggestionTextChangedListener<ActivityJudgmentSearch> {

	public ApplleantTextChangedListener(ActivityJudgmentSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getApplleant(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_jugment_applleant_textView;
	}
}
