/*
 * Holds one bookmark row and builds the SQL text for its table: create, select all or a page,
 * delete by id, insert, and a lookup by judgement id. Column names come from MetaData, except in
 * INSERT, which spells them out and must be kept in step with it.
 */
package com.ixtevan.model;

public class BookMarkModel {

	private int id;
	private String title;
	private String judgement_id;
	private String createdDate;
	private String note;

	public BookMarkModel(int id, String title, String judgement_id,
			String createdDate, String note) {
		this.id = id;
		this.title = title;
		this.judgement_id = judgement_id;
		this.createdDate = createdDate;
		this.note = note;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getJudgement_id() {
		return judgement_id;
	}

	public void setJudgement_id(String judgement_id) {
		this.judgement_id = judgement_id;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public static final class Queries {
		/**
		 * The id column autoincrements, so INSERT leaves it out and SQLite assigns it.
		 */
		public static final String CREATE_BOOKMARK_MASTER = String.format(
				"CREATE TABLE IF NOT EXISTS %1$s (%2$s "
						+ "INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,"
						+ "%3$s TEXT," + "%4$s VARCHAR," + "%5$s DATETIME,"
						+ "%6$s TEXT)", MetaData.TABLE_NAME, MetaData.ID,
				MetaData.TITLE, MetaData.JUDGEMENT_ID, MetaData.CREATED_DATE,
				MetaData.NOTE);

		public static final String SELECT_BOOKMARK_MASTER = String.format(
				"SELECT * FROM %1$s", MetaData.TABLE_NAME);

		/**
		 * In SQLite, LIMIT a, b skips a rows and returns b, so endLimit is a row count; e.g. (20,
		 * 10) gives rows 21 to 30.
		 */
		public static final String SELECT_BOOKMARK_MASTER(int startLimit, int endLimit) {
			return String
					.format("SELECT * FROM %1$s LIMIT %2$s, %3$s",
							MetaData.TABLE_NAME, startLimit, endLimit);
		}

		public static final String DELETE(int id) {
			return String.format("DELETE FROM %1$s" + " WHERE %2$s = %3$s",
					MetaData.TABLE_NAME, MetaData.ID, id);
		}

		/**
		 * Each value is quoted after escaping; a null argument formats as the text null, so the
		 * column stores 'null' rather than SQL NULL.
		 */
		public static final String INSERT(String title, String judgement_id,
				String createDate, String note) {
			return String.format("INSERT INTO %1$s (" + "title"
					+ ",judgement_id" + ",created_date" + ",note"
					+ ") VALUES ('%2$s','%3$s','%4$s','%5$s')",
					MetaData.TABLE_NAME, escapeQuotes(title),
					escapeQuotes(judgement_id), escapeQuotes(createDate),
					escapeQuotes(note));
		}

		/**
		 * The query's result is empty when the judgement has no bookmark yet, and has one row per
		 * existing bookmark of it.
		 */
		public static final String CHECK_DUPLICATION(String judgement_id) {
			return String.format("SELECT %1$s FROM %2$s WHERE %3$s = '%4$s'",
					MetaData.JUDGEMENT_ID, MetaData.TABLE_NAME,
					MetaData.JUDGEMENT_ID, escapeQuotes(judgement_id));

		}

		// Doubles single quotes so the value stays inside its SQL string literal
		private static String escapeQuotes(String value) {
			return value == null ? null : value.replace("'", "''");
		}

	}

	public static final class MetaData {
		/**
		 * Private, yet still reachable from Queries, because both are nested in the same top-level
		 * class.
		 */
		private static final String TABLE_NAME = "bookmark_master";
		public static final String ID = "id";
		public static final String TITLE = "title";
		public static final String JUDGEMENT_ID = "judgement_id";
		public static final String CREATED_DATE = "created_date";
		public static final String NOTE = "note";
	}
}
