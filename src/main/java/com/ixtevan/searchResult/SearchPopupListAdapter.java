/*
 * Binds a list of plain strings to rows of the row_search_popup layout, one TextView per row,
 * reusing recycled rows through a ViewHolder kept in the row tag.
 */
package com.ixtevan.searchResult;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.R;

import java.util.List;

public class SearchPopupListAdapter extends BaseAdapter {

	private Activity activity;
	private List<String> mainList = null;

	public SearchPopupListAdapter(Activity activity, List<String> list) {
		// Initialize the objects
		this.activity = activity;
		this.mainList = list;
	}

	private class ViewHolder {
		TextView tv_row_main;
	}

	public int getCount() {
		// A null list reports zero rows.
		return mainList == null ? 0 : mainList.size();
	}

	public Object getItem(int position) {
		return mainList.get(position);
	}

	public long getItemId(int position) {
		// Duplicate strings share the id of their first occurrence: for a, b, a, position 2 gets
		// id 0.
		return mainList.indexOf(getItem(position));
	}

	public View getView(int position, View view,
			ViewGroup parent) {

		ViewHolder holder;
		View row = view;

		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			row = inflater.inflate(R.layout.row_search_popup, null);

			holder = new ViewHolder();
			holder.tv_row_main = (TextView) row
					.findViewById(R.id.row_search_popup_text);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Text is set on every call, so a recycled row never keeps its previous string.
		holder.tv_row_main.setText(mainList.get(position));

		return row;
	}
}
