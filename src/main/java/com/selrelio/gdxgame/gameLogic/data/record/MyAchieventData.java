/*
 * Combines the static achievement table with one player's progress. The table is loaded from a
 * JSON array of objects with keys info, type, target, reward and num. The progress is a count per
 * AchievementType plus a claim state per achievement row. Counts change through
 * saveAchievementData and its two wrappers, and each kind is read back by its own getter. As a
 * GRecord reader and writer it streams both arrays, each preceded by its length, and read must
 * mirror write field for field.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 成就：成就表（chengjiu）以及玩家的成就计数和领取标记，存于记录 1。
 */
public class MyAchieventData implements GRecord.RecordReader, GRecord.RecordWriter {

	/** 成就计数的种类，与成就表的 TargetType 一一对应 */
	public enum AchievementType {
		/**
		 * Same names in the same order as TargetType, so the ordinals of the two enums agree;
		 * change both together.
		 */
		GetGold, GetSilver, GetCopper, GetCalabash, RushTime, BiggerTime, MagnetTime, TreadMonster,
		InterceptMissiles, Squat, Jump, DoubleJump, HaveRole, HaveClothes, GetGameCOIN, GetDiamond, GetMount,
		GetPet, GetMaxRole, GetMaxMount, RunLength, SingleScore, PlunderedTreasure, GetBouns, StartTreasure
	}

	public static ArrayList<MyAchievement> achievenmentData = new ArrayList<MyAchievement>();

	/**
	 * Indexed by ordinal and saved in that order. A constant inserted mid-enum shifts saved counts
	 * onto other kinds, while one appended at the end loads as 0.
	 */
	private int[] counts = new int[AchievementType.values().length];
	/** 每条成就的领取标记，2 为已领取 */
	private int[] achievementGet = new int[100];

	public MyAchieventData() {
		// A new record counts the starting role; read() replaces the array, so a loaded save keeps
		// its own value.
		counts[AchievementType.HaveRole.ordinal()] = 1;// 初始角色
	}

	public static void loadAchievementData(String fileName) {
		achievenmentData.clear();
		JsonValue root = MyData.readJson(fileName);
		int id = 0;
		for (JsonValue v = root.child; v != null; v = v.next) {
			// Ids count rows from 0, so an achievement's id is its index in achievenmentData.
			achievenmentData.add(new MyAchievement(id++, v.getString("info"), TargetType.valueOf(v.getString("type")),
					v.getInt("target"), MyReward.reward.valueOf(v.getString("reward")), v.getInt("num")));
		}
	}

	/** 记录成就进度：单局积分取最高值，其余累加 */
	public void saveAchievementData(AchievementType type, int num) {
		// Example: SingleScore 500 then 300 keeps 500, and Jump 3 then 2 gives 5. A sum past
		// Integer.MAX_VALUE wraps to a negative number.
		int i = type.ordinal();
		if (type == AchievementType.SingleScore) {
			counts[i] = Math.max(counts[i], num);
		} else {
			counts[i] += num;
		}
	}

	public void addTreasurePlunderedNum(int num) {
		saveAchievementData(AchievementType.PlunderedTreasure, num);
	}

	public void addTreasureStartTimes(int num) {
		saveAchievementData(AchievementType.StartTreasure, num);
	}

	/**
	 * Returns the array itself, so marks set through it are saved by the next write.
	 */
	public int[] getAchievementGet() {
		return achievementGet;
	}

	private int get(AchievementType type) {
		return counts[type.ordinal()];
	}

	public int getGoldGetNums() {
		return get(AchievementType.GetGold);
	}

	public int getSilverGetNums() {
		return get(AchievementType.GetSilver);
	}

	public int getCopperGetNums() {
		return get(AchievementType.GetCopper);
	}

	public int getCalabashGetNums() {
		return get(AchievementType.GetCalabash);
	}

	public int getRushTime() {
		return get(AchievementType.RushTime);
	}

	public int getBiggerTime() {
		return get(AchievementType.BiggerTime);
	}

	public int getMagnetTime() {
		return get(AchievementType.MagnetTime);
	}

	public int getTreadMonsterNums() {
		return get(AchievementType.TreadMonster);
	}

	public int getInterceptMissilesNums() {
		return get(AchievementType.InterceptMissiles);
	}

	public int getSquatTimes() {
		return get(AchievementType.Squat);
	}

	public int getJumpTimes() {
		return get(AchievementType.Jump);
	}

	public int getDoubleJumpTimes() {
		return get(AchievementType.DoubleJump);
	}

	public int getRoleHaveNums() {
		return get(AchievementType.HaveRole);
	}

	public int getClothesHaveNums() {
		return get(AchievementType.HaveClothes);
	}

	public int getCoinGetNums() {
		return get(AchievementType.GetGameCOIN);
	}

	public int getDiamondGetNums() {
		return get(AchievementType.GetDiamond);
	}

	public int getMountGetNums() {
		return get(AchievementType.GetMount);
	}

	public int getPetGetNums() {
		return get(AchievementType.GetPet);
	}

	public int getMaxRoleGetNums() {
		return get(AchievementType.GetMaxRole);
	}

	public int getMaxMountGetNums() {
		return get(AchievementType.GetMaxMount);
	}

	public int getRunLength() {
		return get(AchievementType.RunLength);
	}

	public int getSingleScore() {
		return get(AchievementType.SingleScore);
	}

	public int getTreasurePlunderedTimes() {
		return get(AchievementType.PlunderedTreasure);
	}

	public int getBounsGetNums() {
		return get(AchievementType.GetBouns);
	}

	public int getTreasureStartTimes() {
		return get(AchievementType.StartTreasure);
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Layout: counts length, the counts, achievementGet length, then its entries, all as
		// big-endian ints; read follows the same order.
		dos.writeInt(counts.length);
		for (int i = 0; i < counts.length; i++) {
			dos.writeInt(counts[i]);
		}
		dos.writeInt(achievementGet.length);
		for (int i = 0; i < achievementGet.length; i++) {
			dos.writeInt(achievementGet[i]);
		}
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		int n = dis.readInt();
		// Padded up to the current enum size: a save with 20 counts read under 25 kinds leaves the
		// last 5 at 0. A longer save keeps all its counts.
		counts = new int[Math.max(n, AchievementType.values().length)];
		for (int i = 0; i < n; i++) {
			counts[i] = dis.readInt();
		}
		// Takes the saved length as is, with no padding to 100.
		achievementGet = new int[dis.readInt()];
		for (int i = 0; i < achievementGet.length; i++) {
			achievementGet[i] = dis.readInt();
		}
	}
}
