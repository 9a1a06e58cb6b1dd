package com.ixtevan.util;

/**
 * The Class SearchTypeMetadata for different type of search
 */
public class SearchTypeMetadata {
	
	/** The Constant GLOBAL_SEARCH. */
	public static final String GLOBAL_SEARCH = "1";
	
	/** The Constant ACT_SEARCH. */
	public static final String ACT_SEARCH = "2";
	
	/** The Constant JUDGEMENT_SEARCH. */
	public static final String JUDGEMENT_SEARCH = "3";
	
	/** The Constant CITATION_WISE. */
	public static final String CITATION_WISE = "4";
	
	/** The Constant DOCUMENT. */
	public static final String DOCUMENT = "5";
	
	/** The Constant BOOKMARKS. */
	public static final String BOOKMARKS = "6";

	/** The Constant HISTORY. */
	public static final String HISTORY = "7";
	
	/** The Constant LATEST_WISE. */
	public static final String LATEST_WISE = "8";
	
	/** The Constant NOMINAL_SEARCH. */
	public static final String NOMINAL_SEARCH = "9";
}
