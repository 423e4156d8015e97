package com.lorrovik.algorithm.cipher;

import com.lorrovik.bits.BitCounter;
import lombok.Lombok;

// Custom block cipher that operates on byte matrices.
// Uses XOR, row/column swaps and byte substitution with parity/bit-count based logic.
// All operations are reversible so encryption and decryption share the same engine.
public final class MatrixCipher extends BitCounter {

    // User-provided key matrix (4x4, 4x8, 8x8, 8x16 or 16x16).
    private byte[][] key = null;

    // Encrypted/plaintext blocks. Each block is a [rows][columns] matrix.
    private byte[][][] blocks = null;

    // Lookup tables XOR-ed against block bytes. rowConstants is indexed by valueGroup(),
    // columnConstants by a clamped bit count.
    private int[] rowConstants = {0xE0, 0xA8, 0x54, 0x2C};
    private int[] columnConstants = {0xF0, 0xD4, 0xB2, 0x96, 0x71, 0x55, 0x33, 0x17};

    // Current dimensions derived from key and input size.
    private int blockCount = 0;
    private int rowCount = 0;
    private int columnCount = 0;

    // Fixed padding byte used to fill incomplete blocks.
    private byte padByte = (byte) 0xAA;

    // Validates and stores the key matrix.
    public final void setKey(byte[][] key) {
        try {
            int rowCount = key.length;
            int columnCount = key[0].length;

            // Allowed key sizes: 4x4, 4x8, 8x8, 8x16, 16x16.
            if (!(( rowCount == 4 && columnCount == 4 ) ||
                    ( rowCount == 4 && columnCount == 8 ) ||
                    ( rowCount == 8 && columnCount == 8 ) ||
                    ( rowCount == 8 && columnCount == 16 ) ||
                    ( rowCount == 16 && columnCount == 16 ))) {
                throw new Exception("Invalid key size. Allowed sizes: 4x4, 4x8, 8x8, 8x16, 16x16.");
            }

            this.rowCount = rowCount;
            this.columnCount = columnCount;
            this.key = key;

        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    // Encrypted version.
    public final byte[] encrypt(byte[] in) {
        loadBlocks(in);

        // 3 rounds.
        for (int i = 0; i < 3; i++) {

            // XOR each byte with the key matrix.
            addRoundKey();

            // Mix the odd-indexed bytes.
            mixOddBytes();

            // Swap bytes within the rows.
            swapRowPairs();

            // Swap bytes within the columns.
            swapColumnPairs();

            // XOR each byte with the key matrix, a second time.
            addRoundKey();

            // Mix the odd-indexed bytes, a second time.
            mixOddBytes();

            // Swap bytes within the rows, a second time.
            swapRowPairs();

            // Swap bytes within the columns, a second time.
            swapColumnPairs();

            // Byte substitution.
            substituteBytes();

            // XOR each byte with the key matrix, a third time.
            addRoundKey();

            // Mix the even-indexed bytes.
            mixEvenBytes();
        }

        return collectOutput(false);
    }

    // Decrypted version.
    public final byte[] decrypt(byte[] in, boolean autoPadding) {

        loadBlocks(in);

        // 3 rounds.
        for (int i = 0; i < 3; i++) {

            // Mix the even-indexed bytes.
            mixEvenBytes();

            // XOR each byte with the key matrix.
            addRoundKey();

            // Byte substitution.
            substituteBytes();

            // Swap bytes within the columns.
            swapColumnPairs();

            // Swap bytes within the rows.
            swapRowPairs();

            // Mix the odd-indexed bytes.
            mixOddBytes();

            // XOR each byte with the key matrix, a second time.
            addRoundKey();

            // Swap bytes within the columns, a second time.
            swapColumnPairs();

            // Swap bytes within the rows, a second time.
            swapRowPairs();

            // Mix the odd-indexed bytes, a second time.
            mixOddBytes();

            // XOR each byte with the key matrix, a third time.
            addRoundKey();
        }

        return collectOutput(autoPadding);
    }

    // Splits input bytes into fixed-size blocks. Pads with 0xAA if needed.
    private void loadBlocks(byte[] in) {
        try {

            // Key is required to determine block dimensions.
            if (key == null) {
                throw new Exception("Key was not set.");
            }

            // Block dimensions match key dimensions.
            int len = in.length;
            int blockSize = rowCount * columnCount;

            // Calculate how many blocks needed (ceiling division).
            blockCount = (len + blockSize - 1) / blockSize;

            blocks = new byte[blockCount][rowCount][columnCount];
            int pos = 0;

            // Distribute bytes into blocks. Pad incomplete blocks with 0xAA.
            for (int i = 0; i < blockCount; i++) {
                for (int j = 0; j < rowCount; j++) {
                    for (int k = 0; k < columnCount; k++) {
                        if (pos < len) {
                            blocks[i][j][k] = in[pos++];
                        } else {
                            blocks[i][j][k] = padByte;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    // XOR every byte in every block with the corresponding key byte.
    private void addRoundKey() {

        // Add key action to each block.
        for (int i = 0; i < blockCount; i++) {

            // Organize by rows.
            for (int j = 0; j < rowCount; j++) {

                // Organize by columns.
                for (int k = 0; k < columnCount; k++) {

                    // Each cell of each block is XOR-ed with the corresponding key value.
                    blocks[i][j][k] ^= key[j][k];
                }
            }
        }
    }

    // In each group of 4 columns, swap col 1 with col 2 or col 3 depending on the parity of the byte at col 0.
    private void swapRowPairs() {

        // Add permutation (swapping) action to each block.
        for (int i = 0; i < blockCount; i++) {

            // Organize by rows.
            for (int j = 0; j < rowCount; j++) {

                // Organize by columns with a step of 4.
                for (int k = 0; k < columnCount; k += 4) {

                    byte tmpByte = blocks[i][j][k + 1];

                    if (isEvenParity(blocks[i][j][k])) {
                        blocks[i][j][k + 1] = blocks[i][j][k + 2];
                        blocks[i][j][k + 2] = tmpByte;
                    } else {
                        blocks[i][j][k + 1] = blocks[i][j][k + 3];
                        blocks[i][j][k + 3] = tmpByte;
                    }
                }
            }
        }
    }

    // In each group of 4 rows, swap row 1 with row 2 or row 3 depending on the parity of the byte at row 0.
    private void swapColumnPairs() {

        // Add permutation (swapping) action to each block.
        for (int i = 0; i < blockCount; i++) {

            // Organize by columns.
            for (int j = 0; j < columnCount; j++) {

                // Organize by rows with a step of 4.
                for (int k = 0; k < rowCount; k += 4) {

                    byte tmpByte = blocks[i][k + 1][j];

                    if (isEvenParity(blocks[i][k][j])) {
                        blocks[i][k + 1][j] = blocks[i][k + 2][j];
                        blocks[i][k + 2][j] = tmpByte;
                    } else {
                        blocks[i][k + 1][j] = blocks[i][k + 3][j];
                        blocks[i][k + 3][j] = tmpByte;
                    }
                }
            }
        }
    }

    // XOR each byte with a constant from rowConstants chosen by its two lowest bits.
    private void substituteBytes() {

        // Substitute bytes action.
        for (int i = 0; i < blockCount; i++) {

            // Organize by rows.
            for (int j = 0; j < rowCount; j++) {

                // Organize by columns.
                for (int k = 0; k < columnCount; k++) {

                    // The substitution.
                    blocks[i][j][k] ^= rowConstants[valueGroup(blocks[i][j][k])];
                }
            }
        }
    }

    // Maps the two lowest bits of a value to a rowConstants index.
    private int valueGroup(int value) {
        boolean bit0 = (value & 1) != 0;
        boolean bit1 = (value & 2) != 0;

        if (bit0 && bit1) {
            return 0;
        }
        if (bit0) {
            return 1;
        }
        if (bit1) {
            return 2;
        }
        return 3;
    }

    // XOR odd-indexed bytes with a constant from columnConstants based on the bit count of the even-indexed neighbour.
    private void mixOddBytes() {

        // Mixing action.
        for (int i = 0; i < blockCount; i++) {

            // For each block do,
            for (int j = 0; j < rowCount; j++) {
                for (int k = 0; k < columnCount; k += 2) {

                    // Bit count of the left byte, clamped to 0..7, selects the constant for the right byte.
                    int x = countBits(blocks[i][j][k]) - 1;
                    if (x < 0) {
                        x = 0;
                    }
                    if (x > 7) {
                        x = 7;
                    }
                    blocks[i][j][k + 1] ^= columnConstants[x];
                }
            }
        }
    }

    // XOR even-indexed bytes with a constant from columnConstants based on the bit count of the odd-indexed neighbour.
    private void mixEvenBytes() {

        // Mixing action.
        for (int i = 0; i < blockCount; i++) {

            // For each block do,
            for (int j = 0; j < rowCount; j++) {
                for (int k = 0; k < columnCount; k += 2) {

                    // Bit count of the right byte, clamped to 0..7, selects the constant for the left byte.
                    int x = countBits(blocks[i][j][k + 1]) - 1;
                    if (x < 0) {
                        x = 0;
                    }
                    if (x > 7) {
                        x = 7;
                    }

                    blocks[i][j][k] ^= columnConstants[x];
                }
            }
        }
    }

    // Flattens blocks back into a single byte array. Optionally strips trailing padding.
    private byte[] collectOutput(boolean autoPaddingLoose) {
        int outputSize = blockCount * rowCount * columnCount;

        // Determine actual output size by excluding trailing padding bytes.
        if (autoPaddingLoose) {
            outer:
            for (int i = blockCount - 1; i >= 0; i--) {
                for (int j = rowCount - 1; j >= 0; j--) {
                    for (int k = columnCount - 1; k >= 0; k--) {
                        if (blocks[i][j][k] == padByte) {
                            outputSize--;
                        } else {
                            break outer;
                        }
                    }
                }
            }
        }

        // Copy bytes from blocks to output array.
        byte[] out = new byte[outputSize];
        int pos = 0;

        for (int i = 0; i < blockCount; i++) {
            for (int j = 0; j < rowCount; j++) {
                for (int k = 0; k < columnCount; k++) {
                    if (pos < outputSize) {
                        out[pos++] = blocks[i][j][k];
                    }
                }
            }
        }

        return out;
    }

    // Bit count is even?
    private boolean isEvenParity(int value) {

        return countBits(value) % 2 == 0;
    }
}
