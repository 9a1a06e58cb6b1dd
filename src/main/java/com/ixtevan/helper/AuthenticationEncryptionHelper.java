/*
 * Runs a word-by-word substitution cipher. encryptFileData and decryptFileData split text at
 * hyphen, dot, space, underscore and comma, pass each word to encryptTerm or decryptTerm, and
 * rejoin the words with each separator kept in place. Each word picks one key from keyArray by the
 * digit root (sumStr) of its count of letters and digits. It then maps characters by their
 * position between plaintext and that key. plaintext and keyArray are static and set only by the
 * constructor, so an instance must be created before the static term methods run, and the newest
 * instance's values apply everywhere.
 */
package com.ixtevan.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class AuthenticationEncryptionHelper {
	
	/**
	 * Static, so every instance and the static term methods share one alphabet.
	 */
	private static String plaintext;
	
	private static String input = "5jQ1G0F5Nh Q5Gl10RG acU z.a(z) ; 5jQ1G0F5Nh Q5Gl10RG acU Q.jm(8) ; 5jQ1G0F5Nh Q5Gl10RG acU K.R(S)(S) ; 5jQ1G0F5Nh Q5Gl10RG acU K.R(j)(j) ; cqpTUJUVUJqp vL YETYA 0gi.Ya ; cqpTUJUVUJqp vL YETYA 0gi.Yc ; cqpTUJUVUJqp vL YETYA 0gi.Ye ;"; 
	private static String testingData = "this is alex brown / jordan 56";
	private static String[] keyArray;
	
	/**
	 * Overwrites the static fields, so creating a second helper changes the mapping used by all
	 * earlier ones.
	 */
	public AuthenticationEncryptionHelper(String plaintext, String[] keyArray) {
		AuthenticationEncryptionHelper.plaintext = plaintext;
		AuthenticationEncryptionHelper.keyArray = keyArray;
	}

	/**
	 * isEncrypted true means the text is decrypted and false means it is encrypted. A null input
	 * is returned unchanged.
	 */
	public String convertData(String orignalData, boolean isEncrypted) {
		if (orignalData != null) {
			if (isEncrypted) {
				orignalData = decryptFileData(orignalData);
			}else {
				orignalData = encryptFileData(orignalData);
			}
		}
		return orignalData;
	}
	
	/**
	 * Unlike decrypt there is no null check here, so a null input fails inside encryptFileData.
	 */
	public String encrypt(String orignalData) {
		return encryptFileData(orignalData);
	}
	
	public String decrypt(String orignalData) {
		if (orignalData != null) {
			orignalData = decryptFileData(orignalData);
		}
		return orignalData;
	}
	
	public String decryptFileData(String spiltedData){
		List<Integer> SpecialChar = new ArrayList<Integer>();
		SpecialChar.add(45);	//-
		SpecialChar.add(46);	//.
		SpecialChar.add(32);	//" "
		SpecialChar.add(95);	//_
		SpecialChar.add(44);	//,
		StringBuilder chrSB = new StringBuilder();
		StringBuilder sbData = new StringBuilder();
		// Every separator flushes the pending word, even an empty one. In "a..b" the empty word
		// between the dots has length 0, sumStr("0") gives 0, so keyArray[0] is used and "" is
		// appended before the second dot.
		for (char chr : spiltedData.toString().toCharArray()) {
			if (SpecialChar.contains((int)chr)) {		// if word end with special char
				String sc = decryptTerm(chrSB.toString());
				sbData.append(sc+""+chr);
				chrSB.setLength(0);
			}else {
				chrSB.append(chr);
			}
		}
		// Text that does not end in a separator leaves its last word here, and that word is
		// converted without a trailing separator.
		if (chrSB.length() > 0) {		//last word
			String sc = decryptTerm(chrSB.toString());
			sbData.append(sc);
		}
		return sbData.toString();
	}
	/**
	 * Mirrors decryptFileData, with the same separators and the same flushing order, calling
	 * encryptTerm for each word.
	 */
	public String encryptFileData(String spiltedData) {
		List<Integer> SpecialChar = new ArrayList<Integer>();
		SpecialChar.add(45);	//-
		SpecialChar.add(46);	//.
		SpecialChar.add(32);	//" "
		SpecialChar.add(95);	//_
		SpecialChar.add(44);	//,
		StringBuilder chrSB = new StringBuilder();
		StringBuilder sbData = new StringBuilder();
		for (char chr : spiltedData.toString().toCharArray()) {
			if (SpecialChar.contains((int)chr)) {		// if word end with special char
				String sc = encryptTerm(chrSB.toString());
				sbData.append(sc+""+chr);
				chrSB.setLength(0);
			}else {
				chrSB.append(chr);
			}
		}
		if (chrSB.length() > 0) {		//last word
			String sc = encryptTerm(chrSB.toString());
			sbData.append(sc);
		}
		return sbData.toString();
	}
	private String[] spiltFileData(String htmlData){
		return  htmlData.split(" ");
	}
	
	public static String encryptTerm(String inputtext)  {
		
        // Non-alphanumerics are stripped, the remaining length is taken as text, and it is reduced
        // to one digit. For example, length 12 gives "12", then 1+2=3, then keyArray[3]. A length
        // of 0 gives index 0 and any positive length gives 1–9, so keyArray needs at least ten
        // entries.
        int keyId = sumStr(inputtext.replaceAll("[^A-Za-z0-9]", "").length()+"");
        String key = keyArray[keyId];
        
        String ciphertext = "";   
        
        for ( int i = 0; i < inputtext.length(); i++ ){
        	char ch = inputtext.charAt(i);
            if (ch == ' ') {
            	ciphertext+=" ";
            }else {
	            // A character not found in plaintext appends nothing and is dropped from the
	            // output. A character that occurs twice in plaintext would append two key
	            // characters.
	            for ( int j = 0; j < plaintext.length(); j++ ){                                
	                if ( ch == plaintext.charAt(j) ){
	                	ciphertext += key.charAt(j); 
	                }
	            }
	        }
        }
        	 
        return ciphertext;
    }

    public static String decryptTerm(String ciphertext) {

        // The key is recomputed from the ciphertext. Decryption reaches the same key only when the
        // ciphertext word has as many letters and digits as the word it came from.
        int keyId = sumStr(ciphertext.replaceAll("[^A-Za-z0-9]", "").length()+"");
        String key = keyArray[keyId];

        String orignaltext = "";

        for ( int i = 0; i < ciphertext.length(); i++ ){
        	char ch = ciphertext.charAt(i);
            if (ch == ' ') {
            	orignaltext+=" ";
            }else {
	            // This is the reverse lookup: find the character's position in the key and emit
	            // the plaintext character at that same position.
	            for ( int j = 0; j < key.length(); j++ ){                                
	                if ( ch == key.charAt(j) ){
	                	orignaltext += plaintext.charAt(j); 
	                }
	            }
	        }
        }
        	 
        return orignaltext;
    }

    // Repeated digit sum down to a single digit, used as the key index
    public static int sumStr(String data) {
    	char   [] chArray = data.toCharArray();
    	
    	// A multi-digit string is summed and recursed. For example, "38" gives 11, then 2. Input
    	// must be all digits, because Integer.parseInt throws on any other character.
    	if (chArray.length != 1) {
    		int total = 0;
    		for (char d : chArray) {
    			total += Integer.parseInt(d+"");
    		}
        	return sumStr(total+"");
    	}else {
    		return Integer.parseInt(data);
    	}
    }
    
	 /**
	  * Concatenates the file's lines with no line breaks between them. On any exception it prints
	  * the stack trace and returns whatever was read so far, possibly "".
	  */
	 public String readHtmData(String fileName) {
		StringBuilder dependant = new StringBuilder();
		try {
			File textFile = new File(fileName);
			Scanner scanner = new Scanner(textFile);
			while (scanner.hasNextLine()) {
				dependant.append(scanner.nextLine());
			}
			scanner.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dependant.toString();
	}
}
