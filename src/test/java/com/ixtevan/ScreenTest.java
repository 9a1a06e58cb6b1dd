package com.ixtevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.searchResult.ActivitySearchResult;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens behind activation: the test input's databases are selected and the app is activated. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	protected ApplicationClass app;

	@Before
	public void activate() throws Exception {
		TestData.activate();
		app = TestData.load();
	}

	@After
	public void tearDown() {
		TestData.cleanUp();
	}

	protected <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** The screen the app started last, or fails when it started none. */
	protected Intent started() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no screen started");
		}
		return intent;
	}

	protected static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Opens the result screen a search started and waits for its first page. */
	protected ActivitySearchResult results(Intent search) {
		ActivitySearchResult screen = Robolectric.buildActivity(ActivitySearchResult.class, search).setup().get();
		idle(screen);
		return screen;
	}

	/** Waits until the screen's background task has ended. */
	protected static void idle(ActivityMain screen) {
		TestData.waitFor(() -> screen.pDialog != null && !screen.pDialog.isShowing());
	}

	protected static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	protected static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Taps row position of a list as the user would (headers included in the position). */
	protected static void tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** Runs a global search for text from its screen and opens the results. */
	protected ActivitySearchResult search(String text) {
		ActivityGlobalSearch global = open(ActivityGlobalSearch.class);
		((EditText) global.findViewById(R.id.act_globalSearch_full_text_editText)).setText(text);
		click(global, R.id.act_globalSearch_button);
		return results(started());
	}

	protected static ListView list(ActivitySearchResult screen) {
		return (ListView) screen.findViewById(R.id.act_search_result_lv);
	}

	/** Result rows, without the list's header and footer. */
	protected static int rows(ActivitySearchResult screen) {
		return list(screen).getAdapter().getCount() - 2;
	}

	protected static String parties(ActivitySearchResult screen, int row) {
		ListView list = list(screen);
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.row_search_tv_firstparties)).getText().toString().trim();
	}

	/** Taps a list's load-more footer and waits until the list has stopped loading. */
	protected static void loadMore(ListView list) {
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		TestData.waitFor(() -> ((TextView) footer.findViewById(R.id.xlistview_footer_hint_textview)).getText().toString().equals("Load more"));
	}
}
