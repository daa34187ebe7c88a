/*
 * Keeps the ten daily tasks in parallel static arrays indexed 0 to 9, plus this day's counters and
 * claim flags. Every mutator writes the whole object to record 2 at once, so no change waits for a
 * later save. write and read use the same fixed layout, so any new field must be added to both in
 * the same position.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 每日任务：十个任务的说明、目标与奖励，以及当天的计数和领取标记（记录 2，新的一天由 clearData 清零）。
 */
public class MyDailyTask implements GRecord.RecordReader, GRecord.RecordWriter {

	/**
	 * The same index in infos, targetNum, rewardType and rewardNum describes one task, so these
	 * arrays must stay the same length and order.
	 */
	public static final String[] infos = { "闯关2次", "登录游戏1次", "炼狱通关2次", "精灵升级3次", "召唤伙伴1次", "寻宝1次",
			"坐骑升级1次", "花费10钻石", "花费888金币", "无尽模式1局" };
	public static final int[] targetNum = { 2, 1, 2, 3, 1, 1, 1, 10, 888, 1 };
	/** 日常任务按序号计数，不用成就的目标类型 */
	public static final TargetType[] targetType = new TargetType[10];
	public static final MyReward.reward[] rewardType = { MyReward.reward.Gold, MyReward.reward.Gold,
			MyReward.reward.Diamond, MyReward.reward.Gold, MyReward.reward.Soul, MyReward.reward.Gold,
			MyReward.reward.Shield, MyReward.reward.Gold, MyReward.reward.Diamond, MyReward.reward.BeginRush };
	public static final int[] rewardNum = { 300, 200, 5, 500, 2, 300, 1, 400, 3, 1 };

	private int normalNum;// 闯关次数
	private int landingNum;// 登录次数
	private int infernoNum;// 炼狱通关次数
	private int roleUpgradeNum;// 精灵升级次数
	private int newPetNum;// 新伙伴次数
	private int treasureNum;// 寻宝次数
	private int mountUpgradeNum;// 坐骑升级次数
	private int diamondUseNum;// 钻石花费
	private int goldUseNum;// 金币花费
	private int endlessNum;// 无尽次数
	/**
	 * Index i is the claim state of task i.
	 */
	private int[] dailyGet = new int[10];// 领取标记，2 为已领取

	/**
	 * Each call writes the full record, so a run of add calls causes one write per call.
	 */
	private void save() {
		GRecord.writeRecord(2, this);
	}

	/** 新的一天：计数和领取标记清零 */
	public void clearData() {
		normalNum = landingNum = infernoNum = roleUpgradeNum = newPetNum = 0;
		treasureNum = mountUpgradeNum = diamondUseNum = goldUseNum = endlessNum = 0;
		// A new array replaces the old one, so a reference taken earlier from getDailyGet keeps
		// the previous day's flags.
		dailyGet = new int[10];
		save();
	}

	public int[] getDailyGet() {
		return dailyGet;
	}

	public void setDailyGet(int id, int state) {
		// id must be 0 to 9; any other value throws before the save.
		dailyGet[id] = state;
		save();
	}

	public void addNormalNum(int num) {
		normalNum += num;
		save();
	}

	public void addLandingNum(int num) {
		landingNum += num;
		save();
	}

	public void addInfernoNum(int num) {
		infernoNum += num;
		save();
	}

	public void addRoleUpgradeNum(int num) {
		roleUpgradeNum += num;
		save();
	}

	public void addNewPetNum(int num) {
		newPetNum += num;
		save();
	}

	public void addTreasureNum(int num) {
		treasureNum += num;
		save();
	}

	public void addMountUpgradeNum(int num) {
		mountUpgradeNum += num;
		save();
	}

	public void addDiamondUseNum(int num) {
		diamondUseNum += num;
		save();
	}

	public void addGoldUseNum(int num) {
		goldUseNum += num;
		save();
	}

	public void addEndlessNum(int num) {
		endlessNum += num;
		save();
	}

	public int getNormalNum() {
		return normalNum;
	}

	public int getLandingNum() {
		return landingNum;
	}

	public int getInfernoNum() {
		return infernoNum;
	}

	public int getRoleUpgradeNum() {
		return roleUpgradeNum;
	}

	public int getNewPetNum() {
		return newPetNum;
	}

	public int getTreasureNum() {
		return treasureNum;
	}

	public int getMountUpgradeNum() {
		return mountUpgradeNum;
	}

	public int getDiamondUseNum() {
		return diamondUseNum;
	}

	public int getGoldUseNum() {
		return goldUseNum;
	}

	public int getEndlessNum() {
		return endlessNum;
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Counters are written in this fixed order and read back in the same order.
		int[] nums = { normalNum, landingNum, infernoNum, roleUpgradeNum, newPetNum, treasureNum, mountUpgradeNum,
				diamondUseNum, goldUseNum, endlessNum };
		for (int i = 0; i < 10; i++) {
			dos.writeInt(nums[i]);
		}
		// Ten counters and then ten flags make 20 ints, or 80 bytes, in every record.
		for (int i = 0; i < 10; i++) {
			dos.writeInt(dailyGet[i]);
		}
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		normalNum = dis.readInt();
		landingNum = dis.readInt();
		infernoNum = dis.readInt();
		roleUpgradeNum = dis.readInt();
		newPetNum = dis.readInt();
		treasureNum = dis.readInt();
		mountUpgradeNum = dis.readInt();
		diamondUseNum = dis.readInt();
		goldUseNum = dis.readInt();
		endlessNum = dis.readInt();
		for (int i = 0; i < 10; i++) {
			// The existing array is filled in place, so it keeps its length of 10.
			dailyGet[i] = dis.readInt();
		}
	}
}
