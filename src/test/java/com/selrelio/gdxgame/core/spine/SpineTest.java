/*
 * A SpineActor named "Loot" loads its skeleton by name on demand. The test plays "start" once on
 * track 0, and the end listener then starts "loop" on track 1. After 2.5 s of act, "start" has
 * ended exactly once, track 0 is empty and track 1 holds "loop". The test then checks that the
 * root bone sits at the actor's position and that skeleton y is flipped for the y-down stage.
 */
package com.selrelio.gdxgame.core.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Bone;

import host.DeviceHost;
import host.ShadowAndroidGraphics;
import host.ShadowGLES20;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A skeleton loads on demand by name, stands at the actor's feet on the y-down stage, and a one-shot ends when done. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAndroidGraphics.class, ShadowGLES20.class}, instrumentedPackages = {"com.badlogic.gdx.backends.android"}, sdk = 35)
public class SpineTest {
	public static class App extends AndroidApplication {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initialize(new ApplicationAdapter() {
			});
		}
	}

	@Test
	public void oneShotEndsWhenDoneAndSkeletonStandsAtItsFeet() {
		DeviceHost.attach(Robolectric.buildActivity(App.class).create().get());
		final List<String> ended = new ArrayList<String>();
		final SpineActor loot = new SpineActor("Loot");
		loot.addStateListener(new AnimationStateAdapter() {
			@Override
			public void end(TrackEntry entry) {
				ended.add(entry.getAnimation().getName());
				loot.setAnimation(1, "loop", true); // as MyRankUI does with its Loot
			}
		});
		loot.setAnimation(0, "start", false);
		loot.setPosition(400, 300);
		// 25 steps of 0.1 s give 2.5 s, which is expected to outlast "start".
		for (int i = 0; i < 25; i++) {
			loot.act(0.1f);
		}
		assertEquals("[start]", ended.toString());
		assertNull(loot.getState().getCurrent(0));
		assertEquals("loop", loot.getState().getCurrent(1).getAnimation().getName());
		// a bone above the root in the skeleton is above the feet on screen (smaller y)
		Bone root = loot.getSkeleton().getRootBone();
		// The root bone's world position is exactly the actor's position (400, 300).
		assertEquals(400, root.getWorldX(), 0.01f);
		assertEquals(300, root.getWorldY(), 0.01f);
		Bone child = root.getChildren().first();
		// A child placed above the root in skeleton space (positive y) must end up with a world y
		// below 300, and one that is not must not.
		assertEquals(child.getY() > 0, child.getWorldY() < 300);
	}
}
