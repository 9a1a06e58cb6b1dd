package com.ixtevan.model;

/**
 * An act added to a judgment search: its title and its act type (section).
 */
public class ActMasterModel {

	private String actTitle;
	private String actType;

	public ActMasterModel(String actTitle, String actType) {
		this.actTitle = actTitle;
		this.actType = actType;
	}

	public String getActTitle() {
		return actTitle;
	}

	public String getActType() {
		return actType;
	}
}
