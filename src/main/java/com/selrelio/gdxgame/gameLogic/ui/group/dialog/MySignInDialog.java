/*
 * Shows a daily sign-in reward panel for the static day index 0–8. The panel grants that day's
 * reward as soon as init runs and keeps its label in text. init builds the actor tree through
 * getGroup, which lays out the background, the claim buttons and a highlight frame with a particle
 * effect over the current day's slot. Touches inside group reach MyInputListener. The plain claim
 * closes the panel and shows a hint with text; the ad claim closes it, shows a video ad and, on
 * success, runs addGift again before switching text to the ad label.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.AdDoubleSelect;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MySignInDialog extends MyGroup implements MyDialog {

	/**
	 * Particle container created in getGroup before initFrame draws into it, and added to group
	 * last so effects draw over the buttons and frame.
	 */
	private GEffectGroup effect;
	
	private Group group;
	private String text;

	@Override
	public void init() {
		// group must exist before getGroup, which fills this field instead of making its own; the
		// listener on it receives touches from every named button inside.
		group = new Group();
		group.addListener(new MyInputListener());
		addActor(getGroup());
		// The reward is granted here, when the panel opens, not when a claim button is pressed;
		// this also sets text for the later hint.
		addGift();
		// The teach flag is saved to record slot 3 only on the first opening, so later openings
		// write nothing.
		if (!MyData.teach.isShowDaliy()) {
			MyData.teach.setShowDaliy(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		isSignin = true;
	}

	@Override
	public Group getGroup() {
		effect = new GEffectGroup();
		MyImage image_background = new MyImage(567, 0, 0, 0, Touchable.enabled);
		image_background.setTouchable(Touchable.enabled);
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(517), 424, 230, 4);
		MyImgButton image_close = new MyImgButton(MyAssetsTools.getRegion(23), 645, 110, "cancel", 4);
		image_close.setPosition(750, 70);
		
		// Background is added first so the panel, buttons and frame draw over it.
		group.addActor(image_background);
		group.addActor(image_panelBackground);
		initButton();
		initFrame();
		group.addActor(effect);
		return group;
	}
	
	private void initButton() {
		Group group_button = new Group();
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(68), 295, 385, "signGet", 4);
		group_button.addActor(button_get);
		group.addActor(group_button);
		// When isNoAandAD returns true, both buttons sit side by side at x 295 and 545; otherwise
		// only the plain claim button is shown, moved to x 420.
		if (MyUITools.isNoAandAD()) {
			MyImgButton button_getAD = new MyImgButton(MyAssetsTools.getRegion(282), 545, 385, "signGetAD", 4);
			group_button.addActor(button_getAD);
		} else {
			button_get.setPosition(420, 385);
		}
	}
	
	private void initFrame() {
		Group group_frame = new Group();
		float x = 0, y = 0;
		// Days 0–4 fill a top row of five slots at y 155 and days 5–8 a lower row of four at y
		// 276, 132 apart. Day 2 gives x = 2*132+153 = 417, and day 6 gives (6-5)*132+220 = 352.
		// Any other day leaves the frame at 0,0.
		switch (day) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			x = day*132+153;
			y = 155;
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			x = (day-5)*132+220;
			y = 276;
			break;
		}
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(518), x, y, 4);
		group_frame.addActor(image_frame);
		// The particle is placed relative to the frame, offset by -330 and -90, and goes into
		// effect rather than group_frame.
		MyParticleTools.getUIp(50).create(image_frame.getX() - 330, image_frame.getY() - 90, effect);
		group.addActor(group_frame);
	}
	
	/**
	 * Static, so the caller sets it before init; it picks the reward, the ad label and the frame
	 * slot.
	 */
	public static int day;
	/**
	 * True from init until either claim button is pressed.
	 */
	public static boolean isSignin;
	
	/**
	 * Adds the day's reward to MyData.gameData and sets text. On day 1, pet 18 is added only if it
	 * is not already owned; otherwise text reports that it is owned. Days outside 0–8 grant
	 * nothing and leave text unchanged.
	 */
	private void addGift() {
		switch (day) {
		case 0:
			MyData.gameData.addGolds(1000);
			text = "金币X1000";
			break;
		
		case 1:
			if(MyData.gameData.getPetHave().contains(18)){
				text = "您已拥有该宠物";
			}else{
				text = "新宠物哈乃次郎";
				MyData.gameData.addPets(18);
			}
			break;
		
		case 2:
			MyData.gameData.addDiamonds(20);
			text = "钻石X20";
			break;
			
		case 3:
			MyData.gameData.addItemShields(3);
			text = "护盾X3";
			break;
			
		case 4:
			MyData.gameData.addGolds(2000);
			text = "金币X2000";
			break;
		
		case 5:
			MyData.gameData.addDiamonds(30);
			text = "钻石X30";
			break;
			
		case 6:
			MyData.gameData.addGolds(3000);
			text = "金币X3000";
			break;
			
		case 7:
			MyData.gameData.addItemRelays(3);
			text = "生命接力X3";
			break;
		
		case 8:
			MyData.gameData.addDiamonds(40);
			text = "钻石X40";
			break;
		}
	}
	
	/**
	 * Only changes the label shown after a watched ad and grants nothing itself; except for day 1,
	 * each amount shown is twice the addGift amount for the same day.
	 */
	private void setGiftADTxt(){
		switch (day) {
		case 0:
			text = "金币X2000";
			break;
		
		case 1:
			text = "新宠物哈乃次郎";
			break;
		
		case 2:
			text = "钻石X40";
			break;
			
		case 3:
			text = "护盾X6";
			break;
			
		case 4:
			text = "金币X4000";
			break;
		
		case 5:
			text = "钻石X60";
			break;
			
		case 6:
			text = "金币X6000";
			break;
			
		case 7:
			text = "生命接力X6";
			break;
		
		case 8:
			text = "钻石X80";
			break;
		}
	}
	
	@Override
	public void exit() {
	}
	
	AdDoubleSelect adDoubleSelect;

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is accepted, so touchUp fires only for the first finger.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Buttons are recognised by actor name, so actors without a name are ignored.
			if (index != null && pointer <= 1) {
				System.out.println(index);
				if (index.equals("signGet")) {
					// The reward was already granted in init, so this branch only closes the panel
					// and shows text.
					remove();
					clear();
					GSound.playSound(15);
					MyHit.hint("恭喜您获得" + text, Color.WHITE, 25f);
					isSignin = false;
				} else if (index.equals("signGetAD")) {
						remove();
						clear();
						GSound.playSound(15);
						isSignin = false;
						// The panel is closed before the ad shows; fail and cancel do nothing, so
						// only the reward from init remains in that case.
						MyUITools.showViodelAd(new ShowAdCallBack() {

							@Override
							public void success() {
								addGift();
								setGiftADTxt();
								MyHit.hint("恭喜您获得" + text, Color.WHITE, 25f);
							}

							@Override
							public void fail() {

							}

							@Override
							public void cancel() {

							}
						}, 0);
				}
			}
		}
	}
}
