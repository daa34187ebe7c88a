/*
 * Shows a revive prompt over the game with a five-second countdown bar, and when the bar runs out
 * either opens a revive gift or hands off to settlement through the subclass's toSettlement. init
 * plays a sound, sets the static isStop flag that drives the countdown in act, and builds the
 * panel into one group. Opening a gift, whether by the revive button, by timeout or by a giftBuy
 * touch, clears isStop so the countdown halts while the gift is shown. Gift buttons added into the
 * group bubble their touches to the same listener, which settles on cancel only after the last
 * revive offer. The static revive method restores the run afterwards.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public abstract class MyRevive extends MyGroup{

	/**
	 * test skips the whole countdown in act when true; isLastRevive marks that the one automatic
	 * gift offer has been used, after which both timeout and gift cancel lead to settlement.
	 */
	boolean test,isLastRevive;
	/**
	 * Seconds elapsed on the countdown; the bar is empty at 5.
	 */
	private float time=0;
	private GClipGroup clip_progress;
	private Group group;
	/**
	 * Static, so every instance shares it; set true on init and false whenever a gift takes over.
	 */
	public static boolean isStop=false;
	@Override
	public void init() {
		GSound.playSound(9);
		isStop = true;
		group =new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
	}
	
	@Override
	public void exit() {
		
	}

	private Group getGroup(){

		GEffectGroup effect=new GEffectGroup();
		//遮罩
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);

		MyImage image_role=new MyImage(MyAssetsTools.getRegion(476), 441f, 242, Align.bottom);
		group.addActor(image_role);
		
		// The description image differs for endless mode, and only the other modes show a
		// remaining-distance number.
		MyImage image_describle=new MyImage(MyAssetsTools.getRegion(MyGamePlayData.modeType==MyConstant.ModeType.endLess?477:475), 565, 112, Align.bottom);
		group.addActor(image_describle);
		
		if (MyGamePlayData.modeType!=MyConstant.ModeType.endLess) {
			// Remaining length is the task length minus 11 minus the distance run; e.g. length 500
			// with distance 200 shows 289.
			GNumSprite num_length=new GNumSprite(MyAssetsTools.getRegion(393),MyRank.generalModeTask.getLength()-11-MyGamePlayData.distance , "", -3, 0);
			num_length.setScale(0.9f);
			num_length.setPosition(545, 95);
			group.addActor(num_length);
		}
		//复活
		MyImgButton button_revive=new MyImgButton(MyAssetsTools.getRegion(473), 413, 305, "revive", Align.bottom);
		button_revive.setScale(0.99f);
		group.addActor(button_revive);
		
		MyImage image_progress=new MyImage(MyAssetsTools.getRegion(474), button_revive.getX(), button_revive.getY()+19, Align.bottom);
		clip_progress=new GClipGroup();
		// The clip starts at x 342, y 316, the same origin act uses when shrinking it, with a full
		// width of 145.
		clip_progress.setClip(338+4,317-1, 145,15);
		clip_progress.addActor(image_progress);
		group.addActor(clip_progress);
		
		
		MyParticleTools.getUIp(28).create(button_revive.getX(), button_revive.getY(), effect);
		group.addActor(effect);
		return group;
	}
	
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if (!test) {
			
			//倒计时进度条，结束后弹出复活礼包或结算
			if (isStop) {
				// A non-zero getAB pins time at 5, so adding delta pushes it past 5 at once and
				// the countdown ends on the first frame.
				if (GMain.payInter.getAB()!=0) {
					time=5;
				}
				// With no SDK, time jumps past 5 and isLastRevive is set, so the gift branch is
				// skipped and settlement follows directly.
				if (GameSpecial.isNoSdk) {
					time=6;
					isLastRevive = true;
				}
				time+=delta;
				if (time<=5) {
					// Width shrinks linearly from 146 at 0 seconds to 73.5 at 2.5 seconds to 1 at
					// 5 seconds; the extra 1 keeps a sliver visible.
					clip_progress.setClip(342,316,145*((5-time)/5)+1,15);
				}else {
					// The gift is offered automatically at most once; addRevive clears isStop,
					// which stops this countdown, and the return avoids settling on the same
					// frame.
					if (GameSpecial.autoPop&&!isLastRevive) {
						addRevive();
						isLastRevive=true;
						return;
					}
					// Settlement runs before free, so the subclass acts while this group is still
					// in place.
					toSettlement();
					this.free();
				}
			}
		}
		
	}	
	abstract public void toSettlement();
	/**
	 * Static remaining width for the bar driven by failparAction; two bars running at once would
	 * both drain this one value.
	 */
	public static float failparLength;
	
	/**
	 * Returns an endless action that on each run takes 0.4 off failparLength and clips img to that
	 * width. Starting from 40, the width reaches 0 after 100 runs, at which point img stops taking
	 * touches and clear drops its actions and listeners.
	 */
	public static Action failparAction(final MyImage img) {
		return Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				failparLength-=0.4f;
				if (failparLength<=0) {
					img.setTouchable(Touchable.disabled);
					img.clear();
				}
				img.setClipArea(MyAssetsTools.getRegion(474).getRegionX(), MyAssetsTools.getRegion(474).getRegionY()-img.getHeight(), failparLength, img.getHeight());
			}
		}));
	}
	
	private void addFreeBirth() {
		Group freeBirth =new Group();
		
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_base=new MyImage(MyAssetsTools.getRegion(440), 424, 210, Align.bottom);
		
		MyImage image_panel=new MyImage(MyAssetsTools.getRegion(268), 500, 168, Align.bottom);
		image_panel.setTouchable(Touchable.enabled);
		
		MyImage image_labelPrice=new MyImage(MyAssetsTools.getRegion(260), 545, 295, Align.bottom);
		
		MyImgButton button_buy=new MyImgButton(MyAssetsTools.getRegion(473), 555, 420, "giftBuy", Align.bottom);
		
		SpineActor spine_role=new SpineActor(MyUITools.roleInset[9]);
		spine_role.setPosition(630, 220);
		spine_role.setAnimation(0, "animation", true);
		
		MyImage image_progress=new MyImage(MyAssetsTools.getRegion(474), button_buy.getX(), button_buy.getY()+19, Align.bottom);
		// The drain starts from the image's full width.
		failparLength=image_progress.getWidth();
		image_progress.addAction(failparAction(image_progress));
		
		
		freeBirth.addActor(image_base);
		freeBirth.addActor(spine_role);
		freeBirth.addActor(image_panel);
		freeBirth.addActor(button_buy);
		freeBirth.addActor(image_labelPrice);
		freeBirth.addActor(image_progress);
		
		MyParticleTools.getUIp(55).create(button_buy.getX(), button_buy.getY(), freeBirth).setRotation(-80);
		
		// This listener accepts a press on any pointer and plays its sound; release grants the
		// gift, frees the revive screen and resumes play. The group's own listener also sees the
		// release, through the name giftBuy, and clears isStop.
		button_buy.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyHit.hint("获得终极冲刺X1,生命接力X1,钻石X10", new Color(1, 1 ,1 ,1), 25);
				MyRank.revive.free();
				MyGift.addYDFHLB();
				MyData.gameData.setGetFreebirth(true);
				MyRevive.revive();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(61);
				return true;
			}
		});
		
		group.addActor(freeBirth);
	}
	
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer is accepted, so touchUp arrives only for it.
			return pointer==0?true:false;
		}
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor=event.getTarget();
			String index=tempActor.getName();
			if (index==null) {
				return;
			}
			if (pointer>1) {
				return;
			}
			// Any name containing giftBuy halts the countdown, so the timer cannot close a
			// purchase screen.
			if (index.contains("giftBuy")) {
				MyRevive.isStop = false;
			}
			if (index.equals("revive")) {
				addRevive();
			}else if((index.equals("giftCancel")||index.equals("giftX"))&&MyRevive.this.isLastRevive){//结算
				toSettlement();
				MyRevive.this.free();
			}
		}
	}

	//复活礼包
	private void addRevive() {
		// The countdown is stopped first so act cannot settle while the gift is on screen.
		MyRevive.isStop = false;
		// The first revive shows fhlb when getAB is non-zero or isSougou is set, else scfh; any
		// later revive always shows fhlb.
		if (MyData.gameData.getReviveNum()==0) {//第一次复活
			if (GMain.payInter.getAB()!=0||GameSpecial.isSougou) {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
			} else {
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.scfh));
			}
		}else if (MyData.gameData.getReviveNum()==1) {//第二次复活
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
		}else {
			group.addActor(MyGift.getInstance().getGift(MyGift.gift.fhlb));
		}
	}
	
	/**
	 * Resumes play after a revive: restarts running actors, rebirths the current role, applies
	 * eatItem_rush with 4, and resets indexRankRun to 0.
	 */
	public static void revive() {
		MyUItools.setALLRun();
		MyRank.reBirth(MyGamePlayData.role_playId);
		MyRank.gameItem.eatItem_rush(4); 
		MyGamePlayData.indexRankRun=0;
	}
}
