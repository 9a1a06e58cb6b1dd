package com.torrevo;

/**
 * This Class is used to store the objectName of a autocompletion tag as an
 * Object.
 */
public class MyObject {
	/**
	 * The name of the autocompletion tag being stored.
	 */
	public String objectName;

	/**
	 * Constructor for storing the name of autocompletion tag name
	 * 
	 * @param objectName
	 *            - name of the autocompletion tag in a string format
	 */
	public MyObject(String objectName) {
		// Set the passed value as the objectName's value
		this.objectName = objectName;
	}
}
