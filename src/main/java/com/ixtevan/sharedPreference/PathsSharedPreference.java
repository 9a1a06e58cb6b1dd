package com.ixtevan.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Class PathsSharedPreference. Stores shared preferences between activities
 */
public class PathsSharedPreference {

	/** The _context_paths. */
	Context _context_paths;
	
	/** The shared preference. */
	SharedPreferences sharedPreference_paths;
	
	/** The editor. */
	SharedPreferences.Editor editor_paths;

	/** The private mode. */
	int PRIVATE_MODE_PATH = 0;
	
	/** The Constant PREF_NAME_PATH. */
	public static final String PREF_NAME_PATH 	= "paths";

	/** The Constant EXTERNAL_PATH. */
	public static final String EXTERNAL_PATH 	= "externalPath";

	/** The Constant INTERNAL_PATH. */
	public static final String INTERNAL_PATH 	= "internalPath";

	/** The Constant MASTER_DB_NAME. */
	public static final String MASTER_DB_NAME	 	= "masterDbName";

	/** The Constant DATABASE_VERSION. */
	public static final String DATABASE_VERSION 	= "db_version";

	/** The Constant LICENCE_DATE. */
	public static final String LICENCE_DATE 		= "licence_date";

	/** The Constant CLIENT_ID. */
	public static final String CLIENT_ID 			= "clientId";

	/** The Constant SITE_CODE. */
	public static final String SITE_CODE 			= "siteCode";

	/** The Constant PACKAGE. */
	public static final String PACKAGE 				= "package";

	/** The Constant IMIE_ID. */
	public static final String IMIE_ID 				= "imieId";

	/** The Constant LICENCE. */
	public static final String LICENCE 				= "licence";
	
	/** The Constant DATABASE_VERSION_PRX. */
	public static final String DATABASE_VERSION_PRX = "dbVerstionPrefix";
	
	/** The Constant LICENCE_TO. */
	public static final String LICENCE_TO = "licenceTo";
	
	public static final String GENERATED_LICENCE_KEY = "geneatedLicenceKey";

	/** The Constant COURTS. */
	public static final String COURTS				 = "courts";
	
	
	/**
	 * Instantiates a new paths shared preference.
	 *
	 * @param context the context
	 */
	public PathsSharedPreference(Context context) {
		this._context_paths = context;
		sharedPreference_paths = _context_paths.getSharedPreferences(PREF_NAME_PATH, PRIVATE_MODE_PATH);
		editor_paths = sharedPreference_paths.edit();
	}
	
	public void setAuthenticationData(String licenceTo, String clientId, String packageId, String deviceId, String siteCode, String generatedLicenceKey) {
		editor_paths.putString(LICENCE_TO, licenceTo);
		editor_paths.putString(CLIENT_ID, clientId);
		editor_paths.putString(PACKAGE, packageId);		
		editor_paths.putString(SITE_CODE, siteCode);
		editor_paths.putString(IMIE_ID, deviceId);
		editor_paths.putString(GENERATED_LICENCE_KEY, generatedLicenceKey);
		editor_paths.commit();
	
	}

	public String getLicentTo() {
		return sharedPreference_paths.getString(LICENCE_TO, null);
	}
	
	public String getClientId() {
		return sharedPreference_paths.getString(CLIENT_ID, null);
	}
	
	public String getPackage() {
		return sharedPreference_paths.getString(PACKAGE, null);
	}
	
	public String getKey() {
		return sharedPreference_paths.getString(IMIE_ID, null);
	}
	
	public String getLicence() {
		return sharedPreference_paths.getString(LICENCE, null);
	}
	
	/**
	 * Sets the external db path.
	 *
	 * @param externalDB the new external db path
	 */
	public void setExternalDBPath(String externalDB) {
		editor_paths.putString(EXTERNAL_PATH, externalDB);
		editor_paths.commit();
	}

	/**
	 * Sets the internal db path.
	 *
	 * @param internalDBPath the new internal db path
	 */
	public void setInternalDBPath(String internalDBPath) {
		editor_paths.putString(INTERNAL_PATH, internalDBPath);
		editor_paths.commit();
	}
	
	/**
	 * Gets the external db path.
	 *
	 * @return the external db path
	 */
	public String getExternalDBPath() {
		return sharedPreference_paths.getString(EXTERNAL_PATH, null);
	}
	
	/**
	 * Gets the internal db path.
	 *
	 * @return the internal db path
	 */
	public String getInternalBDPath() {
		return sharedPreference_paths.getString(INTERNAL_PATH, null);
	}
	
	/**
	 * Gets the master db file name.
	 *
	 * @return the master db file name
	 */
	public String getMasterDBFileName(){
		return sharedPreference_paths.getString(MASTER_DB_NAME, null);
	}
	
	/**
	 * Sets the master db file name.
	 *
	 * @param name the new master db file name
	 */
	public void setMasterDBFileName(String name){
		editor_paths.putString(MASTER_DB_NAME, name);
		editor_paths.commit();
	}
	
	/**
	 * Sets the database version.
	 *
	 * @param version the new database version
	 */
	public void setDatabaseVersion(String version) {
		editor_paths.putString(DATABASE_VERSION, version);
		editor_paths.commit();
	}

	/**
	 * Gets the database version.
	 *
	 * @return the database version
	 */
	public String getDatabaseVersion() {
		return sharedPreference_paths.getString(DATABASE_VERSION, null);
	}
	
	/**
	 * Sets the database version prefix.
	 *
	 * @param version the new database version prefix
	 */
	public void setDatabaseVersionPrefix(String version) {
		editor_paths.putString(DATABASE_VERSION_PRX, version);
		editor_paths.commit();
	}

	/**
	 * Gets the database version prefix.
	 *
	 * @return the database version prefix
	 */
	public String getDatabaseVersionPrefix() {
		return sharedPreference_paths.getString(DATABASE_VERSION_PRX, null);
	}
	
	/**
	 * Sets the licence date.
	 *
	 * @param date the new licence date
	 */
	public void setLicenceDate(String date) {
		editor_paths.putString(LICENCE_DATE, date);
		editor_paths.commit();
	}
	
	/**
	 * Gets the licence date.
	 *
	 * @return the licence date
	 */
	public String getLicenceDate() {
		return sharedPreference_paths.getString(LICENCE_DATE, null);
	}
	
	public void setSiteCode(String siteCode) {
		editor_paths.putString(SITE_CODE, siteCode);
		editor_paths.commit();
	}

	public String getSiteCode() {
		return sharedPreference_paths.getString(SITE_CODE, null);
	}
	
	public String getGeneratedLicenceKey() {
		return sharedPreference_paths.getString(GENERATED_LICENCE_KEY, null);
	}

}
