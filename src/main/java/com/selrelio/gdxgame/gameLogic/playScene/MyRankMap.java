/*
 * Builds and runs the scrolling map of one run. The constructor resets the shared run state and
 * picks the level's drop entry: key generalModeRankID in GourdLegend, 100 + infernoRankID in
 * inferno, 0 otherwise. It then lays the background and a flat 1200 px start, builds ahead and
 * adds itself to the map layer. Each act while the status is ST_RUN scrolls the map, loops the
 * background more slowly, builds new segments, runs the boss and frees actors that left on the
 * left. free() returns every pooled actor and takes the map off the stage.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * The map of a run. getMap() scrolls left by the current speed each frame; its group 0 holds the
 * terrain (kept in x order), group 1 the things (coins, items, monsters, blocks, missiles, boss
 * shots), group 2 the escalators. A child's screen x is its x plus getMap().getX(); this group
 * stays at 0. The level is laid out ahead of the screen from the coin lumps its dropRankID entry
 * names, and ends (GourdLegend) at the level's length; endless and inferno go on.
 */
public class MyRankMap extends Group {
	/**
	 * Static layers shared with other classes and set outside this one; clearScreen draws bursts
	 * into group_move and flyThing adds to group_mapUp, so those must be set first.
	 */
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static GGroupEx group_mapUp;
	/** Full-screen masks over the background (the boss's death flash). */
	public static Group mengbanEx;

	/** Top of the ground in stage px. */
	public static final float GROUND_Y = 400;
	/** Scrolled px per unit of distance. */
	public static final float UNIT = 50;
	/**
	 * Scroll speed in px per act call: act moves the map by the speed each frame without scaling
	 * by delta, so the scroll rate follows the frame rate.
	 */
	private static final float BASE_SPEED = 8;
	/**
	 * The background moves at 0.4 of the map speed: at speed 8 it moves 3.2 px per frame.
	 */
	private static final float BG_FACTOR = 0.4f;

	private final GGroupEx mapbg;
	private final MapGroup map;
	/**
	 * Taken by buildAhead and runBoss as the map x of the screen's left edge. Only setRunOverX
	 * changes it, and building stops at buildX 1248 unless it grows.
	 */
	private float runOverX;
	/**
	 * act scrolls by curScorllSpeed; tempCurScorllSpeed holds the speed stored by setScorllSpeed
	 * calls with isTemp, for callers to return to.
	 */
	private float curScorllSpeed = BASE_SPEED;
	private float tempCurScorllSpeed = BASE_SPEED;
	/**
	 * Map x where the next segment starts; it only grows.
	 */
	private float buildX;
	/**
	 * Map x where the level's lumps stop; -1 (endless and inferno) means the level never ends.
	 */
	private float levelEnd = -1;
	/**
	 * Coin lump ids from the drop entry, used in turn; lumpIndex counts the lumps taken so far.
	 */
	private int[] lumps;
	private int lumpIndex;
	/**
	 * Seconds since the last boss shot and the last boss item; bossItemIndex alternates the item
	 * kind.
	 */
	private float bossShotTime, bossItemTime;
	private int bossItemIndex;
	/**
	 * One [loopLength, loopNum] per background image, in the same order as mapbg's children.
	 */
	private final Array<float[]> bgLoop = new Array<float[]>();

	public MyRankMap() {
		// Resets the run state first, so nothing built below reads values left from the previous
		// run.
		resetRunData();
		mapbg = new GGroupEx();
		map = new MapGroup();
		// A new mask group replaces the static one with each map.
		mengbanEx = new Group();
		addActor(mapbg);
		addActor(map);
		addActor(mengbanEx);
		int key = 0;
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			key = MyGamePlayData.generalModeRankID;
			// The level ends 11 units before its length: a length of 100 gives (100 - 11) * 50 =
			// 4450 px.
			levelEnd = (MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getLength() - 11) * UNIT;
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			key = 100 + MyGamePlayData.infernoRankID;
		}
		MyData.DropRankID drop = MyData.dropRankIDData.get(key);
		// Without a drop entry the map repeats lump 1 on background 0.
		lumps = drop != null ? drop.lumps : new int[] { 1 };
		initBg(drop != null ? drop.bg : 0);
		// 开局一段平地
		buildGround(0, 1200);
		// The first segment starts where the flat start ends.
		buildX = 1200;
		buildAhead();
		GStage.addToLayer(GLayer.map, this);
	}

	/** Puts the counters and flags of a run back to their start. */
	private static void resetRunData() {
		// hp, the item timers, the role, mount and pet ids and the level selection are left as
		// they were set before the run.
		MyFail.isPause = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		MyGamePlayData.mapType = MyConstant.MapType.ground;
		MyGamePlayData.wish = null;
		MyGamePlayData.boss = null;
		MyGamePlayData.pet = null;
		MyGamePlayData.relayTemp_role_Id = -1;
		MyGamePlayData.isMoveScreen = true;
		MyGamePlayData.go = true;
		MyGamePlayData.slow = false;
		MyGamePlayData.indexRankRun = 0;
		MyGamePlayData.isRankOver = false;
		MyGamePlayData.isAddIndiana = false;
		MyGamePlayData.isIndianaOver = false;
		MyGamePlayData.isBossBeKill = false;
		MyGamePlayData.isUseCharacter_Realy = false;
		MyGamePlayData.isUseCharacter_deathFly = false;
		MyGamePlayData.isDeathFlyTime = false;
		MyGamePlayData.hitLightIndex = 0;
		MyGamePlayData.finishNum = 0;
		MyGamePlayData.distance = 0;
		MyGamePlayData.score = 0;
		MyGamePlayData.power = 0;
		MyGamePlayData.baoXiangNum = 0;
		MyGamePlayData.shujiaoFontNum1 = 0;
		MyGamePlayData.shujiaoFontNum2 = 0;
		MyGamePlayData.shujiaoFontNum3 = 0;
		MyGamePlayData.shujiaoFontNum4 = 0;
		// Clears the settlement totals and lets MyGameOver record this run once.
		MySettlementData.reset();
		MyGameOver.reset();
	}

	private void initBg(int id) {
		MyData.BGData bg = MyData.bgData.get(id);
		// Without background data no images are made and bgLoop stays empty, so scrollBg moves
		// nothing.
		if (bg == null) {
			return;
		}
		for (int i = 0; i < bg.bgElement.length; i++) {
			int loopLength = bg.bgElement[i].loopLength;
			int loopNum = bg.bgElement[i].loopNum;
			float x = bg.bgElement[i].x;
			float y = bg.bgElement[i].y;
			TextureRegion region = MyAssetsTools.getRegion(bg.bgElement[i].imageName + ".png");
			for (int j = 0; j < loopNum; j++) {
				// Copies go leftward from x: loopLength 848 with loopNum 2 puts them at x and x -
				// 848.
				MyPoolImage img = MyPoolImage.getInstance(region, x - j * loopLength, y, 0, null, 0);
				mapbg.addActor(img);
				// One entry per image added, keeping index i of bgLoop matched to child i of
				// mapbg.
				bgLoop.add(new float[] { loopLength, loopNum });
			}
		}
	}

	public MapGroup getMap() {
		return map;
	}

	public GGroupEx getMapbg() {
		return mapbg;
	}

	public float getRunOverX() {
		return runOverX;
	}

	public void setRunOverX(float runOverX) {
		this.runOverX = runOverX;
	}

	/**
	 * @param isTemp also makes speed the base speed that items go back to
	 * @param isAdd  adds speed to the current speed instead of replacing it
	 */
	public void setScorllSpeed(float speed, boolean isTemp, boolean isAdd) {
		// Example: at speed 8, setScorllSpeed(4, false, true) gives 12 and leaves
		// tempCurScorllSpeed at 8; setScorllSpeed(10, true, false) sets both to 10.
		curScorllSpeed = isAdd ? curScorllSpeed + speed : speed;
		if (isTemp) {
			tempCurScorllSpeed = curScorllSpeed;
		}
	}

	public float getCurScorllSpeed() {
		return curScorllSpeed;
	}

	public float getTempCurScorllSpeed() {
		return tempCurScorllSpeed;
	}

	/** True while the role comes down from a rush (it cannot jump then). */
	public boolean isFlyEnd() {
		// Reads the name set on the role; any other name, or no role, gives false.
		return MyGamePlayData.role != null && MyGamePlayData.role.getName().equals("flyEnd");
	}

	@Override
	public void act(float delta) {
		// Children's actions keep running in every status; only the scrolling, building, boss and
		// recycling below wait for ST_RUN.
		super.act(delta);
		if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN) {
			return;
		}
		// Only the inner map moves; this group stays put, and mapbg's children are shifted one by
		// one in scrollBg.
		map.moveBy(-curScorllSpeed, 0);
		scrollBg();
		buildAhead();
		runBoss(delta);
		recycle();
	}

	private void scrollBg() {
		// A paused mapbg freezes the parallax while the map goes on scrolling.
		if (mapbg.isPause()) {
			return;
		}
		SnapshotArray<Actor> bgs = mapbg.getChildren();
		// Bound by both sizes, so children added to mapbg beyond the bgLoop entries are left
		// alone.
		for (int i = 0; i < bgs.size && i < bgLoop.size; i++) {
			Actor a = bgs.get(i);
			float[] loop = bgLoop.get(i);
			a.moveBy(-curScorllSpeed * BG_FACTOR, 0);
			// When an image's right end passes x 0, it jumps right by loopLength * loopNum to sit
			// behind the last copy: with 848 and 2, x -849 becomes 847. A loopLength of 0 never
			// jumps.
			if (loop[0] > 0 && a.getX() + loop[0] < 0) {
				a.moveBy(loop[0] * loop[1], 0);
			}
		}
	}

	/** Lays out segments until the map reaches past the right edge (or the level's end). */
	private void buildAhead() {
		// Keeps building while the next segment starts less than 1248 px to the right of runOverX.
		while (buildX < runOverX + 848 + 400) {
			// Past the level's end plus 848 px, only plain 848 px ground is laid, so the map keeps
			// a floor without new lumps.
			if (levelEnd >= 0 && buildX >= levelEnd + 848) {
				buildGround(buildX, 848);
				buildX += 848;
				continue;
			}
			// Lumps are used round robin: lumps {3, 5} give 3, 5, 3, 5 and so on.
			MyData.CoinLump lump = MyData.coinLumpData.get(lumps[lumpIndex % lumps.length]);
			lumpIndex++;
			// A segment is the lump's length plus 200, at least 600 px: a 300 px lump gives 600, a
			// 700 px lump gives 900, and a missing lump gives a 600 px plain segment.
			float len = Math.max(600, (lump != null ? lump.length : 0) + 200);
			buildGround(buildX, len);
			// A lump is placed only if its whole segment ends before levelEnd, and it starts 100
			// px into the segment.
			if (lump != null && (levelEnd < 0 || buildX + len < levelEnd)) {
				placeLump(lump, buildX + 100);
			}
			buildX += len;
			// 地面之间的坑 (none in the tutorial's run, which takes the jump control away)
			if ((levelEnd < 0 || buildX < levelEnd) && MyData.teach.isPlayGame()) {
				// The gap is GTools.getRandom(0, 2) times 60 px and is left only before the
				// level's end.
				buildX += GTools.getRandom(0, 2) * 60;
			}
		}
		// Lumps add terrain into group 0 at any x, so the group is sorted again to keep it in x
		// order.
		map.getGroup(0).getChildren().sort((a, b) -> Float.compare(a.getX(), b.getX()));
	}

	private void buildGround(float x, float len) {
		// Ground tiles use entry 0 of table 0; a missing atlas region falls back to a 100 x 80
		// tile size.
		MyData.ObjData ground = MyData.objData[0].get(0);
		TextureRegion region = MyAssets.mapObjectsAtlas.findRegion(ground.name);
		float w = region != null ? region.getRegionWidth() : 100;
		float h = region != null ? region.getRegionHeight() : 80;
		// Tiles cover x up to x + len, and the last one is cut short: len 1200 with width 256
		// gives four full tiles and one 176 px wide.
		for (float tx = x; tx < x + len; tx += w) {
			float tw = Math.min(w, x + len - tx);
			// Positions are centres, so a tile reaches from GROUND_Y to GROUND_Y + h; the last
			// tile's area is only tw wide.
			MyPoolImage img = MyPoolImage.getInstance(region, tx + w / 2, GROUND_Y + h / 2, 4,
					new int[] { (int) (-w / 2), (int) (-h / 2), (int) tw, (int) h }, ground.flag);
			map.getGroup(0).addActor(img);
		}
	}

	private void placeLump(MyData.CoinLump lump, float x) {
		// Each lump row is [table type, id, x offset, y].
		for (int[] o : lump.objs) {
			// no dangers in the tutorial's run either: its overlay takes the jump and squat away
			int flag = MyData.objData[o[0]].get(o[1]).flag;
			// When teach.isPlayGame() is false, terrain of flag 1 and things with a danger flag
			// are skipped, and everything else is placed.
			if (MyData.teach.isPlayGame() || !(o[0] == 0 ? flag == 1 : isDanger(flag))) {
				add(o[0], o[1], x + o[2], o[3]);
			}
		}
	}

	/** Adds object id of table type at map x, y (centre) to its group. */
	private Actor add(int type, int id, float x, float y) {
		MyData.ObjData d = MyData.objData[type].get(id);
		if (type == 0) {
			MyPoolImage img = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion(d.name), x, y, 4, d.area,
					d.flag);
			img.setScore(d.score);
			// Terrain of flag 8 goes to group 2, the rest to group 0.
			map.getGroup(d.flag == 8 ? 2 : 0).addActor(img);
			return img;
		}
		// Every other table type becomes an animated sprite in group 1.
		MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], d.name, x, y, d.area, d.flag);
		s.setScore(d.score);
		// Flag 6 sprites move 6 px left every frame on top of the map's scroll.
		if (d.flag == 6) {
			// 导弹自己向左飞
			s.addAction(Actions.forever(Actions.moveBy(-6, 0)));
		}
		map.getGroup(1).addActor(s);
		return s;
	}

	/** Boss mode: the boss shoots at the role and boss items come to the role now and then. */
	private void runBoss(float delta) {
		// Nothing happens without a boss, once it is killed, or while it is off the stage.
		if (MyGamePlayData.boss == null || MyGamePlayData.isBossBeKill || MyGamePlayData.boss.getParent() == null) {
			return;
		}
		// The boss timers count seconds from delta, unlike the scroll.
		bossShotTime += delta;
		bossItemTime += delta;
		if (bossShotTime >= 2.5f) {
			// Reset to 0 instead of reduced by 2.5, so time past 2.5 s is dropped and shots come
			// every 2.5 s or a little more.
			bossShotTime = 0;
			// The boss is not in the map, so runOverX is added to turn its x into a map x; the
			// shot then moves 5 px left per frame.
			MyPoolSprite shot = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "bossshot",
					MyGamePlayData.boss.getCenterX() + runOverX, MyGamePlayData.boss.getCenterY(), null, 15);
			shot.addAction(Actions.forever(Actions.moveBy(-5, 0)));
			map.getGroup(1).addActor(shot);
			GSound.playSound(31);
		}
		if (bossItemTime >= 4) {
			bossItemTime = 0;
			// Items alternate, starting with item8.
			String name = bossItemIndex++ % 2 == 0 ? "item8" : "item9";
			// Items appear at map x 948 + runOverX, at GROUND_Y - 60 minus a random multiple of 60
			// from GTools.getRandom(0, 2).
			MyPoolSprite item = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], name, 948 + runOverX,
					GROUND_Y - 60 - GTools.getRandom(0, 2) * 60, null, 16);
			map.getGroup(1).addActor(item);
		}
	}

	/** Frees what scrolled out on the left. */
	private void recycle() {
		for (int g = 0; g < 3; g++) {
			SnapshotArray<Actor> children = map.getGroup(g).getChildren();
			for (int i = 0; i < children.size; i++) {
				Actor a = children.get(i);
				// An actor goes once its map x plus the map's offset is below -300 px. i then
				// steps back, so the actor that moves into slot i is checked too.
				if (a.getX() + map.getX() < -300) {
					freeActor(a);
					i--;
				}
			}
		}
	}

	private static void freeActor(Actor a) {
		// Pooled actors go back to their pools; any other actor is just removed.
		if (a instanceof MyPoolSprite) {
			((MyPoolSprite) a).free();
		} else if (a instanceof MyPoolImage) {
			((MyPoolImage) a).free();
		} else {
			a.remove();
		}
	}

	/** Turns the dangers on screen into coins (changing gold). */
	public void clearScreen() {
		// Same as clearScreen(true, false): dangers on screen become coins and everything else
		// stays.
		clearScreen(true, false);
	}

	/**
	 * Clears the dangers on screen (monsters, blocks, missiles, obstacles, walls, boss shots).
	 *
	 * @param toCoin a coin takes each one's place instead of a burst
	 * @param isAll  coins, crystals and items on screen go as well
	 */
	public void clearScreen(boolean toCoin, boolean isAll) {
		GSound.playSound(51);
		SnapshotArray<Actor> things = map.getGroup(1).getChildren();
		for (int i = 0; i < things.size; i++) {
			// Each child of group 1 is cast to MyPoolSprite, which is what add, runBoss and this
			// method put there.
			MyPoolSprite s = (MyPoolSprite) things.get(i);
			float sx = s.getX() + map.getX();
			// Only things between screen x -100 and 948 are touched.
			if (sx < -100 || sx > 948) {
				continue;
			}
			boolean danger = isDanger(s.getFlag());
			if (!danger && !isAll) {
				continue;
			}
			// With isAll set, no coin is made and every cleared thing bursts. The coin goes in
			// right after s and slides into slot i once s is freed. It is then checked next and
			// skipped, as flag 2 is no danger.
			if (danger && toCoin && !isAll) {
				MyPoolSprite coin = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "gold", s.getX(), s.getY(),
						null, 2);
				coin.setScore(1);
				map.getGroup(1).addActorAt(i + 1, coin);
			} else if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(53).create(s.getX(), s.getY(), group_move);
			}
			s.free();
			i--;
		}
		SnapshotArray<Actor> terrain = map.getGroup(0).getChildren();
		for (int i = 0; i < terrain.size; i++) {
			MyPoolImage img = (MyPoolImage) terrain.get(i);
			float sx = img.getX() + map.getX();
			// Terrain of flag 1 on screen is freed too, whatever the arguments.
			if (img.getFlag() == 1 && sx > -100 && sx < 948) {
				img.free();
				i--;
			}
		}
	}

	/**
	 * Flags that count as dangers for clearScreen and for the filter in placeLump.
	 */
	private static boolean isDanger(int flag) {
		switch (flag) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 12:
		case 13:
		case 15:
		case 23:
		case 24:
		case 25:
			return true;
		default:
			return false;
		}
	}

	/** A copy of thing is thrown away from where it is, falling out at y. */
	public void flyThing(MyPoolSprite thing, float y) {
		// The copy takes the thing's name and place, gets flag 0 and cannot be eaten; the thing
		// itself is left as it is.
		final MyPoolSprite copy = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], thing.getName(), thing.getX(),
				thing.getY(), null, 0);
		copy.setCanEat(false);
		// Over 0.8 s it moves 500 px right and to y with a pow2In ease while spinning two full
		// turns, then frees itself.
		copy.addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo(thing.getX() + 500, y, 0.8f, Interpolation.pow2In),
						Actions.rotateBy(720, 0.8f)),
				Actions.run(copy::free)));
		group_mapUp.addActor(copy);
	}

	/** Frees the map's pooled actors and takes it off the stage. */
	public void free() {
		for (int g = 0; g < 3; g++) {
			Group group = map.getGroup(g);
			// Frees the last child each time until the group is empty.
			while (group.getChildren().size > 0) {
				freeActor(group.getChildren().peek());
			}
		}
		while (mapbg.getChildren().size > 0) {
			freeActor(mapbg.getChildren().peek());
		}
		remove();
	}

	/** The scrolling map: group 0 terrain, 1 things, 2 escalators. */
	public static class MapGroup extends Group {
		private final Group[] groups = { new Group(), new Group(), new Group() };

		MapGroup() {
			// Add order is draw order: escalators at the back, then terrain, then things on top.
			addActor(groups[2]);
			addActor(groups[0]);
			addActor(groups[1]);
		}

		public Group getGroup(int i) {
			return groups[i];
		}
	}
}
