/*
 * Lays out level maps without playing them: it builds a MyRankMap, scrolls it, and records the map
 * x of everything a task can count. From that it shows that each normal and inferno level's
 * targets and score goal fit within the level's length. layOut sets the static mode and rank
 * fields before building each map, so layouts run one at a time. The second test plays level 8 on
 * the GameCase host and watches the coins after the change-gold item.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.ModeType;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant.PlayMode;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask.TaskType;
import com.selrelio.gdxgame.gameLogic.ui.GameCase;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyloadingScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Levels' maps hold what their tasks count, and the change-gold item upgrades coins on the run. */
public class LevelTasksTest extends GameCase {

	/** What a thing counts for when the role gets it (as MyRoleRun counts), or null. */
	private static String counts(Actor a) {
		// Among images only flag 32 counts. Every other child is cast to MyPoolSprite, which
		// throws if some other actor type is there.
		if (a instanceof MyPoolImage) {
			return ((MyPoolImage) a).getFlag() == 32 ? "bonus" : null;
		}
		MyPoolSprite s = (MyPoolSprite) a;
		switch (s.getFlag()) {
		case 2:
			String n = s.getName();
			// Flag 2 is named by sprite name: "gold2" gives jinbi, "gold1" gives yinbi, names
			// ending in "hulu" count under their own name, and all other names give tongbi.
			return n.equals("gold2") ? "jinbi" : n.equals("gold1") ? "yinbi" : n.endsWith("hulu") ? n : "tongbi";
		case 9: case 11: return s.getName().startsWith("flyitem") ? null : "flyCoin";
		case 3: return "shaguai";
		case 12: case 13: return "block";
		case 6: return "duodaodan";
		case 23: case 24: case 25: return "chuanhuoquan";
		// Items 1, 2 and 7 are recorded as "smash", which reach requires for block tasks.
		case 10: return s.getName().matches("item[127]") ? "smash" : null;// rush and giant break blocks
		default: return null;
		}
	}

	/** Lays a level's map out with the game's builder up to map x end: the sorted x of each kind, "score" for pickups. */
	private static Map<String, List<Float>> layOut(ModeType mode, int rank, float end) {
		// Both rank fields are set, so the same call serves a normal level and an inferno level.
		MyGamePlayData.modeType = mode;
		MyGamePlayData.generalModeRankID = rank;
		MyGamePlayData.infernoRankID = rank;
		MyRankMap map = new MyRankMap();
		map.setScorllSpeed(400, false, false);
		Map<String, List<Float>> found = new HashMap<String, List<Float>>();
		Map<Actor, Boolean> seen = new IdentityHashMap<Actor, Boolean>();
		float score = 0;
		// Each pass acts the map and then sets the run-over x from the map's x. The loop ends when
		// that distance reaches end.
		while (map.getRunOverX() < end) {
			map.act(0);
			map.setRunOverX(-map.getMap().getX()); // as MyRank does in each frame of a run
			// Keyed by identity, so two things at the same x count separately. An actor is counted
			// on the first pass it appears and skipped while it stays in the groups.
			Map<Actor, Boolean> now = new IdentityHashMap<Actor, Boolean>();
			for (int g = 0; g < 2; g++) {
				for (Actor a : map.getMap().getGroup(g).getChildren()) {
					now.put(a, true);
					String kind = counts(a);
					// Things placed at or past end lie beyond the level's length and are not
					// counted.
					if (kind != null && !seen.containsKey(a) && a.getX() < end) {
						found.computeIfAbsent(kind, k -> new ArrayList<Float>()).add(a.getX());
						// Only the coin kinds (names ending in "bi", flyCoin and the "hulu" ones)
						// add their sprite score.
						score += kind.matches("[a-z]*bi|flyCoin|[a-z]*hulu") ? ((MyPoolSprite) a).getScore() : 0;
					}
				}
			}
			seen = now;
		}
		map.free();
		for (List<Float> xs : found.values()) {
			Collections.sort(xs);
		}
		// The score total is stored under "score" as a one-element list, next to the x lists.
		found.put("score", Collections.singletonList(score));
		return found;
	}

	/** The map x at which the target-th thing of the task's kind lies; fails when there are fewer. */
	private static float reach(Map<String, List<Float>> found, TaskType type, int target, String level) {
		// Kinds are looked up under the TaskType's name, so counts must return exactly those
		// names.
		List<Float> xs = found.getOrDefault(type.name(), new ArrayList<Float>());
		// For a target of 12 with 10 found, this fails with a message such as "level 4: 10 jinbi
		// for a target of 12".
		assertTrue(level + ": " + xs.size() + " " + type + " for a target of " + target, xs.size() >= target);
		if (type == TaskType.block) {
			assertTrue(level + ": no rush or giant to break blocks", found.containsKey("smash"));
		}
		// The lists are sorted, so the target-th x is where the task gets done. A target of 3 with
		// xs [100, 250, 400, 900] gives 400.
		return xs.get(target - 1);
	}

	@Test
	public void everyLevelsMapHoldsWhatItsTasksCount() {
		for (int rank = 1; rank <= 30; rank++) {
			MyData.GeneralModeTask task = MyData.generalModeTaskData.get(rank);
			// end is the same x that normalLevel jumps the map to for the level's end.
			float end = (task.getLength() - 11) * MyRankMap.UNIT;
			Map<String, List<Float>> normal = layOut(ModeType.GourdLegend, rank, end);
			if (task.getType() != TaskType.boss) {
				reach(normal, task.getType(), task.getTarget(), "level " + rank);
			}
			// For a score of 500 and a length of 60 the goal is 500 + 50 × 12 = 1100.
			float goal = task.getScore() + (task.getLength() - 10) * 12;
			assertTrue("level " + rank + " score", normal.get("score").get(0) >= goal);

			// an inferno level runs until its third task is done: within the length of the normal level of its
			// number, the first two tasks can be done before the third ends the run
			MyData.InfernoTask inferno = MyData.infernoTaskTaskData.get(rank);
			Map<String, List<Float>> map = layOut(ModeType.inferno, rank, end);
			String level = "inferno " + rank;
			float x1 = reach(map, inferno.getTaskType1(), inferno.getTarget1(), level);
			// A boss second task adds no position, so only x1 bounds task 3.
			float x2 = inferno.getTaskType2() == TaskType.boss ? 0
					: reach(map, inferno.getTaskType2(), inferno.getTarget2(), level);
			if (inferno.getTaskType3() != TaskType.boss) {
				float x3 = reach(map, inferno.getTaskType3(), inferno.getTarget3(), level);
				assertTrue(level + ": task 3 ends the run first", x3 > Math.max(x1, x2));
			}
		}
	}

	@Test
	public void changeGoldItemUpgradesCoinsOnTheRun() {
		MyGamePlayData.modeType = ModeType.GourdLegend;
		MyGamePlayData.generalModeRankID = 8;// its task counts gold coins
		MyGamePlayData.playMode = PlayMode.GeneralMode;
		((GScreen) host.screen()).setScreen(new MyloadingScreen());
		assertTrue(host.until("MyRank", 3000));
		boolean plainToSilver = false;
		// the role runs into the level's change-gold item, then over the coins after it, before the first gap
		while (MyGamePlayData.role.getX() - MyRank.playMap.getMap().getX() < 1780 && !MyGamePlayData.role.getDead()) {
			host.frames(1);
			for (Actor a : MyRank.playMap.getMap().getGroup(1).getChildren()) {
				MyPoolSprite s = (MyPoolSprite) a;
				// The |= keeps the flag once any changed sprite named gold1 worth 3 has been seen
				// in any frame.
				plainToSilver |= s.isChange() && s.getName().equals("gold1") && s.getScore() == 3;
			}
		}
		assertTrue(MyGamePlayData.itemTime_changeGold > 0);
		assertTrue("a plain coin became gold1 worth 3", plainToSilver);
		// eight of the silver coins ahead of it became gold coins worth 6, besides its two gold coins
		assertTrue(MyRank.judgeTask.getNum(TaskType.jinbi) + " gold coins", MyRank.judgeTask.getNum(TaskType.jinbi) >= 10);
	}
}
