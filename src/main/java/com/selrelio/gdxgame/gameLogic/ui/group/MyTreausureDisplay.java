/*
 * Runs a treasure-chest opening screen. It dims the stage, pops in a chest that shakes, grants one
 * or ten drawn rewards, and offers buttons to close or draw again for diamonds. Control runs from
 * init through getGroup, whose shake action ends by calling initIcon and then initButton. A button
 * release calls shakeBox, which repeats that same shake, icons and buttons sequence. The static
 * isOneOrTen decides the draw count, the list_pet built in init feeds the rare slot, and effect
 * holds every particle in the top layer.
 */
package com.selrelio.gdxgame.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyLuck;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.ui.group.dialog.MyPetDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyPetComparator;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MyTreausureDisplay extends MyGroup {
	/**
	 * Particle container placed in GLayer.top instead of this group, so button handlers must clear
	 * it explicitly; getGroup replaces it each time it runs.
	 */
	private GEffectGroup effect;
	private Group group;
	private Group group_icon, group_button;
	/**
	 * The first 36 entries of MyPet.petData, sorted once in init; the rare-slot scan assumes
	 * indexes 0 to 35.
	 */
	private ArrayList<MyPet> list_pet;
	public static boolean isRare;
	/**
	 * True means a single draw and false means ten; being static, it keeps its value across
	 * instances and decides the first opening that init triggers.
	 */
	public static boolean isOneOrTen;

	public static void setRare(boolean bl) {
		isRare = bl;
	}

	@Override
	public void init() {
		// Counts this opening once; shakeBox counts each repeat.
		MyData.dailyData.addTreasureNum(1);
		list_pet = new ArrayList<MyPet>();
		for (int i = 0; i < 36; i++) {
			list_pet.add(MyPet.petData.get(i));
		}
		Collections.sort(list_pet, new MyPetComparator());
		addActor(getGroup());
		// One listener on the whole display serves the buttons, telling them apart by actor name.
		addListener(new MyInputListener());
	}


	private Group getGroup() {
		if (group == null) {
			group = new Group();
		} else {
			group.remove();
			group.clear();
		}
		effect = new GEffectGroup();
		// The 848x480 rectangle covers the stage; it goes on this display rather than on group, so
		// it does not take part in group's scale-in.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		final MyImage image_box = new MyImage(MyAssetsTools.getRegion(529), 424, 320, 4);
		image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);
		addActor(mengban);
		group.addActor(image_box);
		// With the origin at the stage centre, the 0.3s scale from 0 to 1 grows outward from the
		// middle.
		group.setOrigin(424, 240);
		group.setScale(0);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		// The shake rotates +10, does five rounds of -20/+20, then -10, for a net 0 degrees; 12
		// steps of 0.05s take 0.6s. The trailing action runs once because act returns true.
		image_box.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20,0.05f))), Actions.rotateBy(-10,0.05f), new GSimpleAction(){

			@Override
			public boolean act(float delta) {
				GSound.playSound(63);
				MyParticleTools.getUIp(8).create( image_box.getX(),  image_box.getY(), effect);
				MyParticleTools.getUIp(60).create(image_box.getX() , image_box.getY(), effect);
				image_box.remove();
				image_box.clear();
				// initIcon runs before initButton so the button group is added to group later and
				// draws above the icons.
				initIcon();
				initButton();
				return true;
			}} ));
		GStage.addToLayer(GLayer.top, effect);
		return group;
	}
	/**
	 * Builds the three buttons whose names the listener matches; each starts at alpha 0 and fades
	 * to 1 over 0.3s.
	 */
	private void initButton() {
		if (group_button == null) {
			group_button = new Group();
		} else {
			group_button.remove();
			group_button.clear();
		}
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(50), 197, 415, "cancel", 4);
		button_cancel.setColor(1, 1, 1, 0);
		MyImgButton button_againOne = new MyImgButton(MyAssetsTools.getRegion(51), 435, 415, "againOne", 4);
		button_againOne.setColor(1, 1, 1, 0);
		MyImgButton button_againTen = new MyImgButton(MyAssetsTools.getRegion(53), 665, 415, "againTen", 4);
		button_againTen.setColor(1, 1, 1, 0);

		group_button.addActor(button_cancel);
		group_button.addActor(button_againOne);
		group_button.addActor(button_againTen);
		button_cancel.addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
		button_againOne.addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
		button_againTen.addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
		MyParticleTools.getUIp(62).create(button_againTen.getX(), button_againTen.getY(), effect).addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
		group.addActor(group_button);
	}

	/**
	 * 晃动宝箱
	 */
	private void shakeBox() {
		// Both groups already exist here, because shakeBox is reachable only from buttons that
		// appear after initIcon and initButton have run.
		group_button.remove();
		group_button.clear();
		group_icon.remove();
		group_icon.clear();

		MyData.dailyData.addTreasureNum(1);
		final MyImage image_box = new MyImage(MyAssetsTools.getRegion(529), 424, 320, 4);
		image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);
		image_box.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f), Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20,0.05f))), Actions.rotateBy(-10,0.05f), new GSimpleAction(){

			@Override
			public boolean act(float delta) {
				GSound.playSound(63);
				image_box.remove();
				image_box.clear();
				initIcon();	
				initButton();
				// The particles use the chest's last position, since remove and clear do not move
				// the actor.
				MyParticleTools.getUIp(8).create( image_box.getX(),  image_box.getY(), effect);
				MyParticleTools.getUIp(60).create(image_box.getX() , image_box.getY(), effect);
				return true;
			}} ));
		group.addActor(image_box);
	}
	/**
	 * Maps a luck id band to an icon scale; any id outside 0 to 91 keeps 1. For example, id 60
	 * falls in 52 to 87 and gives 0.5.
	 */
	private float getScaleNum(int id ) {
		float scale = 1;
		if (id >= 0 && id <= 9) {
			scale = 0.7f;
		}
		if (id >= 10 && id <= 21) {
			scale = 0.8f;
		}
		if (id >= 22 && id <= 51) {
			scale = 0.7f;
		}
		if (id >= 52 && id <= 87) {
			scale = 0.5f;
		}
		if (id >= 88 && id <= 91) {
			scale = 0.6f;
		}
		return scale;
	}
	/**
	 * Horizontal icon nudge by the same id bands; id 30 gives -5, and ids outside 0 to 91 give 0.
	 */
	private float getOffx(int id ) {
		float x = 0;
		if (id >= 0 && id <= 9) {
			x = 0f;
		}
		if (id >= 10 && id <= 21) {
			x = -1;
		}
		if (id >= 22 && id <= 51) {
			x = -5;
		}
		if (id >= 52 && id <= 87) {
			x = 5f;
		}
		if (id >= 88 && id <= 91) {
			x = 0f;
		}		
		return x;
	}
	/**
	 * Vertical icon nudge by id band; id 95 gives 0, id 15 gives -10.
	 */
	private float getOffy(int id ) {
		float y = 0;
		if (id >= 0 && id <= 9) {
			y = -10f;
		}
		if (id >= 10 && id <= 21) {
			y = -10f;
		}
		if (id >= 22 && id <= 51) {
			y = -5;
		}
		if (id >= 52 && id <= 87) {
			y = 5f;
		}
		if (id >= 88 && id <= 91) {
			y = -5f;
		}		
		return y;
	}
	/**
	 * Draws rewards, animates their icons out of the chest position (424,320), and grants them;
	 * rebuilds group_icon on each call.
	 */
	private void initIcon() {
		if (group_icon == null) {
			group_icon = new Group();
		} else {
			group_icon.remove();
			group_icon.clear();
		}
		// A second chest image, added last to group_icon so it draws above the reward icons.
		MyImage image_box = new MyImage(MyAssetsTools.getRegion(528), 424, 320, 4);
		if (!isOneOrTen) {
			Random r = new Random();
			// Picks which of the ten slots, 0 to 9, becomes the rare slot.
			int rareID = r.nextInt(10);
			for (int i = 0; i < 10; i++) {
				MyLuck luck = MyLuck.getLuck(new int[] { 5, 6, 7, 8, 9, 11, 12, 14, 15, 17, 18, 20, 21, 89, 90, 91 });
				System.out.println(luck.getId()+"============"+luck.getImage()+"====="+luck.getType());
				GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(398), "x" + luck.getNum(), "x", -4, 4);
				num_magic.setPosition(424, 320);
				MyImage image_frame = new MyImage(MyAssetsTools.getRegion(530), 424, 320, 4);
				MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424, 320, 4);
				image_frame.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
				image_icon.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
				image_frame.setScale(0);
				image_icon.setScale(0);
				num_magic.setScale(0);
				// Slots form a 5x2 grid. For i=7 the column is 2, so x=2*120+190=430,
				// y=120+75=195, and the move takes 0.3+0.1*2=0.5s. The number label sits 37 above
				// the frame.
				image_frame.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),Actions.moveTo(i > 4 ? (i - 5) * 120 + 190 : i * 120 + 190, i > 4 ? 120 + 75 : 75, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
				image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()), getScaleNum(luck.getId()), 0.3f, Interpolation.pow3Out),Actions.moveTo( (i > 4 ? (i - 5) * 120 + 190 : i * 120 + 190) + getOffx(luck.getId()), (i > 4 ? 120 + 75:75) + getOffy(luck.getId()), 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
				num_magic.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),Actions.moveTo(i > 4 ? (i - 5) * 120 + 190 : i * 120 + 190, i > 4 ? 120 + 112 : 112, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
				GParticleSprite particleSprite =MyParticleTools.getUIp(63).create(image_frame.getX(), image_frame.getY(), effect);
				particleSprite.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),Actions.moveTo(i > 4 ? (i - 5) * 120 + 190 : i * 120 + 190, i > 4 ? 120 + 75 : 75, 0.3f + 0.1f * (i % 5), Interpolation.pow3Out)));
				group_icon.addActor(image_frame);
				group_icon.addActor(image_icon);
				group_icon.addActor(num_magic);
				if (i == rareID) {
					if (!MyData.gameData.isGetAllPet()) {
						MyPet pet = null;
						// Walks the sorted list from its end and stops at the first pet not yet
						// owned.
						for (int j = 35; j >= 0; j--) {
							pet = list_pet.get(j);							
							if (!MyData.gameData.getPetHave().contains(pet.getId())) {
								break;
							}
						}
						image_icon.setTextureRegion(MyAssetsTools.getRegion(MyUITools.petInset[MyPetDialog.getPetNum(pet.getName())]));
						image_icon.setScale(0.7f);
						num_magic.setNum(1);
						// Records the pet as owned; continue skips MyReward, so the slot's drawn
						// luck is not granted.
						MyData.gameData.getPetHave().add(pet.getId());
						image_frame.setTextureRegion(MyAssetsTools.getRegion(531));
						continue;
					} else {
						if (!MyData.gameData.isGetAllMount()) {
							int[] mountID = new int[] { 129, 127, 128 };
							int id = -1;
							for (int j = 0; j < 3; j++) {
								// Takes the first unpurchased mount slot in order 0, 1, 2 and
								// marks it purchased; mountID maps that slot to its image region.
								if (!MyData.gameData.getMountPurchased()[j]) {
									MyData.gameData.getMountPurchased()[j] = true;
									id = j;
									break;
								}
							}
							image_icon.setTextureRegion(MyAssetsTools.getRegion(mountID[id]));
							image_icon.setScale(0.9f);
							num_magic.setNum(1);
							continue;
						}
					}
				}
				System.out.println(luck.getType()+"==="+luck.getNum()+"==="+luck.getId());
				// Ordinary slots, and the rare slot once pets and mounts are all owned, grant the
				// drawn luck.
				MyReward.addReward(luck.getType(), luck.getNum());
			}
		} 
		else {
			MyImage image_frame = new MyImage(MyAssetsTools.getRegion(530), 424, 320, 4);
			// A single draw picks from a separate candidate id list and centres one reward at
			// (424,145).
			MyLuck luck = MyLuck.getLuck( new int[] { 0, 1, 2, 3, 4, 5, 10, 13, 16, 19, 52, 58, 64,70 });
			System.out.println(luck.getId()+"============"+luck.getImage());
			MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424, 320, 4);
			GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(398), "x" + luck.getNum(), "x", -4, 4);
			num_magic.setPosition(424, 320);
			image_frame.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
			image_icon.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
			// A single draw also sets the teach flag on roleUp.
			MyData.teach.setRoleUp(true);
			image_frame.setScale(0);
			image_icon.setScale(0);
			num_magic.setScale(0);
			image_frame.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),Actions.moveTo(424, 145, 0.3f, Interpolation.pow3Out)));
			image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()), getScaleNum(luck.getId()), 0.3f, Interpolation.pow3Out),Actions.moveTo(424 + getOffx(luck.getId()), 145 + getOffy(luck.getId()), 0.3f, Interpolation.pow3Out)));
			num_magic.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),Actions.moveTo(424, 182, 0.3f, Interpolation.pow3Out)));
			MyParticleTools.getUIp(63).create(image_frame.getX(), image_frame.getY(), effect).addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),Actions.moveTo(424, 145, 0.3f, Interpolation.pow3Out)));
			group_icon.addActor(image_frame);
			group_icon.addActor(image_icon);
			group_icon.addActor(num_magic);
			MyReward.addReward(luck.getType(), luck.getNum());
		}
		group_icon.addActor(image_box);
		group.addActor(group_icon);
	}

	@Override
	public void exit() {

	}


	class MyInputListener extends InputListener {
		/**
		 * Accepting only pointer 0 means scene2d delivers touchUp only for touches that began with
		 * the first pointer.
		 */
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			if (pointer == 0) {
				return true;
			}
			return false;
		}

		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			// Only the three buttons carry names here, so releases on unnamed actors do nothing.
			String index = tempActor.getName();
			if (index == null || pointer > 1) {
				return;
			}
			System.out.println(index);
			if (index.equals("cancel") ) {
				// Particles are cleared before the diamond check, so they vanish even when a draw
				// is refused.
				effect.clearChildren();
				GSound.playSound(62);

				free();
			} else if(index.equals("againOne") ){
				effect.clearChildren();
				GSound.playSound(61);
				// A single draw costs 30 diamonds and ten cost 270. When short, the handler shows
				// a hint, calls lockOfDG and charges nothing.
				if (MyData.gameData.getDiamond() < 30) {
					MyHit.hint( "钻石不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
					return;
				}
				MyData.gameData.addDiamonds(-30);
				isOneOrTen=true;
				shakeBox();
			}else if( index.equals("againTen")){
				effect.clearChildren();
				GSound.playSound(61);
				if (MyData.gameData.getDiamond() < 270) {
					MyHit.hint( "钻石不足", new Color(Color.WHITE), 25);
					MyUITools.lockOfDG();
					return;
				}MyData.gameData.addDiamonds(-270);
				// Sets the flag before shakeBox, because initIcon reads it only once the new shake
				// finishes.
				isOneOrTen=false;
				shakeBox();
			}

		}

	}
}
