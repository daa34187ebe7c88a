/*
 * Runs each splash activity class under Robolectric. Without the permissions, the splash requests
 * them and still opens the game once an answer comes back, even a denial. With them granted, it
 * opens the game at once. The game is the class named in BuildConfig.MAIN_ACTIVITY, and the splash
 * finishes after starting it.
 */
package com.selrelio.fkpk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Both splash screens ask for what is missing, then open the game activity. */
@RunWith(RobolectricTestRunner.class)
public class ShellLaunchTest {
	/**
	 * The request must hold these in exactly this order.
	 */
	private static final String[] PERMS = { "android.permission.READ_PHONE_STATE",
			"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION" };
	private static final Class<?>[] SPLASHES = { SplashActivity.class,
			com.sg.brironor.statistics.SplashActivity.class };

	@SuppressWarnings("unchecked")
	private static Activity start(Class<?> splash) {
		return Robolectric.buildActivity((Class<Activity>) splash).create().get();
	}

	private static void assertOpensGame(Activity splash) {
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals("com.selrelio.fkpk.asrqwr", next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void asksMissingPermissionsThenOpensGameEvenWhenDenied() {
		for (Class<?> splash : SPLASHES) {
			Activity a = start(splash);
			ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
			assertArrayEquals(PERMS, asked.requestedPermissions);
			// getNextStartedActivity also consumes this entry, so assertOpensGame next sees the
			// game's intent.
			assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
			// -1 is PackageManager.PERMISSION_DENIED for all three.
			a.onRequestPermissionsResult(asked.requestCode, PERMS, new int[] { -1, -1, -1 });
			assertOpensGame(a);
			// True means the splash consumes the back and home keys.
			assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertTrue(a.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		}
	}

	@Test
	public void grantedPermissionsOpenGameWithoutAsking() {
		// Granted on the application, so every splash built afterwards sees them.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
		for (Class<?> splash : SPLASHES) {
			Activity a = start(splash);
			assertNull(shadowOf(a).getLastRequestedPermission());
			assertOpensGame(a);
		}
	}
}
