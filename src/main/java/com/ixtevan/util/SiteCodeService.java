/*
 * Generates a 25-character code from a SecureRandom number. The number becomes five base-36
 * characters, and twenty more characters are each drawn from a fixed pool by a java.util.Random
 * seeded with that number. RetrieveSerailKey builds the pools and converts the number through
 * ToBase36 and NumberToBase36Digit. It then fills the remaining positions in a loop that inserts
 * dashes and strips them at the end. Because the seed is the leading number, a given leading value
 * always yields the same twenty following characters, as long as the pools and their order stay
 * unchanged.
 */
package com.ixtevan.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public class SiteCodeService {
	
	/**
	 * Keeps no state between calls: each call creates its own SecureRandom, pool list and seeded
	 * Random.
	 */
	public final String RetrieveSerailKey() {
		
		 SecureRandom secureRandom  = new SecureRandom();
		
	      // nextInt returns 0 to 60466174, and 36 to the fifth power is 60466176, so even the
	      // largest value stays within five digits.
	      long lValue = secureRandom.nextInt(60466175); // fits in at most five base-36 digits
	     
	     ArrayList<String[]> ArrayGroups; // character pools, one per generated position
	     
	     ArrayGroups = new ArrayList<String[]>();

	      // The list index of each pool is its position among the twenty drawn characters, so
	      // reordering, adding or resizing a pool changes the code produced for a given seed.
	      String[] arrayLetter0 = new String[] { "A", "A", "B", "C", "C", "D", "E", "E", "F", "G", "G", "H", "I", "I", "J", "K", "K", "L", "M", "M", "N", "O", "O", "P", "Q", "Q", "R", "S", "S", "T", "U", "U", "V", "W", "W", "X", "Y", "Y", "Z", "0", "0", "1", "2", "2", "3", "4", "4", "5", "6", "6", "7", "8", "8", "9" };
	      String[] arrayLetter = new String[] { "B", "C", "D", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	      String[] arrayLetter2= new String[] { "A", "E", "I", "O", "U", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	      String[] arrayLetter3= new String[] { "0", "2", "4", "6", "8", "A", "C", "E", "G", "I", "K", "M", "O", "Q", "S", "U", "W", "Y" };
	      String[] arrayLetter4= new String[] { "0", "1", "2", "6", "7", "8", "A", "B", "C", "G", "H", "I", "M", "N", "O", "S", "T", "U", "Y", "Z" };
	      String[] arrayLetter5= new String[] { "L", "X", "F", "N", "T", "C", "P", "U", "B", "Q", "W", "A", "K", "0", "2", "4", "5", "6", "8", "9" };
	      String[] arrayLetter6= new String[] { "N", "T", "O", "S", "P", "R", "I", "E", "L", "X", "Q", "Z", "C", "B", "H", "8", "7", "2", "1", "6", "0", "3" };
	      String[] arrayLetter7= new String[] { "L", "S", "D", "M", "N", "O", "Q", "R", "S", "N", "V", "Q", "Y", "Q", "K", "X", "C", "A", "4", "5", "9", "2" };
	      String[] arrayLetter8= new String[] { "9", "7", "6", "4", "3", "1", "Q", "E", "T", "N", "C", "Y", "Z", "F", "H", "K", "Z", "C", "B", "M" };
	      String[] arrayLetter9= new String[] { "9", "8", "7", "3", "2", "1", "5", "5", "5", "W", "R", "Y", "I", "P", "S", "F", "H", "K", "Z", "C", "B", "M" };
	      String[] arrayLetter10= new String[] { "Q", "R", "I", "A", "F", "J", "Z", "V", "M", "E", "U", "P", "D", "H", "L", "C", "N", "0", "2", "3", "5", "7", "8" };
	      String[] arrayLetter11= new String[] { "Q", "A", "Z", "5", "D", "C", "T", "G", "B", "U", "X", "M", "O", "L", "7", "4", "5", "6", "3", "2" };
	      String[] arrayLetter12= new String[] { "Q", "A", "S", "E", "R", "F", "G", "H", "Y", "U", "J", "U", "I", "O", "L", "Z", "X", "S", "D", "F", "V", "B", "G", "H", "J", "M", "K", "9", "5", "1", "7", "5", "3" };
	      String[] arrayLetter13 = new String[] { "Q", "B", "E", "T", "Y", "U", "O", "P", "A", "D", "F", "G", "J", "K", "L", "X", "C", "V", "N", "M", "1", "4", "6", "9" };
	      String[] arrayLetter14 = new String[] { "X", "A", "Z", "X", "C", "D", "E", "R", "T", "G", "B", "N", "M", "J", "U", "I", "O", "L", "1", "5", "4", "8", "6", "2", "3" };
	      String[] arrayLetter15 = new String[] { "W", "E", "D", "C", "V", "B", "G", "T", "Y", "U", "J", "N", "K", "L", "O", "H", "F", "S", "1", "5", "4", "2", "3" };
	      String[] arrayLetter16 = new String[] { "O", "I", "U", "3", "G", "B", "C", "X", "Z", "Q", "W", "E", "R", "F", "V", "B", "N", "M" };
	      String[] arrayLetter17 = new String[] { "Q", "A", "Z", "X", "S", "D", "C", "V", "F", "R", "T", "G", "B", "N", "H", "J", "M", "K", "I", "O", "L", "P", "1", "3", "2", "5", "6", "7", "9" };
	      String[] arrayLetter18 = new String[] { "L", "I", "A", "M", "I", "S", "5", "O", "O", "L", "I", "S", "N", "T", "H", "E", "3", "3", "3" };
	      String[] arrayLetter19 = new String[] { "L", "S", "D", "I", "S", "T", "0", "O", "L", "S", "O", "I", "S", "C", "O", "C", "A", "I", "N", "E", "A", "N", "D", "P", "O", "T", "A", "N", "D", "M", "E", "T", "H" };

	      // Twenty pools are added, one for each non-dash position the loop fills; with fewer,
	      // get(group) would throw IndexOutOfBoundsException.
	      ArrayGroups.add( arrayLetter0);
	      ArrayGroups.add(arrayLetter);
	      ArrayGroups.add(arrayLetter2);
	      ArrayGroups.add(arrayLetter3);
	      ArrayGroups.add(arrayLetter4);
	      ArrayGroups.add(arrayLetter5);
	      ArrayGroups.add(arrayLetter6);
	      ArrayGroups.add(arrayLetter7);
	      ArrayGroups.add(arrayLetter8);
	      ArrayGroups.add(arrayLetter9);
	      ArrayGroups.add(arrayLetter10);
	      ArrayGroups.add(arrayLetter11);
	      ArrayGroups.add(arrayLetter12);
	      ArrayGroups.add(arrayLetter13);
	      ArrayGroups.add(arrayLetter14);
	      ArrayGroups.add(arrayLetter15);
	      ArrayGroups.add(arrayLetter16);
	      ArrayGroups.add(arrayLetter17);
	      ArrayGroups.add(arrayLetter18);
	      ArrayGroups.add(arrayLetter19);

	        // For example, 100 converts to "2S". padLeft is asked for width five with '0', and the
	        // loop's position arithmetic below assumes a five-character start.
	        String randomBase36Value = ToBase36(lValue);
	        randomBase36Value = DotNetToJavaStringHelper.padLeft(randomBase36Value, 5, '0');

	        // seeded with the value so the remaining characters follow from it
	        Random rng = new Random((int)lValue);

	        // Length 29 is five leading characters, four dashes and twenty drawn characters; the
	        // test is exact, so it relies on each pass adding exactly one character.
	        while (randomBase36Value.length() != 29)
	        {
	            int currentLength = randomBase36Value.length();
	            int multibaseGroup = 0;
	            String key = "";
	            if (currentLength % 6 == 5)  // at 5, 11, 17, 23
	            {
	                key = "-";
	                randomBase36Value += key;
	            }
	            else
	            {
	                multibaseGroup = (currentLength + 1) / 6; // number of dashes already appended
	                // Subtracting the five leading characters and the dashes so far gives the pool
	                // index. At length 6, (6+1)/6 = 1 and 6 - 6 = 0; at 12, (12+1)/6 = 2 and 12 -
	                // 7 = 5; at 28, 28 - 9 = 19, the last pool, so each pool is used once, in
	                // order.
	                int group = currentLength - (5 + multibaseGroup);
	                int lTemp = rng.nextInt(ArrayGroups.get( group).length - 1);
	                key = ArrayGroups.get(group)[lTemp];
	                randomBase36Value += key;
	            }
	         
	        }
	        // Removing the four dashes leaves 25 characters; the dashes serve to shift the
	        // length-based position arithmetic.
	        return randomBase36Value.replace("-", "");
	    }
	
    /**
     * Works on a double, so dividing by 36 leaves a fraction, but the byte cast of each remainder
     * truncates it and the digits still come out right. For 100, 100/36 is about 2.78, giving
     * digit '2', and 100 % 36 is 28, giving 'S'. Any value below 36 ends the recursion, so 0
     * yields "0".
     */
    private String ToBase36(double dBaseValue) {
        return dBaseValue < 36 ? new Character(NumberToBase36Digit((byte)dBaseValue)).toString() : ToBase36(dBaseValue / 36) + new Character(NumberToBase36Digit((byte)(dBaseValue % 36))).toString();
    }
    
    private char NumberToBase36Digit(byte NumericValue) {
    	// Values 0 to 9 become their decimal digit through Byte.toString; 10 to 35 add 55 to reach
    	// ASCII 65 'A' through 90 'Z'.
    	return NumericValue <= 9 ? new Byte(NumericValue).toString().charAt(0) : (char)(NumericValue + 55);// convert to char
     }

}
