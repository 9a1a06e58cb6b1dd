/*
 * Fills the act search rule, regulation or order dropdown from screen.getRuleTitle. As
 * ActSearchTest shows, its answers change with the category button chosen on that screen.
 */
package com.torrevo;

import android.widget.AutoCompleteTextView;

import com.ixtevan.actSearch.ActivityActSearch;

public class RuleRegulationOrderTextChangedListener extends SuggestionTextChangedListener<ActivityActSearch> {

	public RuleRegulationOrderTextChangedListener(ActivityActSearch screen) {
		super(screen);
	}

	@Override
	protected String[] suggest(String text) {
		return screen.getRuleTitle(text);
	}

	@Override
	protected AutoCompleteTextView field() {
		return screen.act_act_ruleRegulationOrder_etv;
	}
}
