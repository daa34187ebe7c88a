/*
 * Supplies a listener that only claims touch down, for actors that must capture a touch without
 * reacting to it.
 */
package com.selrelio.gdxgame.core.tools;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 触摸监听: takes every touch down, so the actor keeps the touch and receives its touchUp. Used
 * alone it stops touches from reaching what lies below.
 */
public class MyInputListener extends InputListener {
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
