/*
 * Screen tests for the about us page built on ScreenTest's helpers: the contact text, the exit
 * button and the update button. The update runs against a fake FTP server from UpdateFtpServer. A
 * good update must raise the stored database version from 350 to 351 and make a new judgment
 * searchable. A missing remote file, or no server at all, must leave the version at 350.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtevan.aboutUs.ActivityAboutUs;
import com.ixtevan.searchResult.ActivitySearchResult;
import com.ixtevan.sharedPreference.PathsSharedPreference;
import com.ixtevan.stubs.UpdateFtpServer;

import org.junit.Test;
import org.mockftpserver.fake.FakeFtpServer;

import java.io.File;

/** About us: contact text, exit, and the database update from the update server. */
public class AboutUsTest extends ScreenTest {

	@Test
	public void showsContactTextAndExitGoesHome() {
		ActivityAboutUs about = open(ActivityAboutUs.class);
		assertEquals(app.getString(R.string.contectus), text(about, R.id.act_aboutUs_containt_tv).trim());
		click(about, R.id.act_aboutUs_exit_button);
		Intent home = started();
		// Exit must start the home screen intent and finish the activity.
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertTrue(about.isFinishing());
	}

	@Test
	public void updateMergesTheNewJudgmentAndRaisesTheVersion() throws Exception {
		// The fake server serves the update.txt resource on port 21, the standard FTP port, which
		// the update must reach for the version to change.
		FakeFtpServer server = UpdateFtpServer.start(new File(getClass().getResource("/update.txt").toURI()), 21);
		try {
			ActivityAboutUs about = open(ActivityAboutUs.class);
			click(about, R.id.act_aboutUs_update_button);
			PathsSharedPreference prefs = new PathsSharedPreference(app);
			// Polls until the version reads "351", so the test waits for the update to finish
			// instead of checking right after the click.
			TestData.waitFor(() -> "351".equals(prefs.getDatabaseVersion()));
		} finally {
			server.stop();
		}
		// The search runs after the server has stopped, so the merged judgment must come from the
		// local database, not the network.
		ActivitySearchResult found = search("bail");
		assertEquals("Found 1 Cases", text(found, R.id.act_search_result_count_tv));
		JudgmentViewTest.openRow(found, 1);
		assertTrue(JudgmentViewTest.page(found).contains("granted as the trial is delayed without reason"));
	}

	@Test
	public void updateThatTheServerCannotSendKeepsTheVersion() throws Exception {
		FakeFtpServer server = UpdateFtpServer.start(new File(getClass().getResource("/update.txt").toURI()), 21);
		// Deleting REMOTE_FILE keeps the server up but gives it nothing to send, a different case
		// from the server being down in the last test.
		server.getFileSystem().delete(UpdateFtpServer.REMOTE_FILE);
		try {
			ActivityAboutUs about = open(ActivityAboutUs.class);
			click(about, R.id.act_aboutUs_update_button);
			idle(about);
		} finally {
			server.stop();
		}
		// The test data starts at version "350", so this equality shows the failed download
		// changed nothing.
		assertEquals("350", new PathsSharedPreference(app).getDatabaseVersion());
	}

	@Test
	public void updateWithTheServerDownKeepsTheVersion() {
		ActivityAboutUs about = open(ActivityAboutUs.class);
		click(about, R.id.act_aboutUs_update_button);
		idle(about);
		assertEquals("350", new PathsSharedPreference(app).getDatabaseVersion());
		// After a failed update the screen must stay open, and exit must still work.
		assertFalse(about.isFinishing());
		click(about, R.id.act_aboutUs_exit_button);
		assertEquals(Intent.ACTION_MAIN, started().getAction());
	}
}
