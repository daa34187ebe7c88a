/*
 * Drives the pet, mount, prop, treasure and lucky-draw screens of a running game with screen taps,
 * then checks the game data after each purchase or draw. Each test starts on the cover from
 * GameCase and reaches its screen with go. It taps actors by the name and centre that host.visible
 * reports. Money is set directly on MyData.gameData before a tap, so a test can first see a
 * refusal and then an exact cost. MyData.readRecords reloads the stored records, so the asserts
 * after it check that a change was saved and not only held in memory.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyGameData;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;

import org.junit.Test;

/** Pets, mounts, the endless-mode props, treasure draws and the lucky draw. */
public class CollectTest extends GameCase {

	/** Taps the centre of the visible actor of that name. */
	private void tapOn(String name) {
		// Entries read like "buy @480,300". Matching on the name plus " @" keeps "box1" from
		// matching "box10", and the substring after the name and its two extra characters is
		// "480,300".
		for (String s : host.visible()) {
			if (s.startsWith(name + " @")) {
				String[] p = s.substring(name.length() + 2).split(",");
				host.tap(Float.parseFloat(p[0]), Float.parseFloat(p[1]));
				// The 60 frames let the tap's actions and any dialog finish before the caller
				// asserts.
				host.frames(60);
				return;
			}
		}
		fail(name + " not shown: " + host.visible());
	}

	/** The hint of a refusal is shown; the gift offered with it is closed. */
	private void refused(String hint) {
		assertTrue(seen(hint));
		// Only some refusals come with a gift offer, so its close button is tapped only when it is
		// shown, leaving the screen free for the next tap.
		if (seen("giftX @")) {
			tapOn("giftX");
		}
	}

	/** Everything a draw may give that the tests can count. */
	private static long wealth() {
		MyGameData d = MyData.gameData;
		// Pets count by how many are owned, so a draw that gives a pet raises the sum by one.
		return d.getGold() + d.getDiamond() + d.getItem_openfly() + d.getItem_deathFly() + d.getItem_shield()
				+ d.getItem_relay() + d.getPetHave().size();
	}

	/**
	 * Gold is emptied first so both hatches are refused. After 3000 gold is added the gold hatch
	 * leaves 0, so it costs exactly 3000, and the 30 diamonds added later are all spent by the
	 * diamond hatch.
	 */
	@Test
	public void petsHatchForGoldOrDiamondsWhenFundsAllowAndOneIsChosen() {
		MyData.gameData.addGolds((int) -MyData.gameData.getGold());
		go(695, 70, "MyDisplayScreen");
		go(55, 190, "MyPetScreen");
		tapOn("goldPet");
		refused("金币不足");
		tapOn("diamondPet");
		refused("钻石不足");
		assertEquals(0, MyData.gameData.getPetHave().size());
		assertEquals(0, MyData.gameData.getPetTimes());
		MyData.gameData.addGolds(3000);
		tapOn("goldPet");
		host.frames(60);
		assertEquals(0, MyData.gameData.getGold());
		assertEquals(1, MyData.gameData.getPetTimes());
		int pet = MyData.gameData.getPetHave().get(0);
		tapOn("sure");
		tapOn("petPosition" + pet);
		assertEquals(pet, MyData.gameData.getPetSelectId());
		MyData.gameData.addDiamonds(30);
		tapOn("diamondPet");
		assertEquals(0, MyData.gameData.getDiamond());
		// The second pet is counted only after the reload, which shows that both hatches were
		// saved.
		MyData.readRecords();
		assertEquals(2, MyData.gameData.getPetHave().size());
	}

	/**
	 * The starting gold is short of the price. After 4100 is added the purchase leaves 100, and
	 * the gold upgrade to level 2 takes exactly those 100.
	 */
	@Test
	public void aMountIsBoughtUsedAndLevelledUp() {
		go(695, 70, "MyDisplayScreen");
		go(55, 270, "MyMountScreen");
		host.tap(270, 250); // a tap on the mount itself keeps it
		host.frames(60);
		tapOn("buy");
		refused("金币不足");
		assertFalse(MyData.gameData.getMountPurchased()[0]);
		MyData.gameData.addGolds(4100);
		tapOn("buy");
		assertTrue(MyData.gameData.getMountPurchased()[0]);
		assertEquals(100, MyData.gameData.getGold());
		tapOn("Sure");
		tapOn("use");
		assertEquals(0, MyData.gameData.getMountSelectId());
		tapOn("upgrade");
		tapOn("upbygold");
		assertEquals(2, MyData.gameData.getMountLev()[0]);
		assertEquals(0, MyData.gameData.getGold());
		MyData.readRecords();
		assertEquals(0, MyData.gameData.getMountSelectId());
		assertTrue(MyData.gameData.getMountPurchased()[0]);
	}

	/**
	 * With six normal levels open, the cover's tap at 655,250 leads on to the hub instead of
	 * showing a lock hint.
	 */
	@Test
	public void endlessPropsAreSoldForGoldAndRefusedWhenShort() {
		for (int i = 0; i < 6; i++) {
			MyData.gameData.getRankOpen()[i] = 1;
		}
		go(655, 250, "MyDisplayScreen");
		go(422, 434, "MyPropScreen");
		tapOn("button2");
		// button2 leaves 600 gold, too little for button3, so the relay is refused. The 3400 added
		// later, with what button4 left, pays for button5 and button3 with nothing over.
		assertEquals(600, MyData.gameData.getGold());
		assertTrue(seen("恭喜你成功获得"));
		tapOn("button3");
		refused("金币不足");
		assertEquals(0, MyData.gameData.getItem_relay());
		tapOn("button4");
		assertEquals(1, MyData.gameData.getItem_openfly());
		MyData.gameData.addGolds(3400);
		tapOn("button5");
		tapOn("button3");
		assertEquals(1, MyData.gameData.getItem_shield());
		assertEquals(0, MyData.gameData.getGold());
		assertEquals(1, MyData.gameData.getItem_relay());
	}

	/**
	 * A fresh game holds 20 diamonds, too few for a draw. With 280 more the draw leaves 270, so
	 * one draw costs 30.
	 */
	@Test
	public void treasureDrawsCostDiamondsAndGiveTheirPrizes() {
		go(695, 70, "MyDisplayScreen");
		go(55, 190, "MyPetScreen");
		go(815, 145, "MyTreasureScreen");
		tapOn("treasure");
		refused("钻石不足");
		assertEquals(20, MyData.gameData.getDiamond());
		MyData.gameData.addDiamonds(280);
		long before = wealth();
		host.tap(227, 437);
		assertEquals(270, MyData.gameData.getDiamond());
		host.frames(120);
		// wealth also counts the 30 diamonds spent, so any prize of at least one unit of gold,
		// item or pet lifts it above before minus 30.
		assertTrue(wealth() > before - 30);
		tapOn("cancel");
		// Diamonds are set back to exactly 270 whatever the first draw gave, so the rare draw
		// always starts with the same funds.
		MyData.gameData.addDiamonds((int) (270 - MyData.gameData.getDiamond()));
		int pets = MyData.gameData.getPetHave().size();
		tapOn("rareTreasure");
		host.frames(60);
		assertEquals(pets + 1, MyData.gameData.getPetHave().size());
	}

	/**
	 * backID is a static read by the new screen, so it is set before the screen is built. With it
	 * at 1, undo leads to the normal map.
	 */
	@Test
	public void theLuckyDrawGivesOnePrizeAndCancelLeadsBack() {
		MyLuckyDrawScreen.backID = 1;
		((GScreen) host.screen()).setScreen(new MyLuckyDrawScreen());
		host.frames(40);
		long before = wealth();
		host.tap(254, 150);
		host.tap(364, 260); // a second slot within 0.3 s, before the delayed action disables the slots
		host.frames(60);
		// Only one prize text shows, although two slots were tapped.
		assertEquals(1, host.visible().stream().filter(s -> s.startsWith("\"恭喜您获得")).count());
		long after = wealth();
		assertNotEquals(before, after);
		// A third slot tapped after the slots are disabled changes nothing.
		host.tap(364, 150);
		host.frames(60);
		assertEquals(after, wealth());
		tapOn("undo");
		assertTrue(host.until("MyNormalMapScreen", 200));
	}
}
