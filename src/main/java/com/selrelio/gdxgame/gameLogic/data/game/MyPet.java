/*
 * Loads the pet table from a JSON array into a static list, where each pet is its own MyAttributes
 * and its id is its position. Row fields 0 to 3 are name, star, grade and fly flag. Field 4 is a
 * list of [attribute, value] pairs added to the pet.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;

/**
 * 宠物表（petData）：36 只宠物，六种各六只；名字即宠物的 spine 名。
 */
public class MyPet extends MyAttributes {

	public static ArrayList<MyPet> petData = new ArrayList<MyPet>();

	private int id;
	private String name;
	private int star;// 星级
	private int lv;// 品级，0 为无
	private int canFly;// 0 地面 1 飞行

	public static void loadPetData(String fileName) {
		petData.clear();
		for (JsonValue v = MyData.readJson(fileName).child; v != null; v = v.next) {
			MyPet pet = new MyPet();
			pet.id = petData.size();
			pet.name = v.getString(0);
			pet.star = v.getInt(1);
			pet.lv = v.getInt(2);
			pet.canFly = v.getInt(3);
			for (JsonValue a = v.get(4).child; a != null; a = a.next) {
				pet.add(a.getString(0), a.getFloat(1));
			}
			petData.add(pet);
		}
	}

	/**
	 * Returns the table entry itself, so changing the returned attributes changes that pet for
	 * every later caller.
	 */
	public static MyAttributes getPet(int petID) {
		return petData.get(petID);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getStar() {
		return star;
	}

	public int getLv() {
		return lv;
	}

	public int getCanFly() {
		return canFly;
	}
}
