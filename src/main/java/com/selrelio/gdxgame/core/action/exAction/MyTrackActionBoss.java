/*
 * Pairs with MyTrackAction: the boss's centre is read fresh each frame and handed to its
 * moveToward, which converts coordinates, steps by speed times delta and ends on arrival.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.selrelio.gdxgame.gameLogic.MyPetSpine;

/**
 * Moves its actor toward the boss's centre at a speed in pixels per second, following the boss,
 * and finishes when the actor arrives (or has left the stage).
 */
public class MyTrackActionBoss extends Action {
	private MyPetSpine boss;
	private float speed;

	public static MyTrackActionBoss absorb(MyPetSpine boss, float speed) {
		MyTrackActionBoss action = new MyTrackActionBoss();
		action.boss = boss;
		action.speed = speed;
		return action;
	}

	@Override
	public boolean act(float delta) {
		return MyTrackAction.moveToward(actor, boss, boss.getCenterX(), boss.getCenterY(), speed * delta);
	}
}
