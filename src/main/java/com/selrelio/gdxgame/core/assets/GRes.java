/*
 * Builds asset paths and reads files from the app's internal assets through libGDX; the path
 * helpers only add a folder prefix, and callers then pass the result to openFileHandle or
 * readTextFile.
 */
package com.selrelio.gdxgame.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Paths and file access for the game's assets (read from the app's assets).
 */
public class GRes {
	private static final String FILE_PATH_DATA = "data/";

	public static FileHandle openFileHandle(String path) {
		// Internal handles are read-only and resolve relative to the app's assets folder.
		return Gdx.files.internal(path);
	}

	/** The text of the file at path, or null when there is no such file. */
	public static String readTextFile(String path) {
		FileHandle file = openFileHandle(path);
		return file.exists() ? file.readString("UTF-8") : null;
	}

	public static String getDataPath(String fileName) {
		// For example, getDataPath("a.txt") gives "data/a.txt"; nothing checks for a separator, so
		// a name with a leading slash gets a doubled one.
		return FILE_PATH_DATA + fileName;
	}

	public static String getSpinePath(String name) {
		return PAK_ASSETS.SPINE_PATH + name;
	}
}
