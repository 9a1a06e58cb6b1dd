/*
 * Drives the search result screen through ScreenTest's helpers: paging with load more, the sort
 * dialog, the judgment and act tabs, the search history and the filter slider. Each test starts
 * from a search that returns an ActivitySearchResult. It then checks the count text and the rows
 * once each action has settled, so every assertion reads the screen after its reload.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.model.SearchModel;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchResultTest extends ScreenTest {

	/**
	 * Opens the sorting dialog, taps row item of the list in the latest dialog, then idles so the
	 * reload has finished before the caller reads any rows.
	 */
	private static void sort(ActivitySearchResult screen, int item) {
		click(screen, R.id.actionBar_sorting_button);
		tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.search_popup_lv), item);
		idle(screen);
	}

	/**
	 * Filter choices made on the slider take effect only when this button is pressed; the idle
	 * lets the new result list load first.
	 */
	private static void apply(ActivitySearchResult screen) {
		click(screen, R.id.act_search_slider_tow_filter_btn);
		idle(screen);
	}

	@Test
	public void loadMoreAppendsTheNextPageUntilNoneIsLeftAndEachSortReloads() {
		// "contract" matches 12 judgments, so the first page holds 10 rows, one load more adds the
		// last 2, and a second load more finds nothing left and stays at 12.
		ActivitySearchResult screen = search("contract");
		assertEquals("Found 12 Cases", text(screen, R.id.act_search_result_count_tv));
		assertEquals(10, rows(screen));
		loadMore(list(screen));
		assertEquals(12, rows(screen));
		loadMore(list(screen));
		assertEquals(12, rows(screen));

		// A sort reloads from the first page, so the list drops back from 12 rows to 10.
		sort(screen, 0);
		assertEquals(10, rows(screen));
		assertTrue(parties(screen, 1).contains("2018"));
		sort(screen, 1);
		assertEquals("Found 12 Cases", text(screen, R.id.act_search_result_count_tv));
		// Switching to the judgment tab also reloads, again giving 10 of the 12 rows.
		click(screen, R.id.act_search_judgement_ll);
		idle(screen);
		assertEquals(10, rows(screen));

		LocalServiceAPI local = new LocalServiceAPI(app);
		// The history size is read before the search, so a growth of exactly one shows that the
		// "murder" search saved a single entry.
		int saved = local.getHistoryList(0, 50).size();
		screen = search("murder");
		assertEquals(saved + 1, local.getHistoryList(0, 50).size());
		// The saved entry holds the query in the form text:"murder".
		assertTrue(local.getHistoryList(0, 50).stream().anyMatch(h -> h.getSaveText().contains("text:\"murder\"")));
		sort(screen, 2);
		assertTrue(parties(screen, 1).startsWith("Ramesh Chand"));

		// A search that matches nothing shows a toast instead of rows.
		search("nowhere");
		assertEquals("No Record found...", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Reads the SearchModel behind a row through the adapter, not the row's view.
	 */
	private static String docType(ActivitySearchResult screen, int row) {
		return ((SearchModel) list(screen).getAdapter().getItem(row)).getDocType();
	}

	@Test
	public void actsAndJudgmentsTabsEachListTheirOwnKindFirst() {
		ActivitySearchResult screen = search("homicide");
		assertEquals("Found 2 Cases", text(screen, R.id.act_search_result_count_tv));
		click(screen, R.id.act_search_act_ll);
		idle(screen);
		// On the act tab, row 1 carries doc type "0", the value the builder stores in j25 for an
		// act.
		assertEquals("0", docType(screen, 1));
		// The act's row, scrolled off and reused for the judgment, shows the judgment's fields.
		ListView list = list(screen);
		View row = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.row_search_tv_firstparties).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.row_search_tv_acts).getVisibility());
		click(screen, R.id.act_search_judgement_ll);
		idle(screen);
		// On the judgment tab, row 1 carries doc type "1", so each tab lists its own kind first.
		assertEquals("1", docType(screen, 1));
		assertTrue(parties(screen, 1).startsWith("Ramesh Chand"));
	}

	@Test
	public void filterPanelAppliesEachFilterAndClearResetsThem() {
		ActivitySearchResult screen = search("murder");
		click(screen, R.id.actionBar_filter_button);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.act_search_slider_filter_rl).getVisibility());
		ListView courts = (ListView) screen.findViewById(R.id.act_search_slider_tow_filterby_lv);
		((CheckBox) courts.getAdapter().getView(0, null, courts).findViewById(R.id.court_chk)).performClick();
		apply(screen);
		assertEquals("Found 1 Cases", text(screen, R.id.act_search_result_count_tv));
		assertTrue(parties(screen, 1).startsWith("Ramesh Kumar"));
		click(screen, R.id.act_search_slider_tow_clear_btn);
		// Clearing resets the selected flag on the court list shared through the application, not
		// just on the checkbox.
		assertFalse(app.getCourtList().get(0).isSelected());

		((AutoCompleteTextView) screen.findViewById(R.id.act_searchFilter_judge_textView)).setText("R. Mehta");
		apply(screen);
		assertTrue(parties(screen, 1).startsWith("Ramesh Chand"));
		click(screen, R.id.act_search_slider_tow_clear_btn);
		// Clearing also empties the judge field, so a later apply does not keep filtering by
		// judge.
		assertEquals("", text(screen, R.id.act_searchFilter_judge_textView));

		((AutoCompleteTextView) screen.findViewById(R.id.act_searchFilter_advocate_textView)).setText("P. Rao");
		apply(screen);
		assertTrue(parties(screen, 1).startsWith("Ramesh Kumar"));
		click(screen, R.id.act_search_slider_tow_clear_btn);

		((CheckBox) screen.findViewById(R.id.act_searchFilter_overruled_chkBox)).performClick();
		apply(screen);
		assertEquals("Found 1 Cases", text(screen, R.id.act_search_result_count_tv));
		assertTrue(parties(screen, 1).startsWith("Ramesh Kumar"));
		click(screen, R.id.act_search_slider_tow_clear_btn);
		assertFalse(((CheckBox) screen.findViewById(R.id.act_searchFilter_overruled_chkBox)).isChecked());

		AutoCompleteTextView act = (AutoCompleteTextView) screen.findViewById(R.id.act_searchFilter_act_textView);
		act.setText("Indian Penal Code");
		// Calling the listener at position 0 stands for picking the first suggestion; this fills
		// the act type spinner with that act's sections, where item 2 is "Section 304".
		act.getOnItemClickListener().onItemClick(null, null, 0, 0);
		Spinner actType = (Spinner) screen.findViewById(R.id.act_searchFilter_actType_spinner);
		assertEquals("Section 304", actType.getAdapter().getItem(2));
		actType.setSelection(2);
		apply(screen);
		assertEquals("Found 1 Cases", text(screen, R.id.act_search_result_count_tv));
		assertTrue(parties(screen, 1).startsWith("Ramesh Chand"));
		click(screen, R.id.act_search_slider_tow_clear_btn);
		// After clearing, applying with no filters set brings back both "murder" judgments.
		apply(screen);
		assertEquals("Found 2 Cases", text(screen, R.id.act_search_result_count_tv));
	}
}
