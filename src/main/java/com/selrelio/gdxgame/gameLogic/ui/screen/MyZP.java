/*
 * Shows a lottery-wheel overlay on the most layer, but only when a local wheel is flagged,
 * payInter.getAB() is nonzero and MyZhongGaoScreen.jifeiSuccess is false. Tapping the button spins
 * the pointer once. When the spin ends, the wheel is cleared and either an interstitial ad is
 * shown or a gift pack is added. Closing that gift pack can add a one-time confirmation dialog.
 * The static timing fields are shared with MyZhongGaoScreen, which rewrites loadTime.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyZP extends MyGroup {

	private Group LotteryGroup;
	private boolean isTurn;
	public static int dialTime;
	public static boolean ishaveZP; // 是否有本地转盘
	public static boolean startgame; // 开始游戏
	public static float loadMinTime = 10;
	public static float loadTime = 0;

	@Override
	public void init() {
		// If any of these conditions fails, nothing is built and LotteryGroup stays null.
		if (ishaveZP && GMain.payInter.getAB() != 0 && !MyZhongGaoScreen.jifeiSuccess) {
			LotteryGroup = new Group();

			// 蒙版

			GShapeSprite mengban = new GShapeSprite();
			// The 848x480 rectangle covers the whole screen behind the wheel.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);

			// 标题
			MyImage title = new MyImage(346, 206, 18, 0);
			// 转盘背景
			MyImage pointerBG = new MyImage(339, 236, 88, 0);

			// 指针黑色背景
			MyImage image_pointer_black = new MyImage(337, 265, 117, 0);
			// 指针
			final MyImage image_pointer = new MyImage(342, 424, 262, 4);
			// Sets the rotation pivot to half the width and a height of 109, instead of the
			// lower-left corner.
			image_pointer.setOrigin(image_pointer.getWidth() / 2, 109);

			// 点击
			MyImgButton button_gold_free = new MyImgButton(340, 336, 190, "", 0);
			button_gold_free.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Within this class isTurn is only ever set to true, so each instance spins
					// once.
					if (!isTurn) {
						isTurn = true;
						image_pointer.addAction(showR());
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound(61); 
					return true;
				}
			});

			LotteryGroup.addActor(mengban);
			LotteryGroup.addActor(title);
			LotteryGroup.addActor(pointerBG);
			LotteryGroup.addActor(image_pointer_black);
			LotteryGroup.addActor(image_pointer);
			LotteryGroup.addActor(button_gold_free);

			GStage.addToLayer(GLayer.most, LotteryGroup);
			
			
		}
	}

	private Action showR() {
		// The target angle grows by 7 turns per second of dialTime, and the duration by one
		// second. With dialTime 0 the pointer turns to 7177.5° (19 turns plus 337.5°) in 3 s. With
		// dialTime 1000 it turns to 9697.5° in 4 s. pow3Out slows the pointer as it ends.
		Action rotate = Actions.rotateTo(7 * (dialTime / 1000f) * 360 + 7177.5f,
				3 + dialTime / 1000f, Interpolation.pow3Out);

		GSimpleAction giftAction = new GSimpleAction() {

			@Override
			public boolean act(float delta) {
				// Removes the mask and the wheel before either follow-up is shown.
				LotteryGroup.clearChildren();
				if (MyUITools.isNoAandAD()) {
					MyUITools.showInterstitialAd(null);
				}
				else 
				{
					// 转盘转完直接显示礼包
					GameSpecial.isCZorHH = 1;
					GameSpecial.isShowNewLB = true;
					LotteryGroup.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
					// This listener is added only in the gift branch and claims only the first
					// pointer, the same way the screens do.
					LotteryGroup.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer,
								int button) {
							if (pointer == 0)
								return true;
							return false;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
							Actor tempActor = event.getTarget();
							String index = tempActor.getName();

							if (index != null && pointer <= 1) {
								System.out.println(index);
								if (index.equals("giftCancel") || index.equals("giftX")) {

									// addCRJJ sets the saved CRJJ flag, so later closes of the
									// gift skip the dialog.
									if (!MyData.gameData.isCRJJ()) {
										LotteryGroup.addActor(addCRJJ());
									}

								}
							}
						}
					});
					
				}
				return true;

			}
		};

		return Actions.sequence(rotate, giftAction);

	}

	private MyGroup addCRJJ() {
		MySureDialog1 dialog = new MySureDialog1() {

			@Override
			public void toRank() {

			}

			@Override
			public void toPay() {

				// Sends message 13, 14 or 15 for giftType 0, 1 or 2, and nothing for any other
				// type, when isAddLB is set and getAB() is nonzero. Otherwise it sends 3.
				GameSpecial.isCRJJ = true;

				if (GameSpecial.isAddLB && GMain.payInter.getAB() != 0) {
					switch (GameSpecial.giftType) {
					case 0:
						GMessage.send(13);
						break;
					case 1:
						GMessage.send(14);
						break;
					case 2:
						GMessage.send(15);
						break;

					default:
						break;
					}
					
				} else {
					GMessage.send(3);
				}

			}

		};
		// The flag is set and saved when the dialog is created, not when the player pays.
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return dialog;
	}
	


	@Override
	public void exit() {

	}

}
