/*
 * Builds and drives the endless-mode results screen. On init it records the finished run (daily
 * count, achievements, best score, stored rank), then puts a score panel, three reward boxes and a
 * hidden button row under one root group on the map layer. A single listener on that group routes
 * each tap by the target actor's name: earned boxes "box0" to "box2" play a timed open-and-reward
 * sequence that lowers box_get, "unluck" boxes show a hint, and other named actors trigger a rank
 * check. run() reveals the buttons once box_get is zero, and both buttons record game over and
 * switch screens, going through the ranking screen when the rank check set isShowRanking.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/*
 * 无尽模式结算界面
 */
public class MyEndlessSettlementScreen extends GScreen implements MyScreen{
	/**
	 * Filled by initData before initPanel reads them; box_get starts as the number of earned boxes
	 * and drops by one each time a box's reward is revealed.
	 */
	private int score_final,score_all,score_history,gold_get,distance_run,box_get;
	/**
	 * Holds the panel particles at first; touchUp replaces it with a fresh group for each opened
	 * box, and that group is added straight to the root group.
	 */
	private GEffectGroup effect;
	private Group group;
	/**
	 * Set by the rank check in touchUp; when true, both exits show the ranking screen before
	 * moving on.
	 */
	private boolean isShowRanking;

	@Override
	public void init() {
		GMain.payInter.setGDT(1);
		// Reset so that exitAction with isBack true goes through once on this screen.
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();
		
		MyData.dailyData.addEndlessNum(1);//完成一局
		MyUItools.setALLRun();
        
		// Order matters: initData must fill the fields before initPanel draws them, and the root
		// group must already exist because every init step adds to it.
		initData();
		initBackGround();
		initPanel();
		initButton();
		
		GStage.addToLayer(GLayer.map, group);
		// Children are touchable, so taps on them bubble to this one listener, which reads
		// event.getTarget() to tell them apart.
		group.addListener(new MyInputListener());
		
		//成就数据
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
		GRecord.writeRecord(1, MyData.achieventData);
		
		//判断排名
		if (MyGamePlayData.endlessRanking < MyUITools.getEndlessRanking(MyData.gameData.getMaxScore())) {
			MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
		}
	}
	
	private void initData() {
		// The best score is updated first so score_all shows this run when it beat the record,
		// e.g. best 800 and score 1200 gives 1200.
		if (MyData.gameData.getMaxScore() < MySettlementData.getScore()) {
			MyData.gameData.setMaxScore(MySettlementData.getScore());
		}
		score_final = MySettlementData.getScore();
		score_all = MyData.gameData.getMaxScore();
		score_history = MyData.gameData.getMaxDistance();
		gold_get = MySettlementData.getGold();
		distance_run = MyGamePlayData.distance;
		box_get = MyGamePlayData.baoXiangNum;
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(567,0, 0,0,Touchable.disabled);
		group.addActor(image_background);
	}

	@Override
	public void initDialog() {

	}
	
	private void initPanel(){
		Group group_panel = new Group();
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(494),424,253, 4);
		// The effect group is added to the panel first, and scene2d draws children in insertion
		// order, so these particles appear beneath the panel images.
		MyParticleTools.getUIp(54).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);
		MyImage image_panelTitle = new MyImage(MyAssetsTools.getRegion(480),424,155, 4);
		GNumSprite num_scoreFinal = new GNumSprite(MyAssetsTools.getRegion(404), score_final, "", -5, 4);
		num_scoreFinal.setPosition(424, 210);
		MyImage image_info = new MyImage(MyAssetsTools.getRegion(492),400, 255, 4);
		GNumSprite num_scoreAll = new GNumSprite(MyAssetsTools.getRegion(401), score_all, "", -5, 0);
		num_scoreAll.setPosition(357, 234);
		GNumSprite num_scoreHistory = new GNumSprite(MyAssetsTools.getRegion(401), score_history, "", -5, 0);
		num_scoreHistory.setPosition(555, 234);
		GNumSprite num_goldGet = new GNumSprite(MyAssetsTools.getRegion(401), gold_get, "", -5, 0);
		num_goldGet.setPosition(357, 258);
		GNumSprite num_distanceRun = new GNumSprite(MyAssetsTools.getRegion(401), distance_run, "", -5, 0);
		num_distanceRun.setPosition(555, 258);
		MyImage image_line = new MyImage(MyAssetsTools.getRegion(482),436,290, 4);
		group_panel.addActor(effect);
		group_panel.addActor(image_panelBackground);
		group_panel.addActor(image_panelTitle);
		group_panel.addActor(num_scoreFinal);
		group_panel.addActor(image_info);
		group_panel.addActor(num_scoreAll);
		group_panel.addActor(num_scoreHistory);
		group_panel.addActor(num_goldGet);
		group_panel.addActor(num_distanceRun);
		group_panel.addActor(image_line);
		int[] boxLock ={493,495,481};
		int[] boxLose ={496,497,483};
		MyImage image_box;
		// Box i counts as earned when box_get >= i, so box_get 2 makes box0 and box1 openable and
		// the third "unluck"; x is 290, 430 and 570.
		for (int i = 1; i < 4; i++) {
			int boxNum = i-1;
			if (box_get>=i) {
				image_box = new MyImage(MyAssetsTools.getRegion(boxLock[boxNum]), 140*boxNum + 290, 335, 4);
				// The digit after "box" is parsed back in touchUp to pick the opened image and the
				// drop table.
				image_box.setName("box"+boxNum);
				image_box.setTouchable(Touchable.enabled);
			}else {
				image_box = new MyImage(MyAssetsTools.getRegion(boxLose[boxNum]), 140*boxNum + 290, 335, 4);
				image_box.setName("unluck");
				image_box.setTouchable(Touchable.enabled);
			}
			group_panel.addActor(image_box);
		}
		
		group.addActor(group_panel);
		
		if (box_get>0) {
			// Spawns a particle on every tenth act call at a random spot; returning false keeps
			// the action running for as long as the group has it.
			group.addAction(new GSimpleAction(){
				private int index;

				@Override
				public boolean act(float delta) {
					index++;
					if (index % 10 == 0) {
						MyParticleTools.getUIp(0).create(GTools.getRandom(30,818), GTools.getRandom(30,450), effect);
					}
					return false;
				}
				
			});
		}
	}
	
	private void initButton(){
		Group group_button = new Group();
		group_button.setName("buttonGroup");
		MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(42),300,435, "back",4);
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(38),540,435, "stronger",4);
		MyParticleTools.getUIp(53).create(button_stronger.getX(), button_stronger.getY(), group_button);
		group_button.addActor(button_back);
		group_button.addActor(button_stronger);
		// Hidden and fully transparent until run() fades the row in.
		group_button.setVisible(false);
		group_button.setColor(1, 1, 1, 0);
		group.addActor(group_button);
	}
	
	@Override
	public void run() {
		// This holds from the start when no box was earned, or after the last box's reward step
		// brings box_get to zero.
		if (box_get == 0) {
			group.findActor("buttonGroup").setVisible(true);
			group.findActor("buttonGroup").addAction(Actions.alpha(1,1));
		}
	}

	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
		GMain.payInter.clearBanner();
	}

	@Override
	public void initMenuBar() {
		
	}

	@Override
	public void exitAction(boolean isBack) {
		// A back-key call goes through only while backNum is below 1, so only the first back press
		// changes screens; a call with isBack false always goes through.
		if(backNum < 1 || !isBack){
			GSound.playSound(61);
			if (isShowRanking) {
				// The ranking screen gets backID 4 from this path and 5 from the "stronger"
				// button.
				MyRankingScreen.backID = 4;
				MyGameOver.gameOverRecord();
				setScreen(new MyRankingScreen());
			}else {
				MyGameOver.gameOverRecord();
				setScreen(new MyPropScreen());
			}
			if(isBack){
				backNum += 1;
			}
		}

	}
	
	class MyInputListener extends InputListener{
		/**
		 * Each array is indexed by box number; the luckDrop arrays are the drop tables handed to
		 * MyLuck.getLuck.
		 */
		int[] boxUnlock ={498,499,491};
		//每个宝箱的掉落表
		int[] luckDrop0 ={0,1,2,3};
		int[] luckDrop1 ={11,14,17,20};
		int[] luckDrop2 ={2,3,4,5,6,7};

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting pointer 0 is what makes scene2d send the matching touchUp to this
			// listener; touches from other pointers are declined here.
			if (pointer == 0) {
				return true;
			}else {
				return false;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			final Actor tempActor = event.getTarget();
			final String index = tempActor.getName();
			if (index!=null&&pointer<=1) {
				if (index.contains("box")) {
				    // "box2".substring(3) is "2", so num is 2.
				    final int num =Integer.parseInt(index.substring(3, index.length()));
				    effect = new GEffectGroup();
				    final MyImage image = (MyImage) group.findActor(index);
				    // Clearing the name at the tap means a second tap on this box, even within
				    // the opening delay, no longer opens it, so each box pays out only once.
				    tempActor.setName("");
				    // Runs once, returning true: swaps in the opened-box region and plays a
				    // particle at the box.
				    GSimpleAction action = new GSimpleAction(){
						@Override
						public boolean act(float delta) {
							image.setTextureRegion(MyAssetsTools.getRegion(boxUnlock[num]));
							MyParticleTools.getUIp(7).create(image.getX(), image.getY(), effect);
							group.addActor(effect);
							return true;
						}
				    };
					// Runs after the open step, the 0.7 s wait and the 0.3 s fade-out; it picks
					// the box's drop table, shows the reward icon with its amount, fades the image
					// back in and grants the reward.
					GSimpleAction action1 = new GSimpleAction(){
						@Override
						public boolean act(float delta) {
							int luckDrop[] = null;
							// num can only be 0 to 2 here, because those are the only "box" names
							// initPanel gives.
							switch (num) {
							case 0:
								luckDrop = luckDrop0;
								break;
							case 1:
								luckDrop = luckDrop1;
								break;
							case 2:
								luckDrop = luckDrop2;
								break;

							default:
								break;
							}
							MyLuck luck = MyLuck.getLuck(luckDrop);
							image.setTextureRegion(MyAssetsTools.getRegion(luck.getType().getImageName()+".png"));
							image.addAction(Actions.alpha(1, 0.3f));
							GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(398), "x"+luck.getNum(), "x", -4, 4);
							// Icon size depends on the reward type id; see getScaleNum.
							image.setScale(getScaleNum(luck.getType().getID()));
							num_magic.setPosition(image.getX()+50, image.getY());
							System.out.println(luck.getType()+"=="+luck.getNum());
							MyReward.addReward(luck.getType(), luck.getNum());
							
							group.addActor(num_magic);
							// Lowering the count lets run() show the buttons once every earned box
							// has been opened.
							box_get -= 1;
							GSound.playSound(63);
							GSound.playSound(15);
							MyHit.hint("恭喜获得"+luck.getType().getName()+"X"+luck.getNum(), Color.WHITE, 25);
							
							return true;
						}
				    };
				    image.addAction(Actions.sequence(action,Actions.delay(0.7f),Actions.alpha(0, 0.3f),action1));
				}else if (index.equals("unluck")) {
				    MyHit.hint("只有跑的更远才能获得宝箱", Color.WHITE, 25);
				}else {
					// Reached for any other named actor, including the buttons, and before the
					// back and stronger checks below, so the flag is set before this same tap
					// changes screens. A smaller value counts as a rise: stored 7 and computed 4
					// sets rankingUpOld 7 and rankingUpNew 4, and stores 4.
					int endlessRanking = MyUITools.getEndlessRanking(MySettlementData.getScore());
					if (MyGamePlayData.endlessRanking > endlessRanking) {
						isShowRanking = true;
						MyRankingScreen.rankingUpNew = endlessRanking;
						MyRankingScreen.rankingUpOld = MyGamePlayData.endlessRanking;
						MyGamePlayData.endlessRanking = endlessRanking;
						
						MyRankingScreen.isGeneralOrEndless = false;
						MyRankingScreen.scoreUp = score_final;
					}
				}
				if (index.equals("back")) {
					// Passing false skips the backNum guard in exitAction.
					exitAction(false);
				}else if(index.equals("stronger")){
					GSound.playSound(61);
					if (isShowRanking) {
						MyRankingScreen.backID = 5;
						MyGameOver.gameOverRecord();
						setScreen(new MyRankingScreen());
					}else {
						MyGameOver.gameOverRecord();
						setScreen(new MyRoleScreen());
					}
				}
			}
		}
		
 		/**
 		 * Later checks override earlier ones; ids outside the listed ranges keep 1. For example, 3
 		 * gives 0.8, 150 gives 0.6 and 7 gives 1.
 		 */
 		private float getScaleNum(int luckType) {
			float scaleNum = 1;
			if (luckType>=0 && luckType<=1) {
				scaleNum = 0.7f;
			}
			if (luckType>=2 && luckType<=5) {
				scaleNum = 0.8f;
			}
			if (luckType>=10 && luckType<=39) {
				scaleNum = 0.7f;
			}
			if (luckType == 150) {
				scaleNum = 0.6f;
			}
			return scaleNum;
		}
	}
}
