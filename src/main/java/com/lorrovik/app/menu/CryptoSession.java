/*
 * Holds one AES/CTR key and cipher for chunked encryption and decryption, plus static helpers that
 * serialize a ProcessState to and from the state file named in ProgramConstants and build
 * window-closing listeners. setKey must run before encrypt or decrypt. Both share the single
 * Cipher instance, so one object should not be used from two threads at once.
 */
package com.lorrovik.app.menu;

import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.lorrovik.algorithm.hash.Md5Util;
import com.lorrovik.b.state.ProcessState;

public class CryptoSession { 
    /**
     * All three fields stay null until setKey runs; encrypt and decrypt check only key.
     */
    private Key key = null;
    private Cipher cipher = null;
    private IvParameterSpec iv = null;
    
    /**
     * Gives outside code the package-private CloseWindowListener; firing it disposes w.
     */
    public static ActionListener createCloseListener(Window w) {
        return new CloseWindowListener(w);
    }
    
    public void setKey(byte[] newKey) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException{
        // SecretKeySpec accepts any non-empty array, but Cipher.init later rejects keys that are
        // not 16, 24 or 32 bytes long.
        key = new SecretKeySpec(newKey, "AES");
        cipher = Cipher.getInstance("AES/CTR/NoPadding");
        Md5Util md5 = new Md5Util();
        // The IV is a digest of a fixed string, so it is the same for every key.
        this.iv = new IvParameterSpec(md5.md5Digest("LorroVik AES"));
    }
    
    public byte[] encrypt(byte[] data, boolean last) {
        try {
            if (key == null)
                throw new Exception("Key was not set.");
            
            // Each call re-initializes the cipher, so every chunk starts its counter from the same
            // IV. Decryption therefore matches only when data is split at the same boundaries used
            // for encryption.
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            // last picks doFinal over update; with CTR and NoPadding both return as many bytes as
            // they are given.
            if (last) {
                return cipher.doFinal(data);
            } else {
                return cipher.update(data);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    public byte[] decrypt(byte[] data, boolean last) {
        try {
            if (key == null)
                throw new Exception("Key was not set.");

            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            if (last) {
                return cipher.doFinal(data);
            } else {
                return cipher.update(data);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Writes program with Java serialization and returns false if opening, writing or closing
     * fails. The parent folder is not created here, so a missing folder makes createNewFile throw
     * and the save fail.
     */
    public static boolean saveState(ProcessState program) {
        boolean successful = true;
        
        ObjectOutputStream out = null;
        try {
            File f = new File(ProgramConstants.stateFilePath);
            if (!f.exists())
                f.createNewFile();

            out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(f)));
            out.writeObject(program);
        } catch (Exception e) {
            successful = false;
            
            System.out.println("StateIO Save Error: " + e);
        } 
        finally {
            try { 
                // Closing flushes the buffered stream, so a close error can leave the file
                // incomplete and is counted as a failure.
                if (out != null)
                    out.close(); 
            } catch (Exception e) { successful = false; }
        }
        return successful;
    }
    
    /**
     * Returns null when the file is absent, unreadable, or holds something other than a
     * ProcessState; close errors are ignored.
     */
    public static ProcessState loadState() {
        ProcessState s = null;
        
        ObjectInputStream in = null;
        try {
            File f = new File(ProgramConstants.stateFilePath);
            if (f.exists()) {
                in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)));
                Object o = in.readObject();
                if (o instanceof ProcessState)
                    s = (ProcessState)o;
            }
        } catch (Exception e) {
            System.out.println("DatabaseIO Load Error: " + e);
        }
        finally {
            try { 
                if (in != null)
                    in.close(); 
            } catch (Exception e) {}
        }
        return s;
    }

    // Rethrows any throwable without having to declare checked exceptions
    private static <T extends Throwable>
    RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so any caught throwable, checked or not, propagates
        // unchanged. This lets encrypt and decrypt skip throws clauses, and rethrow itself never
        // returns.
        throw (T) th;
    }
}
