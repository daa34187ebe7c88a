/*
 * Base for the game's groups: while paused, act is skipped, so the actions on the group and on all
 * its children freeze while draw still shows them; free detaches and empties it.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A Group that can be paused (it then stops acting, but still draws) and freed.
 */
public class GGroupEx extends Group {
	private boolean pause;

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	public boolean isPause() {
		return pause;
	}

	@Override
	public void act(float delta) {
		if (!pause) {
			super.act(delta);
		}
	}

	/** Takes the group off its parent and drops its children and actions. */
	public void free() {
		remove();
		clear();
	}
}
