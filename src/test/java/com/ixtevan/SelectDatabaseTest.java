/*
 * Walks the master database choice from start to end. Saving with nothing chosen shows a toast and
 * stores no paths; the open button starts ExploreActivity for a result; the explorer moves into
 * and out of the laws folder and returns the chosen file. That result is fed back to
 * SelectDatabaseActivity, and saving then loads the courts and the database names into the
 * application before starting AuthenticationActivity.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.activityExplore.ExploreActivity;
import com.ixtevan.activityExplore.Item;
import com.ixtevan.authenticationActivation.AuthenticationActivity;
import com.ixtevan.selectDatabase.SelectDatabaseActivity;
import com.ixtevan.sharedPreference.PathsSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectDatabaseTest {

	/**
	 * Collects the Item names the explorer's adapter currently shows, in list order.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((Item) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/**
	 * Finds the row by its shown name and clicks it as a user tap would, passing its position as
	 * the row id too.
	 */
	private static void tap(ListView list, String name) {
		int position = names(list).indexOf(name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void explorerPicksTheMasterDatabaseAndSaveLoadsItThenAsksForActivation() throws Exception {
		File folder = TestData.buildDatabases();
		ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
		PathsSharedPreference prefs = new PathsSharedPreference(app);
		prefs.setMasterDBFileName("TheLawsMaster.db");
		SelectDatabaseActivity select = Robolectric.buildActivity(SelectDatabaseActivity.class).setup().get();
		select.findViewById(R.id.act_select_db_save_btn).performClick();
		assertEquals("Select master database.", ShadowToast.getTextOfLatestToast());
		assertNull(prefs.getInternalBDPath());
		assertNull(prefs.getExternalDBPath());
		select.findViewById(R.id.act_master_db_open_btn).performClick();
		ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
		assertEquals(ExploreActivity.class.getName(), request.intent.getComponent().getClassName());
		// Clears the started activities so the wait after saving sees only the activity that
		// saving starts.
		shadowOf(app).clearNextStartedActivities();

		Activity explore = Robolectric.buildActivity(ExploreActivity.class, request.intent).setup().get();
		ListView list = (ListView) explore.findViewById(R.id.explore_lv);
		// The explorer always puts ".." first, the entry that goes up one folder.
		assertEquals("..", names(list).get(0));
		tap(list, "laws");
		// Inside laws the list holds the parent entry and the two built database files, in this
		// order.
		assertEquals(List.of("..", "TheLaws1.db", "TheLawsMaster.db"), names(list));
		tap(list, "..");
		assertTrue(names(list).contains("laws"));
		tap(list, "laws");
		tap(list, "TheLawsMaster.db");
		assertTrue(explore.isFinishing());
		Intent result = shadowOf(explore).getResultIntent();
		assertEquals(folder.getAbsolutePath(), result.getStringExtra("GetPath"));
		assertEquals("TheLawsMaster.db", result.getStringExtra("GetFileName"));

		// Hands the explorer's result back to the selection screen as its activity result, which
		// fills the path text.
		shadowOf(select).receiveResult(request.intent, Activity.RESULT_OK, result);
		assertEquals(folder + "/TheLawsMaster.db", ((TextView) select.findViewById(R.id.act_master_db_path_tv)).getText().toString());
		select.findViewById(R.id.act_select_db_save_btn).performClick();
		final Intent[] next = new Intent[1];
		// Saving loads in the background; waitFor runs the main looper for up to ten seconds until
		// an activity has been started.
		TestData.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(AuthenticationActivity.class.getName(), next[0].getComponent().getClassName());
		// The stored internal path is the folder with a trailing slash.
		assertEquals(folder + "/", prefs.getInternalBDPath());
		assertEquals(3, app.getCourtList().size());
		// The database list holds the judgment database only, not the master.
		assertEquals(List.of("TheLaws1.db"), app.getDbFiles());
	}
}
