/*
 * Shows act entries as rows with a title, a type and a delete button, backed directly by the
 * caller's list. Pressing delete removes that entry from the list, redraws the rows, then calls
 * the hosting activity through RefreshInterface, which that activity must implement.
 */
package com.ixtevan.judgmentSearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevan.R;
import com.ixtevan.model.ActMasterModel;

import java.util.List;

public class ActsSectionWiseAddAdapter extends BaseAdapter {
	private Activity activity;
	public RefreshInterface myInterface;
	private int selectedPos;
	/**
	 * The caller's own list object, not a copy, so a deletion here changes the caller's list too.
	 */
	private List<ActMasterModel> ListActTitleAdd = null;

	public ActsSectionWiseAddAdapter(Activity activity,
			List<ActMasterModel> ListActTitleAdd) {

		this.activity = activity;
		this.ListActTitleAdd = ListActTitleAdd;
		// Throws ClassCastException here if the activity does not implement RefreshInterface.
		myInterface = (RefreshInterface) activity;
	}

	@Override
	public int getCount() {
		return (ListActTitleAdd == null) ? 0 : ListActTitleAdd.size();
	}

	@Override
	public Object getItem(int position) {
		return ListActTitleAdd.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf finds the first equal element, so entries that compare equal share one id.
		return ListActTitleAdd.indexOf(getItem(position));
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.row_acts_sectionwise_acts, null);
			holder = new ViewHolder();
			holder.row_acts_sectionwise_tv_acttitle = (TextView) view
					.findViewById(R.id.row_acts_sectionwise_tv_acttitle);
			holder.row_acts_sectionwise_tv_acttype = (TextView) view
					.findViewById(R.id.row_acts_sectionwise_tv_acttype);
			holder.row_acts_sectionwise_acts_btn_delete = (Button) view
					.findViewById(R.id.row_acts_sectionwise_acts_btn_delete);
			view.setTag(holder);
			holder.row_acts_sectionwise_acts_btn_delete.setTag(
					R.id.row_acts_sectionwise_acts_btn_delete,
					holder.row_acts_sectionwise_acts_btn_delete);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.row_acts_sectionwise_tv_acttitle.setText(ListActTitleAdd.get(
				position).getActTitle());
		holder.row_acts_sectionwise_tv_acttype.setText(ListActTitleAdd.get(
				position).getActType());
		// The listener is replaced on every bind, so a recycled row deletes the position it now
		// shows; e.g. deleting position 1 of 3 rebinds the old position 2 as position 1.
		holder.row_acts_sectionwise_acts_btn_delete
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ListActTitleAdd.remove(position);
						ActsSectionWiseAddAdapter.this.notifyDataSetChanged();
						myInterface.callRefresh();

					}
				});

		// Measures the row with no size limits, so its measured size reflects its full content
		// before it is returned.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		return view;
	}

	/**
	 * Stores the position and redraws every row.
	 */
	public void setSelectedPosition(int position) {
		selectedPos = position;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	private class ViewHolder {
		TextView row_acts_sectionwise_tv_acttitle,
				row_acts_sectionwise_tv_acttype;

		Button row_acts_sectionwise_acts_btn_delete;
	}

	public interface RefreshInterface {
		void callRefresh();
	}
}
