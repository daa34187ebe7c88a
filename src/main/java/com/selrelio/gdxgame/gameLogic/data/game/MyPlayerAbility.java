/*
 * Collects the bonuses of everything the player brings into a run by adding each group of
 * attributes onto this object. The combined coin and score bonuses are read back as whole
 * percentages.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.Array;

/**
 * 一局中主角的全部能力：角色、坐骑、宠物、祝福和装备的加成之和。
 */
public class MyPlayerAbility extends MyAttributes {

	/** 把每组加成加到已有的能力上 */
	public void initPlayerAbility(Array<MyAttributes> array) {
		// Adds on top of what is already held, so calling it twice with the same array counts each
		// bonus twice.
		for (int i = 0; i < array.size; i++) {
			addAttributes(array.get(i));
		}
	}

	public void addAttributes(MyAttributes attributes) {
		if (attributes != null) {
			add(attributes);
		}
	}

	/** 局内金币加成（百分比）：角色与装备之和 */
	public int getGoldBonus() {
		// The cast drops the fraction: 12.5 plus 5 gives 17.
		return (int) (coinPercent + coinPercentEquip);
	}

	/** 局内分数加成（百分比）：角色与装备之和 */
	public int getScoreBonus() {
		return (int) (scorePercent + scorePercentEquip);
	}

	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}

	public void setHelper(boolean helper) {
		this.helper = helper;
	}

	public void setReBrith(boolean reBrith) {
		this.reBrith = reBrith;
	}

	public void setDeathFly(boolean deathFly) {
		this.deathFly = deathFly;
	}
}
