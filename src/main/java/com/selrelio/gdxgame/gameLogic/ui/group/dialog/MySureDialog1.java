/*
 * Shows a one-off offer panel with a fixed message and yes, no and cancel buttons, popping group
 * in from scale 0 over 0.3 seconds. A tap on any of these buttons closes the panel at once through
 * its own free, with no shrink animation. Yes then calls toPay, and no or cancel call toRank. Both
 * have empty bodies, so every button only closes the panel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySureDialog1 extends MyGroup implements MyDialog {

	private Group group;
	public static int rankId;
	public static int lbid;
	public static int starNum;
	public static boolean isMapClock;
	private Label label_text;
	public static String text;
	@Override
	public void init() {
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());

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

		// The static text is overwritten with the fixed offer line each time getGroup runs.
		text = "该礼包超值优惠,只此一次.";
		label_text = new Label(text, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_text.setWrap(true);
		// x is centred using the label's natural width, measured before the wrapping width of 355
		// is set.
		label_text.setPosition(424-label_text.getWidth()/2.0f, 185);
		label_text.setWidth(355);
		
		// No sits on the left at x 325 and yes on the right at 540; their names carry the "sure"
		// prefix that the listener matches.
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(76), 325, 335, "sureno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(75), 540, 335, "sureyes", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 670, 92, "surecancel", 4);
		
		addActor(mengban);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_cancel);
		group.addActor(button_no);
		group.addActor(button_yes);
		group.addActor(label_text);
		
		return group;
	}
	public void toRank(){
		
	}
	public void toPay(){
		
	}
	/**
	 * Closes immediately: removes the dialog from its parent, then clears its children, actions
	 * and listeners.
	 */
	public void free(){
		remove();
		clear();
	}
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepts every pointer, so touchUp can fire for any finger; the pointer <= 1 check
			// below limits handling to the first two.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("sureyes")) {
					// free runs before toPay, so the dialog is already detached and emptied when
					// toPay is called.
					free();
					toPay();
				} else if (index.equals("sureno") || index.equals("surecancel")) {
					free();
					toRank();
				}
			}
		}
	}
}
