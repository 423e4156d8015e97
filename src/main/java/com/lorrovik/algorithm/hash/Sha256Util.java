/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the raw 32-byte digest, using a new
 * MessageDigest on each call.
 */
package com.lorrovik.algorithm.hash;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Util {

    public static byte[] sha256Digest(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(str.getBytes("UTF-8"));

        return md.digest();
    }
}
