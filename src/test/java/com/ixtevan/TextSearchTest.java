/*
 * Covers the global and the nominal search screens. Each first shows an "Input text..." toast for
 * empty input. With text entered, each opens ActivitySearchResult, passing a params HashMap whose
 * "type" entry tells the two searches apart. The results screen then shows the count and the rows
 * for that query.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.nominalSearch.ActivityNominalSearch;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Global and nominal search. */
public class TextSearchTest extends ScreenTest {

	@Test
	public void globalSearchListsBothJudgmentsWithTheWord() {
		ActivityGlobalSearch global = open(ActivityGlobalSearch.class);
		click(global, R.id.act_globalSearch_button);
		assertEquals("Input text...", ShadowToast.getTextOfLatestToast());
		// Empty input starts no activity.
		assertNull(shadowOf(app).getNextStartedActivity());

		((EditText) global.findViewById(R.id.act_globalSearch_full_text_editText)).setText("murder");
		click(global, R.id.act_globalSearch_button);
		ActivitySearchResult screen = results(started());
		// Global search sends type "1"; the nominal search below sends "9".
		assertEquals("1", ((HashMap) screen.getIntent().getSerializableExtra("params")).get("type"));
		assertEquals("Found 2 Cases", text(screen, R.id.act_search_result_count_tv));
		// The party text is trimmed before comparing, so padding around it does not matter.
		assertEquals("Ramesh Kumar VS. State of Punjab ON 12 March,2015", parties(screen, 1).trim());
		assertEquals("Ramesh Chand VS. Union of India ON 20 August,2015", parties(screen, 2).trim());
		ListView list = list(screen);
		// In a result row the acts field shows the court name, and the court field shows the bench
		// and the citing count.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Supreme Court of India", ((TextView) row.findViewById(R.id.row_search_tv_acts)).getText().toString());
		assertEquals("Bench : Division Bench | Cited : 2", ((TextView) row.findViewById(R.id.row_search_tv_court)).getText().toString());
	}

	@Test
	public void nominalSearchFindsThePartyAndClears() {
		ActivityNominalSearch nominal = open(ActivityNominalSearch.class);
		click(nominal, R.id.act_nominal_search_button);
		assertEquals("Input text...", ShadowToast.getTextOfLatestToast());

		EditText name = (EditText) nominal.findViewById(R.id.act_nominal_nominal_etv);
		name.setText("Ramesh");
		click(nominal, R.id.act_nominal_search_button);
		ActivitySearchResult screen = results(started());
		assertEquals("9", ((HashMap) screen.getIntent().getSerializableExtra("params")).get("type"));
		assertEquals("Found 2 Cases", text(screen, R.id.act_search_result_count_tv));
		// The clear button still empties the name field on the nominal screen after the results
		// screen has opened.
		click(nominal, R.id.act_nominal_clear_button);
		assertEquals("", name.getText().toString());
	}
}
