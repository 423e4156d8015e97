/*
 * A filename filter used by refreshList that keeps only regular files, leaving out directories and
 * any other entries. The dialog argument is not used.
 */
package com.lorrovik.windows.dialogs;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 
 * Only gets regular files to list.
 * 
 */

final class FileOnlyFilter implements FilenameFilter {
	
	FileOnlyFilter(final FileChooserDialog dialog) {
	}
	
	@Override
	public final boolean accept(File dir, String name) {
		return new File(dir, name).isFile();
	}
	
}
