/*
 * Loads the prize table from a JSON array of rows [reward name, count, weight, icon] into a static
 * list. It then draws one prize by weight from a caller-given set of list indices. Each prize's id
 * is its position in the list, so the ids passed to getLuck are indices into the latest loaded
 * table.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

/**
 * 奖品表（luck）：每项是一种奖励、数量、图标和抽中的权重。
 */
public class MyLuck {

	private static ArrayList<MyLuck> luckData = new ArrayList<MyLuck>();

	private int id;
	private MyReward.reward type;
	private int num;
	private int weight;
	private String image;

	public static void loadLuckData(String fileName) {
		luckData.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			MyLuck luck = new MyLuck();
			luck.id = luckData.size();
			// valueOf throws IllegalArgumentException if the name is not a MyReward.reward
			// constant, which ends the load with the rows read so far.
			luck.type = MyReward.reward.valueOf(v.getString(0));
			luck.num = v.getInt(1);
			luck.weight = v.getInt(2);
			luck.image = v.getString(3);
			luckData.add(luck);
		}
	}

	/** 按权重从给出的奖品 id 中抽一项 */
	public static MyLuck getLuck(int[] ids) {
		int sum = 0;
		for (int i = 0; i < ids.length; i++) {
			sum += luckData.get(ids[i]).weight;
		}
		// MathUtils.random(sum - 1) returns 0 to sum - 1 inclusive. With weights 1 and 3 (sum 4),
		// r = 0 picks the first, and r = 1, 2 or 3 picks the second, for chances of 1/4 and 3/4.
		int r = MathUtils.random(sum - 1);
		for (int i = 0; i < ids.length; i++) {
			r -= luckData.get(ids[i]).weight;
			if (r < 0) {
				return luckData.get(ids[i]);
			}
		}
		return luckData.get(ids[ids.length - 1]);
	}

	public int getId() {
		return id;
	}

	public MyReward.reward getType() {
		return type;
	}

	public int getNum() {
		return num;
	}

	/** 图标名（不带扩展名） */
	public String getImage() {
		return image;
	}

	/** 奖品名 */
	public String getInfo() {
		return type.getName();
	}
}
