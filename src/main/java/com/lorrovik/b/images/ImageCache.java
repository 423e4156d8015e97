package com.lorrovik.b.images;

import java.awt.Image;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ImageCache {

	/**
	 * A LinkedHashMap, so iteration follows insertion order. getImage returns null for an unknown
	 * key.
	 */
	private static HashMap<String, Image> 
		images = new LinkedHashMap<>();

	private static final int
		totalImages = ImageNames.getFileCount();

	private static int 
		loadedCount = 0;

	// METHODS

	/** Puts image in HashMap with given key. */
	public static void putImage(final String key, final Image value) {
		System.out.println("Loaded: " + key);
		images.put(key, value);
		// Counts every call, so putting the same key twice counts twice.
		loadedCount++;
	}

	/** Gets image by key from HashMap. */
	public static Image getImage(final String key) {
		return images.get(key);
	}

	/** Gets loaded percent of images. 100 = all loaded. 0 = nothing loaded. */
	public static int getLoadedPercent() {
		// Integer division truncates. For example, 45 of 90 gives 50, and 1 of 90 gives 1.
		return (100 * loadedCount) / totalImages;
	}
}
