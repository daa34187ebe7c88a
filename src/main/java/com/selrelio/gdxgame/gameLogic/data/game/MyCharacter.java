/*
 * Loads the role table into a static list, where each role's position is also its id. getCharacter
 * turns a role, level and advance into a MyAttributes. It adds the level-based values from
 * MyUITools and then every skill of the chosen advance tier, looked up in MyData.roleSkillData.
 * getLev reads the role's current level from the saved game data.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 角色表（a）：五个角色的购买价（钻石）、等级上限、血量、各进阶的技能和进阶消耗。
 */
public class MyCharacter {

	/**
	 * Cleared on every load, so reloading the table replaces the roles rather than appending
	 * duplicates.
	 */
	public static ArrayList<MyCharacter> roleData = new ArrayList<MyCharacter>();

	private int id;
	private int buyCost;
	private int levelMax;
	private int hpMin;
	private int hpMax;
	private int[] hpLevAdd;// 到达这些等级时各加一点血
	private int[][] skills;// 进阶 0 到 3 拥有的技能（前两项是属性说明）
	private int[] advance;// 每次进阶的 能量环, 金币

	public static void loadCharacterData(String fileName) {
		roleData.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			MyCharacter c = new MyCharacter();
			// The id is the position in the file, so reordering the table changes every role's id.
			c.id = roleData.size();
			c.buyCost = v.getInt("cost");
			c.levelMax = v.getInt("max");
			// hp is a two-element array: the minimum first, then the maximum.
			c.hpMin = v.get("hp").getInt(0);
			c.hpMax = v.get("hp").getInt(1);
			c.hpLevAdd = v.get("hpAdd").asIntArray();
			JsonValue s = v.get("skill");
			c.skills = new int[s.size][];
			for (int i = 0; i < s.size; i++) {
				c.skills[i] = s.get(i).asIntArray();
			}
			c.advance = v.get("advance").asIntArray();
			roleData.add(c);
		}
	}

	/** 角色在该等级和进阶下的加成 */
	public static MyAttributes getCharacter(int roleID, int lev, int advance) {
		MyAttributes a = new MyAttributes();
		MyCharacter c = roleData.get(roleID);
		a.add("hp", MyUITools.getHp(c.hpMin, c.hpLevAdd, lev));
		a.add("magnetTime", MyUITools.getMagnet(roleID, lev));
		// The table value is a percent. A value of 25 is stored as 0.25.
		a.add("flyCionMultiple", MyUITools.getFlyCoin(roleID, lev) / 100f);
		a.add("powerTime", MyUITools.getBig(roleID, lev));
		a.add("escalatorTime", MyUITools.getEscalator(roleID, lev));
		a.add("rushTime", MyUITools.getRush(roleID, lev));
		a.add("snatchPercent", MyUITools.getHunt(roleID, lev));
		// Score and gold bonuses pass -1 instead of roleID, so they do not depend on the role.
		a.add("scorePercent", MyUITools.getScore(-1, lev));
		a.add("coinPercent", MyUITools.getGold(-1, lev));
		// advance is capped at the last tier, so with four tiers an advance of 6 uses tier 3. It
		// must not be negative.
		int[] skill = c.skills[Math.min(advance, c.skills.length - 1)];
		for (int i = 0; i < skill.length; i++) {
			// Each skill id is an index into roleSkillData, which must be loaded before this is
			// called.
			MyData.roleSkillData.get(skill[i]).addTo(a);
		}
		return a;
	}

	/** 当前等级（存档中的角色等级） */
	public int getLev() {
		return MyData.gameData.getRoleLev()[id];
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int getHpMin() {
		return hpMin;
	}

	public int getHpMax() {
		return hpMax;
	}

	public int[] getHpLevAdd() {
		return hpLevAdd;
	}

	/**
	 * The getSkill methods assume at least four tiers; a shorter skill array throws on the missing
	 * index.
	 */
	public int[] getSkill0() {
		return skills[0];
	}

	public int[] getSkill1() {
		return skills[1];
	}

	public int[] getSkill2() {
		return skills[2];
	}

	public int[] getSkill3() {
		return skills[3];
	}

	public int[] getAdvance() {
		return advance;
	}
}
