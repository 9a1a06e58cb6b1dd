/*
 * Launches the splash screen as the launcher would and checks where it goes next. On a first run
 * it opens database selection and stores the default master name. After TestData.activate it loads
 * the courts and databases and opens global search, while a licence date in the past starts
 * nothing. Each test deletes the device database afterwards.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.selectDatabase.SelectDatabaseActivity;
import com.ixtevan.sharedPreference.PathsSharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/**
	 * The Robolectric application, whose court and database lists the splash screen fills.
	 */
	private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// Deletes thelaw.db and its journal, so a copy left by one test does not reach the next.
		TestData.cleanUp();
	}

	private Intent launch() {
		// Waits until the splash screen has started its next activity, failing after ten seconds,
		// and returns that intent.
		Robolectric.buildActivity(ActivitySplashScreen.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		final Intent[] next = new Intent[1];
		TestData.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void firstRunOpensDatabaseSelection() {
		assertEquals(SelectDatabaseActivity.class.getName(), launch().getComponent().getClassName());
		assertEquals("TheLawsMaster.db", new PathsSharedPreference(app).getMasterDBFileName());
	}

	@Test
	public void laterRunLoadsCourtsAndDatabasesThenOpensGlobalSearch() throws Exception {
		TestData.activate();
		assertEquals(ActivityGlobalSearch.class.getName(), launch().getComponent().getClassName());
		assertEquals(3, app.getCourtList().size());
		assertEquals("Supreme Court of India", app.getCourtList().get(0).getCourtName());
		assertEquals("TheLaws1.db", app.getDbFiles().get(0));
		// A later run also leaves thelaw.db in external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "thelaw.db").exists());
	}

	@Test
	public void pastLicenceDateKeepsTheSplashUp() throws Exception {
		new PathsSharedPreference(app).setLicenceDate("2000-01-01");
		Robolectric.buildActivity(ActivitySplashScreen.class).setup();
		// Waits six seconds and then runs the looper once, so any delayed start would have been
		// posted; none is found.
		Thread.sleep(6000);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
