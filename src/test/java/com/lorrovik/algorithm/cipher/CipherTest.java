/*
 * Exercises the ciphers directly. A helper builds a MatrixCipher with a deterministic key of a
 * given shape. The tests round-trip data, compare padded and unpadded lengths, and expect an
 * exception from each cipher used before it has a key.
 */
package com.lorrovik.algorithm.cipher;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.lorrovik.app.menu.CryptoSession;

/** The ciphers' rules: the key sizes NLSE-1 takes, its padding, and a key that was not set. */
class CipherTest {

	private static MatrixCipher cipher(int rows, int columns) {
		MatrixCipher cipher = new MatrixCipher();
		byte[][] key = new byte[rows][columns];
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < columns; j++)
				key[i][j] = (byte) (i * 31 + j * 7 + 1);
		cipher.setKey(key);
		return cipher;
	}

	@Test
	void matrixCipherTakesItsFiveKeySizesAndRefusesOthers() {
		// 17 bytes, not a multiple of 16, so every key size has to pad and then strip the padding
		// again.
		byte[] data = "seventeen bytes!!".getBytes();
		for (int[] size : new int[][] { { 4, 4 }, { 4, 8 }, { 8, 8 }, { 8, 16 }, { 16, 16 } }) {
			MatrixCipher cipher = cipher(size[0], size[1]);
			assertArrayEquals(data, cipher.decrypt(cipher.encrypt(data), true));
		}
		// 8 by 4 reverses an accepted shape, and 2 by 2 is below the smallest; setKey in the
		// helper must throw for both.
		assertThrows(Exception.class, () -> cipher(8, 4));
		assertThrows(Exception.class, () -> cipher(2, 2));
	}

	@Test
	void decryptionStripsThePaddingOnlyWhenAsked() {
		MatrixCipher cipher = cipher(4, 4);
		byte[] encrypted = cipher.encrypt(new byte[] { 1, 2, 3, 4, 5 });
		assertEquals(16, encrypted.length);
		assertEquals(5, cipher.decrypt(encrypted, true).length);
		assertEquals(16, cipher.decrypt(encrypted, false).length);
	}

	@Test
	void everyCipherRefusesToWorkWithoutAKey() {
		assertThrows(Exception.class, () -> new MatrixCipher().encrypt(new byte[16]));
		assertThrows(Exception.class, () -> new XorCipher().xorBytes(new byte[16]));
		// A fresh CryptoSession has no key either and must throw as well.
		assertThrows(Exception.class, () -> new CryptoSession().encrypt(new byte[16], true));
	}
}
