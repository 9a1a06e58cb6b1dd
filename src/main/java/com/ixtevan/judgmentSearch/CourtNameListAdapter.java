/*
 * Shows courts as rows of a name and a checkbox, keeping each court's checked state in its model
 * through setSelected. A court can be preselected by passing its position plus one as
 * selectedCourtId; -1 means none.
 */
package com.ixtevan.judgmentSearch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixtevan.R;
import com.ixtevan.model.CourtMasterModel;

import java.util.List;

public class CourtNameListAdapter extends BaseAdapter {
	private Activity activity;
	private List<CourtMasterModel> courtNameList = null;
	/**
	 * One-based position to preselect. It is reset to -1 once applied, so later binds leave the
	 * user's choice alone.
	 */
	private int selectedCourtId = -1;

	public CourtNameListAdapter(Activity activity,
			List<CourtMasterModel> listCourt, int selectedCourtId) {
		this.activity = activity;
		this.courtNameList = listCourt;
		this.selectedCourtId = selectedCourtId;
	}

	@Override
	public int getCount() {
		return (courtNameList == null) ? 0 : courtNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return courtNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return courtNameList.indexOf(getItem(position));
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;

		if (view == null) {
			view = activity.getLayoutInflater().inflate(
					R.layout.adapter_judgement_court_list, null);
			holder = new ViewHolder();
			holder.courtName_textview = (TextView) view
					.findViewById(R.id.courtName_textview);
			holder.court_chk = (CheckBox) view.findViewById(R.id.court_chk);
			holder.court_chk.setVisibility(View.VISIBLE);
			view.setTag(holder);
			view.setTag(R.id.courtName_textview, holder.courtName_textview);
			view.setTag(R.id.court_chk, holder.court_chk);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final CourtMasterModel rowItem = (CourtMasterModel) getItem(position);
		// The tag is set before setChecked, so if a recycled checkbox still holds the previous
		// listener, a change fired by setChecked writes to this row's model, not the old row's.
		holder.court_chk.setTag(position);
		// Throws NullPointerException if a court name is null.
		holder.courtName_textview.setText(courtNameList.get(position)
				.getCourtName().toString());
		// E.g. selectedCourtId 3 selects the row at position 2 the first time that row binds.
		if (position == selectedCourtId - 1) {
			rowItem.setSelected(true);
			selectedCourtId = -1;
		}
		holder.court_chk.setChecked(courtNameList.get(position).isSelected());
		holder.court_chk
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton view,
							boolean isChecked) {
						int getPosition = (Integer) view.getTag();
						courtNameList.get(getPosition).setSelected(
								view.isChecked());
					}

				});
		return view;
	}

	private class ViewHolder {
		TextView courtName_textview;
		protected CheckBox court_chk;
	}

}
