/*
 * Shows a pet dialog that slides down over the screen. It lays out the owned pets as a clipped,
 * draggable strip of cards, and lets the player select or deselect one. It also sells new pets for
 * gold or diamonds under a daily cap, and can offer a free pet after a video ad. One
 * MyInputListener on the dialog handles taps from the child actors, choosing its action by the
 * tapped actor's name: "petPosition<id>", "goldPet", "diamondPet" or "sure". A purchase stores the
 * new pet id in game data and saves it, wobbles an egg and then scales in a reveal group; "sure"
 * removes that group and rebuilds the strip with initPet. The fields isShowCg, group_petBuy and
 * list_pet are shared between the egg animation, the reveal and getPetID, so list_pet must be
 * built before any pet id is picked.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPetComparator;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPetDialog extends MyGroup implements MyDialog {
	
	/**
	 * Texture region ids for the seven stat labels, indexed by the same j as the stat switch in
	 * initPet (0 magnet time through 6 coin percent).
	 */
	private static int[] images = { 436, 437, 407, 408, 409, 410, 411 };
	private Group group;
	/**
	 * Cleared on touchDown, set once the pointer moves more than 20 px, and cleared again at the
	 * end of touchUp, so a drag over the strip is not taken as a tap on a card.
	 */
	static boolean isDragged;
	/**
	 * Owned pets, rebuilt from MyData.gameData.getPetHave() on every initPet call; getPetID reads
	 * this list, not game data, so a pet bought since the last initPet is not yet in it.
	 */
	private List<MyPet> list_pet;
	private MyImage image_circle, image_select;
	private GClipGroup clip_pet;
	private Group group_pet;
	/**
	 * X of the selection markers, set only when a card's id matches selectID; otherwise it keeps
	 * its previous value (0 before the first match).
	 */
	private float selectX;
	private MyImgButton button_shop;
	private MyImgButton button_bag;
	private int selectID;
	/**
	 * False while the egg wobbles; the egg's last action sets it true, and the action polling on
	 * group_petBuy waits for that before scaling the reveal in.
	 */
	private boolean isShowCg;
	private Group group_petBuy;
	private GEffectGroup effect;
	/**
	 * Pet ids offered by the gold purchase; getPetID returns the first id in this order that is
	 * not yet owned.
	 */
	public final int[] oneToThree = { 0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2, 6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18, 3, 23 };
	/**
	 * Pet ids offered by the diamond purchase, picked the same way as oneToThree.
	 */
	public final int[] threeToFour = { 27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35, 34 };

	/**
	 * Order matters: effect must exist before getGroup, because getGroup spawns particles into it,
	 * and getGroup runs initPet, which fills list_pet before isHaveADpet reads it.
	 */
	@Override
	public void init() {
		group = new Group();
		effect = new GEffectGroup();
		this.initGroup();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		// The dialog is offset 480 up while the inner group moves down by 480 over 0.3 s, so the
		// panel slides in and ends where it would sit with no offset.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		
		
		// The ad block is added only when MyUITools.isNoAandBestirAd() holds and isHaveADpet()
		// returns false; addADdiam must run first because refreshADdiam adds actors to adDiam.
		if(MyUITools.isNoAandBestirAd() && !isHaveADpet()){
			addADdiam();
			refreshADdiam();
		}
	}

	/**
	 * Holder for either the countdown or the ad button; refreshADdiam clears and refills it.
	 */
	private GGroupEx adDiam;
	public void addADdiam(){
		adDiam = new GGroupEx();
		group.addActor(adDiam);
	}

	/**
	 * Rebuilds the ad block: a countdown image and timer while MyData.petADtime is above 0,
	 * otherwise the "diam" ad button with its two images.
	 */
	private void refreshADdiam() {
		if(adDiam != null){
			adDiam.clearChildren();
		}
		
		MyImage image = new MyImage(MyAssetsTools.getRegion(292), 166, 380, 4);
		MyImage image1 = new MyImage(MyAssetsTools.getRegion(290), 224, 290, 2);
		
		MyImage image2 = new MyImage(MyAssetsTools.getRegion(289), 114, 450, 4);
		final GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(295), "0", ":", 0, 4);
		numSprite.setPosition(210, 450);
		// The runnable copies MyData.petADtime once, when it is created, into t; it then subtracts
		// each frame's delta from t and shows the whole seconds as h:m:s, without writing back to
		// MyData.
		numSprite.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			double t = MyData.petADtime;
			
			@Override
			public void run() {
				t -= GStage.getDelta();
				numSprite.setNum(secondToTime((long) t));
			}
		})));
		
		// The dialog's own listener matches no case for the name "diam", so only the listener
		// attached here acts on this button.
		MyImgButton diam = new MyImgButton(MyAssetsTools.getRegion(293), 145, 415, "diam", 4);
		diam.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyUITools.showViodelAd(new ShowAdCallBack() {
					@Override
					public void success() {
						// After a watched ad: the free-ad state is cancelled, a pet is granted,
						// and the timer is reset to 10800 s (10800 / 3600 = 3 hours), so the
						// rebuild shows the countdown instead of the button.
						FreeGift.freeAdCancel();
						getAdPet();
						MyData.petADtime = 10800;
						refreshADdiam();
					}
					@Override
					public void fail() {}
					@Override
					public void cancel() {}
				}, 0);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		
		if(MyData.petADtime > 0){
			adDiam.addActor(image2);
			adDiam.addActor(numSprite);
		}else{
			adDiam.addActor(diam);
			adDiam.addActor(image);
			adDiam.addActor(image1);
		}
	}

	/**
	 * getPetID returns -1 only when every id from 30 to 35 is in list_pet, so this is true when
	 * all of these ad pets are owned.
	 */
	private boolean isHaveADpet(){
		int[] ps = {30,31,32,33,34,35};
		return getPetID(ps) == -1;
	}
	
	/**
	 * Grants the first ad pet id not yet owned and runs the same overlay, egg and reveal sequence
	 * as a purchase; isGoldPet is fixed at false, so the egg uses region 430.
	 */
	public void getAdPet() {
		int[] ps = {30,31,32,33,34,35};
		int pid = getPetID(ps);
		
		boolean isGoldPet = false;
		MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
		MyData.dailyData.addNewPetNum(1);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
		GRecord.writeRecord(1, MyData.achieventData);
		group_petBuy = new Group();
		// Full-screen 848x480 overlay behind the reveal; the name "mengban" lets the "sure"
		// handler find and remove it.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setName("mengban");
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(mengban);
		
		final MyImage image_egg = new MyImage(MyAssetsTools.getRegion(isGoldPet ? 429 : 430), 424, 240, 4);
		group.addActor(image_egg);
		image_egg.setOrigin(image_egg.getWidth() / 2f, image_egg.getHeight() / 2f);
		isShowCg = false;
		// Rotations +10, then five pairs of -20/+20, then -10 add up to zero, so the egg ends
		// upright; 12 steps of 0.05 s take 0.6 s before the final action flags the reveal and
		// removes the egg.
		image_egg.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))), Actions.rotateBy(-10, 0.05f), new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				isShowCg = true;
				image_egg.remove();
				image_egg.clear();
				return true;
			}
		}));
		
		final MyPet pet = MyPet.petData.get(pid);
		// Ownership is recorded and saved with writeRecord(0, ...) before the reveal appears, so
		// the pet is kept even if the dialog closes early.
		MyData.gameData.getPetHave().add(pet.getId());
		MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
		GRecord.writeRecord(0, MyData.gameData);
		// getPetNum turns the pet's name into an index into the MyUITools picture and name arrays.
		final MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]), 455, 240, 4);
		Label label_pet = new Label(MyUITools.petNames[getPetNum(pet.getName())], new Label.LabelStyle(MyAssets.font, Color.WHITE));
		label_pet.setFontScale(1.5f);
		// The label is centred on x = 424, half of the 848-wide overlay.
		label_pet.setPosition(424 - label_pet.getWidth() / 2, image_pet.getY() - 180);
		final MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(32), 440, 385, "sure", 4);
		button_select.setVisible(false);
		
		GParticleSprite GParticleSprite = MyParticleTools.getUIp(25).create(image_pet.getX(), image_pet.getY(), effect);
		group_petBuy.addActor(GParticleSprite);
		group_petBuy.addActor(image_pet);
		group_petBuy.addActor(label_pet);
		group_petBuy.addActor(button_select);
		
		int num = pet.getStar();
		for (int i = 0; i < num; i++) {
			// Stars are centred on the label: with star width w and num = 3, the offsets are -w, 0
			// and +w, each shifted right by 10.
			MyImage image_star = new MyImage(MyAssetsTools.getRegion(433), label_pet.getX() + label_pet.getWidth() / 2 + 10 - MyAssetsTools.getRegion(433).getRegionWidth() * (num - 1) * 0.5f + MyAssetsTools.getRegion(433).getRegionWidth() * i, 125, 4);
			group_petBuy.addActor(image_star);
		}
		
		// The reveal starts at scale 0 around the screen centre (424, 240); scaleBy(1, 1) later
		// brings it to full size.
		group_petBuy.setOrigin(424, 240);
		group_petBuy.setScale(0);
		// This polling action returns false each frame until isShowCg is set; it then queues the
		// scale-up and returns true, which removes it.
		group_petBuy.addAction(new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				if (isShowCg) {
					group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f), new GSimpleAction() {
						
						@Override
						public boolean act(float delta) {
							button_select.setVisible(true);
							GSound.playSound(63);
							
							// The first-rank tutorial hint points at the "sure" button until that
							// step has been played.
							if(!MyData.teach.isPlayFisrtRank()){
								MyData.teach.teach(440, 387);
							}
							return true;
						}
					}));
					return true;
				}
				return false;
			}
		});
		group.addActor(group_petBuy);
	}
	/**
	 * Splits whole seconds into hours, minutes and seconds without zero padding: for 3725, hour =
	 * 1, the remainder 125 gives minute 2 and second 5, so "1:2:5".
	 */
	private String secondToTime(long second){
		long hour = second / 3600;
		long minuteS = second % 3600;
		long minute = minuteS / 60;
		long second1= minuteS % 60;
		return hour + ":" + minute + ":"+ second1;
	}
	@Override
	public void exit() {
		
	}

	/**
	 * Builds the static panel parts and adds them to group; each call adds a new set, and init
	 * calls it once. The effect group is added last, so its particles draw above the buttons.
	 */
	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(229), 424, 260, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(405), 424, 82, 4);
		MyImage image_egg = new MyImage(MyAssetsTools.getRegion(406), 145, 285, 4);
		MyImgButton button_gold = new MyImgButton(MyAssetsTools.getRegion(36), 145, 255, "goldPet", 4);
		MyImgButton button_diamond = new MyImgButton(MyAssetsTools.getRegion(37), 145, 415, "diamondPet", 4);
		// Shows the daily purchase count out of 10; touchUp updates it after each purchase.
		liangyuan1 = new Label("每日限抽（"+MyData.gameData.getPetTimes()+"/10）次",new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
		liangyuan1.setPosition(60,98);
		group.addActor(image_background);
		group.addActor(image_title);
		initPet();
		group.addActor(image_egg);
		group.addActor(button_gold);
		group.addActor(liangyuan1);
		group.addActor(button_diamond);
		MyParticleTools.getUIp(23).create(button_gold.getX(), button_gold.getY(), effect);
		MyParticleTools.getUIp(24).create(button_diamond.getX(), button_diamond.getY() - 150, effect);
		group.addActor(effect);
		
		return group;
	}

	/**
	 * Maps a pet name to its index in the MyUITools arrays; any name not listed returns 0, the
	 * same as "jiaenQ".
	 */
	public static int getPetNum(String name) {
		int num = 0;
		switch (name) {
		case "jiaenQ":
			num = 0;
			break;
		case "jiedun":
			num = 1;
			break;
		case "kanigong":
			num = 2;
			break;
		case "hanaicilang":
			num = 3;
			break;
		case "aleiwang":
			num = 4;
			break;
		case "tuotasiwang":
			num = 5;
			break;
		}
		return num;
	}

	/**
	 * The first call creates the clip and strip groups; later calls detach and clear the strip and
	 * reuse it. The bag and shop buttons are removed first so a rebuild does not stack duplicates.
	 */
	private void initPet() {
		if (clip_pet == null) {
			clip_pet = new GClipGroup();
			group_pet = new Group();
		} else {
			group_pet.remove();
			group_pet.clear();
		}
		if (button_bag != null) {
			group.removeActor(button_bag);
		}
		if (button_shop != null) {
			group.removeActor(button_shop);
		}
		
		selectID = MyData.gameData.getPetSelectId();
		list_pet = new ArrayList<MyPet>();
		int petNum = MyData.gameData.getPetHave().size();
		System.out.println(petNum);
		// Each owned id is looked up in MyPet.petData, and the list is then put in display order
		// by MyPetComparator.
		for (int i = 0; i < petNum; i++) {
			list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
		}

		Collections.sort(list_pet, new MyPetComparator());

		for (int i = 0; i < list_pet.size(); i++) {
			MyPet pet = list_pet.get(i);
			// Cards are 180 px apart starting at x = 350 (card 1 at 530). The name "petPosition" +
			// id is parsed in touchUp with substring(11), the length of "petPosition".
			MyImage image = new MyImage(MyAssetsTools.getRegion(432), i * 180 + 350, 285, 4);
			image.setName("petPosition" + pet.getId());
			System.out.println(image.getName());
			image.setTouchable(Touchable.enabled);
			MyImage image_petName = new MyImage(MyAssetsTools.getRegion(MyUITools.petName[getPetNum(pet.getName())]), i * 180 + 350, 144, 4);
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]), i * 180 + 350, 256, 4);
			group_pet.addActor(image);
			group_pet.addActor(image_petName);
			// A level badge is drawn only when lv is not 0, since petLevel is indexed by lv - 1.
			if (pet.getLv() != 0) {
				MyImage image_level = new MyImage(MyAssetsTools.getRegion(MyUITools.petLevel[pet.getLv() - 1]), image_petName.getX() + (image_petName.getWidth()) / 2, 140, 4);
				group_pet.addActor(image_level);
			}
			int num = pet.getStar();
			for (int j = 0; j < num; j++) {
				MyImage image_star = new MyImage(MyAssetsTools.getRegion(433), image_petName.getX() - MyAssetsTools.getRegion(433).getRegionWidth() * (num - 1) * 0.5f + MyAssetsTools.getRegion(433).getRegionWidth() * j, 334, 4);
				group_pet.addActor(image_star);
			}
			// Counts the stats actually shown, so each shown stat gets the next row, 17 px lower,
			// starting at y = 357.
			int tempFlag = 0;
			for (int j = 0; j < 7; j++) {
				String data = "";
				switch (j) {
				case 0:
					data = pet.getMagnetTime() + "";
					break;
				case 1:
					// The multiplier is shown as a percent, e.g. 1.5 becomes "150.0".
					data = (pet.getFlyCionMultiple() * 100) + "";
					break;
				case 2:
					data = pet.getPowerTime() + "";
					break;
				case 3:
					data = pet.getEscalatorTime() + "";
					break;
				case 4:
					data = pet.getRushTime() + "";
					break;
				case 5:
					data = (int) pet.getScorePercent() + "";
					break;
				case 6:
					data = (int) pet.getCoinPercent() + "";
					break;
				}
				// A trailing ".0" is dropped, so "150.0" shows as "150" while "1.5" stays as it
				// is; a stat whose text is then "0" gets no row.
				String[] temp = data.split("\\.");
				if (temp.length == 2 && temp[1].equals("0")) {
					data = temp[0];
				}
				if (!data.equals("0")) {
					tempFlag++;
					MyImage image_text = new MyImage(MyAssetsTools.getRegion(images[j]), i * 180 + 350, tempFlag * 17 + 340, 4);
					GNumSprite num_text = new GNumSprite(MyAssetsTools.getRegion(403), (data + ""), ".", -2, 4);
					num_text.setPosition(i * 180 + 375, tempFlag * 17 + 340);
					group_pet.addActor(image_text);
					group_pet.addActor(num_text);
				}
			}
			group_pet.addActor(image_pet);

			// The selected pet's card gets the highlighted region 431, and the markers go 56 px
			// right of the card's x.
			if (pet.getId() == selectID) {
				selectX = image.getX() + 56;
				image.setTextureRegion(MyAssetsTools.getRegion(431));
			}
		}
		image_circle = new MyImage(MyAssetsTools.getRegion(434), selectX, 200, 4);
		image_select = new MyImage(MyAssetsTools.getRegion(435), selectX, 200, 4);
		group_pet.addActor(image_circle);
		group_pet.addActor(image_select);
		// Only the 548x340 window starting at (250, 110) is drawn, so cards outside it are hidden
		// until the strip is dragged.
		clip_pet.setClip(250, 110, 548f, 340);

		// The scroll extent comes from the card count, e.g. 4 pets give 4 * 180 + 15 = 735.
		group_pet.addListener(MyUItools.getMoveListener(group_pet, petNum * 180 + 15, 550, 5, true));

		clip_pet.addActor(group_pet);
		group.addActor(clip_pet);
		// The bag and shop buttons appear only when GMain.payInter.getAB() is not 0; initPet
		// removes them before each rebuild.
		if (GMain.payInter.getAB() != 0) {
			button_bag= new MyImgButton(MyAssetsTools.getRegion(190), 815, 145, "treasure", 4);
			group.addActor(button_bag);
			button_shop = new MyImgButton(MyAssetsTools.getRegion(191), 815, 230, "shop", 4);
			group.addActor(button_shop);
		}
	}
	Label liangyuan1;
	private void initGroup() {

	}

	/**
	 * Returns the first id in array that is absent from list_pet, or -1 if all are present; e.g.
	 * with 30 owned and 31 not, {30, 31, ...} yields 31.
	 */
	public int getPetID(int[] array) {
		for (int i = 0; i < array.length; i++) {
			boolean isTrue = false;
			for (int j = 0; j < list_pet.size(); j++) {
				if (array[i] == list_pet.get(j).getId()) {
					isTrue = true;
					break;
				}
			}
			
			if(!isTrue){
				return array[i];
			}
		}
		
		return -1;
	}

	/**
	 * Attached to the whole dialog, so touches on child actors bubble up here and are handled by
	 * the target's name.
	 */
	class MyInputListener extends InputListener {
		float x0, y0, x1, y1;

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only the first pointer starts a tap; returning true makes this listener receive the
			// drag and release events.
			if (pointer == 0) {
				isDragged = false;
				x0 = x;
				y0 = y;
				return true;
			}
			return false;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;
			// A move of more than 20 px on either axis marks the gesture as a drag.
			if ((Math.abs(x1 - x0) > 20) || (Math.abs(y1 - y0) > 20)) {
				isDragged = true;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			final Actor tempActor = event.getTarget();
			final String index = tempActor.getName();
			// Unnamed targets, such as images without a name, are ignored.
			if (index == null || pointer > 1) {
				return;
			}
			if (index.contains("petPosition") && !isDragged) {
				// Tapping the card that is already selected deselects it: the markers are hidden,
				// the frame is reset and the stored id becomes -1.
				if (index.substring(11, index.length()).equals("" + MyData.gameData.getPetSelectId())) {
					image_circle.setVisible(false);
					image_select.setVisible(false);
					MyImage rightFrame = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
					rightFrame.setTextureRegion(MyAssetsTools.getRegion(432));
					MyData.gameData.setPetSelectId(-1);
					GSound.playSound(62);
				} else {
					// When nothing was selected (id -1), no actor has the name "petPosition-1", so
					// lastFrame is null and is skipped.
					MyImage lastFrame = (MyImage) group.findActor("petPosition" + MyData.gameData.getPetSelectId());
					if (lastFrame != null) {
						lastFrame.setTextureRegion(MyAssetsTools.getRegion(432));
					}
					MyImage rightFrame = (MyImage) tempActor;
					rightFrame.setTextureRegion(MyAssetsTools.getRegion(431));
					image_circle.setVisible(true);
					image_select.setVisible(true);
					image_circle.setPosition(tempActor.getX() + 56, 200);
					image_select.setPosition(tempActor.getX() + 56, 200);
					MyData.gameData.setPetSelectId(Integer.parseInt(index.substring(11, index.length())));
					System.out.println(Integer.parseInt(index.substring(11, index.length())) + "====iindex");
					GSound.playSound(61);
					//选中宠物后推进引导
					if(!MyData.teach.isMainQuest()){
						if(MyUITools.isNoAandBestirAd()){
							MyData.teach.removeTeach();
							MyData.teach.setMainQuest(true);
							GRecord.writeRecord(3, MyData.teach);
						}else{
							MyData.teach.teach(801, 29);
						}
					}
				}
			}

			if (index.equals("goldPet") || index.equals("diamondPet")) {
				GSound.playSound(61);
				// The daily cap of 10 is checked before any cost.
				if (MyData.gameData.getPetTimes() >= 10) {
					MyHit.hint("已超限次", new Color(Color.WHITE), 25);
					return;
				}
				MyData.teach.removeTeach();
				int[] ps;
				int pid = 0;
				boolean isGoldPet = false;
				// Gold costs 3000 and diamonds 50; the balance and an unowned pet id are both
				// checked before anything is deducted, so a failed check spends nothing.
				if (index.equals("goldPet")) {
					ps = oneToThree;
					pid = getPetID(ps);
					isGoldPet = true;
					if (MyData.gameData.getGold() < 3000) {
						MyHit.hint("金币不足", new Color(Color.WHITE), 75);
						MyUITools.lockOfDG();
						return;
					}
					if (pid == -1) {
						MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
						return;
					}
					MyData.gameData.addGolds(-3000);
				} else {
					ps = threeToFour;
					pid = getPetID(ps);
					isGoldPet = false;
					if (MyData.gameData.getDiamond() < 50) {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						MyUITools.lockOfDG();
						return;
					}
					if (pid == -1) {
						MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE), 75);
						return;
					}
					MyData.gameData.addDiamonds(-50);
				}
				// The counter is stored as a byte and the label is refreshed at once.
				MyData.gameData.setPetTimes((byte) (MyData.gameData.getPetTimes() + 1));
				liangyuan1.setText("每日限抽（"+MyData.gameData.getPetTimes()+"/10）次");
				GSound.playSound(15);
				MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);
				MyData.dailyData.addNewPetNum(1);
				MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
				GRecord.writeRecord(1, MyData.achieventData);
				group_petBuy = new Group();
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setName("mengban");
				mengban.setColor(MyGamePlayData.mengBanColor);
				group.addActor(mengban);
				
				final MyImage image_egg = new MyImage(MyAssetsTools.getRegion(isGoldPet ? 429 : 430), 424, 240, 4);
				group.addActor(image_egg);
				image_egg.setOrigin(image_egg.getWidth() / 2, image_egg.getHeight() / 2);
				isShowCg = false;
				image_egg.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))), Actions.rotateBy(-10, 0.05f), new GSimpleAction() {
					
					@Override
					public boolean act(float delta) {
						isShowCg = true;
						image_egg.remove();
						image_egg.clear();
						return true;
					}
				}));
				
				final MyPet pet = MyPet.petData.get(pid);
				MyData.gameData.getPetHave().add(pet.getId());
				MyData.gameData.setPetSize(MyData.gameData.getPetSize() + 1);
				GRecord.writeRecord(0, MyData.gameData);
				final MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]), 455, 240, 4);
				Label label_pet = new Label(MyUITools.petNames[getPetNum(pet.getName())], new Label.LabelStyle(MyAssets.font, Color.WHITE));
				label_pet.setFontScale(1.5f);
				label_pet.setPosition(424 - label_pet.getWidth() / 2, image_pet.getY() - 180);
				final MyImgButton button_select = new MyImgButton(MyAssetsTools.getRegion(32), 440, 385, "sure", 4);
				button_select.setVisible(false);
			
				GParticleSprite GParticleSprite = MyParticleTools.getUIp(25).create(image_pet.getX(), image_pet.getY(), effect);
				group_petBuy.addActor(GParticleSprite);
				group_petBuy.addActor(image_pet);
				group_petBuy.addActor(label_pet);
				group_petBuy.addActor(button_select);
				
				int num = pet.getStar();
				for (int j = 0; j < num; j++) {
					MyImage image_star = new MyImage(MyAssetsTools.getRegion(433), label_pet.getX() + label_pet.getWidth() / 2 + 10 - MyAssetsTools.getRegion(433).getRegionWidth() * (num - 1) * 0.5f + MyAssetsTools.getRegion(433).getRegionWidth() * j, 125, 4);
					group_petBuy.addActor(image_star);
				}
				
				group_petBuy.setOrigin(424, 240);
				group_petBuy.setScale(0);
				group_petBuy.addAction(new GSimpleAction() {
					
					@Override
					public boolean act(float delta) {
						if (isShowCg) {
							group_petBuy.addAction(Actions.sequence(Actions.scaleBy(1, 1, 0.5f), new GSimpleAction() {
								
								@Override
								public boolean act(float delta) {
									button_select.setVisible(true);
									GSound.playSound(63);
									
									if(!MyData.teach.isPlayFisrtRank()){
										MyData.teach.teach(440, 387);
									}
									return true;
								}
							}));
							return true;
						}
						return false;
					}
				});
				group.addActor(group_petBuy);
			}
			// "sure" closes the reveal, removes the overlay and rebuilds the strip, so list_pet
			// now includes the new pet.
			if (index.equals("sure")) {
				GSound.playSound(61);
				group_petBuy.remove();
				group_petBuy.clear();
				group.findActor("mengban").remove();
				initPet();
				
				// The first-rank hint runs once: the flag is set and saved straight after it is
				// shown.
				if(!MyData.teach.isPlayFisrtRank()){
					MyData.teach.teach(350, 250);
					MyData.teach.setPlayFisrtRank(true);
					GRecord.writeRecord(3, MyData.teach);
				}
			}
		
			// Cleared here so the next tap starts from a clean state even if touchDown was not
			// received.
			isDragged = false;
		}
	}
}
