/*
 * Base class for game screens that ties libGDX Screen callbacks to the shared GStage. show routes
 * input through a multiplexer before calling init, and render calls run and then GStage.render.
 * hide calls dispose and empties every layer, so a screen must rebuild its actors in each init.
 */
package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * A screen of the game. show() sets up input and calls init(); each frame runs run() and then the
 * stage; hide() calls dispose() and empties the layers. The Back key calls exitAction(true).
 */
public abstract class GScreen implements Screen {
	/** Back presses counted by the screens' exitAction; init resets it. */
	protected int backNum;

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	/** Leaves the screen; isBack is true when the Back key asked for it. */
	public abstract void exitAction(boolean isBack);

	/** Changes the game's screen to screen (this one is hidden and disposed). */
	public void setScreen(GScreen screen) {
		GStage.game.setScreen(screen);
	}

	@Override
	public void show() {
		addBackListener();
		// Processors are asked in this order and the first to return true stops the event, so a
		// Back press handled by gKeyDown never reaches the stage.
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				return gKeyDown(keycode);
			}

			@Override
			public boolean keyUp(int keycode) {
				return gKeyUp(keycode);
			}
		}, new GestureDetector(new GestureDetector.GestureAdapter() {
			@Override
			public boolean longPress(float x, float y) {
				// The detector reports screen pixels; the conversion gives coordinates on the
				// 848x480 y-down stage.
				Vector2 v = GStage.getStage().screenToStageCoordinates(new Vector2(x, y));
				return gLongPress(v.x, v.y);
			}
		}), GStage.getStage()));
		init();
	}

	@Override
	public void render(float delta) {
		run();
		GStage.render();
	}

	@Override
	public void resize(int width, int height) {
		// The true argument recenters the camera on the stage on every resize.
		GStage.getStage().getViewport().update(width, height, true);
	}

	/** The game goes to the background. */
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Subclasses release their own things first; then the layers are emptied for the next
		// screen.
		dispose();
		GStage.clearAllLayers();
	}

	/** Keeps the Back key for the game (it reaches gKeyDown instead of closing the activity). */
	public void addBackListener() {
		Gdx.input.setCatchKey(Keys.BACK, true);
	}

	/** A key went down; Back leaves the screen through exitAction(true). */
	public boolean gKeyDown(int keycode) {
		if (keycode == Keys.BACK) {
			// Returning true consumes Back; other keys fall through to the stage.
			exitAction(true);
			return true;
		}
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}

	/** A long press at (x, y) in stage coordinates. */
	public boolean gLongPress(float x, float y) {
		return false;
	}
}
