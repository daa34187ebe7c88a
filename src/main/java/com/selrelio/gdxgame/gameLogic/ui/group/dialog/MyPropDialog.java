/*
 * Builds the pre-run screen for the endless mode. It shows the player's rank and best score, the
 * selected mount, role and pet, and a scrollable list of five buyable props with their stock
 * counts and prices. It also has a slot for the current blessing (wish). init calls getGroup,
 * which builds every child group in a fixed order and slides the content in from above. A listener
 * reads the name of each touched actor to charge gold and grant items or a random blessing. act
 * rewrites the stock counts every frame from MyData.gameData, so purchases show without rebuilding
 * the panel.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

/**
 * @Description: 无尽模式道具
 */
public class MyPropDialog extends MyGroup implements MyDialog {
	/**
	 * Container for all visible content; it is the actor that init animates and that getGroup
	 * returns.
	 */
	private Group group;
	/**
	 * Holds only the blessing frame, name label and icon, so initOpenWish can swap a blessing by
	 * clearing this group alone.
	 */
	private Group group_openWish;
	private static Label label_prop1;
	private static Label label_prop2;
	private static Label label_prop3;
	private static Label label_prop4;
	private static Label label_prop5;
	/**
	 * Region ids for the row icons, in row order; row i pairs with propsPrice[i], propsDesc[i] and
	 * the buy button named "button" + (i + 2).
	 */
	private static int[] props = { 202, 203, 200, 199, 201 };
	/**
	 * Prices shown on the price tags only; touchUp checks and deducts its own literal amounts per
	 * button, so a price change must be made in both places.
	 */
	private static int[] propsPrice = { 400, 3000, 200, 800, 500 };
	private static String[] propsDesc = { "神圣之光带来好运",
			"失败后生命接力继续向前", "开局极速飞行400米", "保护主角,吸收一次伤害", "失败后靠毅力飞行一段距离" };
	/**
	 * The array is filled from the static label_propN fields when the class initializes, while
	 * they are still null, so it starts as five nulls. initPanel later fills slots 1 to 4;
	 * reassigning a slot never changes label_propN.
	 */
	private static Label[] labels = { label_prop1, label_prop2, label_prop3,
			label_prop4, label_prop5 };

	private GEffectGroup effect;
	private MyImage image_addIcon;
	private Label label_addition;

	/**
	 * Rank and best score are read once when getGroup runs and are not refreshed afterwards.
	 */
	private int ranking;
	private int score;
	private MyOpenWish.WishData wishChall;
	private byte wishChallId;

	/**
	 * The dialog itself is placed at y 480 while its content group moves by -480 over 0.3 s. The
	 * content therefore appears 480 units above its resting place and ends at an on-screen offset
	 * of 0 (480 + -480).
	 */
	@Override
	public void init() {
		me = this;
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
	}

	@Override
	public void exit() {

	}

	/**
	 * Children added earlier are drawn under later ones, so the title sits over the backgrounds
	 * and numbers. addStartButton must run before addOpenWish, because it creates group_openWish,
	 * which initOpenWish clears and fills.
	 */
	@Override
	public Group getGroup() {
		ranking = MyGamePlayData.endlessRanking; // 排名
		score = MyData.gameData.getMaxScore(); // 分数
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(229),
				424, 260, 4);
		MyImage image_background1 = new MyImage(MyAssetsTools.getRegion(225),
				200, 265, 4);
		MyImage image_background2 = new MyImage(MyAssetsTools.getRegion(224),
				200, 433, 4);

		MyImage image_title = new MyImage(MyAssetsTools.getRegion(212), 424,
				82, 4);
		GNumSprite num_ranking = new GNumSprite(
				MyAssetsTools.getRegion(401), ranking, "", -4, 4);
		num_ranking.setPosition(149, 434);
		GNumSprite num_score = new GNumSprite(
				MyAssetsTools.getRegion(401), score, "", -4, 4);
		num_score.setPosition(279, 434);
		group.addActor(image_background);
		group.addActor(image_background1);
		group.addActor(image_background2);
		group.addActor(num_ranking);
		group.addActor(num_score);
		group.addActor(image_title);
		initPanel();
		initRole();
		initButton();
		addStartButton();
		addOpenWish();
		return group;
	}

	private void initButton() {
		Group group_button = new Group();
		MyImgButton button_treasure = new MyImgButton(
				MyAssetsTools.getRegion(190), 810, 225, "treasure",
				4);
		new MyImgButton(MyAssetsTools.getRegion(191),
				810, 145, "shop", 4);
		MyImgButton button_mount = new MyImgButton(
				MyAssetsTools.getRegion(26), 504, 362, "mount", 4);
		MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(27),
				580, 363, "role", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(28),
				656, 362, "pet", 4);
		// The treasure button is attached only when getAB() returns a non-zero value; the mount,
		// role and pet buttons are always attached.
		if (GMain.payInter.getAB() != 0) {
			group_button.addActor(button_treasure);
		}
		group_button.addActor(button_mount);
		group_button.addActor(button_role);
		group_button.addActor(button_pet);
		group.addActor(group_button);
	}

	private void addStartButton() {
		// Detaches and empties any earlier blessing group before a fresh one replaces it in the
		// field.
		if (group_openWish != null) {
			group_openWish.remove();
			group_openWish.clear();
		}
		group_openWish = new Group();
		group.addActor(group_openWish);
		MyImgButton button_start = new MyImgButton(
				MyAssetsTools.getRegion(25), 580, 420, "start", 4);
		group.addActor(button_start);
		GEffectGroup effectStart = new GEffectGroup();
		// Particle preset 10 is spawned at the start button's position into its own effect group,
		// which is added after the button so it draws on top.
		MyParticleTools.getUIp(10).create(button_start.getX(),
				button_start.getY(), effectStart);
		group.addActor(effectStart);
	}

	/**
	 * 初始化祝福
	 */
	private void addOpenWish() {
		// Restores the blessing kept in MyGamePlayData when the dialog is rebuilt; -1 means none
		// is held.
		if (MyGamePlayData.endLessWishId != -1) {
			initOpenWish(MyGamePlayData.endLessWishId);
		}
	}

	private void initOpenWish(byte id) {
		// Saves the id in shared play data, so the blessing survives closing and reopening this
		// dialog.
		MyGamePlayData.endLessWishId = id;
		// Removes the previous frame, label and icon, so buying again replaces the shown blessing
		// rather than stacking another.
		group_openWish.clear();
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(211), 725,
				435, 4);
		wishChall = MyOpenWish.openWish.get(id);
		// The name label is created only when openWish has an entry for this id.
		if (wishChall != null) {
			label_addition = new Label(wishChall.getName(),
					new Label.LabelStyle(MyAssets.font, Color.WHITE));
			label_addition.setFontScale(0.7f);
			label_addition.setPosition(660, 425);
		}

		image_addIcon = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()),
				780, 435, 4);
		// The three actors are attached only for a real id; -1 leaves the slot empty.
		if (id != -1) {
			group_openWish.addActor(image_frame);
			group_openWish.addActor(label_addition);
			group_openWish.addActor(image_addIcon);
		}
	}

	/**
	 * 通过概率获得随机祝福
	 */
	private byte getOpenWishID() {
		// The draw picks a table index, so an id listed more often is proportionally more likely.
		// For example, 20 fills six of the 61 entries, while 16 fills one.
		byte[] luckId = { 23, 23, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20,
				20, 5, 6, 7, 8, 18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12,
				12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2,
				2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26 };
		// The result is stored in wishChallId as well as returned, so the last drawn id stays
		// available on the instance.
		wishChallId = luckId[GTools.getRandom(0, luckId.length - 1)];
		return wishChallId;
	}

	/**
	 * Horizontal tweak for the role sprite, chosen by the selected role and whether it is dressed;
	 * any role id outside 0 to 4 gets 0. For example, role 2 dressed gives 10, so the sprite x is
	 * 580.
	 */
	private float getOffx() {
		float offx = 0;

		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offx = 15;
			} else {
				offx = 15;
			}

			break;
		case 1:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offx = 15;
			} else {
				offx = 10;
			}
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offx = 10;
			} else {
				offx = 25;
			}
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offx = 25;
			} else {
				offx = 0;
			}
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offx = 35;
			} else {
				offx = 25;
			}
			break;
		default:
			break;
		}
		return offx;
	}

	/**
	 * Vertical tweak paired with getOffx. For example, role 1 undressed gives -40, so the sprite y
	 * is 210; role 4 gives -30 either way.
	 */
	private float getOffy() {
		float offy = 0;
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offy = -10f;
			} else {
				offy = 0;
			}
			break;
		case 1:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offy = 0;
			} else {
				offy = -40;
			}
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offy = -10;
			} else {
				offy = -20;
			}
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offy = 0;
			} else {
				offy = -5;
			}
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[MyData.gameData
			                                     .getRoleSelectId()]) {
				offy = -30;
			} else {
				offy = -30;
			}
			break;
		default:
			break;
		}
		return offy;
	}

	private void initRole() {
		Group group_role = new Group();
		// The mount sprite is shown only when a mount is selected (id not -1).
		if (MyData.gameData.getMountSelectId() != -1) {
			String s = MyUITools.mountInset[MyData.gameData.getMountSelectId()];
			SpineActor spine_mount = new SpineActor(s);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(480, 235);
			spine_mount.setAnimation(0, "animation", true);
			group_role.addActor(spine_mount);
		}
		// Dressed variants sit five slots after the plain ones in roleInset; role 2 dressed reads
		// index 7, and role 2 plain reads index 2.
		String s = MyUITools.roleInset[MyData.gameData.getRoleSelectId()
		                               + (MyData.gameData.getRoleDressed()[MyData.gameData
		                                                                   .getRoleSelectId()] ? 5 : 0)];
		SpineActor spine_role = new SpineActor(s);
		spine_role.setPosition(570 + getOffx(), 250 + getOffy());
		spine_role.setScale(0.8f);
		spine_role.setAnimation(0, "animation", true);
		group_role.addActor(spine_role);

		if (MyData.gameData.getPetSelectId() != -1) {
			// Six pet ids share one inset image through integer division; pet id 13 uses
			// petInset[2].
			TextureRegion region = MyAssetsTools
					.getRegion(MyUITools.petInset[MyData.gameData
					                              .getPetSelectId() / 6]);
			MyImage image_pet = new MyImage(region, 670, 280, 4);
			image_pet.setScale(0.8f);
			// After a 0.5 s delay, the pet bobs 5 units up and back over 0.7 s each way, pauses
			// 0.1 s and repeats; a count of -1 makes the repeat endless.
			Action action = Actions.sequence(
					Actions.delay(0.5f),
					Actions.repeat(
							-1,
							Actions.sequence(Actions.moveBy(0, 5, 0.7f,
									Interpolation.sine), Actions.moveBy(0, -5,
									0.7f, Interpolation.sine), Actions
									.delay(0.1f))));
			image_pet.addAction(action);
			group_role.addActor(image_pet);

		}
		group.addActor(group_role);
	}

	private void initPanel() {
		Group group_panel = new Group();
		effect = new GEffectGroup();
		GClipGroup clip_prop = new GClipGroup();
		int i = 0;
		// Row i sits at y = i * 80 + 162, so the five rows run from 162 to 482 in panel
		// coordinates. Each row has a background, an icon and a description.
		for (i = 0; i < 5; i++) {
			MyImage image = new MyImage(MyAssetsTools.getRegion(197), 200,
					i * 80 + 162, 4);
			image.setTouchable(Touchable.enabled);
			MyImage image_icon = new MyImage(
					MyAssetsTools.getRegion(props[i]), 99, image.getY() - 5,
					4);

			group_panel.addActor(image);
			group_panel.addActor(image_icon);

			Label label_describle = new Label(propsDesc[i], new Label.LabelStyle(
					MyAssets.font, Color.MAROON));
			label_describle.setFontScale(0.7f);
			label_describle.setPosition(140, image.getY() + 7);
			group_panel.addActor(label_describle);
		}
		// Count badges start at row 1, because the blessing row (index 0) is bought and shown as a
		// single current blessing, not a stock. The switch maps rows 1 to 4 to relay, open-fly,
		// shield and death-fly counts.
		for (i = 1; i < 5; i++) {
			MyImage image_circle = new MyImage(MyAssetsTools.getRegion(198),
					71, 214 + (i - 1) * 80, 4);
			int temp = 0;
			switch (i) {
			case 1:
				temp = MyData.gameData.getItem_relay();
				break;
			case 2:
				temp = MyData.gameData.getItem_openfly();
				break;
			case 3:
				temp = MyData.gameData.getItem_shield();
				break;
			case 4:
				temp = MyData.gameData.getItem_deathFly();
				break;
			default:
				break;
			}
			// Each count label is named "num" + i and is offset left and down from its badge by
			// 0.7 times half the badge's width and height.
			labels[i] = new Label("" + temp, new Label.LabelStyle(MyAssets.font,
					Color.WHITE));
			labels[i].setName("num" + i);
			labels[i].setFontScale(0.7f);
			labels[i].setPosition(image_circle.getX() - 0.7f
					* image_circle.getWidth() / 2f, image_circle.getY()
					- 0.7f * image_circle.getHeight() / 2f);
			group_panel.addActor(image_circle);
			group_panel.addActor(labels[i]);
		}

		// Price tags step by 78 while the buy buttons step by 80; the buttons are named button2 to
		// button6, which touchUp uses to pick the purchase.
		for (i = 0; i < 5; i++) {
			MyImage image = new MyImage(MyAssetsTools.getRegion(196), 182,
					i * 78 + 158, 4);
			GNumSprite number = new GNumSprite(
					MyAssetsTools.getRegion(402), propsPrice[i], "",
					-3, 4);
			number.setPosition(image.getX() + 8, image.getY());
			group_panel.addActor(image);
			group_panel.addActor(number);
			MyImgButton button = new MyImgButton(
					MyAssetsTools.getRegion(24), 285, i * 80 + 150, "button"
					+ (i + 2), 4);
			group_panel.addActor(button);
			MyParticleTools.getUIp(21).create(button.getX(), button.getY(),
					effect);
			MyParticleTools.getUIp(19).create(99, image.getY() - 5, effect);
			group_panel.addActor(effect);
		}
		group_panel.addActor(effect);
		// The panel gets the listener built by MyUItools.getMoveListener with the given values and
		// is then wrapped in clip_prop, whose setClip receives the bounds 55, 115, 290, 290.
		group_panel.addListener(MyUItools.getMoveListener(group_panel, 400f,
				290f, 5f, false));
		clip_prop.addActor(group_panel);

		clip_prop.setClip(55, 115, 290, 290);

		group.addActor(clip_prop);

	}

	/**
	 * 用于监听点击事件
	 */
	class MyInputListener extends InputListener {
		/**
		 * Only the first pointer is accepted, so scene2d delivers touchUp for that touch alone.
		 */
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Unnamed actors, such as backgrounds and labels, are ignored. This listener acts only
			// on the names button0 to button6.
			if (index == null || pointer > 1) {
				return;
			}
			System.out.println(index);
			if (index.equals("button0")) {
				GSound.playSound(61);
				GMessage.send(3);
			} else if (index.equals("button1")) {
				GSound.playSound(61);
				GMessage.send(4);
			} else if (index.equals("button2")) { // 购买祝福
				GSound.playSound(63);
				if (MyData.gameData.getGold() >= 400) {
					MyData.gameData.addGolds(-400);
					// The random blessing replaces any current one through initOpenWish, which
					// also sets wishChall, the field the success hint reads.
					initOpenWish(getOpenWishID());
					MyParticleTools.getUIp(19).create(99,
							tempActor.getY() + 10, effect);
					GSound.playSound(15);
					MyHit.hint("恭喜你成功获得" + wishChall.getName(),
							new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button3")) { // 购买生命接力
				GSound.playSound(63);
				if (MyData.gameData.getGold() >= 3000) {
					MyData.gameData.addGolds(-3000);
					MyData.gameData.addItemRelays(1);
					MyParticleTools.getUIp(19).create(99,
							tempActor.getY() + 10, effect);
					GSound.playSound(15);
					MyHit.hint("恭喜你成功购买生命接力", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button4")) { // 购买开局冲刺
				GSound.playSound(63);
				if (MyData.gameData.getGold() >= 200) {
					MyData.gameData.addGolds(-200);
					MyData.gameData.addItemOpenFlys(1);
					MyParticleTools.getUIp(19).create(99,
							tempActor.getY() + 10, effect);
					GSound.playSound(15);
					MyHit.hint("恭喜你成功购买开局冲刺", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button5")) { // 购买护盾
				GSound.playSound(63);
				if (MyData.gameData.getGold() >= 800) {
					MyData.gameData.addGolds(-800);
					MyData.gameData.addItemShields(1);
					MyParticleTools.getUIp(19).create(99,
							tempActor.getY() + 10, effect);
					GSound.playSound(15);
					MyHit.hint("恭喜你成功购买护盾", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			} else if (index.equals("button6")) { // 购买终极冲刺
				GSound.playSound(63);
				if (MyData.gameData.getGold() >= 500) {
					MyData.gameData.addGolds(-500);
					MyData.gameData.addItemDeathFlys(1);
					MyParticleTools.getUIp(19).create(99,
							tempActor.getY() + 10, effect);
					GSound.playSound(15);
					MyHit.hint("恭喜你成功购买终极冲刺", new Color(Color.WHITE), 75f);
				} else {
					MyHit.hint("金币不足", new Color(Color.WHITE), 75f);
					MyUITools.lockOfDG();
				}
			}
		}
	}

	/**
	 * act relies on initPanel having filled labels[1] to labels[4]. Those slots are shared across
	 * instances because the array is static.
	 */
	@Override
	public void act(float delta) {
		labels[1].setText("" + MyData.gameData.getItem_relay());
		labels[2].setText("" + MyData.gameData.getItem_openfly());
		labels[3].setText("" + MyData.gameData.getItem_shield());
		labels[4].setText("" + MyData.gameData.getItem_deathFly());
		super.act(delta);
	}
}
