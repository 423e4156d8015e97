package com.lorrovik.algorithm.cipher;

import lombok.Lombok;

// Simple XOR stream cipher. Key is cycled across data bytes.
// Same operation used for encryption and decryption.
public final class XorCipher {

    private byte[] key = null;

    // Stores key for XOR operation.
    public final void setKey(byte[] key) {

        this.key = key;
    }

    // Loops through data bytes, XOR-ing each with the next key byte.
    // Restarts at beginning of key when end is reached.
    public final byte[] xorBytes(byte[] data) {
        try {
            if (key == null) {
                throw new Exception("Key was not set.");
            }

            byte[] out = data;
            int keyLength = key.length;
            int keyMax = keyLength - 1;
            int keyIndex = 0;

            for (int i = 0; i < out.length; i++) {

                out[i] ^= key[keyIndex];

                // Advance key index, wrap to 0 when at end of key.
                if (keyIndex < keyMax) {
                    keyIndex++;
                } else {
                    keyIndex = 0;
                }
            }

            return out;

        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    // Same operation for encrypt or decrypt (XOR is reversible).
    public final byte[] encrypt(byte[] data) {
        return xorBytes(data);
    }
}
