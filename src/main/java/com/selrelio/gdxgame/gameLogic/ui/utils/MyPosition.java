/*
 * Holds one immutable position: x and y coordinates and an id, set once in the constructor and
 * only read afterwards.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

/**
 * A level button's place on the map, read from buttonPosition.json: x, y and the button kind id.
 */
public class MyPosition {
	private int x, y, id;

	public MyPosition(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getId() {
		return id;
	}
}
