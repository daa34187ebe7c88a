/*
 * Builds a modal upgrade panel for the mount whose index is held in MyMountDialog.mountID. The
 * panel has a six-axis radar chart of the mount's stats, progress bars with values, score and gold
 * numbers, and an upgrade button with its price. getGroup assembles the panel, then calls
 * initShape, initButton and initProgress in that order; initShape reloads the level into the
 * shared lev field that the other two read. A touch listener pays gold or diamonds, raises the
 * level and rebuilds all three sub-groups. Every frame, run hides the upgrade controls once the
 * level reaches the mount's maximum.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

public class MyMountUpgradeDialog extends MyGroup implements MyDialog {

	/**
	 * group holds the whole panel. The other three are sub-groups that are removed, cleared and
	 * re-added to it on each rebuild, so a refresh replaces their actors instead of stacking new
	 * ones on top.
	 */
	private Group group, group_button, group_shape, group_progress;
	private int mountID;
	/**
	 * Static, so every instance shares these arrays and each initShape overwrites them. ability
	 * holds six chart radii in pixels, then score, gold and two zero slots; ability1 holds (value,
	 * maximum) pairs for the six stats, which initProgress reads.
	 */
	private static float[] ability, ability1;
	/**
	 * Pixel positions of the six hexagon vertices; initShape fills them and reads them again to
	 * draw the fan of triangles.
	 */
	private static float[][] position = new float[6][2];

	private MyImage image_diamond;

	private MyImgButton button_gold;

	static {
		ability = new float[10];
		ability1 = new float[12];
	}

	/**
	 * lev is reloaded from saved data by initShape and by run. cost is set by initButton and is
	 * the price the listener charges in gold or diamonds.
	 */
	private int lev, cost;
	private GParticleSprite particleUpgrade;
	private GNumSprite num_ability;

	@Override
	public void init() {
		me = this;
		group = new Group();
		// Copied once here, but run and the listener read MyMountDialog.mountID directly.
		this.mountID = MyMountDialog.mountID;
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}

	/**
	 * Adds the full-screen 848x480 tinted overlay straight to this dialog and everything else to
	 * group, then runs the three builders. initShape must come before initButton because it is
	 * what loads lev, and initButton's image and cost depend on lev. The group starts at scale 0
	 * and grows to 1 over 0.3 s around its centre (424, 240).
	 */
	@Override
	public Group getGroup() {

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(229), 424, 230, 4);

		MyImage image_panelBackground1 = new MyImage(MyAssetsTools.getRegion(230), 255, 244, 4);
		MyImage image_panelBackground2 = new MyImage(MyAssetsTools.getRegion(232), 607, 223, 4);
		MyImage image_panelBackground3 = new MyImage(MyAssetsTools.getRegion(231), 424, 53, 4);

		// The name "upgradeCancel" is what the touch listener matches to close the dialog.
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23), 660, 110, "upgradeCancel", 4);
		button_cancel.setPosition(765, 52);

		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(image_panelBackground1);
		group.addActor(image_panelBackground2);
		group.addActor(image_panelBackground3);
		group.addActor(button_cancel);

		initShape();
		initButton();
		initProgress();

		group.setScale(0);
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

		return group;
	}

	private void initGroup() {
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}

	/**
	 * Once the saved level reaches the mount's levelMax, hides the upgrade button, the price
	 * number and, when present, the diamond icon and particle. image_diamond needs the null check
	 * because initButton only creates it at level 60 and above.
	 */
	@Override
	public void run(float delta) {
		super.run(delta);
		lev = MyData.gameData.getMountLev()[MyMountDialog.mountID];
		if (lev >= MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
			button_gold.setVisible(false);
			if (image_diamond != null) {
				image_diamond.setVisible(false);
			}
			num_ability.setVisible(false);
			if (particleUpgrade != null) {
				particleUpgrade.setVisible(false);
			}
		}
	}

	/**
	 * Rebuilds the price row from lev: below 26 the price is 100 per level, from 26 to 60 it is a
	 * flat 2500, and above 60 it is 20. For example, lev 12 gives 1200, lev 40 gives 2500 and lev
	 * 65 gives 20. From level 60 the button uses another region and a diamond icon is added beside
	 * it.
	 */
	private void initButton() {

		group_button.remove();
		group_button.clear();

		if (lev >= 60) {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(80), 640, 390, "upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(118), 600, 390, 4);
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		} else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(79), 640, 390, "upbygold", 4);
			group_button.addActor(button_gold);
		}
		// Only the pass with i = 1 builds anything, so the price number always uses region 396 and
		// sits at x = 630.
		for (int i = 0; i < 2; i++) {
			if (i != 0) {
				if (lev < 26) {
					cost = 100 * lev;
				} else if (lev < 61) {
					cost = 2500;
				} else {
					cost = 20;
				}
				num_ability = new GNumSprite(MyAssetsTools.getRegion((i > 0) ? 396 : 395), cost, "", -4, 4);
				num_ability.setOrigin(num_ability.getWidth() / 2, num_ability.getHeight() / 2);
				num_ability.setScale(0.8f);
				num_ability.setPosition(i * 230 + 400, 396);
				// The upgrade particle is created at the button's position, with group_button
				// passed as its container.
				particleUpgrade = MyParticleTools.getUIp(39).create(button_gold.getX(), button_gold.getY(), group_button);
				group_button.addActor(num_ability);
			}

		}

		group.addActor(group_button);
	}

	/**
	 * Loads the mount's current level into lev, then turns six stats into chart radii of 105 *
	 * value / maximum, with maxima 7, 100, 7, 7, 7 and 450. For example, a magnet value of 3.5
	 * gives a radius of 52.5 px. Slots 6 and 7 take score and gold from MyUITools for mount -1 at
	 * this level; slots 8 and 9 are zero.
	 */
	private void initShape() {

		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		lev = MyData.gameData.getMountLev()[mountID];

		// 赋值
		for (int i = 0; i < 10; i++) {
			float value;
			float MaxValue;
			switch (i) {
			case 0:
				value = MyUITools.getMountMagnet(mountID, lev);
				MaxValue = 7;
				ability[i] = 105 * (value / MaxValue);
				ability1[i * 2] = value;
				ability1[i * 2 + 1] = MaxValue;
				break;
			case 1:
				value = MyUITools.getMountFlyCoin(mountID, lev);
				MaxValue = 100;
				ability[i] = 105 * (value / MaxValue);
				ability1[i * 2] = value;
				ability1[i * 2 + 1] = MaxValue;
				break;
			case 2:
				value = MyUITools.getMountBig(mountID, lev);
				MaxValue = 7;
				ability[i] = 105 * (value / MaxValue);
				ability1[i * 2] = value;
				ability1[i * 2 + 1] = MaxValue;
				break;
			case 3:
				value = MyUITools.getMountEscalator(mountID, lev);
				MaxValue = 7;
				ability[i] = 105 * (value / MaxValue);
				ability1[i * 2] = value;
				ability1[i * 2 + 1] = MaxValue;
				break;
			case 4:
				value = MyUITools.getMountRush(mountID, lev);
				MaxValue = 7;
				ability[i] = 105 * (value / MaxValue);
				ability1[i * 2] = value;
				ability1[i * 2 + 1] = MaxValue;
				break;
			case 5:
				value = MyUITools.getMountHunt(mountID, lev);
				MaxValue = 450;
				ability[i] = 105 * (value / MaxValue);
				ability1[i * 2] = value;
				ability1[i * 2 + 1] = MaxValue;
				break;
			case 6:
				ability[6] = MyUITools.getScore(-1, lev);
				break;
			case 7:
				ability[7] = MyUITools.getGold(-1, lev);
				break;
			case 8:
				ability[8] = 0;
				break;
			case 9:
				ability[9] = 0;
				break;
			default:
				break;
			}
		}

		// hexagon vertices around the chart centre (248, 243)
		for (int i = 0; i < 6; i++) {
			// Vertex i lies at distance ability[i] from (248, 243), in 60 degree steps, and every
			// x gets the same 8 px shift. With a radius of 105, vertex 2 lands at (361, 243) and
			// vertex 0 at (203.5, about 152).
			float x = 8;
			float y = 0;
			switch (i) {
			case 0:
				x += 248 - ability[i] / 2;
				y = (float) (243 - (ability[i] * Math.sqrt(3)) / 2);
				break;
			case 1:
				x += 248 + ability[i] / 2;
				y = (float) (243 - (ability[i] * Math.sqrt(3)) / 2);
				break;
			case 2:
				x += 248 + ability[i];
				y = 243;
				break;
			case 3:
				x += 248 + ability[i] / 2;
				y = (float) (243 + (ability[i] * Math.sqrt(3)) / 2);
				break;
			case 4:
				x += 248 - ability[i] / 2;
				y = (float) (243 + (ability[i] * Math.sqrt(3)) / 2);
				break;
			case 5:
				x += 248 - ability[i];
				y = 243;
				break;
			default:
				break;
			}
			position[i][0] = x;
			position[i][1] = y;

			// Each vertex is also marked with a filled dot of radius 2.5.
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}

		// Fills the chart with six triangles from the centre to consecutive vertices; index 5
		// wraps to 0 to close the hexagon.
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 248, 243, position[i][0], position[i][1], position[i + 1 > 5 ? 0 : i + 1][0], position[i + 1 > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape_triangle);
		}

		group.addActor(group_shape);

	}

	/**
	 * Draws six stat bars and two number labels from the arrays initShape filled, so it must run
	 * after initShape. Each bar sits in a clip group whose clip width is the image width times
	 * value / maximum, plus 1; a value of 50 out of 100 on a 200 px bar shows 101 px. Each bar's
	 * label prints the value with one decimal through DecimalFormat(".0"), except the sixth, which
	 * always shows "0.0". Slots 6 and 7 become integer labels at x 532 and 696.
	 */
	private void initProgress() {
		group_progress.remove();
		group_progress.clear();

		for (int i = 0; i < 8; i++) {
			if (i > 5) {
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(401), (int) ability[i], "", -2, 4);
				num_ability.setPosition(532 + (i - 6) * 164, 328);
				group_progress.addActor(num_ability);
			} else {
				GClipGroup group_clip = new GClipGroup();
				MyImage image_progress = new MyImage(MyAssetsTools.getRegion(168 + i), 557.5f, 115 + i * 33.5f, 4);
				group_clip.addActor(image_progress);
				group_clip.setClip((int) (image_progress.getX() - image_progress.getWidth() / 2), (int) (image_progress.getY() - image_progress.getHeight() / 2), (int) (image_progress.getWidth() * (ability1[i * 2] / ability1[i * 2 + 1])) + 1,
						(int) (image_progress.getHeight()));
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(400), (i == 5 ? "0.0" : new DecimalFormat(".0").format(ability1[i * 2])), ".", -2, 4);
				num_ability.setPosition(716, 118 + i * 33.5f);

				group_clip.addActor(image_progress);
				group_progress.addActor(num_ability);
				group_progress.addActor(group_clip);
			}
		}

		// Level markers: image1, named "arrows", takes one of five rows 34 px apart by lev % 5, so
		// level 1 gives row 0, level 7 gives row 1, and levels 5 and 10 give row 4. image2 sits at
		// x 580 for odd levels and 745 for even ones. The listener looks image1 up by name to
		// place an effect.
		MyImage image1 = new MyImage(MyAssetsTools.getRegion(126), 755, 152, 4);
		MyImage image2 = new MyImage(MyAssetsTools.getRegion(126), 716, 350, 4);
		image1.setPosition(765, 117 + ((MyData.gameData.getMountLev()[mountID] % 5 == 0 ? 4 : (MyData.gameData.getMountLev()[mountID] % 5 - 1)) * 34));
		image1.setName("arrows");
		image2.setPosition(580 + ((MyData.gameData.getMountLev()[mountID] % 2 == 1 ? 0 : 1) * 165), 326);
		group_progress.addActor(image1);
		group_progress.addActor(image2);

		group.addActor(group_progress);
	}

	/**
	 * touchDown accepts only pointer 0, so touchUp fires only for the first finger.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return pointer == 0;
		}

		/**
		 * Dispatches on the name of the touched actor. Unless an upgrade fails for lack of funds,
		 * any named hit then rebuilds the shape, buttons and progress. The order matters: lev is
		 * reloaded first, and the "arrows" marker must exist before the effects look it up.
		 */
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			boolean isRefresh = true;

			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("upgradeCancel")) {
					GSound.playSound(62);

					// Shrinks the panel over 0.3 s, then frees this dialog and redraws the parent
					// mount dialog's chart.
					Action scaleDown = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
					GSimpleAction hideAction = new GSimpleAction() {

						@Override
						public boolean act(float delta) {
							MyMountUpgradeDialog.this.free();
							MyMountDialog.initShape();
							return true;
						}
					};

					group.addAction(Actions.sequence(scaleDown, hideAction));
				} else if (index.equals("upbygold")) {
					// Below level 61 the price is paid in gold, otherwise in diamonds, using the
					// cost initButton last computed. A successful payment adds one level and one
					// daily upgrade. Reaching exactly levelMax records the GetMaxMount achievement
					// and writes record 1.
					if (lev < 61) {
						if (MyData.gameData.getGold() - cost >= 0) {
							MyData.gameData.addGolds(-cost);
							MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
							MyData.dailyData.addMountUpgradeNum(1);

							GSound.playSound(64);
							if (MyData.gameData.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
								GRecord.writeRecord(1, MyData.achieventData);
							}
						} else {
							// Not enough gold: plays sound 61, shows a hint and clears isRefresh,
							// so nothing is rebuilt.
							GSound.playSound(61);
							MyHit.hint("金币不足", new Color(Color.WHITE), 25);
							MyUITools.lockOfDG();
							isRefresh = false;
						}
					} else {
						if (MyData.gameData.getDiamond() - cost >= 0) {
							MyData.gameData.addDiamonds(-cost);
							MyData.gameData.addMountLevs(MyMountDialog.mountID, 1);
							MyData.dailyData.addMountUpgradeNum(1);

							GSound.playSound(64);
							if (MyData.gameData.getMountLev()[MyMountDialog.mountID] == MyMount.mountData.get(MyMountDialog.mountID).getLevelMax()) {
								MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxMount, 1);
								GRecord.writeRecord(1, MyData.achieventData);
							}
						} else {
							// Not enough diamonds: same handling as the gold case, with its own
							// hint text.
							GSound.playSound(61);
							MyHit.hint("钻石不足", new Color(Color.WHITE), 25);
							MyUITools.lockOfDG();
							isRefresh = false;
						}
					}

				}
				if (isRefresh) {
					initShape();
					initButton();
					initProgress();
					// Reached only after a successful upgrade. Adds effects at the panel centre,
					// 255 px left of the arrow marker, and directly on group.
					if (index.equals("upbygold")) {
						GEffectGroup effectUpgrade = new GEffectGroup();
						MyParticleTools.getUIp(41).create(425, 230, effectUpgrade);
						MyParticleTools.getUIp(40).create(group.findActor("arrows").getX() - 255, group.findActor("arrows").getY(), effectUpgrade);
						group.addActor(effectUpgrade);
						MyParticleTools.getUIp(42).create(424, 240, group);
					}
				}
			}
		}
	}
}
