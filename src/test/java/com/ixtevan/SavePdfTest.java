/*
 * Saving sends a request for result to FolderSelectorActivity; the test drives that selector on
 * its own, hands its result back to the judgment screen with receiveResult, and reads the written
 * PDF back with iText. Sharing writes the PDF into Downloads and starts a chooser.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.ixtevan.activityExplore.Item;
import com.ixtevan.folderSelector.FolderSelectorActivity;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The open judgment saved as a PDF into a chosen folder, and shared from Downloads. */
public class SavePdfTest extends ScreenTest {

	private static String pdfText(File pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		// Only page 1 is read, which is enough for the checks on its text.
		String text = PdfTextExtractor.getTextFromPage(reader, 1);
		reader.close();
		return text;
	}

	@Test
	public void saveWritesThePageIntoTheChosenFolder() throws Exception {
		// The folder is created beforehand so the selector lists it.
		File folder = new File(Environment.getExternalStorageDirectory(), "pdfs");
		folder.mkdirs();
		ActivitySearchResult screen = search("murder");
		JudgmentViewTest.openRow(screen, 1);
		click(screen, R.id.act_search_slider_savepdf_btn);
		ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(FolderSelectorActivity.class.getName(), className(request.intent));

		FolderSelectorActivity selector = Robolectric.buildActivity(FolderSelectorActivity.class, request.intent).setup().get();
		ListView folders = (ListView) selector.findViewById(R.id.explore_folder_lv);
		int position = 0;
		while (!((Item) folders.getAdapter().getItem(position)).getName().equals("pdfs")) {
			position++;
		}
		tapRow(folders, position);
		// Once inside a folder, its first entry is ".." for going back up.
		assertEquals("..", ((Item) folders.getAdapter().getItem(0)).getName());
		click(selector, R.id.select_folder_btn);
		Intent chosen = shadowOf(selector).getResultIntent();
		// The chosen folder comes back as its absolute path under "GetPath".
		assertEquals(folder.getAbsolutePath(), chosen.getStringExtra("GetPath"));

		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, chosen);
		idle(screen);
		// The PDF is named after the judgment's parties plus ".pdf".
		File pdf = new File(folder, "Ramesh Kumar VS State of Punjab.pdf");
		assertTrue(pdfText(pdf).contains("The appellant was convicted of murder"));
		// A path to a folder that was never created makes the save fail with a toast.
		shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("GetPath", folder + "/removed"));
		idle(screen);
		assertEquals("PDF not saved", ShadowToast.getTextOfLatestToast());

		FolderSelectorActivity closed = Robolectric.buildActivity(FolderSelectorActivity.class).setup().get();
		click(closed, R.id.select_folder_close);
		// Closing the selector without a choice returns RESULT_CANCELED and no result intent.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
		assertNull(shadowOf(closed).getResultIntent());
	}

	@Test
	public void shareWritesThePdfToDownloadsAndOffersIt() throws Exception {
		ActivitySearchResult screen = search("murder");
		JudgmentViewTest.openRow(screen, 2);
		// Clearing earlier screens makes started() return the chooser.
		shadowOf(app).clearNextStartedActivities();
		click(screen, R.id.actionBar_share_button);
		idle(screen);
		File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ramesh Chand VS Union of India.pdf");
		assertTrue(pdfText(pdf).contains("culpable homicide"));
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", share.getType());
		// The shared stream is the file URI of the PDF just written to Downloads.
		assertEquals(Uri.fromFile(pdf), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
