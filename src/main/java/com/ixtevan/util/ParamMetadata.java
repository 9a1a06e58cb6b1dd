package com.ixtevan.util;

/**
 * The Class ParamMetadata Contains meta-data that is used in advance search for
 * create queryString
 * 
 */
public class ParamMetadata {

	/** Nominal */
	public static final String NOMINAL = "nominal";

	/** Is Overruled */
	public static final String IS_OVERRULED = "isOverruled";

	/** Type */
	public static final String TYPE = "type";

	/** Citation(journel) */
	public static final String CITATION = "citation";

	/** Sort */
	public static final String SORT = "sort";

	/** Sort type */
	public static final String SORT_TYPE = "sortType";

	/** Decission Date from */
	public static final String DECISION_FROM = "decisionFrom";
	
	/** Decission Date to */
	public static final String DECISION_TO = "decisionTo";

	/** Text */
	public static final String TEXT = "text";

	/** Courts id */
	public static final String COURT_IDS = "courtIds";

	/** Case id */
	public static final String CASE_ID = "caseId";

	/** IS History */
	public static final String IS_HISTORY = "isHistory";

	/** Acts */
	public static final String ACTS = "acts";

	/** Is Headnote */
	public static final String IS_HEADNOTE = "isHeadnote";

	/** Other text */
	public static final String OTHER_TEXT = "otherText";

	/** PCS number */
	public static final String PCS_NUMBER = "pcsnumber";

	/** Appellant */
	public static final String APPELLANT = "appell";

	/** Respondent */
	public static final String RESPONDENT = "respondent";

	/** Advocate */
	public static final String ADVOCATE = "advocate";

	/** JUDGE */
	public static final String JUDGE = "judge";

	/** Is word */
	public static final String IS_WORD = "isWord";

	/** Act title */
	public static final String ACT_TITLE = "actTitle";

	/** Rule title */
	public static final String RULE_TITLE = "ruleTitle";

	/** Section title */
	public static final String SECTION_TITLE = "sectionTitle";

	/** Rule title file id */
	public static final String RULE_TITLE_FILE_ID = "ruleTitleFileId";

	/** Section title file id */
	public static final String SECTION_TITLE_FILE_ID = "sectionTitleFileId";

	/** Document type */
	public static final String DOC_TYPE = "docType";

	/** Add all varriable */
	public static final String[] StringAll = { NOMINAL, IS_OVERRULED, TYPE,
			CITATION, SORT, SORT_TYPE, DECISION_FROM,DECISION_TO, TEXT, COURT_IDS, CASE_ID, IS_HISTORY,
			ACTS, IS_HEADNOTE, OTHER_TEXT, APPELLANT, RESPONDENT, ADVOCATE, JUDGE,
			IS_WORD, ACT_TITLE, RULE_TITLE, SECTION_TITLE, RULE_TITLE_FILE_ID,
			SECTION_TITLE_FILE_ID, PCS_NUMBER, DOC_TYPE };

}
