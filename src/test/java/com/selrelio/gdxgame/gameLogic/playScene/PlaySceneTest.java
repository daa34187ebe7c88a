/*
 * Boots the real activity under Robolectric with shadowed graphics and advances the game through
 * DeviceHost one frame at a time. Each test starts a run by setting the static MyGamePlayData
 * mode, rank and play mode and switching to MyloadingScreen. It then places map things directly on
 * the role to trigger pickups, hits and deaths without steering. boot runs before every test and
 * sets the tutorial and treasure-teaching flags first, so every run opens without them. putOnRole
 * and groundUnderRole read MyRank.playMap and the role, so they only work once startRun has
 * returned.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.selrelio.fkpk.asrqwr;
import com.badlogic.gdx.Game;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.GamePlayStatus;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.PlayMode;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask.TaskType;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCGScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

/**
 * The run as the game starts it: the real activity boots the game, MyloadingScreen opens MyRank,
 * and the run is played frame by frame (taps in stage coordinates).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public class PlaySceneTest {
	private asrqwr app;

	@Before
	public void boot() {
		// Only create is driven; DeviceHost.attach must come before any frame is run.
		app = Robolectric.buildActivity(asrqwr.class).create().get();
		DeviceHost.attach(app);
		// LogoScreen, then MyZhongGaoScreen loads assets and tables and moves on
		assertTrue(runUntil(6000, () -> screen() instanceof MyCoverScreen || screen() instanceof MyCGScreen));
		frames(30);
		// setPlayGame(true) is the same teach flag FirstStartTest reads back after a real
		// tutorial.
		MyData.teach.setPlayGame(true);
		MyData.gameData.setIndianaTeach(true);
	}

	// ---------------------------------------------------------------- helpers

	private void frames(int n) {
		DeviceHost.frames(app, n);
	}

	private Screen screen() {
		// The application listener is cast to Game to read its current screen.
		return ((Game) app.getApplicationListener()).getScreen();
	}

	private boolean runUntil(int maxFrames, java.util.function.BooleanSupplier done) {
		// done is checked before every frame, so a condition that already holds costs no frames.
		// The final value is returned, whether it was met in time or not.
		for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) {
			DeviceHost.frame(app);
		}
		return done.getAsBoolean();
	}

	private void startRun(ModeType mode, int rank, PlayMode playMode) {
		MyGamePlayData.modeType = mode;
		MyGamePlayData.generalModeRankID = rank;
		MyGamePlayData.infernoRankID = rank;
		MyGamePlayData.playMode = playMode;
		((GScreen) screen()).setScreen(new MyloadingScreen());
		assertTrue(runUntil(3000, () -> screen() instanceof MyRank));
		// the role lands from its start (or from an opening flight) on the ground
		assertTrue(runUntil(900, () -> !role().isFly && role().getY() >= MyRankMap.GROUND_Y - 1));
	}

	private MyRoleSprite3 role() {
		return MyGamePlayData.role;
	}

	private void tapJump() {
		DeviceHost.tap(app, MyData.gameData.isOperation() ? 600 : 200, 300);
		DeviceHost.frame(app);
	}

	/** Puts obj1 thing id on the role's body (map coordinates). */
	private MyPoolSprite putOnRole(int id) {
		MyData.ObjData d = MyData.objData[1].get(id);
		MyRankMap map = MyRank.playMap;
		// The x is converted to map coordinates by subtracting the map's x. The y is offset by
		// half the role's height, so the sprite overlaps the body on the next frame.
		MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], d.name,
				role().getX() - map.getMap().getX(), role().getY() - role().getH() / 2, d.area, d.flag);
		// The table's score is set on the sprite; the coin checks in normalLevel depend on it.
		s.setScore(d.score);
		map.getMap().getGroup(1).addActor(s);
		return s;
	}

	private int objId(int flag) {
		// Returns the index of the first obj1 entry with the flag; ids are indexes into
		// objData[1].
		for (int i = 0; i < MyData.objData[1].size; i++) {
			if (MyData.objData[1].get(i).flag == flag) {
				return i;
			}
		}
		throw new AssertionError("no obj1 with flag " + flag);
	}

	private int itemId(String name) {
		for (int i = 0; i < MyData.objData[1].size; i++) {
			if (MyData.objData[1].get(i).name.equals(name)) {
				return i;
			}
		}
		throw new AssertionError("no obj1 " + name);
	}

	/** A wide piece of ground under the role (map coordinates). */
	private void groundUnderRole() {
		// The area starts 2000 left of the role and spans 4000, and flag 0 marks it as ground, as
		// FirstStartTest.danger tests.
		MyPoolImage g = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("ground"),
				role().getX() - MyRank.playMap.getMap().getX(), MyRankMap.GROUND_Y + 40, 4,
				new int[] { -2000, -40, 4000, 80 }, 0);
		MyRank.playMap.getMap().getGroup(0).addActor(g);
	}

	private void noRescue() {
		// With all three rescues off, a death goes straight on to the revive offer.
		MyData.playerAbility.setHelper(false);
		MyData.playerAbility.setReBrith(false);
		MyData.playerAbility.setDeathFly(false);
	}

	private void kill() {
		// Freeing items drops any shield, and ending the flight puts the role back in reach of
		// hits. With hp at 1, one flag-4 obstacle brings it to 0 and the role must be dead after
		// one frame.
		MyRank.gameItem.free();
		role().flyEnd();
		MyGamePlayData.hp = 1;
		putOnRole(objId(4));
		frames(1);
		assertTrue(role().getDead());
	}

	// ---------------------------------------------------------------- jobs

	/** Run, jump twice, coins and crystals, items, an obstacle, the level's end. */
	@Test
	public void normalLevel() {
		startRun(ModeType.GourdLegend, 1, PlayMode.GeneralMode);
		float x0 = MyRank.playMap.getRunOverX();
		frames(30);
		assertTrue(MyRank.playMap.getRunOverX() > x0 + 100);
		assertTrue(MyGamePlayData.distance > 0);

		tapJump();
		// The first tap gives jumpIndex 1 and the second gives 2. A third tap only counts when the
		// triple-jump ability is owned, so it is tried only when it must not count.
		assertEquals(1, role().jumpIndex);
		float y = role().getY();
		frames(3);
		assertTrue(role().getY() < y);
		tapJump();
		assertEquals(2, role().jumpIndex);
		if (!MyData.playerAbility.isCanJumpThice()) {
			tapJump();
			assertEquals(2, role().jumpIndex);
		}
		// The "move" animation returns once the role has landed.
		assertTrue(runUntil(120, () -> role().getName().equals("move")));

		int gold = MySettlementData.getGold(), score = MyGamePlayData.score;
		putOnRole(objId(2));
		frames(1);
		assertTrue(MySettlementData.getGold() > gold && MyGamePlayData.score > score);
		gold = MySettlementData.getGold();
		putOnRole(itemId("crystal"));
		frames(1);
		assertTrue(MySettlementData.getGold() > gold);

		putOnRole(itemId("item3"));
		putOnRole(itemId("item5"));
		putOnRole(itemId("item7"));
		frames(1);
		assertTrue(MyGamePlayData.itemTime_magnet > 0);
		assertTrue(MyGamePlayData.item_isShield);
		assertTrue(MyGamePlayData.itemTime_big > 0);
		putOnRole(itemId("item1"));
		frames(1);
		assertTrue(MyGamePlayData.itemTime_rush > 0 && role().isFly);

		// The rush and shield from the items above are cleared, so the flag-4 obstacle costs
		// exactly one hp.
		MyRank.gameItem.free();
		role().flyEnd();
		assertTrue(runUntil(120, () -> role().getName().equals("move")));
		float hp = MyGamePlayData.hp;
		putOnRole(objId(4));
		frames(1);
		assertEquals(hp - 1, MyGamePlayData.hp, 0);

		// to the level's end: the settlement opens with the finished task and its star saved
		MyGamePlayData.invincibleTime = 100;
		int length = MyRank.generalModeTask.getLength();
		// Jumps the map to the level's end, (length − 11) units in. The ground piece keeps the
		// role from falling at its new place.
		MyRank.playMap.getMap().setX(-(length - 11) * MyRankMap.UNIT);
		groundUnderRole();
		frames(1);
		assertTrue(runUntil(600, () -> screen() instanceof MySettlementScreen));
		assertTrue(MyGamePlayData.isRankOver);
		assertTrue(MySettlementData.isGourdLegendTask1finish());
		assertTrue(MyData.gameData.getRankStar()[0] >= 1);
	}

	/** Helper, rebirth and death flight fire in that order, then the revive offer. */
	@Test
	public void dyingChain() {
		startRun(ModeType.GourdLegend, 1, PlayMode.GeneralMode);
		// Helper and rebirth are set again before each kill; the first death must be answered by
		// the helper.
		MyData.playerAbility.setHelper(true);
		MyData.playerAbility.setReBrith(true);
		kill();
		assertTrue(runUntil(120, () -> !role().getDead()));
		assertTrue(MyGamePlayData.isUseCharacter_Realy);

		MyData.playerAbility.setHelper(true);
		MyData.playerAbility.setReBrith(true);
		kill();
		assertTrue(runUntil(120, () -> !role().getDead()));
		// The second death is met without the death flight.
		assertFalse(MyGamePlayData.isDeathFlyTime);

		noRescue();
		MyData.playerAbility.setDeathFly(true);
		kill();
		assertTrue(runUntil(120, () -> !role().getDead()));
		// With helper and rebirth off, only the death flight can revive the role.
		assertTrue(MyGamePlayData.isDeathFlyTime && MyGamePlayData.isUseCharacter_deathFly);

		noRescue();
		kill();
		// With nothing left to revive the role, the revive offer is added and play is over.
		assertTrue(runUntil(200, () -> MyRank.revive != null && MyRank.revive.getParent() != null));
		assertEquals(GamePlayStatus.ST_OVER, MyGamePlayData.playStatus);
	}

	/** Endless goes on until death, then its settlement keeps the best distance. */
	@Test
	public void endless() {
		startRun(ModeType.endLess, 0, PlayMode.GeneralMode);
		// Moves the map 2000 units in at once; the run must go on, since endless has no level end.
		MyRank.playMap.getMap().setX(-2000 * MyRankMap.UNIT);
		groundUnderRole();
		frames(1);
		frames(1);
		assertTrue(MyGamePlayData.distance >= 2000);
		assertFalse(MyGamePlayData.isRankOver);
		noRescue();
		kill();
		assertTrue(runUntil(2000, () -> screen() instanceof MyEndlessSettlementScreen));
		// The best distance kept matches the 2000 jumped, within 100.
		assertEquals(2000, MyGamePlayData.distance, 100);
		assertTrue(MyData.gameData.getMaxScore() >= MySettlementData.getScore());
	}

	/** Inferno takes role, mount and pet from its task and judges its three tasks in order. */
	@Test
	public void inferno() {
		MyData.InfernoTask task = MyData.infernoTaskTaskData.get(1);
		startRun(ModeType.inferno, 1, task.getPlayMode());
		assertEquals(task.getRoleID(), MyGamePlayData.role_playId);
		assertEquals(task.getMountID(), MyGamePlayData.mount_playId);
		assertEquals(task.getPetID(), MyGamePlayData.pet_playId);
		// Setting a count straight to its target completes that task; one frame is enough for the
		// first to be judged.
		MyRank.judgeTask.setNum(task.getTaskType1(), task.getTarget1());
		frames(1);
		assertEquals(1, MyGamePlayData.finishNum);
		MyRank.judgeTask.setNum(task.getTaskType2(), task.getTarget2());
		MyRank.judgeTask.setNum(task.getTaskType3(), task.getTarget3());
		frames(1);
		// Tasks 2 and 3 are both met before the same frame, and both are judged in that one frame.
		assertEquals(3, MyGamePlayData.finishNum);
		assertTrue(runUntil(400, () -> screen() instanceof MyInfernoSettlementScreen));
	}

	/** Boss items take the boss's hp down until its death plays out. */
	@Test
	public void boss() {
		startRun(ModeType.GourdLegend, 5, PlayMode.bossMode);
		assertNotNull(MyGamePlayData.boss);
		int max = MyGamePlayData.boss.getBossMaxHP();
		// One item8 on the role must lower the boss's blood below its maximum.
		putOnRole(itemId("item8"));
		assertTrue(runUntil(300, () -> MyGamePlayData.boss.getBossBlood() < max));
		// With blood at 1, the next item8 kills the boss.
		MyGamePlayData.boss.setBossBlood(1);
		MyRank.gameItem.free();
		putOnRole(itemId("item8"));
		assertTrue(runUntil(300, () -> MyGamePlayData.isBossBeKill));
		assertTrue(runUntil(120, () -> MyGamePlayData.boss.getParent() == null));
		// After the boss dies the run goes on.
		assertEquals(GamePlayStatus.ST_RUN, MyGamePlayData.playStatus);
	}

	/** The toad steals a chest at its distance; grabbing it gives the chest's reward. */
	@Test
	public void treasureSnatch() throws Exception {
		startRun(ModeType.GourdLegend, 1, PlayMode.GeneralMode);
		MyGamePlayData.invincibleTime = 100;
		GameSpecial.autoPop = false;
		// The map is moved to the position (170 − 50) units in, and the scroll is then stopped so
		// the role stays put until the hunt opens.
		MyRank.playMap.getMap().setX(-(170 - 50) * MyRankMap.UNIT);
		groundUnderRole();
		frames(1);
		MyRank.playMap.setScorllSpeed(0, false, false);
		assertTrue(runUntil(1500, () -> MyIndiana.isIndiana));
		MyIndiana indiana = null;
		for (com.badlogic.gdx.scenes.scene2d.Actor a : GStage.getLayer(GLayer.ui).getChildren()) {
			if (a instanceof MyIndiana) {
				indiana = (MyIndiana) a;
			}
		}
		long gold = MyData.gameData.getGold();
		long diamond = MyData.gameData.getDiamond();
		int frag = MyData.gameData.getRoleFrag();
		// Reflection drives the grab without taps. The field and methods are looked up by name and
		// signature, and getDeclaredField and getDeclaredMethod throw if they do not match
		// MyIndiana's members.
		Field hp = MyIndiana.class.getDeclaredField("parHp");
		hp.setAccessible(true);
		hp.setFloat(indiana, 0.5f);
		Method grab = MyIndiana.class.getDeclaredMethod("catchFinish", int.class);
		grab.setAccessible(true);
		grab.invoke(indiana, 0);
		Method take = MyIndiana.class.getDeclaredMethod("addgetBXAction");
		take.setAccessible(true);
		take.invoke(indiana);
		assertTrue(runUntil(300, () -> MyGamePlayData.isIndianaOver));
		assertTrue(MyIndiana.isGetIndianaBX);
		// Any one of the three rewards growing is enough.
		assertTrue(MyData.gameData.getGold() > gold || MyData.gameData.getDiamond() > diamond
				|| MyData.gameData.getRoleFrag() > frag);
		assertFalse(MyFail.isPause);
	}

	/** Pause resumes after the countdown, or leaves to the cover with the run recorded. */
	@Test
	public void pause() {
		startRun(ModeType.GourdLegend, 1, PlayMode.GeneralMode);
		MyGamePlayData.invincibleTime = 100;
		MyZhongGaoScreen.jifeiSuccess = true;
		frames(30);
		// Calls pause the way the platform would when the app goes to the background.
		app.getApplicationListener().pause();
		frames(1);
		assertTrue(MyFail.isPause);
		float x = MyRank.playMap.getRunOverX();
		DeviceHost.tap(app, 424, 265);
		frames(60);
		// During the countdown after the resume tap, the map must not move at all.
		assertEquals(x, MyRank.playMap.getRunOverX(), 0);
		assertTrue(runUntil(240, () -> !MyFail.isPause));
		frames(5);
		assertTrue(MyRank.playMap.getRunOverX() > x);

		int distance = MyGamePlayData.distance;
		app.getApplicationListener().pause();
		frames(1);
		// Pausing again, then two taps leave the run to the cover. The best distance recorded must
		// be at least the run's distance at the pause.
		DeviceHost.tap(app, 424, 335);
		frames(2);
		DeviceHost.tap(app, 540, 340);
		assertTrue(runUntil(60, () -> screen() instanceof MyCoverScreen));
		assertTrue(MyData.gameData.getMaxDistance() >= distance);
	}

	// ---------------------------------------------------------------- rules

	/** Physics: no ground under the role drops it into the gap, which kills and starts the death chain. */
	@Test
	public void gapKillsAndWaits() {
		startRun(ModeType.GourdLegend, 1, PlayMode.GeneralMode);
		// Removing every terrain piece leaves the role with no ground under it.
		MyRank.playMap.getMap().getGroup(0).clearChildren();
		noRescue();
		assertTrue(runUntil(120, () -> role().getDead()));
		assertTrue(runUntil(120, () -> MyGamePlayData.playStatus != GamePlayStatus.ST_RUN));
	}

	/** Hits: a shield takes the hit instead of hp, invincibility ignores it, a monster trodden from above dies. */
	@Test
	public void hitRules() {
		startRun(ModeType.GourdLegend, 1, PlayMode.GeneralMode);
		MyRank.gameItem.free();
		float hp = MyGamePlayData.hp;
		// With a shield on, the obstacle costs no hp, uses up the shield and starts invincibility.
		// The block that follows lands inside that invincibility and costs nothing either.
		MyRank.gameItem.eatItem_shield();
		MyPoolSprite obstacle = putOnRole(objId(4));
		frames(1);
		assertEquals(hp, MyGamePlayData.hp, 0);
		assertFalse(MyGamePlayData.item_isShield);
		assertTrue(MyGamePlayData.invincibleTime > 0);
		MyPoolSprite block = putOnRole(objId(12));
		frames(1);
		assertEquals(hp, MyGamePlayData.hp, 0);
		// Both are freed so they cannot hit again in the tread check.
		obstacle.free();
		block.free();

		MyRank.gameItem.free();
		int kills = MyRank.judgeTask.getNum(TaskType.shaguai);
		tapJump();
		// Waits until speedY exceeds 2, so the role is falling when the monster is placed.
		assertTrue(runUntil(60, () -> role().speedY > 2));
		MyPoolSprite monster = putOnRole(objId(3));
		// Places the monster relative to the role's y by its area offset and 4 more, so contact
		// comes from above while the role falls.
		monster.setY(role().getY() - monster.getArea(1) - 4);
		frames(1);
		assertEquals(kills + 1,
				MyRank.judgeTask.getNum(TaskType.shaguai));
		// Treading the monster adds one kill, turns speedY negative and costs no hp.
		assertTrue(role().speedY < 0);
		assertEquals(hp, MyGamePlayData.hp, 0);
	}
}
