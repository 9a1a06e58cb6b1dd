/*
 * Binds a list of Item entries to rows of a file-browser list, where each row shows an icon picked
 * from the item's image tag plus its name, data and date text. Rows are inflated once and then
 * reused through a holder kept in the view's tag.
 */
package com.ixtevan.activityExplore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.R;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseAdapter {

	private Activity activity;
	
	/**
	 * The constructor replaces this list with the caller's list, which may be null, so getCount
	 * returns 0 in that case.
	 */
	List<Item> dir = new ArrayList<Item>();

	public FileAdapter(Activity activity,List<Item> dir) {
        this.activity = activity;
		this.dir = dir;

	}

	@Override
	public int getCount() {
		return (dir == null) ? 0 : dir.size();
	}

	@Override
	public Object getItem(int position) {
		return dir.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the index of the first equal item, so duplicate items share one id.
		return dir.indexOf(getItem(position));
	}

	/**
	 * Keeps the row's child views so that a reused row skips the findViewById lookups.
	 */
	private class ViewHolder {
    	ImageView fd_Icon1;
        TextView TextView01;
        TextView TextView02;
        TextView TextViewDate;
    }
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {		
		ViewHolder holder;
		if (view == null) {
			view = this.activity.getLayoutInflater().inflate(R.layout.row_explore, null);

			holder = new ViewHolder();
			holder.fd_Icon1 = (ImageView) view.findViewById(R.id.fd_Icon1);
			holder.TextView01 = (TextView) view.findViewById(R.id.TextView01);
			holder.TextView02 = (TextView) view.findViewById(R.id.TextView02);
			holder.TextViewDate = (TextView) view.findViewById(R.id.TextViewDate);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// The tag comparison ignores case, and an unknown tag leaves the icon as the reused view
		// had it.
		if (dir.get(position).getImage().equalsIgnoreCase("directory_up")) {
			holder.fd_Icon1
					.setImageResource(R.drawable.directory_up);
		} else if (dir.get(position).getImage().equalsIgnoreCase("directory_icon")) {
			holder.fd_Icon1
					.setImageResource(R.drawable.directory_icon);
		} else if (dir.get(position).getImage().equalsIgnoreCase("file_icon")) {
			holder.fd_Icon1
					.setImageResource(R.drawable.file_icon);
		}

		holder.TextView01.setText(dir.get(position).getName());
		holder.TextView02.setText(dir.get(position).getData());
		holder.TextViewDate.setText(dir.get(position).getDate());
		

		return view;
	}
	
	
}
