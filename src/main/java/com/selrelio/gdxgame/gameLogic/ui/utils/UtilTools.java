/*
 * Deletes file trees and downloads a URL into a file over HttpURLConnection. DownLoadFile keeps
 * the expected and received byte counts in volatile fields, so another thread can poll the
 * progress.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** File helpers of FileClient's download. */
public class UtilTools {

	/** Deletes the file, or the folder with everything in it; a missing file is left alone. */
	public static void delete(File file) {
		// listFiles gives null for a plain or missing file, which ends the recursion; children go
		// first because a folder must be empty to be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** Fetches fileUrl into downLoadFile; a reply other than 200 throws. */
	public static void download(String fileUrl, DownLoadFile downLoadFile) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + fileUrl);
			}
			// getContentLength is -1 when the server sends no length, and getProgress treats that
			// as unknown.
			downLoadFile.write(connection.getInputStream(), connection.getContentLength());
		} finally {
			connection.disconnect();
		}
	}

	/** The target of a download; counts the bytes read so another thread can show the progress. */
	public static class DownLoadFile {
		private final File file;
		private volatile long size, read;

		public DownLoadFile(File file) {
			this.file = file;
		}

		void write(InputStream in, long size) throws IOException {
			// Stored before reading starts, so a poller sees the total from the first chunk on.
			this.size = size;
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
					read += n;
				}
			} finally {
				out.close();
				in.close();
			}
		}

		/** Percent read, 0 to 100; 0 while the size is unknown. */
		public float getProgress() {
			// Example: 4096 of 16384 bytes read gives 25.
			return size <= 0 ? 0 : read * 100f / size;
		}

		public float getSize() {
			return size;
		}

		public float getRead() {
			return read;
		}
	}
}
