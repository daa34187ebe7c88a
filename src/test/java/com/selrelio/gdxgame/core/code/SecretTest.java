/*
 * Checks that GSecretUtil.checkNum turns away the sample codes with -1. It also checks that a
 * taken gift (group 34) is written into the game record and read back from it. No graphics backend
 * is needed, only Gdx.files over the Robolectric application, so the local record files work.
 */
package com.selrelio.gdxgame.core.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Activation gifts: the code check stays closed, and taken gifts survive in MyGameData's record. */
@RunWith(RobolectricTestRunner.class)
public class SecretTest {
	@Test
	public void checkNumAcceptsNoCode() {
		// Samples: an empty string, one digit, six digits, a dashed code and twelve digits. Each
		// must return -1.
		for (String text : new String[] {"", "0", "123456", "ABCD-EFGH-1234", "888888888888"}) {
			assertEquals(-1, GSecretUtil.checkNum(text));
		}
	}

	@Test
	public void takenGiftIsKeptInTheGameRecord() throws Exception {
		Gdx.files = new DefaultAndroidFiles(RuntimeEnvironment.getApplication().getAssets(), RuntimeEnvironment.getApplication(), false);
		forgetGifts();
		MyData.readRecords();
		// as MyCoverScreen does on a valid code of group 34
		GSecretUtil.setGiftGet(34);
		// Set after the gift so the test can see that fields stored after the gift data still read
		// back correctly.
		MyData.gameData.setLookVideoTimes(7);
		GRecord.writeRecord(0, MyData.gameData);

		forgetGifts(); // a new start of the game
		assertFalse(GSecretUtil.isGiftGet(34));
		MyData.readRecords();
		assertTrue(GSecretUtil.isGiftGet(34));
		assertFalse(GSecretUtil.isGiftGet(0));
		// the fields written after the gift record still read back in place
		assertEquals(7, MyData.gameData.getLookVideoTimes());
	}

	/**
	 * Feeds the gift reader 256 zero bytes, which resets the in-memory gift flags; the check right
	 * after the second call shows 34 cleared.
	 */
	private static void forgetGifts() throws Exception {
		GSecretUtil.readGiftGet(new DataInputStream(new ByteArrayInputStream(new byte[256])));
	}
}
