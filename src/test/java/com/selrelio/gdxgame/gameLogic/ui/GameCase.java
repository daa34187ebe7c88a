/*
 * Base for the screen tests. Before each test it resets the statics that outlive an activity,
 * starts the game through GameHost, brings it to the cover, and swaps the tutorial group for one
 * built with all nine flags true. seen and go give subclasses a text check over everything visible
 * and a tap that waits for a named screen.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertTrue;

import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.ShadowAndroidGraphics;
import host.ShadowGLES20;
import host.start.GameHost;

/** The game as asrqwr starts it, on the cover with a head chosen and the tutorial done. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public abstract class GameCase {
	protected GameHost host;

	@Before
	public void toCover() {
		// Statics outlive an activity as in one process; a fresh process has no role to buy and
		// lets Back leave the cover.
		MySettlementScreen.buyRoleID = -1;
		MyCoverScreen.isCanback = false;
		host = GameHost.start(null);
		host.toCover();
		MyData.teach.removeTeach();
		MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true, true);
	}

	protected boolean seen(String what) {
		// The whole list becomes one string, so the text may be part of an entry. "text @"
		// therefore matches any entry whose name ends in text.
		return host.visible().toString().contains(what);
	}

	/** Taps and waits until the screen shows, failing after 200 frames. */
	protected void go(float x, float y, String screen) {
		host.tap(x, y);
		assertTrue(screen + " not shown, on " + host.screens, host.until(screen, 200));
		// The 40 extra frames let the new screen's entry actions settle before the next tap.
		host.frames(40);
	}
}
