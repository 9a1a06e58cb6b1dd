/*
 * Checks that activation refuses missing input and a wrong key. The test grants the phone state
 * permission, sets a fixed device id and Android id, and removes the device database folder.
 * Opening the screen must recreate the database and show a 25-character registration key and the
 * device id. Each save must then name the first missing field, and a wrong key must be refused
 * with nothing stored and no screen started.
 */
package com.ixtevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixtevan.authenticationActivation.AuthenticationActivity;
import com.ixtevan.sharedPreference.PathsSharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

	@After
	public void tearDown() {
		// Runs after each test, whether it passes or fails.
		TestData.cleanUp();
	}

	@Test
	public void showsCodesCopiesTheLocalDatabaseAndRefusesEachGapAndAWrongKey() {
		ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// This device id must appear in the IMEI field checked below.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("490154203237518");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6");
		File folder = TestData.DEVICE_DB.getParentFile();
		// Empties and deletes the folder holding DEVICE_DB so the screen has to create it again.
		// The empty array covers a folder that does not exist, and the assert accepts one that was
		// never there.
		for (File left : folder.exists() ? folder.listFiles() : new File[0]) {
			left.delete();
		}
		assertTrue(folder.delete() || !folder.exists());

		AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
		// Waits until the copied database has content and the progress dialog is gone, since
		// neither is true yet when setup returns.
		TestData.waitFor(() -> TestData.DEVICE_DB.length() > 0 && !screen.pDialog.isShowing());
		assertEquals(25, ((TextView) screen.findViewById(R.id.act_authentication_registrationKey_tv)).getText().length());
		assertEquals("490154203237518", ((TextView) screen.findViewById(R.id.act_authentication_imeId_tv)).getText().toString());

		EditText name = (EditText) screen.findViewById(R.id.act_authentication_licenceTo_etv);
		EditText key = (EditText) screen.findViewById(R.id.act_authentication_licenceKey_etv);
		EditText client = (EditText) screen.findViewById(R.id.act_authentication_agentId_etv);
		Spinner pack = (Spinner) screen.findViewById(R.id.act_auth_package_spinner);
		// One toast is expected per save click. After each check the loop fills the first empty
		// field, so the next click reports the next gap. The fifth click, with every field set and
		// package 16 chosen, reaches the key check and its refusal.
		String[][] steps = { { "Input name." }, { "Input licence key.." }, { "Input client id." }, { "Select package..." },
				{ "License Key is Invalid, Please Verify it!" } };
		for (String[] step : steps) {
			screen.findViewById(R.id.act_authentication_save_button).performClick();
			assertEquals(step[0], ShadowToast.getTextOfLatestToast());
			if (name.length() == 0) {
				name.setText("Tester");
			} else if (key.length() == 0) {
				key.setText("NOTTHEKEY");
			} else if (client.length() == 0) {
				client.setText("C1");
			} else {
				// Reached twice: after the package toast, and again after the invalid key toast,
				// where selecting 16 once more changes nothing.
				pack.setSelection(16);
			}
		}
		PathsSharedPreference prefs = new PathsSharedPreference(app);
		// A refused key must store no licence date or key and start no next activity.
		assertNull(prefs.getLicenceDate());
		assertNull(prefs.getKey());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(!screen.isFinishing());
	}
}
