/*
 * Tests saved progress through MyData and GRecord, with Gdx.files backed by the Robolectric
 * application. Each test deletes record0–record3 and reads records, so it starts from a first
 * start. restart() drops the in-memory data objects and reads the files again, so only what was
 * written to disk carries over. Going by the writeRecord calls, game data is slot 0, achievements
 * slot 1 and teach slot 3. Daily data is never written here, yet it survives a restart, so its own
 * setters save it.
 */
package com.selrelio.gdxgame.gameLogic.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** Saved progress: first start, restart, unreadable records, rewards, daily tasks and sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecordsTest {

	@Before
	public void start() {
		Application app = RuntimeEnvironment.getApplication();
		Gdx.files = new DefaultAndroidFiles(app.getAssets(), app, false);
		// Four slots, record0 to record3; deleting them all makes readRecords build and write
		// defaults.
		for (int i = 0; i < 4; i++) {
			Gdx.files.local("record" + i + ".dat").delete();
		}
		MyData.readRecords();
	}

	/** Simulated restart: all in-memory state is dropped and the records are read again. */
	private static void restart() {
		// Nulling every in-memory object ensures that state read after a restart can only come
		// from the files.
		MyData.gameData = null;
		MyData.achieventData = null;
		MyData.dailyData = null;
		MyData.teach = null;
		MyData.readRecords();
	}

	@Test
	public void firstStartBuildsDefaultsAndWritesThem() {
		// The first read already wrote record0.dat.
		assertTrue(Gdx.files.local("record0.dat").exists());
		assertEquals(10, MyData.gameData.getPower());
		assertEquals(1000, MyData.gameData.getGold());
		assertTrue(MyData.gameData.getRolePurchased()[0]);
		assertFalse(MyData.gameData.getRolePurchased()[1]);
		assertEquals(-1, MyData.gameData.getPetSelectId());
		assertFalse(MyData.teach.isPlayGame());
	}

	@Test
	public void progressSurvivesRestart() {
		MyData.gameData.addGolds(500);
		MyData.gameData.addDiamonds(30);
		MyData.gameData.addPowers(-3);
		MyData.gameData.setRolePurchased(2, true);
		MyData.gameData.addRoleLevs(2, 4);
		MyData.gameData.setMountPurchased(1, true);
		MyData.gameData.addMountLevs(1, 2);
		MyData.gameData.getPetHave().add(7);
		MyData.gameData.setPetSize(1);
		MyData.gameData.setPlayerName("p");
		GRecord.writeRecord(0, MyData.gameData);
		MyData.teach.setPlayGame(true);
		GRecord.writeRecord(3, MyData.teach);
		MyData.achieventData.saveAchievementData(AchievementType.RunLength, 700);
		MyData.achieventData.getAchievementGet()[4] = 2;
		GRecord.writeRecord(1, MyData.achieventData);
		MyData.dailyData.addNormalNum(2);
		MyData.dailyData.setDailyGet(0, 2);

		restart();

		// 1000 + 500 = 1500 gold. Diamonds go from 20 to 50, since the default 20 shows as 23
		// after a reward of 3 elsewhere. Power goes from 10 to 7. Role level 1 + 4 = 5, and mount
		// level 1 + 2 = 3.
		assertEquals(1500, MyData.gameData.getGold());
		assertEquals(50, MyData.gameData.getDiamond());
		assertEquals(7, MyData.gameData.getPower());
		assertTrue(MyData.gameData.getRolePurchased()[2]);
		assertEquals(5, MyData.gameData.getRoleLev()[2]);
		assertTrue(MyData.gameData.getMountPurchased()[1]);
		assertEquals(3, MyData.gameData.getMountLev()[1]);
		assertEquals(7, (int) MyData.gameData.getPetHave().get(0));
		assertEquals("p", MyData.gameData.getPlayerName());
		assertTrue(MyData.teach.isPlayGame());
		assertEquals(700, MyData.achieventData.getRunLength());
		// The 500 gold gained earlier also counts toward the coin achievement.
		assertEquals(500, MyData.achieventData.getCoinGetNums());
		assertEquals(2, MyData.achieventData.getAchievementGet()[4]);
		assertEquals(2, MyData.dailyData.getNormalNum());
		assertEquals(2, MyData.dailyData.getDailyGet()[0]);
	}

	@Test
	public void unreadableRecordFallsBackToDefaults() {
		MyData.gameData.addGolds(500);
		// Three bytes are not a readable record. The read falls back to the 1000-gold defaults and
		// writes them back, which the second restart confirms.
		Gdx.files.local("record0.dat").writeBytes(new byte[] { 1, 2, 3 }, false);
		restart();
		assertEquals(1000, MyData.gameData.getGold());
		restart();// the defaults were written back
		assertEquals(1000, MyData.gameData.getGold());
	}

	@Test
	public void eachRewardTypeLandsInItsCounterAndIsSaved() {
		// Every reward type is granted with num 3, then checked after a restart so that saving is
		// covered too.
		for (MyReward.reward r : MyReward.reward.values()) {
			MyReward.addReward(r, 3);
		}
		restart();
		assertEquals(1003, MyData.gameData.getGold());
		assertEquals(23, MyData.gameData.getDiamond());
		assertEquals(3, MyData.gameData.getItem_openfly());
		assertEquals(3, MyData.gameData.getItem_deathFly());
		assertEquals(3, MyData.gameData.getItem_shield());
		assertEquals(3, MyData.gameData.getItem_relay());
		assertEquals(3, MyData.gameData.getRoleFrag());
		int[] frags = new int[30];
		java.util.Arrays.fill(frags, 3);
		// All 30 fragment slots receive 3.
		assertArrayEquals(frags, java.util.Arrays.copyOf(MyData.gameData.getFragmentHave(), 30));
		assertEquals(36, MyData.gameData.getPetHave().size());// one pet per Pet reward, whatever the num
		assertTrue(MyData.gameData.isGetAllPet());
	}

	@Test
	public void spendingCountsTowardDailyTasksAndANewDayClearsThem() {
		// Spending 888 of 1000 gold leaves 112 and adds 888 to the daily gold-use counter. Diamond
		// spending is counted the same way.
		MyData.gameData.addGolds(-888);
		MyData.gameData.addDiamonds(-10);
		assertEquals(888, MyData.dailyData.getGoldUseNum());
		assertEquals(10, MyData.dailyData.getDiamondUseNum());
		MyData.dailyData.setDailyGet(8, 2);
		// clearData resets the daily counters and the taken-reward flags, but it does not return
		// spent gold.
		MyData.dailyData.clearData();
		restart();
		assertEquals(0, MyData.dailyData.getGoldUseNum());
		assertEquals(0, MyData.dailyData.getDailyGet()[8]);
		assertEquals(112, MyData.gameData.getGold());
	}

	@Test
	public void signInMovesOnWithTheDate() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		// The +1 turns Calendar's zero-based month into the 1–12 form the date check compares
		// with.
		MyData.gameData.setFirstlandingYear(yesterday.get(Calendar.YEAR));
		MyData.gameData.setFirstlandingMounth(yesterday.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(yesterday.get(Calendar.DATE));
		MyData.gameData.setLandingDays(2);
		// A last landing of yesterday counts as a new day: the call returns false and the landing
		// days go from 2 to 3.
		assertFalse(MyUITools.judgeWhatDay());// a new day: the gift can be taken again
		assertEquals(3, MyData.gameData.getLandingDays());

		Calendar today = Calendar.getInstance();
		MyData.gameData.setFirstlandingDay(today.get(Calendar.DATE));
		MyData.gameData.setFirstlandingMounth(today.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingYear(today.get(Calendar.YEAR));
		// A landing of today returns true and leaves the count at 3.
		assertTrue(MyUITools.judgeWhatDay());// same day: already counted
		assertEquals(3, MyData.gameData.getLandingDays());
	}

	@Test
	public void powerRefillsOnTheClock() {
		MyData.gameData.addPowers(-2);
		// Power is 8, and one unit short of POWER_TIME adds nothing yet. The next single unit
		// completes the interval, bringing power to 9, and the refill is saved.
		MyData.run(MyData.POWER_TIME - 1);
		assertEquals(8, MyData.gameData.getPower());
		MyData.run(1);
		assertEquals(9, MyData.gameData.getPower());
		restart();
		assertEquals(9, MyData.gameData.getPower());
	}
}
