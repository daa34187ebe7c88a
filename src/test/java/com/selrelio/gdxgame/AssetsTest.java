/*
 * Checks that every asset the game names actually loads, using the game's own loaders on a real
 * libGDX Android backend under Robolectric. The test starts a bare activity and hands it to
 * DeviceHost. It then queues every asset group: game assets, spines and their textures, sounds,
 * animations, and UI and GA particles. Next it pumps GAssetsManager until loading ends, and only
 * then looks things up. Those lookups are the images, the first font, the five role skeletons with
 * their insets, and a set of named frame animations. The order matters: the backend must be
 * attached before anything is queued, and lookups only work once update() has returned true.
 */
package com.selrelio.gdxgame;

import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.esotericsoftware.spine.SkeletonData;
import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

/** Every asset the game names loads through the game's own loaders. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAndroidGraphics.class, ShadowGLES20.class},
		instrumentedPackages = {"com.badlogic.gdx.backends.android"}, sdk = 35)
public class AssetsTest {
	// A minimal activity that starts libGDX with an empty listener, so the backend exists without
	// any game logic running.
	public static class Host extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new ApplicationAdapter() {
			});
		}
	}

	@Test
	public void everyNamedAssetLoads() {
		DeviceHost.attach(Robolectric.buildActivity(Host.class).create().get());
		// Builds the spine indices 0..n-1 so that every spine's texture is loaded; with three
		// spine names the array is {0, 1, 2}.
		int[] spines = new int[PAK_ASSETS.SPINE_NAME.length];
		for (int i = 0; i < spines.length; i++) {
			spines[i] = i;
		}
		MyAssets.loadGameAssets();
		MyAssets.loadSpine(PAK_ASSETS.SPINE_NAME);
		MyAssets.loadSpineTexture(spines);
		MyAssets.loadSound(PAK_ASSETS.SOUND_NAME);
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
		MyParticleTools.loadUIParticle();
		MyParticleTools.loadGAParticle();
		// a missing file, page, region or particle image throws here
		while (!GAssetsManager.update()) {
		}

		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			String name = PAK_ASSETS.imageNameStr[i];
			// An image that belongs to a pack (non-null pack name) comes from its atlas by index;
			// any other image is a loose texture looked up by name. The name doubles as the
			// failure message.
			TextureRegion region = MyAssetsTools.getPackName(i) != null ? MyAssetsTools.getRegion(i)
					: GAssetsManager.getTextureRegion(name);
			assertNotNull(name, region);
		}
		// Only the first font name is checked.
		assertNotNull(GAssetsManager.getBitmapFont(PAK_ASSETS.FONT_NAME[0]));
		// There are five roles. Each role skeleton needs bone "x" and the wings animation, and
		// each inset skeleton needs the withwing animation.
		for (int i = 0; i < 5; i++) {
			SkeletonData role = GAssetsManager.getSkeletonData(MyUITools.roleSpine[i]);
			assertNotNull(role.getName(), role.findBone("x"));
			assertNotNull(role.findAnimation(State.wings.name()));
			assertNotNull(GAssetsManager.getSkeletonData(MyUITools.roleInset[i]).findAnimation(State.withwing.name()));
		}
		// Frame animations from the first animation file that the test expects to find.
		String[] frames = {"gold1", "gold2", "giftopenfly1", "giftsoul1", "giftrelay1", "item1", "flyitem1"};
		for (String name : frames) {
			Animation<TextureRegion> animation = GAnimationManager.getAnimation(PAK_ASSETS.ANIMATION_NAME[0], name);
			// Stepping t by one frame duration from 0 to below the total visits each key frame
			// once. For example, a 0.4 s animation with 0.1 s frames is sampled at 0, 0.1, 0.2 and
			// 0.3.
			for (float t = 0; t < animation.getAnimationDuration(); t += animation.getFrameDuration()) {
				assertNotNull(name, animation.getKeyFrame(t));
			}
		}
	}
}
