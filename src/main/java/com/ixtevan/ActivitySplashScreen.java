/*
 * Launch screen that exports the local database, checks the stored licence end date, and then
 * picks the next screen. If no internal database path is stored, it records a master database file
 * name and targets the database selection screen. Otherwise it starts a chained background load of
 * courts and then database names into the shared ApplicationClass, and targets global search. A
 * separate thread waits out the splash delay and then opens the chosen screen. If the date check
 * fails, the only effect is a log line and the splash stays up.
 */
package com.ixtevan;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.DBHelper;
import com.ixtevan.helper.LocalDatabaseHelper;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.selectDatabase.SelectDatabaseActivity;
import com.ixtevan.sharedPreference.PathsSharedPreference;
import com.ixtevan.util.DateValidateClass;

public class ActivitySplashScreen extends Activity {
    private static final int LOAD_FILE = 1;
    private static final int LOAD_COURT = 2;
    private DBHelper dbHelper;
    private ApplicationClass myApplicationClass = null;
    /**
     * Shared with LoadData; it selects which fetch the next task performs and is advanced between
     * tasks.
     */
    private int ACTION = 0;
    /**
     * splashTime is compared against a counter that grows by 100 per sleep of sleepTime ms. With
     * 1000 and 500 that is 10 sleeps, about 5 seconds.
     */
    private int splashTime = 1000;
    private int sleepTime = 500;
    private Thread splashThread = null;
    private boolean active = true;
    private Boolean flag = false;
    private Class goActivity = null;
    private PathsSharedPreference pathsSharedPreference = null;

    @Override
    protected void onPause() {
        super.onPause();
        dbClose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbClose();
    }

    private void dbClose() {
        if (dbHelper != null)
            dbHelper.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        getActionBar().hide();
        myApplicationClass = (ApplicationClass) getApplication();
        pathsSharedPreference = new PathsSharedPreference(ActivitySplashScreen.this);
        LocalDatabaseHelper lbh = new LocalDatabaseHelper(this);
        lbh.exportDB();
        /*******Check Licence Date****/
        Log.v("===", "If start date is after the end date" + DateValidateClass.getDateFunction(false));
        String end_date;
        // With no stored licence date, today's date is used as the end date, so the check compares
        // today with itself.
        if (pathsSharedPreference.getLicenceDate() != null) {
            end_date = pathsSharedPreference.getLicenceDate();
        } else {
            end_date = DateValidateClass.getDateFunction(false);
        }
        if (!DateValidateClass.dateValidate(DateValidateClass.getDateFunction(false), end_date.trim())) {
            Log.v("=====", "==expired==");
        } else {
            try {
                splashThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            Looper.prepare();
                            int waited = 0;
                            // Waits while active stays true. Each pass sleeps 500 ms but adds only
                            // 100 to waited, which stretches the 1000 limit to about 5 seconds.
                            while (active && (waited < splashTime)) {
                                sleep(sleepTime);
                                if (active) waited += 100;
                            }
                            // flag and goActivity are assigned below before start(), so this
                            // thread sees them after its wait.
                            if (flag) {
                                startActivity(new Intent(ActivitySplashScreen.this, goActivity));
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                try {
                    if (pathsSharedPreference.getInternalBDPath() == null) {
                        pathsSharedPreference.setMasterDBFileName("TheLawsMaster.db");
                        flag = true;
                        goActivity = SelectDatabaseActivity.class;
                    } else {
                        ACTION = LOAD_COURT;
                        // The load runs alongside the splash wait, and navigation does not wait
                        // for it. The next screen may open before the courts and database names
                        // are stored.
                        new LoadData().execute();
                        flag = true;
                        goActivity = ActivityGlobalSearch.class;
                    }
                } catch (Exception e) {
                    Log.d("==splash screen ==", "" + e);
                }
                splashThread.start();
            } catch (Exception e) {
                Log.d("==splash screen==", "" + e);
            }

        }
    }

    /**
     * Each instance fetches one list chosen by ACTION. onPostExecute runs on the UI thread and may
     * start the next step.
     */
    class LoadData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            ServiceAPI serviceAPI = new ServiceAPI(ActivitySplashScreen.this);
            // Any ACTION other than LOAD_COURT or LOAD_FILE fetches nothing.
            switch (ACTION) {
                case LOAD_COURT:
                    myApplicationClass.setCourtList(serviceAPI.getCourts());
                    break;
                case LOAD_FILE:
                    myApplicationClass.setDbFiles(serviceAPI.getDataBaseNames());
                    break;

            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The chain is LOAD_COURT, then LOAD_FILE. After the file step there is no matching
            // case, so no further task is started.
            switch (ACTION) {
                case LOAD_COURT:
                    // ACTION is changed before the new task executes, so its doInBackground reads
                    // LOAD_FILE.
                    ACTION = LOAD_FILE;
                    new LoadData().execute();
                    break;
            }
        }
    }
}
