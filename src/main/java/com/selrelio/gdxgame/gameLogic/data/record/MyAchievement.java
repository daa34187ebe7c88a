/*
 * Holds one achievement row, fixed at construction except for the claimed flag, which starts false
 * and changes only through setGet.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;

/**
 * 一条成就：说明、目标类型与数量、奖励。id 即它在 MyAchieventData.achievenmentData 中的位置。
 */
public class MyAchievement {

	private int id;
	private String info;
	private TargetType targetType;
	private int targetNum;
	private MyReward.reward rewardType;
	private int rewardNum;
	private boolean isGet;// 是否已领取

	public MyAchievement(int id, String info, TargetType targetType, int targetNum, MyReward.reward rewardType,
			int rewardNum) {
		// The constructor takes no claimed state, so a freshly loaded table shows nothing claimed
		// until setGet is called.
		this.id = id;
		this.info = info;
		this.targetType = targetType;
		this.targetNum = targetNum;
		this.rewardType = rewardType;
		this.rewardNum = rewardNum;
	}

	public int getId() {
		return id;
	}

	public String getInfo() {
		return info;
	}

	public TargetType getTargetType() {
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

	public boolean isGet() {
		return isGet;
	}

	public void setGet(boolean isGet) {
		this.isGet = isGet;
	}
}
