/*
 * Holds two small static helpers: an inclusive random integer and an axis-aligned rectangle
 * overlap test.
 */
package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.math.MathUtils;

/**
 * 常用工具
 */
public class GTools {

	/**
	 * 随机数, min 与 max 都可能取到。
	 */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/**
	 * 矩形碰撞: the boxes (x1, y1, w1, h1) and (x2, y2, w2, h2) overlap. Boxes that only touch at an
	 * edge do not hit.
	 */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// For example, boxes (0, 0, 10, 10) and (10, 0, 5, 5) fail on 10 < 10, so they do not hit.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
