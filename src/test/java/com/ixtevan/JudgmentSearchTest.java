/*
 * Checks the judgment search form: suggestions in the party, judge, advocate, act and section
 * fields, the court picker dialog, two date pickers, the list of added acts, the phrase and
 * headnote toggles, then search and clear. A search starts ActivitySearchResult, and the test
 * checks both its "params" HashMap and the count it finds. The court list held by the app is state
 * shared with the form: the picker toggles selection on its entries and clear resets them.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JudgmentSearchTest extends ScreenTest {

	/** Types into a field and returns what its dropdown lists. */
	static List<String> type(AutoCompleteTextView field, String text) {
		// The adapter is read straight after setText with no wait, so the result is whatever it
		// holds once setText returns.
		field.setText(text);
		ListAdapter adapter = field.getAdapter();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add(adapter.getItem(i).toString());
		}
		return shown;
	}

	private static AutoCompleteTextView field(ActivityJudgmentSearch screen, int id) {
		return (AutoCompleteTextView) screen.findViewById(id);
	}

	/**
	 * month is zero-based, as DatePickerDialog takes it, so 2015, 5, 30 is shown as "30-6-2015 ";
	 * idling the looper lets the confirmed date reach the field.
	 */
	private static void pickDate(ActivityJudgmentSearch screen, int field, int year, int month, int day) {
		click(screen, field);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachFieldSuggestsNamesFromTheMasterDatabase() {
		ActivityJudgmentSearch screen = open(ActivityJudgmentSearch.class);
		assertEquals(List.of("Ramesh Kumar", "Ramesh Chand"), type(field(screen, R.id.act_jugment_applleant_textView), "Ram"));
		assertEquals(List.of("State of Punjab"), type(field(screen, R.id.act_jugment_respondent_textView), "Sta"));
		assertEquals(List.of("A. K. Sen"), type(field(screen, R.id.act_jugment_judge_textView), "A."));
		assertEquals(List.of("N. Das"), type(field(screen, R.id.act_jugment_advocate_textView), "N"));
		assertEquals(List.of("Indian Penal Code", "Indian Contract Act"), type(field(screen, R.id.act_jugment_act_textView), "Indian"));
		// Section suggestions depend on the act field, so it is filled before typing "Sec".
		field(screen, R.id.act_jugment_act_textView).setText("Indian Penal Code");
		assertEquals(List.of("Section 302", "Section 304"), type(field(screen, R.id.act_jugment_actType_textView), "Sec"));
	}

	@Test
	public void searchFindsTheJudgmentTheFieldsDescribeAndClearEmptiesThem() {
		ActivityJudgmentSearch screen = open(ActivityJudgmentSearch.class);
		click(screen, R.id.act_jugment_court_textView);
		Dialog courts = ShadowDialog.getLatestDialog();
		ListView courtList = (ListView) courts.findViewById(R.id.popup_courtList_listView);
		tapRow(courtList, 0);
		// Row 0 selects the first court, and tapping row 1 twice selects then deselects the
		// second, so only the first stays selected.
		tapRow(courtList, 1);
		tapRow(courtList, 1);
		assertTrue(app.getCourtList().get(0).isSelected());
		assertFalse(app.getCourtList().get(1).isSelected());
		courts.findViewById(R.id.popup_judgment_ok_btn).performClick();
		assertFalse(courts.isShowing());

		pickDate(screen, R.id.act_jugment_form_textView, 2015, 0, 1);
		pickDate(screen, R.id.act_jugment_to_textView, 2015, 5, 30);
		// Shown dates are day-month-year, unpadded and with a trailing space, while the search
		// sends decisionFrom as "2015-01-01".
		assertEquals("1-1-2015 ", text(screen, R.id.act_jugment_form_textView));
		assertEquals("30-6-2015 ", text(screen, R.id.act_jugment_to_textView));

		ListView acts = (ListView) screen.findViewById(R.id.act_judgement_add_lv);
		field(screen, R.id.act_jugment_act_textView).setText("Indian Contract Act");
		field(screen, R.id.act_jugment_actType_textView).setText("Section 73");
		click(screen, R.id.act_judgement_add_button);
		field(screen, R.id.act_jugment_act_textView).setText("Indian Penal Code");
		field(screen, R.id.act_jugment_actType_textView).setText("Section 302");
		click(screen, R.id.act_judgement_add_button);
		assertEquals(2, acts.getAdapter().getCount());
		// Adding an act empties the act field for the next one.
		assertEquals("", text(screen, R.id.act_jugment_act_textView));
		// Deleting row 0, the Contract Act entry added first, leaves "Indian Penal Code Section
		// 302", which becomes acts[0].
		acts.getAdapter().getView(0, null, acts).findViewById(R.id.row_acts_sectionwise_acts_btn_delete).performClick();
		assertEquals(1, acts.getAdapter().getCount());

		field(screen, R.id.act_jugment_applleant_textView).setText("Ramesh Kumar");
		field(screen, R.id.act_jugment_respondent_textView).setText("State of Punjab");
		field(screen, R.id.act_jugment_judge_textView).setText("A. K. Sen");
		field(screen, R.id.act_jugment_advocate_textView).setText("P. Rao");
		((android.widget.EditText) screen.findViewById(R.id.act_jugment_othersSearch_editText)).setText("evidence of witnesses");
		// Both toggles flip their defaults: isWord becomes false and isHeadnote true, the reverse
		// of what the cleared search sends.
		click(screen, R.id.act_jugment_phrase_btn);
		click(screen, R.id.act_jugment_headNote_btn);
		click(screen, R.id.act_judgement_search_button);
		ActivitySearchResult result = results(started());
		HashMap params = (HashMap) result.getIntent().getSerializableExtra("params");
		assertEquals("3", params.get("type"));
		assertEquals(false, params.get("isWord"));
		assertEquals(true, params.get("isHeadnote"));
		assertEquals("2015-01-01", params.get("decisionFrom"));
		assertEquals("Indian Penal Code Section 302", ((String[]) params.get("acts"))[0]);
		// "1" is the id sent for the one court left selected in the picker.
		assertEquals("1", ((String[]) params.get("courtIds"))[0]);
		assertEquals("Found 1 Cases", text(result, R.id.act_search_result_count_tv));

		click(screen, R.id.act_judgement_clear_button);
		for (int id : new int[] { R.id.act_jugment_applleant_textView, R.id.act_jugment_respondent_textView, R.id.act_jugment_judge_textView,
				R.id.act_jugment_advocate_textView, R.id.act_jugment_othersSearch_editText, R.id.act_jugment_form_textView,
				R.id.act_jugment_to_textView }) {
			assertEquals("", text(screen, id));
		}
		assertEquals(0, acts.getAdapter().getCount());
		assertFalse(app.getCourtList().get(0).isSelected());
		click(screen, R.id.act_judgement_search_button);
		HashMap cleared = (HashMap) started().getSerializableExtra("params");
		assertEquals(true, cleared.get("isWord"));
		assertEquals(false, cleared.get("isHeadnote"));
		// With no court selected, the params carry no courtIds key at all, not an empty array.
		assertFalse(cleared.containsKey("courtIds"));
	}
}
