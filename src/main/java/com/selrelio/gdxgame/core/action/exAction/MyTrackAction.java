/*
 * Homing movement toward a role: each frame act reads the role's current point, and moveToward
 * steps the actor a straight-line distance of speed times delta toward it.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;

/**
 * Moves its actor toward the role at a speed in pixels per second, following the role as it
 * moves, and finishes when the actor arrives (or has left the stage).
 */
public class MyTrackAction extends Action {
	private MyRoleSprite3 role;
	private float speed;
	private boolean toBody;

	/** toBody aims at the role's body centre, else at its feet. */
	public static MyTrackAction absorb(MyRoleSprite3 role, float speed, boolean toBody) {
		MyTrackAction action = new MyTrackAction();
		action.role = role;
		action.speed = speed;
		action.toBody = toBody;
		return action;
	}

	@Override
	public boolean act(float delta) {
		float y = toBody ? role.getY() - role.getH() / 2 : role.getY();
		return moveToward(actor, role, role.getX(), y, speed * delta);
	}

	/**
	 * Moves actor by step toward the point (x, y) of target's parent; true when it has arrived or
	 * either one is off the stage.
	 */
	static boolean moveToward(Actor actor, Actor target, float x, float y, float step) {
		if (actor.getParent() == null || target.getParent() == null) {
			return true;
		}
		// The point is given in the target parent's space; going through stage coordinates puts it
		// in the actor parent's space, so the two may sit in different groups.
		Vector2 p = actor.getParent().stageToLocalCoordinates(target.getParent().localToStageCoordinates(new Vector2(x, y)));
		float dx = p.x - actor.getX(), dy = p.y - actor.getY();
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		// Snapping when the gap fits in one step prevents overshoot and keeps dist 0 out of the
		// division below; e.g. dist 3 with step 5 lands exactly on the point.
		if (dist <= step) {
			actor.setPosition(p.x, p.y);
			return true;
		}
		// The unit direction scaled by step: dx 30 and dy 40 give dist 50, and step 10 moves the
		// actor by (6, 8).
		actor.moveBy(dx / dist * step, dy / dist * step);
		return false;
	}
}
