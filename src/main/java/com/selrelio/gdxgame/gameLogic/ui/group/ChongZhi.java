/*
 * Shows a modal reward panel with four spend thresholds (30, 50, 80, 120) in a clipped, draggable
 * list, each row with a claim button whose image depends on MyData.gameData.getSpendRMB() and the
 * getFanliGet() flag for that row. Tapping a claim button either grants the tier through addReward
 * or shows a hint. It then saves the list's scroll offset in the static chongzhiY, removes this
 * panel and adds a new ChongZhi to the top layer, so the rebuilt buttons show the new claim state
 * at the same scroll position.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.tools.MyInputListener;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

public class ChongZhi extends MyGroup {
	
	// 返利充值
	GShapeSprite mengban;
	Group group2;  
	/**
	 * Scroll offset of group2 carried across rebuilds: init reads it and each claim tap writes it,
	 * so it starts at 0 for the first panel in the process.
	 */
	public static float chongzhiY; 

	@Override
	public void init() {		
		mengban = new GShapeSprite();   
		// Full 848x480 mask made touchable so hit detection stops on it instead of reaching actors
		// underneath the panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		
		MyImgButton close;
		close = new MyImgButton(23, 645, 85, "close", 4);
		close.addListener(new MyInputListener() { 
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				// Clears and removes the mask, then clears this group, which also drops every
				// child, and removes it from its parent.
				mengban.clear();
				mengban.remove();
				clear();
				remove();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});
		
		
		MyImage black = new MyImage(440,424,250,4);
		MyImage top = new MyImage(525,424,95,4);
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);
		
		GClipGroup group = new GClipGroup();     
		// Only the 560x267 window starting at (134,118) is drawn, so rows scrolled outside it are
		// hidden.
		group.setClip(134, 118, 560, 267);
		group2 = new Group();
		group2.setPosition(0, chongzhiY); 
		group.addActor(group2);
		
		// Invisible, touchable 848x848 actor that gives group2 a hit area over the gaps between
		// rows, so a drag that starts between bars still reaches the move listener.
		Actor tmp2 = new Actor();
		tmp2.setTouchable(Touchable.enabled);
		tmp2.setBounds(0, 0, 848, 848);  
		group2.addActor(tmp2);
		
		// Each row's step index sets its height (step*70) and num is the spend it requires, e.g.
		// step 3 puts its background at 3*70+116 = 326.
		addbar(0, 30, group2);
		addbar(1, 50, group2);
		addbar(2, 80, group2);
		addbar(3, 120, group2);
		
		group2.addListener(MyUItools.getMoveListener(group2, 380, 377, 5, false));
		
		addActor(groupEx);
		addActor(group);
		addActor(close);
		
	}

	/**
	 * Builds one row from fixed offsets over step*70: background +116, number +147, reward icons
	 * +120, button +150, so step 2 gives 256, 287, 260 and 290.
	 */
	private void addbar(final int step, final int num, Group group) {
		MyImage background = new MyImage(359,173,step*70 + 116,0);
		background.setTouchable(Touchable.enabled);
		GNumSprite mc1 = new GNumSprite(MyAssetsTools.getRegion(355),num, "", -2, 4);
		mc1.setTouchable(Touchable.enabled);
		mc1.setPosition(257, step*70 + 147);
		group.addActor(background);
		group.addActor(mc1);
		// Steps 0 to 3 get one, two, four and one reward icons; any other step gets none.
		switch (step) {
		case 0:
			MyImage jl4 = new MyImage(360,320,step*70 + 120,0);
			group.addActor(jl4);
			jl4.setTouchable(Touchable.enabled);
			break;
		case 1:
			MyImage jl3 = new MyImage(360,320,step*70 + 120,0);
			MyImage jl5 = new MyImage(361,380,step*70 + 120,0);
			group.addActor(jl3);
			group.addActor(jl5);
			jl3.setTouchable(Touchable.enabled);
			jl5.setTouchable(Touchable.enabled);
			break;
			
		case 2:
			MyImage jl2 = new MyImage(360,320,step*70 + 120,0);
			MyImage jl6 = new MyImage(362,380,step*70 + 120,0);
			MyImage jl7 = new MyImage(363,435,step*70 + 120,0);
			MyImage jl8 = new MyImage(364,490,step*70 + 120,0);
			group.addActor(jl2);
			group.addActor(jl6);
			group.addActor(jl7);
			group.addActor(jl8);
			jl2.setTouchable(Touchable.enabled);
			jl6.setTouchable(Touchable.enabled);
			jl7.setTouchable(Touchable.enabled);
			jl8.setTouchable(Touchable.enabled);
			break;	
			
		case 3:
			MyImage jl1 = new MyImage(365,320,step*70 + 120,0);
			group.addActor(jl1);
			jl1.setTouchable(Touchable.enabled);
			break;
			
		}
		
		// Eligibility is computed once when the row is built and captured by the listener, so it
		// only changes when the panel is rebuilt. For example, a spend of 60 makes steps 0 and 1
		// eligible.
		boolean canGet = false;
		final boolean finalCanGet;
		
		if(MyData.gameData.getSpendRMB() >= num){
			canGet = true;
		}
		finalCanGet = canGet;
		MyImgButton get;
		// Region 353 is used for an eligible, claimed row, 351 for eligible and unclaimed, and 352
		// for a row below its threshold.
		if(finalCanGet){
			if(MyData.gameData.getFanliGet()[step]){
				get = new MyImgButton(353,585,step*70 + 150,"",4); 
			}else{
				get = new MyImgButton(351,585,step*70 + 150,"",4);
			}
		}else{
			get = new MyImgButton(352,585,step*70 + 150,"",4);
		}
		
		get.setOrigin(get.getWidth()/2, get.getHeight()/2);
		get.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The claimed flag is read again at tap time, so a second tap after a claim shows
				// the hint instead of granting the tier twice.
				if(finalCanGet){
					if(MyData.gameData.getFanliGet()[step]){
						MyHit.hint("已领取", new Color(Color.WHITE), 25f);
					}else{
						addReward(step);
					}
				}else{
					MyHit.hint("还没达到要求哦~~", new Color(Color.WHITE), 25f);
				}
				
				// The offset must be saved before the rebuild because the new instance's init
				// reads chongzhiY.
				chongzhiY = group2.getY();
				
				mengban.remove();
				remove();				
				GStage.addToLayer(GLayer.top, new ChongZhi());
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		group.addActor(get);
	}

	/**
	 * Grants the reward for one step and sets getFanliGet()[id] so that later rebuilds show the
	 * claimed image; ids outside 0 to 3 change nothing. Step 3 gives 400 diamonds instead when
	 * role 3 is already purchased.
	 */
	private void addReward(int id) {
		switch (id) { 
		case 0:
			MyData.gameData.addGold(5000);
			MyData.gameData.getFanliGet()[0] = true;
			MyHit.hint("获得5000金币~~", new Color(Color.WHITE), 25f);
			break;
		case 1:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(100);
			MyData.gameData.getFanliGet()[1] = true;
			MyHit.hint("获得5000金币、100钻石~~", new Color(Color.WHITE), 25f);
			break;
		case 2:
			MyData.gameData.addGold(5000);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.getFanliGet()[2] = true;
			MyHit.hint("获得5000金币、200钻石、5个护盾、5个终极冲刺~~", new Color(Color.WHITE), 25f);
			break;	
		case 3:
			if(MyData.gameData.getRolePurchased()[3]){
				MyData.gameData.addDiamond(400);
				MyHit.hint("已有赛罗超限~~获得400钻石~~", new Color(Color.WHITE), 25f);
			}else{
				MyData.gameData.getRolePurchased()[3] = true;
				MyHit.hint("获得赛罗超限~~", new Color(Color.WHITE), 25f);
			}
			MyData.gameData.getFanliGet()[3] = true;		
			break;	

		default:
			break;
		}
		
		
	}

	@Override
	public void exit() {
		
	}
	
	

}
