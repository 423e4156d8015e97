/*
 * Hashes a string's UTF-8 bytes with SHA-512 and returns the raw 64-byte digest, using a new
 * MessageDigest on each call.
 */
package com.lorrovik.algorithm.hash;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha512Util {

    public static byte[] sha512Digest(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-512");
        md.update(str.getBytes("UTF-8"));

        return md.digest();
    }
}
