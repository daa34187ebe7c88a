/*
 * Checks the shop and the task screen against the balances in MyData, not only against what the
 * screen shows. In the shop, the first goods must add 5000 gold and leave 5 diamonds. The second
 * must leave the gold as it was. The third must fail without spending diamonds. The arrows then
 * page the goods. On the task screen, a done main quest pays only once, and leaving the screen on
 * the first look leads to the normal map.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

import org.junit.Test;

/** The shop and the tasks, reached from the hub's menu bar. */
public class ShopAndTasksTest extends GameCase {

	@Test
	public void shopSellsGoldForDiamondsAndDiamondPacksStayUnpaid() {
		go(695, 70, "MyDisplayScreen");
		go(513, 25, "MyShopScreen");
		long gold = MyData.gameData.getGold();
		host.tap(150, 417);
		assertTrue(seen("成功获得金币X5000"));
		assertEquals(gold + 5000, MyData.gameData.getGold());
		assertEquals(5, MyData.gameData.getDiamond());
		host.tap(333, 417);
		assertTrue(seen("钻石不足"));
		assertEquals(gold + 5000, MyData.gameData.getGold());
		host.tap(516, 417);
		host.frames(5);
		assertTrue(seen("购买失败"));
		assertEquals(5, MyData.gameData.getDiamond());
		// opened at the gold packs, the first page: left stays there, right goes one page on
		host.tap(35, 280);
		host.frames(30);
		assertTrue(seen("2 @150,417"));
		host.tap(810, 280);
		host.frames(30);
		assertTrue(seen("3 @147,417"));
	}

	@Test
	public void aDoneMainQuestPaysItsRewardOnce() {
		// Opens entry 1 of the rank-open table, so the first main quest counts as done and shows
		// its get0 button.
		MyData.gameData.getRankOpen()[1] = 1;
		go(695, 70, "MyDisplayScreen");
		go(800, 30, "MyTaskScreen");
		long gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		assertTrue(seen("get0 @694,160"));
		host.tap(694, 160);
		host.frames(5);
		// The reward may be gold or diamonds, so a rise in either one passes.
		assertTrue(MyData.gameData.getGold() > gold || MyData.gameData.getDiamond() > diamond);
		assertFalse(seen("get0"));
		gold = MyData.gameData.getGold();
		diamond = MyData.gameData.getDiamond();
		// Tapping the same spot again must change neither balance.
		host.tap(694, 160);
		host.frames(5);
		assertEquals(gold, MyData.gameData.getGold());
		assertEquals(diamond, MyData.gameData.getDiamond());
	}

	@Test
	public void leavingTheFirstLookAtTheTasksGoesToTheMap() {
		go(695, 70, "MyDisplayScreen");
		MyData.teach.setMainQuest(false);
		go(800, 30, "MyTaskScreen");
		assertTrue(MyData.teach.isMainQuest());
		host.tap(58, 28);
		assertTrue(host.until("MyNormalMapScreen", 200));
		assertFalse(MyTaskDialog.isGoBigMap);
	}
}
