/*
 * Builds a top bar with power, gold and diamond counts, their add buttons, a back button and a
 * mission button, slides it in from below, and refreshes its readouts every frame. init builds the
 * actors and puts one listener on the whole group, which plays a click sound based on the touched
 * actor's name. act reads the counts from MyData.gameData on each frame, then updates the power
 * timer, which is swapped for the max image once power reaches 10.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyTaskDialog;

public abstract class MyMenuBar extends MyGroup {
	private int data_power;
	private int data_gold;
	private int data_diamond;
	/**
	 * Number readouts rewritten from game data in act; act null-checks them because they only
	 * exist after initButtons has run.
	 */
	private GNumSprite num_power;
	private GNumSprite num_gold;
	private GNumSprite num_diamond;
	/**
	 * Countdown to the next power point, shown while power is below 10; it and max are toggled so
	 * only one is visible at a time.
	 */
	private GNumSprite time;
	private MyImage max;
	@Override
	public void init() {
		initButtons();
		// A single listener on the group handles every child button, routing by the actor name
		// passed to each MyImgButton.
		addListener(new MyInputListener());
	}
	
	private void initButtons() {
		MyImgButton button_back =new MyImgButton(MyAssetsTools.getRegion(442), 58, 28, "back", Align.bottom);
		
		MyImage image_power=new MyImage(MyAssetsTools.getRegion(443), 213, 25,Align.bottom);
		
		// Placed relative to the power icon so the two stay together if the icon's coordinates
		// change.
		max = new MyImage(MyAssetsTools.getRegion(451), image_power.getX()+25, image_power.getY()-2, Align.bottom);
		
		time =new GNumSprite(MyAssetsTools.getRegion(450), data_power, ":", 0, Align.bottom);
		time.setPosition(211, 24);
		
		MyImgButton button_addpower=new MyImgButton(MyAssetsTools.getRegion(446), 295, 25, "power", Align.bottom);
		
		num_power=new GNumSprite(MyAssetsTools.getRegion(448), data_power, "", 0, Align.center);
		num_power.setPosition(155, image_power.getY()-2);
		
		MyImage image_gold=new MyImage(MyAssetsTools.getRegion(444), 425, 25,Align.bottom);

		
		MyImgButton button_addgold=new MyImgButton(MyAssetsTools.getRegion(446), 513, 25, "gold", Align.bottom);
		
		num_gold=new GNumSprite(MyAssetsTools.getRegion(448), data_gold, "", 0, Align.center);
		num_gold.setPosition(375, image_gold.getY()-2);
		
		MyImage image_diamond=new MyImage(MyAssetsTools.getRegion(445), 645, 25,Align.bottom);
		
		MyImgButton button_adddiamond=new MyImgButton(MyAssetsTools.getRegion(446), 726, 25, "diamond", Align.bottom);
		
		num_diamond=new GNumSprite(MyAssetsTools.getRegion(448), data_diamond, "", 0, Align.center);
		num_diamond.setPosition(590, image_diamond.getY()-2);
		
		MyImgButton button_mission=new MyImgButton(MyAssetsTools.getRegion(449), 800, 30, "mission", Align.bottom);
		GEffectGroup effect=new GEffectGroup();
		// Particle origins are read from the actors' current positions, so each actor must be
		// constructed before its effect.
		MyParticleTools.getUIp(15).create(button_mission.getX(), button_mission.getY(), effect);
		
		addActor(button_back);
		addActor(image_power);
		addActor(time);
		addActor(max);
		addActor(button_addpower);
		addActor(num_power);
		addActor(image_gold);
		addActor(button_addgold);
		addActor(num_gold);
		addActor(image_diamond);
		addActor(button_adddiamond);
		addActor(num_diamond);
		addActor(button_mission);
		// Checked once while building; the badge is not added or removed later if the reward state
		// changes.
		if (MyTaskDialog.isTaskRewardCanGet()) {
			MyImage cva = new MyImage(MyAssetsTools.getRegion(454), 830, 15, Align.bottom);
			cva.setScale(0.8f);
			addActor(cva);
		}

		
		
		
		MyParticleTools.getUIp(57).create(image_power.getX(), image_power.getY(), effect);
		MyParticleTools.getUIp(31).create(image_gold.getX(), image_gold.getY(), effect);
		MyParticleTools.getUIp(65).create(image_diamond.getX(), image_diamond.getY(), effect);
		MyParticleTools.getUIp(29).create(button_addpower.getX(), button_addpower.getY(), this);
		MyParticleTools.getUIp(29).create(button_addgold.getX(), button_addgold.getY(), this);
		MyParticleTools.getUIp(29).create(button_adddiamond.getX(), button_adddiamond.getY(), this);
		// Added after all buttons so the effect group draws on top of them; the add-button effects
		// instead go straight into this group in call order.
		addActor(effect);
		
		// Starts 50 units below its place and eases up by 50 over 0.3 seconds; exitAction plays
		// the same move in reverse.
		this.setPosition(0, -50);
		addAction(Actions.moveBy(0, 50, 0.3f, Interpolation.pow5Out));
	}
	
	public void exitAction() {
		addAction(Actions.moveBy(0, -50, 0.3f, Interpolation.pow5Out));
	}
	
	/**
	 * At 10 or more power the timer hides and max shows; otherwise MyData.runTime seconds become a
	 * minute and a zero-padded second, e.g. 75 gives "01:15" and 65 gives "01:05". delta is not
	 * used; the timer only mirrors runTime.
	 */
	private void runTimeCount(float delta) {
		
		if (MyData.gameData.getPower()>=10) {
			time.setVisible(false);
			max.setVisible(true);
			
		}else {
			String lable;
			int minute=(int)MyData.runTime/60;
			int second=(int)MyData.runTime%60;
			if (second<10) {
				lable="0"+minute +":0"+second;
			}else {
				lable="0"+minute +":"+second;
			}
			time.setVisible(true);
			time.setNum(lable);
			max.setVisible(false);
		}
	}
	
	@Override
	public void exit() {
		
	}
	
	class MyInputListener extends InputListener  {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Accepting only the first pointer means scene2d delivers touchUp to this listener for
			// that pointer alone.
			if (pointer!=0) {
				return false;
			}
			return true;
		}
		
		
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor=event.getTarget();
			String index=tempActor.getName();
			// Touches on unnamed actors, such as plain images, are ignored.
			if (index==null) {
				return;
			}
			if (pointer>1) {
				return;
			}
			System.out.println(index);
			// The back button gets its own sound; every other named button shares one, and names
			// not listed play nothing.
			if (index.equals("back")) {
				GSound.playSound(62);
			}else if (index.equals("power")) {
				GSound.playSound(61);
			}else if (index.equals("gold")) {
				GSound.playSound(61);
			}else if (index.equals("diamond")) {
				GSound.playSound(61);
			}else if (index.equals("mission")) {
				GSound.playSound(61);
			}
			
			super.touchUp(event, x, y, pointer, button);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// A count below zero is shown as 0 rather than with a minus sign.
		if (num_power!=null) {
			String num=Long.toString(MyData.gameData.getPower());
			if (MyData.gameData.getPower()<0) {
				num="0";
			}
			num_power.setNum(num);
		}
		if (num_gold!=null) {
			String num=Long.toString(MyData.gameData.getGold());
			if (MyData.gameData.getGold()<0) {
				num="0";
			}
			num_gold.setNum(num);
		}
		if (num_diamond!=null) {
			String num=Long.toString(MyData.gameData.getDiamond());
			if (MyData.gameData.getDiamond()<0) {
				num="0";
			}
			num_diamond.setNum(num);
		}
		runTimeCount(delta);
	}

}
