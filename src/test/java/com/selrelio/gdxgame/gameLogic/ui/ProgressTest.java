/*
 * Plays deeper parts of the game through the UI: the inferno map and its star gate, role use and
 * advance, sign-in, task rewards, the week card, and full runs that end on a settlement screen.
 * Progress and funds are written into MyData before the screens are reached. Rewards are checked
 * as exact changes to saved values, often after MyData.readRecords reloads them. Run tests seed
 * both libGDX's MathUtils.random and the JDK's Math.random generator so a run repeats, then let
 * frames pass until a named screen shows.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.MapType;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyRankingScreen;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Random;

import org.junit.Test;

/** The inferno map, roles, sign-in, tasks, the cornucopia, settlements and the ranking. */
public class ProgressTest extends GameCase {

	/** Taps the centre of the visible actor called name, then 30 frames. */
	private float[] tapOn(String name) {
		for (String s : host.visible()) {
			if (s.startsWith(name + " @")) {
				String[] p = s.substring(name.length() + 2).split(",");
				// The centre is returned so the caller can tap the same point again after the
				// button has gone or changed.
				float[] at = { Float.parseFloat(p[0]), Float.parseFloat(p[1]) };
				host.tap(at[0], at[1]);
				host.frames(30);
				return at;
			}
		}
		fail(name + " not on screen: " + host.visible());
		return null;
	}

	private void drag(float fromX, float toX, float y) {
		host.drag(fromX, toX, y);
		host.frames(10);
	}

	/**
	 * Searches the stage tree depth first and returns true when any GNumSprite in it shows num.
	 */
	private static boolean shows(Actor a, int num) {
		if (a instanceof GNumSprite && ((GNumSprite) a).getNum() == num) {
			return true;
		}
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				if (shows(c, num)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The inferno map, reached from the cover with the first four normal levels open. */
	private void toInfernoMap() {
		// With four normal levels open, the cover's tap at 675,160 leads on to the hub instead of
		// the lock hint.
		for (int i = 0; i < 4; i++) {
			MyData.gameData.getRankOpen()[i] = 1;
		}
		go(675, 160, "MyDisplayScreen");
		go(422, 434, "MyInfernoMapScreen");
	}

	@Test
	public void infernoMapPagesAndOpensALevelsPreparation() {
		toInfernoMap();
		// The first inferno level's entry, with its position, must be gone after paging and
		// present again after paging back.
		String first = host.visible().stream().filter(s -> s.startsWith("inferno0 @")).findFirst().orElse("none");
		drag(700, 200, 300);
		assertFalse("map did not page", host.visible().contains(first));
		drag(200, 700, 300);
		assertTrue(host.visible().contains(first));
		tapOn("inferno0");
		assertTrue(host.until("MyGamePrepareScreen", 200));
		// Tapping inferno0 prepares inferno level 1, so the id the game keeps is one above the
		// actor's index.
		assertEquals(1, MyGamePlayData.infernoRankID);
	}

	/**
	 * infernoOpen is set one past each starred level, so every following level is open as well.
	 */
	@Test
	public void aStarGateOpenedWithMoreStarsThanItNeedsCostsNoDiamonds() {
		// inferno levels 1 to 10 passed with three stars each: 30 stars, gate 10 wants 28
		for (int i = 0; i < 10; i++) {
			MyData.gameData.getInfernoStar()[i] = 3;
			MyData.gameData.getInfernoOpen()[i + 1] = 1;
		}
		toInfernoMap();
		long diamond = MyData.gameData.getDiamond();
		// The gate panel's yes opens big inferno gate 1 and leaves diamonds unchanged.
		tapOn("actor10");
		tapOn("promptyes");
		assertEquals(1, MyData.gameData.getBigInfernoOpen()[1]);
		assertEquals(diamond, MyData.gameData.getDiamond());
	}

	/**
	 * Role 1 is marked bought and funds are ample. unclock buys its dress for diamonds and dress
	 * puts it on. The advance opened at 720,420 spends gold and fragments, and the reload checks
	 * that selection, advance and dress were saved.
	 */
	@Test
	public void aRoleIsUsedDressedAndAdvancedWithStonesAndGold() {
		MyData.gameData.getRolePurchased()[1] = true;
		MyData.gameData.addGolds(100000);
		MyData.gameData.addDiamonds(1000);
		MyData.gameData.addRoleFrags(50);
		go(695, 70, "MyDisplayScreen");
		go(55, 110, "MyRoleScreen");
		host.tap(378, 445);
		host.frames(40);
		tapOn("use");
		assertEquals(1, MyData.gameData.getRoleSelectId());
		long diamond = MyData.gameData.getDiamond();
		tapOn("unclock");
		tapOn("promptyes");
		host.frames(40);
		assertTrue(MyData.gameData.getRoleBuyDressed()[1]);
		assertTrue(MyData.gameData.getDiamond() < diamond);
		tapOn("dress");
		assertTrue(MyData.gameData.getRoleDressed()[1]);
		long gold = MyData.gameData.getGold();
		int frags = MyData.gameData.getRoleFrag();
		host.tap(720, 420);
		host.frames(30);
		tapOn("advanceUpgrade");
		assertEquals(1, MyData.gameData.getRoleAdvance()[1]);
		assertTrue(MyData.gameData.getGold() < gold && MyData.gameData.getRoleFrag() < frags);
		MyData.readRecords();
		assertEquals(1, MyData.gameData.getRoleSelectId());
		assertEquals(1, MyData.gameData.getRoleAdvance()[1]);
		assertTrue(MyData.gameData.getRoleBuyDressed()[1]);
	}

	@Test
	public void signInPaysTodaysRewardOnce() {
		go(695, 70, "MyDisplayScreen");
		// The first landing is set to yesterday with three days counted. Calendar.MONTH counts
		// from 0, hence the +1.
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		MyData.gameData.setFirstlandingYear(yesterday.get(Calendar.YEAR));
		MyData.gameData.setFirstlandingMounth(yesterday.get(Calendar.MONTH) + 1);
		MyData.gameData.setFirstlandingDay(yesterday.get(Calendar.DATE));
		MyData.gameData.setLandingDays(3);
		long gold = MyData.gameData.getGold();
		go(58, 28, "MyCoverScreen");
		// The reward is paid on return to the cover, before signGet is tapped. The tap only closes
		// the panel, and a second return the same day pays nothing.
		assertEquals(gold + 2000, MyData.gameData.getGold());
		tapOn("signGet");
		assertFalse(seen("signGet"));
		go(695, 70, "MyDisplayScreen");
		go(58, 28, "MyCoverScreen");
		assertFalse(seen("signGet"));
		assertEquals(gold + 2000, MyData.gameData.getGold());
	}

	@Test
	public void dailyAndAchievementRewardsAreClaimedOnce() {
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetGold, 10);
		go(695, 70, "MyDisplayScreen");
		go(800, 30, "MyTaskScreen");
		// The tab at 795,275 holds the daily rewards. get1 pays 200 and marks dailyGet[1] as 2,
		// and tapping the same point again pays nothing.
		host.tap(795, 275);
		host.frames(30);
		long gold = MyData.gameData.getGold();
		float[] at = tapOn("get1");
		assertEquals(gold + 200, MyData.gameData.getGold());
		assertEquals(2, MyData.dailyData.getDailyGet()[1]);
		host.tap(at[0], at[1]);
		host.frames(30);
		assertEquals(gold + 200, MyData.gameData.getGold());
		host.tap(795, 379);
		host.frames(30);
		// After the tab at 795,379, get0 pays 500 more on the strength of the GetGold record saved
		// at the start, marks achievementGet[0] as 2 and disappears.
		at = tapOn("get0");
		assertEquals(gold + 700, MyData.gameData.getGold());
		assertEquals(2, MyData.achieventData.getAchievementGet()[0]);
		assertFalse(seen("get0"));
		host.tap(at[0], at[1]);
		host.frames(30);
		assertEquals(gold + 700, MyData.gameData.getGold());
	}

	@Test
	public void aBoughtWeekCardPaysOnceAndIsSaved() {
		MyData.gameData.setBuyWeek(true);
		MyData.gameData.setWeekGet(false);
		go(695, 70, "MyDisplayScreen");
		go(55, 360, "MyCornucopiaScreen");
		long diamond = MyData.gameData.getDiamond();
		tapOn("weekGet");
		assertEquals(diamond + 58, MyData.gameData.getDiamond());
		// A second tap at 201,430 pays nothing more, and the reload shows that the claim and the
		// 58 diamonds were saved.
		host.tap(201, 430);
		host.frames(30);
		assertEquals(diamond + 58, MyData.gameData.getDiamond());
		MyData.readRecords();
		assertTrue(MyData.gameData.isWeekGet());
		assertEquals(diamond + 58, MyData.gameData.getDiamond());
	}

	/** Runs the started level until the screen called name shows (the role fails on its own). */
	private void runUntil(String name) {
		// The run must reach MyRank within 400 frames, and the settlement may take up to 8000
		// more.
		assertTrue(host.until("MyRank", 400));
		assertTrue(name + " not shown, on " + host.screens, host.until(name, 8000));
		host.frames(60);
	}

	/** Opens endless (six levels passed) and starts a run from its preparation, with its dice fixed. */
	private void startEndless() throws ReflectiveOperationException {
		for (int i = 0; i < 6; i++) {
			MyData.gameData.getRankOpen()[i] = 1;
		}
		go(655, 250, "MyDisplayScreen");
		go(422, 434, "MyPropScreen");
		// the run draws from libGDX's dice and, for the endless letters, from Math.random's
		MathUtils.random.setSeed(1);
		// Math.random keeps its generator in a private static field of a nested holder class,
		// which is reached by reflection.
		Field math = Class.forName("java.lang.Math$RandomNumberGeneratorHolder").getDeclaredField("randomNumberGenerator");
		math.setAccessible(true);
		((Random) math.get(null)).setSeed(1);
		host.tap(580, 420);
		assertTrue(host.until("MyRank", 400));
	}

	@Test
	public void endlessSettlementShowsTheNewRankingPlaceThenTheProps() throws ReflectiveOperationException {
		startEndless();
		runUntil("MyEndlessSettlementScreen");
		tapOn("back");
		assertTrue(host.until("MyRankingScreen", 200));
		host.frames(200);
		// The new place is looked for as a number sprite anywhere on the stage, and it must equal
		// the value stored as endlessRanking.
		assertTrue(shows(GStage.getStage().getRoot(), MyRankingScreen.rankingUpNew));
		assertEquals(MyRankingScreen.rankingUpNew, MyGamePlayData.endlessRanking);
		tapOn("sure");
		assertTrue(host.until("MyPropScreen", 200));
	}

	@Test
	public void anEndlessRunWithMoreThanThreeFullPowerBarsSettlesWithItsButtonsAfterThreeChests()
			throws ReflectiveOperationException {
		startEndless();
		// the rescues of a grown role (helper, rebirth, death flight) carry the run on
		MyData.playerAbility.setHelper(true);
		MyData.playerAbility.setReBrith(true);
		MyData.playerAbility.setDeathFly(true);
		// on the ground the bar is kept one coin short of full, so the role's next coin fills it
		int fills = 0;
		// until with 0 frames checks the screen without advancing it. The loop gives up after 8000
		// frames.
		for (int i = 0; i < 8000 && !host.until("MyEndlessSettlementScreen", 0); i++) {
			boolean ground = MyGamePlayData.mapType == MapType.ground;
			if (ground && fills < 4) {
				MyGamePlayData.power = Math.max(MyGamePlayData.power, (MyData.playerAbility.isFastGoSky() ? 600 : 800) - 2);
			}
			host.frames(1);
			fills += ground && MyGamePlayData.mapType == MapType.sky ? 1 : 0;
		}
		assertTrue("settled after " + fills + " full bars, on " + host.screens, host.until("MyEndlessSettlementScreen", 0));
		assertEquals(4, fills);
		host.frames(60);
		// box0 tapped twice a frame apart, within its one-second opening, pays one prize
		host.tap(290, 335);
		host.tap(290, 335);
		host.frames(70);
		assertEquals(1, host.visible().stream().filter(s -> s.startsWith("\"恭喜获得")).count());
		// back must stay hidden while box1 and box2 are unopened. Both buttons show once all three
		// boxes are open.
		for (int i = 1; i < 3; i++) {
			assertFalse("buttons shown with box" + i + " unopened", seen("back @"));
			tapOn("box" + i);
			host.frames(60);
		}
		assertTrue(host.visible().toString(), seen("back @") && seen("stronger @"));
	}

	@Test
	public void infernoSettlementContinuesToTheInfernoMap() {
		for (int i = 0; i < 4; i++) {
			MyData.gameData.getRankOpen()[i] = 1;
		}
		go(675, 160, "MyDisplayScreen");
		go(422, 434, "MyInfernoMapScreen");
		tapOn("inferno0");
		assertTrue(host.until("MyGamePrepareScreen", 200));
		host.frames(40);
		host.tap(580, 420);
		runUntil("MyInfernoSettlementScreen");
		// This settlement may or may not show the cancel, so it is tapped only when present.
		if (seen("settleCanel")) {
			tapOn("settleCanel");
		}
		tapOn("continue");
		assertTrue(host.until("MyInfernoMapScreen", 200));
	}
}
