/*
 * Runs its own Robolectric setup instead of extending GameCase, so its head-frame test can start
 * the game before any head is chosen. Tests read actor names and centres from host.visible and
 * open map levels by writing to MyData.gameData before the hub is reached. For the head frame, the
 * test searches the stage tree directly for a MyImage with a given texture region. Unlike
 * GameCase, it does not reset MySettlementScreen.buyRoleID or MyCoverScreen.isCanback.
 */
package com.selrelio.gdxgame.gameLogic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.ShadowAndroidGraphics;
import host.ShadowGLES20;
import host.start.GameHost;

/** The level map's pages and star gate, the cover's title and the head-choice frame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public class MapAndImageTest {
	private GameHost host;

	/** On the cover, a head chosen and the tutorial done, as GameCase does. */
	private void toCover() {
		host = GameHost.start(null);
		host.toCover();
		MyData.teach.removeTeach();
		MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true, true);
	}

	/** The normal map with the first 10 normal levels and the star gate after them open. */
	private void toNormalMap() {
		toCover();
		// Entries 0 to 10 inclusive are set, eleven in all.
		for (int i = 0; i <= 10; i++) {
			MyData.gameData.getRankOpen()[i] = 1;
		}
		host.tap(695, 70);
		assertTrue(host.until("MyDisplayScreen", 200));
		host.frames(40);
		host.tap(422, 434);
		assertTrue(host.until("MyNormalMapScreen", 200));
		host.frames(40);
	}

	private String at(String name) {
		// Returns the entry or a "not seen" text, so a failing assert shows which actor was
		// missing.
		return host.visible().stream().filter(s -> s.startsWith(name + " @")).findFirst().orElse(name + " not seen");
	}

	private void drag(float fromX, float toX, float y) {
		host.drag(fromX, toX, y);
		host.frames(40);
	}

	@Test
	public void theLevelMapPagesBackAndForward() {
		toNormalMap();
		// The map opens on a page without rank1. Dragging right shows it, and dragging back must
		// restore exactly the same visible list.
		List<String> page2 = host.visible();
		assertEquals("rank1 not seen", at("rank1"));
		drag(200, 700, 440);
		assertTrue(at("rank1"), at("rank1").startsWith("rank1 @"));
		drag(700, 200, 440);
		assertEquals(page2, host.visible());
		// a swipe that starts on a level's button pages the map and starts no level
		String[] r = page2.stream().filter(s -> s.startsWith("rank")).findFirst().get().split(" @")[1].split(",");
		drag(Float.parseFloat(r[0]), Float.parseFloat(r[0]) + 300, Float.parseFloat(r[1]));
		assertEquals("MyNormalMapScreen", host.screen().getClass().getSimpleName());
	}

	@Test
	public void aTapAtAStarGatesCentreOpensItsPanel() {
		toNormalMap();
		// "actor10 @" is nine characters, so substring(9) leaves the "x,y" of its centre.
		String[] c = at("actor10").substring(9).split(",");
		host.tap(Float.parseFloat(c[0]), Float.parseFloat(c[1]));
		host.frames(30);
		assertTrue(host.visible().toString(), host.visible().toString().contains("promptyes @"));
	}

	@Test
	public void theCoversTitleDropsIntoViewAndStays() {
		toCover();
		// The title sits at the same point right after the cover shows and again 300 frames later.
		assertEquals("title @169,102", at("title"));
		host.frames(300);
		assertEquals("title @169,102", at("title"));
	}

	private static Vector2 centre(Actor a, Object region) {
		if (a instanceof Group) {
			for (Actor c : ((Group) a).getChildren()) {
				Vector2 v = centre(c, region);
				// The search is depth first and takes the first match whose centre lies between 0
				// and 480 in y, skipping matches outside that height.
				if (v != null && v.y >= 0 && v.y <= 480) {
					return v;
				}
			}
		}
		// The class must be exactly MyImage, not a subclass, and the region is compared by
		// identity.
		return a.getClass() == MyImage.class && ((MyImage) a).getTextureRegion() == region
				? a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)) : null;
	}

	@Test
	public void theHeadFrameSitsOnTheChosenHead() {
		host = GameHost.start(null);
		// Without toCover, the test taps 424,240 after each batch of up to 60 frames until the
		// cover shows.
		while (!host.until("MyCoverScreen", 60)) {
			host.tap(424, 240);
		}
		host.frames(30);
		// Choosing the head at 480,175 must bring the frame image's centre to that same point,
		// after rounding.
		host.tap(480, 175);
		host.frames(5);
		Vector2 frame = centre(GStage.getStage().getRoot(), MyAssetsTools.getRegion(310));
		assertEquals("2 @480,175", at("2"));
		assertEquals("frame @480,175", "frame @" + Math.round(frame.x) + "," + Math.round(frame.y));
	}
}
