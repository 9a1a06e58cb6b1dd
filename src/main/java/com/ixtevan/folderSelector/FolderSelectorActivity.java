/*
 * Lets the user walk the folder tree from external storage and pick one folder. fill sets
 * currentDir, titles the screen with its path and lists only its subfolders, with the up entry
 * first, through ExploreActivity.listItems with withFiles false. Tapping a row refills from that
 * row's path, and onClick returns currentDir, so the folder picked is whichever one was filled
 * last.
 */
package com.ixtevan.folderSelector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtevan.R;
import com.ixtevan.activityExplore.ExploreActivity;
import com.ixtevan.activityExplore.Item;

import java.io.File;

/**
 * Folder picker: lists the folders of the current folder below an up entry; tapping one enters
 * it, Select returns the current folder as "GetPath" and Close returns nothing.
 */
public class FolderSelectorActivity extends Activity implements View.OnClickListener {

	private File currentDir;
	private ListView explore_folder_lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_folder_selector);
		explore_folder_lv = (ListView) findViewById(R.id.explore_folder_lv);
		findViewById(R.id.select_folder_btn).setOnClickListener(this);
		findViewById(R.id.select_folder_close).setOnClickListener(this);
		explore_folder_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The up row holds the parent's path and every other row its own path, so this one
				// call both climbs and descends.
				fill(new File(((Item) parent.getAdapter().getItem(position)).getPath()));
			}
		});
		fill(Environment.getExternalStorageDirectory());
	}

	private void fill(File dir) {
		currentDir = dir;
		setTitle(dir.getAbsolutePath());
		explore_folder_lv.setAdapter(new FileAdapter(this, ExploreActivity.listItems(dir, false)));
	}

	@Override
	public void onClick(View v) {
		// Any other clicked view, which here can only be the close button, ends with
		// RESULT_CANCELED and no intent data.
		if (v.getId() == R.id.select_folder_btn) {
			Intent intent = new Intent();
			intent.putExtra("GetPath", currentDir.getAbsolutePath());
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
