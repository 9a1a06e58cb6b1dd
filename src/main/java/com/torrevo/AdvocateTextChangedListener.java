/*
 * Fills the judgment search advocate dropdown. Each edit of act_jugment_advocate_textView passes
 * the text to screen.getAdvocate, and SuggestionTextChangedListener shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;

public class AdvocateTextChangedListener extends SuggestionTextChangedListener<ActivityJudgmentSearch> {

	public AdvocateTextChangedListener(ActivityJudgmentSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getAdvocate(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_jugment_advocate_textView;
	}
}
