/*
 * Shows an information dialog. It has a mask, a background, a title, an info image and three
 * buttons, and its panel scales in around the static originX and originY. Callers must set those
 * statics before init(), because init reads them for the scale origin. The connect button passes a
 * fixed string to GMain.payInter.call and leaves the dialog open. The sure and cancel buttons
 * shrink the panel and then free the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyCustomerDialog extends MyGroup implements MyDialog {

	private Group group;
	/**
	 * Set by callers before init(). The panel grows from this point and later shrinks toward it.
	 */
	public static float originX;
	public static float originY;

	@Override
	public void init() {
		group = new Group();
		// getGroup() fills group, so group has to exist first.
		addActor(getGroup());
		addListener(new MyInputListener());
		
		//为整个group添加缩放效果
		group.setScale(0);
		group.setOrigin(originX,originY);
		group.addAction(Actions.scaleTo(1, 1, 0.3f,Interpolation.swingOut));
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		// 初始化蒙板
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(229),
				424, 235, 4);

		//标题
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(389),
				424, 56, 4);
		
		//文字信息
		MyImage Image_info = new MyImage(MyAssetsTools.getRegion(388),
				424, 235, 4);
		
		MyImgButton button_sure = new MyImgButton(
				MyAssetsTools.getRegion(35), 324, 405,
				"sure", 4);
		
		MyImgButton button_connect = new MyImgButton(
				MyAssetsTools.getRegion(71), 524, 405,
				"connect", 4);

		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(23), 767, 56,
				"cancel", 4);

		addActor(mengban);
		// Draw order follows add order, so the title draws above the cancel button and the two
		// lower buttons draw last.
		group.addActor(image_background);
		group.addActor(Image_info);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(button_sure);
		group.addActor(button_connect);
		return group;
	}

	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claims only the first pointer. Returning true lets touchUp reach this listener.
			if (pointer != 0)
				return false;
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("connect")) {
					 // The dialog stays open after this call.
					 GMain.payInter.call("4000000000");
					 GSound.playSound(61);
				} else if (index.equals("sure") || index.equals("cancel")) {
					Action action = Actions.scaleTo(0, 0, 0.3f,Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyCustomerDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					GSound.playSound(62);
				}// end else if
			}
		}
	}
}
