/*
 * Runs the game's start and frame loop: create loads the saved records, sets up the shared stage
 * and opens the logo screen, while render advances MyData by each frame's delta before Game
 * renders the current screen.
 */
package com.selrelio.gdxgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.screen.LogoScreen;

/**
 * The game that asrqwr hands to libGDX: reads the records, sets up the stage and starts on the
 * logo screen. Game passes render, pause, resume and dispose on to the current screen.
 */
public class GMain extends Game {
	/** Set by asrqwr before the game is made; every pay and ad call goes through it. */
	public static PayInterface payInter;
	/** The app's version name, set by asrqwr. */
	public static String version;

	@Override
	public void create() {
		// Records are read before GStage.init and the first screen, so both are built with the
		// saved data already in memory.
		MyData.readRecords();
		GStage.init(this);
		setScreen(new LogoScreen());
	}

	@Override
	public void render() {
		// The power clock and ad cooldowns run on every screen.
		MyData.run(Gdx.graphics.getDeltaTime());
		// super.render hands the same frame's delta to the current screen after MyData has used
		// it.
		super.render();
	}
}
