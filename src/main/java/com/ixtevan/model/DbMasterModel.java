/*
 * Holds a stored database path and the SQL for the table that keeps it, which INSERT fills with a
 * single row.
 */
package com.ixtevan.model;

public class DbMasterModel {
	private int id;
	private String dbPath;

	public DbMasterModel(int id, String dbPath) {

		this.id = id;
		this.dbPath = dbPath;

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDbPath() {
		return dbPath;
	}

	public void setDbPath(String dbPath) {
		this.dbPath = dbPath;
	}

	public static final class Queries {
		public static final String CREATE = String.format(
				"CREATE TABLE IF NOT EXISTS %1$s" + " (%2$s INTEGER PRIMARY KEY,%3$s TEXT)", MetaData.TABLE_NAME,
				MetaData.KEY_ID, MetaData.DB_PATH);

		public static final String SELECT = String.format("SELECT * FROM %1$s", MetaData.TABLE_NAME);

		public static final String DELETE = String.format("DELETE FROM %1$s", MetaData.TABLE_NAME);

		public static final String INSERT(String dbPath) {
			// Doubles single quotes so the path stays inside its SQL string literal
			String escapedPath = dbPath == null ? null : dbPath.replace("'", "''");
			// Always writes id 1 with no column list, relying on the column order id, db_path; a
			// second insert without DELETE first breaks the primary key. A null path is stored as
			// the text null.
			return String.format("INSERT INTO %1$s VALUES" + " (%2$s,'%3$s')", MetaData.TABLE_NAME, 1, escapedPath);
		}

	}

	public static final class MetaData {
		private static final String TABLE_NAME = "db_master";
		public static final String KEY_ID = "id";
		public static final String DB_PATH = "db_path";

	}

}
