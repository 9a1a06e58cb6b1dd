package com.ixtevan;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.ixtevan.citationSearch.ActivityCitationSearch;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CitationSearchTest extends ScreenTest {

	private static List<String> items(ActivityCitationSearch screen, int id) {
		SpinnerAdapter adapter = ((Spinner) screen.findViewById(id)).getAdapter();
		List<String> items = new ArrayList<String>();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i).toString());
		}
		return items;
	}

	private static void select(ActivityCitationSearch screen, int id, String item, int next, List<String> expected) {
		((Spinner) screen.findViewById(id)).setSelection(items(screen, id).indexOf(item));
		TestData.waitFor(() -> items(screen, next).equals(expected));
	}

	@Test
	public void spinnersFillInCascadeAndSearchFindsTheCitedJudgment() {
		ActivityCitationSearch screen = open(ActivityCitationSearch.class);
		TestData.waitFor(() -> items(screen, R.id.act_act_year_tow_spinner).size() == 3);
		assertEquals(List.of("Select publisher", "SCC", "AIR"), items(screen, R.id.act_act_publisher_spinner));
		assertEquals(List.of("Select Year", "2015"), items(screen, R.id.act_act_year_spinner));
		assertEquals(List.of("Select Volume", "4"), items(screen, R.id.act_act_volume_spinner));
		assertEquals(List.of("Select", "225", "300"), items(screen, R.id.act_act_year_tow_spinner));

		select(screen, R.id.act_act_publisher_spinner, "AIR", R.id.act_act_year_spinner, List.of("Select Year", "2016"));
		select(screen, R.id.act_act_publisher_spinner, "SCC", R.id.act_act_year_spinner, List.of("Select Year", "2015"));
		select(screen, R.id.act_act_year_spinner, "2015", R.id.act_act_volume_spinner, List.of("Select Volume", "4"));
		select(screen, R.id.act_act_volume_spinner, "4", R.id.act_act_year_tow_spinner, List.of("Select", "225", "300"));
		((Spinner) screen.findViewById(R.id.act_act_year_tow_spinner)).setSelection(2);
		TestData.waitFor(() -> true);
		click(screen, R.id.act_citation_search_button);
		ActivitySearchResult result = results(started());
		assertEquals("4", ((java.util.HashMap) result.getIntent().getSerializableExtra("params")).get("type"));
		assertEquals("Found 1 Cases", text(result, R.id.act_search_result_count_tv));

		click(screen, R.id.act_citation_clear_button);
		assertEquals(0, ((Spinner) screen.findViewById(R.id.act_act_publisher_spinner)).getSelectedItemPosition());
	}
}
