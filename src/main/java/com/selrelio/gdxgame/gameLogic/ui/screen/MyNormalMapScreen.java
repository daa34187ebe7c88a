/*
 * Builds a stage-select map that scrolls sideways and snaps to one of four pages, with one button
 * per rank laid out from a JSON position file. `group_map` holds two map images, the rank buttons
 * and star icons, and an effect layer. `group_static` holds the menu bar, the total-star counter
 * and the treasure button. One `InputListener` on the root group handles both swipes and taps:
 * swipes snap the map using `getScreenFlag` and `getMapPosition`, and taps are dispatched by the
 * tapped actor's name to launch a rank, open a shop, task or treasure screen, or run the diamond
 * unlock dialog for big ranks 10 and 20. `init` must run `initMap` before `initButton` and
 * `initLibao`, and `initMenu` before `initLibao`, because each adds children to groups the earlier
 * one created.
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
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyInfernoPlot;
import com.selrelio.gdxgame.gameLogic.ui.group.MyMenuBar;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyShopDialog;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MySignInDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPosition;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 出征
 */

public class MyNormalMapScreen extends GScreen {

	/**
	 * The page, 1 to 4, the map was on when the current touch began; `nextScreenFlag` is the page
	 * it snaps to on release.
	 */
	private int screenFlag = -1;
	private int nextScreenFlag = -1;
	private Group group, group_map, group_static;
	/**
	 * `isMove` is set when dragging outward past the first or last page, which makes `touchUp`
	 * skip both snapping and tap handling; `isCanMove` gates `touchDown`.
	 */
	public static boolean isMove, isCanMove;
	private MyImage image_map, image_map0;
	private List<MyPosition> list_position;
	// 新开放的关卡ID
	private int openRankID;
	/**
	 * Stars still missing to unlock `openRankID`; the unlock costs 5 diamonds per missing star.
	 */
	private int openStarNum;
	/**
	 * True while the unlock panel is open, which stops `touchUp` from snapping the map.
	 */
	private boolean isShowDialog;
	private GEffectGroup effect;
	public static boolean moveFlag;
	private MySignInDialog signInDialog;
	/**
	 * Sum of every rank's stars, computed once in `initMenu` and reused for unlock costs.
	 */
	private int starNum;

	@Override
	public void init() {
		isCanMove = true;
		backNum = 0;
		group = new Group();
		effect = new GEffectGroup();
		initMap();
		initButton();
		initMenu();
		initLibao();
		group_map.addListener(MyUItools.getMoveListener(group_map, image_map
				.getWidth() * 2 - 368, 480, 0, true));
		// Taps on named child actors bubble up to this listener, which dispatches on the target's
		// name.
		group.addListener(new MyInputListener());
		group.addActor(group_map);
		// Adding `group_static` here moves it out of `group_map`, where `initLibao` had put it,
		// and draws it above the map.
		group.addActor(group_static);
		group_map.addActor(effect);
		MyParticleTools.getUIp(46).create(0, 480, effect);
		GStage.addToLayer(GLayer.map, group);
		
		// Jumps instantly to the page holding the last open rank. Example: a rank at x=1000 gives
		// page 2, so the map moves to -966. An x that falls in a gap between pages yields -1,
		// which `getMapPosition` turns into 0.
		group_map.addAction(Actions.moveTo(
				getMapPosition(getScreenFlag1(newRankPosition)), 0, 0));

		// 当前界面
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyNoramlMap;
		// Pushes this screen onto the history only if it is not already on top, so returning here
		// does not duplicate it.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		// Tutorial chain: the opening plot, then teaching steps, and on the first visit after rank
		// one is played, today's date is saved as the first landing date (month +1 because
		// `Calendar` months start at 0) and the sign-in dialog is shown.
		if (!MyData.teach.isPlayGame()) {
			MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(-1)) {
				@Override
				public void change() {
					MyData.teach.teach(58, 362);
				}
			};
			GStage.addToLayer(GLayer.top, plot);
		} else if (!MyData.teach.isXslb()) {
			MyData.teach.teach(165, 350);
		} else if (!MyData.teach.isShowDaliy() && MyData.teach.isPlayFisrtRank()){
				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
				MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
				MySignInDialog.day = MyData.gameData.getLandingDays();
				signInDialog = (MySignInDialog) MyDialogFactory.getInstance().
						getDialog(10);
				group.addActor(signInDialog);
		}else if(!MyData.teach.isPlayFisrtRank()){
			MyData.teach.teach(165, 350);
		}
		// Shows a pointer particle while rank 2 is open, rank 3 is locked and the main-quest flag
		// is set.
		if (MyData.gameData.getRankOpen()[1] == 1
				&& MyData.gameData.getRankOpen()[2] == 0
				&& MyData.teach.isMainQuest()) {
			MyParticleTools.getUIp(55).create(165, 352, group_map)
					.setRotation(-80);
		}
		
	}

	@Override
	public void run() {

	}

	/**
	 * 初始化开始菜单
	 */
	private void initMenu() {
		group_static = new Group();
		MyMenuBar menuBar = new MyMenuBar() {
		};
		menuBar.setName("menuBar");
		group_static.addActor(menuBar);
		// 星级框
		MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(378),
				775, -30, 4);
		image_starFrame.setName("starFrame");
		// The frame starts below the screen at y=-30 and bounces up by 480; `exitAction` later
		// slides it back to -480.
		image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f,
				Interpolation.bounceOut));
		// Totals the stars over all ranks; the same total is shown here and used for unlock
		// pricing.
		for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
			starNum += MyData.gameData.getRankStar()[i];
		}
		GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(379),
				starNum, "", -3, 4);
		num_star.setName("starNum");
		num_star.setPosition(780, -32);
		num_star.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));
	
		group_static.addActor(image_starFrame);
		group_static.addActor(num_star);
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		group_map = new Group();
		image_map = new MyImage(571, 0, 0, 0, Touchable.enabled);
		image_map0 = new MyImage(572, 1874, 0, 0, Touchable.enabled);
		group_map.addActor(image_map);
		group_map.addActor(image_map0);
	}

	private float newRankPosition;

	/**
	 * 关卡按钮<br>
	 */
	private void initButton() {
		// Star textures for star slots 0, 1 and 2; a rank is assumed to hold at most three stars.
		int[] stars = new int[] { 503, 504, 505 };
		Group group_button = new Group();

		loadPosition("buttonPosition");
		for (int i = 0; i < list_position.size(); i++) {
			if (i == 0) {
				// The first rank is always forced open.
				MyData.gameData.getRankOpen()[i] = 1;
			}
			MyPosition position = list_position.get(i);
			if(MyData.gameData.getRankOpen()[i]==1){
				// After the loop this holds the x of the last open rank in list order.
				newRankPosition = position.getX();
			}
			// Big ranks (id 0) always use 382; normal ranks use 377 when open and 383 when locked.
			TextureRegion region = MyAssetsTools
					.getRegion(position.getId() == 0 ? 382
							: MyData.gameData.getRankOpen()[i] == 1 ? 377
									: 383);
			MyImage button = new MyImage(region, position.getX(),
					position.getY(), 0);
			// 关卡已开启<br>
			if (MyData.gameData.getRankOpen()[i] == 1) {
				for (int j = 0; j < MyData.gameData.getRankStar()[i]; j++) {
					TextureRegion region_star = MyAssetsTools
							.getRegion(stars[j]);
					// The term (j - 1) * 26 spreads the stars at -26, 0 and +26 around the
					// button's centre, and the middle star sits 5 higher (85 vs 80, or 95 vs 90).
					MyImage image_star = new MyImage(region_star, button.getX()
							+ button.getWidth() / 2 + (j - 1) * 26, button
							.getY()
							+ (j == 1 ? (position.getId() == 0 ? 85 : 95)
									: (position.getId() == 0 ? 80 : 90)),
							4, true);
					 image_star.setOrigin(image_star.getWidth()/2,image_star.getHeight()/2);
					 image_star.setScale(0.3f);
					group_button.addActor(image_star);
				}
			}
			// 普通关卡的监听
			if (position.getId() == 1) {
				// Normal ranks are named "rank" + i so `touchUp` can read the index back; only
				// open ones are made touchable.
				button.setName("rank" + i);
				if (MyData.gameData.getRankOpen()[i] == 1) {
					button.setTouchable(Touchable.enabled);
				}
			}
			button.setCanDrawOutside(true);
			group_button.addActor(button);
			// 大关卡
			if (position.getId() == 0 && MyData.gameData.getRankOpen()[i] == 1) {
				TextureRegion region1 = MyAssetsTools.getRegion(381);
				MyImage button1 = new MyImage(region1, position.getX(),
						position.getY(), 0);
				button1.setName("rank" + i);
				button1.setCanDrawOutside(true);
				button1.setTouchable(Touchable.enabled);
				group_button.addActor(button1);
				// Big ranks 10 and 20 whose `bigRankOpen` entry (index 1 or 2) is still 0 get a
				// particle and an invisible 80×80 actor. That actor is added after the overlay, so
				// it is hit first and turns a tap into the unlock dialog.
				if ((i == 10 || i == 20)
						&& MyData.gameData.getBigRankOpen()[i / 10] == 0) {
					MyParticleTools
							.getUIp(3)
							.create(button.getX() + 37, button.getY() + 37,
									group_button).setName("particle" + i);

					Actor actor = new Actor();
					actor.setBounds(button.getX(), button.getY(), 80, 80);
					actor.setTouchable(Touchable.enabled);
					actor.setName("actor" + i);
					group_button.addActor(actor);
				}
			}
			// 关卡数字
			if (position.getId() == 0) {
				TextureRegion region_rank = MyAssetsTools.getRegion(380);
				// Shows the one-based rank number on big-rank buttons.
				GNumSprite num_rank = new GNumSprite(region_rank, i + 1, "", 0,
						4);
				num_rank.setPosition(button.getX() + 37, button.getY() + 36);
				group_button.addActor(num_rank);
			}
		}
		group_map.addActor(group_button);
	}

	private void initLibao() {
		Group group_button = new Group();
		group_button.setName("groupButton");
		MyImgButton button_treasure = new MyImgButton(
				MyAssetsTools.getRegion(190), 60, 115, "treasure",
				4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(191),
				60, 200, "shop", 4);
		Action a1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn);
		Action a2 = Actions.alpha(1, 0.3f, Interpolation.pow5In);
		Action a3 = Actions.parallel(a1, a2);
		// The treasure button and its particle appear only when `getAB()` is nonzero.
		if(GMain.payInter.getAB()!=0){
		group_button.addActor(button_treasure);
		}
		if(GMain.payInter.getAB()!=0){
		MyParticleTools.getUIp(17).create(button_treasure.getX(),button_treasure.getY(), group_button);
		}
		// The group starts fully transparent and fades and scales in; `exitAction` fades it out
		// again and chains the screen change onto that fade.
		group_button.setColor(1, 1, 1, 0);
		group_button.addAction(a3);
		group_static.addActor(group_button);
		group_map.addActor(group_static);
	}

	private void changeMapState(SpineActor spine_map, String animationName,
			boolean isLoop) {
		// Plays the track-0 animation named as the spine's own name plus "_" plus the given
		// suffix.
		spine_map.setAnimation(0, spine_map.getName() + "_" + animationName,
				isLoop);
	}

	/**
	 * 监听
	 * 
	 */
	class MyInputListener extends InputListener {

		private float x1, x2;

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer starts a gesture, and only while `isCanMove` is set.
			if (!isCanMove || (pointer != 0)) {
				return false;
			}
			x1 = x;
			isMove = false;
			// A map x past -2900 yields -1, which is treated as the last page; the clamps keep the
			// page in the range 1 to 4.
			screenFlag = getScreenFlag(group_map.getX());
			if (screenFlag == -1) {
				screenFlag = 4;
			}
			if (screenFlag < 1) {
				screenFlag = 1;
			}
			if (screenFlag > 4) {
				screenFlag = 4;
			}
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			x2 = x;
			// Dragging more than 20 outward on the first or last page sets `isMove`, so the
			// release neither snaps nor taps.
			if (x2 - x1 > 20) {
				if (screenFlag == 1) {
					isMove = true;
				}
			} else if (x2 - x1 < -20) {
				if (screenFlag == 4) {
					isMove = true;
				}
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (isMove) {
				return;
			}
			x2 = x;
			// A swipe of more than 20 moves one page, right to the previous and left to the next.
			// Example: on page 2, x going from 500 to 400 is -100, giving page 3 and a map x of
			// -1932.
			if (x2 - x1 > 20) {
				nextScreenFlag = screenFlag - 1;
				if (nextScreenFlag < 1) {
					nextScreenFlag = 1;
				}
			} else if (x2 - x1 < -20) {
				nextScreenFlag = screenFlag + 1;
				if (nextScreenFlag > 4) {
					nextScreenFlag = 4;
				}
			} else {
				nextScreenFlag = screenFlag;
			}
			if (!isShowDialog) {
				group_map.addAction(Actions.moveTo(
						getMapPosition(nextScreenFlag), 0, 0.5f));
			}

			if (index == null || pointer > 1) {
				return;
			}
			// A tap counts only if the finger moved 20 or less. The index after "rank" is
			// zero-based, so "rank12" starts rank 13.
			if (Math.abs(x2 - x1) <= 20 && index.substring(0, 4).equals("rank")) {
				GSound.playSound(61);
				MyGamePlayData.generalModeRankID = Integer.parseInt(index
						.substring(4, index.length())) + 1;
				setScreen(new MyGamePrepareScreen());
			}
			
			if(index.equals("back")){
				exitAction(true);
			}else if(index.equals("power")){
				MyShopDialog.positionID = 3;
				setScreen(new MyShopScreen());
			}else if(index.equals("gold")){
				MyShopDialog.positionID = 1;
				setScreen(new MyShopScreen());
			}else if(index.equals("diamond")){
				MyShopDialog.positionID = 2;
				setScreen(new MyShopScreen());
			}else if(index.equals("mission")){
				setScreen(new MyTaskScreen());
			}else if (index.equals("shop")) {
				GSound.playSound(61);
				MyShopDialog.positionID = 0;
			setScreen(new MyShopScreen());
			} else if (index.equals("treasure")) {
				GSound.playSound(61);
				setScreen(new MyTreasureScreen());

			} else if (index.equals("actor10")) {
				GSound.playSound(61);
				// Rank 10 needs 28 stars and rank 20 needs 58. Example: with 20 stars, 8 are
				// missing, so the unlock costs 40 diamonds.
				openStarNum = Math.max(0, 28 - starNum);
				initUnlockPanel(openStarNum);
				isShowDialog = true;
				openRankID = 10;
			} else if (index.equals("actor20")) {
				GSound.playSound(61);
				openStarNum = Math.max(0, 58 - starNum);
				initUnlockPanel(openStarNum);
				isShowDialog = true;
				openRankID = 20;
			} else if (index.equals("promptno") || index.equals("promptcancel")) {
				GSound.playSound(62);
				// Closing shrinks the panel and then removes the whole overlay and clears
				// `isShowDialog`.
				Action a1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction a2 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						group.findActor("groupUnlockAll").remove();
						isShowDialog = false;
						return true;
					}
				};
				group.findActor("groupUnlock").addAction(
						Actions.sequence(a1, a2));
			} else if (index.equals("promptyes")) {
				// On payment it marks the big rank open, saves the record, and removes the blocker
				// actor and particle, so the next tap reaches the "rank" overlay.
				if (MyData.gameData.getDiamond() >= 5 * openStarNum) {
					MyData.gameData.addDiamonds(-5 * openStarNum);
					GSound.playSound(15);
					MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
					MyData.gameData.getBigRankOpen()[openRankID / 10] = 1;
					GRecord.writeRecord(0, MyData.gameData);
					group.findActor("actor" + openRankID).remove();
					float x1 = openRankID == 10 ? 382 : 663;
					float y1 = openRankID == 10 ? 341 : 340;
					MyParticleTools.getUIp(49).create(x1, y1, effect);
					group.findActor("particle" + openRankID).remove();
					GSound.playSound(29);
				} else {
					GSound.playSound(61);
					MyHit.hint("钻石不足", Color.WHITE, 75);
					MyUITools.lockOfDG();
				}
				// The panel closes whether or not the purchase succeeded.
				Action a3 = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
				GSimpleAction a4 = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						group.findActor("groupUnlockAll").remove();
						isShowDialog = false;
						return true;
					}
				};
				group.findActor("groupUnlock").addAction(
						Actions.sequence(a3, a4));
			}
		}

	}

	/**
	 * 
	 * @Description 初始化读取地图位置
	 * @param fileName
	 */
	private void loadPosition(String fileName) {
		// Expects a root array of arrays of objects, each with an id, x and y, and adds one
		// position per object in file order. If the file text is null, the list stays empty.
		list_position = new ArrayList<MyPosition>();
		String path = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		String string = GRes.readTextFile(path);
		if (string != null) {
			JsonValue root = reader.parse(string);
			int x = 0, y = 0, id = 0;
			for (int i = 0; i < root.size; i++) {
				JsonValue parent = root.get(i);
				for (int j = 0; j < parent.size; j++) {
					JsonValue childs = parent.get(j);
					// Each pass re-reads the same keys, so the values end up the same as reading
					// once. An object with no children keeps the previous object's values.
					for (int k = 0; k < childs.size; k++) {
						id = childs.getInt("id");
						x = childs.getInt("x");
						y = childs.getInt("y");
					}
					list_position.add(new MyPosition(x, y, id));
				}
			}
		}
	}

	private int getScreenFlag(float screenX) {
		// Page left edges are 0, -966, -1932 and -2900. Any x below 0 down to -966 counts as page
		// 2; for example, -10 gives 2.
		if (screenX >= 0) {
			return 1;
		} else if (screenX >= -848 - 118) {
			return 2;
		} else if (screenX >= -(848 * 2 + 236)) {
			return 3;
		} else if (screenX >= -2900) {
			return 4;
		}
		return -1;
	}

	private int getScreenFlag1(float screenX) {
		// Maps a positive content x to the page that shows it: blocks 848 wide separated by
		// 118-wide gaps, with page 4 starting at 2900. Gaps return -1.
		if (screenX >= 0 && screenX < 848) {
			return 1;
		} else if (screenX >= 848 + 118 && screenX < 848 * 2 + 118) {
			return 2;
		} else if (screenX >= 848 * 2 + 236 && screenX < 848 * 3 + 236) {
			return 3;
		} else if (screenX >= 2900 && screenX < 3748) {
			return 4;
		}
		return -1;
	}


	@Override
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * Gives the map x for a page; any value outside 1 to 4 gives 0.
	 */
	private float getMapPosition(int screenFlag) {
		float position = 0;
		switch (screenFlag) {
		case 1:
			position = 0;
			break;
		case 2:
			position = -848 - 118;
			break;
		case 3:
			position = -(848 * 2 + 236);
			break;
		case 4:
			position = -2900;
			break;
		}
		return position;
	}

	@Override
	public void exitAction(boolean isBack) {
		// The back key triggers the exit only once, and nothing happens while the sign-in flag is
		// set.
		if (backNum >= 1 && isBack) {
			return;
		}
		if(MySignInDialog.isSignin){
			return;
		}
		// Pops this screen from the history, then, once the fade finishes, returns to whatever
		// screen is now on top.
		MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
		GSimpleAction action_turn = new GSimpleAction(){
			@Override
			public boolean act(float delta) {
               MyUITools.goBack(MyNormalMapScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
				return true;
			}
		};
		exitAction(null, action_turn);
		if(isBack){
			backNum++;
		}

	}
	/**
	 * 切换场景总动作
	 * 
	 * @param nextScreen
	 *            下一个界面
	 * @param turn_action
	 *            切换动作
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction turn_action) {
		Action a1 = Actions.alpha(0, 0.3f, Interpolation.pow5Out);
		GSimpleAction action_turn;
		if (turn_action == null) {
			action_turn = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = turn_action;
		}

		// The screen change runs only after the button group's 0.3s fade, via the sequence; the
		// star counters and the menu bar animate out in parallel.
		group.findActor("groupButton").addAction(Actions.sequence(a1, action_turn));

		group.findActor("starNum").addAction(
				Actions.moveTo(780, -480, 0.3f, Interpolation.bounceOut));
		group.findActor("starFrame").addAction(
				Actions.moveTo(775, -480, 0.3f, Interpolation.bounceOut));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	private void initUnlockPanel(int starNum) {
		if (starNum < 0) {
			starNum = 0;
		}
		Group group = new Group();
		group.setName("groupUnlockAll");
		Group group_unlock = new Group();
		// The origin is set to the screen centre so the closing scale-down shrinks the panel
		// toward the middle.
		group_unlock.setOrigin(424, 240);
		group_unlock.setName("groupUnlock");
		GShapeSprite mengban = new GShapeSprite();
		// A full-screen 848×480 tinted rectangle behind the panel.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(440),
				424, 240, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(441), 420,
				84, 4);
		MyImage image_text = new MyImage(MyAssetsTools.getRegion(384), 424,
				214, 4);
		GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(385),
				starNum, "", -4, 4);
		num_rank.setPosition(370, 168);
		// Shows the missing star count and its diamond cost at 5 per star, matching the price
		// charged on "promptyes".
		GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(385),
				starNum * 5, "", -4, 4);
		num_cost.setPosition(385, 197);
		MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(47),
				325, 330, "promptno", 4);
		MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(46),
				540, 330, "promptyes", 4);
		group.addActor(mengban);
		group_unlock.addActor(image_background);
		group_unlock.addActor(image_title);
		group_unlock.addActor(image_text);
		group_unlock.addActor(num_rank);
		group_unlock.addActor(num_cost);
		group_unlock.addActor(button_no);
		group_unlock.addActor(button_yes);
		group.addActor(group_unlock);

		// The local `group` shadows the field, so `this.group` is needed to attach the overlay to
		// the screen's root.
		this.group.addActor(group);
	}
}
