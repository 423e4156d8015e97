package com.lorrovik.bits;

public class BitCounter {

	/** Counts set bits among bit positions 0 to 8 of the value. */
	protected static int countBits(final int value) {
		int bitsOfOne = 0;
		final int totalBits = 8;

		// i runs from 0 to 8 inclusive, so 511 gives 9.
		for (int i = 0; i <= totalBits; i++) {
			int checkBit = 1 << i;
			if ((value & checkBit) == checkBit) {
				bitsOfOne++;
			}
		}
		return bitsOfOne;
	}
}
