/*
 * Runs the loading screen. init derives timers from MyZP, builds a black mask, an image, a percent
 * label and tips on the top layer, queues the animation, save and game assets, and registers the
 * giftPop update service. Each run call advances GAssetsManager, shows the percentage and counts
 * MyZP.loadTime down. When loading reports 100 and finished, it frees the group, fetches the map
 * atlas, sets up particles and clouds, and moves on to the CG or cover screen. giftPop counts down
 * only while jifeiSuccess is set.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.MyTeachGroup;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZhongGaoScreen extends GScreen {
	private GClipGroup clip_progress;
	private GGroupEx group_zhonggao;
	private Label label_load;
	private Label label_progressNum;
	private float progressNum = 0;
	private int progressNum1 = 1;
	public static float giftTime, giftTimeDelta;
	public static boolean jifeiSuccess;
	private float loadTime; // 读条时间

	@Override
	public void init() {

		// Treats MyZP.loadTime as milliseconds and rewrites it in seconds. For example, 5000 gives
		// giftTime 15 and, with loadMinTime 10, a loadTime of 15.
		giftTime = giftTimeDelta = MyZP.loadTime / 1000 + 10;
		MyZP.loadTime = MyZP.loadTime / 1000 + MyZP.loadMinTime;
		loadTime = MyZP.loadTime;
		
		// The font is loaded here because the labels below are built with it.
		MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
		backNum = 0;

		group_zhonggao = new GGroupEx();

		// 加载图片
		MyImage image_zhonggao = new MyImage(575, 424, 240, 4, Touchable.disabled);

		// 蒙版
		GShapeSprite group_mengban = new GShapeSprite();
		group_mengban.createRectangle(true, 0, 0, 848, 480);
		group_mengban.setColor(new Color(0, 0, 0, 1));

		
		label_load = new Label("", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_load.setPosition(424 - label_load.getWidth() / 2, 420);
		// 进度条条文本

		label_progressNum = new Label(progressNum + "", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_progressNum.setPosition(20, 440);
		
		clip_progress = new GClipGroup();
		clip_progress.setClip(label_load.getX(), label_load.getY(), 1, label_load.getHeight() + 20);
		clip_progress.addActor(label_load);

	
		group_zhonggao.addActor(group_mengban);
		group_zhonggao.addActor(image_zhonggao);
		
		group_zhonggao.addActor(label_progressNum);
		
		group_zhonggao.addActor(MyloadingScreen.tips());//添加进度条文本
		
		
		GStage.addToLayer(GLayer.top, group_zhonggao);

		// 加载资源
		loadAssets();
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyZhongGao;
		MyUITools.screenLastID = MyUITools.ScreenID.MyZhongGao;
		
		updateGift();

	}

	@Override
	public boolean gLongPress(float x, float y) {
		// A long press inside x 400–460, y 50–150 replaces the tutorial state with a MyTeachGroup
		// built from nine true values.
		if(x>400&&x<460&&y>50&&y<150){
			MyData.teach = new MyTeachGroup(true, true, true, true, true, true, true, true, true);
		}
		return super.gLongPress(x, y);
	}

	private void loadAssets() {

		// 加载动画
		MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);

		// 加载存档
		MyAssets.loadGameData();
		// 加载游戏资源
		MyAssets.loadGameAssets();
		// This runs after loadGameData, so the edits apply to the loaded save. It assumes both
		// open arrays hold at least 30 entries.
		if(GameSpecial.isBANHAO)
		{
			GameSpecial.isParent = true;
			for (int i = 0; i < 30; i++) {
				MyData.gameData.getRankOpen()[i] = 1;
				MyData.gameData.getInfernoOpen()[i] = 1;
				}
			MyData.teach.setPlayGame(true);
			MyData.teach.setXslb(true);
			MyData.teach.setPlayFisrtRank(true);
			MyData.teach.setMainQuest(true);
			MyData.teach.setPet(true);
			MyData.teach.setShowDaliy(true);
			MyData.teach.setRoleUp(true);

			MyData.teach.setHintBillOpen(true);
			MySwitch.isYiFen = 1;
		}
		if(GameSpecial.isSougou)
			MyData.gameData.setGetTYLB(true);
		
	}

	@Override
	public void run() {

		// Each call advances loading by one step, so loading spreads over frames.
		GAssetsManager.update();
		progressNum = GAssetsManager.getProgress();
		label_progressNum.setText("加载中" + (int) progressNum + "%");
		// A negative progress value counts as complete for the check below.
		if (progressNum < 0)
			progressNum = 100;

		if(progressNum1 > label_load.getWidth())
			progressNum1 = 1;

		clip_progress.setClip(label_load.getX(), label_load.getY(), progressNum1, 30);
		
		// Counts the seconds value from init down by the frame delta.
		MyZP.loadTime -= GStage.getDelta();
		
		// Both checks must pass before the screen moves on, so any queued asset that is still
		// loading keeps the screen here.
		if (progressNum >= 100 && GAssetsManager.isFinished()) {
			// 释放资源
			group_zhonggao.free();
			// 加载地图资源
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
			// 加载特效
			MyParticleTools.initUIparticle();
			MyParticleTools.initGAMEparticle();
			GameSpecial.initCloudNew();

			// On the first launch, meaning the CG has not been played, the CG screen comes before
			// the cover screen.
			if (!MyData.gameData.isPlayCg())
				setScreen(new MyCGScreen());
			else
				// 下一界面
				setScreen(new MyCoverScreen());

		}
	}

	@Override
	public void dispose() {
		group_zhonggao.remove();
		group_zhonggao.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {

		// Only tracks the back counter. This screen performs no navigation here.
		if (backNum < 1 || !isBack) {
			if (isBack) {
				backNum++;
			}
		}

	}

	private static void updateGift() {

		// Once jifeiSuccess is set, it stays set for giftTimeDelta seconds and is then cleared.
		// For example, with 15, it clears after 15 s of updates and the timer resets to 15 for the
		// next success.
		GStage.registerUpdateService("giftPop", new GStage.GUpdateService() {

			@Override
			public boolean update(float delta) {
				if (jifeiSuccess) {
					giftTime -= delta;
					if (giftTime <= 0) {
						jifeiSuccess = false;
						giftTime = giftTimeDelta;
					}
				}
				return false;
			}
		});
	}
}
