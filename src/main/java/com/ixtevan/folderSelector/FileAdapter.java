/*
 * Adapts a list of Item objects to list-view rows built from the row_explore layout. The row's
 * four child views are cached in a ViewHolder stored as the row's tag, so a recycled row skips
 * findViewById. Each row shows an icon chosen from the item's image string, plus the item's name,
 * data and date texts.
 */
package com.ixtevan.folderSelector;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.R;
import com.ixtevan.activityExplore.Item;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseAdapter {
	
	private Activity activity;
	List<Item> dir = new ArrayList<Item>();
	
	public FileAdapter(Activity activity, List<Item> objects) {
		this.activity = activity;
		this.dir = objects;
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows, so the list shows nothing. getItem and getView still
		// index the list directly and assume it is non-null.
		return dir == null ? 0 : dir.size();
	}

	@Override
	public Object getItem(int position) {
		return dir.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the index of the first element equal to this item under equals. With duplicate
		// entries, a later position reports the earlier index.
		return dir.indexOf(getItem(position));
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder row;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.row_explore, null);
			row = new ViewHolder();
			
			row.fd_Icon1 = (ImageView) convertView.findViewById(R.id.fd_Icon1);
			row.TextView01 = (TextView) convertView.findViewById(R.id.TextView01);
			row.TextView02 = (TextView) convertView.findViewById(R.id.TextView02);
			row.TextViewDate = (TextView) convertView.findViewById(R.id.TextViewDate);
			
			// Storing the holder as the tag lets the else branch recover the cached child views
			// when the row is reused.
			convertView.setTag(row);
		}else {
			row = (ViewHolder) convertView.getTag();
		}
		
		// set icons 
		if (dir.get(position).getImage().equalsIgnoreCase("directory_up")) {
			row.fd_Icon1.setImageResource(R.drawable.directory_up);
		}else if (dir.get(position).getImage().equalsIgnoreCase("directory_icon")) {
			row.fd_Icon1.setImageResource(R.drawable.directory_icon);
		}else if (dir.get(position).getImage().equalsIgnoreCase("file_icon")) {
			row.fd_Icon1.setImageResource(R.drawable.file_icon);
		}
		
		row.TextView01.setText(dir.get(position).getName());
		row.TextView02.setText(dir.get(position).getData());
		row.TextViewDate.setText(dir.get(position).getDate());
		
		return(convertView);
	}
	
	/**
	 * Holds direct references to a row's child views so they are looked up only once per inflated
	 * row.
	 */
	private class ViewHolder {
		ImageView fd_Icon1;
		TextView TextView01;
		TextView TextView02;
		TextView TextViewDate;
	}
}
