package com.ixtevan.helper;

/**
 * Encodes and decodes publishers, page numbers and citation parts with the DES pair of
 * EncryptionHelper, without key hashing.
 */
public class RegentCryptoHelper {

	public static String encrypt(String text) {
		return new EncryptionHelper().EncriptionPid(text, false);
	}

	public static String decrypt(String text) {
		return new EncryptionHelper().DecriptionPid(text, false);
	}
}
