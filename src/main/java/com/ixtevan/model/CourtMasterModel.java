package com.ixtevan.model;

/**
 * One court of courtmaster, with the selection flag that the court lists tick.
 */
public class CourtMasterModel {

	private String courtName;
	private String courtId;
	private boolean selected = false;

	public CourtMasterModel(String courtName, String courtId) {
		this.courtName = courtName;
		this.courtId = courtId;
	}

	public String getCourtName() {
		return courtName;
	}

	public String getCourtId() {
		return courtId;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
