/*
 * Pops up a panel with one role skill's icon and info text, chosen by the static skillID, which
 * must be set before init. init creates group, fills it through getGroup and attaches
 * MyInputListener to the dialog itself. getGroup adds a full-screen mask directly to the dialog
 * and scales only group from 0 to 1 over 0.3 seconds. The sure and cancel buttons both shrink
 * group back to 0 and then free the dialog.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySkillInfoDialog extends MyGroup implements MyDialog {

	private Group group;
	/**
	 * Key into MyData.roleSkillData, read only during getGroup, so changing it later does not
	 * update an open dialog.
	 */
	public static int skillID;

	public static void setSkillID(int skillID) {
		MySkillInfoDialog.skillID = skillID;
	}

	@Override
	public void init() {
		// Must be created before getGroup, which fills this field.
		group = new Group();
		addActor(getGroup());
		// The listener sits on the dialog, so it sees touches on the mask as well as on group's
		// buttons.
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		GShapeSprite mengban = new GShapeSprite();
		// The mask covers the full 848 by 480 screen and is added to the dialog rather than to
		// group, so it stays full size while group animates.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setOrigin(424, 240);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(440), 424, 250, 4);
		Label label_treasuretitle = new Label("技能属性", new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_treasuretitle.setFontScale(1.1f);
		label_treasuretitle.setPosition(400, 140);
		MyImgButton button_sure = new MyImgButton(MyAssetsTools.getRegion(32), 455, 360, "sure", 4);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 670, 92, "cancel", 4);

		addActor(mengban);
		group.addActor(image_background);
		group.addActor(label_treasuretitle);
		// The skill image and text are added between the title and the buttons, so the buttons
		// draw on top.
		getSkill(skillID);
		group.addActor(button_cancel);
		group.addActor(button_sure);

		group.setScale(0);
		// With the origin at the screen centre, the scale animation grows from and shrinks to the
		// middle.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		return group;
	}

	public void getSkill(int skillID) {
		// The region is looked up by the skill's image name plus ".png".
		MyImage image_skill = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(skillID).getImgName() + ".png"), 280, 180, 4);
		Label label_skill = new Label(MyData.roleSkillData.get(skillID).getInfo(), new Label.LabelStyle(MyAssets.font, MyUITools.color_text3));
		// top-left alignment
		label_skill.setAlignment(10);
		label_skill.setWrap(true);
		// Width 180 bounds the wrapped info text, which starts at x 400, to the right of the icon.
		label_skill.setWidth(180);
		label_skill.setPosition(400, 175);

		group.addActor(image_skill);
		group.addActor(label_skill);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted, so touchUp fires only for it.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1) {
				System.out.println(index);
				boolean isSure = false;
				if (index.equals("sure")) {
					isSure = true;

					// Shrinks group over 0.3 seconds; the GSimpleAction then runs once, calls free
					// and returns true so the sequence ends.
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MySkillInfoDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					// isSure is true on this path, so confirm sound 61 plays; the cancel path
					// leaves it false and plays 62.
					if (isSure) {
						GSound.playSound(61);
					} else {
						GSound.playSound(62);
					}
				} else if (index.equals("cancel")) {
					Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MySkillInfoDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					if (isSure) {
						GSound.playSound(61);
					} else {
						GSound.playSound(62);
					}
				}
			}
		}
	}
}
