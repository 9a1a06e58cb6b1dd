/*
 * Checks the citation search screen, whose four spinners (publisher, year, volume and
 * act_act_year_tow_spinner) are filled in cascade by background loads, each choice loading the
 * list of the spinner after it. items reads a spinner's adapter back as strings, and select picks
 * one entry and then checks what the following spinner holds. Before each test, background tasks
 * are made to run inline, so idling the main looper settles a load; after it, the shadow's default
 * executor is put back. A search starts ActivitySearchResult, whose "params" extra carries the
 * type and the built citation.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.ixtevan.citationSearch.ActivityCitationSearch;
import com.ixtevan.helper.RegentCryptoHelper;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CitationSearchTest extends ScreenTest {

	/**
	 * Returns the spinner's entries in adapter order; a spinner with no adapter yet gives an empty
	 * list, which the empty-publisher test relies on for the year spinner.
	 */
	private static List<String> items(ActivityCitationSearch screen, int id) {
		SpinnerAdapter adapter = ((Spinner) screen.findViewById(id)).getAdapter();
		List<String> items = new ArrayList<String>();
		// The null check sits in the loop condition, so a missing adapter ends the loop before
		// getCount is called.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i).toString());
		}
		return items;
	}

	/** Background work runs as soon as it is started, so each choice has loaded when the looper is idle. */
	@Before
	public void loadInPlace() {
		// With Runnable::run as the executor, a task's background work runs synchronously inside
		// execute, and only its result still waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void loadInBackground() {
		// Undoes both the inline executor and the queueing executor that one test installs.
		ShadowPausedAsyncTask.reset();
	}

	/** Picks item and checks the list that its load puts into the next spinner. */
	private static void select(ActivityCitationSearch screen, int id, String item, int next, List<String> expected) {
		((Spinner) screen.findViewById(id)).setSelection(items(screen, id).indexOf(item));
		// The condition is true from the start, so this wait serves only for the idling waitFor
		// does, not to poll for a state.
		TestData.waitFor(() -> true);
		assertEquals(expected, items(screen, next));
	}

	private static String citation(ActivitySearchResult result) {
		// The cast fails if the result screen was started without a HashMap under "params".
		return (String) ((HashMap) result.getIntent().getSerializableExtra("params")).get("citation");
	}

	@Test
	public void spinnersFillInCascadeAndSearchFindsTheCitedJudgment() {
		ActivityCitationSearch screen = open(ActivityCitationSearch.class);
		// Three entries in the last spinner mean the opening preload has reached the end of the
		// cascade.
		TestData.waitFor(() -> items(screen, R.id.act_act_year_tow_spinner).size() == 3);
		// Position 0 of each spinner is a header entry; the values after it are those of the first
		// publisher, SCC, as the later SCC selection confirms.
		assertEquals(List.of("Select publisher", "SCC", "AIR"), items(screen, R.id.act_act_publisher_spinner));
		assertEquals(List.of("Select Year", "2015"), items(screen, R.id.act_act_year_spinner));
		assertEquals(List.of("Select Volume", "4"), items(screen, R.id.act_act_volume_spinner));
		assertEquals(List.of("Select", "225", "300"), items(screen, R.id.act_act_year_tow_spinner));

		// Switching to AIR and back to SCC shows the year list is reloaded for each choice.
		select(screen, R.id.act_act_publisher_spinner, "AIR", R.id.act_act_year_spinner, List.of("Select Year", "2016"));
		select(screen, R.id.act_act_publisher_spinner, "SCC", R.id.act_act_year_spinner, List.of("Select Year", "2015"));
		select(screen, R.id.act_act_year_spinner, "2015", R.id.act_act_volume_spinner, List.of("Select Volume", "4"));
		select(screen, R.id.act_act_volume_spinner, "4", R.id.act_act_year_tow_spinner, List.of("Select", "225", "300"));
		((Spinner) screen.findViewById(R.id.act_act_year_tow_spinner)).setSelection(2);
		TestData.waitFor(() -> true);
		click(screen, R.id.act_citation_search_button);
		ActivitySearchResult result = results(started());
		// A search built from all four spinners is sent as type "4" and matches exactly one case.
		assertEquals("4", ((HashMap) result.getIntent().getSerializableExtra("params")).get("type"));
		assertEquals("Found 1 Cases", text(result, R.id.act_search_result_count_tv));

		click(screen, R.id.act_citation_clear_button);
		// Clear puts the publisher spinner back on its header at position 0.
		assertEquals(0, ((Spinner) screen.findViewById(R.id.act_act_publisher_spinner)).getSelectedItemPosition());
	}

	@Test
	public void partsLeftUnselectedAreLeftOutOfTheCitation() {
		ActivityCitationSearch screen = open(ActivityCitationSearch.class);
		TestData.waitFor(() -> items(screen, R.id.act_act_year_tow_spinner).size() == 3);
		select(screen, R.id.act_act_publisher_spinner, "SCC", R.id.act_act_year_spinner, List.of("Select Year", "2015"));
		click(screen, R.id.act_citation_search_button);
		ActivitySearchResult result = results(started());
		// With only the publisher chosen, the citation is just the encrypted publisher, with no
		// separators.
		assertEquals(RegentCryptoHelper.encrypt("SCC"), citation(result));
		assertEquals("Found 2 Cases", text(result, R.id.act_search_result_count_tv));

		select(screen, R.id.act_act_year_spinner, "2015", R.id.act_act_volume_spinner, List.of("Select Volume", "4"));
		select(screen, R.id.act_act_volume_spinner, "4", R.id.act_act_year_tow_spinner, List.of("Select", "225", "300"));
		click(screen, R.id.act_citation_search_button);
		result = results(started());
		// Year and volume are appended as "_2015_4", while the unselected last spinner adds no
		// segment; both citations match two cases.
		assertEquals(RegentCryptoHelper.encrypt("SCC") + "_2015_4", citation(result));
		assertEquals("Found 2 Cases", text(result, R.id.act_search_result_count_tv));
	}

	@Test
	public void aPublisherChosenWhileTheListsStillLoadGetsItsOwnVolumesAndPages() {
		ActivityCitationSearch first = open(ActivityCitationSearch.class);
		TestData.waitFor(() -> items(first, R.id.act_act_year_tow_spinner).size() == 3);
		// Background work waits in this queue until the test runs it.
		List<Runnable> queued = new ArrayList<Runnable>();
		// From here tasks wait in the queue, so the second screen's preload is still pending when
		// AIR (position 2) is chosen.
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		ActivityCitationSearch screen = open(ActivityCitationSearch.class);
		((Spinner) screen.findViewById(R.id.act_act_publisher_spinner)).setSelection(2);
		TestData.waitFor(() -> true);
		// Running a task can lead to further loads being queued once its result is delivered, so
		// passes repeat, idling the looper between them, until a pass leaves the queue empty.
		while (!queued.isEmpty()) {
			while (!queued.isEmpty()) {
				queued.remove(0).run();
			}
			TestData.waitFor(() -> true);
		}
		// Every spinner ends up with AIR's values (2016, 3, 100), not the SCC values the preload
		// shows.
		assertEquals(List.of("Select Year", "2016"), items(screen, R.id.act_act_year_spinner));
		assertEquals(List.of("Select Volume", "3"), items(screen, R.id.act_act_volume_spinner));
		assertEquals(List.of("Select", "100"), items(screen, R.id.act_act_year_tow_spinner));
	}

	@Test
	public void aPublisherListWithoutPublishersOpensWithoutPreloading() {
		// Only the header is left in the publisher list, so there is no publisher to preload from
		// and the year spinner never gets an adapter.
		app.setListPublisher(new ArrayList<String>(List.of("Select publisher")));
		ActivityCitationSearch screen = open(ActivityCitationSearch.class);
		TestData.waitFor(() -> true);
		assertEquals(List.of("Select publisher"), items(screen, R.id.act_act_publisher_spinner));
		assertEquals(List.of(), items(screen, R.id.act_act_year_spinner));
	}
}
