/*
 * Fills the judgment search judge dropdown. Each edit of act_jugment_judge_textView passes the
 * text to screen.getJude, and SuggestionTextChangedListener shows the names it returns.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;

public class JudgeTextChangedListener extends SuggestionTextChangedListener<ActivityJudgmentSearch> {

	public JudgeTextChangedListener(ActivityJudgmentSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getJude(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_jugment_judge_textView;
	}
}
