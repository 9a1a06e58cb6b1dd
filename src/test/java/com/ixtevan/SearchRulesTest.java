/*
 * Calls ServiceAPI.getSearchList directly over the databases named by app.getDbFiles(), with no
 * screen in between, to pin the text operators, other-text options, date range, paging and sort.
 * It also round-trips the two ciphers, decodes citation lists with SepreateCit and checks that a
 * failed UpdateDAO update leaves the search data as it was.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixtevan.helper.EncryptionHelper;
import com.ixtevan.helper.RegentCryptoHelper;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.helper.UpdateDAO;
import com.ixtevan.model.SearchResultModel;

import org.junit.Test;

import java.util.HashMap;

/** The query, paging, cipher and citation rules the searches rest on. */
public class SearchRulesTest extends ScreenTest {

	/**
	 * Keys and values alternate in pairs, so an odd count would fail at pairs[i + 1]; start is the
	 * row offset and each page holds 10 rows.
	 */
	private SearchResultModel find(int start, Object... pairs) {
		HashMap params = new HashMap();
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		return new ServiceAPI(app).getSearchList(params, start, 10, app.getDbFiles());
	}

	/**
	 * Reads the count from the first page, because later pages report 0.
	 */
	private int count(Object... pairs) {
		return find(0, pairs).getCount();
	}

	@Test
	public void textOperatorsAndNearSurviveTheCipher() {
		// 14 is the 12 "contract" judgments plus the 2 "murder" ones.
		assertEquals(14, count("text", "murder OR contract"));
		assertEquals(1, count("text", "convicted murder/2"));
		assertEquals(0, count("text", "convicted consistent/2"));
		assertEquals(2, count("text", "murder/"));
		assertEquals(2, count("text", "murder%"));
	}

	@Test
	public void otherTextIsAPhraseUnlessWordAndSearchesTheHeadnoteWhenAsked() {
		// With isWord false the text is matched as a phrase, so reversing its words finds nothing;
		// with isWord true the words match in any order.
		assertEquals(1, count("otherText", "evidence of witnesses", "isWord", false, "isHeadnote", false));
		assertEquals(0, count("otherText", "witnesses of evidence", "isWord", false, "isHeadnote", false));
		assertEquals(1, count("otherText", "witnesses of evidence", "isWord", true, "isHeadnote", false));
		assertEquals(1, count("otherText", "consistent", "isWord", true, "isHeadnote", false));
		// "consistent" is found outside the headnote but not inside it, so asking for the headnote
		// only gives 0.
		assertEquals(0, count("otherText", "consistent", "isWord", true, "isHeadnote", true));
		// The matching judgment's decision date falls between January and March 2015: the range
		// from January finds it and the range from April does not.
		assertEquals(1, count("otherText", "consistent", "isWord", true, "isHeadnote", false, "decisionFrom", "2015-01-01", "decisionTo",
				"2015-06-30"));
		assertEquals(0, count("otherText", "consistent", "isWord", true, "isHeadnote", false, "decisionFrom", "2015-04-01", "decisionTo",
				"2015-06-30"));
	}

	@Test
	public void laterPagesHoldTheRestWithoutACountAndAnUnsafeSortIsDropped() {
		// Starting at 10 over 12 matches leaves the last 2 rows, and that page reports a count of
		// 0.
		SearchResultModel second = find(10, "text", "contract");
		assertEquals(2, second.getSearchResultList().size());
		assertEquals(0, second.getCount());
		// A sort value carrying more than a column name is ignored, and all 12 results still come
		// back.
		assertEquals(12, count("text", "contract", "sort", "j9; DROP TABLE judgement", "sortType", "DESC"));
		// Sorting j9 ascending puts the earliest year, 1973, first.
		assertEquals("1973", find(0, "text", "constitution OR contract", "sort", "j9", "sortType", "ASC").getSearchResultList().get(0).getJudgementYear());
	}

	@Test
	public void cipherRoundTripsAndMatchesWordsWhateverTheirCase() {
		EncryptionHelper enc = new EncryptionHelper();
		String text = "<p> Ramesh Kumar v. State (Punjab), 2015_302-A; </p>";
		assertEquals(text, enc.decrypt(enc.encrypt(text)));
		// The cipher output differs only in letter case for "murder" and "Murder", so lowercasing
		// both makes them match.
		assertEquals(enc.encrypt("murder"), enc.encrypt("Murder").toLowerCase());
		assertNotEquals("murder", enc.encrypt("murder"));
		assertEquals("SCC", RegentCryptoHelper.decrypt(RegentCryptoHelper.encrypt("SCC")));
		// The same input always encodes to the same text, so encoded lookups can be compared
		// directly.
		assertEquals(RegentCryptoHelper.encrypt("225"), RegentCryptoHelper.encrypt("225"));
	}

	@Test
	public void citationListsDecodeUntilAMalformedEntry() {
		ServiceAPI api = new ServiceAPI(app);
		String scc = RegentCryptoHelper.encrypt("SCC"), page = RegentCryptoHelper.encrypt("225");
		String one = scc + "_2015_4_" + page;
		// Each entry decodes to ";publisher-year-volume-page", and the "### " and " @@@" markers
		// around the list are dropped.
		assertEquals(";SCC-2015-4-225;SCC-2015-4-225", api.SepreateCit("### " + one + ";" + one + " @@@"));
		// Decoding stops at the second entry, which has only two parts, so the valid third entry
		// is dropped too.
		assertEquals(";SCC-2015-4-225", api.SepreateCit(one + ";" + scc + "_2015;" + one));
		assertEquals("", api.SepreateCit(null));
	}

	@Test
	public void updateFromAMissingFileFailsAndLeavesTheLocalDatabase() {
		// updateDB reports failure as the string "false", and the later count of 12 shows the
		// local data was not changed.
		assertEquals("false", new UpdateDAO(app).updateDB(TestData.DEVICE_DB.getPath(), "/nonexistent/updatedb.db"));
		assertEquals(12, count("text", "contract"));
	}
}
