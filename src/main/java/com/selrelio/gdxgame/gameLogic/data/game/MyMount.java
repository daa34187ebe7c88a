/*
 * Loads the mount table, a JSON array of objects with keys max, cost, costType and skill, into a
 * static list indexed by mount id. It also builds a mount's bonuses for a given level. getMount
 * adds level-based values taken from MyUITools to the skills of the chosen skill level. Each skill
 * id is looked up in MyData.roleSkillData and added to the same MyAttributes.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 坐骑表（mount）：三个坐骑的等级上限、价格及其货币、技能。
 */
public class MyMount {

	public static ArrayList<MyMount> mountData = new ArrayList<MyMount>();

	private int levelMax;
	private int buyCost;
	private MyReward.reward buyCostType;// Gold 或 Diamond
	private int[][] lvSkill;// 各技能等级的技能

	public static void loadMountData(String fileName) {
		mountData.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			MyMount m = new MyMount();
			m.levelMax = v.getInt("max");
			m.buyCost = v.getInt("cost");
			m.buyCostType = MyReward.reward.valueOf(v.getString("costType"));
			JsonValue s = v.get("skill");
			// skill is an array of int arrays; row i lists the skill ids granted at skill level i.
			m.lvSkill = new int[s.size][];
			for (int i = 0; i < s.size; i++) {
				m.lvSkill[i] = s.get(i).asIntArray();
			}
			mountData.add(m);
		}
	}

	/** 坐骑在该等级下的加成，skillLev 选技能等级 */
	public static MyAttributes getMount(int mountID, int lev, int skillLev) {
		MyAttributes a = new MyAttributes();
		a.add("magnetTime", MyUITools.getMountMagnet(mountID, lev));
		// Converted from a percentage: a value of 50 becomes 0.5.
		a.add("flyCionMultiple", MyUITools.getMountFlyCoin(mountID, lev) / 100f);
		a.add("powerTime", MyUITools.getMountBig(mountID, lev));
		a.add("escalatorTime", MyUITools.getMountEscalator(mountID, lev));
		a.add("rushTime", MyUITools.getMountRush(mountID, lev));
		a.add("snatchPercent", MyUITools.getMountHunt(mountID, lev));
		MyMount m = mountData.get(mountID);
		// Skill levels past the last row use the last row: with three rows, skillLev 5 reads row
		// 2.
		int[] skill = m.lvSkill[Math.min(skillLev, m.lvSkill.length - 1)];
		for (int i = 0; i < skill.length; i++) {
			MyData.roleSkillData.get(skill[i]).addTo(a);
		}
		return a;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public int[] getLvSkill0() {
		return lvSkill[0];
	}
}
