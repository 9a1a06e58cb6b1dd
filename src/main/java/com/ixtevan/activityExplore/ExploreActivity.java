package com.ixtevan.activityExplore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtevan.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * File explorer: lists the folders, then the files, of the current folder below an up entry.
 * Tapping a folder enters it; tapping a file returns its folder as "GetPath" and its name as
 * "GetFileName".
 */
public class ExploreActivity extends Activity {

	private File currentDir;
	private ListView explore_lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_selector);
		explore_lv = (ListView) findViewById(R.id.explore_lv);
		explore_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Item item = (Item) parent.getAdapter().getItem(position);
				File file = new File(item.getPath());
				if (file.isDirectory()) {
					fill(file);
				} else {
					Intent intent = new Intent();
					intent.putExtra("GetPath", currentDir.getAbsolutePath());
					intent.putExtra("GetFileName", file.getName());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
		fill(Environment.getExternalStorageDirectory());
	}

	private void fill(File dir) {
		currentDir = dir;
		setTitle(dir.getAbsolutePath());
		explore_lv.setAdapter(new FileAdapter(this, listItems(dir, true)));
	}

	/**
	 * The up entry (when the folder has a parent), then the folders, then the files when
	 * withFiles is set, each group by name.
	 */
	public static List<Item> listItems(File dir, boolean withFiles) {
		List<Item> folders = new ArrayList<Item>();
		List<Item> files = new ArrayList<Item>();
		File[] content = dir.listFiles();
		DateFormat format = DateFormat.getDateTimeInstance();
		for (File f : content == null ? new File[0] : content) {
			String date = format.format(new Date(f.lastModified()));
			if (f.isDirectory()) {
				String[] inside = f.list();
				folders.add(new Item(f.getName(), (inside == null ? 0 : inside.length) + " items", date, f.getAbsolutePath(), "directory_icon"));
			} else if (withFiles) {
				files.add(new Item(f.getName(), f.length() + " Byte", date, f.getAbsolutePath(), "file_icon"));
			}
		}
		Collections.sort(folders);
		Collections.sort(files);
		if (dir.getParentFile() != null) {
			folders.add(0, new Item("..", "Parent Directory", "", dir.getParent(), "directory_up"));
		}
		folders.addAll(files);
		return folders;
	}
}
