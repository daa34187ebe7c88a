/*
 * Drives GameHost from empty storage by tapping screen positions, as a player would. toMap boots
 * and reaches the level map, and run goes through preparation, play and settlement. play steers
 * the role frame by frame, using danger to decide jumps and a stall counter to decide when to tap
 * the tutorial's pages and hands. The fields host, descending and landings carry state from one
 * helper call to the next. Each GameHost.start replaces host, so later helpers act on the newest
 * game.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.ShadowAndroidGraphics;
import host.ShadowGLES20;
import host.start.GameHost;

/**
 * From empty storage by taps: a new player's tutorial, levels that open the next, and the
 * landing after a rush (the rushes of the levels played).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public class FirstStartTest {
	private GameHost host;

	private boolean seen(String what) {
		// Matches against the text of host.visible(), whose entries read "name @x,y" (as on parses
		// them). A query such as " @417,388" therefore matches any actor at that position,
		// whatever its name.
		return host.visible().toString().contains(what);
	}

	private void go(float x, float y, String screen) {
		host.tap(x, y);
		// until waits at most 400 frames for the named screen, and the failure message lists the
		// screens passed through. The 40 frames after it let the new screen settle before the next
		// tap.
		assertTrue(screen + " not shown, on " + host.screens, host.until(screen, 400));
		host.frames(40);
	}

	// Set while the role's name is "flyEnd". The first later frame with another name counts one
	// landing and clears it.
	private boolean descending;
	/** Rushes whose descent ended (on the ground, or in a new rush). */
	private int landings;

	/**
	 * Plays the run on screen as a player: jumps (and jumps again on the way down) gaps and dangers ahead
	 * while live says so, runs into items, taps
	 * the tutorial's hands, the story pages, the treasure grab and the gift pages' close.
	 */
	private void play(BooleanSupplier live) {
		// last and still detect a stalled run. When the run-over x stays the same for three frames
		// while the rank is not over, the game is waiting for a tap.
		float last = -1;
		int still = 0, hands = 0;
		// Ends when the screen stops being MyRank or after 4000 iterations, whichever comes first.
		for (int i = 0; i < 4000 && host.screen() instanceof MyRank; i++) {
			MyRoleSprite3 role = MyGamePlayData.role;
			float run = MyRank.playMap.getRunOverX();
			if (role.getName().equals("flyEnd")) {
				descending = true;
			} else if (descending) {
				descending = false;
				assertNotEquals("a rush ends on the ground", "dead", role.getName());
				landings++;
			}
			// For example, a run-over x of 512 held over three frames gives still 1, 2, 3. The
			// stall branch then fires and resets still to 0.
			still = run == last && !MyGamePlayData.isRankOver ? still + 1 : 0;
			last = run;
			// The order of checks matters. An open gift page is closed first. A dead role only
			// gets a frame, so its death chain can play out. A story page at 417,388 is tapped in
			// the middle. Then up to four hand taps are made, and after those a centre tap and a
			// drag.
			if (still == 3) {
				still = 0;
				if (seen("giftX @690,50")) {
					host.tap(690, 50);
				} else if (role.getDead()) {
					host.frames(1);
				} else if (seen(" @417,388")) {
					host.tap(424, 240);
				} else if (hands < 4) {
					// hands++ == 0 puts only the first hand tap at x 85; the next three go to 760.
					host.tap(hands++ == 0 ? 85 : 760, 425);
				} else {
					host.tap(424, 240);
					host.frames(30);
					host.drag(300, 600, 240);
				}
				continue;
			}
			// A jump is made only from the ground with no jump used, or in the first jump once
			// speedY is positive (on the way down). It also needs live to be true, the role alive,
			// and danger ahead.
			if (live.getAsBoolean() && !role.getDead() && (role.jumpIndex == 0 && role.getY() >= MyRankMap.GROUND_Y - 1 || role.jumpIndex == 1 && role.speedY > 0) && danger(role)) {
				// The jump tap goes to the side isOperation selects, the same choice as
				// PlaySceneTest.tapJump.
				host.tap(MyData.gameData.isOperation() ? 600 : 200, 300);
				continue;
			}
			host.frames(1);
		}
	}

	private static boolean danger(MyRoleSprite3 role) {
		// front is the role's horizontal middle. Actor x plus the map's x gives a screen position
		// comparable with the role's.
		float mapX = MyRank.playMap.getMap().getX(), front = role.getX() + role.getW() / 2;
		boolean ground = false;
		SnapshotArray<Actor> terrain = MyRank.playMap.getMap().getGroup(0).getChildren();
		for (Actor a : terrain) {
			MyPoolImage img = (MyPoolImage) a;
			float left = img.getX() + mapX + img.getArea(0);
			// Area 0 is added as the left offset and area 2 as the width. A piece with flag 0
			// counts as ground only if it covers the strip from role x + 30 to role x + 40.
			if (img.getFlag() == 0 && left <= role.getX() + 40 && left + img.getArea(2) >= role.getX() + 30) {
				ground = true;
			}
		}
		if (!ground) {
			return true;
		}
		for (Actor a : MyRank.playMap.getMap().getGroup(1).getChildren()) {
			MyPoolSprite s = (MyPoolSprite) a;
			// left is the sprite's distance ahead of the role's front. With front at 200 and the
			// sprite's left edge at 245, left is 45, which lies in the 30 to 60 window.
			float left = s.getX() + mapX + s.getArea(0) - front;
			int f = s.getFlag();
			// Only sprites with these flags and a y over 330 count as dangers ahead.
			if (left > 30 && left < 60 && s.getY() > 330 && (f == 3 || f == 4 || f == 5 || f == 12 || f == 13 || f >= 23)) {
				return true;
			}
		}
		return false;
	}

	private void toMap() {
		// A null argument starts from the empty storage the test class begins with; the cover and
		// two taps then reach the normal level map.
		host = GameHost.start(null);
		host.toCover();
		go(695, 70, "MyDisplayScreen");
		go(422, 434, "MyNormalMapScreen");
	}

	/** From a level's place on a map: preparation, the run played (or not) to its settlement, continue. */
	private void run(float x, float y, boolean live) {
		go(x, y, "MyGamePrepareScreen");
		start();
		play(() -> live);
		settle();
	}

	private void settle() {
		// Makes up to eight taps, waiting 60 frames before each. Each tap goes to a gift close if
		// shown, else settleCanel, else continue. on throws when none of these is visible.
		for (int i = 0; i < 8 && host.screen().getClass().getSimpleName().contains("SettlementScreen"); i++) {
			host.frames(60);
			float[] at = seen("giftX @690,50") ? on("giftX") : seen("settleCanel @") ? on("settleCanel") : on("continue");
			host.tap(at[0], at[1]);
		}
		host.frames(60);
	}

	/** Starts the run from its preparation, with fixed dice so that each run gets the same layout. */
	private void start() {
		// The seed is fixed before the tap that opens the run, so each run gets the same layout.
		MathUtils.random.setSeed(2);
		host.tap(580, 420);
		assertTrue(host.until("MyRank", 3000));
	}

	/** The tutorial's story pages, then its hand on level 1, played through with taps on its hands only. */
	private void tutorial() {
		// At most ten story pages; each one shows an actor at 417,388.
		for (int i = 0; i < 10 && seen(" @417,388"); i++) {
			host.tap(424, 240);
			host.frames(20);
		}
		// Level 1 is played with live false, so play only answers the tutorial's pages and hands
		// and never jumps by itself.
		run(58, 362, false);
	}

	/**
	 * The tutorial runs to its end on a first start without harm to the role, and is saved; the next
	 * start signs in instead.
	 */
	@Test
	public void theTutorialRunsToItsEndAndIsNotReplayed() {
		toMap();
		tutorial();
		// The role still has 3 hp after the tutorial, with zero tolerance.
		assertEquals(3, MyGamePlayData.hp, 0);
		// Every flag starts false, so a true isPlayGame can only come from record 3 read from
		// storage.
		MyTeachGroup saved = new MyTeachGroup(false, false, false, false, false, false, false, false, false);
		assertTrue(GRecord.readRecord(3, saved) && saved.isPlayGame());
		// A second start on the same storage must show the day's sign-in, and the map must show no
		// tutorial page.
		host = GameHost.start(null);
		host.toCover();
		assertTrue(seen("signGet"));
		host.tap(480, 411);
		host.frames(60);
		go(695, 70, "MyDisplayScreen");
		go(422, 434, "MyNormalMapScreen");
		assertFalse(seen(" @417,388"));
	}

	/** The centre of the visible actor called name. */
	private float[] on(String name) {
		for (String v : host.visible()) {
			if (v.startsWith(name + " @")) {
				// For "inferno0 @12.5,40" the substring after "inferno0 @" is "12.5,40", which
				// splits into {12.5, 40}.
				String[] p = v.substring(name.length() + 2).split(",");
				return new float[] { Float.parseFloat(p[0]), Float.parseFloat(p[1]) };
			}
		}
		throw new AssertionError(name + " not on screen: " + host.visible());
	}

	private void step(float x, float y) {
		// Unlike go, step does not check which screen follows; it only gives 60 frames.
		host.tap(x, y);
		host.frames(60);
	}

	/** Levels 1 to 3 and inferno 1 open the next, and the cover's inferno; a failed run opens nothing; every rush lands. */
	@Test
	public void passedLevelsOpenTheNextAFailedRunNothingAndRushesLand() {
		toMap();
		tutorial();
		// back to the cover for the day's sign-in, then the new player's hands: level 2, the role's
		// upgrades, a pet
		host.back();
		host.frames(60);
		host.back();
		host.frames(60);
		step(480, 411);
		go(695, 70, "MyDisplayScreen");
		go(422, 434, "MyNormalMapScreen");
		go(165, 350, "MyGamePrepareScreen");
		go(579, 360, "MyRoleScreen");
		step(580, 420);
		// Four taps on the same upgrade button during the hand-led role upgrades.
		for (int i = 0; i < 4; i++) {
			step(613, 385);
		}
		step(765, 50);
		go(58, 28, "MyGamePrepareScreen");
		go(655, 360, "MyPetScreen");
		step(145, 255);
		host.frames(200);
		step(440, 387);
		step(350, 250);
		host.back();
		// The pet screen must lead back to preparation within 100 frames before the run can start.
		assertTrue(host.until("MyGamePrepareScreen", 100));
		host.frames(40);
		start();
		play(() -> true);
		settle();
		// level 3 opened; passing it opens level 4 and the cover's inferno; a failed run of 4 leaves 5 shut
		run(280, 190, true);
		run(375, 270, false);
		// The tap on level 5's place must not open its preparation, since level 4 was failed.
		host.tap(470, 360);
		assertFalse(host.until("MyGamePrepareScreen", 60));
		host.back();
		host.frames(40);
		host.back();
		assertTrue(host.until("MyCoverScreen", 200));
		host.frames(60);
		go(675, 160, "MyDisplayScreen");
		go(422, 434, "MyInfernoMapScreen");
		// on is called once for each coordinate; both calls scan the same visible list.
		go(on("inferno0")[0], on("inferno0")[1], "MyGamePrepareScreen");
		start();
		play(() -> true);
		settle();
		assertTrue(seen("inferno1 @"));
		// At least one rush must have ended during the runs played with live true.
		assertTrue(landings > 0);
	}
}
