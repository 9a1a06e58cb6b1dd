/*
 * Adapts the bookmark list to rows showing each bookmark's title, creation date and note, each
 * with a delete button. The adapter keeps the caller's list object, so pages the owning screen
 * appends and rows deleted here change the same list. Row views are recycled through a ViewHolder
 * stored in the view's tag, and every getView call rebinds the labels and the delete listener for
 * that position.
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
import com.ixtevan.model.BookMarkModel;

import java.util.List;

public class BookMarkViewAdapter extends BaseAdapter {
	private int selectedPos;
	private Activity activity;
	private List<BookMarkModel> bookMarkList = null;

	private LocalServiceAPI localServiceAPI = null;

	public BookMarkViewAdapter(Activity activity,List<BookMarkModel> bookMarkList) {
		this.activity = activity;
		this.bookMarkList = bookMarkList;

		localServiceAPI = new LocalServiceAPI(activity);
	}

	@Override
	public int getCount() {
		return (bookMarkList == null) ? 0 : bookMarkList.size();
	}

	@Override
	public Object getItem(int position) {
		return bookMarkList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Index of the first entry equal to this item; this equals position unless an earlier
		// entry compares equal.
		return bookMarkList.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder row;
		// With no recycled view, a row is inflated and its child views are cached in a new
		// ViewHolder; otherwise the holder is read back from the tag.
		if (convertView == null) {
			convertView =activity.getLayoutInflater().inflate(R.layout.row_bookmark_view, null);
			row = new ViewHolder();
			
			row.row_acts_bookmark_title_tv = (TextView) convertView.findViewById(R.id.row_acts_bookmark_title_tv);
			row.row_acts_bookmark_date_tv = (TextView) convertView.findViewById(R.id.row_acts_bookmark_date_tv);
			row.row_acts_bookmark_note_tv = (TextView) convertView.findViewById(R.id.row_acts_bookmark_note_tv);			
			row.row_acts_bookmark_delete_btn = (Button) convertView.findViewById(R.id.row_acts_bookmark_delete_btn);

			convertView.setTag(row);
			row.row_acts_bookmark_delete_btn.setTag(R.id.row_acts_bookmark_delete_btn,row.row_acts_bookmark_delete_btn);
		} 
		else {
			row = (ViewHolder) convertView.getTag();
		}
		final BookMarkModel book = (BookMarkModel) getItem(position);
		final int pos = position;
		// Each field gets a label prefix; through string concatenation a null title, date or note
		// shows as the text "null".
		row.row_acts_bookmark_title_tv.setText("Title :" +bookMarkList.get(position).getTitle());
		row.row_acts_bookmark_date_tv.setText("Date : " +bookMarkList.get(position).getCreatedDate());
		row.row_acts_bookmark_note_tv.setText("Note : " +bookMarkList.get(position).getNote());

		// Rebinding on every call keeps a recycled row's button tied to its current position. A
		// click removes the entry from the shared list, deletes it from the local store by id and
		// refreshes the list.
		row.row_acts_bookmark_delete_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bookMarkList.remove(pos);
				localServiceAPI.deleteBookMark(book.getId());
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
		TextView row_acts_bookmark_title_tv, row_acts_bookmark_date_tv,row_acts_bookmark_note_tv;
		Button row_acts_bookmark_delete_btn;
	}
}
