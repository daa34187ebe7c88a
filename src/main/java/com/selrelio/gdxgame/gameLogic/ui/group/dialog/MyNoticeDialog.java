/*
 * Shows a modal notice panel that pages through a short list of texture regions. init fills the
 * static noticeIDs with one entry when GameSpecial.isNoSdk is set and two entries otherwise. It
 * builds the panel only when GMain.payInter.getAB() is non-zero; when it is zero the dialog stays
 * empty. getGroup reads noticeIDs[noticeID], so init must choose the list before getGroup runs. A
 * touch listener turns a drag on the text, or a tap on the confirm image, into a page change. The
 * close button, or confirm on a one-page list, scales the panel away and frees it.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;

public class MyNoticeDialog extends MyGroup implements MyDialog {

	public static final int DOWNLOADID = -1;

	MyImage image_text;

	private Group group;

	/**
	 * Static and shared across instances; init points it at one of the fixed lists. noticeID
	 * indexes it and wraps to 0 after the last entry.
	 */
	static int[] noticeIDs;
	static int[] noticeIDs1 = new int[] { 521 };
	static int[] noticeIDs2 = new int[] { 521, 390 };
	static int[] noticeIDs3 = new int[] { 521, 390, 388 };
	private int noticeID;

	@Override
	public void init() {
		group = new Group();
		if (GMain.payInter.getAB() != 0) {

			if (GameSpecial.isNoSdk) {
				noticeIDs = noticeIDs1;
			} else {
				noticeIDs = noticeIDs2;
			}

			addActor(getGroup());
			addListener(new MyInputListener());

			group.setScale(0);
			group.setOrigin(424, 240);
			group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		}

	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(229), 424, 235, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(386), 424, 56, 4);

		// Named "text" and touchable, so the listener can match it on touch and find it again to
		// swap its region.
		image_text = new MyImage(MyAssetsTools.getRegion(noticeIDs[noticeID]), 424, 235, "text", 4, Touchable.enabled);

		MyImage button_sure = new MyImage(MyAssetsTools.getRegion(35), 424, 398, "sure", 4, Touchable.enabled);
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 767, 56, "cancel", 4);

		addActor(mengban);
		group.addActor(image_background);
		group.addActor(button_cancel);
		group.addActor(image_title);
		group.addActor(image_text);
		group.addActor(button_sure);

		return group;
	}

	class MyInputListener extends InputListener {

		/**
		 * Start and last drag positions are recorded. Only isDragged is read, to tell a swipe on
		 * the text from a tap.
		 */
		float x0, y0;
		float x1, y1;
		boolean isDragged;

		/**
		 * Accepts every pointer and resets the drag flag, so each touch starts out as a tap.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			isDragged = false;
			x0 = x;
			y0 = y;
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;
			isDragged = true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());

				// A tap on the text only plays a sound. After a drag, the text advances noticeID,
				// wrapping to 0, and shows that region.
				if (index.equals("text")) {
					GSound.playSound(61);

					if (isDragged) {
						System.out.println(noticeID + "===" + (noticeIDs.length - 1));
						noticeID++;
						if (noticeID > noticeIDs.length - 1) {
							noticeID = 0;
						}
						MyImage image = (MyImage) group.findActor("text");
						System.out.println(noticeID + "===========");
						image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
					}
				} else if (index.equals("sure")) {

					// With a single page, confirm closes the panel. It still advances and wraps
					// noticeID afterwards, which for one page lands back on 0. With two pages,
					// confirm only flips between them, from 0 to 1 and back.
					if (noticeIDs.length <= 1) {
						Action scaleDown = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
						GSimpleAction hideAction = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								MyNoticeDialog.this.free();
								return true;
							}
						};

						group.addAction(Actions.sequence(scaleDown, hideAction));
						GSound.playSound(62);
					}

					noticeID++;
					if (noticeID > noticeIDs.length - 1) {
						noticeID = 0;
					}
					GSound.playSound(61);

					MyImage image = (MyImage) group.findActor("text");
					System.out.println(noticeID + "===========");
					image.setTextureRegion(MyAssetsTools.getRegion(noticeIDs[noticeID]));
				} else if (index.equals("cancel")) {
					Action scaleDown = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction hideAction = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyNoticeDialog.this.free();
							return true;
						}
					};

					group.addAction(Actions.sequence(scaleDown, hideAction));
					GSound.playSound(62);
				}
			}
		}
	}
}
