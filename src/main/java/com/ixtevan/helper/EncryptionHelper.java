/*
 * Holds two separate ciphers. The first is a word-by-word substitution like
 * AuthenticationEncryptionHelper, but with fixed static plaintext and keyArray, a key index taken
 * from the letter count only, and case preserved. Characters other than letters pass through
 * unchanged. The second, EncriptionPid and DecriptionPid, is DES in CBC mode with PKCS5 padding
 * and a zero IV. Its key is either the fixed codeChar string or its MD5 digest, and its ciphertext
 * is carried as Base64 text.
 */
package com.ixtevan.helper;

import com.itextpdf.text.pdf.codec.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHelper {
	
	/**
	 * The ten entries match the 0–9 range that sumStr can return. Each entry is aligned with
	 * plaintext by position, and each ends with the digits 0–9 in order.
	 */
	public static String[] keyArray = new String[]{"dgovzskacpewtljruimhxybfnq0123456789", "gwsxqodclkphyjbeizvnfmratu0123456789", "bedvtlkqofigawymchjszpxunr0123456789", "lvtrazxwjnidmypehqcofsugkb0123456789", "xomtqwirkhglspufdvabzynecj0123456789", "fyohmwsqpjngkbxtdveriauczl0123456789", "ojgviahzmebwslnutfxdypckqr0123456789", "wgocsytxrmlidnbquekahzvpfj0123456789", "umdxhcpwrgoqzntlkifabejsyv0123456789", "qbngewhmozitldajsrcxvkfuyp0123456789"};
	
	/**
	 * The position of a character in this string selects the character at the same position in the
	 * chosen key.
	 */
	public static String plaintext = "abcdefghijklmnopqrstuvwxyz0123456789";
	
	private static String input = "5jQ1G0F5Nh Q5Gl10RG acU z.a(z) ; 5jQ1G0F5Nh Q5Gl10RG acU Q.jm(8) ; 5jQ1G0F5Nh Q5Gl10RG acU K.R(S)(S) ; 5jQ1G0F5Nh Q5Gl10RG acU K.R(j)(j) ; cqpTUJUVUJqp vL YETYA 0gi.Ya ; cqpTUJUVUJqp vL YETYA 0gi.Yc ; cqpTUJUVUJqp vL YETYA 0gi.Ye ;"; 
	private static String testingData = "this is alex brown / jordan 56";
	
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
		for (char chr : spiltedData.toString().toCharArray()) {
			// Every separator, even one right after another, flushes the pending word and is
			// copied unchanged after that word's result.
			if (SpecialChar.contains((int)chr)) {		// if word end with special char
				String sc = decryptTerm(chrSB.toString());
				sbData.append(sc+""+chr);
				chrSB.setLength(0);
			}else {
				chrSB.append(chr);
			}
		}
		if (chrSB.length() > 0) {		//last word
			String sc = decryptTerm(chrSB.toString());
			sbData.append(sc);
		}
		return sbData.toString();
	}
	/**
	 * Mirrors decryptFileData, with the same separators and order, calling encryptTerm for each
	 * word.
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
		
        // Only letters are counted, so digits do not shift the key. In "abc-de", "abc" has 3
        // letters and uses keyArray[3], while "de" uses keyArray[2].
        int keyId = sumStr(inputtext.replaceAll("[^A-Za-z]", "").length()+"");
        String key = keyArray[keyId];
        
        String ciphertext = "";   
        
        for ( int i = 0; i < inputtext.length(); i++ ){
        	char ch = inputtext.charAt(i);
            if (ch == ' ') {
            	ciphertext+=" ";
            }else if (ch >= 'a' && ch <= 'z') {
	            for ( int j = 0; j < plaintext.length(); j++ ){                                
	                if ( ch == plaintext.charAt(j) ){
	                	ciphertext += key.charAt(j); 
	                }
	            }
	        }else if (ch >= 'A' && ch <= 'Z'){									// 65 - 90 and 97 - 122
            	for ( int j = 0; j < plaintext.length(); j++ ){
                    if ( (char)(ch+32) == plaintext.charAt(j) ){
                    	ciphertext += (char)(key.charAt(j)-32); 
                    }
                }
            }else {
				// Digits, punctuation and any other character are copied unchanged, so they never
				// pass through the key.
				ciphertext+= ch;
			}
        }
        	 
        return ciphertext;
    }

    public static String decryptTerm(String ciphertext) {

        // The key is recomputed from the letter count. encryptTerm emits one character per letter
        // and copies everything else, so the count matches whenever the key's letter positions
        // hold letters.
        int keyId = sumStr(ciphertext.replaceAll("[^A-Za-z]", "").length()+"");
        String key = keyArray[keyId];

        String orignaltext = "";

        for ( int i = 0; i < ciphertext.length(); i++ ){
        	char ch = ciphertext.charAt(i);
            if (ch == ' ') {
            	orignaltext+=" ";
            }else if (ch >= 'a' && ch <= 'z') {
	            for ( int j = 0; j < key.length(); j++ ){                                
	                if ( ch == key.charAt(j) ){
	                	orignaltext += plaintext.charAt(j); 
	                }
	            }
	        }else if (ch >= 'A' && ch <= 'Z'){									// 65 - 90 and 97 - 122
            	// This reverses the uppercase step: lowercase the character, find its position in
            	// the key, and uppercase the plaintext letter at that position.
            	for ( int j = 0; j < key.length(); j++ ){
                    if ( (char)(ch+32) == key.charAt(j) ){
                    	orignaltext += (char)(plaintext.charAt(j)-32); 
                    }
                }
            }else {
				orignaltext+=ch;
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
	  * Concatenates the file's lines with no line breaks. On failure it prints the stack trace and
	  * returns what was read, possibly "".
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
    /**
     * Source of the DES key in DecriptionPid. EncriptionPid builds the same key from its own local
     * copy of this string.
     */
    static private String codeChar = "RxiTqTaT"; 
    
    public String DecriptionPid(String cipherString, Boolean useHashing) {
    	String decrstring = "";
        try {
        	byte[] keyArray;
        	// Base64 decoding comes first. Malformed input ends in the catch block, and "" is
        	// returned.
        	byte[] toEncryptArray = Base64.decode(cipherString);
             
        	byte[] data =codeChar.getBytes("UTF-8");
        	  
            // Both sides must use the same useHashing value. Without hashing, the eight ASCII
            // characters give exactly 8 key bytes, which is the DES key size.
            if (useHashing) {
            	MessageDigest md5 = MessageDigest.getInstance("MD5");
                keyArray = md5.digest(data);
            }else{
            	keyArray = data;
            }
                  
            SecretKey desKey = new SecretKeySpec(keyArray, "DES");
            IvParameterSpec ivSpec = new IvParameterSpec(new byte[8]);
            
            Cipher desCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");            
            desCipher.init(Cipher.DECRYPT_MODE, desKey, ivSpec);
            // doFinal removes the PKCS5 padding. A wrong key or a mismatched useHashing flag
            // usually fails here, leaving the result "".
            byte[] resultArray = desCipher.doFinal(toEncryptArray);
            decrstring = new String(resultArray, "UTF-8");
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "" is returned on any failure, which cannot be told apart from decrypting an empty
        // string.
        return decrstring;
    }
    
    public String EncriptionPid(String toEncrypt, Boolean useHashing) {
    	String encrstring = "";
        try {
        	byte[] keyArray;
            byte[] tempData;
            String mykey = "RxiTqTaT";
            
            byte[] toEncryptArray = toEncrypt.getBytes("UTF-8");
            
            if (useHashing) {
            	MessageDigest md5 = MessageDigest.getInstance("MD5");
                keyArray = md5.digest(mykey.getBytes("UTF-8"));
            }else{
            	keyArray = mykey.getBytes("UTF-8");
            }
            
            SecretKeySpec key = new SecretKeySpec(keyArray, "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // same zero IV as DecriptionPid
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[8]));

            // PKCS5 padding always adds bytes up to the next multiple of 8. A 5-byte input gives 8
            // bytes, and an 8-byte input gives 16.
            tempData = cipher.doFinal(toEncryptArray);
            // Base64 text is the form DecriptionPid expects to decode.
            encrstring = Base64.encodeBytes(tempData);
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrstring;
    }
    
	public static void main(String[] args) {
	}
}
