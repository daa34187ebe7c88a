/*
 * MyRoleRun adds raw coin value to gold while score stays in MyGamePlayData, and the getters apply
 * the player's bonuses each time they are read. The task checks compare these results with
 * MyRank.generalModeTask. reset() must run before a new run, or gold carries over.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * What a run earned, as the HUD and the settlement screens show it: the score and gold with the
 * role's bonuses, and the three tasks of a normal level.
 */
public class MySettlementData {
	private static int gold;

	static void reset() {
		gold = 0;
	}

	/** Coins picked up in the run, before bonuses. */
	static void addGold(int num) {
		gold += num;
	}

	/** The run's score with the score bonus (percent). */
	public static int getScore() {
		// A score of 1000 with a 15 bonus gives 1150.
		return (int) (MyGamePlayData.score * (100 + MyData.playerAbility.getScoreBonus()) / 100f);
	}

	/** The run's gold with the gold bonus (percent) and the settlement gold multiple. */
	public static int getGold() {
		// The bonus comes first, then the integer multiple of at least 1; gold 200, bonus 10 and
		// multiple 2 give 440.
		int g = (int) (gold * (100 + MyData.playerAbility.getGoldBonus()) / 100f);
		return g * Math.max(1, (int) MyData.playerAbility.getGoldMultiple());
	}

	/** 到达终点 */
	public static boolean isGourdLegendTask1finish() {
		return MyGamePlayData.isRankOver;
	}

	/** 分数达到 the level's score plus 12 per unit of length beyond 10. */
	public static boolean isGourdLegendTask2finish() {
		// Score 500 with length 20 needs 620; a length below 10 lowers the bar.
		return getScore() >= MyRank.generalModeTask.getScore() + (MyRank.generalModeTask.getLength() - 10) * 12;
	}

	/** The level's own task counted by MyJudgeTask. */
	public static boolean isGourdLegendTask3finish() {
		return MyRank.judgeTask.getNum(MyRank.generalModeTask.getType()) >= MyRank.generalModeTask.getTarget();
	}
}
