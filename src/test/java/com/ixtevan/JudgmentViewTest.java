/*
 * Checks the judgment view of ActivitySearchResult: tapping a result row shows that judgment as
 * HTML in a WebView, next and previous move along the results, and the citator dialog, the
 * bookmark popup and in-page links are driven from there. page reads the HTML last passed to
 * loadDataWithBaseURL through the WebView's shadow, and follow hands a URL to the screen's
 * WebViewClient. page and openRow are package-visible so HistoryBookmarksTest and SavePdfTest
 * reuse them.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.model.BookMarkModel;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class JudgmentViewTest extends ScreenTest {

	static String page(ActivitySearchResult screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
	}

	private static void follow(ActivitySearchResult screen, String url) {
		WebView browser = (WebView) screen.findViewById(R.id.webview);
		// True means the app takes over the link instead of letting the WebView load it; the idle
		// then waits for the linked page's task.
		assertTrue(shadowOf(browser).getWebViewClient().shouldOverrideUrlLoading(browser, url));
		idle(screen);
	}

	/** Taps a result row and waits for its page. */
	static void openRow(ActivitySearchResult screen, int row) {
		tapRow(list(screen), row);
		idle(screen);
	}

	@Test
	public void rowShowsItsJudgmentWithMarkedTermsAndMovesAlongTheList() {
		ActivitySearchResult screen = search("murder");
		// Row 1 is the first result, since position 0 is the list header.
		openRow(screen, 1);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.act_search_slider_judgement_rl).getVisibility());
		String page = page(screen);
		assertTrue(page.contains("<h3> Ramesh Kumar v. State of Punjab </h3>"));
		// Each occurrence of the search term is wrapped in a yellow-backed anchor with a numeric
		// id.
		assertTrue(page.contains("Conviction for <a id=\"1\" style=\"background-color:yellow\">murder</a> upheld"));
		assertTrue(page.contains("The appellant was convicted of"));
		assertTrue(page.contains("Cited: <a href=\"002016000201\"> Sita Devi v. Union of India </a>"));
		click(screen, R.id.act_search_slider_next_btn);
		idle(screen);
		assertTrue(page(screen).contains("Ramesh Chand v. Union of India"));
		assertFalse(page(screen).contains("null"));
		click(screen, R.id.act_search_slider_pre_btn);
		idle(screen);
		assertTrue(page(screen).contains("Ramesh Kumar v. State of Punjab"));

		click(screen, R.id.act_search_slider_citation_btn);
		Dialog citator = ShadowDialog.getLatestDialog();
		// The citator text starts with a newline, then the citation's parts joined by hyphens.
		assertEquals("\nSCC-2015-4-225", ((TextView) citator.findViewById(R.id.popupCitator_pidbookTxt)).getText().toString());
		citator.findViewById(R.id.popupCitator_btnClose).performClick();
		assertFalse(citator.isShowing());

		click(screen, R.id.act_slider_bookmark_btn);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		View form = popup.getContentView();
		assertEquals("Ramesh Kumar VS State of Punjab", ((TextView) form.findViewById(R.id.act_bookmark_partyname_tv)).getText().toString());
		((EditText) form.findViewById(R.id.act_bookmark_etv)).setText("read again");
		form.findViewById(R.id.act_search_bookmark_save_popup_btn).performClick();
		assertEquals("Bookmark saved..", ShadowToast.getTextOfLatestToast());
		// After a save the bookmark button is disabled for this judgment.
		assertFalse(screen.findViewById(R.id.act_slider_bookmark_btn).isEnabled());
		List<BookMarkModel> marks = new LocalServiceAPI(app).getBookMarksList(0, 20);
		assertEquals("002015000101", marks.get(0).getJudgement_id());
		assertEquals("read again", marks.get(0).getNote());

		click(screen, R.id.act_search_slider_next_btn);
		idle(screen);
		click(screen, R.id.act_slider_bookmark_btn);
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.act_search_bookmark_save_popup_btn).performClick();
		// The second judgment is saved with an empty note; the duplicate check then reports its id
		// as stored.
		assertTrue(new LocalServiceAPI(app).checkBookmarksDuplication("002015000102"));
	}

	@Test
	public void linksOpenTheLinkedJudgmentOrAct() {
		ActivitySearchResult screen = search("murder");
		openRow(screen, 1);
		follow(screen, "file:///android_asset/002016000201");
		assertTrue(page(screen).contains("The supplier broke the contract"));
		// An act link opens the act's text, styled with actcss.css, rather than a judgment.
		follow(screen, "file:///android_asset/1860_45~act~45::1~302");
		String act = page(screen);
		assertTrue(act.contains("actcss.css"));
		assertTrue(act.contains("<H2 CLASS=TITLE>Indian Penal Code</H2>302 OF Punishment for culpable homicide"));
	}

	@Test
	public void nextPastTheLoadedPageFetchesTheNextOne() {
		ActivitySearchResult screen = search("contract");
		// Row 10 is the last result of the first loaded page; next past it must fetch another
		// page, which brings the list to 12 rows.
		openRow(screen, 10);
		assertTrue(page(screen).contains("number 9."));
		click(screen, R.id.act_search_slider_next_btn);
		TestData.waitFor(() -> page(screen).contains("number 10."));
		assertEquals(12, rows(screen));
	}

	@Test
	public void judgment001973000158ShowsItsAssetPage() {
		ActivitySearchResult screen = search("constitution");
		openRow(screen, 1);
		// This judgment is loaded by URL from an asset file named after its id, not as HTML data.
		assertEquals("file:///android_asset/001973000158.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
