/*
 * STAND-IN, not the product's data: the publisher's law databases cannot be had here, so this
 * builder writes databases of the same shape from a plain input file, encoding each value the way
 * the app's readers decode it, with the app's own EncryptionHelper and RegentCryptoHelper.
 *
 * Input, one record a line, fields split by '|', '#' starts a comment:
 *   master|TheLawsMaster.db                the master database to write
 *   database|TheLaws1.db                   a judgment database; judgment lines below go into it
 *   court|1|Supreme Court                  courtmaster(courtid, courtname)
 *   name|Judge|A. K. Sen                   masterdata (Appellant, Respondant, Judge, Advocate)
 *   act|Indian Penal Code|Section 302      referrencedactsectionmaster(actname, sectionname)
 *   actmaster|rros|2|Excise Rules          actmasterdata(FieldName, FileType, Name)
 *   book|SCC|2015|4|225                    pidbook and the publisher list
 *   judgment|j1=1|j2=...|j24=...           one row of the judgement table (CaseMasterMetaData);
 *                                          j19-j21 hold citations as publisher_year_volume_page;...
 *                                          and a non-empty j18 marks the judgment overruled;
 *                                          j25 is 1 for a judgment and 0 for an act, and a
 *                                          judgment's j12, j22, j23 and j24 left out are empty
 */
package com.ixtevan.stubs;

import com.ixtevan.helper.EncryptionHelper;
import com.ixtevan.helper.RegentCryptoHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LawDatabaseBuilder {

	/** Columns the app reads or matches as they are stored. */
	private static final List<String> PLAIN = Arrays.asList("j1", "j2", "j8", "j9", "j17", "j25", "j27", "j28", "j30", "j34", "j37", "j39");
	/** Citation lists, split by SepreateCit; their publisher and page parts are DES-encoded. */
	private static final List<String> CITATIONS = Arrays.asList("j19", "j20", "j21");
	/** The parts of a judgment's page that the result screen joins without a null check. */
	private static final List<String> PAGE_PARTS = Arrays.asList("j12", "j22", "j23", "j24");
	/** The token QueryBuilder's overruled filter matches in j18. */
	private static final String OVERRULED = "Jfac";

	private final EncryptionHelper enc = new EncryptionHelper();
	private final File folder;
	private Connection master;
	private Connection judgments;
	private final Set<String> publishers = new LinkedHashSet<String>();

	private LawDatabaseBuilder(File folder) {
		this.folder = folder;
	}

	/** Writes every database the input names into folder, replacing files of the same name. */
	public static void build(File input, File folder) throws Exception {
		folder.mkdirs();
		LawDatabaseBuilder builder = new LawDatabaseBuilder(folder);
		try {
			for (String line : Files.readAllLines(input.toPath(), StandardCharsets.UTF_8)) {
				if (!line.trim().isEmpty() && !line.startsWith("#")) {
					builder.add(line.split("\\|", -1));
				}
			}
		} finally {
			builder.close(builder.master);
			builder.close(builder.judgments);
		}
	}

	private void add(String[] f) throws SQLException {
		switch (f[0]) {
		case "master":
			master = open(f[1], "CREATE TABLE database_master(name TEXT)",
					"CREATE TABLE courtmaster(courtid TEXT, courtname TEXT)",
					"CREATE TABLE masterdata(FieldName TEXT, Name TEXT, FieldType TEXT, Title TEXT)",
					"CREATE TABLE referrencedactsectionmaster(actname TEXT, sectionname TEXT)",
					"CREATE TABLE actmasterdata(FieldName TEXT, FileType INTEGER, Name TEXT)",
					"CREATE TABLE pidbook(publisher TEXT, year TEXT, volume TEXT, pagenumber TEXT)");
			break;
		case "database":
			close(judgments);
			if (master != null) {
				insert(master, "database_master", f[1]);
			}
			StringBuilder columns = new StringBuilder();
			for (int i = 1; i <= 39; i++) {
				columns.append(i == 1 ? "" : ",").append("j").append(i);
			}
			judgments = open(f[1], "CREATE VIRTUAL TABLE judgement USING fts3(" + columns + ")");
			break;
		case "court":
			insert(master, "courtmaster", f[1], f[2]);
			break;
		case "name":
			insert(master, "masterdata", f[1], f[2], f[1].toLowerCase(), f[2]);
			break;
		case "act":
			insert(master, "referrencedactsectionmaster", f[1], f[2]);
			break;
		case "actmaster":
			insert(master, "actmasterdata", f[1], Integer.valueOf(f[2]), f[3]);
			break;
		case "book":
			String publisher = des(f[1]);
			if (publishers.add(publisher)) {
				insert(master, "masterdata", "Publisher", publisher, "publisher", publisher);
			}
			insert(master, "pidbook", publisher, f[2], f[3], des(f[4]));
			break;
		case "judgment":
			Map<String, String> values = new HashMap<String, String>();
			for (int i = 1; i < f.length; i++) {
				String[] kv = f[i].split("=", 2);
				values.put(kv[0], kv[1]);
			}
			Object[] row = new Object[39];
			for (int i = 1; i <= 39; i++) {
				row[i - 1] = encode("j" + i, values.get("j" + i));
				if (row[i - 1] == null && "1".equals(values.get("j25")) && PAGE_PARTS.contains("j" + i)) {
					row[i - 1] = "";
				}
			}
			insert(judgments, "judgement", row);
			break;
		default:
			throw new IllegalArgumentException("Unknown record: " + f[0]);
		}
	}

	private Object encode(String column, String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}
		if (PLAIN.contains(column)) {
			return value;
		}
		if (column.equals("j18")) {
			return OVERRULED;
		}
		if (CITATIONS.contains(column)) {
			StringBuilder sb = new StringBuilder();
			for (String citation : value.split(";")) {
				String[] p = citation.split("_");
				sb.append(des(p[0])).append('_').append(p[1]).append('_').append(p[2]).append('_').append(des(p[3])).append(';');
			}
			return sb.toString();
		}
		return enc.convertData(value, false);
	}

	/** DES-encodes a value on one line, as the app's lookups compare it. */
	private static String des(String value) {
		return RegentCryptoHelper.encrypt(value).replaceAll("(\\r|\\n|\\r\\n)+", "");
	}

	private Connection open(String name, String... schema) throws SQLException {
		File file = new File(folder, name);
		file.delete();
		Connection c = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
		c.setAutoCommit(false);
		Statement st = c.createStatement();
		for (String sql : schema) {
			st.execute(sql);
		}
		st.close();
		return c;
	}

	private static void insert(Connection c, String table, Object... values) throws SQLException {
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			marks.append(i == 0 ? "?" : ",?");
		}
		PreparedStatement ps = c.prepareStatement("INSERT INTO " + table + " VALUES(" + marks + ")");
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		ps.executeUpdate();
		ps.close();
	}

	private void close(Connection c) throws SQLException {
		if (c != null && !c.isClosed()) {
			c.commit();
			c.close();
		}
	}

	public static void main(String[] args) throws Exception {
		build(new File(args[0]), new File(args[1]));
		System.out.println("Databases written to " + new File(args[1]).getAbsolutePath());
	}
}
