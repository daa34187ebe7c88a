/*
 * Plays sound effects looked up by index, and one background music track at a time. playMusic
 * needs a track loaded by initMusic first.
 */
package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

/**
 * Sound effects (by index into PAK_ASSETS.SOUND_NAME, played only while the sound switch of
 * MyData.gameData is on) and the one background music track (read from sound/).
 */
public class GSound {
	private static Music music;

	public static void playSound(int index) {
		if (MyData.gameData.isSound()) {
			// The sound switch is read on each call, so turning it off stops new effects but not
			// ones already playing.
			GAssetsManager.getSound(PAK_ASSETS.SOUND_NAME[index]).play();
		}
	}

	/** Replaces the background music by the file name under sound/, e.g. "bg.ogg". */
	public static void initMusic(String name) {
		if (music != null) {
			// The old track is disposed before a new one is made, so only one Music object exists
			// at a time.
			music.dispose();
		}
		music = Gdx.audio.newMusic(GRes.openFileHandle(PAK_ASSETS.SOUND_PATH + name));
	}

	public static void playMusic(boolean loop) {
		music.setLooping(loop);
		music.play();
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}
}
