/*
 * A pooled delay whose wait is drawn again on each restart, so a repeat around it waits a
 * different time on each pass.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * A delay whose first wait is given and each wait after a restart (e.g. in a repeat) is random
 * between min and max seconds.
 */
public class MyDelayAction extends DelayAction {
	private float min, max;

	public static MyDelayAction delay(float duration, float min, float max) {
		MyDelayAction action = Actions.action(MyDelayAction.class);
		action.setDuration(duration);
		action.min = min;
		action.max = max;
		return action;
	}

	@Override
	public void restart() {
		super.restart();
		// super.restart zeroes the elapsed time; the new random duration, e.g. 1 to 3 seconds for
		// min 1 and max 3, applies to the coming pass.
		setDuration(MathUtils.random(min, max));
	}
}
