/*
 * Checks the menu bar's screen buttons and the advanced search popup, opening a fresh screen for
 * each button so every click starts from the same state, and checking the screen each click
 * starts.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ixtevan.aboutUs.ActivityAboutUs;
import com.ixtevan.actSearch.ActivityActSearch;
import com.ixtevan.citationSearch.ActivityCitationSearch;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.history.ActivityHistory;
import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;
import com.ixtevan.nominalSearch.ActivityNominalSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MenuBarTest extends ScreenTest {

	@Test
	public void eachMenuButtonOpensItsScreenInPlaceOfThisOne() {
		int[] buttons = { R.id.buttonHistory, R.id.buttonGlobalSearch, R.id.buttonDocumentSearch, R.id.buttonContectUs };
		Class<?>[] screens = { ActivityHistory.class, ActivityGlobalSearch.class, ActivityNominalSearch.class, ActivityAboutUs.class };
		for (int i = 0; i < buttons.length; i++) {
			// A new screen is opened each pass because each click finishes the current one.
			ActivityMain screen = open(ActivityNominalSearch.class);
			click(screen, buttons[i]);
			assertEquals(screens[i].getName(), className(started()));
			// The old screen finishing means the new one replaces it rather than stacking on it.
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void advancePopupOpensActJudgmentAndCitationSearch() {
		int[] buttons = { R.id.popup_act_button, R.id.popup_judgment_button, R.id.popup_citation_button };
		Class<?>[] screens = { ActivityActSearch.class, ActivityJudgmentSearch.class, ActivityCitationSearch.class };
		for (int i = 0; i < buttons.length; i++) {
			ActivityMain screen = open(ActivityGlobalSearch.class);
			click(screen, R.id.buttonAdvanceSearch);
			Dialog popup = ShadowDialog.getLatestDialog();
			popup.findViewById(buttons[i]).performClick();
			// Choosing an entry also dismisses the popup.
			assertFalse(popup.isShowing());
			assertEquals(screens[i].getName(), className(started()));
		}
	}
}
