/*
 * Loads the main quest table from a JSON array of rows [target type, target count, reward type,
 * reward count, text] into a static list, where each quest's id is its position. After loading,
 * only the claimed flag changes; the rest is read through the getters.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

/**
 * 主线任务表（zhuxian），按顺序完成和领取。
 */
public class MyMainQuest {

	/** 主线任务的种类（判定见 MyTaskDialog.isDone） */
	public enum Type {
		Type0, Type1, Type2, Type3, Type4, Type5, Type6, Type7
	}

	public static ArrayList<MyMainQuest> mainQuestData = new ArrayList<MyMainQuest>();

	private int id;
	private Type targetType;
	private int targetNum;
	private MyReward.reward rewardType;
	private int rewardNum;
	private String info;
	/**
	 * Not part of the table: every load builds new objects with this flag false, so claimed states
	 * must be set again after a reload.
	 */
	private boolean isGet;

	public static void loadMainQuestData(String fileName) {
		mainQuestData.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			MyMainQuest q = new MyMainQuest();
			q.id = mainQuestData.size();
			// Type.valueOf and MyReward.reward.valueOf throw IllegalArgumentException on an
			// unknown name, ending the load with the rows read so far.
			q.targetType = Type.valueOf(v.getString(0));
			q.targetNum = v.getInt(1);
			q.rewardType = MyReward.reward.valueOf(v.getString(2));
			q.rewardNum = v.getInt(3);
			q.info = v.getString(4);
			mainQuestData.add(q);
		}
	}

	public int getId() {
		return id;
	}

	public Type getTargetType() {
		return targetType;
	}

	public int getTargetNum() {
		return targetNum;
	}

	public MyReward.reward getRewardType() {
		return rewardType;
	}

	public int getRewardNum() {
		return rewardNum;
	}

	public String getInfo() {
		return info;
	}

	public boolean isGet() {
		return isGet;
	}

	public void setGet(boolean isGet) {
		this.isGet = isGet;
	}
}
