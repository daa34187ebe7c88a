/*
 * Opens the role screen from the hub for each test and checks its dialogs, a refused purchase and
 * the back path through the bar buttons. The checks rely on a fresh game's 20 diamonds.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;

import org.junit.Test;

/** The role screen and the dialogs it opens for the role dialog. */
public class RoleScreenTest extends GameCase {

	private void roleScreen() {
		go(695, 70, "MyDisplayScreen");
		go(55, 110, "MyRoleScreen");
	}

	@Test
	public void upgradeOpensTheUpgradeDialogWhichLevelsUpWithGold() {
		roleScreen();
		long gold = MyData.gameData.getGold();
		// The upgrade dialog's gold button at 615,383 raises role 0 to level 2 and takes some
		// gold.
		host.tap(580, 420);
		host.frames(30);
		assertTrue(seen("upbygold @615,383"));
		host.tap(615, 383);
		host.frames(30);
		assertEquals(2, MyData.gameData.getRoleLev()[0]);
		assertTrue(MyData.gameData.getGold() < gold);
	}

	@Test
	public void skillAndAdvanceOpenTheirDialogs() {
		roleScreen();
		host.tap(82, 198);
		host.frames(30);
		assertTrue(seen("技能属性"));
		host.tap(670, 92);
		host.frames(30);
		assertFalse(seen("技能属性"));
		host.tap(720, 420);
		host.frames(30);
		assertTrue(seen("advanceUpgrade"));
	}

	/**
	 * The taps at 378,445 and 670,420 try to buy role 1. With only the starting 20 diamonds the
	 * purchase is refused and nothing is spent.
	 */
	@Test
	public void buyingARoleIsRefusedWhenDiamondsAreShort() {
		roleScreen();
		host.tap(378, 445);
		host.frames(40);
		host.tap(670, 420);
		host.frames(10);
		assertTrue(seen("钻石不足"));
		assertFalse(MyData.gameData.getRolePurchased()[1]);
		assertEquals(20, MyData.gameData.getDiamond());
	}

	@Test
	public void backGoesToTheHubAndBarButtonsOpenShopAndTasks() {
		roleScreen();
		go(800, 30, "MyTaskScreen");
		go(513, 25, "MyShopScreen");
		// Back retraces the screens in reverse order: shop to tasks, tasks to role, role to hub.
		host.tap(58, 28);
		assertTrue(host.until("MyTaskScreen", 200));
		host.frames(40);
		host.tap(58, 28);
		assertTrue(host.until("MyRoleScreen", 200));
		host.frames(40);
		host.tap(58, 28);
		assertTrue(host.until("MyDisplayScreen", 200));
	}
}
