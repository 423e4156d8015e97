/*
 * A filename filter used by refreshList that keeps only the entries that are directories. The
 * dialog argument is not used.
 */
package com.lorrovik.windows.dialogs;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 
 * Only gets directories to list.
 * 
 */

final class DirectoryFilter implements FilenameFilter	{
	
	DirectoryFilter(final FileChooserDialog dialog) {
	}
	
	@Override
	public final boolean accept(File dir, String name) {
		return new File(dir, name).isDirectory();
	}
	
}
