/*
 * Tests the act search screen: its autocomplete fields, whose suggestions change with the category
 * buttons, and a search that opens ActivitySearchResult with act rows and a full-text page. type,
 * taken from JudgmentSearchTest, returns the suggestions that are compared with the expected
 * names. row reads one TextView from the result list's row view, and hits are read from position
 * 1.
 */
package com.ixtevan;

import static com.ixtevan.JudgmentSearchTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.actSearch.ActivityActSearch;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;

import java.util.List;

public class ActSearchTest extends ScreenTest {

	private static AutoCompleteTextView field(ActivityActSearch screen, int id) {
		return (AutoCompleteTextView) screen.findViewById(id);
	}

	private static String row(ActivitySearchResult screen, int position, int id) {
		ListView list = (ListView) screen.findViewById(R.id.act_search_result_lv);
		// getView builds the row straight from the adapter with no recycled view, so its text can
		// be read without laying the list out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString().trim();
	}

	@Test
	public void titleLookupsFollowTheChosenCategory() {
		ActivityActSearch screen = open(ActivityActSearch.class);
		AutoCompleteTextView rule = field(screen, R.id.act_act_ruleRegulationOrder_etv);
		AutoCompleteTextView title = field(screen, R.id.act_act_title_etv);
		// The act title field gives suggestions before any category is chosen, and "Ind" must
		// match exactly these two titles in this order.
		assertEquals(List.of("Indian Penal Code", "Indian Contract Act"), type(field(screen, R.id.act_act_title_editText), "Ind"));
		// With no category clicked, the rule field offers rules. After the regulation button the
		// same "P" finds nothing, which shows the lookup follows the category.
		assertEquals(List.of("Punjab Excise Rules"), type(rule, "P"));
		click(screen, R.id.act_act_regulation_btn);
		assertEquals(List.of(), type(rule, "P"));
		assertEquals(List.of("Delhi Rent Regulations"), type(rule, "D"));
		click(screen, R.id.act_act_orderScheme_btn);
		assertEquals(List.of("Bombay Police Order"), type(rule, "B"));
		// The title field also follows the category: under the form button "F" gives a form, and
		// under the schedule button the same "F" gives a schedule.
		assertEquals(List.of("Punishment for culpable homicide"), type(title, "P"));
		click(screen, R.id.act_act_forn_btn);
		assertEquals(List.of("Form of charge"), type(title, "F"));
		click(screen, R.id.act_act_schedule_btn);
		assertEquals(List.of("First Schedule"), type(title, "F"));
	}

	@Test
	public void searchListsTheActEntriesAndClearResets() {
		ActivityActSearch screen = open(ActivityActSearch.class);
		field(screen, R.id.act_act_title_editText).setText("Indian Penal Code");
		field(screen, R.id.act_act_title_etv).setText("Punishment for culpable homicide");
		((EditText) screen.findViewById(R.id.act_act_section_etv)).setText("302");
		click(screen, R.id.act_act_search_button);
		// started() gives the intent the search launched, which results opens as the result
		// screen. The search must also set the application's act-search flag.
		ActivitySearchResult result = results(started());
		assertTrue(app.getIsActSearch());
		assertEquals("Act Result", text(result, R.id.act_searchResult_header_textView));
		assertEquals("Found 1 Cases", text(result, R.id.act_search_result_count_tv));
		assertEquals("Indian Penal Code", row(result, 1, R.id.row_search_tv_firstparties));
		// The snippet joins section and title with " OF ", so section 302 of that title reads "302
		// OF Punishment for culpable homicide".
		assertEquals("302 OF Punishment for culpable homicide", row(result, 1, R.id.row_search_tv_snippet));
		JudgmentViewTest.openRow(result, 1);
		String page = JudgmentViewTest.page(result);
		// The opened page must show the act name as an H2 title heading directly before the
		// section line, followed by the section's text.
		assertTrue(page.contains("<H2 CLASS=TITLE>Indian Penal Code</H2>302 OF Punishment for culpable homicide"));
		assertTrue(page.contains("Whoever commits culpable homicide"));

		// Clear must empty the fields. The same screen is then reused for a search that fills only
		// the rule field.
		click(screen, R.id.act_act_clear_button);
		assertEquals("", text(screen, R.id.act_act_title_editText));
		assertEquals("", text(screen, R.id.act_act_section_etv));
		field(screen, R.id.act_act_ruleRegulationOrder_etv).setText("Punjab Excise Rules");
		click(screen, R.id.act_act_search_button);
		result = results(started());
		assertEquals("Punjab Excise Rules", row(result, 1, R.id.row_search_tv_firstparties));
		// Rule hits use the same "section OF title" form, here section 7.
		assertEquals("7 OF Sale of liquor", row(result, 1, R.id.row_search_tv_snippet));
	}
}
