/*
 * Copies every file entry of an internal zip into local storage under the entry's own path. It
 * records the version last unpacked in a local text file, so later calls with the same version
 * skip the work.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Util {
	/** Resource zip shipped in the assets, and the local file naming the version it was unpacked for. */
	private static final String ZIP = "res.zip", UNZIPPED = "unzipped.txt";

	/**
	 * Unpacks res.zip from the assets into local storage, once per app version: nothing happens
	 * when the local copy is already of this version or the assets hold no zip.
	 */
	public static void unzipToLocal(String version) {
		FileHandle unzipped = Gdx.files.local(UNZIPPED);
		FileHandle zip = Gdx.files.internal(ZIP);
		// && binds before ||, so the method returns when there is no zip, or when the marker
		// exists and holds exactly this version.
		if (!zip.exists() || unzipped.exists() && unzipped.readString("UTF-8").equals(version)) {
			return;
		}
		ZipInputStream in = new ZipInputStream(zip.read());
		try {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				if (!entry.isDirectory()) {
					OutputStream out = Gdx.files.local(entry.getName()).write(false);
					StreamUtils.copyStream(in, out);
					out.close();
				}
			}
			// Written only after every entry was copied, so an unpack that an IOException stopped
			// is retried on the next call.
			unzipped.writeString(version, false, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(in);
		}
	}
}
