/*
 * A static flag turns later calls into no-ops until reset clears it, which MyRankMap.resetRunData
 * does whenever a new map is built. All changes go to MyData.gameData in memory first. The two
 * GRecord writes at the end then save game data to slot 0 and achievements to slot 1.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

/**
 * Leaves a finished or abandoned run in the records: its gold, the best distance (and the role
 * that ran it), the letters it collected, the level's best score and, when it finished its level,
 * the next level of its mode open; then saves game data and achievements. Callers may call it
 * more than once for a run (settlement screens, leaving from pause); only the first call counts.
 */
public class MyGameOver {
	private static boolean isRecorded;

	static void reset() {
		isRecorded = false;
	}

	public static void gameOverRecord() {
		if (isRecorded) {
			return;
		}
		// The flag is set before any update, so even a call that stops part way counts as the
		// run's one record.
		isRecorded = true;
		MyData.gameData.addGold(MySettlementData.getGold());
		// Strictly greater: a tie keeps the earlier record and its role.
		if (MyGamePlayData.distance > MyData.gameData.getMaxDistance()) {
			MyData.gameData.setMaxDistance(MyGamePlayData.distance);
			MyData.gameData.setHistoryDistanceRoleId(MyGamePlayData.role_playId);
		}
		// 收集的字
		int[] font = MyData.gameData.getFontShujia();
		font[0] += MyGamePlayData.shujiaoFontNum1;
		font[1] += MyGamePlayData.shujiaoFontNum2;
		font[2] += MyGamePlayData.shujiaoFontNum3;
		font[3] += MyGamePlayData.shujiaoFontNum4;
		int score = MySettlementData.getScore();
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			int[] s = MyData.gameData.getRankScore();
			// For level 3 the best score goes to index 2, and finishing it marks index 3, the slot
			// of level 4, as open.
			s[MyGamePlayData.generalModeRankID - 1] = Math.max(s[MyGamePlayData.generalModeRankID - 1], score);
			if (MyGamePlayData.isRankOver) {
				MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] = 1;
			}
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			int[] s = MyData.gameData.getInfernoScore();
			s[MyGamePlayData.infernoRankID - 1] = Math.max(s[MyGamePlayData.infernoRankID - 1], score);
			if (MyGamePlayData.isRankOver) {
				MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] = 1;
			}
		} else if (score > MyData.gameData.getMaxScore()) {
			MyData.gameData.setMaxScore(score);
		}
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
	}
}
