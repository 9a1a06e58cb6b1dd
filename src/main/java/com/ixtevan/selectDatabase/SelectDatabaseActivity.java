/*
 * Lets the user pick a master database folder, and optionally an external one, through
 * ExploreActivity. It saves those folders with a trailing slash in the paths preferences, then
 * loads courts and database names into the application object before moving on. The ACTION field
 * carries state between steps. It tells onActivityResult which selection came back, and it drives
 * a chain of two LoadData tasks, courts first and file names second, under one progress dialog.
 */
package com.ixtevan.selectDatabase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtevan.ActivityMain;
import com.ixtevan.ActivitySplashScreen;
import com.ixtevan.ApplicationClass;
import com.ixtevan.R;
import com.ixtevan.activityExplore.ExploreActivity;
import com.ixtevan.authenticationActivation.AuthenticationActivity;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.sharedPreference.PathsSharedPreference;

public class SelectDatabaseActivity extends ActivityMain implements View.OnClickListener {

	private TextView act_master_db_path_tv;
	private TextView act_internal_db_path_tv;
	private Button act_select_db_save_btn;
	private Button act_master_db_open_btn;
	private Button act_external_db_open_btn;
	private final static int MASTER_DB = 1;
	private final static int EXTERNAL_DB = 2;
	private final static int LOAD_COURT = 3;
	private final static int LOAD_FILE = 4;
	private PathsSharedPreference pathsSharedPreference = null;
	public static final int REQUEST_PATH_FILE = 1;
	String currentDirName = null;
	private String masterDBPath;
	private String externalDBPath;
	/**
	 * Shared mode flag: MASTER_DB or EXTERNAL_DB while the explorer is open, then LOAD_COURT and
	 * LOAD_FILE in turn while loading; 0 until the first click.
	 */
	private int ACTION = 0;
	private ApplicationClass myApplication=null;
	/*------------------------------
	 * Called when the activity is first created
	 ----------------------------*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState,R.layout.activity_select_database);

		act_master_db_open_btn = (Button) findViewById(R.id.act_master_db_open_btn);
		act_external_db_open_btn = (Button) findViewById(R.id.act_external_db_open_btn);
		act_select_db_save_btn = (Button) findViewById(R.id.act_select_db_save_btn);
		act_master_db_path_tv = (TextView) findViewById(R.id.act_master_db_path_tv);
		act_internal_db_path_tv = (TextView) findViewById(R.id.act_internal_db_path_tv);

		act_master_db_open_btn.setOnClickListener(this);
		act_external_db_open_btn.setOnClickListener(this);
		act_select_db_save_btn.setOnClickListener(this);
		
		myApplication = (ApplicationClass) getApplication();
		
		pathsSharedPreference = new PathsSharedPreference(this);
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.act_master_db_open_btn:
			// Set before starting the explorer so onActivityResult knows which path the returned
			// folder belongs to.
			ACTION = MASTER_DB;
			Intent intent = new Intent(SelectDatabaseActivity.this,ExploreActivity.class);
			startActivityForResult(intent, REQUEST_PATH_FILE);
			break;
		case R.id.act_external_db_open_btn:
			ACTION = EXTERNAL_DB;
			Intent intent1 = new Intent(SelectDatabaseActivity.this,ExploreActivity.class);
			startActivityForResult(intent1, REQUEST_PATH_FILE);
			break;
		case R.id.act_select_db_save_btn:
			// Nothing is stored until the master database is chosen; a folder not chosen is not
			// stored as "null/".
			if (masterDBPath == null) {
				Toast.makeText(SelectDatabaseActivity.this, "Select master database.", Toast.LENGTH_LONG).show();
				break;
			}
			pathsSharedPreference.setInternalDBPath(new StringBuilder().append(masterDBPath).append("/").toString());
			if (externalDBPath != null)
				pathsSharedPreference.setExternalDBPath(new StringBuilder().append(externalDBPath).append("/").toString());
			// LOAD_COURT must be set before execute so that onPreExecute shows the dialog and
			// doInBackground fetches courts.
			ACTION =LOAD_COURT;
			new LoadData().execute();
			
			break;

		default:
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled pick leaves the earlier selection in place.
		if (requestCode == REQUEST_PATH_FILE && resultCode == Activity.RESULT_OK) {
			currentDirName = data.getStringExtra("GetPath");
			String currentFileName = data.getStringExtra("GetFileName");
			// Only the folder is kept in the fields; the full file path is just displayed. For
			// GetPath /sdcard/db and GetFileName master.db, the label shows /sdcard/db/master.db
			// and saving later stores /sdcard/db/.
			String openToFilePath = new StringBuilder().append(currentDirName).append("/").append(currentFileName).toString(); 
			
			if(ACTION == MASTER_DB){

				masterDBPath = currentDirName;
				act_master_db_path_tv.setText(openToFilePath);
				
			}else if(ACTION == EXTERNAL_DB){
				
				externalDBPath = currentDirName;
				// The external selection is shown in the label named for the internal path.
				act_internal_db_path_tv.setText(openToFilePath);
			}
		}

	}
	class LoadData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only the first task of the chain opens the dialog; the LOAD_FILE task reuses it and
			// dismisses it when done.
			if(ACTION == LOAD_COURT){
				showProsessBar();
			}
		}


		@Override
		protected String doInBackground(String... args) {
			String result = "";
			ServiceAPI serviceAPI = new ServiceAPI(SelectDatabaseActivity.this);
			switch (ACTION) {
			case LOAD_COURT:
				myApplication.setCourtList(serviceAPI.getCourts());  
				break;

			case LOAD_FILE:
				myApplication.setDbFiles(serviceAPI.getDataBaseNames());
				break;
			default:
				break;
			}
			// Loaded lists go to the application object, not to the result, which is always empty.
			return result;
		}

		@Override
		protected void onPostExecute(String result) {

			switch (ACTION) {
			case LOAD_COURT:
				// Advancing ACTION before starting the second task makes it fetch database names
				// instead of courts again.
				ACTION = LOAD_FILE;
				new LoadData().execute();
				break;

			case LOAD_FILE:
				pDialog.dismiss();
				// Authentication is shown only when both the device key and the licence are
				// absent; finish removes this screen from the back stack either way.
				if (pathsSharedPreference.getKey() == null && pathsSharedPreference.getLicence() == null) {
					Intent intent = new Intent(SelectDatabaseActivity.this, AuthenticationActivity.class);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(SelectDatabaseActivity.this, ActivitySplashScreen.class);
					startActivity(intent);
					finish();
				}
				
				break;
			default:
				break;
			}

		}


	}
	@Override
	public void showProsessBar() {
		// Non-cancelable, so the user cannot leave while the two loads run; pDialog is kept for
		// the later dismiss.
		pDialog = new ProgressDialog(SelectDatabaseActivity.this);
		pDialog.setMessage("Verifying...");
		pDialog.setIndeterminate(false);

		pDialog.setCancelable(false);
		pDialog.show();

	}
}
