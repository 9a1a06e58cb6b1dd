package com.ixtevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does (README): shows the splash screen, lets it finish and
 * prints the screen that opens next. Run with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity splash = Robolectric.buildActivity(ActivitySplashScreen.class, launcher).setup().get();
		System.out.println("Screen: " + splash.getClass().getSimpleName() + " - " + splash.getTitle());
		final Intent[] next = new Intent[1];
		TestData.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
	}
}
