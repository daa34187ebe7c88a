/*
 * Builds the role advancement dialog. It has a mask, and a panel that scales in. The left side
 * shows the selected role, with a star and pond image for each advancement step reached. The right
 * side shows the level badge, the name, a skill icon with its text, the attribute lines, and the
 * stone and gold cost of the next step. The role comes from MyRoleDiaog.roleID and its step from
 * MyData.gameData.getRoleAdvance(). init() must create group before getGroup(), initLeft() and
 * initRight() add to it. The touch listener either closes the dialog or spends gold and stone to
 * raise the step. After a raise it rebuilds both sides, refreshes the role dialog, saves the
 * record and plays effects.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GShapeSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyAdvanceDialog extends MyGroup implements MyDialog {

	/**
	 * group is the scaling panel. group_left and group_right are created once and emptied on later
	 * rebuilds.
	 */
	private Group group, group_right, group_left;
	/**
	 * Static, so every instance of the dialog shares this one mask, and each getGroup() call
	 * reshapes and re-adds it.
	 */
	private static GShapeSprite mengban = new GShapeSprite();
	/**
	 * Cost of the next step in stone and gold. initRight() sets them and the upgrade handler reads
	 * them, so the charge matches the labels on screen.
	 */
	private int costGold, costSone;
	/**
	 * Step of the selected role as read by the last initRight() call.
	 */
	private int roleAdvance;

	@Override
	public void init() {
		group = new Group();
		// getGroup() fills group, so group has to be created just above.
		addActor(getGroup());
		addListener(new MyInputListener());
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {
		// 初始化蒙板
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		// 初始化背景
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(229),
				424, 240, 4);

		// 初始化标题
		MyImage image_background3 = new MyImage(MyAssetsTools.getRegion(228),
				424, 63, 4);

		// 初始化右侧大图
		MyImage image_background4 = new MyImage(MyAssetsTools.getRegion(227),
				604, 240, 4);

		// 初始化close
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(23), 785, 55,
				"cancel", 4);

		// The mask goes on the dialog itself, not on group, so it keeps its full size while group
		// scales.
		addActor(mengban);

		group.addActor(image_background);
		group.addActor(image_background3);
		group.addActor(image_background4);
		group.addActor(button_cancel);

		// 初始化左侧大图
		initLeft();
		// Both sides are added after the frame images, so they draw on top of them.
		initRight();

		// 为整个group添加缩放效果
		group.setScale(0);
		// 424,240 is the middle of the 848 by 480 area, so the panel grows out from the centre
		// over 0.3 seconds.
		group.setOrigin(424, 240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

		return group;
	}

	/**
	 * Rebuilds the left side from the role's current step. On later calls the old group is
	 * detached and emptied before reuse, so repeated upgrades do not stack copies of the images.
	 */
	private void initLeft() {
		if (group_left == null) {
			group_left = new Group();
		} else {
			group_left.remove();
			group_left.clear();
		}
		// 脸
		SpineActor spine_role = new SpineActor(
				MyUITools.roleInset[MyRoleDiaog.roleID]);
		spine_role.setPosition(255, 280);
		// Tints the role to 40 percent brightness with full alpha.
		spine_role.setColor(0.4f, 0.4f, 0.4f, 1);
		group_left.addActor(spine_role);

		// 台阶
		MyImage image_star = new MyImage(MyAssetsTools.getRegion(158),
				255, 250, 4);
		group_left.addActor(image_star);
		// 等级0池塘
		MyImage image_lev0 = new MyImage(MyAssetsTools.getRegion(159),
				111, 350, 4);
		group_left.addActor(image_lev0);
		// The checks build on each other: step 2 shows the star and pond pairs for steps 1 and 2,
		// and step 3 shows all three pairs.
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 1) {
			// 星星
			MyImage image_star0 = new MyImage(MyAssetsTools.getRegion(165),
					135, 267, 4);
			// 等级1池塘
			MyImage image_lev1 = new MyImage(MyAssetsTools.getRegion(160),
					169, 193, 4);
			group_left.addActor(image_star0);
			group_left.addActor(image_lev1);
		}
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 2) {
			// 星星
			MyImage image_star1 = new MyImage(MyAssetsTools.getRegion(164),
					272, 220, 4);
			// 等级2池塘
			MyImage image_lev2 = new MyImage(MyAssetsTools.getRegion(161),
					323, 293, 4);
			group_left.addActor(image_star1);
			group_left.addActor(image_lev2);
		}
		if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] >= 3) {
			// 星星
			MyImage image_star2 = new MyImage(MyAssetsTools.getRegion(166),
					355, 214, 4);
			// 等级3池塘
			MyImage image_lev3 = new MyImage(MyAssetsTools.getRegion(163),
					393, 147, 4);
			group_left.addActor(image_star2);
			group_left.addActor(image_lev3);
		}
		group.addActor(group_left);
	}

	/**
	 * Rebuilds the right side from the role's current step and refreshes roleAdvance, costSone and
	 * costGold along the way.
	 */
	private void initRight() {
		if (group_right == null) {
			group_right = new Group();
		} else {
			group_right.remove();
			group_right.clear();
		}
		// 等级
		int[] roleLev = MyUITools.roleLev;
		// The badge index is the step plus one while the step is below 3, and 3 after that. So
		// steps 0, 1, 2 and 3 read roleLev[1], [2], [3] and [3].
		TextureRegion region = MyAssetsTools.getRegion(roleLev[MyData.gameData
				.getRoleAdvance()[MyRoleDiaog.roleID]
				+ (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] < 3 ? 1
						: 0)]);
		MyImage image_lev = new MyImage(region, 510,
				120, 4);

		// 角色名字
		TextureRegion region1 = MyAssetsTools
				.getRegion(MyUITools.roleName[MyRoleDiaog.roleID]);
		// The name's x is the badge centre 510, plus half the badge width, plus half the width of
		// region 96, plus a 10 pixel gap.
		float f = 510 + image_lev.getWidth() / 2
				+ MyAssetsTools.getRegion(96).getRegionWidth() / 2 / 1.f + 10;
		MyImage image_roleName = new MyImage(region1, f, 120, 4);

		// 技能
		int skillID = 0, infoID = 0, infoID1 = 0;
		// Picks the skill array by step. Step 0 uses getSkill1, step 1 uses getSkill2, and steps 2
		// and 3 both use getSkill3. Entries 0 and 1 give the two attribute texts. The skill entry
		// is at index 2, 3 or 4 for role 0, and at 4, 5 or 6 for roles 1 to 4. Any other role
		// leaves skillID at 0.
		switch (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID]) {
		case 0:
			infoID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[0];
			infoID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill1()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill1()[2];
				break;
			case 1:
			case 2:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill1()[4];
				break;
			case 3:
			case 4:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill1()[4];
				break;
			default:
				break;
			}
			break;
		case 1:
			infoID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[0];
			infoID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill2()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill2()[3];
				break;
			case 1:
			case 2:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill2()[5];
				break;
			case 3:
			case 4:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill2()[5];
				break;
			default:
				break;
			}
			break;
		case 2:
		case 3:
			infoID = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[0];
			infoID1 = MyCharacter.roleData.get(MyRoleDiaog.roleID).getSkill3()[1];
			switch (MyRoleDiaog.roleID) {
			case 0:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill3()[4];
				break;
			case 1:
			case 2:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill3()[6];
				break;
			case 3:
			case 4:
				skillID = MyCharacter.roleData.get(MyRoleDiaog.roleID)
						.getSkill3()[6];
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		// The image name is the skill record's name with .png appended.
		TextureRegion region2 = MyAssetsTools
				.getRegion(MyData.roleSkillData.get(skillID).getImgName()
						+ ".png");
		MyImage image_skill = new MyImage(region2, 535,
				225, 4);
		// Named so the upgrade handler can find it with findActor and place its effect on it.
		image_skill.setName("imageSkill");

		TextureRegion region3 = MyAssetsTools.getRegion(73);
		MyImgButton button_upgrade = new MyImgButton(region3, 628,
				405, "advanceUpgrade", 4);

		// 技能说明
		String info = MyData.roleSkillData.get(skillID).getInfo();
		Label.LabelStyle style = new Label.LabelStyle(MyAssets.font,
				Color.WHITE);
		Label label_skill = new Label(info, style);
		label_skill.setWrap(true);
		// In libGDX, 10 is Align.top plus Align.left, so wrapped text starts at the top left of
		// the 185 wide box.
		label_skill.setAlignment(10);
		label_skill.setWidth(185);
		label_skill.setFontScale(0.9f);
		label_skill.setPosition(590, 190);

		// 属性
		String s = MyData.roleSkillData.get(infoID).getInfo();
		String s1 = MyData.roleSkillData.get(infoID1).getInfo();
		Label.LabelStyle style1 = new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text3);
		// The two attribute texts are joined with a line break.
		Label label_attribute = new Label(s + "\r\n" + s1, style1);
		label_attribute.setFontScale(0.9f);
		label_attribute.setPosition(590, 285);

		roleAdvance = MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID];
		int[] tempAcvance = MyCharacter.roleData.get(MyRoleDiaog.roleID)
				.getAdvance();
		// Costs are stored per step as pairs, stone first and then gold. The step is capped at 2,
		// so step 3 reads the same pair as step 2. For example, step 1 reads entries 2 and 3.
		costSone = tempAcvance[(roleAdvance > 2 ? 2 : roleAdvance) * 2];
		costGold = tempAcvance[(roleAdvance > 2 ? 2 : roleAdvance) * 2 + 1];

		// (能量环)
		String s2 = "" + costSone;
		Label.LabelStyle style2 = new Label.LabelStyle(MyAssets.font,
				Color.WHITE);
		Label label_costStone = new Label(s2, style2);
		label_costStone.setFontScale(0.8f);
		label_costStone.setPosition(568, 344);

		// (金币)
		String s3 = "" + costGold;
		Label.LabelStyle style3 = new Label.LabelStyle(MyAssets.font,
				Color.WHITE);
		Label label_costGold = new Label(s3, style3);
		label_costGold.setFontScale(0.8f);
		label_costGold.setPosition(660, 344);

		group_right.addActor(image_lev);
		group_right.addActor(image_roleName);
		group_right.addActor(image_skill);
		group_right.addActor(label_skill);
		group_right.addActor(label_attribute);
		// 进阶满级(3)后不再显示升级按钮
		if (roleAdvance != 3) {
			group_right.addActor(button_upgrade);
			// The effect is created inside group_right, so the next rebuild clears it along with
			// the button.
			MyParticleTools.getUIp(39).create(button_upgrade.getX(),
					button_upgrade.getY(), group_right);// 升级光效
			group_right.addActor(label_costGold);
			group_right.addActor(label_costStone);
		}

		group.addActor(group_right);
	}

	/**
	 * Handles touches on the dialog's named actors: cancel and advanceUpgrade.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Claims only the first pointer. Returning true is what makes scene2d send the
			// matching touchUp to this listener.
			if (pointer != 0)
				return false;
			return true;
		}

		/**
		 * Effect positions for steps 1 to 3, looked up by the step minus one.
		 */
		float[][] position = new float[][] { { 200, 265 },
				{ 343, 322 }, { 380, 185 } };

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();
			// Only actors with a name react, and the name chooses the action.
			if (index != null && pointer <= 1) {
				System.out.println(tempActor.getName());
				if (index.equals("cancel")) {
					Action action = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					// Queued after the scale-out, so the dialog is freed only once the panel has
					// shrunk.
					GSimpleAction action1 = new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							MyAdvanceDialog.this.free();
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
					GSound.playSound(62);
				} else if (index.equals("advanceUpgrade")) {
					// Gold is checked before stone, so when both are short only the gold hint
					// appears.
					if (costGold > MyData.gameData.getGold()) {
						MyHit.hint("金币不足", new Color(Color.WHITE), 25);
						MyUITools.lockOfDG();
						GSound.playSound(61);
						
					} else if (costSone > MyData.gameData.getRoleFrag()) {
						MyHit.hint("进阶能量环不足", new Color(Color.WHITE), 25);
						MyUITools.lockOfDG();
						GSound.playSound(61);
					} else {
						// The step and both balances change only below step 3. The rebuild and
						// refresh below run in either case.
						if (MyData.gameData.getRoleAdvance()[MyRoleDiaog.roleID] < 3) {
							MyData.gameData
									.addRoleAdvances(MyRoleDiaog.roleID);
							MyData.gameData.addGolds(-costGold);
							MyData.gameData.addRoleFrags(-costSone);
							GSound.playSound(25);
						}
						// Rebuilding after the data change brings the images, labels and cached
						// costs up to the new step.
						initLeft();
						initRight();

						// 刷新信息部分
						MyRoleDiaog.initShape();
						MyRoleDiaog.setHeartNums(MyCharacter.roleData
								.get(MyRoleDiaog.roleID));
						MyRoleDiaog.initRoleStatus();
						MyRoleDiaog.initSkills();
						// 写升级数据
						GRecord.writeRecord(0, MyData.gameData);

						// 播放升级光效
						GEffectGroup effectUpgrade = new GEffectGroup();
						// The icon is looked up after the rebuild, so the effect lands on the new
						// skill icon.
						MyParticleTools.getUIp(32)
								.create(group.findActor("imageSkill").getX(),
										group.findActor("imageSkill").getY(),
										effectUpgrade);
						// Added to group_right, so the next rebuild clears the effect group.
						group_right.addActor(effectUpgrade);
						// The second effect goes to the point of the step just reached. For
						// example, reaching step 2 uses position[1], which is 343,322.
						MyParticleTools.getUIp(33)
								.create(position[MyData.gameData
										.getRoleAdvance()[MyRoleDiaog.roleID] - 1][0],
										position[MyData.gameData
										.getRoleAdvance()[MyRoleDiaog.roleID] - 1][1],
										effectUpgrade);
					}

				}
			}

		}
	}
}
