/*
 * Shows the selected role, mount and pet with menu, function and status bars, and routes taps on
 * named child actors to other screens, gift and dialog popups, or a rewarded video ad. init reads
 * the selections from MyData.gameData, builds everything inside one root group on the map layer,
 * records this screen in MyUITools.list_screen and may start a tutorial step. Every exit goes
 * through exitAction: the bars play their own exit, the character group and status drop 480 units,
 * and the status actor's sequence then switches screens or pops the screen history.
 */
package com.selrelio.gdxgame.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyCharacterStatus;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySureDialog1;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyDisplayScreen extends GScreen {
	private Group group;

	/**
	 * Static, so it is set before this screen is built; in touchUp it picks the screen that
	 * "startgame" opens.
	 */
	public static int screenID;
	/**
	 * Pet selection divided by 6, or -1 when none is selected; it indexes MyUITools.petInset, so
	 * selection 13 gives 13 / 6 = 2.
	 */
	private int petID;
	private int mountID;
	private int roleID;

	@Override
	public void init() {
		// Reset so a fresh screen accepts one back press; exitAction(true) returns early once
		// backNum reaches 1.
		backNum = 0;

		roleID = MyData.gameData.getRoleSelectId();
		if (MyData.gameData.getPetSelectId() != -1)
			petID = MyData.gameData.getPetSelectId() / 6;
		else
			petID = -1;
		if (mountID != -1)
			mountID = MyData.gameData.getMountSelectId();
		// All widgets go under this one group, so one listener sees taps on any named descendant
		// and dispose can detach everything at once; children added later draw above earlier ones.
		group = new Group();
		group.addListener(new MyInputListener());
		initBackGround();
		initCharacter();
		initMenuBar();
		initFunctionBar();
		initCharacterStatus();
		GStage.addToLayer(GLayer.map, group);

		MyUITools.screenCurrentID = MyUITools.ScreenID.Mydisplay;
		// Pushes only when the top entry differs, so coming back to this screen adds no duplicate;
		// list_screen must be non-empty or get(size() - 1) throws.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}

		// The tutorial step at (424, 440) runs unless the game has been played and the main quest
		// is also done.
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.teach(424, 440);
		} else {
			if (!MyData.teach.isMainQuest()) {
				MyData.teach.teach(424, 440);
			}
		}

	}

	private void initBackGround() {
		MyImage image_background = new MyImage(568, 0, 0, 0, Touchable.enabled);
		group.addActor(image_background);
	}

	private void initCharacter() {
		Group group_character = new Group();
		group_character.setName("characterGroup");
		// Undressed roles use entry roleID and dressed roles use roleID + 5, so role 2 dressed
		// loads entry 7.
		String path = MyUITools.roleInset[roleID + (!MyData.gameData.getRoleDressed()[roleID] ? 0 : 5)];
		SpineActor spine_role = new SpineActor(path);
		spine_role.setPosition(424, 280);
		// Track 0 holds the body loop and track 1 the wing layer, chosen by the same dressed flag
		// as the skeleton path so the two agree.
		spine_role.setAnimation(0, "animation", true);
		if (MyData.gameData.getRoleDressed()[roleID])
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
		else
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0);

		// With no mount (-1) a static placeholder region is shown at the same spot instead of a
		// Spine actor.
		if (mountID != -1) {
			path = MyUITools.mountInset[mountID];
			SpineActor spine_mount = new SpineActor(path);
			spine_mount.setPosition(270, 280);
			spine_mount.setAnimation(0, "animation", true);
			group_character.addActor(spine_mount);
		} else {
			TextureRegion region = MyAssetsTools.getRegion(543);
			MyImage image_mount = new MyImage(region, 270, 280, 4);
			group_character.addActor(image_mount);
		}

		// Added after the mount so the role draws on top of it.
		group_character.addActor(spine_role);
		// When GameSpecial.isBANHAO is set neither the pet nor its placeholder is added.
		if (!GameSpecial.isBANHAO) {
			if (petID != -1) {
				TextureRegion region = MyAssetsTools.getRegion(MyUITools.petInset[petID]);
				final MyImage image_pet = new MyImage(region, 615, 320, 4);

				// After 0.5 s the pet rises 5 units and falls 5 units over 0.7 s each, then pauses
				// 0.1 s; repeat(-1) loops it forever and each 1.5 s cycle nets zero, so the pet
				// never drifts.
				Action action = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1,
						Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
								Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));

				image_pet.addAction(action);
				group_character.addActor(image_pet);
			} else {
				TextureRegion region = MyAssetsTools.getRegion(544);
				MyImage image_pet = new MyImage(region, 650, 310, 4);
				group_character.addActor(image_pet);
			}
		}
		group_character.setOrigin(424, 240);

		// Starts 480 units below its rest position and bounces up 480 over 0.6 s; exitAction later
		// moves it down by the same 480.
		group_character.setY(group_character.getY() - 480);
		group_character.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		group.addActor(group_character);

		if (MyUITools.isTeachFinish()) {
		}
		MyUItools.playRoleSound(roleID);
	}

	private void initFunctionBar() {
		MyFunctionBar group_functionbar = new MyFunctionBar();
		group_functionbar.setName("functionbar");

		group.addActor(group_functionbar);
	}

	private void initMenuBar() {
		MyMenuBar group_menubar = new MyMenuBar() {
		};
		group_menubar.setName("menubar");

		group.addActor(group_menubar);
	}

	/**
	 * Horizontal offset per role and dressed state; any roleID outside 0 to 4 returns 0, and role
	 * 1 dressed returns 20.
	 */
	private float getOffx() {
		float offx = 0;
		switch (roleID) {
		case 0:
			offx = !MyData.gameData.getRoleDressed()[roleID] ? 0 : 0;
			break;
		case 1:
			offx = !MyData.gameData.getRoleDressed()[roleID] ? 10 : 20;
			break;
		case 2:
			offx = !MyData.gameData.getRoleDressed()[roleID] ? 10 : 10;
			break;
		case 3:
			offx = !MyData.gameData.getRoleDressed()[roleID] ? 0 : 0;
			break;
		case 4:
			offx = !MyData.gameData.getRoleDressed()[roleID] ? 25 : 25;
			break;
		}
		return offx;
	}

	/**
	 * Vertical offset chosen the same way; role 4 dressed returns -20 and role 0 undressed returns
	 * 0.
	 */
	private float getOffy() {
		float offy = 0;
		switch (roleID) {
		case 0:
			offy = !MyData.gameData.getRoleDressed()[roleID] ? 0 : -25;
			break;
		case 1:
			offy = !MyData.gameData.getRoleDressed()[roleID] ? -30 : 0;
			break;
		case 2:
			offy = !MyData.gameData.getRoleDressed()[roleID] ? -15 : -10;
			break;
		case 3:
			offy = !MyData.gameData.getRoleDressed()[roleID] ? -10 : 0;
			break;
		case 4:
			offy = !MyData.gameData.getRoleDressed()[roleID] ? -10 : -20;
			break;
		}
		return offy;
	}

	private void initCharacterStatus() {
		MyCharacterStatus characterStatus = new MyCharacterStatus();
		characterStatus.setName("characterStatus");
		group.addActor(characterStatus);
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// remove detaches the root from its layer and clear drops its children, actions and
		// listeners before every layer is emptied.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * When simpleAction is null a default one calls setScreen(nextScreen). The actors named
	 * "menubar", "functionbar", "characterGroup" and "characterStatus" must exist, since findActor
	 * results are used without null checks.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction simpleAction) {
		GSimpleAction action_turn = simpleAction;
		Action action = Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In);

		if (action_turn == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		}

		MyMenuBar menuBar = (MyMenuBar) group.findActor("menubar");
		menuBar.exitAction();

		MyFunctionBar functionBar = (MyFunctionBar) group.findActor("functionbar");
		functionBar.exitAction();

		group.findActor("characterGroup").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
		// Only the status actor carries the turn action, so the switch runs once, right after its
		// 0.6 s drop, while the character group moves alongside for the same time.
		group.findActor("characterStatus").addAction(Actions.sequence(action, action_turn));
	}

	/**
	 * The pay button sets isCRJJ and sends message 13, 14 or 15 by giftType when isAddLB is set
	 * and getAB() is nonzero, otherwise message 3; a giftType outside 0 to 2 sends nothing. The
	 * CRJJ flag is saved to record slot 0 as soon as the dialog is built, before any button is
	 * pressed.
	 */
	private Group addCRJJ() {
		MyGroup dialog = new MySureDialog1() {
			@Override
			public void toRank() {

			}

			@Override
			public void toPay() {
				GameSpecial.isCRJJ = true;
				if (GameSpecial.isAddLB && (GMain.payInter.getAB() != 0)) {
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
					}
				} else {
					GMessage.send(3);
				}
			}
		};
		MyData.gameData.setCRJJ(true);
		GRecord.writeRecord(0, MyData.gameData);
		return dialog;
	}

	/**
	 * 按钮点击事件监听器
	 * 
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true for pointer 0 alone is what makes scene2d deliver the matching
			// touchUp, so other fingers never reach touchUp.
			return pointer == 0;
		}

		@Override
		public void touchUp(final InputEvent event, float x, float y, int pointer, int button) {
			// The target is the deepest actor hit, so names set on bar children are what the chain
			// below matches.
			final Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			if (index == null)
				return;
			if (pointer > 1)
				return;
			System.out.println(index);
			if (index.equals("back")) {
				// Back pops the screen history instead of opening a new screen.
				exitAction(true);

			} else if (index.equals("power")) {
				// The static section index is set before the shop screen is created so the shop
				// can read it; power, gold and diamond map to 3, 1 and 2.
				MyShopDialog.positionID = 3;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("gold")) {
				MyShopDialog.positionID = 1;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("diamond")) {
				MyShopDialog.positionID = 2;
				exitAction(new MyShopScreen(), null);
			} else if (index.equals("mission")) {
				exitAction(new MyTaskScreen(), null);
			} else if (index.equals("character")) {
				exitAction(new MyRoleScreen(), null);
				GSound.playSound(61);
			} else if (index.equals("pet")) {
				exitAction(new MyPetScreen(), null);
				GSound.playSound(61);
			} else if (index.equals("mount")) {
				exitAction(new MyMountScreen(), null);
				GSound.playSound(61);
			} else if (index.equals("treasure")) {
				GSound.playSound(61);
			} else if (index.equals("cornucopia")) {
				exitAction(new MyCornucopiaScreen(), null);
				GSound.playSound(61);
			} else if (index.equals("freelilb")) {
				// Only a successful ad grants 50 diamonds, sets the free-gift flag, removes the
				// tapped button and frees its particle; fail and cancel change nothing.
				MyUITools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void success() {
						MyData.gameData.addDiamond(50);
						MyHit.hint("获得钻石X50", Color.WHITE, 75);
						MyData.gameData.setGetFreeLB(true);
						tempActor.remove();
						tempActor.clear();
						MyFunctionBar.particle_freelilb.free();
					}

					@Override
					public void fail() {

					}

					@Override
					public void cancel() {

					}
				}, 0);
				GSound.playSound(61);
			} else if (index.equals("chaozhilb")) {
				// Popups join the root group so they draw above the bars and their touches bubble
				// up to this listener.
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
				GSound.playSound(61);
			} else if (index.equals("haohualb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
				GSound.playSound(61);
			} else if (index.equals("tiyanlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.tylb));
				GSound.playSound(61);
			} else if (index.equals("juesedalibao")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jsdlb));
				GSound.playSound(61);
			} else if (index.equals("xiangyaolb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.jslb));
				GSound.playSound(61);
			} else if (index.equals("huolilb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hllb));
				GSound.playSound(61);
			} else if (index.equals("changwanlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.cwlb));
				GSound.playSound(61);
			} else if (index.equals("zhizunlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.zzlb));
				GSound.playSound(61);
			} else if (index.equals("qtlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.qtlb));
				GSound.playSound(61);
			} else if (index.equals("bylb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.bylb));
				GSound.playSound(61);
			} else if (index.equals("hjlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hjlb));
				GSound.playSound(61);
			} else if (index.equals("wzlb")) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.wzlb));
				GSound.playSound(61);
			} else if (index.equals("customer")) {
				// The static origin is set before dialog 23 is fetched so the dialog can read it.
				MyCustomerDialog.originX = 800;
				MyCustomerDialog.originY = 306;
				group.addActor(MyDialogFactory.getInstance().getDialog(23));
				GSound.playSound(61);
			} else if (index.equals("startgame")) {
				// Mode 0 opens the normal map, 1 the inferno map and 2 the prop screen; any other
				// value only plays the sound.
				switch (screenID) {
				case 0:
					exitAction(new MyNormalMapScreen(), null);
					break;
				case 1:
					exitAction(new MyInfernoMapScreen(), null);
					break;
				case 2:
					exitAction(new MyPropScreen(), null);
					break;
				}
				GSound.playSound(61);
			}
			super.touchUp(event, x, y, pointer, button);
		}

	}

	@Override
	public void exitAction(boolean isBack) {
		// After the first back press, later back presses are ignored, while calls with isBack
		// false always go on.
		if (backNum >= 1 && isBack)
			return;
		// Pops this screen first, so the action returns to the new top; history [A, Mydisplay]
		// becomes [A] and goBack then opens A, which needs at least two entries.
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		GSimpleAction action = new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyDisplayScreen.this,
						MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		};

		exitAction(null, action);
		if (isBack)
			backNum++;
	}
}
