/*
 * Tests drive the game through a test host by tapping screen coordinates and waiting for named
 * screens. Each test first reaches the hub, MyDisplayScreen, then checks which screen, actors or
 * stored power result.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;

import org.junit.Test;

/** The hub's buttons, the normal map, the preparation and the start of a run. */
public class HubTest extends GameCase {

	/**
	 * Opens a screen, taps the back spot at 58,28, and requires the hub to return within a limit
	 * of 200; the 40 extra frames let it settle before the next tap.
	 */
	private void andBack(float x, float y, String screen) {
		go(x, y, screen);
		host.tap(58, 28);
		assertTrue(host.until("MyDisplayScreen", 200));
		host.frames(40);
	}

	@Test
	public void hubButtonsOpenTheirScreensAndBackReturns() {
		go(695, 70, "MyDisplayScreen");
		andBack(55, 190, "MyPetScreen");
		andBack(55, 270, "MyMountScreen");
		andBack(55, 360, "MyCornucopiaScreen");
		andBack(295, 25, "MyShopScreen");
	}

	@Test
	public void aBuildWithoutPetsHasNoPetButtonInTheHub() {
		// The flag is static and shared, so the finally block resets it for later tests.
		GameSpecial.isBANHAO = true;
		try {
			go(695, 70, "MyDisplayScreen");
			assertNull(GStage.getStage().getRoot().findActor("pet"));
		} finally {
			GameSpecial.isBANHAO = false;
		}
	}

	@Test
	public void aSecondBackTapDuringTheExitSlideGoesBackOnlyOnce() {
		go(695, 70, "MyDisplayScreen");
		go(55, 190, "MyPetScreen");
		// Both taps come before any frames run, so the second lands during the exit slide; the hub
		// must still be current afterwards.
		host.tap(58, 28);
		host.tap(58, 28);
		host.frames(200);
		assertEquals("MyDisplayScreen", host.screen().getClass().getSimpleName());
	}

	@Test
	public void aLevelsPreparationStartsTheRunForOnePower() {
		go(695, 70, "MyDisplayScreen");
		go(422, 434, "MyNormalMapScreen");
		go(58, 362, "MyGamePrepareScreen");
		assertTrue(seen("start @580,420"));
		assertTrue(seen("shop @810,145"));
		long power = MyData.gameData.getPower();
		host.tap(580, 420);
		assertTrue(host.until("MyRank", 3000));
		// One start costs exactly one power.
		assertEquals(power - 1, MyData.gameData.getPower());
		// The screen before the last one reached must be the loading screen.
		assertEquals("MyloadingScreen", host.screens.get(host.screens.size() - 2));
	}
}
