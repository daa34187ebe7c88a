/*
 * Loads the opening wishes from a JSON array of rows [id, name, image, attribute, value] into a
 * static map keyed by the id as a byte. A wish object is itself a MyAttributes holding that one
 * bonus. Construction looks the id up in the loaded map, so loadOpenWish must run first.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;

/**
 * 无尽模式开局祝福（openWish）：按 byte id 查祝福的名字、图标和加成。
 */
public class MyOpenWish extends MyAttributes {

	public static HashMap<Byte, WishData> openWish = new HashMap<Byte, WishData>();

	private WishData wish;

	public MyOpenWish(int id) {
		// Both here and in the loader the id is cast to byte, so the two agree even for ids
		// outside -128 to 127, which wrap (200 becomes -56).
		wish = openWish.get((byte) id);
		add(wish.attr, wish.value);
	}

	public static void loadOpenWish(String fileName) {
		openWish.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			WishData w = new WishData();
			w.name = v.getString(1);
			w.imgName = v.getString(2);
			w.attr = v.getString(3);
			w.value = v.getFloat(4);
			openWish.put((byte) v.getInt(0), w);
		}
	}

	public WishData getWish() {
		return wish;
	}

	public static class WishData {
		private String name;
		private String imgName;// 带扩展名
		private String attr;
		private float value;

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}
	}
}
