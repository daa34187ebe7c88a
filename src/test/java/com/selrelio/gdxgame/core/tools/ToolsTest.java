/*
 * Plain JVM checks of GTools: getRandom includes both bounds and nothing outside them, and hit is
 * box overlap taking x, y, width and height for each box.
 */
package com.selrelio.gdxgame.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Rules the play scene's draws and collisions rest on. */
public class ToolsTest {
	@Test
	public void randomReachesBothEndsAndNothingOutside() {
		boolean[] seen = new boolean[3];
		// In 300 draws over three values, the chance of missing one is about 3 × (2/3)^300, which
		// is negligible.
		for (int i = 0; i < 300; i++) {
			int r = GTools.getRandom(0, 2);
			assertTrue("out of range: " + r, r >= 0 && r <= 2);
			seen[r] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
		assertEquals(5, GTools.getRandom(5, 5));
	}

	@Test
	public void hitIsBoxOverlap() {
		assertTrue(GTools.hit(0, 0, 10, 10, 5, 5, 10, 10));
		assertTrue(GTools.hit(0, 0, 100, 100, 40, 40, 2, 2));
		// Boxes 10 px apart on x, or 10 px apart on y, must not hit.
		assertFalse(GTools.hit(0, 0, 10, 10, 20, 0, 10, 10));
		assertFalse(GTools.hit(0, 0, 10, 10, 0, 20, 10, 10));
	}
}
