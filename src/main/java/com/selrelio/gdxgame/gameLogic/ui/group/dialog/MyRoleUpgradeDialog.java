/*
 * Shows a character-upgrade dialog that draws the role's six stats as a hexagon radar chart, shows
 * stat bars and two bonus numbers, and offers an upgrade button whose price depends on the level.
 * init builds everything through getGroup. The initShape, initButton and initProgress methods
 * rebuild their own subgroups. They share lev, cost and the static ability arrays, so initShape
 * must run first. After each successful upgrade, the touch listener spends gold or diamonds,
 * raises the level, saves records and rebuilds all three parts. run hides the upgrade controls
 * once the role reaches its level cap.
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
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.text.DecimalFormat;

// 人物升级界面
public class MyRoleUpgradeDialog extends MyGroup implements MyDialog {
	
	private MyImgButton button_gold; // 升级按钮
	private Group group, group_button, group_shape, group_progress; // 各个小组(主->所有,钻石或升级按钮->group_button,六边形图形->group_shape,各项数值进度->group_progress)
	private GNumSprite num_ability; // 升级所需数值
	private MyImage image_diamond;
	private GParticleSprite particleMax,particleUpgrade; 

	/**
	 * ability holds radius-like values: for stats 0..5 it is 105 × value/max, so a magnet of 3.5
	 * against max 7 gives 52.5. Slots 6 and 7 hold the role -1 score and gold values, and slots 8
	 * and 9 are 0. ability1 stores pairs (value, max) at 2i and 2i+1. Slots 6 and 7 hold only a
	 * value.
	 */
	private static float[] ability = new float[10], ability1 = new float[16]; // 6+2个项，10存放的是实际的坐标值，16存放的是距离数值
	private static float[][] position = new float[6][2]; // 6个定点(六边形)
	/**
	 * cost is set by initButton and read again in touchUp, so the price charged is the one
	 * computed at the last rebuild.
	 */
	private int lev, cost; // 升级的旧等级
	private int roleID;
	
	/**
	 * 初始化
	 */
	@Override
	public void init() {
		
		me = this;
		group = new Group();
		// The role is copied once from the parent dialog, but run and touchUp read
		// MyRoleDiaog.roleID directly each time.
		roleID = MyRoleDiaog.roleID; // 取得ID
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		
		// Until the tutorial flag is set, the tutorial points at (613, 385), next to the upgrade
		// button at (615, 383).
		if(!MyData.teach.isXslb()){
			MyData.teach.teach(613, 385);
		}
	}

	@Override
	public void exit() {
		
	}

	// 得到主组
	@Override
	public Group getGroup() {
		
		// The dim backdrop is added to this dialog rather than to group, so it stays full-screen
		// while group scales in.
		GShapeSprite mengban = new GShapeSprite(); // 半透明背景色
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage image_panelBackground = new MyImage(
				MyAssetsTools.getRegion(229), 424, 230, 4), // 背景
				image_panelBackground1 = new MyImage(
						MyAssetsTools.getRegion(230), 245, 244, 4), // 背景
				image_panelBackground2 = new MyImage(
						MyAssetsTools.getRegion(232), 607, 217, 4), // 背景
				image_panelBackground3 = new MyImage(
						MyAssetsTools.getRegion(231), 424, 50, 4); // 背景
		
		MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(23),
				765, 52, "upgradeCancel", 4); // 取消按钮
		addActor(mengban);
		group.addActor(image_panelBackground);
		group.addActor(image_panelBackground1);
		group.addActor(image_panelBackground2);
		group.addActor(image_panelBackground3);
		group.addActor(button_cancel);
		// initShape must come first: it reads the current level into lev and fills
		// ability/ability1, which initButton and initProgress then use.
		initShape();
		initButton();
		initProgress();
		
		// The panel starts at zero scale and springs to full size in 0.3 s around the screen
		// centre (424, 240).
		group.setScale(0.0f); 
		group.setOrigin(424, 240); // 设置缩放点 
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));

		return group;
	}

	// 初始化小组
	private void initGroup() {
		
		group_button = new Group();
		group_shape = new Group();
		group_progress = new Group();
	}

	// 运行
	@Override
	public void run(float delta) {
		
		super.run(delta);
		
		// Reads the level on each frame so the controls disappear as soon as an upgrade reaches
		// the role's level cap.
		lev = MyData.gameData.getRoleLev()[MyRoleDiaog.roleID];
		
		if(lev >= MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()){
			button_gold.setVisible(false);
			// image_diamond is created only when lev is at least 60, so it may be null here; the
			// particle fields are checked the same way.
			if(image_diamond!=null){
			image_diamond.setVisible(false);
			}
			num_ability.setVisible(false);
			if(particleMax!=null){
			particleMax.setVisible(false);
			}
			if(particleUpgrade!=null){
			particleUpgrade.setVisible(false);
			}
		}
	}

	// 初始化各个按钮并加入到组中
	private void initButton() {
		
		// Detaching and clearing before rebuilding keeps repeated upgrades from stacking old
		// buttons and numbers.
		group_button.remove(); // 先移除原始组，重新添加组里的成员
		group_button.clear();
		
		// At level 60 and above the button uses another texture and a diamond icon is placed
		// beside the price.
		if (lev >= 60) {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(80), 615,
					383, "upbygold", 4);
			image_diamond = new MyImage(MyAssetsTools.getRegion(118), 575, 383, 4); // 钻石图片
			group_button.addActor(button_gold);
			group_button.addActor(image_diamond);
		} else {
			button_gold = new MyImgButton(MyAssetsTools.getRegion(79), 615,
					383, "upbygold", 4);
			group_button.addActor(button_gold);
		}

		// Only the pass with i = 1 does anything, so the price always uses region 396 and sits at
		// x = 605.
		for (int i = 0; i < 2; i++) { // 初始化原属值以及升级所需要的钻石数
			if (i != 0) {
				// Price table: below 26 it is lev × 100, so level 10 costs 1000; levels 26–60 cost
				// 2500; 61 and above cost 20.
				if (lev < 26) {
					cost = lev * 100;
				} else if (lev < 61) {
					cost = 2500;
				} else {
					cost = 20;
				}
				num_ability = new GNumSprite(
						MyAssetsTools.getRegion(i > 0 ? 396 : 395), cost, "", -4,
						4);
				num_ability.setPosition(i * 230 + 375, 388);
				num_ability.setOrigin(num_ability.getWidth() / 2,
						num_ability.getHeight() / 2);
				num_ability.setScale(0.8f);
				group_button.addActor(num_ability);
			}
		}

		particleUpgrade = MyParticleTools.getUIp(39).create(button_gold.getX(), button_gold.getY(), group_button); 
		
		group.addActor(group_button);
	}

	// 初始化六边形图
	private void initShape() {
		
		// group_shape is always created by initGroup before this runs, so the null check only
		// guards the first detach.
		if (group_shape != null) {
			group_shape.remove();
			group_shape.clear();
		}
		GShapeSprite shape_point; // 六个定点
		GShapeSprite shape_triangle; // 六个三角
		MyImage image_frame; // 六边形外一点的边框图
		float x = 0, y = 0; // 六个定点的坐标

		lev = MyData.gameData.getRoleLev()[roleID];
		
		for (int i = 0; i < 10; i++) { // 初始化属性值
			switch (i) {
			case 0:
				// Stats 0, 2, 3 and 4 are out of 7, stat 1 out of 100 and stat 5 out of 450, each
				// scaled to a 105-pixel radius.
				ability[i] = 105 * (MyUITools.getMagnet(roleID, lev) / 7f);
				ability1[i * 2] = MyUITools.getMagnet(roleID, lev);
				ability1[i * 2 + 1] = 7;
				break;
			case 1:
				ability[i] = 105 * (MyUITools.getFlyCoin(roleID, lev) / 100f);
				ability1[i * 2] = MyUITools.getFlyCoin(roleID, lev);
				ability1[i * 2 + 1] = 100;
				break;
			case 2:
				ability[i] = 105 * (MyUITools.getBig(roleID, lev) / 7f);
				ability1[i * 2] = MyUITools.getBig(roleID, lev);
				ability1[i * 2 + 1] = 7;
				break;
			case 3:
				ability[i] = 105 * (MyUITools.getEscalator(roleID, lev) / 7f);
				ability1[i * 2] = MyUITools.getEscalator(roleID, lev);
				ability1[i * 2 + 1] = 7;
				break;
			case 4:
				ability[i] = 105 * (MyUITools.getRush(roleID, lev) / 7f);
				ability1[i * 2] = MyUITools.getRush(roleID, lev);
				ability1[i * 2 + 1] = 7;
				break;
			case 5:
				ability[i] = 105 * (MyUITools.getHunt(roleID, lev) / 450f);
				ability1[i * 2] = MyUITools.getHunt(roleID, lev);
				ability1[i * 2 + 1] = 450;
				break;
			case 6:
				ability[i] = MyUITools.getScore(-1, lev);
				ability1[i * 2] = MyUITools.getScore(roleID, lev);
				break;
			case 7:
				ability[i] = MyUITools.getGold(-1, lev);
				ability1[i * 2] = MyUITools.getGold(roleID, lev);
				break;
			case 8:
				ability[i] = 0;
				break;
			case 9:
				ability[i] = 0;
				break;
			}
		}

		// Each vertex lies at distance ability[i] from the centre (248, 243), stepping 60° around
		// the hexagon. For r = 52.5, vertex 0 lands at (221.75, about 197.5).
		for (int i = 0; i < 6; i++) { // 六个定点坐标（六边形）
			switch (i) {
			case 0:
				x = 248 - ability[i]/2;
				y = (float)(243 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 1:
				x = 248 + ability[i]/2;
				y = (float)(243 - ability[i] * Math.sqrt(3) / 2);
				break;
			case 2:
				x = 248 + ability[i];
				y = 243;
				break;
			case 3:
				x = 248 + ability[i]/2;
				y = (float)(243 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 4:
				x = 248 - ability[i]/2;
				y = (float)(243 + ability[i] * Math.sqrt(3) / 2);
				break;
			case 5:
				x = 248 - ability[i];
				y = 243;
				break;
			}
			position[i][0] = x;
			position[i][1] = y;
			shape_point = new GShapeSprite();
			shape_point.setColor(MyUITools.color_point);
			shape_point.createCircle(true, x, y, 2.5f);
			group_shape.addActor(shape_point);
		}

		// Draws a fan of triangles from the centre to each pair of neighbouring vertices; the
		// index wraps from 5 back to 0 to close the shape.
		for (int i = 0; i < 6; i++) { // 六个三角， 六边形
			shape_triangle = new GShapeSprite();
			shape_triangle.setColor(MyUITools.color_triangle);
			shape_triangle.createTriangle(true, 248, 243,
					position[i][0], position[i][1],
					position[i + 1 > 5 ? 0 : i + 1][0], position[i + 1 > 5 ? 0 : i + 1][1]);
			group_shape.addActor(shape_triangle);
		}

		//图形边框
		image_frame = new MyImage(MyAssetsTools.getRegion(125), 245, 395, 4); 
		group_shape.addActor(image_frame);
		
		//六边形下方的说明，血升级
		int lev = MyData.gameData.getRoleLev()[roleID];
		int[] levs = MyCharacter.roleData.get(roleID).getHpLevAdd();
		int addLev = 0;
		// Finds the first entry in the role's HP-upgrade levels that is above the current level.
		// With entries 10, 20, 30 and level 12, addLev becomes 20. If none is higher, it stays 0.
		for(int i = 0; i < levs.length; i++){
			if(lev < levs[i]){
				addLev = levs[i];
				break;
			}
			
		}
		
		Label label = new Label("人物将在" + addLev
				+ "级提升血量", new Label.LabelStyle(MyAssets.font,
				MyUITools.color_text));
		
		// When no higher HP level remains, or the role is at its cap, the label shows the
		// max-level message instead.
		if(addLev == 0 || lev == MyCharacter.roleData.get((int)roleID).getLevelMax()){
			label.setText("您当前等级已达最高级");
		}
		
		label.setPosition(140, 382);
		group_shape.addActor(label);

		group.addActor(group_shape);
	}

	// 初始化各个属性
	private void initProgress() {
		
		group_progress.remove();
		group_progress.clear();

		// Indices 0–5 become clipped bars in rows 34 px apart. Indices 6 and 7 show ability1[12]
		// and ability1[14] as numbers at x 540 and 704.
		for (int i = 0; i < 8; i++) { // i<=5 进度条, i>5 数值
			if (i > 5) {
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(401),
						(int) ability1[i * 2], "", -2, 4); // 属性值
				num_ability.setPosition((i - 6) * 164 + 540, 322);
				group_progress.addActor(num_ability);
			} else {
				GClipGroup group_clip = new GClipGroup(); // 属性进度条
				MyImage image_progress = new MyImage(
						MyAssetsTools.getRegion(i + 168), 557, 110 + i * 34,
						4); // 进度条
				group_clip.addActor(image_progress);
				// The clip keeps only value/max of the bar's width. A 200-px bar at 3.5 of 7 shows
				// 100 px.
				group_clip.setClip(
						(int) (image_progress.getX() - image_progress.getWidth()/2),
						(int) (image_progress.getY() - image_progress.getHeight()/2),
						(int) (image_progress.getWidth() * (ability1[i * 2] / ability1[i * 2 + 1])),
						(int) image_progress.getHeight()); // 进度
				GNumSprite num_ability = new GNumSprite(MyAssetsTools.getRegion(400), new DecimalFormat(".0").format(ability1[i * 2]),
						".", -2, 4);
				num_ability.setPosition(716, 110 + i * 34);
				num_ability.setScale(0.9f);
				group_clip.addActor(image_progress); 
				group_progress.addActor(num_ability);
				group_progress.addActor(group_clip);
			}
		}
		
		MyImage image1 = new MyImage(MyAssetsTools.getRegion(126), 760, 146,
				4), image2 = new MyImage(MyAssetsTools
				.getRegion(126), 715, 350, 4); // 升级成功的提示箭头
		// The arrow moves through six rows by level: lev % 6 == 0 maps to row 5, otherwise row lev
		// % 6 − 1. Level 7 gives y 111 and level 12 gives y 276.
		image1.setPosition(766, (MyData.gameData.getRoleLev()[roleID] % 6 == 0 ? 5
				: MyData.gameData.getRoleLev()[roleID] % 6 - 1)
				* 33 + 111);
		// The name lets the upgrade effect find this arrow after the rebuild.
		image1.setName("arrows");
		
		// The second arrow alternates with the level: odd levels put it at x 580, even levels at x
		// 745.
		image2.setPosition((MyData.gameData.getRoleLev()[roleID] % 2 == 1 ? 0
				: 1) * 165 + 580, 320); 
		group_progress.addActor(image1);
		group_progress.addActor(image2);
		group.addActor(group_progress);
	}

	/**
	 * 点击监听器
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			// Accepting only the first pointer means touchUp is delivered only for single-finger
			// touches.
			return pointer == 0;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {

			Actor tempActor = event.getTarget();
			// Buttons are identified by the actor name given at construction, so a target without
			// a name is ignored.
			String index = tempActor.getName();

			boolean isRefresh = true;
			
			if(index == null || pointer > 1) {
				return;
			}
			System.out.println(index);
			if (index.equals("upgradeCancel")) {

				GSound.playSound(62);

				// Scales the panel out first; the following action then frees the dialog and
				// refreshes the parent dialog's chart, skills, hearts and status.
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);

				GSimpleAction action1 = new GSimpleAction() {

					@Override
					public boolean act(float delta) {

						MyRoleUpgradeDialog.this.free();
						MyRoleDiaog.initShape();
						MyRoleDiaog.initSkills();
						MyRoleDiaog.setHeartNums(MyCharacter.roleData
								.get(MyRoleDiaog.roleID));
						MyRoleDiaog.initRoleStatus();
						return true;
					}
				};

				group.addAction(Actions.sequence(action, action1));

				if (!MyData.teach.isPlayFisrtRank()) {
					MyData.teach.teach(62, 26);
				}

			} else if (index.equals("upbygold")) { // 钻石或金币升级

				// Below 61 the upgrade is paid in gold, otherwise in diamonds, using the cost
				// computed at the last rebuild.
				if (lev < 61) {

					// Both the balance check and the below-cap check must pass. If either fails,
					// the code shows the shortage hint and does not rebuild.
					if ((MyData.gameData.getGold() - cost) >= 0 && MyData.gameData
							.getRoleLev()[MyRoleDiaog.roleID] < MyCharacter.roleData
							.get(MyRoleDiaog.roleID).getLevelMax()) {

						MyData.gameData.addGolds(-cost);
						MyData.gameData.addRoleLevs(MyRoleDiaog.roleID,1);
						MyData.dailyData.addRoleUpgradeNum(1);
						//升到满级
						if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData
								.get(MyRoleDiaog.roleID).getLevelMax()){
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole,1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
						GSound.playSound(64);

					} else {

						MyHit.hint("金币不足", new Color(Color.WHITE), 25);

						MyUITools.lockOfDG();
						// Clearing isRefresh skips the rebuild and the upgrade particles when
						// nothing changed.
						isRefresh = false;
						GSound.playSound(61);

					}

					if (!MyData.teach.isXslb()) {
						// The tutorial ends when role 0 reaches level 5. It points at the cancel
						// button (765, 50), sets the flag and saves it as record 3.
						if (MyData.gameData.getRoleLev()[0] == 5) {
							MyData.teach.teach(765, 50);
							MyData.teach.setXslb(true);
							GRecord.writeRecord(3, MyData.teach);
						}
					}

				} else {

					if ((MyData.gameData.getDiamond() - cost) >= 0 && MyData.gameData
							.getRoleLev()[MyRoleDiaog.roleID] < MyCharacter.roleData
							.get(MyRoleDiaog.roleID).getLevelMax()) {

						MyData.gameData.addDiamonds(-cost);
						MyData.gameData.addRoleLevs(MyRoleDiaog.roleID,1);
						MyData.dailyData.addRoleUpgradeNum(1);
						//升到满级
						if(MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData
								.get(MyRoleDiaog.roleID).getLevelMax()){
							MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetMaxRole,1);
							GRecord.writeRecord(1, MyData.achieventData);
						}
						
						GSound.playSound(64);
						
					} else {

						MyHit.hint("钻石不足", new Color(Color.WHITE), 25);
						
						MyUITools.lockOfDG();
						isRefresh = false;
						GSound.playSound(61);

					}
				}
			} else if(index.equals("promptcancel")){
				isRefresh = false;
				GSound.playSound(62);
			} 
			// A rebuild re-reads the new level, so the chart, price, bars and arrows all show the
			// state after the upgrade.
			if(isRefresh){
				initShape();
				initButton();
				initProgress();
				
				if(index.equals("upbygold")){
					GEffectGroup effectUpgrade = new GEffectGroup();
					
					MyParticleTools.getUIp(41).create(425, 230, effectUpgrade);
					// Places an effect at an offset from the arrow repositioned by initProgress,
					// so it marks the stat row that changed.
					MyParticleTools.getUIp(40).create(group.findActor("arrows").getX()-269, group.findActor("arrows").getY()-1, effectUpgrade);
					group.addActor(effectUpgrade);
					
					MyParticleTools.getUIp(42).create(424, 240, group);
				}
			}
		}
	}
}
