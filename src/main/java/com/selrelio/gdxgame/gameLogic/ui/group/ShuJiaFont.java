/*
 * Shows a modal reward panel where collected glyph counts can be exchanged for diamonds. A
 * full-screen mask blocks input behind the panel. A clipped, draggable list holds seven reward
 * rows. Each row checks the counts from getFontShujia when it is built. Claiming a row spends
 * those counts, adds diamonds and fontReward, stores the list's scroll offset in the static field,
 * and swaps this panel for a fresh instance so every row is rebuilt from the new counts.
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

public class ShuJiaFont extends MyGroup {
	public static float shujiafontY;
	Group group2;
	GShapeSprite mengban ;
	@Override
	public void init() {
		// The mask is touchable and covers the whole 848x480 screen, so it catches touches that
		// would otherwise reach actors beneath the panel.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		MyImgButton close = new MyImgButton(23, 645, 85, "close", 4);
		close.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound(62);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				
				mengban.remove();
				mengban.clear();
				remove();
				clear();
			}

		});
		MyImage black = new MyImage(440, 424, 248, 4);//黑板
		MyImage top = new MyImage(522, 424, 93, 4);//黑板上边
		Group groupEx = new Group();
		groupEx.addActor(black);
		groupEx.addActor(top);
		GClipGroup group = new GClipGroup();
		group.setClip(134,118,560,267);
		group2 = new Group();
		group.addActor(group2);
		Actor actor = new Actor();//Touchable placeholder so the list can be dragged from its empty areas
		actor.setTouchable(Touchable.enabled);
		actor.setBounds(0, 0, 848, 848);
		group2.addActor(actor);
		// On first open this is 0; after a claim it holds the saved offset, so the rebuilt list
		// reopens where the player left it.
		group2.setPosition(0, shujiafontY);

		// The reward passed for each step equals what removeFont adds to fontReward for that step
		// (30, 30, 50, 50, 80, 120, 300), and rows 4 to 6 reuse the glyph ids of the single rows
		// they combine.
		addbar(30, new int[] { 523 }, 0,group2);
		addbar(30, new int[] { 524 }, 1,group2);
		addbar(50, new int[] { 357 }, 2,group2);
		addbar(50, new int[] { 358 }, 3,group2);
		addbar(80, new int[] { 523, 524 }, 4,group2);
		addbar(120, new int[] { 357, 358 }, 5,group2);
		addbar(300, new int[] { 523, 524, 357, 358 }, 6,group2);
		group2.addListener(MyUItools.getMoveListener(group2, 654, 435, 5, false));

		addActor(groupEx);
		addActor(group);
		addActor(close);
	}

	/**
	 * Each row is offset by step * 70. For example, step 2 puts the frame at y 256, the glyphs at
	 * y 267 with x at 202 + 45 * i, and the amount and button at y 290.
	 */
	private void addbar(int rewardNum, int[] font, final int step,Group group) {
		MyImage jiangli = new MyImage(356, 173, step * 70 + 116, 0);//奖励框
		jiangli.setTouchable(Touchable.enabled);

		group.addActor(jiangli);
		for (int i = 0; i < font.length; i++) {
			MyImage shu = new MyImage(font[i], i * 45 + 202, step * 70 + 127, 0);//字
			group.addActor(shu);
		}
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(354), "X"+ rewardNum, "X",0, 4);
		num.setPosition(512, step * 70 + 150);
		// Computed once while the row is built and captured by the listener, so a row's state only
		// changes when the whole panel is rebuilt.
		final boolean canGet = judgeCanGet(step);
		MyImgButton get;
		if (canGet) {
			get = new MyImgButton(351, 585, step * 70 + 150, "", 4);//领取
		} else {
			get = new MyImgButton(352, 585, step * 70 + 150, "", 4);//领取
		}
		get.setOrigin(get.getWidth() / 2, get.getHeight() / 2);
		get.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (canGet) {
					MyData.gameData.addDiamond(rewardNum);
					removeFont(step);
					MyHit.hint("恭喜：获得" + rewardNum + "钻石!", new Color(Color.WHITE), 25);
				} else {
					MyHit.hint("还没收集到这个字哦~~", new Color(Color.WHITE), 25);
				}
				// Runs on both branches: save the scroll offset, remove this panel, and add a new
				// one whose rows re-read the counts.
				shujiafontY=group2.getY();
				mengban.remove();
				remove();
				GStage.addToLayer(GLayer.top, new ShuJiaFont());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		group.addActor(num);
		group.addActor(get);
	}

	/**
	 * Rows 0 to 3 need their own slot above zero, row 4 needs slots 0 and 1, row 5 needs slots 2
	 * and 3, and row 6 needs all four; any other id returns false.
	 */
	private boolean judgeCanGet(int id) {
		int[] fontNum = MyData.gameData.getFontShujia();
		switch (id) {
		case 0:
			if (fontNum[0] > 0) {
				return true;
			}
			break;
		case 1:
			if (fontNum[1] > 0) {
				return true;
			}
			break;
		case 2:
			if (fontNum[2] > 0) {
				return true;
			}
			break;
		case 3:
			if (fontNum[3] > 0) {
				return true;
			}
			break;
		case 4:
			if (fontNum[0] > 0 && fontNum[1] > 0) {
				return true;
			}
			break;
		case 5:
			if (fontNum[2] > 0 && fontNum[3] > 0) {
				return true;
			}
			break;
		case 6:
			if (fontNum[0] > 0 && fontNum[1] > 0 && fontNum[2] > 0 && fontNum[3] > 0) {
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Decrements the same slots judgeCanGet checked for that id and adds the row's reward to
	 * fontReward; it is reached only when canGet was true at build time, so each slot was above
	 * zero then.
	 */
	private void removeFont(int id) {
		switch (id) {
		case 0:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 30);
			break;
		case 1:
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 30);
			break;
		case 2:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 50);
			break;
		case 3:
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 50);
			break;
		case 4:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 80);
			break;
		case 5:
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 120);
			break;
		case 6:
			MyData.gameData.getFontShujia()[0]--;
			MyData.gameData.getFontShujia()[1]--;
			MyData.gameData.getFontShujia()[2]--;
			MyData.gameData.getFontShujia()[3]--;
			MyData.gameData.setFontReward(MyData.gameData.getFontReward() + 300);
			break;
		}
	}

	/**
	 * Clears the saved offset so the next opening starts the list at its initial position.
	 */
	@Override
	public void exit() {
		shujiafontY = 0;
	}

}
