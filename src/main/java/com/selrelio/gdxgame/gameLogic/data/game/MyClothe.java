/*
 * Loads the clothing price table, one bare integer per entry, into a static list whose positions
 * are the item ids.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

/**
 * 衣服（翅膀）表（yifu）：每个角色一件，价格为钻石。
 */
public class MyClothe {

	public static ArrayList<MyClothe> clotheData = new ArrayList<MyClothe>();

	private int buyCost;

	public static void loadClotheData(String fileName) {
		// Cleared first, so reloading replaces the list rather than growing it.
		clotheData.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			MyClothe clothe = new MyClothe();
			clothe.buyCost = v.asInt();
			clotheData.add(clothe);
		}
	}

	public int getBuyCost() {
		return buyCost;
	}
}
