/*
 * Activates the app on this device. On start it reads the IMEI and Android ID, fetches a site
 * code, derives the expected licence key from the site code and IMEI, and copies a bundled
 * database to app storage on a background task. The user enters a name, client id and licence key
 * and picks a package. On save the inputs are checked in turn, and if the key matches, the licence
 * data is stored in shared preferences and the splash screen opens. Choosing a package sets the
 * alphabet and key set that the background encryption step uses, and the ACTION field tells
 * LoadData which job to run.
 */
package com.ixtevan.authenticationActivation;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtevan.ActivityMain;
import com.ixtevan.ActivitySplashScreen;
import com.ixtevan.R;
import com.ixtevan.citationSearch.AdapterString;
import com.ixtevan.helper.AuthenticationEncryptionHelper;
import com.ixtevan.helper.EncryptionHelper;
import com.ixtevan.helper.LocalDatabaseHelper;
import com.ixtevan.sharedPreference.PathsSharedPreference;
import com.ixtevan.util.AuthorizationService;
import com.ixtevan.util.DateValidateClass;
import com.ixtevan.util.SiteCodeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends ActivityMain implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	private EditText act_authentication_licenceTo_etv, act_authentication_agentId_etv, act_authentication_licenceKey_etv;
	private TextView act_authentication_registrationKey_tv, act_authentication_imeId_tv;
	private Spinner act_auth_package_spinner;
	private Button act_authentication_save_button;
	private AdapterString adapterString;
	private List<String> listPackage;

	private String plaintext;
	/**
	 * Key set chosen through the package spinner, read together with plaintext by the ENCRYPT
	 * branch of LoadData.
	 */
	private String[] keyArrayList;    //encryptionKey

	private String imeiID;

	private static final int COPY_DB = 1;
	private static final int ENCRYPT = 2;
	/**
	 * Selects the job LoadData runs; it must be set before execute because both doInBackground and
	 * onPostExecute read it.
	 */
	private int ACTION = 0;

	private EncryptionHelper enc = null;
	private LocalDatabaseHelper localDatabaseHelper;
	private String android_id;
	private String siteCode;
	private String generatedRegistrationID;
	private String androidIdDecripted = "";
	private PathsSharedPreference pathsSharedPreference =null;
	private SiteCodeService siteCodeService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_authentication);

		TelephonyManager mngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// May be null; it is shown only when present but is still passed to the authorization code
		// lookup.
		imeiID = mngr.getDeviceId();

		actionBar_textView.setText("Authentication");
		actionBar_back_button.setVisibility(View.GONE);

		// onClick and onItemSelected test the position of each entry, so inserting or reordering
		// entries changes which package gets which key set.
		listPackage = new ArrayList<String>();

		/*
		package list; first index is Select Package, the rest alphabetically arranged
		ALLSC=1, ASC=2, AWSC=3, BSC=4, DSC=5, GSC=6, HPSC=7, KERSC=8, KSC=9, MPCH=10, MSC=11, PREMIUM=12, PRIVY=13, PSC=14, RJSC=15,
		SUPER=16, TNSC=17
		*/

		listPackage.add("Select Package");
		listPackage.add("ALLSC");
		listPackage.add("ASC");
		listPackage.add("AWSC");
		listPackage.add("BSC");
		listPackage.add("DSC");
		listPackage.add("GSC");
		listPackage.add("HPSC");
		listPackage.add("KERSC");
		listPackage.add("KSC");
		listPackage.add("MPCH");
		listPackage.add("MSC");
		listPackage.add("PREMIUM");
		listPackage.add("PRIVY");
		listPackage.add("PSC");
		listPackage.add("RJSC");
		listPackage.add("SUPER");
		listPackage.add("TNSC");

		act_authentication_agentId_etv = (EditText) findViewById(R.id.act_authentication_agentId_etv);
		act_authentication_licenceTo_etv = (EditText) findViewById(R.id.act_authentication_licenceTo_etv);
		act_authentication_licenceKey_etv = (EditText) findViewById(R.id.act_authentication_licenceKey_etv);

		act_authentication_registrationKey_tv = (TextView) findViewById(R.id.act_authentication_registrationKey_tv);
		act_authentication_imeId_tv = (TextView) findViewById(R.id.act_authentication_imeId_tv);


		act_auth_package_spinner = (Spinner) findViewById(R.id.act_auth_package_spinner);
		act_auth_package_spinner.setOnItemSelectedListener(this);

		adapterString = new AdapterString(AuthenticationActivity.this, listPackage);
		act_auth_package_spinner.setAdapter(adapterString);

		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		enc = new EncryptionHelper();
		//encrypt android id
		androidIdDecripted = enc.encrypt(android_id);

		act_authentication_save_button = (Button) findViewById(R.id.act_authentication_save_button);
		act_authentication_save_button.setOnClickListener(this);


		pathsSharedPreference = new PathsSharedPreference(AuthenticationActivity.this);
		siteCodeService = new SiteCodeService();

		act_authentication_registrationKey_tv.setText(android_id);

		siteCode = siteCodeService.RetrieveSerailKey();
		// The registration field ends up showing the site code, which replaces the Android ID set
		// just above.
		act_authentication_registrationKey_tv.setText(siteCode);

		if (imeiID != null) {
			act_authentication_imeId_tv.setText(imeiID);
		}
		new AuthorizationService();
 		// Expected licence key; onClick compares the typed key against it ignoring case, so a null
 		// value here makes every key fail.
 		generatedRegistrationID = AuthorizationService.RetrieveAuthorizationCode(siteCode, imeiID);

		//NOTE::  copy db from assets.thelaw.db to phone
		ACTION = COPY_DB;
		// ACTION is set before execute because LoadData reads it on the worker thread.
		new LoadData().execute();

	}

	/**
	 * Copies the bundled asset into app storage in 1024-byte chunks until read returns no more
	 * data, then returns true; an IOException is logged and returned as false, which LoadData
	 * turns into a toast.
	 */
	private boolean copyDataBase() {
		Log.v("==copy db==", "copy db to internal db");

		try {

			InputStream myInput = getAssets().open("thelaw.db");
			String outFileName = "/data/data/com.ixtevan/databases/thelaw.db";
			// Creates the databases directory so that the output stream can open the file on a
			// fresh install.
			new File(outFileName).getParentFile().mkdirs();
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}


	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id){
			case R.id.act_authentication_save_button:
				String _name = act_authentication_licenceTo_etv.getText().toString();
				String _registrationKey = act_authentication_registrationKey_tv.getText().toString();
				String _licenceKey = act_authentication_licenceKey_etv.getText().toString();
				// The checks stop at the first failure, in this order: name, licence key, client
				// id, package, then whether the key matches the generated code.
				if (_name.equalsIgnoreCase("")) {
					Toast.makeText(AuthenticationActivity.this, "Input name.", Toast.LENGTH_LONG).show();
				} else if (_licenceKey.equalsIgnoreCase("")) {
					Toast.makeText(AuthenticationActivity.this, "Input licence key..", Toast.LENGTH_LONG).show();
				} else if (TextUtils.isEmpty(act_authentication_agentId_etv.getText())) {
					Toast.makeText(AuthenticationActivity.this, "Input client id.", Toast.LENGTH_LONG).show();
				}else if (act_auth_package_spinner.getSelectedItemPosition() == 0) {
					Toast.makeText(AuthenticationActivity.this, "Select package...", Toast.LENGTH_LONG).show();
				}
				else if (! _licenceKey.equalsIgnoreCase(generatedRegistrationID)){
					Toast.makeText(AuthenticationActivity.this, "License Key is Invalid, Please Verify it!", Toast.LENGTH_LONG).show();
				}
				else {
					// Stores the activation date and fixed database version values before the
					// authentication data.
					pathsSharedPreference.setLicenceDate(DateValidateClass.getDateFunction(true));
					pathsSharedPreference.setDatabaseVersion("350");
					pathsSharedPreference.setDatabaseVersionPrefix("11.2");

					pathsSharedPreference.setAuthenticationData(act_authentication_licenceTo_etv.getText().toString().trim(), act_authentication_agentId_etv.getText().toString().trim(),
							act_auth_package_spinner.getSelectedItem().toString().trim(), imeiID, siteCode, generatedRegistrationID);

					Intent intent = new Intent(AuthenticationActivity.this, ActivitySplashScreen.class);
					startActivity(intent);
					// Finishing removes this screen from the back stack, so pressing back on the
					// splash screen does not return here.
					finish();
				}

				break;


		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId() == R.id.act_auth_package_spinner) {
			// Positions 1 and 16 share one key set and 12 and 13 share another; every other
			// position, including the prompt at 0, gets the third.
			if (act_auth_package_spinner.getSelectedItemPosition() == 1 || act_auth_package_spinner.getSelectedItemPosition() == 16) {
				//ALLSC, SUPER
				plaintext = "abcdefghijklmnopqrstuvwxyz0123456789";
				String[] keyArray = {"KEY_A01_PLACEHOLDER",
						"KEY_A02_PLACEHOLDER",
						"KEY_A03_PLACEHOLDER",
						"KEY_A04_PLACEHOLDER",
						"KEY_A05_PLACEHOLDER",
						"KEY_A06_PLACEHOLDER",
						"KEY_A07_PLACEHOLDER",
						"KEY_A08_PLACEHOLDER",
						"KEY_A09_PLACEHOLDER",
						"KEY_A10_PLACEHOLDER"};

				keyArrayList = keyArray;
			} else if (act_auth_package_spinner.getSelectedItemPosition() == 12 || act_auth_package_spinner.getSelectedItemPosition() == 13) {
				//PREMIUM, PRIVY
				plaintext = "abcdefghijklmnopqrstuvwxyz0123456789";
				String[] keyArray = {"KEY_B01_PLACEHOLDER",
						"KEY_B02_PLACEHOLDER",
						"KEY_B03_PLACEHOLDER",
						"KEY_B04_PLACEHOLDER",
						"KEY_B05_PLACEHOLDER",
						"KEY_B06_PLACEHOLDER",
						"KEY_B07_PLACEHOLDER",
						"KEY_B08_PLACEHOLDER",
						"KEY_B09_PLACEHOLDER",
						"KEY_B10_PLACEHOLDER"
				};

				keyArrayList = keyArray;
			} else {
				// all other positions
				plaintext = "abcdefghijklmnopqrstuvwxyz0123456789";
				String[] keyArray = {"KEY_C01_PLACEHOLDER",
						"KEY_C02_PLACEHOLDER",
						"KEY_C03_PLACEHOLDER",
						"KEY_C04_PLACEHOLDER",
						"KEY_C05_PLACEHOLDER",
						"KEY_C06_PLACEHOLDER",
						"KEY_C07_PLACEHOLDER",
						"KEY_C08_PLACEHOLDER",
						"KEY_C09_PLACEHOLDER",
						"KEY_C10_PLACEHOLDER"
				};

				keyArrayList = keyArray;
			}


			int index = act_auth_package_spinner.getSelectedItemPosition();


		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}


	class LoadData extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			showProsessBar();
		}

		@Override
		protected String doInBackground(String... args) {
			String result = "";

			// For COPY_DB the result stays empty on success and is "failed" otherwise; for ENCRYPT
			// it is the encrypted Android ID.
			switch (ACTION) {
				case COPY_DB:

					if (!copyDataBase())
						result = "failed";
					break;

				case ENCRYPT:

					// Uses the alphabet and key set from the most recent onItemSelected call.
					AuthenticationEncryptionHelper ae = new AuthenticationEncryptionHelper(plaintext, keyArrayList);

					result = ae.encrypt(android_id);
					break;
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			// Runs on the UI thread after doInBackground and closes the progress dialog opened in
			// onPreExecute before it handles the result.
			pDialog.dismiss();

			switch (ACTION) {
				case COPY_DB:
					// An empty result means the copy succeeded, and only a log line is written.
					if (result.equalsIgnoreCase("failed")) {
						Toast.makeText(AuthenticationActivity.this, "Database copy failed.", Toast.LENGTH_LONG).show();
					} else {
						Log.v("==copy==", "copy db completed");
					}
					break;

				case ENCRYPT:
					//encrypted android id
					androidIdDecripted = result;

					Log.v("==encripted==", "" + androidIdDecripted);
					break;

			}

		}

	}

}
