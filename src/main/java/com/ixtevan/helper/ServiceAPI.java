/*
 * Reads lookup lists, search results and single judgement records from the app's local database
 * through DBHelper, for autocomplete fields, dropdowns and the search and judgement views. Nearly
 * every method follows one pattern: it creates a DBHelper in the shared dbHelper field, runs one
 * query, copies the rows into Strings, MyObject wrappers or model objects, and then closes the
 * cursor and the helper. The search and judgement paths work differently. They attach the given
 * database files first, take their SQL from QueryBuilder, and map columns by position through
 * EncryptionHelper. The citation lookups instead compare and decode publisher and page values with
 * RegentCryptoHelper. Each call replaces the single dbHelper field and then closes it, so calls on
 * one instance need to run one at a time.
 */
package com.ixtevan.helper;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ixtevan.model.CourtMasterModel;
import com.ixtevan.model.JudgementViewModel;
import com.ixtevan.model.SearchModel;
import com.ixtevan.model.SearchResultModel;
import com.torrevo.MyObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
*
* <p>API Service class having all  methods like listing of year, database file, court. </p>
*  
* 
*/
public class ServiceAPI {
    public static  String BASE_URL = "http://lawdata.example/";
    public static  String BASE_SERVICE_PATH = "api/a/";
    public static  String BASE_DATA_PATH = "data/";

    /**
     * Passed to every DBHelper this class creates; both constructors set it and no method changes
     * it afterwards.
     */
    private Context context;
    /**
     * Holds only the helper of the most recent call. Each method overwrites it before querying
     * and, on its normal path, closes it before returning.
     */
    private DBHelper dbHelper = null;

    public static final String courtName="";
    public static final String courtId="";

    public String startYearFormate=null;
    public String endYearFormate=null;
    /**
     * Set only by the two-argument constructor. getSearchList and getJudgement take their own
     * dbFiles argument and do not read this field.
     */
    public List<String> dbFiles=null;

   
    public ServiceAPI(Context context){
        this.context = context;
    }

   /**
    * Stores the list reference as given, so later changes the caller makes to that list show
    * through this field.
    */
   public ServiceAPI(Context context,List<String> dbFiles){
        this.context = context;
        this.dbFiles=dbFiles;
    }

    /**
    * Escape single quotes for use inside a SQL string literal.
    */
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside its SQL literal, so it's becomes it''s. A
        // null stays null, and the caller's string concatenation then writes the text null into
        // the SQL, so a null prefix matches names starting with "null".
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Collects the first column of every database_master row in cursor order. Any exception is
     * logged, and the names gathered up to that point are returned, possibly as an empty list. The
     * finally block closes the cursor and the helper on both paths.
     */
    public List<String> getDataBaseNames(){
        Cursor c1 = null; 
        List<String> dbFileNames = new ArrayList<String>();
        
        try{
            dbHelper = new DBHelper(context);
            c1 = dbHelper.selectQuery("SELECT * FROM database_master");
            while(c1.moveToNext()){
                dbFileNames.add(c1.getString(0));
            }
        }catch(Exception e){
                Log.e("===error===","" + e);
        }
        finally{
                if (c1 != null) {
                    c1.close();
                }
                if (dbHelper != null) {
                    dbHelper.close();
                }
        }

        return dbFileNames;
    }

    /**
    * 
    *
    * <p>Return package code. </p>
    *  
    * 
    */
    public String getPackageCode(){
        Cursor c1 = null; 
        String packageID = null;
    
        try{
            String query = "";
            dbHelper = new DBHelper(context);
            c1 = dbHelper.selectQuery(query);

            // Each row overwrites packageID, so the first column of the last row wins. With no
            // rows, or on an exception, the method returns null.
            while(c1.moveToNext()){
                packageID = c1.getString(0);
               }

        }catch(Exception e){
            Log.e("===error get package===","" + e);    
        }
        finally{
            if (c1 != null) {
                c1.close();
            }
            if (dbHelper != null) {
                dbHelper.close();
            }
        }
Log.d("====*********","" + packageID);
        return packageID;
    }

    /**
    * Get Courts data
    *
    * <p>Return court list</p>
    */
    public List<CourtMasterModel> getCourts(){
    	List<CourtMasterModel> courtList = new ArrayList<CourtMasterModel>();
    	Cursor c1 = null; 
      	// There is no try block here, so an exception from opening or querying reaches the caller
      	// directly.
      	dbHelper = new DBHelper(context);

        c1 = dbHelper.selectQuery("SELECT courtid,courtname FROM courtmaster");

        while(c1.moveToNext()){
            // CourtMasterModel receives the name (column 1) before the id (column 0), the reverse
            // of the SELECT order. A row (7, "High Court") therefore becomes new
            // CourtMasterModel("High Court", "7").
            courtList.add(new CourtMasterModel(c1.getString(1),c1.getString(0)));
        }
        c1.close();
        dbHelper.close();
        return courtList;
    }
   
    /**
    * Get Appellent 
    *
    *<p>Return List of Applent</p>
    */
    public List<MyObject> readAppllent(String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Prefix search: the input "ab" becomes Name like 'ab%', which returns at most 10
        // Appellant names. There is no ORDER BY, so the names come in whatever order the database
        // yields them.
        String sql = "SELECT Name FROM masterdata WHERE FieldName = 'Appellant' and Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 

        dbHelper = new DBHelper(context); 
        Cursor cursor = dbHelper.selectQuery(sql);

        // moveToFirst followed by the do-while visits each row once. An empty cursor skips the
        // block entirely and returns an empty list.
        if (cursor.moveToFirst()) {

            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);

            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get Respondent
    *
    *<p>Return List of Respondant</p>
    */
    public List<MyObject> readRespondant(String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Same prefix pattern as readAppllent, but for rows whose FieldName equals the literal
        // 'Respondant'. That literal must match the stored spelling exactly for any row to be
        // found.
        String sql = "SELECT Name FROM masterdata WHERE FieldName = 'Respondant' and Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 

        dbHelper = new DBHelper(context); 
        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {
            // looping through all rows and adding to list
            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);

            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get Judge
    *
    *<p>Return List of Judge</p>
    */
    public List<MyObject> readJudge(String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Returns only Judge rows: up to 10 names that start with inputText.
        String sql = "SELECT Name FROM masterdata WHERE FieldName = 'Judge' and Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 

        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {
            // looping through all rows and adding to list
            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);
            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get ACT List
    *
    *<p>ACT</p>
    */
    public List<MyObject> readAct(String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Unlike the masterdata lookups, this reads referrencedactsectionmaster and uses DISTINCT.
        // An act listed under several sections therefore appears only once among the at most 10
        // results.
        String sql = "SELECT DISTINCT actname FROM referrencedactsectionmaster WHERE actname like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 

        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {
            // looping through all rows and adding to list
            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);
            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }
    /**
    * Get ACT TYPE data
    *
    *<p>Act Type</p>
    */
    public List<MyObject> readActType(String actTitle, String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Applies two filters: actTitle must equal actname exactly, while inputText only has to be
        // a prefix of sectionname. Both values are escaped, so a title such as it's still matches
        // the stored it's.
        String sql = "SELECT DISTINCT sectionname FROM referrencedactsectionmaster WHERE actname = '" + escapeSql(actTitle) + "' and sectionname like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 

        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {
            // looping through all rows and adding to list
            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);
            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get Advocate data
    *
    *<p>Return List of Advocate</p>
    */
    public List<MyObject> readAdvocate(String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Returns Advocate names from masterdata, with the same prefix match and 10-row cap as the
        // other read methods.
        String sql = "SELECT Name FROM masterdata WHERE FieldName = 'Advocate' and Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 
        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {

            // looping through all rows and adding to list
            do {
                String objectName = cursor.getString(0);

                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);

            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get ACT Title List
    *
    *<p>Return List </p>
    */
    public List<MyObject> readActTitle(String inputText) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Reads actmasterdata rather than masterdata and keeps only rows whose FieldName is 'act'.
        String sql = "SELECT Name FROM actmasterdata WHERE FieldName = 'act' AND Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 

        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {

            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);

            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get RULE List
    *
    *<p>Return List</p>
    */
    public List<MyObject> readRuleTitle(String inputText, String rule) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // rule is inserted into IN (...) as is, so the caller must pass a ready comma-separated
        // list of SQL literals such as '1','2'. Only inputText goes through escapeSql.
        String sql = "SELECT Name FROM actmasterdata WHERE FieldName = 'rros' AND FileType in ("+rule+") AND Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 

        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {

            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);

            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * GET p c s list
    *
    *<p>Return List</p>
    */
    public List<MyObject> readSectionTitle(String inputText, String rule) {
        List<MyObject> recordsList = new ArrayList<MyObject>();
        // Same query shape as readRuleTitle, but for FieldName 'pcs'. rule must follow the same
        // preformatted IN-list format.
        String sql = "SELECT Name FROM actmasterdata WHERE FieldName = 'pcs' AND FileType in ("+rule+") AND Name like '" + escapeSql(inputText) + "%' limit 10";
        Log.v("==query==","" + sql); 
        dbHelper = new DBHelper(context); 

        Cursor cursor = dbHelper.selectQuery(sql);

        if (cursor.moveToFirst()) {

            do {
                String objectName = cursor.getString(0);
                MyObject myObject = new MyObject(objectName);
                recordsList.add(myObject);

            } while (cursor.moveToNext());
        }

		cursor.close();
		dbHelper.close();

        return recordsList;
    }

    /**
    * Get Years filter data
    */
    public List<String> getYear(String criteria){
    	List<String> yearList = new ArrayList<String>();
    	Cursor c1 = null; 

        dbHelper = new DBHelper(context);

        String qry = "";
        // criteria reaches the SQL only through String.format, so it appears in the query only
        // where the format string has a matching specifier.
        String query=String.format(qry, criteria);

        c1 = dbHelper.selectQuery(query);

        // Adds the first column of each row in cursor order, with no prompt entry, unlike the
        // journal and citation lists.
        while(c1.moveToNext()){
            yearList.add(c1.getString(0));
        }
        c1.close();
        dbHelper.close();

        return yearList;
    }

    /**
    * Get Journals
    *
    */
    public List<String> getJournal(){
        List<String> journalList = new ArrayList<String>();
        Cursor c1 = null; 
        
        // The prompt sits at index 0, so the real publishers occupy index 1 onward.
        journalList.add("Select publisher");
          
        String query = "";
        dbHelper = new DBHelper(context);
        Log.d("==Journal Query===", "" + query);
            c1 = dbHelper.selectQuery("SELECT DISTINCT Name FROM masterdata WHERE FieldName = 'Publisher'");
        while(c1.moveToNext()){
            // Each stored Name passes through RegentCryptoHelper.decrypt before it is added.
            // getCitationWiseYear later encrypts the chosen publisher again to match these same
            // stored values.
            journalList.add(RegentCryptoHelper.decrypt(c1.getString(0)));
        }
        c1.close();
        dbHelper.close();

        return journalList;
    }


    /**
     * Get Citation 
     *
     * Get year
     */
     public List<String> getCitationWiseYear(String publisher){
        List<String> yrearList = new ArrayList<String>();
        // Index 0 holds the "Select Year" prompt, and the years follow from index 1.
        yrearList.add("Select Year");
        Cursor c1 = null; 

        String query = "";
        String.format(query, publisher);
        dbHelper = new DBHelper(context);

        // The publisher is encrypted, then every run of carriage returns or line feeds is removed
        // so the text compared in SQL is a single line. For example, an output wrapped as
        // "abc\ndef" becomes "abcdef".
        String encrpublisher=RegentCryptoHelper.encrypt(publisher).replaceAll("(\\r|\\n|\\r\\n)+", "");
        // CAST(year AS INTEGER) sorts the years numerically, so "999" comes before "2001". Plain
        // text order would put them the other way round.
        String q = "SELECT DISTINCT year FROM pidbook WHERE publisher = '" + encrpublisher + "' ORDER BY CAST(year AS INTEGER)";    
        c1 = dbHelper.selectQuery(q);

        while(c1.moveToNext()){
            yrearList.add(c1.getString(0));
        }
        c1.close();
        dbHelper.close();

        return yrearList;
    }

    /**
     * 
     * Get volume
     */
    public List<String> getCitationWiseVolume(String publisher, String year){
    	List<String> volumeList = new ArrayList<String>();
    	Cursor c1 = null; 
        volumeList.add("Select Volume");

        String query = "";
        String.format(query, publisher,year);
        dbHelper = new DBHelper(context);

        String encrpublisher=RegentCryptoHelper.encrypt(publisher).replaceAll("(\\r|\\n|\\r\\n)+", "");
        // The publisher is compared in its encrypted form, while year is compared as plain escaped
        // text. Volumes sort numerically, so "2" comes before "10".
        String q = "SELECT DISTINCT volume FROM pidbook WHERE publisher = '" + encrpublisher + "' AND year = '" + escapeSql(year) + "' ORDER BY CAST(volume AS INTEGER)";

       Log.d("==Citation===", ""+q);
        c1 = dbHelper.selectQuery(q);

        while(c1.moveToNext()){
            volumeList.add(c1.getString(0));
        }
        c1.close();
        dbHelper.close();

        return volumeList;
    }

    /**
    * Get page no. 
    */
     public List<String> getCitationWisePageNumber(String publisher, String year,String volume){
        List<String> pageNoList = new ArrayList<String>();
        Cursor c1 = null; 
        // Index 0 holds the "Select" prompt, and the page numbers follow.
        pageNoList.add("Select");

        dbHelper = new DBHelper(context);

        String encrpublisher=RegentCryptoHelper.encrypt(publisher).replaceAll("(\\r|\\n|\\r\\n)+", "");
        // Filters on all three earlier selections. The ORDER BY sorts the stored pagenumber
        // values, and each one is then passed through decrypt as it is added.
        String q = "SELECT DISTINCT pagenumber FROM pidbook WHERE publisher = '" + encrpublisher + "' AND year = '" + escapeSql(year) + "' AND volume = '" + escapeSql(volume) + "' ORDER BY CAST(pagenumber AS INTEGER)";    
        Log.d("==Citation page no===", ""+q);

        c1 = dbHelper.selectQuery(q);

        while(c1.moveToNext()){
             String objectName = RegentCryptoHelper.decrypt(c1.getString(0));
            pageNoList.add(objectName);
        }
        c1.close();
        dbHelper.close();

        return pageNoList;
    }


    /**
    *Get acttype Name
    */
    public List<String> getActType(String actTitle){
        Cursor c1 = null;

        List<String> actTypeList = new ArrayList<String>();
        // Starts with the "Select Act Type" prompt, followed by every distinct section of the act
        // sorted by name. There is no row cap, unlike readActType's limit of 10.
        actTypeList.add("Select Act Type");
        dbHelper = new DBHelper(context);
        c1 = dbHelper.selectQuery("SELECT DISTINCT sectionname FROM referrencedactsectionmaster WHERE actname = '" + escapeSql(actTitle) + "' ORDER BY sectionname");

        while(c1.moveToNext()){
            actTypeList.add(c1.getString(0));
        }

        c1.close();
        dbHelper.close();

        return actTypeList;
    }

    /**
    * Get Legislation
    */
    public List<String> getLegislation(){
    	Cursor c1 = null; 
        String query = "SELECT title FROM bareacts";
        Log.d("====legislation===", ""+query);

        dbHelper = new DBHelper(context);
        List<String> centralActsList = new ArrayList<String>();
        c1 = dbHelper.selectQuery(query);

        // Titles come back in the table's own order, with no prompt and no sorting.
        // getLegislationData looks up text by one of these titles.
        while(c1.moveToNext()){
            centralActsList.add(c1.getString(0));
        }

        c1.close();
        dbHelper.close();

        return centralActsList;
    }

    /**
     * Get Legislation Data
     */
    public String getLegislationData(String title){
    	String query = "SELECT data FROM bareacts WHERE title ='" + escapeSql(title) + "'";
        Log.d("====legislation data qry===", ""+query);

        dbHelper = new DBHelper(context);
        String legislationTextData = "";
        Cursor c1 = dbHelper.selectQuery(query);
        // If several rows share the title, the last row's data wins. With no match, the empty
        // string set above is returned.
        while(c1.moveToNext()){
            legislationTextData = c1.getString(0);
        }

        c1.close();
        dbHelper.close();

        return legislationTextData;
    }
    /**
    * Get Central ACTS
    */
    public List<String> getCentralActs(){
        Cursor c1 = null; 
        
        String query = "";
        Log.d("====ACT Type query count===", ""+ query);

        dbHelper = new DBHelper(context);
        List<String> centralActsList = new ArrayList<String>();
        c1 = dbHelper.selectQuery(query);

        // Adds the first column of every returned row in cursor order.
        while(c1.moveToNext()){
            centralActsList.add(c1.getString(0));
        }

        c1.close();
        dbHelper.close();

        return centralActsList;
    }





    //Get Phrases
    public List<String> getPhrase(){
        Cursor c1 = null; 

        String qry = "";
        Log.d("====phrase===", ""+qry);

        List<String> phraseList = new ArrayList<String>();
        dbHelper = new DBHelper(context);

        c1 = dbHelper.selectQuery(qry);
        // Adds the first column of every returned row in cursor order.
        while(c1.moveToNext()){
            phraseList.add(c1.getString(0));
        }

        c1.close();
        dbHelper.close();

        return phraseList;
    }


    /**
     * Returns one page of search results as a SearchResultModel built from the page rows, a total
     * count, startCursor and limit. The extra database files are attached before either query
     * runs. Their count is passed to QueryBuilder so the generated SQL can cover each attached
     * file. When anything fails, callers receive an empty model (total 0, start 0, limit 10)
     * instead of an exception.
     */
    public SearchResultModel getSearchList(HashMap param,int startCursor,int limit,List<String> dbFiles) {

    	SearchResultModel searchResult=null;
    	List<SearchModel> searchResultList;
    	Cursor c1 =null;

    	try{

    		QueryBuilder qb = new QueryBuilder();
	    	dbHelper = new DBHelper(context);
            dbHelper.attachDbs(dbFiles);

	    	int total_count = 0;
	        // The count query runs only for the first page. For later pages total_count stays 0,
	        // so callers need to keep the total from the first call.
	        if(startCursor == 0){
                String count_qry=qb.searchQuery(param,  true,startCursor,limit,dbFiles.size());
	            Log.v("===count query===","" + count_qry);
	            try{
                    // A failing count query is logged and swallowed: total_count stays 0 and the
                    // page query still runs.
                    c1 = dbHelper.selectQuery(count_qry);

		                if(c1.moveToNext()){
		                total_count = c1.getInt(0);
		                }
		                c1.close();
		            }catch(Exception  e){
		            Log.d("Service API---->", "Exception : " + e.toString());
		            }
		        
		        }
		        
		        String qry=qb.searchQuery(param,  false,startCursor,limit,dbFiles.size());
		        Log.d("==Search Query===","" + qry);
		        
		        c1 = dbHelper.selectQuery(qry);
	            searchResultList = new ArrayList<SearchModel>();
                // One EncryptionHelper is created here and reused for every row of this page.
                EncryptionHelper enc = new EncryptionHelper();
                
		        if(c1!=null){
	                while(c1.moveToNext()){
	                    searchResultList.add(getSearcModel(c1,enc));
	                }

		        }

		        
		    searchResult = new SearchResultModel(searchResultList,total_count,startCursor,limit);
		    c1.close();

	    }catch(Exception e){
			Log.e("Search Result error :",""+e);
			searchResultList = new ArrayList<SearchModel>();
		    
			searchResult = new SearchResultModel(searchResultList, 0,0,10);

		}
		finally{
			// Runs on both the success and failure paths and closes the last cursor and the
			// helper.
			if(c1!=null)
				c1.close();
			dbHelper.close();
		}
	    

    	return searchResult;

    }

    /**
     * Builds one SearchModel from a search row by column position, so the page query from
     * QueryBuilder must return at least 22 columns in exactly this order. Columns 2–4, 10, 13–17,
     * 19 and 20 go through convertData(…, true). Columns 0, 1, 5–9, 11, 12 and 18 are passed on as
     * read.
     */
    public SearchModel getSearcModel(Cursor c1,EncryptionHelper enc){
        // Column 21 is the snippet. It is decrypted, then HTML tags and entities are removed with
        // lazy matches, so "<b>Act</b> &amp; Rules" becomes "Act  Rules".
        String snippet1=enc.decrypt(c1.getString(21));
        snippet1 =snippet1.replaceAll("\\<.*?\\>|&.*?;", "");
        return new SearchModel(c1.getString(0),c1.getString(1),
        		enc.convertData(c1.getString(2),true),
        		enc.convertData(c1.getString(3),true),
        		enc.convertData(c1.getString(4),true),
        		c1.getString(5),
        		c1.getString(6),
        		c1.getString(7),
        		c1.getString(8),
        		c1.getString(9),
        		enc.convertData(c1.getString(10),true),
        		c1.getString(11),
        		c1.getString(12),
        		enc.convertData(c1.getString(13),true),
        		enc.convertData(c1.getString(14),true),
        		enc.convertData(c1.getString(15),true),
        		enc.convertData(c1.getString(16),true),
        		enc.convertData(c1.getString(17),true),
        		c1.getString(18),
        		enc.convertData(c1.getString(19),true),
        		enc.convertData(c1.getString(20),true),snippet1);


        
    }

   /**
    * Loads one judgement by id into a JudgementViewModel. It returns null when no row matches or
    * when any step throws. The query comes from QueryBuilder with isJudgementAll true, start 0 and
    * a batch size of 1500000, and runs after dbFiles are attached.
    */
   public JudgementViewModel getJudgement(String judgementid, List<String> dbFiles,String actId,String rrosId,String parentId,String childId,Boolean isActSearch,Boolean isLongUrl) {
        JudgementViewModel judgementViewModel=null;

        boolean isJudgementAll=true;
        int judgementBatchSize=1500000;
       
        try{

            QueryBuilder qb=new QueryBuilder();
            String query =qb.getJudgementQuery(judgementid, isJudgementAll,0,judgementBatchSize,dbFiles.size(),actId,rrosId,parentId,childId,isActSearch,isLongUrl);
            
            Log.d("==Judgemet===","" + query);
            dbHelper = new DBHelper(context);
            dbHelper.attachDbs(dbFiles);
            
            Cursor c1 = dbHelper.selectQuery(query);
            EncryptionHelper enc = new EncryptionHelper();
            // Only the first row is used. Columns are read by position from 0 to 27, so the
            // judgement query must keep exactly this column order.
            if (c1.moveToNext()) {

                judgementViewModel = new JudgementViewModel();
                judgementViewModel.setCourtid(c1.getString(0));
                judgementViewModel.setJudgementid(c1.getString(1));
                judgementViewModel.setCourtname(enc.convertData(c1.getString(2), true));
                judgementViewModel.setJudge(enc.convertData(c1.getString(3), true));
                judgementViewModel.setAppellant(enc.convertData(c1.getString(4), true));
                judgementViewModel.setRespondant(enc.convertData(c1.getString(5), true));
                judgementViewModel.setAppealtype(enc.convertData(c1.getString(6), true));
                judgementViewModel.setJudgementdate(c1.getString(7));
                judgementViewModel.setJudgementyear(c1.getString(8));
                judgementViewModel.setRefact(enc.convertData(c1.getString(9), true));
                judgementViewModel.setHeadnote(enc.convertData(c1.getString(10), true));
                judgementViewModel.setFinalVerdict(enc.convertData(c1.getString(11), true));
                judgementViewModel.setAdvocate(enc.convertData(c1.getString(12), true));

                judgementViewModel.setDeliveringjudge(enc.convertData(c1.getString(13), true));
                judgementViewModel.setCited(enc.convertData(c1.getString(14), true));

                // The three citation columns go through SepreateCit instead of convertData, which
                // turns each stored list into ;-joined readable entries.
                judgementViewModel.setPidbook(SepreateCit(c1.getString(15)));
                judgementViewModel.setSpidbook(SepreateCit(c1.getString(16)));
                judgementViewModel.setMaincitation(SepreateCit(c1.getString(17)));

                judgementViewModel.setPrimaryInformation(enc.convertData(c1.getString(18), true));
                judgementViewModel.setReferencedCitedJudgements(enc.convertData(c1.getString(19), true));
                judgementViewModel.setJudgementText(enc.convertData(c1.getString(20), true));
                judgementViewModel.setActTitle(enc.convertData(c1.getString(21), true));
                judgementViewModel.setPcsNumber(c1.getString(22));
                judgementViewModel.setPcsTitle(enc.convertData(c1.getString(23), true));
                judgementViewModel.setData(enc.convertData(c1.getString(24), true));
                judgementViewModel.setChildId(c1.getString(25));
                judgementViewModel.setRrosTitle(enc.convertData(c1.getString(26), true));
                judgementViewModel.setSrefact(enc.convertData(c1.getString(27), true));
            }
            c1.close();

            dbHelper.close();

        }catch (Exception e){
            // On failure the exception is logged, the helper is closed, and the still-null model
            // is returned.
            Log.d("","===Judgement=="+e);
            if (dbHelper != null)
                dbHelper.close();
        }
        return judgementViewModel;
    }

    /**
     * Turns a stored citation list into display text. It removes every "###" and "@@@", trims the
     * result, splits it on ";", and splits each non-blank entry on "_". For each entry it decrypts
     * the first and fourth fields and joins all four fields with "-". With d standing for
     * RegentCryptoHelper.decrypt, "###X_2001_5_Y;###Z_1999_3_W" becomes
     * ";d(X)-2001-5-d(Y);d(Z)-1999-3-d(W)". The result begins with a ";".
     */
    public String SepreateCit(String Cit)
    {

        String strDescryptedResult="";
        try{
                String strFormatted= Cit.replaceAll("###","").replaceAll("@@@","").trim();
                Log.e("ROW ITEM",strFormatted+"");
                String[] strCommaSeperated=strFormatted.split(";");
                for(int i=0; i<strCommaSeperated.length; i++)
                {
                    // Skips blank entries, such as one between ";;", so they add nothing to the
                    // output.
                    if(strCommaSeperated[i].trim().length()>0)
                    {
                        // An entry with fewer than four "_" fields throws an index exception,
                        // which is caught below. The result then keeps only the entries built
                        // before that one, and a null Cit returns "".
                        String[] strUnd=strCommaSeperated[i].split("_");
                        String strDecr=RegentCryptoHelper.decrypt(strUnd[0])+"-"+strUnd[1]+"-"+strUnd[2]+"-"+RegentCryptoHelper.decrypt(strUnd[3]);
                        // These copies and the two extra decrypt calls feed only the log line
                        // below; the returned text comes from strDecr.
                        String str1,str2,str3,str4,strD1,strD4;
                        str1=strUnd[0];
                        str2=strUnd[1];
                        str3=strUnd[2];
                        str4=strUnd[3];
                        strD1=RegentCryptoHelper.decrypt(strUnd[0].trim());
                        strD4=RegentCryptoHelper.decrypt(strUnd[3].trim());


                        Log.e("RESULT",str1+"-"+str2+"-"+str3+"-"+str4+" & "+strD1+"-"+strD4);
                        strDescryptedResult=strDescryptedResult+";"+strDecr;

                    }
                }

        }catch (Exception e){
            Log.d("","===Judgement=="+e);
        }


        return   strDescryptedResult;
    }

     public int getVersionId(){
        String qry = "";
        Cursor c1;
        Log.d("==WordPhrase dec Query===", "" + qry);
        int version = 0;
        dbHelper = new DBHelper(context);
        c1 = dbHelper.selectQuery(qry);
        // Keeps the first column of the last row as an int, and returns 0 when there are no rows.
        while(c1.moveToNext()){
            version = c1.getInt(0);
        }
        c1.close();
        dbHelper.close();
      
        return version;
    }

    public List<String> getAppellant(){
    
    List<String> listAppellant = new ArrayList<String>();

    dbHelper = new DBHelper(context);
    // Filters on FieldType and reads Title, whereas the read methods above filter on FieldName and
    // read Name. The result holds distinct titles sorted by Title, with no prompt entry and no row
    // cap.
    String q = "SELECT DISTINCT Title FROM masterdata WHERE FieldType = 'appellant' ORDER BY Title";    
    Cursor c1 = dbHelper.selectQuery(q);

    while(c1.moveToNext()){
        listAppellant.add(c1.getString(0));
    }
    c1.close();
    dbHelper.close();

    return listAppellant;
    }

public List<String> getRespondent(){
    
    List<String> listRespondent = new ArrayList<String>();

    dbHelper = new DBHelper(context);
    // Same pattern as getAppellant, for FieldType 'respondent'.
    String q = "SELECT DISTINCT Title FROM masterdata WHERE FieldType = 'respondent' ORDER BY Title";    
    Cursor c1 = dbHelper.selectQuery(q);

    while(c1.moveToNext()){
        listRespondent.add(c1.getString(0));
    }
    c1.close();
    dbHelper.close();

    return listRespondent;
    }

public List<String> getAppealType(){
    
    List<String> listAppealType = new ArrayList<String>();

    dbHelper = new DBHelper(context);
    // Same pattern as getAppellant, for FieldType 'appealtype'.
    String q = "SELECT DISTINCT Title FROM masterdata WHERE FieldType = 'appealtype' ORDER BY Title";    
    Cursor c1 = dbHelper.selectQuery(q);

    while(c1.moveToNext()){
        listAppealType.add(c1.getString(0));
    }
    c1.close();
    dbHelper.close();

    return listAppealType;
    }

public List<String> getAdvocate(){
    
    List<String> listAdvocate = new ArrayList<String>();

    dbHelper = new DBHelper(context);
    // Same pattern as getAppellant, for FieldType 'advocate'.
    String q = "SELECT DISTINCT Title FROM masterdata WHERE FieldType = 'advocate' ORDER BY Title";    
    Cursor c1 = dbHelper.selectQuery(q);

    while(c1.moveToNext()){
        listAdvocate.add(c1.getString(0));
    }
    c1.close();
    dbHelper.close();

    return listAdvocate;
    }

public List<String> getFd(){
    
    List<String> listFd = new ArrayList<String>();

    dbHelper = new DBHelper(context);
    // Same pattern as getAppellant, for FieldType 'fd'.
    String q = "SELECT DISTINCT Title FROM masterdata WHERE FieldType = 'fd' ORDER BY Title";    
    Cursor c1 = dbHelper.selectQuery(q);

    while(c1.moveToNext()){
        listFd.add(c1.getString(0));
    }
    c1.close();
    dbHelper.close();

    return listFd;
    }

}
