/*
 * Holds one search result as 22 string fields, all set by the constructor and then read or
 * replaced one at a time through getters and setters; nothing is parsed, checked or derived from
 * another field.
 */
package com.ixtevan.model;

public class SearchModel {
	private String courtId;
	private String judgementid;
	private String courtName;
	private String appellant;
	private String respondent;
	private String appelType;
	private String judgementDate;
	private String judgementYear;
	/**
	 * All are plain strings with no default, so any field the constructor receives as null stays
	 * null until its setter is called.
	 */
	private String refact, headnote, bench, cited, docType, snippet, actid,
			acttitle, rrosid, rrostitle, childid, pcsnumber, pcstitle,parentid;

	/**
	 * Parameter order differs from field order, with parentId and snippet last. Since every
	 * parameter is a String, swapping two arguments still compiles and shows up only as wrong
	 * values.
	 */
	public SearchModel(String courtId, String judgementid, String courtName,
			String appellant, String respondent, String appelType,
			String judgementDate, String judgementYear, String refact,
			String headnote, String bench, String cited, String docType,
			String actid, String acttitle, String rrosid, String rrostitle,
			String childid, String pcsnumber, String pcstitle,String parentId, String snippet) {

		this.courtId = courtId;
		this.judgementid = judgementid;
		this.courtName = courtName;
		this.appellant = appellant;
		this.respondent = respondent;
		this.appelType = appelType;
		this.judgementDate = judgementDate;
		this.judgementYear = judgementYear;
		this.refact = refact;
		this.headnote = headnote;
		this.bench = bench;
		this.cited = cited;
		this.docType = docType;
		// snippet is taken from the last argument, which comes after parentId.
		this.snippet = snippet;

		this.actid = actid;
		this.acttitle = acttitle;
		this.rrosid = rrosid;
		this.rrostitle = rrostitle;
		this.childid = childid;
		this.pcsnumber = pcsnumber;
		this.pcstitle = pcstitle;
		// The parentId argument is stored in the field parentid, the name the accessors use.
		this.parentid=parentId;
	}

	
	/**
	 * Accessors neither copy nor check values; each returns or replaces the stored reference.
	 */
	public String getActid() {
		return actid;
	}
	
	public String getParentid() {
		return parentid;
	}


	public void setParentid(String parentid) {
		this.parentid = parentid;
	}


	public void setActid(String actid) {
		this.actid = actid;
	}

	public String getActtitle() {
		return acttitle;
	}

	public void setActtitle(String acttitle) {
		this.acttitle = acttitle;
	}

	public String getRrosid() {
		return rrosid;
	}

	public void setRrosid(String rrosid) {
		this.rrosid = rrosid;
	}

	public String getRrostitle() {
		return rrostitle;
	}

	public void setRrostitle(String rrostitle) {
		this.rrostitle = rrostitle;
	}

	public String getChildid() {
		return childid;
	}

	public void setChildid(String childid) {
		this.childid = childid;
	}

	public String getPcsnumber() {
		return pcsnumber;
	}

	public void setPcsnumber(String pcsnumber) {
		this.pcsnumber = pcsnumber;
	}

	public String getPcstitle() {
		return pcstitle;
	}

	public void setPcstitle(String pcstitle) {
		this.pcstitle = pcstitle;
	}

	/**
	 * getCourtId and setCourtId are not adjacent, but both act on the field set by the first
	 * constructor argument.
	 */
	public String getCourtId() {
		return courtId;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getBench() {
		return bench;
	}

	public void setBench(String bench) {
		this.bench = bench;
	}

	public void setCourtId(String courtId) {
		this.courtId = courtId;
	}

	public String getJudgementid() {
		return judgementid;
	}

	public void setJudgementid(String judgementid) {
		this.judgementid = judgementid;
	}

	public String getCourtName() {
		return courtName;
	}

	public void setCourtName(String courtName) {
		this.courtName = courtName;
	}

	public String getAppellant() {
		return appellant;
	}

	public void setAppellant(String appellant) {
		this.appellant = appellant;
	}

	public String getRespondent() {
		return respondent;
	}

	public void setRespondent(String respondent) {
		this.respondent = respondent;
	}

	public String getAppelType() {
		return appelType;
	}

	public void setAppelType(String appelType) {
		this.appelType = appelType;
	}

	public String getJudgementDate() {
		return judgementDate;
	}

	public void setJudgementDate(String judgementDate) {
		this.judgementDate = judgementDate;
	}

	public String getJudgementYear() {
		return judgementYear;
	}

	public void setJudgementYear(String judgementYear) {
		this.judgementYear = judgementYear;
	}

	public String getRefact() {
		return refact;
	}

	public void setRefact(String refact) {
		this.refact = refact;
	}

	public String getHeadnote() {
		return headnote;
	}

	public void setHeadnote(String headnote) {
		this.headnote = headnote;
	}

	public String getCited() {
		return cited;
	}

	public void setCited(String cited) {
		this.cited = cited;
	}

	/**
	 * These accessors read and write the value the constructor took from its last argument.
	 */
	public String getSnippet() {
		return snippet;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

}
