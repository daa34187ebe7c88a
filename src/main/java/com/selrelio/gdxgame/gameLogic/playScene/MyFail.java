/*
 * Pauses the bottom, map and sprite stage layers and records this in the static isPause flag,
 * which MyGamePause checks before showing itself.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GStage;

public abstract class MyFail {

    public static boolean isPause;

    public static void setPause() {
        GStage.getLayer(GLayer.bottom).setPause(true);
        GStage.getLayer(GLayer.map).setPause(true);
        GStage.getLayer(GLayer.sprite).setPause(true);
        isPause = true;
    }

}
