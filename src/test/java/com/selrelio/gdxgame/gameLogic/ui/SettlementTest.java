/*
 * Plays from the hub through the normal map and level preparation into a level, waits for the gift
 * button that the level's end brings, and checks that the settlement screen leads on to the role
 * screen.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A failed level ends on the settlement screen, whose buttons lead on. */
public class SettlementTest extends GameCase {

	@Test
	public void aFailedLevelSettlesAndBuyRoleLeadsToTheRoles() {
		go(695, 70, "MyDisplayScreen");
		go(422, 434, "MyNormalMapScreen");
		go(58, 362, "MyGamePrepareScreen");
		host.tap(580, 420);
		assertTrue(host.until("MyRank", 3000));
		// Waits in 20-frame steps, at most 150 of them (3000 frames), stopping as soon as the
		// gift's button at (690, 50) is seen.
		for (int i = 0; i < 3000 && !seen("giftX @690,50"); i += 20) {
			host.frames(20);
		}
		go(690, 50, "MySettlementScreen");
		assertTrue(seen("continue @430,400"));
		host.frames(120);
		go(200, 400, "MyRoleScreen");
	}
}
