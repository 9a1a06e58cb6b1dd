package com.ixtevan.model;

/**
 * Plain holder for one judgement's details, with every value kept as a String and no checks on any
 * setter. Each field stays null until it is set.
 */
public class JudgementViewModel {
	private String childId;
	private String primaryInformation;
	private String courtid;
	private String judgementid;
	private String courtname;
	private String judge;
	private String appellant;
	private String respondant;
	private String appealtype;
	private String judgementdate;
	private String judgementyear;
	private String refact;
	private String srefact;
	private String headnote;
	/**
	 * This field and the two after it begin with a capital letter. Their accessors still follow
	 * the getFinalVerdict form, so setters assign them without this.
	 */
	private String FinalVerdict;
	private String advocate;
	private String deliveringjudge;
	private String cited;
	private String pidbook;
	private String spidbook;
	private String maincitation;
	private String ReferencedCitedJudgements;
	private String JudgementText;

	private String actTitle;
	private String pcsTitle;
	private String pcsNumber;
	private String rrosTitle;

	private String data;

	public String getSrefact() {
		return srefact;
	}

	public void setSrefact(String srefact) {
		this.srefact = srefact;
	}

	/**
	 * @return the rrosTitle
	 */
	public String getRrosTitle() {
		return rrosTitle;
	}

	/**
	 * @param rrosTitle
	 *            the rrosTitle to set
	 */
	public void setRrosTitle(String rrosTitle) {
		this.rrosTitle = rrosTitle;
	}

	/**
	 * @return the childId
	 */
	public String getChildId() {
		return childId;
	}

	/**
	 * @param childId
	 *            the childId to set
	 */
	public void setChildId(String childId) {
		this.childId = childId;
	}

	/**
	 * @return the primaryInformation
	 */
	public String getPrimaryInformation() {
		return primaryInformation;
	}

	/**
	 * @param primaryInformation
	 *            the primaryInformation to set
	 */
	public void setPrimaryInformation(String primaryInformation) {
		this.primaryInformation = primaryInformation;
	}

	/**
	 * @return the courtid
	 */
	public String getCourtid() {
		return courtid;
	}

	/**
	 * @param courtid
	 *            the courtid to set
	 */
	public void setCourtid(String courtid) {
		this.courtid = courtid;
	}

	/**
	 * @return the judgementid
	 */
	public String getJudgementid() {
		return judgementid;
	}

	/**
	 * @param judgementid
	 *            the judgementid to set
	 */
	public void setJudgementid(String judgementid) {
		this.judgementid = judgementid;
	}

	/**
	 * @return the courtname
	 */
	public String getCourtname() {
		return courtname;
	}

	/**
	 * @param courtname
	 *            the courtname to set
	 */
	public void setCourtname(String courtname) {
		this.courtname = courtname;
	}

	/**
	 * @return the judge
	 */
	public String getJudge() {
		return judge;
	}

	/**
	 * @param judge
	 *            the judge to set
	 */
	public void setJudge(String judge) {
		this.judge = judge;
	}

	/**
	 * @return the appellant
	 */
	public String getAppellant() {
		return appellant;
	}

	/**
	 * @param appellant
	 *            the appellant to set
	 */
	public void setAppellant(String appellant) {
		this.appellant = appellant;
	}

	/**
	 * @return the respondant
	 */
	public String getRespondant() {
		return respondant;
	}

	/**
	 * @param respondant
	 *            the respondant to set
	 */
	public void setRespondant(String respondant) {
		this.respondant = respondant;
	}

	/**
	 * @return the appealtype
	 */
	public String getAppealtype() {
		return appealtype;
	}

	/**
	 * @param appealtype
	 *            the appealtype to set
	 */
	public void setAppealtype(String appealtype) {
		this.appealtype = appealtype;
	}

	/**
	 * @return the judgementdate
	 */
	public String getJudgementdate() {
		return judgementdate;
	}

	/**
	 * @param judgementdate
	 *            the judgementdate to set
	 */
	public void setJudgementdate(String judgementdate) {
		this.judgementdate = judgementdate;
	}

	/**
	 * @return the judgementyear
	 */
	public String getJudgementyear() {
		return judgementyear;
	}

	/**
	 * @param judgementyear
	 *            the judgementyear to set
	 */
	public void setJudgementyear(String judgementyear) {
		this.judgementyear = judgementyear;
	}

	/**
	 * @return the refact
	 */
	public String getRefact() {
		return refact;
	}

	/**
	 * @param refact
	 *            the refact to set
	 */
	public void setRefact(String refact) {
		this.refact = refact;
	}

	/**
	 * @return the headnote
	 */
	public String getHeadnote() {
		return headnote;
	}

	/**
	 * @param headnote
	 *            the headnote to set
	 */
	public void setHeadnote(String headnote) {
		this.headnote = headnote;
	}

	/**
	 * @return the finalVerdict
	 */
	public String getFinalVerdict() {
		return FinalVerdict;
	}

	/**
	 * @param finalVerdict
	 *            the finalVerdict to set
	 */
	public void setFinalVerdict(String finalVerdict) {
		FinalVerdict = finalVerdict;
	}

	/**
	 * @return the advocate
	 */
	public String getAdvocate() {
		return advocate;
	}

	/**
	 * @param advocate
	 *            the advocate to set
	 */
	public void setAdvocate(String advocate) {
		this.advocate = advocate;
	}

	/**
	 * @return the deliveringjudge
	 */
	public String getDeliveringjudge() {
		return deliveringjudge;
	}

	/**
	 * @param deliveringjudge
	 *            the deliveringjudge to set
	 */
	public void setDeliveringjudge(String deliveringjudge) {
		this.deliveringjudge = deliveringjudge;
	}

	/**
	 * @return the cited
	 */
	public String getCited() {
		return cited;
	}

	/**
	 * @param cited
	 *            the cited to set
	 */
	public void setCited(String cited) {
		this.cited = cited;
	}

	/**
	 * @return the pidbook
	 */
	public String getPidbook() {
		return pidbook;
	}

	/**
	 * @param pidbook
	 *            the pidbook to set
	 */
	public void setPidbook(String pidbook) {
		this.pidbook = pidbook;
	}

	/**
	 * @return the spidbook
	 */
	public String getSpidbook() {
		return spidbook;
	}

	/**
	 * @param spidbook
	 *            the spidbook to set
	 */
	public void setSpidbook(String spidbook) {
		this.spidbook = spidbook;
	}

	/**
	 * @return the maincitation
	 */
	public String getMaincitation() {
		return maincitation;
	}

	/**
	 * @param maincitation
	 *            the maincitation to set
	 */
	public void setMaincitation(String maincitation) {
		this.maincitation = maincitation;
	}

	/**
	 * @return the referencedCitedJudgements
	 */
	public String getReferencedCitedJudgements() {
		return ReferencedCitedJudgements;
	}

	/**
	 * @param referencedCitedJudgements
	 *            the referencedCitedJudgements to set
	 */
	public void setReferencedCitedJudgements(String referencedCitedJudgements) {
		ReferencedCitedJudgements = referencedCitedJudgements;
	}

	/**
	 * @return the judgementText
	 */
	public String getJudgementText() {
		return JudgementText;
	}

	/**
	 * @param judgementText
	 *            the judgementText to set
	 */
	public void setJudgementText(String judgementText) {
		JudgementText = judgementText;
	}

	/**
	 * @return the actTitle
	 */
	public String getActTitle() {
		return actTitle;
	}

	/**
	 * @param actTitle
	 *            the actTitle to set
	 */
	public void setActTitle(String actTitle) {
		this.actTitle = actTitle;
	}

	/**
	 * @return the pcsNumber
	 */
	public String getPcsNumber() {
		return pcsNumber;
	}

	/**
	 * @param pcsNumber
	 *            the pcsNumber to set
	 */
	public void setPcsNumber(String pcsNumber) {
		this.pcsNumber = pcsNumber;
	}

	/**
	 * @return the pcsTitle
	 */
	public String getPcsTitle() {
		return pcsTitle;
	}

	/**
	 * @param pcsTitle
	 *            the pcsTitle to set
	 */
	public void setPcsTitle(String pcsTitle) {
		this.pcsTitle = pcsTitle;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}
}
