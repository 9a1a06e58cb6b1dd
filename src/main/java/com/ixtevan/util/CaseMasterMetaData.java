package com.ixtevan.util;

/**
 * Contains meta-data that stored in database for case(Main case Table) type entities.
 *
 */
public class CaseMasterMetaData {
	/** court id in specific database type. */
	public static final String COURT_ID = "j1";

	/** judgement id in specific database type. */
	public static final String JUDGEMENT_ID = "j2";

	/** court name in specific database type. */
	public static final String COURT_NAME = "j3";

	/** judge name in specific database type. */
	public static final String JUDGE_NAME = "j4";

	/** appellant name in specific database type. */
	public static final String APPELLANT = "j5";

	/** respondents name in specific database type. */
	public static final String RESPONDENTS = "j6";

	/** appeal type in specific database type. */
	public static final String APPEAL_TYPE = "j7";

	/** decision date in specific database type. */
	public static final String DECISION_DATE = "j8";

	/** final year in specific database type. */
	public static final String FINAL_YEAR = "j9";

	/** refact in specific database type. */
	public static final String REFACT = "j10";

	/** sub_refact in specific database type. */
	public static final String SREFACT = "j11";

	/** headnote in specific database type. */
	public static final String HEADNOTE = "j12";

	/** final verdict in specific database type. */
	public static final String FINAL_VERDICT = "j13";

	/** advocate in specific database type. */
	public static final String ADVOCATE = "j14";

	/** delivering judge details in specific database type. */
	public static final String DELIVERING_JUDGE = "j15";

	/** judges bench in specific database type. */
	public static final String JUDGE_BENCH = "j16";

	/** most cited judgements in specific database type. */
	public static final String MOST_CITED = "j17";

	/** overruled status in specific database type. */
	public static final String IS_OVERRULED = "j18";

	/** citation(s) in specific database type. */
	public static final String CITATION = "j19";

	/** spidbook in specific database type. */
	public static final String SPIDBOOK = "j20";

	/** main citation info in specific database type. */
	public static final String MAIN_CITATION = "j21";

	/** primary info in specific database type. */
	public static final String PRIMARY_INFORMATION = "j22";

	/** reference judgement details in specific database type. */
	public static final String REFERENCED_CITED_JUDGEMENT = "j23";

	/** Full judgement text in specific database type. */
	public static final String JUDGEMENT_TEXT = "j24";

	/** Document type in specific database type. */
	public static final String DOC_TYPE = "j25";

	/** Act id in specific database type. */
	public static final String ACT_ID = "j26";

	/** Act year in specific database type. */
	public static final String ACT_YEAR = "j27";

	/** Act number in specific database type. */
	public static final String ACT_NUMBER = "j28";

	/** Act title in specific database type. */
	public static final String ACT_TITLE = "j29";

	/** Act date in specific database type. */
	public static final String ACT_DATE = "j30";

	/** Act data(full act) in specific database type. */
	public static final String DATA = "j31";

	/** R.R.O.S id in specific database type. */
	public static final String RROS_ID = "j32";

	/** Rule title in specific database type. */
	public static final String RULE_TITLE = "j33";

	/** File type in specific database type. */
	public static final String FILE_TYPE = "j34";

	/** Parent id in specific database type. */
	public static final String PARENT_ID = "j35";

	/** Node child id in specific database type. */
	public static final String CHILD_ID = "j36";

	/** Pcs number in specific database type. */
	public static final String PCS_NUMBER = "j37";

	/** Section title in specific database type. */
	public static final String SECTION_TITLE = "j38";

	/** File id in specific database type. */
	public static final String FILE_ID = "j39";

	/** Relevance for full text in specific database type. */
	public static final String RELEVANCE = "length(offsets(judgement)) / length(judgement)";

	/** sort type asc */
	public static final String SORT_TYPE_ASC = "ASC";

	/** sort type desc */
	public static final String SORT_TYPE_DESC = "DESC";

}
