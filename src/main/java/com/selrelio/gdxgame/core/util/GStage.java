/*
 * Owns the single stage, its layer groups and a table of per-frame update services, all static.
 * init must run once before any other call. It builds a y-down orthographic camera and one group
 * per GLayer, added in enum order so later layers draw on top. Each frame render clears the screen
 * and runs services, dropping those that finish. It then acts the stage, with a delta that
 * delayTime can freeze or bossDeathDelta can replace, and draws it.
 */
package com.selrelio.gdxgame.core.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.selrelio.gdxgame.core.actor.GGroupEx;

/**
 * The one scene2d Stage of the game: 848x480 with y pointing down, holding one group per GLayer,
 * drawn in GLayer order. Also runs the registered update services once per frame.
 */
public class GStage {
	public static final int STAGE_WIDTH = 848, STAGE_HEIGHT = 480;

	/** Seconds the stage stops acting (counted down each frame); 0 means no stop. */
	public static float delayTime;
	/** A fixed delta the stage acts with instead of the frame's while above 0; 0 means real time. */
	public static float bossDeathDelta;

	static Game game;
	private static Stage stage;
	private static GGroupEx[] layers;
	/**
	 * LinkedHashMap runs services in registration order; re-registering a name keeps its old
	 * position.
	 */
	private static final Map<String, GUpdateService> services = new LinkedHashMap<String, GUpdateService>();

	/** A per-frame job: update answers true when it is done and is then dropped. */
	public interface GUpdateService {
		boolean update(float delta);
	}

	/**
	 * Builds the stage and its layers; game is the libGDX Game whose setScreen GScreen.setScreen
	 * uses.
	 */
	public static void init(Game game) {
		GStage.game = game;
		OrthographicCamera camera = new OrthographicCamera();
		// The true argument makes y grow downward, so the stage origin is the top-left corner.
		camera.setToOrtho(true, STAGE_WIDTH, STAGE_HEIGHT);
		// StretchViewport scales 848x480 to any window, stretching the image instead of adding
		// bars.
		stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT, camera));
		layers = new GGroupEx[GLayer.values().length];
		for (GLayer layer : GLayer.values()) {
			layers[layer.ordinal()] = new GGroupEx();
			stage.addActor(layers[layer.ordinal()]);
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static GGroupEx getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	/** Empties every layer and lets paused layers act again. */
	public static void clearAllLayers() {
		for (GGroupEx layer : layers) {
			layer.clear();
			// Unpausing here means a screen hidden while paused does not leave the next screen's
			// layers stopped.
			layer.setPause(false);
		}
	}

	/** Reorders the children of group (their draw order) by comparator. */
	public static void sort(Group group, Comparator<Actor> comparator) {
		group.getChildren().sort(comparator);
	}

	/** Seconds since the last frame. */
	public static float getDelta() {
		return Gdx.graphics.getDeltaTime();
	}

	/** Registers (or replaces) the service under name; it runs each frame until it answers true. */
	public static void registerUpdateService(String name, GUpdateService service) {
		services.put(name, service);
	}

	/** One frame: clears the screen, runs the update services, acts and draws the stage. */
	public static void render() {
		float delta = getDelta();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// A copy, so that a service may register others while it runs.
		for (Map.Entry<String, GUpdateService> e : new ArrayList<Map.Entry<String, GUpdateService>>(services.entrySet())) {
			if (e.getValue().update(delta)) {
				// The two-argument remove drops the entry only if the name still maps to this
				// service, so a replacement registered during update survives.
				services.remove(e.getKey(), e.getValue());
			}
		}
		// For example, bossDeathDelta 0.005 makes the stage act in slow motion whatever the frame
		// time; delayTime overrides both.
		float actDelta = bossDeathDelta > 0 ? bossDeathDelta : delta;
		if (delayTime > 0) {
			delayTime -= delta;
			// delayTime drains with real time. For example, 0.5 stops acting for about 30 frames
			// at 60 fps, while drawing goes on.
			actDelta = 0;
		}
		stage.act(actDelta);
		stage.draw();
	}
}
