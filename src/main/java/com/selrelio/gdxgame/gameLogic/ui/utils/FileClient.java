/*
 * Downloads a file from a URL into the app's local storage on a background thread and reports how
 * it goes. The constructor builds the worker, resets the state to init and starts a new thread.
 * The worker deletes any old copy, sets the state to loading, downloads through a
 * UtilTools.DownLoadFile and ends in success or fail. The state field is static, so every instance
 * reads and writes the same value, while the progress getters read this instance's DownLoadFile.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

import com.badlogic.gdx.Gdx;

import java.io.File;

public class FileClient {
	static Runnable runnable;
	public static LoadState state = LoadState.init;
	private UtilTools.DownLoadFile downLoadFile;
	
	
	public FileClient(final String fileUrl, final String fileName) {
		// The target is the local storage path joined to fileName with a slash.
		final File localFile = new File(Gdx.files.getLocalStoragePath()+"/"+fileName);	
		System.err.println("FileClient "+ Gdx.files.getLocalStoragePath());
		runnable = new Runnable() {
			@Override
			public void run() {
				try {
					System.out.println("--------------");
					// Any existing copy is deleted before the new download begins.
					UtilTools.delete(localFile);
					state = LoadState.loading;
					downLoadFile = new UtilTools.DownLoadFile(localFile);
					UtilTools.download(fileUrl, downLoadFile);
					System.out.println("FileClient -----success");
					success();
				} catch (Exception e) {
					fail();
					e.printStackTrace();
				}
			}
		};
		
		// Set before the thread starts, so this reset cannot overwrite the worker's later loading
		// value.
		state = LoadState.init;
		new Thread(runnable).start();
	}
	
	/**
	 * Starts no download and leaves the shared state unchanged; the getters then return 0.
	 */
	public FileClient()
	{
		
	}
	
	private void fail() {
		state = LoadState.fail;
		
	}

	private void success() {
		state = LoadState.success;
		
	}

	public static enum LoadState {
		init, loading, checkMD5, unzip, success, fail, outOfDate
	}
	
	public LoadState getState() {
		return state;
	}

	/**
	 * Each of these getters returns 0 until the worker has created its DownLoadFile.
	 */
	public float getProgress() {
		return downLoadFile==null ? 0 : downLoadFile.getProgress();
	}

	public float getSize() {
		return downLoadFile==null ? 0 : downLoadFile.getSize();
	}
	
	public float getRead() {
		return downLoadFile==null ? 0 : downLoadFile.getRead();
	}
}
