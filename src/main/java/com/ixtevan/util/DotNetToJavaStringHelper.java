package com.ixtevan.util;

/**
 * String helpers in the form of their .NET counterparts.
 */
public class DotNetToJavaStringHelper {

	/**
	 * Right-aligns text in a field of totalWidth characters by adding paddingChar on the left, as
	 * .NET's String.PadLeft; longer text is returned unchanged.
	 */
	public static String padLeft(String text, int totalWidth, char paddingChar) {
		StringBuilder sb = new StringBuilder();
		for (int i = text.length(); i < totalWidth; i++) {
			sb.append(paddingChar);
		}
		return sb.append(text).toString();
	}
}
