/*
 * Checks that each of the ten daily tasks reports progress through MyTaskDialog.getTargetNum1 and
 * becomes done through isDone1 exactly at MyDailyTask.targetNum. It also checks that every main
 * quest loaded for "zhuxian" can be checked and counted on a fresh record. The record is read once
 * and the daily counters cleared, so all progress comes from the add calls made here. The
 * main-quest part runs on the same static MyData state afterwards.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The targets the task panel shows are the ones its checks compare with. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TaskTargetsTest {

	@Test
	public void dailyTargetsMatchTheChecksAndQuestsFitTheRecord() {
		Application app = RuntimeEnvironment.getApplication();
		// No game is running, so Gdx.files is set by hand before MyData.readRecords reads
		// anything.
		Gdx.files = new DefaultAndroidFiles(app.getAssets(), app, false);
		MyData.readRecords();
		// Starts every daily counter at zero, so the progress read before the n-th increment must
		// equal n.
		MyData.dailyData.clearData();
		for (int i = 0; i < 10; i++) {
			// For a target of 3 the loop reads progress 0, 1 and 2, each time not done, and adds
			// one each pass. The check after the loop then sees the task done.
			for (int n = 0; n < MyDailyTask.targetNum[i]; n++) {
				assertFalse(MyTaskDialog.isDone1(i));
				assertEquals(n, MyTaskDialog.getTargetNum1(i));
				// The case order pairs each task index with the counter MyTaskDialog reads for it.
				// If a pair were mismatched, that task's progress would stay at 0 and the equality
				// check would fail on its second pass.
				switch (i) {
				case 0: MyData.dailyData.addNormalNum(1); break;
				case 1: MyData.dailyData.addLandingNum(1); break;
				case 2: MyData.dailyData.addInfernoNum(1); break;
				case 3: MyData.dailyData.addRoleUpgradeNum(1); break;
				case 4: MyData.dailyData.addNewPetNum(1); break;
				case 5: MyData.dailyData.addTreasureNum(1); break;
				case 6: MyData.dailyData.addMountUpgradeNum(1); break;
				case 7: MyData.dailyData.addDiamondUseNum(1); break;
				case 8: MyData.dailyData.addGoldUseNum(1); break;
				default: MyData.dailyData.addEndlessNum(1); break;
				}
			}
			assertTrue(MyTaskDialog.isDone1(i));
		}
		// every main quest can be checked and counted on a fresh record, and none is done yet
		MyMainQuest.loadMainQuestData("zhuxian");
		for (MyMainQuest q : MyMainQuest.mainQuestData) {
			assertFalse(q.getInfo(), MyTaskDialog.isDone(0, q.getTargetType(), q.getTargetNum()));
			// The result is not checked; every quest's target type only has to be counted without
			// throwing.
			MyTaskDialog.getTargetNum(q.getTargetType());
		}
		// the treasure-hunt quests count the hunts started, not the treasures plundered
		MyData.achieventData.addTreasureStartTimes(1);
		// A single started hunt meets a target of 1 and counts as 1.
		assertTrue(MyTaskDialog.isDone(0, MyMainQuest.Type.Type7, 1));
		assertEquals(1, MyTaskDialog.getTargetNum(MyMainQuest.Type.Type7));
	}
}
