/*
 * Builds the inferno-mode results screen. init assembles a background, a result panel with score,
 * gold, stars and, when MyGamePlayData.isRankOver is set, a randomly drawn reward, then two
 * navigation buttons and, if the run earned fewer than three stars, a diamond-purchase panel; it
 * then saves the distance and score achievements and writes the record. One listener on the root
 * group handles every tap by the tapped actor's name. A successful purchase sets ispassShow and
 * isRankOver and calls initPanel again, so initPanel must be able to rebuild over an existing
 * panel. The drawn reward is granted only when the player leaves through "continue" or "stronger".
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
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
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyGameOver;
import com.selrelio.gdxgame.gameLogic.playScene.MySettlementData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.Random;

/**
 * 地狱模式结算界面
 * 
 */
public class MyInfernoSettlementScreen extends GScreen implements MyScreen {
	
	/**
	 * effect is added to group_panel before the panel background, so its particles draw behind it;
	 * effect1 is added to group after the panel and buttons, so star and button particles draw on
	 * top.
	 */
	private GEffectGroup effect;
	private GEffectGroup effect1;
	/**
	 * Stars shown on the panel: MyGamePlayData.finishNum, plus one after a purchase; initPassPanel
	 * also uses it to pick the price.
	 */
	private int starNum;
	private int nextLev;
	/**
	 * Diamonds shown and charged by the purchase panel: 88, 188 or 288 for 0, 1 or 2 stars.
	 */
	private int diamondNum;
	/**
	 * Set only by initGift, so both stay null/0 when the level is not cleared, and the exit
	 * buttons then grant nothing.
	 */
	private MyReward.reward rewardType;
	private int rewardNum;
	
	/**
	 * Set after a successful purchase so the rebuilt panel shows one extra star.
	 */
	private boolean ispassShow;
	
	private Group group;
	private Group group_panel;
	private Group group_pass;
	
	/**
	 * initPanel must run before initPassPanel, because the purchase panel's visibility and price
	 * depend on starNum.
	 */
	public void init() {
		GMain.payInter.setGDT(1);
		backNum = 0;
		effect = new GEffectGroup();
		effect1 = new GEffectGroup();
		
		group = new Group();
		
		initBackGround();
		initPanel();
		initButton();
		
		group.addActor(effect1);
		
		initPassPanel();
		
		GStage.addToLayer(GLayer.map, group);
		
		// The achievements are saved before writeRecord, so the record written includes this run.
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength,MyGamePlayData.distance);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore,MySettlementData.getScore());
		
		GRecord.writeRecord(1,MyData.achieventData);
	}
	
	public void initBackGround() {
		MyImage image_background = new MyImage(567, 0, 0, 0, Touchable.disabled);
		group.addActor(image_background);
	}

	private void initPanel() {
		
		// On a rebuild the old panel is detached and cleared. Clearing removes its children,
		// including effect, and its actions, including the looping particle action, so neither is
		// doubled when they are added again.
		if(group_panel != null) {
			group_panel.remove();
			group_panel.clear();
		}else {
			group_panel = new Group();
		}

		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver?494:506), 424, 190, 4);
		
		MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(478), 413, 165, 4);
		
		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(393),MySettlementData.getScore(),"",-2,0);
		num_score.setPosition(329, 156);
		GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(393),MySettlementData.getGold(),"",-2,0);
		num_gold.setPosition(549, 156);
		   
		MyImage image_line = new MyImage(MyAssetsTools.getRegion(482), 436, 185, 4);
		if(MyGamePlayData.isRankOver) {
			MyParticleTools.getUIp(54).create((image_panelBackground.getX()),(image_panelBackground.getY()),effect);
			// 每10帧在随机位置生成一次粒子
			group_panel.addAction(new GSimpleAction() {
				// index counts act calls. Every 10th call spawns a particle at a random point in
				// 30..818 × 30..450. act always returns false, so the action keeps running while
				// group_panel is on stage.
				private int index;
				@Override
				public boolean act(float delta) {
					index++;
					if (index % 10 == 0) {
						MyParticleTools.getUIp(0).create(GTools.getRandom(30, 818),GTools.getRandom(30, 450),effect);
					}
					return false;
				}
			});
		}
		group_panel.addActor(effect);
		group_panel.addActor(image_panelBackground);

		// A cleared level shows the reward from initGift; otherwise a fixed image fills the same
		// spot.
		if(MyGamePlayData.isRankOver) {
			initGift();
		}else {
			MyImage image = new MyImage(MyAssetsTools.getRegion(490), 424, 245, 4);
			group_panel.addActor(image);
		}
		
		group_panel.addActor(image_title1);
		group_panel.addActor(num_score);
		group_panel.addActor(num_gold);
		group_panel.addActor(image_line);
		

		
		// Example: finishNum 1 with a purchase gives starNum 2, so the left and middle stars
		// appear. The switch draws at most three stars, however large starNum is.
		starNum = MyGamePlayData.finishNum;
		if(ispassShow) {
			starNum++;
		}
		for ( int i=0 ; i<starNum ; i++){
			switch ( i ){
			case 0 :
				MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(503), 320, 82, 4);
				MyParticleTools.getUIp(26).create(image_starLeft.getX(),image_starLeft.getY(),effect1);
				group_panel.addActor(image_starLeft);
				break;
			case 1 :
				MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(504), 415, 70, 4);
				MyParticleTools.getUIp(26).create(image_starMiddle.getX(),image_starMiddle.getY(),effect1);
				group_panel.addActor(image_starMiddle);
				break;
			case 2 :
				MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(505), 505, 85, 4);
				MyParticleTools.getUIp(26).create(image_starRight.getX(),image_starRight.getY(),effect1);
				group_panel.addActor(image_starRight);
				break;
			}
		}
		// infernoRankID is 1-based, so the stored best uses index id-1. It is only ever raised,
		// never lowered.
		if ( MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] < starNum) {
			MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = starNum;
		}
		
		group.addActor(group_panel);
	}
	
	/**
	 * Maps a reward ID to its icon scale: 0–1 → 0.7, 2–5 → 0.8, 10–39 → 0.7, 150 → 0.6, anything
	 * else 1. For example, ID 3 gives 0.8.
	 */
	private float getScaleNum(int luckType) {
		float scaleNum = 1;
		if (luckType == 0 || luckType == 1) {
			scaleNum = 0.70f;
		}
		if (luckType == 2 || luckType == 3 || luckType == 4 || luckType == 5) {
			scaleNum = 0.8f;
		}
		if (luckType >= 10 && luckType <= 39) {
			scaleNum = 0.7f;
		}
		if (luckType == 150) {
			scaleNum = 0.6f;
		}
		return scaleNum;
	}

	/**
	 * Offered only when fewer than three stars were earned and no purchase has been made yet. The
	 * tinted 848×480 rectangle covers the whole screen behind the panel.
	 */
	private void initPassPanel() {
		if(starNum<3&&!ispassShow) {
			group_pass = new Group();
			group_pass.setName("groupPass");
			
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			group_pass.addActor(mengban);
			
			MyImage image_scroll = new MyImage(MyAssetsTools.getRegion(486), 424, 240, 4);
			group_pass.addActor(image_scroll);
			
			// The names "settlePass" and "settleCanel" are the keys the listener matches.
			MyImgButton button_buy = new MyImgButton(MyAssetsTools.getRegion(70), 300, 280, "settlePass", 4);
			MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(69), 550, 280, "settleCanel", 4);
			group_pass.addActor(button_buy);
			group_pass.addActor(button_cancel);
			
			// Example: starNum 1 gives a price of 188 and the image from region 488. starNum is
			// always 0–2 here because of the guard above.
			switch (starNum) {
			case 0:
				diamondNum = 88;
				nextLev = 487;
				break;
			case 1:
				diamondNum = 188;
				nextLev = 488;
				break;
			case 2:
				diamondNum = 288;
				nextLev = 489;
				break;

			}
			
			GNumSprite num_dimond = new GNumSprite(MyAssetsTools.getRegion(398), diamondNum, "x", -4, 4);
			num_dimond.setOrigin(4);
			num_dimond.setScale(0.8f);
			num_dimond.setPosition(380, 192);
			group_pass.addActor(num_dimond);
			
			MyImage image_lev = new MyImage(MyAssetsTools.getRegion(nextLev), 448, 192, 4);
			group_pass.addActor(image_lev);
			
			// The same price is drawn a second time, next to the buy button.
			GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(398), diamondNum, "x", -4, 4);
			num_diamond1.setOrigin(4);
			num_diamond1.setScale(0.8f);
			num_diamond1.setPosition(294, 284);
			group_pass.addActor(num_diamond1);
			
			group.addActor(group_pass);
		}
		
	}
	
	/**
	 * The reward is drawn with equal chance from the two rewards of the level's task; the task is
	 * looked up by infernoRankID itself, not id-1. A rebuild after a purchase calls this again, so
	 * the reward is drawn afresh.
	 */
	private void initGift() {
		MyData.InfernoTask infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
		Random random = new Random();
		int dropID = random.nextInt(2); 
		switch (dropID) {
		case 0:
			rewardType = infernoTask.getRewardType1();
			rewardNum = infernoTask.getRewardNum1();
			break;
		case 1:
			rewardType = infernoTask.getRewardType2();
			rewardNum = infernoTask.getRewardNum2();
			break;
		}
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(530), 424, 245, 4);
		// The icon region is looked up by the reward's image name plus ".png" and scaled about its
		// centre.
		MyImage image = new MyImage(MyAssetsTools.getRegion(rewardType.getImageName() + ".png"), 424, 240, 4);
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		image.setScale(getScaleNum(rewardType.getID()));
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(398), "x" + rewardNum, "x", -4, 4);
		num_magic.setPosition(424, 280);
		group_panel.addActor(image_frame);
		group_panel.addActor(image);
		group_panel.addActor(num_magic);
	}
	
	private void initButton() {
		Group group_button = new Group();
		// The listener sits on the root group, so it also receives taps on the purchase panel's
		// buttons, which are added later.
		MyUItools.setALLRun();
		
		MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(39), 270, 405, "continue", 4);
		group_button.addActor(button_continue);
		MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(38), 580, 405, "stronger", 4);
		MyParticleTools.getUIp(53).create(button_stronger.getX(),button_stronger.getY(),effect1);
		group_button.addActor(button_stronger);
		
		group.addListener(new MyInputListener());
		group.addActor(group_button);
	}

	public void run() {
	}
	
	public void dispose() {
		// One inferno play is counted only when the level ended cleared, including a clear bought
		// through the purchase panel.
		if(MyGamePlayData.isRankOver) {
			MyData.dailyData.addInfernoNum(1);
		}
		group.remove();
		group.clear();
		GStage.clearAllLayers();
		GMain.payInter.clearBanner();
	}
	
	public void initDialog() {
		
	}
	
	public void initMenuBar() {
		
	}
	
	class MyInputListener extends InputListener {
		
		/**
		 * Claiming only pointer 0 here means touchUp is delivered only for that touch.
		 */
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (pointer == 0) {
				return true;
			}
			return false;
		}
		
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor that was hit; unnamed actors fall through with no
			// effect.
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index != null && pointer <= 1) {
				System.out.println(index);
				// 如果是继续按钮
				if (index.equals("continue")) {
					GSound.playSound(61);
					// The pending reward is granted on the way out, then the game-over record is
					// written before the screen changes.
					if(rewardType != null) {
						MyReward.addReward(rewardType, rewardNum);
					}
					MyGameOver.gameOverRecord();
					setScreen(new MyInfernoMapScreen());
				}else if (index.equals("stronger")) {
					GSound.playSound(61);
					if(rewardType != null) {
						MyReward.addReward(rewardType, rewardNum);
					}
					MyGameOver.gameOverRecord();
					setScreen(new MyRoleScreen());
				}else if (index.equals("settlePass")) {
					// 如果点击解锁通关 但是不够钻石则提示
					if(MyData.gameData.getDiamond()>=diamondNum) {
						MyData.gameData.addDiamonds(-diamondNum);

						GSound.playSound(64);
						MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID - 1] = 1;
						if ( MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] < (starNum + 1)) {
							MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = starNum + 1;
						}
						GRecord.writeRecord(0, MyData.gameData);
						group_pass.remove();
						group_pass.clear();
						MyGamePlayData.isRankOver = true;
						ispassShow = true;
						initPanel();
					}else {
						// Nothing is charged; a hint is shown and the purchase panel is closed.
						MyHit.hint("\u94bb\u77f3\u4e0d\u8db3", Color.WHITE, 25);
						group_pass.remove();
						group_pass.clear();
					}
				}else if (index.equals("settleCanel")) {
					GSound.playSound(62);
					group_pass.remove();
					group_pass.clear();
				}
				// 移除地狱模式以后的所用界面
				int test = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyInferno);
				for(int i = MyUITools.list_screen.size()-1;i>test;i--) {
					MyUITools.list_screen.remove(i);
				}
			}
		}
	}

	@Override
	public void exitAction(boolean isBack) {
		// backNum, reset to 0 in init, counts back presses up to at most 1.
		if (backNum < 1 && isBack) {
			backNum++;
		}
	}
}
