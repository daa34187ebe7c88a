/*
 * Wraps a callback as a scene2d action: the owning actor calls act each frame, and the action is
 * removed from it once the callback answers true.
 */
package com.selrelio.gdxgame.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An Action whose act(delta) the caller writes (answering true when done), or one made by
 * simpleAction from a GActInterface.
 */
public abstract class GSimpleAction extends Action {

	/** One step of a simple action on actor; answers true when it is done. */
	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	public static GSimpleAction simpleAction(final GActInterface act) {
		return new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				// getActor is read on every step, so run always gets the actor the action is
				// attached to at that moment.
				return act.run(delta, getActor());
			}
		};
	}
}
