/*
 * A background thread that encrypts or decrypts files chunk by chunk and reports progress to the
 * main window. run() first fills paired input and output stacks, either by walking a directory
 * tree or from one input path and one output path. It then pops each pair, derives a key from a
 * digest of the input path plus the window's token hash, and streams the file through one of three
 * ciphers. The volatile state, set from other threads through begin, pause, unpause and cancel,
 * steers the copy loop. At the end the window's progress and controls are reset.
 */
package com.lorrovik.app.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.lorrovik.app.menu.CryptoSession;
import com.lorrovik.algorithm.cipher.MatrixCipher;
import com.lorrovik.algorithm.cipher.XorCipher;
import com.lorrovik.algorithm.hash.HashSupport;
import com.lorrovik.algorithm.hash.Md5Util;
import com.lorrovik.algorithm.hash.Sha256Util;
import com.lorrovik.algorithm.hash.Sha512Util;
import com.lorrovik.b.state.ProcessState;
import com.lorrovik.windows.listeners.MainWindow;

public class CryptoWorker extends Thread {
    private MatrixCipher matrixCipher = null;
    private XorCipher streamCipher = null;
    
    private CryptoSession cryptoSession = null;
    
    private Md5Util md5Builder = null;
    private HashSupport digestBuilder = null;
    private Sha256Util sha256Builder = null;
    private Sha512Util sha512Builder = null;
    
    /**
     * Work state: 0 not started, 1 running, 2 paused, 3 cancelled. It is volatile so writes from
     * the caller's thread reach the worker's loops without locking.
     */
    private volatile int state = 0;
    
    private MainWindow window = null;
    private ProcessState program = null;
    
    public CryptoWorker(MainWindow f, ProcessState program) {
        matrixCipher = new MatrixCipher();
        streamCipher = new XorCipher();
        cryptoSession = new CryptoSession();
        md5Builder = new Md5Util();
        digestBuilder = new HashSupport();
        sha256Builder = new Sha256Util();
        sha512Builder = new Sha512Util();
        
        this.window = f;
        this.program = program;
    }
    
    /** State Methods **/
    
    public final int getWorkState() {
        return state;
    }
    
    /**
     * State is set to 1 before start() so run() begins in running mode; calling begin a second
     * time makes Thread.start throw IllegalThreadStateException.
     */
    public final void begin() {
        state = 1;
        this.start();
    }
    
    public final void pause() {
        // While state is 2 the copy loop keeps checking without reading until unpause or cancel
        // changes it.
        state = 2;
    }
    
    public final void unpause() {
        state = 1;
    }
    
    public final void cancel() {
        // Cancel ends the current copy loop and the file loop, and the worker then deletes the
        // file at the token path.
        state = 3;
    }
    
    /** Utility Methods **/
    
    private static byte[][] fillMatrix(int nrows, int ncolumns, byte[] fromData) {
        // Element [i][j] comes from index i*ncolumns+j, so in a 4x8 matrix [1][0] is byte 8 and
        // bytes 0-31 are used. fromData shorter than nrows*ncolumns throws
        // ArrayIndexOutOfBoundsException.
        byte[][] matrix = new byte[nrows][ncolumns];
        for (int i = 0; i < nrows; i++) {
            for (int j = 0; j < ncolumns; j++)
                matrix[i][j] = fromData[i * ncolumns + j];
        }
        return matrix;
    }

    private static byte[] copyBytes(byte[] data, int length) {
        // Trims the final partial chunk to exactly length bytes so ciphers never see stale bytes
        // past the read count.
        byte[] ret = new byte[length];
        for (int i = 0; i < length; i++)
            ret[i] = data[i];
        return ret;
    }
    
    /** Main **/
    
    @Override
    public void run() { 
        // Each output is pushed together with its input, so popping both stacks together keeps the
        // pairs matched; the last pushed pair is processed first.
        Stack<File> inputFiles = new Stack();
        Stack<File> outputFiles = new Stack();
        
        // isPaused() selects batch mode, which walks the tree under getOutputPath() depth-first
        // using an explicit stack.
        if (program.isPaused()) {
            Stack<File> unprocessedFiles = new Stack();
            unprocessedFiles.push(new File(program.getOutputPath()));

            while (!unprocessedFiles.empty()) {
                File currentFile = unprocessedFiles.pop();
                
                File[] directories = currentFile.listFiles(new DirectoryFilter(this));
                File[] files = currentFile.listFiles(new FileOnlyFilter(this));
                // listFiles returns null for a non-directory or on an I/O error, so that entry is
                // skipped.
                if (directories == null || files == null)
                    continue;

                for (int i = 0; i < directories.length; i++)
                    unprocessedFiles.push(directories[i]);

                for (int i = 0; i < files.length; i++) {
                    inputFiles.push(files[i]);
                    // isBusy() selects the encrypt direction, where the output path is the input
                    // path plus .encr.
                    if (program.isBusy()) {
                        outputFiles.push(new File(files[i].getAbsolutePath() + ".encr"));
                    } else {
                        // When decrypting, a trailing .encr (5 characters) is cut, so a.txt.encr
                        // becomes a.txt; any other name gets a prefix, so a.txt becomes decr_a.txt
                        // in the same folder.
                        String fileName = files[i].getName();
                        if (fileName.endsWith(".encr")) 
                            fileName = fileName.substring(0, fileName.length() - 5);
                        else
                            fileName = "decr_" + fileName;
                        outputFiles.push(new File(files[i].getParent() + File.separator + fileName));
                    }
                }
            }
        } else {
            // In single-file mode there is one pair: read getOutputPath() and write
            // getTokenPath().
            inputFiles.push(new File(program.getOutputPath()));
            outputFiles.push(new File(program.getTokenPath()));
        }
        
        // Begin Crypto Loop
        
        
        
        boolean errorOccurred = false;
        
        // Stops when a stack runs out or on cancel. A file in progress first finishes the chunk it
        // is on.
        while (!inputFiles.empty() && !outputFiles.empty() && state != 3) {
            File currInputFile = null;
            FileInputStream in = null;
            FileOutputStream out = null;
            boolean failed = false;
        
            try {
                byte[] buf = new byte[ProgramSettings.buffer];
                
                currInputFile = inputFiles.pop();
                File currOutputFile = outputFiles.pop();
                in = new FileInputStream(currInputFile);
                out = new FileOutputStream(currOutputFile);
                
                if (program.isPaused())
                    window.getProgressBar().setString(currInputFile.getName());

                // The window's token hash is appended to the path only while the digests are
                // taken, then the old value is restored before copying.
                String inputAddition = window.getTokenHash();
                String oldInput = program.getInputPath();
                program.setInputPath(program.getInputPath() + inputAddition);
                // getProgress() picks the cipher (0 matrix, 1 XOR stream, 2 AES session) and
                // getTotal() picks the digest. The matrix shapes hold 16, 32 and 64 bytes, the
                // standard MD5, SHA-256 and SHA-512 digest sizes.
                if (program.getProgress() == 0) {
                    if (program.getTotal() == 0) {
                        matrixCipher.setKey(fillMatrix(4, 4, md5Builder.md5Digest(program.getInputPath())));
                    } else if (program.getTotal() == 1) {
                        matrixCipher.setKey(fillMatrix(4, 8, sha256Builder.sha256Digest(program.getInputPath())));
                    } else if (program.getTotal() == 2) {
                        matrixCipher.setKey(fillMatrix(8, 8, sha512Builder.sha512Digest(program.getInputPath())));
                    }
                } else if (program.getProgress() == 1) {
                    if (program.getTotal() == 0) {
                        streamCipher.setKey(md5Builder.md5Digest(program.getInputPath()));
                    } else if (program.getTotal() == 1) {
                        // SHA-1 comes from the JDK over the path's UTF-8 bytes, giving a 20-byte
                        // key.
                        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                        sha1.update(program.getInputPath().getBytes("UTF-8"));
                        streamCipher.setKey(sha1.digest());
                    } else if (program.getTotal() == 2) {
                        streamCipher.setKey(sha256Builder.sha256Digest(program.getInputPath()));
                    } else if (program.getTotal() == 3) {
                        streamCipher.setKey(sha512Builder.sha512Digest(program.getInputPath()));
                    }
                } else if (program.getProgress() == 2) {
                    if (program.getTotal() == 0) {
                        // Other totals set no AES key; a CryptoSession never given one throws on
                        // its first chunk, which marks the file failed.
                        cryptoSession.setKey(md5Builder.md5Digest(program.getInputPath()));
                    }
                }
                 
                program.setInputPath(oldInput);
                // For a regular file, available() gives the bytes left to read. An empty file
                // reads -1 at once, so the percentage division never runs with zero.
                long fileSize = in.available();
                long accessed = 0;
                while (state != 3) {
                    if (state == 1) {
                        int read = in.read(buf, 0, buf.length);
                        if (read != -1) {
                            accessed += read;
                            // Integer percent: 4096 of 10000 bytes gives 409600/10000 = 40.
                            window.getProgressBar().setValue((int)((accessed * 100) / fileSize));

                            if (program.isBusy()) {
                                if (program.getProgress() == 0) {
                                    byte[] dataOut = null;
                                    // A chunk counts as a middle chunk only if it filled the
                                    // buffer without reaching fileSize, and then buf goes to the
                                    // cipher whole. Otherwise it is trimmed and treated as last.
                                    // With a 4096-byte buffer and a 10000-byte file, reads of 4096
                                    // and 4096 are middle and 1808 is last. With a file of exactly
                                    // 8192 bytes, the second full read is last.
                                    if (read == ProgramSettings.buffer && !(read == fileSize || accessed == fileSize))
                                        dataOut = matrixCipher.encrypt(buf);
                                    else {
                                        dataOut = matrixCipher.encrypt(copyBytes(buf, read));
                                    }
                                    out.write(dataOut, 0, dataOut.length);
                                } else if (program.getProgress() == 1) {
                                    byte[] dataOut = null;
                                    if (read == ProgramSettings.buffer && !(read == fileSize || accessed == fileSize))
                                        dataOut = streamCipher.xorBytes(buf);
                                    else {
                                        dataOut = streamCipher.xorBytes(copyBytes(buf, read));
                                    }
                                    // The XOR paths write exactly read bytes; the matrix and AES
                                    // paths write the cipher's whole result, whose length can
                                    // differ from read.
                                    out.write(dataOut, 0, read);
                                } else if (program.getProgress() == 2) {
                                    byte[] dataOut = null;
                                    if (read == ProgramSettings.buffer && !(read == fileSize || accessed == fileSize))
                                        dataOut = cryptoSession.encrypt(buf, false);
                                    else {
                                        dataOut = cryptoSession.encrypt(copyBytes(buf, read), true);
                                    }
                                    out.write(dataOut, 0, dataOut.length);
                                }
                            } else {
                                if (program.getProgress() == 0) {
                                    byte[] dataOut = null;
                                    if (read == ProgramSettings.buffer && !(read == fileSize || accessed == fileSize))
                                        dataOut = matrixCipher.decrypt(buf, false);
                                    else {
                                        dataOut = matrixCipher.decrypt(copyBytes(buf, read), true);
                                    }
                                    out.write(dataOut, 0, dataOut.length);
                                } else if (program.getProgress() == 1) {
                                    byte[] dataOut = null;
                                    if (read == ProgramSettings.buffer && !(read == fileSize || accessed == fileSize))
                                        dataOut = streamCipher.encrypt(buf);
                                    else {
                                        dataOut = streamCipher.encrypt(copyBytes(buf, read));
                                    }   
                                    out.write(dataOut, 0, read);
                                } else if (program.getProgress() == 2) {
                                    byte[] dataOut = null;
                                    if (read == ProgramSettings.buffer && !(read == fileSize || accessed == fileSize))
                                        dataOut = cryptoSession.decrypt(buf, false);
                                    else {
                                        dataOut = cryptoSession.decrypt(copyBytes(buf, read), true);
                                    }
                                    out.write(dataOut, 0, dataOut.length);
                                }
                            }

                            // A new array for each chunk means the next read never writes into the
                            // array just handed to a cipher.
                            buf = new byte[ProgramSettings.buffer];
                        } else
                            break;
                    }
                }
            } catch (Exception e) {
                // A failure stops only this file; finally still runs and the loop moves to the
                // next pair.
                failed = true;
                System.out.println("Error (LorroVikThreader): " + e);
                Logger.getLogger(CryptoWorker.class.getName()).log(Level.SEVERE, null, e);
            }
            finally {
                // in or out is null if opening failed; the catch swallows that along with any
                // close error.
                try { in.close(); } catch (Exception e) {}
                try { out.close(); } catch (Exception e) {}
                
                // Per-file bookkeeping runs only when state is 1; after cancel only the token-path
                // file is removed.
                if (state == 1) {
                    if (program.isAutoOutput() && !failed) {
                        currInputFile.delete();  
                    }
                    // errorOccurred latches: once any input still exists after its pass, it stays
                    // true for the rest of the queue. It picks the error dialog only when
                    // isAutoOutput() holds.
                    if (errorOccurred == false)
                        errorOccurred = currInputFile.exists();
                        
                    // Batch mode shows one dialog when both stacks are empty; single-file mode
                    // shows it after its only file.
                    if (program.isPaused()) {
                        if (inputFiles.empty() && outputFiles.empty()) {
                            // Queue is over

                            if (program.isAutoOutput() && errorOccurred) {
                                window.showErrorDialog();
                            } else {
                                window.showInfoDialog();
                            }
                        }
                    } else {
                        if (program.isAutoOutput() && errorOccurred) {
                            window.showErrorDialog();
                        } else {
                            window.showInfoDialog();
                        }
                    }
                } else if (state == 3) {
                    // In single-file mode the token path is the output being written; delete
                    // failures are ignored.
                    try { new File(program.getTokenPath()).delete(); } 
                    catch (Exception e) {}
                }
            }
        }
        
        // Termination
        
        window.resetProgress(); 
        // Runs however the loop ended, whether the queue finished or was cancelled, and returns
        // the window to idle.
        window.clearActiveTask();
        window.enableControls();
    }
}
