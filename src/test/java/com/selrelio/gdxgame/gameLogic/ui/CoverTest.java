/*
 * Taps the cover's buttons at fixed screen points and checks the hints, dialogs and saved settings
 * they lead to.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;

import org.junit.Test;

/** The cover's buttons. */
public class CoverTest extends GameCase {

	/**
	 * With no levels passed, both mode buttons only show their lock hint and the cover stays. The
	 * normal button leads to the hub.
	 */
	@Test
	public void lockedModesHintAndNormalLeadsToHub() {
		host.tap(675, 160);
		assertTrue(seen("闯关模式解锁第3关后解锁"));
		host.tap(655, 250);
		assertTrue(seen("闯关模式解锁第5关后解锁"));
		assertEquals("MyCoverScreen", host.screen().getClass().getSimpleName());
		go(695, 70, "MyDisplayScreen");
	}

	@Test
	public void helpClosesAndSettingsSaveTheMusicSwitch() {
		host.tap(435, 430);
		host.frames(30);
		assertTrue(seen("ghelp @659,200"));
		host.tap(670, 92);
		host.frames(30);
		assertFalse(seen("ghelp"));
		// Settings open at 575,430. The tap at 417,246 turns music off and 424,365 closes the
		// dialog, and reading the records back shows music off and sound still on.
		host.tap(575, 430);
		host.frames(30);
		host.tap(417, 246);
		host.tap(424, 365);
		host.frames(30);
		assertFalse(seen("fluency"));
		MyData.readRecords();
		assertFalse(MyData.gameData.isMusic());
		assertTrue(MyData.gameData.isSound());
	}

	@Test
	public void activationCodeFieldRefusesAWrongCode() {
		long gold = MyData.gameData.getGold();
		host.tap(505, 432);
		host.frames(5);
		// A wrong code is refused with a hint and pays no gold.
		host.type("12345678");
		host.click("OK");
		host.frames(5);
		assertTrue(seen("激活码不正确"));
		assertEquals(gold, MyData.gameData.getGold());
	}

	@Test
	public void backOpensTheSdkExitPageAndGoingOnStays() {
		host.back();
		host.frames(5);
		// Back on the cover opens the SDK exit page recorded as 2050 instead of leaving. After 30
		// more frames the cover is still shown and the activity is not finishing.
		assertEquals("[2050]", host.pages.toString());
		host.frames(30);
		assertEquals("MyCoverScreen", host.screen().getClass().getSimpleName());
		assertFalse(host.app.isFinishing());
	}
}
