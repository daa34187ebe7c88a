/*
 * Tests the engine layer (GStage, GScreen, layers, update services, input, sprites and the asset
 * manager) on libGDX's Android backend under Robolectric. App's Game initializes GStage in create
 * and shows the static `first` screen. Because of that, start() must assign `first` before
 * building the activity. Each test then advances the game with DeviceHost.frame and checks what a
 * frame did. LogScreen records its callbacks so the tests can see the order of init, dispose and
 * exit.
 */
package com.selrelio.gdxgame.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

/** The engine rules the screens and the play scene rest on, on libGDX's Android backend. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { ShadowAndroidGraphics.class, ShadowGLES20.class },
		instrumentedPackages = { "com.badlogic.gdx.backends.android" }, sdk = 35)
public class EngineTest {
	/** A screen that logs its calls. */
	static class LogScreen extends GScreen {
		/**
		 * Callbacks in the order they arrived. dispose also logs how many actors the ui layer held
		 * at that moment, which shows whether layers were cleared before or after dispose.
		 */
		final List<String> log = new ArrayList<String>();

		@Override
		public void init() {
			log.add("init");
		}

		@Override
		public void run() {
		}

		@Override
		public void dispose() {
			log.add("dispose:" + GStage.getLayer(GLayer.ui).getChildren().size);
		}

		@Override
		public void exitAction(boolean isBack) {
			log.add("exit:" + isBack);
		}
	}

	// Static because the Game inside App is created by Robolectric and has no other way to reach
	// the screen the test prepared.
	static LogScreen first;

	public static class App extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new Game() {
				@Override
				public void create() {
					// GStage is set up before the first screen is shown, and every test reaches
					// the stage through it.
					GStage.init(this);
					setScreen(first);
				}
			});
		}
	}

	private App app;

	@Before
	public void start() {
		first = new LogScreen();
		app = Robolectric.buildActivity(App.class).create().get();
		DeviceHost.attach(app);
		// One frame runs before each test, so `first` has already logged init when a test begins.
		DeviceHost.frame(app);
	}

	@Test
	public void screenChangeRunsDisposeThenClearsLayers() {
		// One actor goes to ui, one to most, and the map layer is paused, so the screen change has
		// something to clear and reset.
		GStage.addToLayer(GLayer.ui, new Actor());
		GStage.addToLayer(GLayer.most, new Actor());
		GStage.getLayer(GLayer.map).setPause(true);
		LogScreen next = new LogScreen();
		// The switch takes effect on the following frame.
		first.setScreen(next);
		DeviceHost.frame(app);
		// "dispose:1" shows the ui actor was still present when dispose ran, which means the
		// layers are emptied after dispose and not before it.
		assertEquals("[init, dispose:1]", first.log.toString());
		assertEquals("[init]", next.log.toString());
		for (GLayer layer : GLayer.values()) {
			assertEquals(layer.name(), 0, GStage.getLayer(layer).getChildren().size);
		}
		// The screen change also lifts the map layer's pause.
		assertTrue(!GStage.getLayer(GLayer.map).isPause());
	}

	@Test
	public void backKeyCallsExitAction() {
		((AndroidGraphics) app.getGraphics()).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		DeviceHost.frame(app);
		assertEquals("[init, exit:true]", first.log.toString());
	}

	@Test
	public void layersDrawInOrder() {
		final List<GLayer> drawn = new ArrayList<GLayer>();
		GLayer[] layers = GLayer.values();
		// Actors are added from the last layer to the first, so the expected order can only come
		// from the layers themselves and not from insertion order.
		for (int i = layers.length - 1; i >= 0; i--) {
			final GLayer layer = layers[i];
			GStage.addToLayer(layer, new Actor() {
				@Override
				public void draw(Batch batch, float parentAlpha) {
					drawn.add(layer);
				}
			});
		}
		DeviceHost.frame(app);
		assertEquals("[bottom, map, sprite, ui, top, most]", drawn.toString());
	}

	@Test
	public void updateServiceRunsUntilTrueAcrossScreens() {
		// One-element arrays let the anonymous service change its counters.
		final int[] calls = { 0 };
		final float[] time = { 0 };
		GStage.registerUpdateService("count", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				time[0] += delta;
				// Returns true on the third call, which ends the service. After that it is never
				// called again.
				return ++calls[0] == 3;
			}
		});
		DeviceHost.frame(app);
		first.setScreen(new LogScreen());
		// Six frames run in total across a screen change, yet the service runs only three times.
		// This shows it outlives the screen and stops once it returns true.
		DeviceHost.frames(app, 5);
		assertEquals(3, calls[0]);
		// Each frame's delta is about 1/60 s, so three calls add up to about 0.05 s.
		assertEquals("three frames of seconds", 3 / 60f, time[0], 0.005f);
	}

	@Test
	public void buttonTapReachesListenerByName() {
		final List<String> taps = new ArrayList<String>();
		// The dialog records the name of whatever actor a touch ends on. touchDown returns true so
		// that touchUp is delivered.
		Group dialog = new Group();
		dialog.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				taps.add(event.getTarget().getName());
			}
		});
		TextureRegion region = new TextureRegion(new Texture(new Pixmap(100, 40, Pixmap.Format.RGBA8888)));
		dialog.addActor(new MyImgButton(region, 424, 240, "sure", 4));
		MyImage label = new MyImage(region, 424, 100, 4);
		label.setName("label");
		dialog.addActor(label);
		GStage.addToLayer(GLayer.ui, dialog);
		// The first tap lands on the button named "sure", the second on the label, and the third
		// on empty space. Only the button's tap is recorded.
		DeviceHost.tap(app, 450, 250);
		DeviceHost.tap(app, 424, 100);
		DeviceHost.tap(app, 20, 20);
		// Taps are processed on the next frame.
		DeviceHost.frame(app);
		assertEquals("[sure]", taps.toString());
	}

	@Test
	public void numSpriteShowsItsNumber() {
		TextureRegion strip = new TextureRegion(new Texture(new Pixmap(110, 20, Pixmap.Format.RGBA8888)));
		// Taking the recorded u values in order shows which glyph of the strip each character
		// drew.
		GNumSprite num = new GNumSprite(strip, 0, "x", 2, 0);
		num.setNum("x305");
		final List<Float> us = new ArrayList<Float>();
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class },
				(proxy, method, args) -> {
					if (method.getName().equals("draw") && args[0] instanceof TextureRegion) {
						us.add(((TextureRegion) args[0]).getU());
					}
					return null;
				});
		num.draw(batch, 1);
		// The strip holds 11 equal glyphs, so one glyph is a eleventh of the strip's u range. Over
		// u 0..1, for example, '3' starts at 3/11.
		float glyph = (strip.getU2() - strip.getU()) / 11;
		// "x305" draws glyph 10 for "x" and then digits 3, 0 and 5 at their own indices.
		float[] want = { 10, 3, 0, 5 };
		assertEquals(want.length, us.size());
		for (int i = 0; i < want.length; i++) {
			assertEquals(strip.getU() + want[i] * glyph, us.get(i), 1e-6f);
		}
		// The "x" prefix does not count toward the number.
		assertEquals(305, num.getNum());
		// Four glyphs of 10 px each (110 / 11) plus 2 px between each of the three neighbouring
		// pairs gives 46.
		assertEquals(4 * 10 + 3 * 2, num.getNumImageWidth(), 0);
	}

	@Test
	public void assetManagerLoadsAPackAndAnswersItsRegions() {
		// Queues one pack and pumps the manager until it reports done, after which progress reads
		// 100.
		GAssetsManager.loadImageAllAtlas("activeValue");
		while (!GAssetsManager.update()) {
		}
		assertEquals(100, GAssetsManager.getProgress(), 0);
		TextureAtlas atlas = GAssetsManager.getImagetAllAtlas("activeValue");
		// Looking a region up by its image constant must give the same region the atlas holds
		// under its name.
		TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE10);
		assertEquals(atlas.findRegion("activeValue10"), region);
		assertTrue("flipped for the y-down stage", region.isFlipY());
		// Reading a data file that does not exist yields null rather than throwing.
		assertNull(GRes.readTextFile(GRes.getDataPath("none.json")));
	}
}
