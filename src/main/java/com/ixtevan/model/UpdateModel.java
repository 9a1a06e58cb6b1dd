/*
 * Holds one record as 38 mutable String fields, all set at once by the constructor and then read
 * or replaced one at a time through a getter and setter per field. No field is parsed, checked or
 * derived from another, so dates, years, ids and flags stay as whatever text the caller passed,
 * null included. The only state is the instance's own fields, and no call order is required after
 * construction.
 */
package com.ixtevan.model;

/**
 * With only the full-argument constructor declared, every instance must be built from all 38
 * values in declaration order, passing null for any the caller lacks. Because every parameter is a
 * String, two swapped arguments still compile and land in the wrong fields.
 */
public class UpdateModel {
	/**
	 * Field order matches the constructor's parameter order one to one; keep the two in step when
	 * adding or moving a field.
	 */
	private String courtid;
	private String judgementid;
	private String courtname;
	private String judge;
	private String appellant;
	/**
	 * Spelled respondant, and its accessors getRespondant and setRespondant keep that spelling, so
	 * search for this form when tracing its use.
	 */
	private String respondant;
	private String appealtype;
	/**
	 * Kept as raw text with no format enforced; any parsing into a date is left to whoever reads
	 * it.
	 */
	private String judgementdate;
	private String judgementyear;
	private String refact;
	private String headnote;
	/**
	 * One of four fields with a capitalized name, with PrimaryInformation,
	 * ReferencedCitedJudgements and JudgementText; their accessors still use the usual getX and
	 * setX names.
	 */
	private String FinalVerdict;
	private String advocate;
	private String deliveringjudge;
	private String bench;
	private String cited;
	/**
	 * A String rather than a boolean, so whatever text marks true or false is up to the writer,
	 * and readers must compare text.
	 */
	private String isoverruled;
	private String pidbook;
	private String spidbook;
	private String maincitation;
	private String PrimaryInformation;
	private String ReferencedCitedJudgements;
	private String JudgementText;
	private String doctype;
	private String actid;
	private String actyear;
	private String actnumber;
	private String acttitle;
	private String actdate;
	/**
	 * Like the rest, a plain String with no structure imposed here.
	 */
	private String data;
	private String rrosid;
	private String rrostitle;
	private String filetype;
	private String parentid;
	private String childid;
	private String pcsnumber;
	private String pcstitle;
	private String fileid;
	
	
	
	
	/**
	 * Copies each argument straight into its field with no checks or defaults, so a null argument
	 * leaves that field null until a setter replaces it.
	 */
	public UpdateModel(String courtid, String judgementid, String courtname,
			String judge, String appellant, String respondant,
			String appealtype, String judgementdate, String judgementyear,
			String refact, String headnote, String finalVerdict,
			String advocate, String deliveringjudge, String bench, String cited,
			String isoverruled, String pidbook, String spidbook,
			String maincitation, String primaryInformation,
			String referencedCitedJudgements, String judgementText,
			String doctype, String actid, String actyear, String actnumber,
			String acttitle, String actdate, String data, String rrosid,
			String rrostitle, String filetype, String parentid, String childid,
			String pcsnumber, String pcstitle, String fileid) {
		// Calls Object's constructor explicitly, which adds nothing over the implicit call.
		super();
		this.courtid = courtid;
		this.judgementid = judgementid;
		this.courtname = courtname;
		this.judge = judge;
		this.appellant = appellant;
		this.respondant = respondant;
		this.appealtype = appealtype;
		this.judgementdate = judgementdate;
		this.judgementyear = judgementyear;
		this.refact = refact;
		this.headnote = headnote;
		// No this. prefix is needed because the parameter finalVerdict differs in case from the
		// field FinalVerdict, so nothing is shadowed; the same holds for the three capitalized
		// assignments below.
		FinalVerdict = finalVerdict;
		this.advocate = advocate;
		this.deliveringjudge = deliveringjudge;
		this.bench = bench;
		this.cited = cited;
		this.isoverruled = isoverruled;
		this.pidbook = pidbook;
		this.spidbook = spidbook;
		this.maincitation = maincitation;
		PrimaryInformation = primaryInformation;
		ReferencedCitedJudgements = referencedCitedJudgements;
		JudgementText = judgementText;
		this.doctype = doctype;
		this.actid = actid;
		this.actyear = actyear;
		this.actnumber = actnumber;
		this.acttitle = acttitle;
		this.actdate = actdate;
		this.data = data;
		this.rrosid = rrosid;
		this.rrostitle = rrostitle;
		this.filetype = filetype;
		this.parentid = parentid;
		this.childid = childid;
		this.pcsnumber = pcsnumber;
		this.pcstitle = pcstitle;
		this.fileid = fileid;
	}




	

	/**
	 * Getters hand back the stored reference as is; since String is immutable, a caller cannot
	 * change the field through it.
	 */
	public String getCourtid() {
		return courtid;
	}




	/**
	 * Setters overwrite unconditionally and accept null or empty text; nothing else in the
	 * instance is updated to match.
	 */
	public void setCourtid(String courtid) {
		this.courtid = courtid;
	}




	public String getJudgementid() {
		return judgementid;
	}




	public void setJudgementid(String judgementid) {
		this.judgementid = judgementid;
	}




	public String getCourtname() {
		return courtname;
	}




	public void setCourtname(String courtname) {
		this.courtname = courtname;
	}




	public String getJudge() {
		return judge;
	}




	public void setJudge(String judge) {
		this.judge = judge;
	}




	public String getAppellant() {
		return appellant;
	}




	public void setAppellant(String appellant) {
		this.appellant = appellant;
	}




	public String getRespondant() {
		return respondant;
	}




	public void setRespondant(String respondant) {
		this.respondant = respondant;
	}




	public String getAppealtype() {
		return appealtype;
	}




	public void setAppealtype(String appealtype) {
		this.appealtype = appealtype;
	}




	public String getJudgementdate() {
		return judgementdate;
	}




	public void setJudgementdate(String judgementdate) {
		this.judgementdate = judgementdate;
	}




	public String getJudgementyear() {
		return judgementyear;
	}




	public void setJudgementyear(String judgementyear) {
		this.judgementyear = judgementyear;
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




	/**
	 * Reads the capitalized FinalVerdict field, reachable from outside only through this getter
	 * and its setter.
	 */
	public String getFinalVerdict() {
		return FinalVerdict;
	}




	/**
	 * Assigns without this. for the same case-difference reason as in the constructor.
	 */
	public void setFinalVerdict(String finalVerdict) {
		FinalVerdict = finalVerdict;
	}




	public String getAdvocate() {
		return advocate;
	}




	public void setAdvocate(String advocate) {
		this.advocate = advocate;
	}




	public String getDeliveringjudge() {
		return deliveringjudge;
	}




	public void setDeliveringjudge(String deliveringjudge) {
		this.deliveringjudge = deliveringjudge;
	}




	public String getBench() {
		return bench;
	}




	public void setBench(String bench) {
		this.bench = bench;
	}




	public String getCited() {
		return cited;
	}




	public void setCited(String cited) {
		this.cited = cited;
	}




	public String getIsoverruled() {
		return isoverruled;
	}




	public void setIsoverruled(String isoverruled) {
		this.isoverruled = isoverruled;
	}




	public String getPidbook() {
		return pidbook;
	}




	public void setPidbook(String pidbook) {
		this.pidbook = pidbook;
	}




	public String getSpidbook() {
		return spidbook;
	}




	public void setSpidbook(String spidbook) {
		this.spidbook = spidbook;
	}




	public String getMaincitation() {
		return maincitation;
	}




	public void setMaincitation(String maincitation) {
		this.maincitation = maincitation;
	}




	public String getPrimaryInformation() {
		return PrimaryInformation;
	}




	public void setPrimaryInformation(String primaryInformation) {
		PrimaryInformation = primaryInformation;
	}




	public String getReferencedCitedJudgements() {
		return ReferencedCitedJudgements;
	}




	public void setReferencedCitedJudgements(String referencedCitedJudgements) {
		ReferencedCitedJudgements = referencedCitedJudgements;
	}




	public String getJudgementText() {
		return JudgementText;
	}




	public void setJudgementText(String judgementText) {
		JudgementText = judgementText;
	}




	public String getDoctype() {
		return doctype;
	}




	public void setDoctype(String doctype) {
		this.doctype = doctype;
	}




	public String getActid() {
		return actid;
	}




	public void setActid(String actid) {
		this.actid = actid;
	}




	public String getActyear() {
		return actyear;
	}




	public void setActyear(String actyear) {
		this.actyear = actyear;
	}




	public String getActnumber() {
		return actnumber;
	}




	public void setActnumber(String actnumber) {
		this.actnumber = actnumber;
	}




	public String getActtitle() {
		return acttitle;
	}




	public void setActtitle(String acttitle) {
		this.acttitle = acttitle;
	}




	public String getActdate() {
		return actdate;
	}




	public void setActdate(String actdate) {
		this.actdate = actdate;
	}




	public String getData() {
		return data;
	}




	public void setData(String data) {
		this.data = data;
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




	public String getFiletype() {
		return filetype;
	}




	public void setFiletype(String filetype) {
		this.filetype = filetype;
	}




	public String getParentid() {
		return parentid;
	}




	public void setParentid(String parentid) {
		this.parentid = parentid;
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




	public String getFileid() {
		return fileid;
	}




	/**
	 * Last of the pairs; a new field needs its own getter, its own setter and a constructor
	 * parameter in the matching position.
	 */
	public void setFileid(String fileid) {
		this.fileid = fileid;
	}
	
	

}
