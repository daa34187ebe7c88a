/*
 * Builds a character-selection dialog as a scene2d group that slides in from above. The dialog
 * shows a wrapping carousel of head icons, a Spine preview of the role in view, hearts, a level
 * readout, a six-point ability chart, skill icons, a clothing panel and buy/upgrade buttons. Most
 * widgets are static fields, so the static rebuild methods (initRoleStatus, setHeartNums,
 * initShape, initSkills) can remove and recreate their subgroups for the static roleID. The inner
 * listener routes taps by actor name to buying, ad rewards, selecting, try-on, dressing and
 * carousel dragging, then usually rebuilds every panel. init must run before any static rebuild
 * method, because those methods add to group and read image_lev.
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
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyClothe;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.FreeGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialogFactory;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

public class MyRoleDiaog extends MyGroup implements MyDialog {
	private MyCharacter character;
	private SpineActor spine_role;
	/**
	 * Root container for every panel. It is static so the static rebuild methods can add to it;
	 * each init replaces it, so the last dialog built owns it.
	 */
	private static Group group;
	private Group group_role, group_show, group_clothe;
	/**
	 * Created in initGroup and then removed, cleared and re-added by initRoleStatus and initShape
	 * on every refresh.
	 */
	private static Group group_roleStatus, group_shape;
	private static MyImage image_lev;
	private MyImgButton button_upgrade, button_advance, button_buy,
			button_kan;
	private MyImage image_costType, button_use, image_name;
	private boolean isGetRole;
	private GNumSprite num_cost;
	private static GNumSprite num_lev;
	private static GNumSprite num_levMax;
	private static Group group_heart;
	/**
	 * Filled-heart count computed by setHeartNums: hpMin plus the number of hpLevAdd thresholds
	 * the level has reached.
	 */
	private static int heartNums;
	private int roleLev;
	/**
	 * Region indices for the ten carousel heads. The five-value pattern repeats so that the list
	 * holds ten entries, matching the ten-head loop in initRole and the 10 * 80 wrap in
	 * MyHeadRole.act.
	 */
	private static int[] headSmall = { 88, 85, 84, 86, 89, 88, 85, 84, 86, 89 };

	private static Group group_skill;
	// 六边形属性图的顶点坐标
	private static float[][] position = new float[6][2];
	/**
	 * Ten slots, but only indices 0 to 5 feed the hexagon; 6 and 7 hold score and gold values, and
	 * 8 and 9 are always 0.
	 */
	public static float[] ability = new float[10];

	private static ArrayList<MyHeadRole> list_headRole;
	/**
	 * Role currently in view, which is not necessarily the selected one. initRole sets it at open,
	 * and touchUp changes it by tap or by drag-and-snap.
	 */
	public static int roleID;
	/**
	 * Reset to false on each touchDown and set to true once a drag moves at least 20 px
	 * horizontally; touchUp uses it to tell a tap from a drag.
	 */
	private static boolean isDragged;
	private GParticleSprite particle_upgrade, particle_advance, particle_buy,
			particle_kan;

	/**
	 * True only during the three-second try-on countdown. While set, drags and touchUp handling
	 * are ignored and the panel rebuild is skipped.
	 */
	public static boolean isTryClothe;

	/**
	 * Order matters: initGroup creates the groups that getGroup fills, then the listener is
	 * attached. The dialog sits at y = 480 while group moves by -480 over 0.3 s, so the content
	 * slides down and ends at the same screen position it would have at y = 0 with no offset.
	 */
	@Override
	public void init() {
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	/**
	 * Only these three groups are made up front; group_skill and group_clothe are created lazily
	 * by their init methods.
	 */
	private void initGroup() {
		group = new Group();
		group_shape = new Group();
		group_roleStatus = new Group();

	}

	@Override
	public void exit() {

	}

	/**
	 * Runs every frame. It re-reads the character for roleID and overwrites the level digits, so
	 * the readout follows level changes made elsewhere. The null checks cover frames before
	 * initRoleStatus has created the sprites.
	 */
	@Override
	public void run(float delta) {
		super.run(delta);
		character = MyCharacter.roleData.get(roleID);
		roleLev = character.getLev();
		if (num_lev != null) {
			num_lev.setNum(roleLev + "/");
		}
		if (num_levMax != null) {
			// This replaces the value initRoleStatus put here with the character's level cap.
			num_levMax.setNum(character.getLevelMax());
		}
	}

	/**
	 * Builds the dialog content; add order is draw order. Each particle is created right after its
	 * button so it draws over that button. initRole must run before the other init calls, because
	 * it resolves roleID and creates image_lev, which setHeartNums and initShape use.
	 */
	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(
				MyAssetsTools.getRegion(229), 424, 260,
				4);
		group.addActor(image_background);

		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(143), 424, 82,
				4);

		MyImage image_attribute = new MyImage(
				MyAssetsTools.getRegion(230), 655, 192,
				4);
		// 属性背景缩放0.76倍
		image_attribute.setOrigin(image_attribute.getWidth() / 2,
				image_attribute.getHeight() / 2);
		// The origin was moved to the centre, so the 0.76 scale shrinks the attribute background
		// in place rather than towards its corner.
		image_attribute.setScale(0.76f);

		MyImage image_frame = new MyImage(
				MyAssetsTools.getRegion(154), 655, 320,
				4);

		button_upgrade = new MyImgButton(
				MyAssetsTools.getRegion(62), 580, 420,
				"upgrade", 4);
		button_advance = new MyImgButton(
				MyAssetsTools.getRegion(73), 720, 420,
				"advance", 4);
		image_costType = new MyImage(
				MyAssetsTools.getRegion(118), 530, 420,
				4);
		num_cost = new GNumSprite(
				MyAssetsTools.getRegion(401),
				MyCharacter.roleData.get(roleID).getBuyCost(), "",
				-3, 4);
		// The cost digits start 35 px to the right of the cost-type icon, on the same row.
		num_cost.setPosition(image_costType.getX() + 35, image_costType.getY());
		button_buy = new MyImgButton(
				MyAssetsTools.getRegion(60), 670, 420,
				"buy", 4);
		// The kan button shares the buy button's position; changeButton makes at most one of the
		// two visible.
		button_kan = new MyImgButton(
				MyAssetsTools.getRegion(285), 670, 420,
				"kan", 4);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(button_upgrade);
		particle_upgrade = MyParticleTools.getUIp(39).create(
				button_upgrade.getX(), button_upgrade.getY(), group);
		group.addActor(button_advance);
		particle_advance = MyParticleTools.getUIp(39).create(
				button_advance.getX(), button_advance.getY(), group);
		group.addActor(button_buy);
		group.addActor(button_kan);
		particle_buy = MyParticleTools.getUIp(39).create(button_buy.getX(),
				button_buy.getY(), group);
		particle_kan = MyParticleTools.getUIp(39).create(button_kan.getX(),
				button_kan.getY(), group);
		group.addActor(image_costType);
		group.addActor(num_cost);

		group.addActor(image_attribute);
		group.addActor(image_frame);

		// 初始化人物和人物属性相关
		initRole();
		initRoleStatus();
		initShape();
		// Rebuilds the hearts a second time; setHeartNums removes the group made during initRole
		// before adding a new one.
		setHeartNums(MyCharacter.roleData.get(roleID));
		initSkills();
		initClothe();
		return group;
	}

	/**
	 * Rebuilds the level readout: the current level followed by "/", then a second number placed
	 * right after it. run replaces the second number with the character's level cap each frame.
	 * During try-on, the second number switches to another atlas region and drops 2 px.
	 */
	public static void initRoleStatus() {
		// 先清空group_roleStatus
		if (group_roleStatus != null) {
			group_roleStatus.remove();
			group_roleStatus.clear();
		}
		MyImage image_level = new MyImage(
				MyAssetsTools.getRegion(147), 295, 150,
				4);
		num_lev = new GNumSprite(
				MyAssetsTools.getRegion(397),
				MyCharacter.roleData.get(roleID).getLev() + "/", "/",
				0, 0);
		num_lev.setPosition(image_level.getX() + 20, image_level.getY() - 10);
		num_levMax = new GNumSprite(
				MyAssetsTools.getRegion(397),
				MyData.gameData.getRoleLev()[roleID] + "/", "/", 0,
				0);
		// The second sprite is placed by the first one's width so the two read as one string.
		num_levMax.setPosition(num_lev.getX() + num_lev.getWidth(),
				image_level.getY() - 10);
		if (isTryClothe) {
			num_levMax.setAtlasRegion(
					MyAssetsTools.getRegion(394), "");
			num_levMax.setY(num_levMax.getY() - 2);
		}
		group_roleStatus.addActor(image_level);
		group_roleStatus.addActor(num_lev);
		group_roleStatus.addActor(num_levMax);
		group.addActor(group_roleStatus);
	}

	/**
	 * Opens on the role passed from the settlement screen when buyRoleID is not -1, and otherwise
	 * on the selected role.
	 */
	private void initRole() {
		if (MySettlementScreen.buyRoleID == -1) {
			roleID = MyData.gameData.getRoleSelectId();
		} else {
			roleID = MySettlementScreen.buyRoleID;
		}

		GClipGroup clip_role = new GClipGroup();
		group_role = new Group();
		list_headRole = new ArrayList<MyHeadRole>();
		TextureRegion levelRegion = MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData
				.getRoleAdvance()[roleID]]);
		image_lev = new MyImage(levelRegion, 105, 140, 4);
		TextureRegion nameRegion = MyAssetsTools.getRegion(MyUITools.roleName[roleID]);
		image_name = new MyImage(nameRegion, 256, 90, 2);
		TextureRegion useRegion = MyAssetsTools.getRegion(31);
		button_use = new MyImage(useRegion, 435, 345, 4);
		button_use.setName("use");
		button_use.setTouchable(Touchable.enabled);
		// Spine assets for dressed roles sit five places after the plain ones, so a dressed role
		// uses index roleID + 5.
		String spineName = MyUITools.roleInset[MyData.gameData.getRoleDressed()[roleID] ? (5 + roleID) : roleID];
		spine_role = new SpineActor(spineName);
		spine_role.setPosition(260, 300);
		spine_role.setAnimation(0, "animation", true);
		if (MyData.gameData.getRoleDressed()[roleID]) {
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
		} else {
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
		}
		// Ten heads at x = 28 + i * 80 (28 to 748). Names map index to role: i = 0 becomes
		// headRole4, i = 1..5 become headRole0..4, and i = 6..9 become headRole0..3. Role r (0 to
		// 3) is therefore at index r + 1, and role 4 appears at both 0 and 5.
		for (int i = 0; i < 10; i++) {
			TextureRegion headRegion = MyAssetsTools.getRegion(headSmall[i]);
			MyHeadRole headRole = new MyHeadRole(headRegion, 28 + i * 80, 415,
					4);
			headRole.setID(i);
			headRole.setTouchable(Touchable.enabled);
			headRole.setName("headRole"
					+ (i == 0 ? 4 : (i > 5 ? i - 6 : i - 1)));
			list_headRole.add(headRole);
			group_role.addActor(headRole);
		}
		group.addActor(spine_role);
		// 拖动切换人物的触摸区域
		Actor touchArea = new Actor();
		// Invisible actor over the role preview; dragging here moves the carousel, using the
		// centred head as the reference.
		touchArea.setBounds(70, 135, 400, 235);
		touchArea.setName("touchArea");
		touchArea.setTouchable(Touchable.enabled);
		group.addActor(touchArea);

		// Clips the head strip so heads slid outside the dialog window are hidden.
		clip_role.setClip(73, 170, 401, 300);
		clip_role.addActor(group_role);
		group.addActor(image_name);
		group.addActor(button_use);
		setHeartNums(MyCharacter.roleData.get(roleID));
		group.addActor(clip_role);
		// Centres the role's head at x = 268, inside the scale-1 band of MyHeadRole.act. For
		// example, with roleID = 0, head 1 is at 108, so every head moves by +160. Duration 0
		// applies the move on the next act.
		MyHeadRole.moveList(268 - list_headRole.get(roleID + 1).getX(), 0,
				list_headRole, 0);
		changeButton();
		MyUItools.playRoleSound(roleID);
	}

	/**
	 * Rebuilds the hearts. For example, with hpMin = 3, thresholds {5, 10, 20} and level 12, two
	 * thresholds are met, so heartNums = 5. Slots are 28 px apart from x = 270.
	 */
	public static void setHeartNums(MyCharacter character) {
		if (group_heart != null) {
			group_heart.remove();
			group_heart.clear();
		}
		group_heart = new Group();
		heartNums = character.getHpMin();
		// 根据人物等级，确定人物生命的数量
		int temp = 0;
		int[] hpAdds = character.getHpLevAdd();
		for (int i = 0; i < hpAdds.length; i++) {
			if (character.getLev() >= hpAdds[i]) {
				temp++;
			}
		}
		heartNums += temp;
		// One region-145 image per hpMax slot first, then region-146 images over the first
		// heartNums slots. The later images draw on top.
		for (int i = 0; i < character.getHpMax(); i++) {
			MyImage image_heart = new MyImage(
					MyAssetsTools.getRegion(145), 270 + i
							* 28, 121, 4);
			group_heart.addActor(image_heart);
		}
		for (int i = 0; i < heartNums; i++) {
			MyImage image_heart = new MyImage(
					MyAssetsTools.getRegion(146), 270 + i * 28,
					121, 4);
			group_heart.addActor(image_heart);
		}

		// Also refreshes the advance badge, so image_lev must already exist; initRole creates it.
		image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData
				.getRoleAdvance()[roleID]]));
		group.addActor(group_heart);
	}

	/**
	 * Picks the skill list for the role's advance tier (0 to 3). It then lays out icons for every
	 * skill in the tier-3 list that has an image, greying those missing from the current tier's
	 * list.
	 */
	public static void initSkills() {
		if (group_skill == null) {
			group_skill = new Group();
		} else {
			group_skill.remove();
			group_skill.clear();
		}
		ArrayList<Integer> skills = null;
		int[] tempSkills;
		switch (MyData.gameData.getRoleAdvance()[roleID]) {
		case 0:
			tempSkills = MyCharacter.roleData.get(roleID).getSkill0();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < tempSkills.length; i++) {
				skills.add(tempSkills[i]);
			}
			break;
		case 1:
			tempSkills = MyCharacter.roleData.get(roleID).getSkill1();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < tempSkills.length; i++) {
				skills.add(tempSkills[i]);
			}
			break;
		case 2:
			tempSkills = MyCharacter.roleData.get(roleID).getSkill2();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < tempSkills.length; i++) {
				skills.add(tempSkills[i]);
			}
			break;
		case 3:
			tempSkills = MyCharacter.roleData.get(roleID).getSkill3();
			skills = new ArrayList<Integer>();
			for (int i = 0; i < tempSkills.length; i++) {
				skills.add(tempSkills[i]);
			}
			break;
		default:
			break;
		}
		int skillNum = -1;

		int buttonX;
		int[] tempSkills1;
		tempSkills1 = MyCharacter.roleData.get(roleID).getSkill3();
		for (int i = 0; i < tempSkills1.length; i++) {
			if (!"0".equals(MyData.roleSkillData.get(tempSkills1[i])
					.getImgName())) {
				skillNum++;
				// Two columns at x = 82 and 142, with rows 60 px apart from y = 198. For example,
				// skillNum 0 goes to (82, 198), 1 to (142, 198) and 2 to (82, 258).
				MyImage button_skill = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData
						.get(tempSkills1[i]).getImgName()+".png"),
						buttonX = ((skillNum % 2 == 0) ? 0 : 60) + 82,
						(skillNum / 2) * 60 + 198, "skill" + tempSkills1[i],
						4, Touchable.enabled);
				// 缩放倍率
				button_skill.setOrigin(button_skill.getWidth() / 2,
						button_skill.getHeight() / 2);
				button_skill.setScale(0.7f);
				// The tier list holds skill ids, so the match is against getId, not the loop
				// index.
				if (!skills.contains(MyData.roleSkillData.get(tempSkills1[i])
						.getId())) {
					button_skill.setColor(Color.GRAY);
				}
				
				group_skill.addActor(button_skill);
			}
		}

		group.addActor(group_skill);
	}

	// 初始化人物的属性
	public static void initShape() {
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		image_lev.setTextureRegion(MyAssetsTools.getRegion(MyUITools.roleLev[MyData.gameData
				.getRoleAdvance()[roleID]]));
		// Level comes from saved game data, not from MyCharacter, so the chart reflects the stored
		// level for roleID.
		int lev = MyData.gameData.getRoleLev()[roleID];
		// 根据当前人物ID和等级，对人物各个属性进行设置
		for (int i = 0; i < 10; i++) {
			switch (i) {
			case 0:
				// Each stat is scaled to a radius out of 85 px by dividing by its own maximum. For
				// example, a magnet value of 3.5 gives 85 * (3.5 / 7) = 42.5.
				ability[i] = 85 * (MyUITools.getMagnet(roleID, lev) / 7f);
				break;
			case 1:
				ability[i] = 85 * (MyUITools.getFlyCoin(roleID, lev) / 100f);
				break;
			case 2:
				ability[i] = 85 * (MyUITools.getBig(roleID, lev) / 7f);
				break;
			case 3:
				ability[i] = 85 * (MyUITools.getEscalator(roleID, lev) / 7f);
				break;
			case 4:
				ability[i] = 85 * (MyUITools.getRush(roleID, lev) / 7f);
				break;
			case 5:
				ability[i] = 85 * (MyUITools.getHunt(roleID, lev) / 450f);
				break;
			case 6:
				ability[i] = MyUITools.getScore(-1, lev);
				break;
			case 7:
				ability[i] = MyUITools.getGold(-1, lev);
				break;
			case 8:
				ability[i] = 0;
				break;
			case 9:
				ability[i] = 0;
				break;
			default:
				break;
			}
		}
		// Places the six vertices around (653, 190) in directions 60 degrees apart. The offsets
		// are (±a/2, ±a·√3/2) for four vertices and (±a, 0) for the other two, with a being that
		// stat's radius.
		for (int i = 0; i < 6; i++) {
			float x = 0;
			float y = 0;
			switch (i) {
			case 0:
				x = 653f - ability[i] / 2;
				y = (float) (190 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				x = 653f + ability[i] / 2;
				y = (float) (190 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				x = 653f + ability[i];
				y = 190;
				break;
			case 3:
				x = 653f + ability[i] / 2;
				y = (float) (190 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				x = 653f - ability[i] / 2;
				y = (float) (190 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				x = 653f - ability[i];
				y = 190;
				break;
			default:
				break;
			}
			position[i][0] = x;
			position[i][1] = y;
			GShapeSprite shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}

		// 下面这段根据上面的坐标生成三角形
		for (int i = 0; i < 6; i++) {
			GShapeSprite shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 653, 194, position[i][0],
					position[i][1],
					position[i + 1 > 5 ? 0 : i + 1][0],
					position[i + 1 > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape_triangle);
		}
		group.addActor(group_shape);
	}

	// 针对人物来init衣服
	private void initClothe() {
		if (group_clothe == null) {
			group_clothe = new Group();
		} else {
			group_clothe.remove();
			group_clothe.clear();
		}
		// 循环三遍

		for (int i = 0; i < 3; i++) {
			MyImage image_clothe = new MyImage(MyAssetsTools.getRegion(i == 0 ? MyUITools.clothes[roleID]
					: 116), 572 + i * 80, 321,
					4);
			image_clothe.setOrigin(image_clothe.getWidth() / 2,
					image_clothe.getHeight() / 2);
			image_clothe.setScale(0.8f);
			if (GameSpecial.isBANHAO && i == 0) {
				group_clothe.addActor(image_clothe);
			} else {
				group_clothe.addActor(image_clothe);
			}

			if (i == 0) {
				// 没有解锁这个服装，那么就显示特效 并且要显示试穿等等字样
				if (!MyData.gameData.getRoleBuyDressed()[roleID]) {
					MyImage image_shadow = new MyImage(
							MyAssetsTools.getRegion(156),
							565 + i * 80, 321, 4);
					image_shadow.setTouchable(Touchable.enabled);
					image_shadow.setName("try");
					group_clothe.addActor(image_shadow);
					MyImgButton button_unclock = new MyImgButton(
							MyAssetsTools.getRegion(81),
							566 + i * 90, 375, "unclock", 4);
					group_clothe.addActor(button_unclock);

					Label label_try = new Label("试穿", new Label.LabelStyle(
							MyAssets.font, Color.WHITE));
					label_try.setPosition(544, 310);
					label_try.setTouchable(Touchable.disabled);
					label_try.setOrigin(4);
					Group group_try = new Group();
					group_try.setName("labelTry");
					group_try.addActor(label_try);
					// Pulses the label forever between 1.3 and 0.8 scale, one second per cycle.
					group_try.addAction(Actions.repeat(
							RepeatAction.FOREVER,
							Actions.sequence(
									Actions.scaleTo(1.3f, 1.3f, 0.5f,
											Interpolation.pow2In),
									Actions.scaleTo(0.8f, 0.8f, 0.5f,
											Interpolation.pow2Out))));
					// The group's origin is set near the label's position, so the pulse scales
					// around the label rather than around the group's corner.
					group_try.setOrigin(562, 340);

					group_clothe.addActor(group_try);

				} else {
					MyImgButton button_unclock = null;
					if (!MyData.gameData.getRoleDressed()[roleID]) {

						button_unclock = new MyImgButton(
								MyAssetsTools
										.getRegion(82),
								566 + i * 90 + 8, 370, "dress", 4);
					} else {

						button_unclock = new MyImgButton(
								MyAssetsTools
										.getRegion(83),
								566 + i * 90 + 8, 370, "undress", 4);
					}
					group_clothe.addActor(button_unclock);
				}
			}
		}
		group.addActor(group_clothe);

	}

	/**
	 * Per-role horizontal nudge for the Spine preview when a handler repositions it. Roles outside
	 * 0 to 4 get 0, and initRole places the preview at 260 without it.
	 */
	private float getOffx() {
		float offx = 0;
		switch (roleID) {
		case 0:
			offx = 20;
			break;

		case 1:
			offx = 30;
			break;
		case 2:
			offx = 25;
			break;
		case 3:
			offx = 30;
			break;
		case 4:
			offx = 30;
			break;

		default:
			break;
		}
		return offx;
	}

	/**
	 * Per-role vertical nudge paired with getOffx; only role 3 is shifted.
	 */
	private float getOffy() {
		float offy = 0;
		switch (roleID) {
		case 0:
			offy = 0;
			break;
		case 1:
			offy = 0;
			break;
		case 2:
			offy = 0;
			break;

		case 3:
			offy = -25;
			break;
		case 4:

			offy = 0;
			break;
		default:
			break;
		}
		return offy;
	}

	// 人物选择重置下面的按钮
	private void changeButton() {
		if (MyData.gameData.getRolePurchased()[roleID]) {
			isGetRole = true;
		} else {
			isGetRole = false;
		}
		if (isGetRole) {
			// 如果解锁了，就显示升级，升品和使用按钮，同时隐藏购买按钮
			button_buy.setVisible(false);
			image_costType.setVisible(false);
			num_cost.setVisible(false);
			button_use.setVisible(true);
			if (MyData.gameData.getRoleSelectId() != roleID) {
				button_use.setTextureRegion(MyAssetsTools
						.getRegion(31));
			} else {
				button_use.setTextureRegion(MyAssetsTools
						.getRegion(41));
			}
			button_upgrade.setVisible(true);
			button_advance.setVisible(true);
			button_kan.setVisible(false);
			particle_kan.setVisible(false);
		} else {
			button_use.setVisible(false);
			button_upgrade.setVisible(false);
			button_advance.setVisible(false);
			if (MyUITools.isNoAandBestirAd() && roleID == 1) {
				button_kan.setVisible(true);
				particle_kan.setVisible(true);
				button_buy.setVisible(false);
				image_costType.setVisible(false);
				num_cost.setNum(MyCharacter.roleData.get(roleID)
						.getBuyCost());
				num_cost.setVisible(false);
			} else {
				button_kan.setVisible(false);
				particle_kan.setVisible(false);
				button_buy.setVisible(true);
				image_costType.setVisible(true);
				num_cost.setNum(MyCharacter.roleData.get(roleID)
						.getBuyCost());
				num_cost.setVisible(true);
			}
		}
		// Particles mirror their buttons' visibility; particle_kan is set explicitly in each
		// branch above.
		particle_buy.setVisible(button_buy.isVisible());
		particle_advance.setVisible(button_advance.isVisible());
		particle_upgrade.setVisible(button_upgrade.isVisible());
	}

	// 显示新解锁的人物动画
	public void showRole(int roleID) {
		if (group_show != null) {
			group_show.remove();
			group_show.clear();
		} else {
			group_show = new Group();
		}

		GEffectGroup effect = new GEffectGroup();
		group_show.addListener(new MyInputListener());
		MyImage image_background = new MyImage(
				568, 0, 0, 0,
				Touchable.enabled);
		group_show.addActor(image_background);
		group_show.addActor(effect);
		MyImage image_mountName = new MyImage(
				MyUITools.roleName[roleID],
				424, 50, 4);
		image_mountName.setScale(0);
		image_mountName.setOrigin(image_mountName.getWidth() / 2,
				image_mountName.getHeight() / 2);
		image_mountName.addAction(Actions.scaleTo(1, 1, 0.6f,
				Interpolation.swingOut));
		group_show.addActor(image_mountName);
		// A local preview, separate from the spine_role field, so the dialog's own preview is
		// untouched.
		SpineActor spine_role = new SpineActor(
				MyUITools.roleInset[roleID]);
		spine_role.setAnimation(0, "animation", true);
		if (MyData.gameData.getRoleDressed()[roleID]) {
			spine_role.addAnimation(1, State.withwing.name(), true, 0);
		} else {
			spine_role.addAnimation(1, State.withoutwing.name(), true, 0);
		}
		spine_role.setPosition(424, 235);
		spine_role.setScale(0);
		spine_role.setOrigin(spine_role.getWidth() / 2,
				spine_role.getHeight() / 2);
		spine_role.addAction(Actions.scaleTo(1, 1, 0.6f,
				Interpolation.swingOut));
		group_show.addActor(spine_role);
		GSound.playSound(15);
		MyHit.hint("恭喜获得新人物", Color.WHITE, 25);

		MyImgButton button_get = new MyImgButton(
				MyAssetsTools.getRegion(32), 424, 405,
				"Sure", 4);
		button_get.setColor(1, 1, 1, 0);
		button_get.addAction(Actions.alpha(1, 0.6f));
		group_show.addActor(button_get);
		MyParticleTools.getUIp(6).create(spine_role.getX(),
				spine_role.getY() - 20, effect);
		group_show.addAction(new GSimpleAction() {
			private int index;

			public boolean act(float delta) {
				index++;
				if (index % 10 == 0) {
					// Random positions span x 30 to 818 and y 30 to 450, keeping sparkles inside
					// the 848 by 480 stage.
					MyParticleTools.getUIp(0).create(
							GTools.getRandom(30, 818),
							GTools.getRandom(30, 450),
							effect);
				}
				return false;
			}
		});
		GStage.addToLayer(GLayer.top, group_show);
	}

	/**
	 * Carousel head icon. act keeps the ten heads in an endless ring and sizes each one by its
	 * distance from the centre slot.
	 */
	static class MyHeadRole extends MyImage {
		public void setIsRefresh(boolean isRefresh) {
			this.isRefresh = isRefresh;
		}

		int id;
		boolean isRefresh;

		public void setID(int id) {
			this.id = id;
		}

		public MyHeadRole(TextureRegion region, float x, float y, int anchor) {
			super(region, x, y, anchor);
		}

		// 传入选择头像id和偏移的值
		/*
		 * 根据选择头像和偏移值，来确定整个头像顺序。
		 */
		public static void getHeadChoice(ArrayList<MyHeadRole> list,
				float touchx, float touchy, float touchx1, float touchy1,
				float x, float y, float offx, String selectId) {

			// selectId is the role digit taken from an actor name, and it is used directly as a
			// list index.
			int id = Integer.parseInt(selectId);
			for (int i = 0; i < id; i++) {

				list.get(i).setX(touchx1 - (id - i) * offx - 80);
			}
			for (int j = id; j < 10; j++) {

				list.get(j).setX((j - id) * offx + touchx1 - 80);
			}
		}

		/**
		 * Wraps x by 800 (10 heads * 80) when it leaves [28, 828], which makes the strip endless.
		 * Scale is 1 strictly inside (220, 300), 0.85 in the next 80 px on each side and 0.7
		 * elsewhere. For example, x = 268 gives 1, 188 gives 0.85 and 108 gives 0.7. The open band
		 * is 80 px wide and heads are 80 apart, so at most one head has scale 1.
		 */
		@Override
		public void act(float delta) {
			super.act(delta);

			setOrigin(getWidth() / 2, getHeight() / 2);
			if (getX() < 28) {
				setX(getX() + 10 * 80);
			}
			if (getX() > 28 + 10 * 80) {
				setX(getX() - 10 * 80);
			}
			if (getX() > 220 && getX() < 300) {
				setScale(1);
			} else if ((getX() > 150 && getX() <= 220)
					|| (getX() >= 300 && getX() < 380)) {
				setScale(0.85f);
			} else {
				setScale(0.7f);
			}

			// 根据位置设置头像的高度
			if (getX() > 0 && getX() <= 500) {
				if ((getX() - 268) <= 268) {
					setY(415);
				} else if ((getX() - 268) > 268) {
					setY(415);

				} else {
					setY(415);

				}
			}
		}

		/**
		 * Duration 0 makes each moveBy jump in a single act step; every head gets the same offset,
		 * so spacing is preserved.
		 */
		public static void moveList(float offx, float offy,
				ArrayList<MyHeadRole> list, float duration) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).addAction(Actions.moveBy(offx, offy, duration));
			}
		}
	}

	/**
	 * Dialog-wide listener that dispatches on the touched actor's name. touchDown records the
	 * start point and the carousel reference, touchDragged re-lays the heads, and touchUp performs
	 * the action and usually rebuilds the panels.
	 */
	class MyInputListener extends InputListener {
		float touchx, touchy, touchx1, touchy1;
		Actor tempActor;
		String temp;
		boolean isCanTouch = true;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Only the first pointer starts a gesture. Returning true for a named target is what
			// makes the drag and up events arrive here.
			if (pointer == 0) {
				isCanTouch = false;
				touchx = x;
				touchy = y;
				isDragged = false;
				Actor tempActor = event.getTarget();
				String index = tempActor.getName();
				if (index != null && pointer <= 1) {

					if (index.equals("headRole0") || index.equals("headRole1")
							|| index.equals("headRole2")
							|| index.equals("headRole3")
							|| index.equals("headRole4")) {
						// "headRole" is eight characters long, so character 8 is the role digit.
						temp = index.substring(8, 9);
					} else if (index.equals("touchArea")) {
						// For a drag on the empty area the reference head is the last head in the
						// list whose scale is 1. tempActor stays null if no head has scale
						// 1.
						for (int i = 0; i < list_headRole.size(); i++) {
							if (list_headRole.get(i).getScaleX() == 1) {
								this.tempActor = list_headRole.get(i);
							}
						}
						// For a drag on the empty area, the start x is the reference head's
						// position, so the later getHeadChoice call moves the strip relative to
						// that head.
						temp = roleID + "";
						touchx = this.tempActor.getX();
						touchy = this.tempActor.getY();
					}
					return true;
				}
			}
			return false;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			touchx1 = x;
			touchy1 = y;
			// 20 px horizontal dead zone: smaller moves stay taps and do not mark the gesture as a
			// drag.
			if (Math.abs(touchx1 - touchx) < 20) {
				return;
			} else {
				isDragged = true;
			}
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			if (index != null && pointer <= 1 && !isTryClothe) {
				if (index.equals("headRole0") || index.equals("headRole1")
						|| index.equals("headRole2")
						|| index.equals("headRole3")
						|| index.equals("headRole4")) {
					MyHeadRole
							.getHeadChoice(list_headRole, touchx, touchy,
									touchx1, touchy1, tempActor.getX(),
									tempActor.getY(), 80, temp);
				} else if (index.equals("touchArea")) {
					tempActor = this.tempActor;
					MyHeadRole
							.getHeadChoice(list_headRole, touchx, touchy,
									touchx1, touchy1, tempActor.getX(),
									tempActor.getY(), 80, temp);
				}
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			boolean isrefresh = true;
			boolean isHeadRole = true;
			// A release on the touch area is handled as a release on the reference head chosen at
			// touchDown.
			Actor tempActor = event.getTarget();
			if ("touchArea".equals(tempActor.getName())) {
				tempActor = this.tempActor;
			}

			String index = tempActor.getName();
			float temp = tempActor.getX();
			// Snap data relative to the head grid at 28 + 80k. For example, at x = 310: (310 - 28)
			// % 80 = 42 and page = 3; since 42 > 40, the strip snaps to 4 * 80 + 28 = 348, a move
			// of +38. At x = 290 the remainder is 22, so the strip snaps to 268, a move of -22.
			int remainder = (int) Math.abs((temp - 28) % 80);
			int page = (int) ((temp - 28) / 80);
			int pageIndex = page;
			if (index != null && pointer <= 1 && !isTryClothe) {
				// Buying charges the cost and unlocks the role only when diamonds cover it; on
				// success it records the achievement and shows the reward overlay. On failure it
				// shows a hint, calls lockOfDG and skips the panel rebuild.
				if (index.equals("buy")) {
					MyCharacter character = MyCharacter.roleData.get(roleID);
					if (MyData.gameData.getDiamond()
							- character.getBuyCost() >= 0) {
						MyData.gameData.setRolePurchased(roleID, true);
						MyData.gameData.addDiamonds(-character
								.getBuyCost());
						MyData.achieventData.saveAchievementData(
								MyAchieventData.AchievementType.HaveRole, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						showRole(roleID);
					} else {
						MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
						MyUITools.lockOfDG();
						isrefresh = false;
					}
					GSound.playSound(61);
				} else if (index.equals("kan")) {
					// The role is granted only in the success callback. The rebuild at the end of
					// touchUp runs immediately, before the ad result arrives.
					MyUITools.showViodelAd(new ShowAdCallBack() {

						public void success() {
							FreeGift.freeAdCancel();
							MyData.gameData.setRolePurchased(roleID, true);
							MyData.achieventData.saveAchievementData(
									MyAchieventData.AchievementType.HaveRole, 1);
							GRecord.writeRecord(1, MyData.achieventData);
							showRole(roleID);
						}

						public void fail() {

						}

						public void cancel() {

						}
					}, 0);

					GSound.playSound(61);

				} else if (index.equals("use")) {
					// Saves only when the role differs from the current selection; record 0 stores
					// gameData.
					if (roleID != MyData.gameData.getRoleSelectId()) {
						MyData.gameData.setRoleSelectId(roleID);
						GRecord.writeRecord(0, MyData.gameData);

						GSound.playSound(61);
					}
				} else if (index.equals("upgradeCancel")) {
					// 修改当前人物的生命值数量
					setHeartNums(MyCharacter.roleData.get(roleID));
					GSound.playSound(62);
				} else if (index.equals("try")) {
					// Starts a three-second try-on. A full-screen "mengban" actor is added to
					// catch input, the dressed flag is set temporarily so the status and hearts
					// rebuild with it, and the dressed Spine pops in. isTryClothe stays true until
					// endTryAction, so the rebuild at the end of touchUp is skipped.
					isTryClothe = true;
					Actor mengban = new Actor();
					mengban.setName("mengban");
					mengban.setBounds(0, 0, 848,
							480);
					group.addActor(mengban);
					// try之后应该将穿服装的状态切换一下
					MyData.gameData.getRoleDressed()[roleID] = true;
					initRoleStatus();
					setHeartNums(MyCharacter.roleData.get(roleID));
					spine_role.setSpine(MyUITools.roleInset[roleID + 5]);
					spine_role.setAnimation(0, "animation", true);

					spine_role.addAnimation(1, State.withwing.name(), true, 0);

					spine_role.setPosition(260 + getOffx(), 300 + getOffy());
					spine_role.setScale(0.5f);
					spine_role.addAction(Actions.sequence(
							Actions.scaleTo(1.2f, 1.2f, 0.1f),
							Actions.scaleTo(1f, 1f, 0.1f)));
					// 试穿倒计时
					final GNumSprite number_tryTime = new GNumSprite(
							MyAssetsTools
									.getRegion(395),
							3, "", 0, 4);
					number_tryTime.setPosition(566, 322);
					group_clothe.addActor(number_tryTime);
					// Counts down from 3 and shows the whole seconds left (2.9 shows as 2). It
					// hides the pulsing label each frame and finishes once time reaches 0,
					// removing the digits.
					GSimpleAction countdownAction = new GSimpleAction() {
						float time = 3f;

						@Override
						public boolean act(float delta) {
							boolean z = false;
							time -= delta;
							number_tryTime.setNum((int) time);
							if (group.findActor("labelTry") != null) {
								group.findActor("labelTry").setVisible(false);
							}
							if (time <= 0) {
								number_tryTime.remove();
								number_tryTime.clear();
								z = true;
							}

							return z;
						}
					};
					// Runs once after the countdown. It clears the try flag and dressed flag,
					// restores the plain Spine and the label, rebuilds the status and hearts, and
					// removes the input-blocking actor.
					GSimpleAction endTryAction= new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							isTryClothe = false;

							spine_role.setSpine(MyUITools.roleInset[roleID]);
							spine_role.setAnimation(0, "animation", true);

							MyData.gameData.getRoleDressed()[roleID] = false;
							spine_role.addAnimation(1, State.withoutwing.name(), true, 0);

							spine_role.setPosition(260 + getOffx(), 300
									+ getOffy());
							spine_role.setScale(0.5f);
							spine_role.addAction(Actions.sequence(
									Actions.scaleTo(1.2f, 1.2f, 0.1f),
									Actions.scaleTo(1f, 1f, 0.1f)));
							group.findActor("labelTry").setVisible(true);
							initRoleStatus();
							setHeartNums(MyCharacter.roleData.get(roleID));
							group.findActor("mengban").remove();
							return true;
						}
					};
					// Sequenced on the preview actor so the restore starts only after the
					// countdown action returns true.
					spine_role.addAction(Actions.sequence(
							countdownAction,endTryAction
					));
					GSound.playSound(61);
				} else if (index.equals("headRole0")
						|| index.equals("headRole1")
						|| index.equals("headRole2")
						|| index.equals("headRole3")
						|| index.equals("headRole4")
						|| index.equals("touchArea")) {
					if (isTryClothe) {
						return;
					}
					// For a tap, the tapped head is centred at x = 268 at once. Tapping the role
					// already in view returns early, skipping the sound and the rebuild.
					if (!isDragged) {
						MyHeadRole.moveList(
								268
										- temp,
								0, list_headRole,
								0);
						if (index.substring(8, index.length())
								.equals(roleID + "")) {
							return;
						}
					} else {
						// 拖动结束后，对齐到最近的头像位置
						MyHeadRole.moveList(remainder > 40 ? (pageIndex + 1) * 80 + 28
								- temp : pageIndex * 80 + 28 - temp, 0,
								list_headRole, 0);
					}
					GSound.playSound(61);
					// For a tap, the new role comes from the name digit and the preview fades out
					// for 0.5 s, switches Spine and fades back in. isHeadRole stays true, so the
					// rebuild below refreshes the panels.
					if (!isDragged && !index.equals("test")) {
						roleID = Integer.parseInt(index.substring(8, 9));
						System.out.println("roleid=" + roleID);
						image_name.setTextureRegion(MyAssetsTools
								.getRegion(MyUITools.roleName[roleID]));
						Action actionAlpha = Actions.alpha(0, 0.5f);
						GSimpleAction action = new GSimpleAction() {
							@Override
							public boolean act(float delta) {
								spine_role.setSpine(MyUITools.roleInset[roleID
										+ (MyData.gameData.getRoleDressed()[roleID] ? 5
												: 0)]);
								spine_role.setAnimation(0, "animation",
										true);
								if (MyData.gameData.getRoleDressed()[roleID]) {
									spine_role.addAnimation(1, State.withwing.name(),
											true, 0);
								} else {
									spine_role.addAnimation(1, State.withoutwing.name(),
											true, 0);
								}
								spine_role.addAction(Actions.alpha(1, 0.5f));
								spine_role.setPosition(260 + getOffx(), 300
										+ getOffy());
								MyUItools.playRoleSound(roleID);
								return true;
							}
						};
						spine_role.addAction(Actions.sequence(actionAlpha,
								action));
						isCanTouch = true;
					} else {
						// For a drag, the immediate rebuild is skipped. After a 0.1 s delay, the
						// snap move has been applied and act has rescaled the heads, so the head
						// at scale 1 names the new role. Only then are the preview swapped and all
						// panels rebuilt.
						isHeadRole = false;
						Action delayAction = Actions.delay(0.1f);
						GSimpleAction refreshAction = new GSimpleAction() {

							@Override
							public boolean act(float delta) {
								for (int i = 0; i < list_headRole.size(); i++) {
									if (list_headRole.get(i).getScaleX() == 1) {
										roleID = Integer.parseInt(
												list_headRole.get(i).getName()
														.substring(8, 9));
										System.out.println("roleID" + roleID);
										break;
									}
								}
								image_name.setTextureRegion(MyAssetsTools
										.getRegion(MyUITools.roleName[roleID]));
								Action actionAlpha = Actions.alpha(0, 0.5f);
								GSimpleAction action = new GSimpleAction() {
									@Override
									public boolean act(float delta) {
										spine_role.setSpine(MyUITools.roleInset[roleID
												+ (MyData.gameData
														.getRoleDressed()[roleID] ? 5
														: 0)]);
										spine_role.setAnimation(0,
												"animation", true);
										if (MyData.gameData
												.getRoleDressed()[roleID]) {
											spine_role.addAnimation(1,
													State.withwing.name(), true, 0);
										} else {
											spine_role.addAnimation(1,
													State.withoutwing.name(), true, 0);
										}
										spine_role.addAction(Actions.alpha(1,
												0.5f));
										spine_role.setPosition(
												260 + getOffx(), 300 + getOffy());
										MyUItools.playRoleSound(roleID);
										return true;
									}
								};
								spine_role.addAction(Actions.sequence(
										actionAlpha, action));
								isCanTouch = true;
								changeButton();
								initShape();
								initRoleStatus();
								initSkills();
								initClothe();
								setHeartNums(MyCharacter.roleData.get(roleID));
								return true;
							}
						};

						Action action = Actions.sequence(delayAction,
								refreshAction);
						MyRoleDiaog.this.addAction(action);
					}
				} else if (index.equals("unclock")) {
					GSound.playSound(61);
					isrefresh = false;
					// Builds the prompt text with this role's clothing price, then shows dialog 2
					// from the factory inside the group; its buttons come back as promptyes,
					// promptno or promptcancel.
					MyPromptDialog.text = "是否花费"
							+ MyClothe.clotheData.get(roleID).getBuyCost()
							+ "钻石购买时装或者人物升至满级自动领取";
					MyPromptDialog promptDialog = (MyPromptDialog) MyDialogFactory
							.getInstance().getDialog(2);
					promptDialog.setName("promptDialog");
					group.addActor(promptDialog);
				} else if (index.equals("promptno")
						|| index.equals("promptcancel")) {
					isrefresh = false;
					GSound.playSound(62);
				} else if (index.equals("promptyes")) {
					// Blocks only when diamonds are short and the role is below max level. At max
					// level the clothing is free; below it the price is charged. For example, with
					// a cost of 100, 50 diamonds and a maxed role, it unlocks without charge.
					MyCharacter character2 = MyCharacter.roleData.get(roleID);
					if (MyData.gameData.getDiamond() < MyClothe.clotheData
							.get(roleID).getBuyCost()
							&& character2.getLev() != character2.getLevelMax()) {
						MyHit.hint("钻石不足", Color.WHITE, 75);
						MyUITools.lockOfDG();

					} else {
						if (character2.getLev() < character2.getLevelMax()) {
							MyData.gameData
									.addDiamonds(-MyClothe.clotheData.get(
											roleID).getBuyCost());
						}
						MyData.gameData.setRoleBuyDressed(roleID, true);
						MyData.achieventData.saveAchievementData(
								MyAchieventData.AchievementType.HaveClothes, 1);
						GRecord.writeRecord(1, MyData.achieventData);
						GEffectGroup effectUnLock = new GEffectGroup();
						MyParticleTools.getUIp(36).create(566 + 8 + 1, 320,
								effectUnLock);
						group.addActor(effectUnLock);
						GSound.playSound(15);
						MyHit.hint("恭喜获得翅膀", Color.WHITE, 75);
						// Rebuilds the clothing panel after 0.6 s so the unlock particle plays
						// before the controls change.
						group.addAction(Actions.sequence(Actions.delay(0.6f),
								new GSimpleAction() {
									public boolean act(float delta) {
										initClothe();
										return true;
									}
								}));
					}
					isrefresh = false;
					GSound.playSound(61);
				} else if (index.equals("dress")) {
					// Sets the dressed flag first so the index calculation below picks the roleID
					// + 5 Spine; track 1 then plays the winged state.
					MyData.gameData.setRoleDressed(roleID, true);
					spine_role.setSpine(MyUITools.roleInset[roleID
							+ (MyData.gameData.getRoleDressed()[roleID] ? 5
									: 0)]);
					spine_role.setPosition(260 + getOffx(), 300 + getOffy());
					spine_role.setAnimation(0, "animation", true);

					spine_role.addAnimation(1, State.withwing.name(), true, 0);

					spine_role.addAction(Actions.sequence(
							Actions.scaleTo(1.2f, 1.2f, 0.1f),
							Actions.scaleTo(1f, 1f, 0.1f)));
					GEffectGroup effectDress = new GEffectGroup();
					MyParticleTools.getUIp(36).create(566 + 8 + 1, 320,
							effectDress);
					group.addActor(effectDress);
					GSound.playSound(61);
				} else if (index.equals("Sure")) {
					group_show.remove();
					group_show.clear();
					GSound.playSound(61);
				} else if (index.equals("undress")) {
					// Clears the dressed flag so the index falls back to the plain Spine, and
					// track 1 switches to the wingless state.
					MyData.gameData.setRoleDressed(roleID, false);
					spine_role.setSpine(MyUITools.roleInset[roleID
							+ (MyData.gameData.getRoleDressed()[roleID] ? 5
									: 0)]);
					spine_role.setPosition(260 + getOffx(), 300 + getOffy());

					spine_role.setAnimation(0, "animation", true);

					spine_role.addAnimation(1, State.withoutwing.name(), true, 0);

					spine_role.addAction(Actions.sequence(
							Actions.scaleTo(1.2f, 1.2f, 0.1f),
							Actions.scaleTo(1f, 1f, 0.1f)));
					GEffectGroup effectUnDress = new GEffectGroup();
					MyParticleTools.getUIp(36).create(566 + 8 + 1, 320,
							effectUnDress);
					group.addActor(effectUnDress);
					GSound.playSound(61);
				}

				// Shared refresh after most taps. It is skipped when a handler cleared isrefresh,
				// when a drag defers its own refresh, or during try-on.
				if (isrefresh && isHeadRole && !isTryClothe) {
					initClothe();
					changeButton();
					initShape();
					initSkills();
					initRoleStatus();
					setHeartNums(MyCharacter.roleData.get(roleID));
				}
				isCanTouch = true;
			}
		}

	}

}
