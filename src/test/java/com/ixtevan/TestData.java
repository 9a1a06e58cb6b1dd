package com.ixtevan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.sharedPreference.PathsSharedPreference;
import com.ixtevan.stubs.LawDatabaseBuilder;
import com.ixtevan.util.DateValidateClass;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/** Databases from the test input, the state activation leaves, and waiting for background work. */
public final class TestData {

	public static final File DEVICE_DB = new File("/data/data/com.ixtevan/databases/thelaw.db");

	/** Writes the test input's databases into a folder of the external storage. */
	public static File buildDatabases() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "laws");
		LawDatabaseBuilder.build(new File(TestData.class.getResource("/laws.txt").toURI()), folder);
		return folder;
	}

	/**
	 * What a finished database selection and activation leave: the paths, the licence preferences
	 * and the asset thelaw.db in the device's database folder.
	 */
	public static File activate() throws Exception {
		File folder = buildDatabases();
		ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
		PathsSharedPreference prefs = new PathsSharedPreference(app);
		prefs.setMasterDBFileName("TheLawsMaster.db");
		prefs.setInternalDBPath(folder + "/");
		prefs.setLicenceDate(DateValidateClass.getDateFunction(true));
		prefs.setDatabaseVersion("350");
		prefs.setDatabaseVersionPrefix("11.2");
		prefs.setAuthenticationData("Tester", "C1", "SUPER", "490154203237518", "SITE", "KEY");
		DEVICE_DB.getParentFile().mkdirs();
		try (InputStream asset = app.getAssets().open("thelaw.db")) {
			Files.copy(asset, DEVICE_DB.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return folder;
	}

	/** Courts and database names into ApplicationClass, as the splash screen loads them. */
	public static ApplicationClass load() {
		ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
		app.setCourtList(new ServiceAPI(app).getCourts());
		app.setDbFiles(new ServiceAPI(app).getDataBaseNames());
		return app;
	}

	public static void cleanUp() {
		DEVICE_DB.delete();
		new File(DEVICE_DB + "-journal").delete();
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
