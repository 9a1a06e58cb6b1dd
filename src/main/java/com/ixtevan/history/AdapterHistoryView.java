/*
 * Adapts the history list to rows that show a cleaned-up form of each saved search string, its
 * date and a delete button. The list is held by reference, so the rows the owning screen appends
 * and the rows removed here live in the same list. Row views are recycled through a ViewHolder
 * kept in the view's tag. Each getView call rebinds the text and the delete listener for the
 * current position.
 */
package com.ixtevan.history;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevan.R;
import com.ixtevan.helper.LocalServiceAPI;
import com.ixtevan.model.HistoryModel;

import java.util.List;

public class AdapterHistoryView extends BaseAdapter {
	private int selectedPos;
	private Activity activity;
	private List<HistoryModel> historyList = null;

	private LocalServiceAPI localServiceAPI = null;

	public AdapterHistoryView(Activity activity, List<HistoryModel> historyList) {
		this.activity = activity;
		this.historyList = historyList;
		localServiceAPI = new LocalServiceAPI(activity);
	}

	@Override
	public int getCount() {
		return (historyList == null) ? 0 : historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Returns the index of the first entry equal to this item, which matches position unless
		// an earlier entry is equal.
		return historyList.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder row;
		// A null convertView means there is no recycled row, so one is inflated and its child
		// views are cached in a ViewHolder; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.row_history, null);
			row = new ViewHolder();
			row.row_history_text_tv = (TextView) convertView.findViewById(R.id.row_history_text_tv);
			row.row_history_date_tv = (TextView) convertView.findViewById(R.id.row_history_date_tv);
			row.row_history_delete_btn = (Button) convertView.findViewById(R.id.row_history_delete_btn);
			convertView.setTag(row);
			row.row_history_delete_btn.setTag(R.id.row_history_delete_btn, row.row_history_delete_btn);
		} else {
			row = (ViewHolder) convertView.getTag();
		}
		final HistoryModel historyModel = (HistoryModel) getItem(position);
		final int pos = position;
		
		// Replaces brackets, quotes, semicolons and the "type:" entry with spaces for display,
		// e.g. type:"6";q:"x" becomes "  q: x ".
		String history = historyList.get(position).getSaveText().replaceAll("type:\"\\d+\"|\\[|\\]|\"|;", " ");
		row.row_history_text_tv.setText(history);
		row.row_history_date_tv.setText("Date : " + historyList.get(position).getSaveDate()); 

		// The listener is replaced on every bind, so a recycled row deletes the entry it now
		// shows. It removes the row from the shared list and, by id, from the local store, then
		// redraws.
		row.row_history_delete_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				historyList.remove(pos);
				localServiceAPI.deleteHistory(historyModel.getId());
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	/**
	 * Stores the selection and asks attached views to redraw.
	 */
	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	private class ViewHolder {
		TextView row_history_text_tv, row_history_date_tv;
		Button row_history_delete_btn;
	}
}
