/*
 * Base screen that other activities can build on: it inflates a caller-chosen layout, swaps the
 * action bar for a custom view, looks up the action-bar and navigation buttons, and wires the
 * navigation buttons to open other screens. Every navigation path ends in goActivity, which starts
 * the target screen and finishes this one, so the user never returns here with Back. The
 * advance-search button opens a borderless popup with three buttons leading to act, judgment or
 * citation search. The class also offers a blocking progress dialog and a helper that closes
 * whichever database helpers are set.
 */
package com.ixtevan;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevan.aboutUs.ActivityAboutUs;
import com.ixtevan.actSearch.ActivityActSearch;
import com.ixtevan.citationSearch.ActivityCitationSearch;
import com.ixtevan.citationSearch.AdapterString;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.DBHelper;
import com.ixtevan.helper.LocalDatabaseHelper;
import com.ixtevan.helper.ServiceAPI;
import com.ixtevan.history.ActivityHistory;
import com.ixtevan.judgmentSearch.ActivityJudgmentSearch;
import com.ixtevan.nominalSearch.ActivityNominalSearch;

public class ActivityMain extends Activity {

    /**
     * Public so that code built on this class can reach the buttons; each one is set only after
     * onCreate(Bundle, int) runs.
     */
    public Button buttonHistory = null, buttonAdvanceSearch = null, buttonGlobalSearch = null, buttonDocumentSearch = null, buttonContectUs = null;
    private DBHelper dbHelper;
    public TextView actionBar_textView = null;
    public Button actionBar_back_button = null, actionBar_filter_button = null, actionBar_sorting_button = null, actionBar_share_button = null;
    private LocalDatabaseHelper localDatabaseHelper;

    public ArrayAdapter<String> myAdapter;
    /*Display Search Value  and Display search by */
    public String[] item = {"Please search..."};
    public AdapterString adapterString = null;
    public ProgressDialog pDialog;
    public ServiceAPI serviceAPI = null;

    /**
     * Each helper is closed only if it is non-null, so calling this before either helper is
     * assigned does nothing.
     */
    protected void dbClose() {
        if (dbHelper != null) {
            dbHelper.close();
        }
        if (localDatabaseHelper != null) {
            localDatabaseHelper.close();
        }
    }

    /**
     * This is an overload that takes a layout resource id, not the framework's onCreate(Bundle)
     * override, so it runs only when called explicitly. The layout must contain all five
     * navigation button ids; a missing one leaves its field null and the matching
     * setOnClickListener call throws.
     */
    protected void onCreate(Bundle savedInstanceState, int myLayout) {
        super.onCreate(savedInstanceState);
        setContentView(myLayout);
        // Requires a theme that provides an action bar. The custom view must be set here before
        // the lookups below, because they find the action-bar buttons through the activity's
        // window.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);
        actionBar_back_button = (Button) findViewById(R.id.actionBar_back_button);
        actionBar_filter_button = (Button) findViewById(R.id.actionBar_filter_button);
        actionBar_sorting_button = (Button) findViewById(R.id.actionBar_sorting_button);
        actionBar_share_button = (Button) findViewById(R.id.actionBar_share_button);
        actionBar_textView = (TextView) findViewById(R.id.actionBar_textView);

        buttonHistory = (Button) findViewById(R.id.buttonHistory);
        buttonAdvanceSearch = (Button) findViewById(R.id.buttonAdvanceSearch);
        buttonGlobalSearch = (Button) findViewById(R.id.buttonGlobalSearch);
        buttonDocumentSearch = (Button) findViewById(R.id.buttonDocumentSearch);
        buttonContectUs = (Button) findViewById(R.id.buttonContectUs);
        buttonHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(ActivityHistory.class);

            }
        });
        buttonAdvanceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the y value changes where the popup lands; x is passed along and logged.
                // Example: a view with top 50 and height 40 gives y = 50 + 80 = 130.
                showAdvanceSearchDialog(ActivityMain.this, view.getLeft() - (view.getWidth() * 2), view.getTop() + (view.getHeight() * 2));

            }
        });
        buttonGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(ActivityGlobalSearch.class);

            }
        });
        buttonDocumentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(ActivityNominalSearch.class);

            }
        });
        buttonContectUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(ActivityAboutUs.class);
            }
        });
    }

    /**
     * Each call builds a new dialog and overwrites pDialog. Because it cannot be cancelled, the
     * caller must dismiss it; if the previous dialog was never dismissed, its reference is lost.
     */
    public void showProsessBar() {
        pDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * finish() removes this screen from the back stack, so Back from the started screen does not
     * return to it.
     */
    public void goActivity(Class<?> anyActivity) {
        Intent showDetail = new Intent(ActivityMain.this, anyActivity);
        startActivity(showDetail);
        finish();
    }

    private void showAdvanceSearchDialog(Context ctx, int x, int y) {
        final Dialog dialog = new Dialog(ctx);
        // Window features must be requested before setContentView, so this order cannot change.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the popup layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_search);
        dialog.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        // The dimension in pixels divided by the density becomes the offset. Example: 48 px at
        // density 2.0 gives 24, so wmlp.x = 24, and with y = 130 the popup sits at y = 154.
        float dpiValueX = getResources().getDimension(R.dimen.popup_x_value) / getResources().getDisplayMetrics().density;
        wmlp.x = (int) dpiValueX;
        float dpiValueY = getResources().getDimension(R.dimen.popup_y_value) / getResources().getDisplayMetrics().density;
        wmlp.y = y + (int) dpiValueY;   //y position
        Log.v("==x y==", "- " + "" + x + " - " + y);
        Button popup_act_button = (Button) dialog.findViewById(R.id.popup_act_button);
        Button popup_judgment_button = (Button) dialog.findViewById(R.id.popup_judgment_button);
        Button popup_citation_button = (Button) dialog.findViewById(R.id.popup_citation_button);
        popup_act_button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The dialog is dismissed before goActivity finishes
                                                    // this activity, so its window is not left attached
                                                    // to a finished activity.
                                                    dialog.dismiss();
                                                    goActivity(ActivityActSearch.class);
                                                }
                                            }

        );
        popup_judgment_button.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         dialog.dismiss();
                                                         goActivity(ActivityJudgmentSearch.class);
                                                     }
                                                 }

        );
        popup_citation_button.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         dialog.dismiss();
                                                         goActivity(ActivityCitationSearch.class);
                                                     }
                                                 }

        );
        dialog.show();
    }

}
