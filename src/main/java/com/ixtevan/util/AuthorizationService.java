package com.ixtevan.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The Class AuthorizationService for Generating Authorization Code.
 */
public class AuthorizationService {

	/**
	 * Retrieve authorization code.
	 *
	 * @param siteCode the site code
	 * @param imieId the imie id
	 * @return the string
	 */
	public static String RetrieveAuthorizationCode(String siteCode,String imieId) {
		
		String AuthCode = "";
		AuthorizationService authService = new AuthorizationService();
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		
		String strDate = sdf.format(c.getTime());
		
		Log.v("time", strDate);
		
		// Writing help word to generate Authorization Code.
		String HelperWord = "Z"+strDate+"2605525";
		
		String IMEI = imieId;
		String SiteCode = siteCode;
		ArrayList<String> passwords = new ArrayList<String>();
		passwords.add("123AB");
		passwords.add("456RQ");
		passwords.add("569RG");
		passwords.add(String.format("12235"));
		passwords.add(String.format("55682"));
		
		AuthCode = authService.GenerateAuthorizationCode(HelperWord,IMEI,SiteCode,passwords.toArray(new String[0]));
		
		return AuthCode ;
	}
	
	/**
	 * Generate authorization code.
	 *
	 * @param HelperWord the helper word
	 * @param IMEI the imei
	 * @param SiteCode the site code
	 * @param Passwords the passwords
	 * @return the string
	 */
	
	public final String GenerateAuthorizationCode(String HelperWord, String IMEI, String SiteCode, String[] Passwords)
	{
		
	   String GeneratedAuthCode = "";
	   
	    String X = IMEI;

	   if (IMEI.length() > 25)
	       X = GetFirst25Character(IMEI); // Taking First 25 Chars.
	   else
	   {
	       do
	       {
	           X += HelperWord;
	       }
	       while (X.length() < 25);
	       X = GetFirst25Character(X);
	   }
	  
	   String[] arrSite = SplitWordInArray(SiteCode);
	   String[] arrIMEI = SplitWordInArray(X);
	   
	   
	   for (int i = 0; i < arrSite.length; i++)
	   {
	       double p1 = ConvertBase36ToLong(arrSite[i]);
	       double p2 = ConvertBase36ToLong(arrIMEI[i]);
	       double p3 = ConvertBase36ToLong(Passwords[i]);
	       double Ans = (p2 + p1 + p3);
	       GeneratedAuthCode += ToBase36(Ans);
	   }
	  
	   
	   if (GeneratedAuthCode.endsWith("-"))
	       GeneratedAuthCode = GeneratedAuthCode.substring(0, (GeneratedAuthCode.length() - 1));
	  
	   return GeneratedAuthCode;
	}
	
	/**
	 * Split word in array.
	 *
	 * @param word the word
	 * @return the string[]
	 */
	
	private String[] SplitWordInArray(String word)
	{
	    ArrayList<String> MyList = new ArrayList<String>();
	    
	    for (int i = 0; i < 5; i++)
	    {
	        MyList.add(word.substring((i * 5), (i * 5) + 5));
	    }
	 
	    return MyList.toArray(new String[0]);
	}
	
	/**
	 * Number to base36 digit.
	 *
	 * @param NumericValue the numeric value
	 * @return the char
	 */

	private char NumberToBase36Digit(byte NumericValue)
	{
	   return ((NumericValue <= 9) ? new Byte(NumericValue).toString().charAt(0) : (char)(NumericValue + 55));
	}
	
	
	/**
	 * Gets the first25 character.
	 *
	 * @param uniqueCode the unique code
	 * @return the first25 character
	 */

	private String GetFirst25Character(String uniqueCode)
	{
	    return ((uniqueCode.length()>25) ? uniqueCode.substring(0, 25) : uniqueCode);
	}
	
	/**
	 * To base36.
	 *
	 * @param dBaseValue the d base value
	 * @return the string
	 */

	private String ToBase36(double dBaseValue)
	{
	   return ((dBaseValue < 36.0) ? (new Character(NumberToBase36Digit((byte)dBaseValue)).toString()) : (ToBase36(dBaseValue / 36) + new Character(NumberToBase36Digit((byte)(dBaseValue % 36))).toString()));
	}
	
	/**
	 * Convert base36 to long.
	 *
	 * @param Base36Value the base36 value
	 * @return the long
	 */

	private double ConvertBase36ToLong(String Base36Value)
	{
	   boolean boolIsNegativeValue = false;
	   String Temp = Base36Value.toUpperCase();
	   
	   if (Temp.charAt(0) == '-')
	   {
	       Temp = Temp.substring(1);
	       boolIsNegativeValue = true;
	   }
	   
	   long returnValue = Base36DigitToNumber(Temp.charAt(Temp.length() - 1));
	   
	   for (int i = 1; i < Temp.length(); i++)
	       returnValue += (long)Math.pow(36.0, i) * Base36DigitToNumber(Temp.charAt(Temp.length() - (i + 1)));
	  
	  return ((boolIsNegativeValue == true) ? (double)(-1 * returnValue) : returnValue);
	}
	
	/**
	 * Base36 digit to number.
	 *
	 * @param Base36Digit the base36 digit
	 * @return the byte
	 */

	private byte Base36DigitToNumber(char Base36Digit)
	{
	   return ((Character.isDigit(Base36Digit) ? Byte.parseByte(new Character(Base36Digit).toString()) : (byte)(Base36Digit - 55)));
	}
	
	
}
