/*
 * Holds one saved search entry and builds the SQL for its table: create, a page of entries, delete
 * by id, and insert.
 */
package com.ixtevan.model;

public class HistoryModel {

	private int id;
	private String saveText;
	private String saveDate;

	public HistoryModel(int id, String saveText, String saveDate) {
		this.id = id;
		this.saveText = saveText;
		this.saveDate = saveDate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSaveText() {
		return saveText;
	}

	public void setSaveText(String saveText) {
		this.saveText = saveText;
	}

	public String getSaveDate() {
		return saveDate;
	}

	public void setSaveDate(String saveDate) {
		this.saveDate = saveDate;
	}

	public static final class MetaData {
		private static final String TABLE_NAME = "history_master";
		public static final String KEY_ID = "id";
		public static final String SEARCH_TEXT = "search_text";
		public static final String SAVED_DATE = "saved_date";
	}

	public static final class Queries {

		public static final String CREATE_HISTORY_MASTER = String.format("CREATE TABLE IF NOT EXISTS %1$s"
				+ " (%2$s INTEGER PRIMARY KEY,%3$s TEXT,%4$s DATETIME)", MetaData.TABLE_NAME, MetaData.KEY_ID,
				MetaData.SEARCH_TEXT, MetaData.SAVED_DATE);

		/**
		 * Rows come back by saved_date descending and are paged by SQLite's LIMIT offset, count;
		 * e.g. (0, 15) returns the first 15 rows of that order.
		 */
		public static final String SELECT_HISTORY_MASTER(int startLimit, int endLimit) {
			return String.format("SELECT * FROM %1$s ORDER BY %2$s DESC LIMIT %3$s, %4$s", MetaData.TABLE_NAME,
					MetaData.SAVED_DATE, startLimit, endLimit);
		}

		/**
		 * The id is formatted straight into the statement; an id that matches no row deletes
		 * nothing.
		 */
		public static final String DELETE(int id) {
			return String.format("DELETE FROM %1$s" + " WHERE %2$s = %3$s", MetaData.TABLE_NAME, MetaData.KEY_ID, id);
		}

		/**
		 * The id is omitted, so SQLite assigns it through the INTEGER PRIMARY KEY. Null arguments
		 * are stored as the text null.
		 */
		public static final String INSERT(String search_text, String saveDate) {
			// Doubles single quotes so the values stay inside their SQL string literals
			String escapedText = search_text == null ? null : search_text.replace("'", "''");
			String escapedDate = saveDate == null ? null : saveDate.replace("'", "''");
			return String.format("INSERT INTO %1$s (" + "search_text" + ",saved_date" + ") VALUES ('%2$s','%3$s')",
					MetaData.TABLE_NAME, escapedText, escapedDate);
		}
	}

}
