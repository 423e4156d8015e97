package com.lorrovik.windows.dialogs;

import java.io.FileInputStream;

import com.lorrovik.algorithm.hash.Md5Util;
import com.lorrovik.app.settings.ProgramSettings;

// Reads up to 10 MB of the token file and stores its hash in the dialog.
final class TokenHashReader extends Thread
{
    private TokenHashDialog dialog;
    
    TokenHashReader(TokenHashDialog dialog)
    { this.dialog = dialog; }
    
    @Override public final void run()
    {
        FileInputStream tokenFis = null;
        
        try 
        {
            // Waits one second before opening the file, so the dialog stays visible for at least
            // that long.
            Thread.sleep(1000);

            tokenFis  = new FileInputStream(ProgramSettings.token);
            byte[] buffer    = new byte[10 * 1024 * 1024];
            // A single read of up to 10 MB. The hash covers only the bytes this one call returned.
            int read = tokenFis.read(buffer);
            byte[] real_data = new byte[Math.max(read, 0)];
            
            // Copies only the bytes read, so the unused part of the buffer is not hashed. For
            // example, a 3,000-byte read yields a 3,000-byte array, and an empty file, where read gives -1, an empty one.
            for(int i = 0; i < read; i++)
                real_data[i] = buffer[i];
            
            // Set only on success. Any exception above leaves tokenHash null and sets readFailed.
            dialog.tokenHash = new Md5Util().md5Hex(real_data);
        }
        catch(Exception e)
        { System.out.println("DialogCalculateTokenHash Error: " + e); dialog.readFailed = true; }
        finally 
        {
            try 
            { if(tokenFis != null) tokenFis.close(); }
            catch(Exception e2) {}
        }
    }
}
