/*
 * Loads the "boss3" animation set and places its "fire2RL1" animation on the top stage layer when
 * the screen starts; the frame, disposal and back-key hooks do nothing.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.selrelio.gdxgame.core.animation.GAnimationManager;
import com.selrelio.gdxgame.core.animation.GSimpleAnimation;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;

public class test extends GScreen {
    @Override
    public void init() {
        // Loaded before the animation below is built from the same name.
        GAnimationManager.load("boss3");
        GSimpleAnimation animation = new GSimpleAnimation("boss3", "fire2RL1");
        GStage.addToLayer(GLayer.top , animation);
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void exitAction(boolean isBack) {

    }
}
