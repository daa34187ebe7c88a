/*
 * Shows a short transition screen. It marks the current face as GameCG, stops the music and loads
 * the mapObjects atlas into MyAssets. It then tiles region "083" across the map layer and adds an
 * empty effect group. A simple action is created whose run switches the screen to MyRank. run,
 * dispose and exitAction do nothing.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class MyRankCg extends GScreen{

	@Override
	public void init() {
        MyGamePlayData.face = MyConstant.MyInterface.GameCG;
		GSound.stopMusic();
		MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
		GEffectGroup group = new GEffectGroup();
		
		// Eleven tiles start at x = 0, 80, ..., 800, all at y 150.
		for (int i = 0; i < 11; i++){			
			MyImage cgbg = new MyImage(MyAssets.mapObjectsAtlas.findRegion("083"), i * 80, 150, 0);
			GStage.addToLayer(GLayer.map, cgbg);
		}	
		GStage.addToLayer(GLayer.map, group);
		 // The action's run replaces this screen with a new MyRank and returns true.
		 GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
	            @Override
	            public boolean run(float delta, Actor actor) {
	                setScreen(new MyRank());
	                return true;
	            }
	        });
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
