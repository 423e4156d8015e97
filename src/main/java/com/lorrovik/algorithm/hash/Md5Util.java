/*
 * Computes MD5 digests with a fresh MessageDigest per call: hex text from raw bytes, or the raw 16
 * bytes from a string's UTF-8 encoding.
 */
package com.lorrovik.algorithm.hash;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public final class Md5Util {

    // Hex string.
    public static String md5Hex(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data);

        Formatter fmt = new Formatter();

        for (byte b : md.digest()) {
            // Each byte prints as two lowercase hex digits, with negative bytes shown unsigned, so
            // the result is 32 characters.
            fmt.format("%02x", b);
        }

        return fmt.toString();
    }

    // Raw 16 byte digest.
    public static byte[] md5Digest(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes("UTF-8"));

        return md.digest();
    }
}
