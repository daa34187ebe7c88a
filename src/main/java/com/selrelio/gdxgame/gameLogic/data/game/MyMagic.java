/*
 * Turns a magic number into one attribute bonus: the number modulo six picks the attribute, and
 * the number divided by six sets the size.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 法宝（装备）0 到 29 的加成：按编号轮流加在六种属性上，编号越大加得越多。
 */
public class MyMagic {

	private static final String[] ATTRS = { "magnetTime", "rushTime", "powerTime", "escalatorTime",
			"coinPercentEquip", "scorePercentEquip" };
	private static final float[] STEPS = { 0.5f, 0.5f, 0.5f, 0.5f, 3, 3 };

	/** 选中的法宝的加成；没有选（-1）时为空 */
	public static MyAttributes getMagic(int magicID, int roleID) {
		MyAttributes a = new MyAttributes();
		if (magicID >= 0) {
			// Example: magicID 7 gives k = 1 (rushTime) and 0.5 * (7 / 6 + 1) = 1.0; magicID 29
			// gives k = 5 (scorePercentEquip) and 3 * (4 + 1) = 15.
			int k = magicID % ATTRS.length;
			a.add(ATTRS[k], STEPS[k] * (magicID / ATTRS.length + 1));
		}
		return a;
	}
}
