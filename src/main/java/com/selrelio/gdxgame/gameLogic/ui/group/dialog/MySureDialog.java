/*
 * Asks the player to confirm buying one of seven packs chosen by the static lbid, showing the
 * pack's price and name in text. init builds the panel through getGroup, then pops group in from
 * scale 0 over 0.3 seconds. On yes, the listener quits the application if the cover screen is
 * current. Otherwise it shrinks the panel, frees it and sends the pack's message code through
 * GMessage. No and cancel only shrink and free it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog extends MyGroup implements MyDialog {

	private Group group;
	public static int rankId;
	public static int lbid;
	public static int starNum;
	public static boolean isMapClock;
	private Label label_text;
	/**
	 * Static and rebuilt on every getGroup, so it holds the last prompt built.
	 */
	public static String text;
	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());

		// Scaling is set after getGroup has filled group; the mask is on the dialog, so it stays
		// full size.
		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 250, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(441), 424, 92, 4);

		// describles and js are parallel arrays indexed by lbid, which must be 0 to 6 or indexing
		// throws; lbid 3 gives price js[3] = 6 and the fourth description.
		String[] describles = { "超值礼包", "豪华礼包", "钻石20", "钻石65", "钻石180", "银卡", "金卡" };
		int js[] = { 25, 30, 2, 6, 15, 10, 30 };
		int jindu = lbid;
		int jindu1 = js[jindu];
		String jindu3 = describles[lbid];
		text = "是否花费" + jindu1 + "元购买" + jindu3 + "？";
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_text.setWrap(true);
		// x is centred on 424 using the label's natural width, measured before setWidth(355) fixes
		// the wrapping width.
		label_text.setPosition(424-label_text.getWidth()/2.0f, 190);
		label_text.setWidth(355);
		
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(58), 540, 345, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(66), 325, 345, "promptyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 670, 92, "promptcancel", 4);
		
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		
		return group;
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is accepted, so touchUp fires only for the first finger.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("promptyes")) {

					// On the cover screen, yes quits through Gdx.app.exit and then System.exit(0),
					// which ends the process before the sound below can play.
					if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover) {

						Gdx.app.exit();
						System.exit(0);
					} else {
						Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
						GSimpleAction action1 = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								MySureDialog.this.free();
								// Runs after free, once the shrink finishes, and maps lbid to a
								// message code: 0→3, 1→4, 2→0, 3→1, 4→2, 5→11, 6→12. Any other
								// value sends nothing.
								switch (lbid) {
								case 0:
									GMessage.send(3);
									break;
								case 1:
									GMessage.send(4);
									break;
								case 2:
									GMessage.send(0);
									break;
								case 3:
									GMessage.send(1);
									break;
								case 4:
									GMessage.send(2);
									break;
								case 5:
									GMessage.send(11);
									break;
								case 6:
									GMessage.send(12);
									break;

								}
								return true;
							}
						};
						group.addAction(Actions.sequence(action, action1));

					}
					GSound.playSound(61);
				} else if (index.equals("promptno") || index.equals("promptcancel")) {
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MySureDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					GSound.playSound(62);
				}
			}
		}
	}
}
