/*
 * Plays effects from .px files on a bare backend, with a plain Group standing in as the scene; act
 * on that group drives each effect. A GParticleSystem registers itself under its file name. create
 * places a sprite in the given parent. A one-shot system removes its sprite from the parent when
 * the effect ends, while a looping one keeps it until free() is called.
 */
package com.selrelio.gdxgame.core.exSprite;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSystem;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Effects from the .px files: a one-shot frees itself when done, a looping one plays until freed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAndroidGraphics.class, ShadowGLES20.class}, instrumentedPackages = {"com.badlogic.gdx.backends.android"}, sdk = 35)
public class ParticleTest {
	public static class App extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new ApplicationAdapter() {
			});
		}
	}

	// A fresh group for each test; it is not on any stage, so only the explicit act calls advance
	// the effects.
	private final Group parent = new Group();

	@Before
	public void startGdx() {
		DeviceHost.attach(Robolectric.buildActivity(App.class).create().get());
	}

	@Test
	public void oneShotEffectFreesItselfWhenDone() {
		GParticleSystem system = new GParticleSystem("coinDisappear.px", 1, false);
		// Constructing the system registers it, so a lookup by the same name returns this
		// instance.
		assertSame(system, GParticleSystem.getGParticleSystem("coinDisappear.px"));
		GParticleSprite sprite = system.create(100, 50, parent);
		assertSame(parent, sprite.getParent());
		// After 0.1 s the one-shot is still attached. Thirty more steps bring it to 3.1 s, by
		// which time it has finished and detached itself.
		parent.act(0.1f);
		assertSame(parent, sprite.getParent());
		for (int i = 0; i < 30; i++) {
			parent.act(0.1f);
		}
		assertNull(sprite.getParent());
	}

	@Test
	public void loopingEffectPlaysUntilFreed() {
		GParticleSystem system = new GParticleSystem("UI_tili.px", 1, true);
		// The additive-group flag is set before create, so the sprite is made with it.
		system.setToAdditiveGroup(true);
		GParticleSprite sprite = system.create(0, 0, parent);
		for (int i = 0; i < 30; i++) {
			parent.act(0.1f);
		}
		assertSame(parent, sprite.getParent());
		// free detaches the sprite at once, with no act call needed.
		sprite.free();
		assertNull(sprite.getParent());
	}
}
