/*
 * Filename filter that accepts only directory entries; it ignores its worker argument.
 */
package com.lorrovik.app.settings;

import java.io.File;
import java.io.FilenameFilter;

final class DirectoryFilter implements FilenameFilter{
    DirectoryFilter(CryptoWorker worker) {
    }
    
    @Override
    public final boolean accept(File f, String name) {
        return new File(f, name).isDirectory();
    }
}
