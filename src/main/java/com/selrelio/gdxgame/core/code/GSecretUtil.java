/*
 * Checks activation codes and keeps, in one static array, which of the 35 gift groups were
 * claimed. The flags live only in memory until writeGiftGet puts them into a save stream.
 * readGiftGet restores them from a stream in the same order, so both must run at the same point of
 * the record.
 */
package com.selrelio.gdxgame.core.code;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 激活码: the code check and the record of which activation gifts were taken. The record is saved
 * inside MyGameData's record through writeGiftGet/readGiftGet.
 */
public class GSecretUtil {
	/** 礼包组数: MyCoverScreen hands out groups 0 to 34 */
	private static final int GIFT_NUM = 35;
	/** 各组礼包是否已领取 */
	private static final boolean[] giftGet = new boolean[GIFT_NUM];

	/**
	 * 校验激活码, answering its gift group or -1 for an invalid code. The scheme of valid codes is
	 * not part of this project, so no code is valid here.
	 */
	public static int checkNum(String text) {
		return -1;
	}

	public static boolean isGiftGet(int group) {
		// group must lie in 0..34; any other value throws ArrayIndexOutOfBoundsException, and so
		// does setGiftGet.
		return giftGet[group];
	}

	public static void setGiftGet(int group) {
		giftGet[group] = true;
	}

	/** 写入礼包领取记录: one flag per group. */
	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		for (int i = 0; i < GIFT_NUM; i++) {
			// Exactly 35 booleans of one byte each are written, so the reader must consume the
			// same count. Changing GIFT_NUM shifts every field saved after this block.
			dos.writeBoolean(giftGet[i]);
		}
	}

	/** 读取礼包领取记录, mirroring writeGiftGet. */
	public static void readGiftGet(DataInputStream dis) throws IOException {
		for (int i = 0; i < GIFT_NUM; i++) {
			giftGet[i] = dis.readBoolean();
		}
	}
}
