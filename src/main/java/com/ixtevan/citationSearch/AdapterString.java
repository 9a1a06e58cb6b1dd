/*
 * Binds a list of strings to spinner rows, showing each string in the row_spinner layout. A view
 * passed back for reuse keeps its TextView in a ViewHolder tag, so the inflate and lookup run only
 * for new row views.
 */
package com.ixtevan.citationSearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtevan.R;

import java.util.List;

public class AdapterString extends BaseAdapter {
	private Activity activity;
	private List<String> mainList = null;

	public AdapterString(Activity activity, List<String> yearList) {
		this.activity = activity;
		this.mainList = yearList;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return mainList == null ? 0 : mainList.size();
	}

	@Override
	public Object getItem(int position) {
		return mainList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the first index of an equal string, so with [A, B, A] position 2 gets id 0.
		return mainList.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder row;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.row_spinner, null);
			row = new ViewHolder();
			row.tv_name = (TextView) convertView.findViewById(R.id.row_spinner_tv);
			convertView.setTag(row);
		} else {
			row = (ViewHolder) convertView.getTag();
		}

		row.tv_name.setText(mainList.get(position).toString());
		return convertView;
	}

	private class ViewHolder {
		TextView tv_name;
	}
}
