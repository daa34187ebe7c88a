/*
 * Gives GGroupEx a life cycle: init at construction, run after the actions on each unpaused frame,
 * and exit before removal.
 */
package com.selrelio.gdxgame.core.actor;

/**
 * A group built by its own init() when made; run(delta) goes each frame with act; free() calls
 * exit() and takes the group off the stage.
 */
public abstract class MyGroup extends GGroupEx {

	public MyGroup() {
		// init runs before the subclass's own field initializers, so it must not rely on them.
		init();
	}

	public abstract void init();

	public abstract void exit();

	public void run(float delta) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!isPause()) {
			run(delta);
		}
	}

	@Override
	public void free() {
		exit();
		super.free();
	}
}
