/*
 * Saves and loads numbered save slots, one file each, through writer and reader objects that
 * stream the record with DataOutputStream and DataInputStream. A write is built fully in memory
 * before the file is replaced. A read reports success only when the reader ran without an
 * IOException.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Save slots in the app's private storage (Gdx.files.local, the files dir on Android): slot 0
 * MyGameData, 1 achievements, 2 daily tasks, 3 teach. Each slot is one file holding the bytes that
 * its writer produces.
 */
public class GRecord {

	public interface RecordReader {
		void read(DataInputStream dis) throws IOException;
	}

	public interface RecordWriter {
		void write(DataOutputStream dos) throws IOException;
	}

	private static FileHandle getFile(int slot) {
		return Gdx.files.local("record" + slot + ".dat");
	}

	/** 把记录写入存档 */
	public static void writeRecord(int slot, RecordWriter writer) {
		try {
			// If writer throws before the bytes are complete, the file is never touched and the
			// old save stays.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			writer.write(dos);
			dos.flush();
			// false overwrites the file instead of appending to it.
			getFile(slot).writeBytes(bos.toByteArray(), false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 读取存档，没有存档或存档无法读出时返回false */
	public static boolean readRecord(int slot, RecordReader reader) {
		FileHandle file = getFile(slot);
		// A missing file returns false without calling reader, so the object keeps its defaults.
		if (!file.exists()) {
			return false;
		}
		DataInputStream dis = new DataInputStream(file.read());
		try {
			reader.read(dis);
			return true;
		} catch (IOException e) {
			// A short file throws EOFException, which is an IOException, so false is returned;
			// fields the reader already assigned keep their new values.
			e.printStackTrace();
			return false;
		} finally {
			try {
				dis.close();
			} catch (IOException e) {
			}
		}
	}
}
