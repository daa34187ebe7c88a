/*
 * Loads the first animation file through GAnimationManager on a bare backend. It checks that
 * gold1's frames come from the mapObjects atlas in numbered order and loop. The load alone makes
 * the atlas available, with no asset-manager pumping.
 */
package com.selrelio.gdxgame.core.animation;

import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map's frame animations come from animation/mapObjects.json, their frames from the mapObjects atlas, looping. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAndroidGraphics.class, ShadowGLES20.class}, instrumentedPackages = {"com.badlogic.gdx.backends.android"}, sdk = 35)
public class AnimationTest {
	public static class App extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new ApplicationAdapter() {
			});
		}
	}

	@Test
	public void framesOfTheFileLoopInOrder() {
		DeviceHost.attach(Robolectric.buildActivity(App.class).create().get());
		String file = PAK_ASSETS.ANIMATION_NAME[0];
		GAnimationManager.load(file); // as the loading screen does, before the atlas is loaded
		// The atlas can be fetched right after load, because loading the animation file brought it
		// in.
		TextureAtlas atlas = GAssetsManager.getTextureAtlas("mapObjects");
		Animation<TextureRegion> gold = GAnimationManager.getAnimation(file, "gold1");
		// At 1.5 frame durations the second frame shows. At 2.5 the animation is back on the first
		// frame, since frame index 2 wraps to 0 when there are two frames, which shows it loops.
		assertSame(atlas.findRegion("gold1_1"), gold.getKeyFrame(0));
		assertSame(atlas.findRegion("gold1_2"), gold.getKeyFrame(gold.getFrameDuration() * 1.5f));
		assertSame(atlas.findRegion("gold1_1"), gold.getKeyFrame(gold.getFrameDuration() * 2.5f));
	}
}
