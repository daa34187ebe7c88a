/*
 * Builds the treasure-draw screen: init puts a background, a menu bar, two treasure images with
 * particle trails and two buttons into one root group on the map layer, then records the screen in
 * the MyUITools history list. One listener on that root group handles taps by the name of the
 * touched actor, so the names given to child actors are what the handler matches against. A normal
 * draw costs 30 diamonds and is free while the role-up tutorial is unfinished. A rare draw always
 * costs 270. Both open a MyTreausureDisplay set up through its static flags and save game data.
 * Leaving reverses the entry animations and changes screen only after the buttons finish fading
 * out.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTreausureDisplay;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyTreasureScreen extends GScreen implements MyScreen {

	private Group group;

	@Override
	public void init() {
		// Resets the counter that exitAction(boolean) checks, so this screen instance accepts one
		// back-driven exit.
		backNum = 0;
		group = new Group();

		initBackGround();
		initMenuBar();
		initPanel();
		initButton();

		// The listener sits on the root group, so taps on any descendant bubble up to it, and
		// event.getTarget() still reports the actual child.
		group.addListener(new MyInputListener());

		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		// Adds this screen's ID only when it is not already the last history entry, which prevents
		// duplicates when the screen is rebuilt. This assumes list_screen already holds at least
		// one entry.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);

		// While the role-up tutorial is unfinished, the teaching pointer appears at (229, 440),
		// next to the treasure button at (227, 437).
		if (!MyData.teach.isRoleUp())
		{
			MyData.teach.teach(229, 440);
		}
		
	}

	@Override
	public void initBackGround() {
		MyImage image_background = new MyImage(567, 0, 0, 0,
				Touchable.disabled);
		group.addActor(image_background);
	}

	@Override
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {
		};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	private void initPanel() {
		Group group_panel = new Group();

		//添加粒子效果
		GEffectGroup effect = new GEffectGroup();

		MyImage image_treasure = new MyImage(MyAssetsTools.getRegion(526), -270, 276, 4);
		image_treasure.setName("imagetreasure");
		MyImage image_rareTreasure = new MyImage(MyAssetsTools.getRegion(527), 1145, 256, 4);
		image_rareTreasure.setName("imagerareTreasure");
		
		group_panel.addActor(image_treasure);
		group_panel.addActor(image_rareTreasure);

		// The image starts off-screen at x = -270 and bounces 500 to the right, ending at x = 230.
		// The rare image mirrors this, going from 1145 to 645.
		image_treasure.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		
		// The particle is created at the image's starting position, before the move has run, and
		// gets the same move, so it travels with the image.
		MyParticleTools.getUIp(59).create(image_treasure.getX() , image_treasure.getY(), effect)
		.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		
		image_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		
		MyParticleTools.getUIp(61).create(image_rareTreasure.getX() , image_rareTreasure.getY(), effect)
		.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));

		group_panel.addActor(effect);
		
		group.addActor(group_panel);

	}

	private void initButton() {

		Group group_button = new Group();
		group_button.setName("buttonGroup");

		int buttonID;
		// The tutorial uses a different button region, which is swapped to region 48 on the first
		// tap.
		if(!MyData.teach.isRoleUp())
			buttonID = 72;
		else
			buttonID = 48;
		
		MyImage button_treasure = new MyImage(MyAssetsTools.getRegion(buttonID), 227, 437, "treasure" ,4,
				Touchable.enabled);
		MyImage button_rareTreasure = new MyImage(MyAssetsTools.getRegion(49), 604, 437,
				"rareTreasure" ,4, Touchable.enabled);
		group_button.addActor(button_treasure);
		group_button.addActor(button_rareTreasure);
		
		// Both buttons start fully transparent and fade in over the same 0.3 s as the slide-in.
		button_rareTreasure.setColor(1, 1, 1, 0);
		button_treasure.setColor(1, 1, 1, 0);

		button_treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		button_rareTreasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group.addActor(group_button);
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Detaches the root group and empties it, then clears every stage layer.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * When afterAction is null, the default step switches to nextScreen. Otherwise afterAction
	 * replaces that switch. In either case the step runs only after the button group's 0.3 s fade,
	 * because both are placed in one sequence. The lookups depend on the names set in initPanel,
	 * initButton and initMenuBar.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction afterAction) {
		final GScreen nextGScreen = nextScreen;
		Action fade = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		GSimpleAction action_turn;
		if (afterAction == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextGScreen);
					return true;
				}
			};

		} else {
			action_turn = afterAction;
		}
		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
		
		
		group.findActor("buttonGroup").addAction(Actions.sequence(fade, action_turn));

		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is claimed, and touchUp is delivered only for claimed
			// touches, so the pointer <= 1 check below effectively sees pointer 0.
			if (pointer == 0)
				return true;
			return false;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("treasure")) {
					GSound.playSound(61);
					// The diamond check applies only after the tutorial is finished. For example,
					// with 10 diamonds and the tutorial unfinished, the tap falls through to the
					// else branch and draws without a deduction.
					if (MyData.gameData.getDiamond() < 30 && MyData.teach.isRoleUp()) {
						MyHit.hint("钻石不足", Color.WHITE, 75);

						MyUITools.lockOfDG();
					} else {
						if(!MyData.teach.isRoleUp())
						{
							// Swaps the button to its normal region and ends the teaching step, so
							// the next tap is charged.
							MyImage tempButton = (MyImage) tempActor;
							tempButton.setTextureRegion(MyAssetsTools.getRegion(48));
							MyData.teach.removeTeach();
						}else
							MyData.gameData.addDiamonds(-30);
						// These flags are static and shared, so they are set before the display is
						// constructed.
						MyTreausureDisplay.isRare = false;
						MyTreausureDisplay.isOneOrTen = true;
						MyTreausureDisplay temp = new MyTreausureDisplay();
						group.addActor(temp);
						// Saves game data under record 0 and the tutorial state under record 3, so
						// the deduction or the finished tutorial persists.
						GRecord.writeRecord(0, MyData.gameData);
						GRecord.writeRecord(3, MyData.teach);
					}
				} else if (index.equals("rareTreasure")) {
					GSound.playSound(61);
					// The rare draw has no tutorial exemption: 269 diamonds shows the hint, and
					// 270 leaves exactly 0.
					if (MyData.gameData.getDiamond() < 270) {
						MyHit.hint("钻石不足", Color.WHITE, 75);

						MyUITools.lockOfDG();
					} else {
						MyData.gameData.addDiamonds(-270);
						MyTreausureDisplay.isRare = true;
						MyTreausureDisplay.isOneOrTen = false;
						MyTreausureDisplay temp = new MyTreausureDisplay();
						group.addActor(temp);
						GRecord.writeRecord(0, MyData.gameData);
					}
				} else if (index.equals("back")) {
					exitAction(true);
				} else if (index.equals("power")) {
					// The position ID is set before the shop screen is created, so the shop opens
					// at the matching section: 3 for power, 1 for gold and 2 for diamonds.
					MyShopDialog.positionID = 3;
					setScreen(new MyShopScreen());
				} else if (index.equals("gold")) {
					MyShopDialog.positionID = 1;
					setScreen(new MyShopScreen());
				} else if (index.equals("diamond")) {
					MyShopDialog.positionID = 2;
					setScreen(new MyShopScreen());
				} else if (index.equals("mission")) {
					setScreen(new MyTaskScreen());
				}
			}

		}

	}

	@Override
	public void initDialog() {

	}

	@Override
	public void exitAction(boolean isBack) {

		// The first back press, or any exit that is not a back press, pops this screen from the
		// history. A second back press is ignored: backNum is now 1, so both conditions are false.
		if (backNum < 1 || !isBack) {
			MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);

			GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					// The previous screen is looked up when the action runs, after the removal
					// above, so it resolves to the entry that was before this screen.
					MyUITools.goBack(MyTreasureScreen.this,
							MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
					return true;
				}
			};

			exitAction(null, action);
			if (isBack) {
				backNum++;
			}
		}
	}
}
