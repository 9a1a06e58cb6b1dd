/*
 * Compares and produces dates written as yyyy-MM-dd. dateValidate returns true when d1 falls on or
 * before d2 and false otherwise. It also returns false when either string fails to parse, since
 * the exception is caught and b keeps its false starting value.
 */
package com.ixtevan.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateValidateClass {
	 public static Boolean dateValidate(String d1,String d2){
		 
		  SimpleDateFormat dfDate  = new SimpleDateFormat("yyyy-MM-dd");
		  boolean b = false; 
		 try {
			 if(dfDate.parse(d1).before(dfDate.parse(d2))) { 
				 Log.v("===", "If start date is before end date"); 
				 b = true; 
			 } else if(dfDate.parse(d1).equals(dfDate.parse(d2))){
				 b = true; 
				 Log.v("===", "If two dates are equal"); 
			 } else{ 
				 b = false; 
				 Log.v("===","If start date is after the end date"); 
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	 }
	 
	 public static String getDateFunction(Boolean val){
		 String[] d;
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        String currentDateandTime = sdf.format(new Date());
	        if(val){
	        	d=currentDateandTime.split("-");
	        	int year=Integer.parseInt(d[0]);
	    	    // Only the year text is raised by three; the month and day parts are reused
	    	    // unchanged from the split.
	    	    year = year + 3;
	    	    currentDateandTime = year+"-"+d[1]+"-"+d[2];
	        }
	        return currentDateandTime;
	 }
}
