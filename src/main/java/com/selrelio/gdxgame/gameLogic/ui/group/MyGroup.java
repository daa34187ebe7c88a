package com.selrelio.gdxgame.gameLogic.ui.group;

/**
 * Base of the dialogs and panels: the constructor builds the content through init(), run(delta)
 * goes each frame with act, and free() calls exit() and takes the group off the stage.
 */
public abstract class MyGroup extends com.selrelio.gdxgame.core.actor.MyGroup {
	/** The group itself, kept by the dialogs that set it in init. */
	protected MyGroup me;
}
