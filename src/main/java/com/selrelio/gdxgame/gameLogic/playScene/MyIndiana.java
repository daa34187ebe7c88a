/*
 * A timed grab mini-game: a Spine hand loops through a rotated circuit of waypoints, and a tap
 * plays its "catch" animation. When that animation ends, the hand's position is scored against
 * three nested rectangles, and the score drains a chest health bar that is drawn by clipping the
 * bar image. act() counts down the timer, redraws the bar and drives the hint and tutorial
 * prompts, while the catch count, time and health live in fields shared with the listeners. Once
 * health reaches zero, a drag opens the chest. The game then ends through duobaojieshu, possibly
 * after a gift popup whose outcome is routed by giftID.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Event;

import java.text.DecimalFormat;

public class MyIndiana extends GGroupEx {

	/**
	 * Set true by the constructor and false by every ending routine; it is static so other code
	 * can read it.
	 */
	public static boolean isIndiana;

	/**
	 * Guards addgetBXAction so the chest-opening animation starts only once, even though drag
	 * events repeat; the constructor resets it.
	 */
	public static boolean isGetIndianaBX ;

	/**
	 * True from the moment a catch starts until 0.4 s after it is scored (see resetAction); it
	 * blocks a second catch in between.
	 */
	private boolean isCatch;

	/**
	 * Becomes true once chest health reaches zero. After that, taps no longer catch, drags open
	 * the chest, and the timer stops.
	 */
	private boolean canGetBX;

	/**
	 * Rectangles as {x, y, w, h}. Perfect lies inside great, which lies inside good, so check()
	 * tests them from smallest to largest and the first match wins.
	 */
	private int[] peffcetXY = { 345, 155, 80, 70 };

	private int[] greatXY = { 292, 130, 193, 113 };

	private int[] goodXY = { 200, 110, 397, 250 };

	/**
	 * Codes returned by check() and switched on in catchFinish; 0 and 1 are also compared as
	 * literals in addTS, addStep2 and addStep3.
	 */
	private final int ST_PEFFECET = 0;
	private final int ST_GREAT = 1;
	private final int ST_GOOD = 2;
	private final int ST_FAIL = 3;

	private SpineActor light;

	/**
	 * Grabs left; refershShouGroup draws one icon per remaining grab.
	 */
	private int catchTimes = 5;

	private MyImage par;
	private GNumSprite timeGNumSprite;
	
	private SpineActor hand;
	private Action handMoveAction;

	private GGroupEx shouGroup;

	private SpineActor zhuabx;

	/**
	 * Countdown in seconds, decreased in act().
	 */
	private float time = 20;

	/**
	 * Chest health maximum is at least 100: rank 3 gives 3*15+30 = 75, which is raised to 100,
	 * while rank 6 gives 120.
	 */
	private float parHpMAX;
	private float parHp;
	private SpineActor finger;
	private MyImage wait;
	private GGroupEx groupTouch;
	private boolean isCanTouch;

	/**
	 * initTeach must run before init, because init reads isCanTouch to choose between the live
	 * touch layer and the waiting prompt.
	 */
	public MyIndiana() {
		isIndiana = true;
		initTeach();
		parHpMAX = Math.max(100,
				MyGamePlayData.generalModeRankID * 15 + 30);
		parHp = parHpMAX;
		isGetIndianaBX = false;
		this.init();
		addListener(new MyInputListener());

	}

	/**
	 * The tutorial runs while the saved flag says it has not been completed; duobaojieshu sets
	 * that flag.
	 */
	private void initTeach() {
		isTeach = !MyData.gameData.isIndianaTeach();
		if (isTeach) {
			isCanTouch = false;
		} else {
			isCanTouch = true;
		}
	}

	/**
	 * Children are drawn in the order they are added, so groupTouch, which holds the hand, hint
	 * light and touch catchers, is added last to sit above the chest, bar and counters.
	 */
	public void init() {
		
		MyData.achieventData.addTreasureStartTimes(1);
		MyImage shou = new MyImage(553, 220, 2, 0);

		MyImage base = new MyImage(555, 250, 20, 0);

		par = new MyImage(556, 250, 21, 0);
		MyImage bx = new MyImage(554, 573, 2, 0);

		// Shows the starting time as text, "20.0", until act() reformats it with two decimals.
		timeGNumSprite = new GNumSprite(MyAssetsTools.getRegion(546), ""+ time, ".", 0, 4);

		MyImage miaobase = new MyImage(545, 30, 85, 0);

		timeGNumSprite.setPosition(miaobase.getX() + 50,
				miaobase.getY() + miaobase.getHeight() / 2);

		MyImage shoubase = new MyImage(548, 424, 425, 4);

		// 宝箱
		zhuabx = new SpineActor("baoxiang");
		zhuabx.setPosition(424, 240);

		zhuabx.setAnimation(0, "move", true);
		zhuabx.addStateListener(zhuabxelAdapter);
		hand = new SpineActor("hand") {
			@Override
			public void act(float delta) {
				 super.act(delta);
			}
		};

		duobaoAction();
		hand.setAnimation(0, "normal", true);
		hand.addStateListener(handAdapter);
		GStage.addToLayer(GLayer.ui, this);
		addActor(zhuabx);
		addActor(base);
		addActor(par);
		addActor(bx);
		addActor(shou);
		addActor(miaobase);
		addActor(timeGNumSprite);
		addActor(shoubase);
		shouGroup = new GGroupEx();
		addActor(shouGroup);
		groupTouch = new GGroupEx();
		addActor(groupTouch);
		groupTouch.addActor(hand);
		refershShouGroup();
		// Must come after groupTouch is created, because initTS adds the hint light to it.
		initTS();
		// In tutorial mode no touch catcher exists yet; a pulsing image waits until addStep2 and
		// addStep3 add their own catchers.
		if(isCanTouch)
			addTouch();
		else {
			wait=new MyImage(560, 424, 85, 4);
			wait.setOrigin(wait.getWidth() / 2, wait.getHeight()
					/ 2);
			wait.setColor(1, 1, 1, 0.8f);
			wait.addAction(getAction());
			groupTouch.addActor(wait);
		}
	}

	/**
	 * Returns a new endless pulse: over 0.5 s the actor grows to 1.2 scale at full alpha, then
	 * returns to scale 1 at 0.8 alpha. A new one is built each call because an action runs on a
	 * single actor.
	 */
	private Action getAction()
	{
		Action s = Actions.parallel(Actions
				.scaleTo(1.2f, 1.2f, 0.5f), Actions.alpha(1f, 0.5f));
		Action s2 = Actions.parallel(Actions
				.scaleTo(1f, 1f, 0.5f), Actions.alpha(0.8f, 0.5f));
		Action act = Actions.repeat(-1, Actions.sequence(s, s2));
		return act;
	}
	/**
	 * A full-screen 848x480 invisible actor catches input; touchDown returns true so that touchUp
	 * and touchDragged are delivered to it. Before the chest opens, a release freezes the hand
	 * where it is and starts a catch; afterwards, a drag opens the chest.
	 */
	private void addTouch() {
		MyImage zhua1 = new MyImage(547, 0, 340, 0);
		MyImage zhua2 = new MyImage(547, 710, 340, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.addListener(new ClickListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
				return true;
			}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
				if(!canGetBX)
				{
					if(!isCatch)
					{
						hand.clearActions();
					}
					addRightImg();
				}
			}

		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
				if(canGetBX)
				{
					addgetBXAction();
				}
			}		
		});
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);
	}
	/**
	 * Rebuilds the icons from scratch, spaced 52 px apart from x 317; for example, 3 grabs left
	 * gives icons at 317, 369 and 421.
	 */
	private void refershShouGroup() {
		if (shouGroup.getChildren() != null) {
			shouGroup.clearChildren();
		}
		for (int i = 0; i < catchTimes; i++) {
			MyImage shouImage = new MyImage(549, 317 + i * 52, 425, 4);
			shouGroup.addActor(shouImage);
		}
	}

	/**
	 * Chooses between two popup kinds, or none, by the ad checks; every popup callback and the
	 * no-popup branch lead to sendGiftOver.
	 */
	private void popGift() {
		if (MyUITools.isNoAandBestirAd()) {
			FreeGift xylbGift = new FreeGift(FreeGift.gt.xylb) {
				@Override
				public void getLibao() {
					sendGiftOver();
				}

				@Override
				public void libaoX() {
					sendGiftOver();
				}
			};
			addActor(xylbGift);
		} else if (!MyUITools.isNoAandAD()) {
			GameSpecial.isCZorHH = 1;
			GameSpecial.isShowNewLB = true;
			MyGift gift = new MyGift() {
				@Override
				public void sendSuccess() {
					sendGiftOver();
				}

				@Override
				public void sendFail() {
					sendGiftOver();
				}
			};
			addActor(gift.getGift(MyGift.gift.jsdlb));
		} else {
			sendGiftOver();
		}
	}

	/**
	 * 0 means the chest was opened, 1 means time ran out, 2 means the grabs were used up;
	 * sendGiftOver and MyInputListener branch on it.
	 */
	private int giftID;

	/**
	 * Every known case ends the game, and only the chest-opened case also grants a reward.
	 */
	private void sendGiftOver() {
		switch (giftID) {
		case 0:// 箱子奖励
			duobaojieshuBuyLibaoFail();
			addRewardUI(getReward());
			break;
		case 1:// 时间到
			duobaojieshuBuyLibaoFail();
			break;
		case 2:// 抓取次数用完
			duobaojieshuBuyLibaoFail();
			break;
		default:
			break;
		}

	}

	/**
	 * Grants the reward for the luck id and shows its icon. After 0.7 s the icon flies to (730,
	 * 30) while scaling to fit a 55 px box, and a particle effect is spawned when it arrives.
	 * Example: a 110x80 image gives sx 0.5 and sy 0.6875, so the scale is 0.5.
	 */
	private void addRewardUI(MyLuck luck) {

		MyImage image = null;
		switch (luck.getId()) {
		case 88:// 进阶能量环
			image = new MyImage(464, 424, 150, 4);
			MyData.gameData.addRoleFrag(2);
			GSound.playSound(15);
			
			MyHit.hint("获得进阶能量环X" + 2, Color.WHITE,75);
			
			break;
		case 3:// 金币
			image = new MyImage(458, 424, 150, 4);
			MyData.gameData.addGold(1000);
			GSound.playSound(15);
			MyHit.hint("获得金币X" + 1000, Color.WHITE,75);
			break;
		case 9:
			image = new MyImage(461, 424, 150, 4);
			MyData.gameData.addDiamond(38);
			GSound.playSound(15);
			MyHit.hint("获得钻石X" + 38, Color.WHITE,75);
			break;
		default:
			break;
		}
		image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);

		float sx = 55f / image.getWidth();
		float sy = 55f / image.getHeight();
		float scale = Math.min(sx, sy);
		Action m = Actions.moveTo(730, 30, 0.3f, Interpolation.pow3Out);
		Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyParticleTools.getGAp(55)
						.create(730, 28,
								MyRankMap.group_particle1_stop);
				return true;
			}
		});
		Action s = Actions.scaleTo(scale, scale, 0.3f, Interpolation.sine);
		Action seq = Actions.sequence(Actions.delay(0.7f),
				Actions.parallel(Actions.sequence(m, a), s));
		image.addAction(seq);
		// The icon is added to the rank UI rather than to this group, which duobaojieshu frees.
		MyRank.rankUI.addActor(image);
	}

	/**
	 * The catch plays on track 1, so the "normal" loop on track 0 keeps its place; the end of
	 * track 1 in handAdapter triggers the scoring.
	 */
	private void addRightImg() {
		if(!isCatch)
		{
			isCatch = true;
			hand.setAnimation(1, "catch", false);
		}
	}

	/**
	 * Perfect removes the full snatch percent of health, great removes two thirds and good removes
	 * half. With 30, these are 30, 20 and 15. A miss plays "miss" on chest track 1, and
	 * zhuabxelAdapter restores "move" when it ends.
	 */
	private void catchFinish(int key) {

		MyImage sprite = null;
		switch (key) {
		case ST_GREAT:// 优秀
			sprite = new MyImage(550, hand.getX() + 150, hand.getY(), 4);
			parHp -= MyData.playerAbility.getSnatchPercent() * 2 / 3;
			GSound.playSound(17);
			break;
		case ST_GOOD:// 良好
			sprite = new MyImage(552, hand.getX() + 150, hand.getY(), 4);
			parHp -= MyData.playerAbility.getSnatchPercent() / 2;
			GSound.playSound(28);
			break;
		case ST_FAIL:// 惨败
			zhuabx.addAnimation(1, "miss", false, 0);
			break;
		case ST_PEFFECET:// 完美
			sprite = new MyImage(551, hand.getX() + 150, hand.getY(), 4);
			parHp -= MyData.playerAbility.getSnatchPercent();
			GSound.playSound(10);
			break;
		}
		// Delays the result label for 1 s before it swings off screen while fading.
		Action d = Actions.delay(1);

		if (sprite != null) {
			sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
			Action a = Actions.moveTo(1148, -200, 0.5f, Interpolation.swingIn);
			Action s = Actions.alpha(0, 0.6f);
			sprite.addAction(Actions.sequence(d, Actions.parallel(a, s)));
			addActor(sprite);
		}
		// Runs before the count is updated, so the grab that empties health is neither counted nor
		// followed by a restarted hand path.
		checkTYPE();
		if(!canGetBX)
		{
			catchTimes--;
			// On the last grab, if automatic popups apply, the game pauses and shows a gift offer;
			// otherwise it ends at once.
			if (catchTimes <= 0&&!canGetBX) {
				if (GameSpecial.autoPop&&!MyZhongGaoScreen.jifeiSuccess) {
					isPause = true;
					popGift();
					giftID = 2;
				} else {
					duobaojieshu();
				}
			}
			refershShouGroup();
			resetAction();
		}
	}

	/**
	 * Picks the chest's damage loop on track 2 from the health ratio: above 0.6 gives part1, (0.3,
	 * 0.6] gives part2, (0, 0.3] gives part3, and 0 or below gives part4. For example, 45/100 =
	 * 0.45 gives part2. At zero the hand is parked and hidden, and a finger prompt invites the
	 * drag.
	 */
	private void checkTYPE() {
		if (parHp / parHpMAX > 0.6f) {
			zhuabx.addAnimation(2, "part1", true, 0);
		} else if (parHp / parHpMAX > 0.3f && parHp / parHpMAX <= 0.6f) {
			zhuabx.addAnimation(2, "part2", true, 0);
		} else if (parHp / parHpMAX > 0 && parHp / parHpMAX <= 0.3f) {
			zhuabx.addAnimation(2, "part3", true, 0);
		} else {
			zhuabx.addAnimation(2, "part4", true, 0);
			hand.clearActions();
			hand.setPosition(422, 222);
			
			hand.setAnimation(2, "catch", true);
			hand.setVisible(false);
			finger = new SpineActor("finger");
			finger.setAnimation(0, State.animation.name(), true);
			finger.setPosition(422, 222);
			addActor(finger);
			canGetBX = true;
		}
	}

	/**
	 * Frees the finger prompt and plays the hand's "finish" animation at half speed on track 3;
	 * the end of track 3 in handAdapter closes the game.
	 */
	private void addgetBXAction() {
		if(!isGetIndianaBX)
		{
			finger.free();
			finger = null;
			hand.setVisible(true);
			isGetIndianaBX = true;
			hand.setPosition(420, 200);
			hand.setAnimation(3, "finish", false);
			hand.setTimeScale(0.5f);
		}
	}

	/**
	 * The waypoint rotation is chosen once here, and that same sequence replays on each loop.
	 */
	private void duobaoAction() {

		handMoveAction = Actions.repeat(-1, getMoveAction());
		hand.addAction(handMoveAction);

	}

	/**
	 * Waits 0.4 s, clears isCatch so a new tap can catch, then starts a freshly rotated loop from
	 * the start point.
	 */
	private void resetAction() {
		hand.clearActions();

		Action d = Actions.delay(0.4f);
		Action c = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isCatch = false;
				return true;
			}
		});
		handMoveAction = Actions.sequence(d, c, Actions.repeat(-1,
				getMoveAction()));

		hand.addAction(handMoveAction);
	}

	/**
	 * Rotates the waypoint list so it starts at a random index while keeping its order. For
	 * example, with random 2, the order is 2..33 and then 0, 1. Tutorial mode always starts at 0,
	 * so the order is the same every time.
	 */
	private int[][] changeMoveArray() {
		int random = GTools.getRandom(0, move.length - 1);
		if(!isCanTouch)
		{
			random = 0;
		}
		Array<int[]> array = new Array<int[]>();
		int i;
		for (i = random; i < move.length; i++) {
			array.add(move[i]);
		}

		for (i = 0; i < random; i++) {
			array.add(move[i]);
		}

		int[][] moves = new int[array.size][2];
		for (i = 0; i < moves.length; i++) {
			moves[i] = array.get(i);
		}
		return moves;
	}

	/**
	 * Hand waypoints in order; one point appears twice.
	 */
	private final int[][] move = { { 533, 230 }, { 653, 360 }, { 433, 63 },
			{ 243, 359 }, { 569, 365 }, { 286, 237 }, { 598, 241 },
			{ 283, 360 }, { 325, 77 }, { 428, 381 }, { 554, 176 },
			{ 225, 330 }, { 309, 98 }, { 390, 381 }, { 517, 180 },
			{ 166, 393 }, { 664, 294 }, { 355, 398 }, { 337, 104 },
			{ 391, 106 }, { 260, 405 }, { 164, 129 }, { 647, 237 },
			{ 317, 389 }, { 557, 112 }, { 253, 237 }, { 291, 320 },
			{ 363, 156 }, { 323, 416 }, { 281, 161 }, { 232, 389 },
			{ 361, 328 }, { 232, 389 }, { 449, 115 } };
	/**
	 * Start and end point of each loop: the hand jumps there instantly, moves 0.5 s per waypoint,
	 * and returns in 1 s, so one full loop of 34 points takes 18 s.
	 */
	private final int[] fristXY = { 803, 239 };

	private Action getMoveAction() {
		int[][] mo = changeMoveArray();
		Array<Action> list = new Array<Action>();
		Action action = Actions.moveTo(fristXY[0], fristXY[1]);
		list.add(action);
		for (int i = 0; i < mo.length; i++) {
			list.add(getMoveStep(mo[i]));
		}
		list.add(Actions.moveTo(fristXY[0], fristXY[1], 1));
		Action[] a = list.toArray(Action.class);
		Action act = Actions.sequence(a);
		return act;

	}

	private Action getMoveStep(int[] last) {
		Action m = Actions.moveTo(last[0], last[1], 0.5f);
		return m;
	}

	/**
	 * Treats the hand's position as a 1x1 point and returns the smallest rectangle that contains
	 * it.
	 */
	private int check() {
		if (isHit(peffcetXY[0], peffcetXY[1], peffcetXY[2], peffcetXY[3])) {
			return ST_PEFFECET;
		} else if (isHit(greatXY[0], greatXY[1], greatXY[2], greatXY[3])) {
			return ST_GREAT;
		} else if (isHit(goodXY[0], goodXY[1], goodXY[2], goodXY[3])) {
			return ST_GOOD;
		}
		return ST_FAIL;

	}

	private boolean isHit(float x, float y, float w, float h) {
		return GTools.hit(hand.getX(), hand.getY(), 1, 1, x, y, w, h);
	}

	/**
	 * The bar is clipped to max(0, hp)/max of its width; for example, hp 60 of 120 shows half the
	 * bar. The timer runs only while the chest cannot yet be opened and nothing has paused the
	 * game.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (par != null) {
			par.setClipArea(MyAssetsTools.getRegion(556).getRegionX(),
					MyAssetsTools.getRegion(556).getRegionY() - par.getHeight(),
					(float) Math.max(0, parHp) / parHpMAX
							* par.getWidth(), par.getHeight());
		}
		if (timeGNumSprite != null && !canGetBX&&!isPause) {
			time-=delta;
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			String text = decimalFormat.format(time);

			timeGNumSprite.setNum(""+text);
			if (time <= 0) {
				if (GameSpecial.autoPop&&!MyZhongGaoScreen.jifeiSuccess) {
					isPause = true;
					popGift();
					giftID = 1;
				} else {
					duobaojieshu();
				}
			}

		}
		// Checks on every frame whether a hint or tutorial step should fire.
		if(hand!=null)
		{
			 addTS();
		}
	}

	/**
	 * The end of track 1 (the miss animation) returns the chest to its "move" loop.
	 */
	AnimationState.AnimationStateAdapter zhuabxelAdapter = new AnimationState.AnimationStateAdapter() {

		public void end(TrackEntry entry) {
			int trackIndex = entry.getTrackIndex();
			if (trackIndex == 1) {
				zhuabx.setAnimation(0, "move", true);
			}
		}
	};

	/**
	 * The "catch" event inside the hand animation switches the chest's damage track to part5 at
	 * the moment of the hit. When track 1 ends, the grab is scored, and in the tutorial the step
	 * overlay is removed and the game unpaused. When track 3 ends, the opened chest finishes the
	 * game.
	 */
	AnimationState.AnimationStateAdapter handAdapter = new AnimationState.AnimationStateAdapter() {
		@Override
		public void event(TrackEntry entry, Event event) {
			if (event.getData().getName().equals("catch")) {
				zhuabx.addAnimation(2, "part5", true, 0);
			}
		}

		public void end(TrackEntry entry) {
			int trackIndex = entry.getTrackIndex();
			if (trackIndex == 1) {
				hand.setAnimation(0, "normal", true);
				catchFinish(check());
				if(isMoveToGreatPlace||isMoveToPerfectPlace)
				{
					groupTouch.removeActor(groupExStepUI);
					light.setVisible(false);
					isPause = false;
				}
			}
			if (trackIndex == 3) {
				if(GameSpecial.autoPop&&!MyZhongGaoScreen.jifeiSuccess)
				{
					isPause = true;
					popGift();
					giftID = 0;
				}else {
					duobaojieshu();
					GSound.playSound(14);
					addRewardUI(getReward());
				}
					
				MyData.achieventData.addTreasurePlunderedNum(1);
			}
		}
	};

	/**
	 * True while a hint is playing; the light's completion listener clears it.
	 */
	private boolean isfinishTs;

	/**
	 * The hint light is centred on the perfect rectangle, at (345+40, 155+35) = (385, 190), and
	 * stays hidden until addTS or a tutorial step shows it.
	 */
	private void initTS() {
		light = new SpineActor("XHTips");
		light.addStateListener(XHTipsAdapter);
		light.setDefaultMix(0);
		light.setAnimation(0, "animation", false);
		light.setPosition(peffcetXY[0] + peffcetXY[2] / 2, peffcetXY[1]
				+ peffcetXY[3] / 2);
		light.setVisible(false);
		groupTouch.addActor(light);
		
	}

	/**
	 * Stops the countdown; it is set by the gift popups and by the tutorial steps.
	 */
	private boolean isPause;


	/**
	 * Clears the active flag, marks the round over, resumes other actors, frees this group and
	 * records the tutorial as done, so that the next game skips it.
	 */
	private void duobaojieshu() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();		
		free();
		MyData.gameData.setIndianaTeach(true);
	}
	
	private void duobaojieshuBuyLibaoSuccess() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();		
		free();
		MyData.gameData.setIndianaTeach(true);
	}
	
	private void duobaojieshuBuyLibaoFail() {
		isIndiana = false;
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
	}

	private boolean isTeach;

	private boolean isMoveToGreatPlace;

	private boolean isMoveToPerfectPlace;

	private GGroupEx groupExStepUI;
	
	/**
	 * Builds a half-transparent black layer over the 848x480 screen, with a pulsing prompt and two
	 * mirrored bobbing hands. It is inserted at index 0 so that it stays beneath the hand and
	 * light in groupTouch.
	 */
	private void addStepUI(int img)
	{
		groupExStepUI = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(0, 0, 0,0.5f);
		MyImage dianjiduobao = new MyImage(img, 330, 90, 4);
		dianjiduobao.setOrigin(dianjiduobao.getWidth()/2, dianjiduobao.getHeight()/2);
		dianjiduobao.addAction(getAction());
		MyImage hand1 = new MyImage(558, 125, 280, 4);
		hand1.setOrigin(hand1.getWidth()/2,hand1.getHeight()/2);
		hand1.setRotation(30);
		hand1.addAction(gethand1Actio());
		MyImage hand2 = new MyImage(558, 695, 280, 4);
		hand2.setOrigin(hand2.getWidth()/2,hand2.getHeight()/2);
		hand2.setRotation(-30);
		hand2.addAction(gethand2Actio());
		groupExStepUI.addActor(mengban);
		groupExStepUI.addActor(dianjiduobao);
		groupExStepUI.addActor(hand1);
		groupExStepUI.addActor(hand2);
		groupTouch.addActorAt(0, groupExStepUI);
	}
	/**
	 * Moves out and back by the same amount each 0.8 s, so the image never drifts; the mirror is
	 * gethand2Actio.
	 */
	private Action gethand1Actio()
	{
		Action m1 = Actions.moveBy(-15, 20,0.4f,Interpolation.sineOut);
		Action m2 = Actions.moveBy(15, -20,0.4f,Interpolation.sineIn);
		Action act = Actions.repeat(-1, Actions.sequence(m1, m2));
		return act;
	}
	private Action gethand2Actio()
	{
		Action m1 = Actions.moveBy(15, 20,0.4f,Interpolation.sineOut);
		Action m2 = Actions.moveBy(-15, -20,0.4f,Interpolation.sineIn);
		Action act = Actions.repeat(-1, Actions.sequence(m1, m2));
		return act;
	}
	/**
	 * In normal play, the light plays once whenever the hand enters the perfect rectangle and no
	 * hint is running; in the tutorial, the step checks run instead.
	 */
	private void addTS() {	
		if(!isfinishTs)
		{
			if(isTeach)
			{
				addStep2();
				addStep3();
			}else {
				if(check()==0&&!canGetBX)
				{
					isfinishTs = true;
					light.setVisible(true);
					light.setAnimation(0, "animation", false);
				}
			}
		}
	}

	/**
	 * Check code 1 means inside great but outside perfect. The first time this happens, the hand
	 * and timer freeze, the light marks the hand, and the step overlay with a one-shot catcher
	 * appears.
	 */
	private void addStep2() {
		if(check()==1&&!isMoveToGreatPlace)
		{			
			isMoveToGreatPlace = true;
			isPause = true;
			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, "animation", true);	
			light.setPosition(hand.getX(), hand.getY());
			wait.setVisible(false);
			addStepUI(559);
			addTouchStep2();
		}
	}

	/**
	 * Same as step 2, but for the first entry into the perfect rectangle; the catcher it adds
	 * stays for the rest of the game.
	 */
	private void addStep3() {
		if(check()==0&&!isMoveToPerfectPlace)
		{			
			isMoveToPerfectPlace = true;
			isPause = true;
			hand.clearActions();
			isfinishTs = true;
			light.setVisible(true);
			light.setAnimation(0, "animation", true);	
			light.setPosition(hand.getX(), hand.getY());
			wait.setVisible(false);
			addStepUI(557);
			addTouchStep3();
		}
	}
	/**
	 * The claws pop in from 0.1 scale and then pulse. The catcher removes itself after one
	 * release, so that step 3 can add its own.
	 */
	private void addTouchStep2()
	{
		MyImage zhua1 = new MyImage(547, 0, 340, 0);
		MyImage zhua2 = new MyImage(547, 710, 340, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.addListener(new ClickListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
				return true;
			}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
				if(!canGetBX)
				{					
					addRightImg();
				}
				wait.setVisible(true);
				actor.remove();
			}	
		});
		zhua1.setOrigin(zhua1.getWidth() / 2, zhua1.getHeight()/2);
		zhua2.setOrigin(zhua2.getWidth() / 2, zhua2.getHeight()/2);
		zhua1.setScale(0.1f);
		zhua2.setScale(0.1f);
		Action ab1 = Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f,Interpolation.sineOut)
				, Actions.scaleTo(1f, 1f, 0.4f,Interpolation.sineIn)));
		Action ab2 = Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f,Interpolation.sineOut)
				, Actions.scaleTo(1f, 1f, 0.4f,Interpolation.sineIn)));		
		zhua1.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f,Interpolation.swingOut), ab1));
		zhua2.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f,Interpolation.swingOut), ab2));
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);	
		groupTouch.addActor(actor);		
	}
	/**
	 * Besides catching, this catcher handles the drag that opens the chest; each release adds
	 * another pulsing image.
	 */
	private void addTouchStep3() {
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.addListener(new ClickListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
				return true;
			}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {			
				if(!canGetBX)
				{
					addRightImg();
				}
				MyImage huadong = new MyImage(561, 424, 100, 4);
				huadong.setOrigin(huadong.getWidth()/2,huadong.getHeight()/2);
				huadong.addAction(getAction());
				addActor(huadong);
			}
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
				if(canGetBX)
				{
					addgetBXAction();
				}
			}	
		});
		groupTouch.addActor(actor);
	}

	/**
	 * Clears isfinishTs when the light's animation completes, so a new hint can fire; in the
	 * tutorial the light stays visible.
	 */
	AnimationState.AnimationStateAdapter XHTipsAdapter = new AnimationState.AnimationStateAdapter() {

		public void complete(TrackEntry entry) {
			isfinishTs = false;
			if(!isTeach)
			light.setVisible(false);
		}

	};

	/**
	 * The candidate ids are exactly the three that addRewardUI handles.
	 */
	private MyLuck getReward() {
		MyLuck luck = MyLuck.getLuck(new int[]{3,9,88});
		return luck;
	}

	/**
	 * Handles popup buttons named "giftCancel" or "giftX" whose touches bubble up to this group.
	 * It ignores unnamed targets and pointers above 1, and ends the game by giftID as sendGiftOver
	 * does, adding the reward for a chest opening.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer,
				int button) {
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index == null) {
				return;
			}
			if (pointer > 1) {
				return;
			}
			String temp = tempActor.getName();
			if (temp.equals("giftCancel") || temp.equals("giftX")) {
				switch (giftID) {
				case 0:// 箱子奖励
					GSound.playSound(14);
					duobaojieshu();
					addRewardUI(getReward());
					break;
				case 1:// 时间到
						duobaojieshu();
					break;
				case 2:// 抓取次数用完
						duobaojieshu();
					break;
				default:
					break;
				}
			}

		}
	}

}
