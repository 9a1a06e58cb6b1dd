/*
 * Checks the history and bookmarks screens, which both list stored rows in the
 * act_bookmark_view_lv ListView with a header at position 0 and a load-more footer at the end, so
 * stored rows sit at positions 1 through count minus 2. Rows come either from real searches
 * through ScreenTest.search or from writing directly with LocalServiceAPI, which is also read back
 * to confirm deletions. Tapping a row starts another screen; the test checks the started intent's
 * params and then opens it with results to check the count it finds. Paging is driven with
 * loadMore, and pages hold 20 rows.
 */
package com.ixtevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.history.ActivityBookmarks;
import com.ixtevan.history.ActivityHistory;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;

import java.util.HashMap;

/** History and bookmarks. */
public class HistoryBookmarksTest extends ScreenTest {

	/**
	 * Takes ActivityMain, so both ActivityHistory and ActivityBookmarks can be passed.
	 */
	private static ListView saved(ActivityMain screen) {
		return (ListView) screen.findViewById(R.id.act_bookmark_view_lv);
	}

	private static String rowText(ListView list, int position, int id) {
		// Builds a fresh view for the position from the adapter instead of reading the one on
		// screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void historyListsSearchesNewestFirstDeletesAndRerunsWithoutSavingAgain() throws Exception {
		search("murder");
		// Shown dates have whole-second precision, so sleeping over a second gives the two
		// searches distinct times and a fixed newest-first order.
		Thread.sleep(1100);
		search("contract");
		LocalServiceAPI local = new LocalServiceAPI(app);
		ActivityHistory history = open(ActivityHistory.class);
		// The adapter is set only once the screen's load finishes.
		TestData.waitFor(() -> history.historyViewAdapter != null);
		ListView list = saved(history);
		// Two searches plus header and footer give four positions, the newer search "contract" at
		// 1.
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(rowText(list, 1, R.id.row_history_text_tv).contains("contract"));
		assertTrue(rowText(list, 2, R.id.row_history_text_tv).contains("murder"));
		assertTrue(rowText(list, 1, R.id.row_history_date_tv).matches("Date : \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// Deleting row 1 removes "contract" from the list (4 to 3) and from storage, leaving one
		// entry.
		list.getAdapter().getView(1, null, list).findViewById(R.id.row_history_delete_btn).performClick();
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(1, local.getHistoryList(0, 20).size());

		// Row 1 is now "murder"; rerunning it sets isHistory, and the stored count staying at 1
		// shows the rerun adds no entry.
		tapRow(list, 1);
		Intent rerun = started();
		HashMap params = (HashMap) rerun.getSerializableExtra("params");
		assertEquals("murder", params.get("text"));
		assertEquals(true, params.get("isHistory"));
		ActivitySearchResult screen = results(rerun);
		assertEquals("Found 2 Cases", text(screen, R.id.act_search_result_count_tv));
		assertEquals(1, local.getHistoryList(0, 20).size());

		click(open(ActivityHistory.class), R.id.bookmarks_btn);
		assertEquals(ActivityBookmarks.class.getName(), className(started()));
	}

	@Test
	public void rerunRestoresTheListsAndFlagsOfAJudgmentSearch() {
		HashMap params = new HashMap();
		params.put("type", "3");
		params.put("isWord", false);
		params.put("isHeadnote", true);
		params.put("courtIds", new String[] { "1" });
		params.put("acts", new String[] { "Indian Penal Code Section 302" });
		params.put("appell", "Ramesh Kumar");
		// Opening results directly with these params stores them as history, which then lists them
		// at row 1.
		results(new Intent(app, ActivitySearchResult.class).putExtra("params", params));
		ActivityHistory history = open(ActivityHistory.class);
		TestData.waitFor(() -> history.historyViewAdapter != null);
		tapRow(saved(history), 1);
		Intent rerun = started();
		HashMap restored = (HashMap) rerun.getSerializableExtra("params");
		// The rerun must give back both boolean flags and both String[] values as they were
		// stored.
		assertEquals(false, restored.get("isWord"));
		assertEquals(true, restored.get("isHeadnote"));
		assertArrayEquals(new String[] { "1" }, (String[]) restored.get("courtIds"));
		assertArrayEquals(new String[] { "Indian Penal Code Section 302" }, (String[]) restored.get("acts"));
		assertEquals("Found 1 Cases", text(results(rerun), R.id.act_search_result_count_tv));
	}

	@Test
	public void aSavedSearchShowsAndRerunsItsValueWhole() {
		// The quoted text holds a colon, the same character that follows each key; the row must
		// show the text whole and leave the type entry out.
		new LocalServiceAPI(app).insertHistory("text:\"Section 3: offences\";type:\"1\";");
		ActivityHistory history = open(ActivityHistory.class);
		TestData.waitFor(() -> history.historyViewAdapter != null);
		assertEquals("text: Section 3: offences", rowText(saved(history), 1, R.id.row_history_text_tv).trim());
		tapRow(saved(history), 1);
		assertEquals("Section 3: offences", ((HashMap) started().getSerializableExtra("params")).get("text"));
	}

	@Test
	public void historyPagesUntilNoRowIsLeft() {
		LocalServiceAPI local = new LocalServiceAPI(app);
		// 25 entries: the first page shows 20 (22 positions), one loadMore adds the other 5 (27),
		// and a second adds nothing and clears haveMoreData.
		for (int i = 0; i < 25; i++) {
			local.insertHistory("text:\"case " + i + "\";");
		}
		ActivityHistory history = open(ActivityHistory.class);
		TestData.waitFor(() -> history.historyViewAdapter != null);
		ListView list = saved(history);
		assertEquals(22, list.getAdapter().getCount());
		loadMore(list);
		assertEquals(27, list.getAdapter().getCount());
		loadMore(list);
		assertEquals(27, list.getAdapter().getCount());
		assertFalse(history.haveMoreData);
	}

	@Test
	public void bookmarksListPageDeleteAndOpenTheJudgment() {
		LocalServiceAPI local = new LocalServiceAPI(app);
		local.insertBookMarks("Ramesh Kumar VS State of Punjab", "002015000101", "read again");
		// With the first bookmark, 21 in all, so the first page holds 20 and loadMore adds 1.
		for (int i = 0; i < 20; i++) {
			local.insertBookMarks("Trader " + i, "0020180003" + i, "");
		}
		ActivityBookmarks bookmarks = open(ActivityBookmarks.class);
		idle(bookmarks);
		ListView list = saved(bookmarks);
		assertEquals(22, list.getAdapter().getCount());
		// The bookmark inserted first is shown at row 1.
		assertEquals("Title :Ramesh Kumar VS State of Punjab", rowText(list, 1, R.id.row_acts_bookmark_title_tv));
		assertEquals("Note : read again", rowText(list, 1, R.id.row_acts_bookmark_note_tv));
		assertTrue(rowText(list, 1, R.id.row_acts_bookmark_date_tv).startsWith("Date : "));
		loadMore(list);
		assertEquals(23, list.getAdapter().getCount());
		// Deleting position 2 drops one stored bookmark: 21 to 20 in storage, 23 to 22 in the
		// list.
		list.getAdapter().getView(2, null, list).findViewById(R.id.row_acts_bookmark_delete_btn).performClick();
		assertEquals(22, list.getAdapter().getCount());
		assertEquals(20, local.getBookMarksList(0, 30).size());

		tapRow(list, 1);
		Intent open = started();
		// Opening a bookmark starts a search of type "6" that shows its judgment, with neither
		// next nor previous clickable.
		assertEquals("6", ((HashMap) open.getSerializableExtra("params")).get("type"));
		ActivitySearchResult screen = results(open);
		assertTrue(JudgmentViewTest.page(screen).contains("Ramesh Kumar v. State of Punjab"));
		assertFalse(screen.findViewById(R.id.act_search_slider_next_btn).isClickable());
		assertFalse(screen.findViewById(R.id.act_search_slider_pre_btn).isClickable());

		click(bookmarks, R.id.history_btn);
		assertEquals(ActivityHistory.class.getName(), className(started()));
	}
}
