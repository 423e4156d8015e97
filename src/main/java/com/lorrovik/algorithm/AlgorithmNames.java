package com.lorrovik.algorithm;

// Lists of algorithm names.
public final class AlgorithmNames {

    // All available ciphers.
    public static final String[] cipherNames = { "NLSE-1", "One Time Pad", "AES" };

    // All available hashes.
    public static final String[] hashNames = { "MD-5", "SHA-1", "SHA-256", "SHA-512" };

    // Hashes without SHA-1.
    public static final String[] hashNamesSubset = { "MD-5", "SHA-256", "SHA-512" };

    // MD-5 only.
    public static final String[] md5Only = { "MD-5" };
}
