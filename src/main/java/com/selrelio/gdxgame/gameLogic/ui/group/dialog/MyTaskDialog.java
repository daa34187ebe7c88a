/*
 * Shows a task dialog with three tabs selected by the static selectID: 0 for main quests, 1 for
 * daily tasks and 2 for achievements. Each tab is a scrollable list of rows, and each row has a
 * progress bar, a reward and a claim button or a status label. init builds the inner group, and
 * getGroup adds the background, then the tab strip from initSelect, then the rows from initPanel.
 * One listener on the dialog handles taps: it either claims a reward and calls initPanel again, or
 * sets a new tab and rebuilds both the strip and the rows. The static isDone*, getTargetNum* and
 * isTaskRewardCanGet methods read progress from MyData using the same rules, so other code can
 * check for claimable rewards without building actors.
 */
package com.selrelio.gdxgame.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selrelio.gdxgame.core.actor.GClipGroup;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.actor.MyImgButton;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyDailyTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyMainQuest;
import com.selrelio.gdxgame.gameLogic.data.game.MyReward;
import com.selrelio.gdxgame.gameLogic.data.game.TargetType;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchievement;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGroup;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyDialog;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;

/**
 * 任务UI
 */
public class MyTaskDialog extends MyGroup implements MyDialog {

	// 标题
	private MyImage image_title;
	// 选择标签池
	private Group group_select;
	// 主线任务和成就的列表
	private ArrayList<MyMainQuest> list_mainQuest_do;
	/**
	 * initPanel rebuilds these lists on every call. "do" holds unclaimed quests and "get" holds
	 * claimed ones. "done" gets no entries for quests, so the row order comes down to unclaimed
	 * quests followed by claimed ones.
	 */
	private ArrayList<MyMainQuest> list_mainQuest_done;
	private ArrayList<MyMainQuest> list_mainQuest_get;

	/**
	 * For achievements all three lists are filled. "done" holds finished but unclaimed entries,
	 * "do" holds unfinished ones and "get" holds claimed ones. Drawing them in that order puts
	 * claimable achievements at the top of the list.
	 */
	private ArrayList<MyAchievement> list_achievement_do;
	private ArrayList<MyAchievement> list_achievement_done;
	private ArrayList<MyAchievement> list_achievement_get;

	// 面板
	private Group group_panel;
	// 选中
	private static int selectID;

	/**
	 * A public static flag. init sets it to true at the same moment it first writes the main-quest
	 * tutorial flag, and nothing in this class sets it back.
	 */
	public static boolean isGoBigMap = false;

	/**
	 * Inner container for every visible child of the dialog. init slides it in, and initSelect and
	 * initPanel add their rebuilt groups to it.
	 */
	private Group group;

	/**
	 * @param selectID
	 *            the selectID to set
	 */
	public static void setSelectID(int selectID) {
		// The value is static, so it is shared by all dialog instances. init calls initData, which
		// resets it to 0, so a value set before init is overwritten; only the tutorial branch in
		// init changes it afterwards.
		MyTaskDialog.selectID = selectID;
	}

	@Override
	public void init() {
		// This group must exist before getGroup, initSelect and initPanel run, because each of
		// them adds actors to it.
		group = new Group();

		initGroup();
		// initData has to run before the tutorial check; otherwise it would undo the check's
		// setSelectID(1).
		initData();

		// On the first opening, the main-quest tutorial flag is set and saved through
		// GRecord.writeRecord, and the dialog opens on tab 1 instead of tab 0.
		if (!MyData.teach.isMainQuest()) {
			MyData.teach.setMainQuest(true);
			isGoBigMap = true;
			GRecord.writeRecord(3, MyData.teach);
			setSelectID(1);
		}

		// getGroup builds all content for the current selectID, so it must run after the tutorial
		// branch has settled which tab is shown.
		addActor(getGroup());
		// Scene2d passes touch events from a child actor up to its ancestors. This single listener
		// therefore sees taps on every button and shadow, and touchUp finds the hit actor through
		// event.getTarget().
		this.addListener(new MyInputListener());

		// The dialog is raised by 480, and the inner group moves down by 480 over 0.3 s with
		// pow5Out easing. The content slides in from above and comes to rest where it would sit at
		// y 0.
		this.setY(480.0F);
		group.addAction(Actions.moveBy(0, -480.0F, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	/**
	 * Scene2d draws children in the order they are added. The background is added first so it lies
	 * under the tab strip and the list, and initPanel's clip group goes in last, on top. The title
	 * image made here is replaced by initSelect before anything adds it.
	 */
	@Override
	public Group getGroup() {
		// 标题
		image_title = new MyImage(MyAssetsTools.getRegion(323), 424, 72, 4);

		// 面板
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(229), 424, 260, 4);
		group.addActor(image_panelBackground);

		initSelect();

		initPanel();

		return group;
	}

	/**
	 * Both containers are created once per init and reused. initSelect and initPanel detach, clear
	 * and re-add them on each rebuild.
	 */
	private void initGroup() {
		group_panel = new Group();
		group_select = new Group();
	}

	/**
	 * initPanel and initSelect read this value, so it must be set before getGroup runs.
	 */
	private void initData() {
		// 选择副本
		selectID = 0;

	}

	/**
	 * 是否奖励可领取
	 */
	public static boolean isTaskRewardCanGet() {
		// Uses initPanel's rules for all three tabs without creating any actors, and returns true
		// if any reward can be claimed. It also rewrites the get flag of every main quest and
		// achievement, just as initPanel does.
		boolean isCanGet = false;
		int listLength = 0;
		for (int i = 0; i < 3; i++) {
			switch (i) {
			case 0:
				ArrayList<MyMainQuest> list_mainQuest_do = new ArrayList<MyMainQuest>();
				ArrayList<MyMainQuest> list_mainQuest_done = new ArrayList<MyMainQuest>();
				ArrayList<MyMainQuest> list_mainQuest_get = new ArrayList<MyMainQuest>();
				// Main quests are claimed in list order: the first getMainQusetFinishNum entries
				// count as claimed. Example: with 10 quests and a finish count of 3, quests 0 to 2
				// go to "get" and quests 3 to 9 go to "do".
				listLength = MyMainQuest.mainQuestData.size();
				for (int j = 0; j < listLength; j++) {
					MyMainQuest mainQuest = MyMainQuest.mainQuestData.get(j);
					if (j < MyData.gameData.getMainQusetFinishNum()) {
						mainQuest.setGet(true);
					} else {
						mainQuest.setGet(false);
					}
					// 排序
					if (mainQuest.isGet()) {// 已领取
						list_mainQuest_get.add(mainQuest);
					} else {
						list_mainQuest_do.add(mainQuest); // 未完成
					}
				}
				// 遍历放入
				int index = 0;
				// The done list stays empty, so index 0 is the first unclaimed quest (quest 3 in
				// the example), and only that quest is tested. Once every quest is claimed, index
				// 0 is a claimed quest, and the isGet test keeps the result false.
				for (int s = 0; s < 3; s++) {
					ArrayList<MyMainQuest> temp = null;
					switch (s) {
					case 0:
						temp = list_mainQuest_done;
						break;
					case 1:
						temp = list_mainQuest_do;
						break;
					case 2:
						temp = list_mainQuest_get;
						break;
					default:
						break;
					}
					for (int j = 0; j < temp.size(); j++) {
						MyMainQuest mainQuest = temp.get(j);
						// isDone does not read its selectID argument. The result depends only on
						// the target type and number.
						if (index == 0 && isDone(selectID, mainQuest.getTargetType(), mainQuest.getTargetNum())) {
							if (!mainQuest.isGet()) {
								isCanGet = true;
							}
						}
						index++;
					}
				}
				break;
			case 1:
				// Daily tasks are a fixed set of ten ids, 0 to 9, matching the cases in isDone1. A
				// value of 2 in getDailyGet marks a task as claimed.
				listLength = 10;
				for (int j = 0; j < listLength; j++) {
					if (isDone1(j) && !(MyData.dailyData.getDailyGet()[j] == 2)) {
						isCanGet = true;
					}
				}
				break;
			case 2:
				ArrayList<MyAchievement> list_achievement_do = new ArrayList<MyAchievement>();
				ArrayList<MyAchievement> list_achievement_done = new ArrayList<MyAchievement>();
				ArrayList<MyAchievement> list_achievement_get = new ArrayList<MyAchievement>();
				listLength = MyAchieventData.achievenmentData.size();
				for (int j = 0; j < listLength; j++) {
					MyAchievement achievement = MyAchieventData.achievenmentData.get(j);
					// The else-if repeats the same isDone2 call, so every achievement lands in
					// exactly one of the three lists.
					if (!isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {// 未完成
						list_achievement_do.add(achievement);
					} else if (isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {// 已完成
						// The claim state is looked up by the achievement's position in
						// achievenmentData; a value of 2 means it has been claimed.
						achievement.setGet(MyData.achieventData.getAchievementGet()[j] == 2 ? true : false);
						if (achievement.isGet()) {// 已领取
							list_achievement_get.add(achievement);
						} else {
							list_achievement_done.add(achievement);
						}
					}
				}
				// 遍历放入
				for (int s = 0; s < 3; s++) {
					ArrayList<MyAchievement> temp = null;
					switch (s) {
					case 0:
						temp = list_achievement_done;
						break;
					case 1:
						temp = list_achievement_do;
						break;
					case 2:
						temp = list_achievement_get;
						break;
					default:
						break;
					}
					for (int j = 0; j < temp.size(); j++) {
						MyAchievement achievement = temp.get(j);
						if (isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())
								&& !achievement.isGet()) {// 已完成 未领取
							isCanGet = true;
						}
					}
				}
				break;
			default:
				break;
			}
		}
		// The loop does not stop at the first hit; the result is true if any of the three tabs
		// found a claimable reward.
		return isCanGet;
	}

	// 面板初始化
	private void initPanel() {
		// Detaching and clearing the panel drops the previous rows, buttons, particles and move
		// listener. Resetting its position undoes any scroll offset, so every rebuild starts at
		// the top of the list.
		group_panel.remove();
		group_panel.clear();
		group_panel.setPosition(0, 0);

		// GroupClip
		GClipGroup clipGroup = new GClipGroup();
		// Rows are visible only inside this clip rectangle, and the panel scrolls underneath it.
		clipGroup.setClip(40, 120, 730, 329);
		clipGroup.addActor(group_panel);

		int listLength = 0;
		switch (selectID) {
		case 0:// 副本
			// The lists and each quest's get flag are worked out again from getMainQusetFinishNum.
			// Because of this, the claim handler only has to raise that counter.
			list_mainQuest_do = new ArrayList<MyMainQuest>();
			list_mainQuest_done = new ArrayList<MyMainQuest>();
			list_mainQuest_get = new ArrayList<MyMainQuest>();
			listLength = MyMainQuest.mainQuestData.size();
			for (int i = 0; i < listLength; i++) {
				MyMainQuest mainQuest = MyMainQuest.mainQuestData.get(i);
				if (i < MyData.gameData.getMainQusetFinishNum()) {
					mainQuest.setGet(true);
				} else {
					mainQuest.setGet(false);
				}
				// 排序
				if (mainQuest.isGet()) {// 已领取
					list_mainQuest_get.add(mainQuest);
				} else {
					list_mainQuest_do.add(mainQuest); // 未完成
				}
			}
			// 遍历放入
			int index = 0;
			for (int i = 0; i < 3; i++) {
				ArrayList<MyMainQuest> temp = null;
				switch (i) {
				case 0:
					temp = list_mainQuest_done;
					break;
				case 1:
					temp = list_mainQuest_do;
					break;
				case 2:
					temp = list_mainQuest_get;
					break;
				default:
					break;
				}
				for (int j = 0; j < temp.size(); j++) {
					MyMainQuest mainQuest = temp.get(j);
					// For tab 0, drawPublic reads progress through getTargetNum on the quest type,
					// which is passed as the last argument.
					drawPublic(index, mainQuest.getInfo(), mainQuest.getTargetNum(), mainQuest.getRewardType(),
							mainQuest.getRewardNum(), selectID, null, mainQuest.getTargetType());
					// Only the row at index 0 can show a claim button. Later unclaimed rows get a
					// plain image with no name, which touchUp ignores.
					if (index == 0) {
						if (isDone(selectID, mainQuest.getTargetType(), mainQuest.getTargetNum())) {
							if (mainQuest.isGet()) {
								Label label = new Label("已领取", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
								label.setOrigin(4);
								label.setPosition(662, 152);
								group_panel.addActor(label);
							} else {
								// touchUp expects the name "get" plus the quest id and uses the id
								// as an index into mainQuestData. The id must therefore equal the
								// quest's position in that list.
								MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(59), 694, 160, "get"
										+ mainQuest.getId(), 4);
								group_panel.addActor(button);
								MyParticleTools.getUIp(11).create(button.getX(), button.getY(), group_panel);
							}
						} else {
							Label label = new Label("未完成", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
							label.setOrigin(4);
							label.setPosition(662, 152);
							group_panel.addActor(label);
						}

					} else {
						if (mainQuest.isGet()) {
							Label label = new Label("已领取", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
							label.setOrigin(4);
							// Each row sits at y = index*80 + 160, and its status label sits 8
							// lower. Example: index 2 puts the row at 320 and the label at 312.
							label.setPosition(662, index * 80 + 152);
							group_panel.addActor(label);
						} else {
							// (index - 1)*80 + 160 + 80 simplifies to index*80 + 160, the same y
							// as the row frame.
							MyImage button = new MyImage(MyAssetsTools.getRegion(6), 692, (index - 1) * 80 + 160
									+ 80, 4);
							group_panel.addActor(button);
						}
					}
					index++;
				}
			}
			// The scroll extent given here grows with the number of rows, at 81 units per row.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, listLength * 81.0F, 480 - 142, 5, false));
			break;
		case 1:// 每日任务
			// All ten daily rows are drawn in id order, so the row index equals the task id. That
			// lets "get" + i map straight back to an array index in touchUp.
			listLength = 10;
			for (int i = 0; i < listLength; i++) {
				// The type array is passed as type1, but for tab 1 drawPublic reads progress by
				// row index through getTargetNum1.
				drawPublic(i, MyDailyTask.infos[i], MyDailyTask.targetNum[i], MyDailyTask.rewardType[i],
						MyDailyTask.rewardNum[i], selectID, MyDailyTask.targetType[i], null);
				if (isDone1(i)) {
					if (MyData.dailyData.getDailyGet()[i] == 2) {
						Label label = new Label("已领取", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
						label.setOrigin(4);
						label.setPosition(662, i * 80 + 152);
						group_panel.addActor(label);
					} else {
						MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(59), 694, i * 80 + 160,
								"get" + i, 4);
						group_panel.addActor(button);
						MyParticleTools.getUIp(11).create(button.getX(), button.getY(), group_panel);
					}

				} else {
					Label label = new Label("未完成", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
					label.setOrigin(4);
					label.setPosition(662, i * 80 + 152);
					group_panel.addActor(label);
				}
			}
			group_panel.addListener(MyUItools.getMoveListener(group_panel, listLength * 81.0F, 480 - 142, 5, false));
			break;
		case 2:// 成就
			list_achievement_do = new ArrayList<MyAchievement>();
			list_achievement_done = new ArrayList<MyAchievement>();
			list_achievement_get = new ArrayList<MyAchievement>();
			listLength = MyAchieventData.achievenmentData.size();
			for (int i = 0; i < listLength; i++) {
				MyAchievement achievement = MyAchieventData.achievenmentData.get(i);
				if (!isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {// 未完成
					list_achievement_do.add(achievement);
				} else if (isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {// 已完成
					achievement.setGet(MyData.achieventData.getAchievementGet()[i] == 2 ? true : false);
					if (achievement.isGet()) {// 已领取
						list_achievement_get.add(achievement);
					} else {
						list_achievement_done.add(achievement);
					}
				}
			}
			// 遍历放入
			index = 0;
			for (int i = 0; i < 3; i++) {
				ArrayList<MyAchievement> temp = null;
				switch (i) {
				case 0:
					temp = list_achievement_done;
					break;
				case 1:
					temp = list_achievement_do;
					break;
				case 2:
					temp = list_achievement_get;
					break;
				default:
					break;
				}
				for (int j = 0; j < temp.size(); j++) {
					MyAchievement achievement = temp.get(j);
					drawPublic(index, achievement.getInfo(), achievement.getTargetNum(), achievement.getRewardType(),
							achievement.getRewardNum(), selectID, achievement.getTargetType(), null);
					if (isDone2(selectID, achievement.getTargetType(), achievement.getTargetNum())) {
						if (achievement.isGet()) {
							Label label = new Label("已领取", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
							label.setOrigin(4);
							label.setPosition(662, index * 80 + 152);
							group_panel.addActor(label);
						} else {
							// touchUp uses the parsed id as an index into both achievenmentData
							// and getAchievementGet. The id must therefore equal the achievement's
							// position in the list.
							MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(59), 694, index * 80 + 160,
									"get" + achievement.getId(), 4);
							group_panel.addActor(button);
							MyParticleTools.getUIp(11).create(button.getX(), button.getY(), group_panel);
						}
					} else {
						Label label = new Label("未完成", new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
						label.setOrigin(4);
						label.setPosition(662, index * 80 + 152);
						group_panel.addActor(label);
					}
					index++;
				}
			}
			// The achievement tab sizes its scroll extent at 80.2 units per row instead of 81.
			group_panel.addListener(MyUItools.getMoveListener(group_panel, listLength * 80.2f, 480 - 142, 5, false));
			break;

		default:
			break;
		}
		// The clip group is added to the inner group last, so the rows are drawn over the
		// background and the tab strip.
		group.addActor(clipGroup);
	}

	// 画图方法
	private void drawPublic(int i, String s, int targeNum, MyReward.reward rewardType, int rewardNum, int selectId,
			TargetType type1, MyMainQuest.Type type2) {

		// 画ui
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(4), 404, i * 80 + 160, 4);
		image_frame.setTouchable(Touchable.enabled);
		// The icon depends on the static selectID, not on the selectId parameter. Every caller
		// here passes the same value, so the two agree.
		MyImage image_icon = new MyImage(MyAssetsTools.getRegion(selectID == 0 ? 9 : (selectID == 1 ? 10 : 2)), 125,
				i * 80 + 168, 4);
		image_icon.setScale(0.8f);
		Label label_info = new Label(s, new Label.LabelStyle(MyAssets.font, MyUITools.color_text8));
		label_info.setOrigin(0);
		label_info.setPosition(182, i * 80 + 140);
		MyImage image_progress = new MyImage(MyAssetsTools.getRegion(5), 181, i * 80 + 165, 0);
		int targetNum = 0;
		// Tab 0 reads progress by quest type, tab 1 by row index and tab 2 by achievement type.
		// Any other selectId leaves progress at 0.
		switch (selectId) {
		case 0:
			targetNum = getTargetNum(type2);
			break;
		case 1:
			targetNum = getTargetNum1(i);
			break;
		case 2:
			targetNum = getTargetNum2(type1);
			break;

		default:
			break;
		}
		// The bar is clipped to progress divided by goal (float division) times its full width.
		// Example: progress 1, goal 2 and a width of 200 show 100.
		image_progress.setClipArea(MyAssetsTools.getRegion(5).getRegionX(), MyAssetsTools.getRegion(5).getRegionY()
				- image_progress.getHeight(), (float) targetNum / targeNum * image_progress.getWidth(),
				image_progress.getHeight());
		// The counter shows the text "progress/goal", for example "1/2".
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(391), targetNum + "/" + targeNum, "/", -5, 0);
		num.setPosition(186, 168 + 0.5f + i * 80);

		// Gold rewards get one icon, and every other reward type shares the second icon.
		MyImage image_reward = new MyImage(MyAssetsTools.getRegion(rewardType == MyReward.reward.Gold ? 457 : 462), 530,
				i * 80 + 160, 4);
		image_reward.setOrigin(image_reward.getWidth() / 2, image_reward.getHeight() / 2);
		image_reward.setScale(0.6f);
		GNumSprite num1 = new GNumSprite(MyAssetsTools.getRegion(392), rewardNum, "/", -5, 0);
		num1.setPosition(570, i * 80 + 165);

		// Children are drawn in the order they are added, so the frame goes first and the icon,
		// text, bar and numbers appear on top of it.
		group_panel.addActor(image_frame);
		group_panel.addActor(image_icon);
		group_panel.addActor(label_info);
		group_panel.addActor(image_progress);
		group_panel.addActor(num);
		group_panel.addActor(image_reward);
		group_panel.addActor(num1);

	}

	// 副本
	public static boolean isDone(int selectID, MyMainQuest.Type targetType, int targetNum) {
		// Unknown types fall to the default and count as done. Type0 and Type1 test the open flag
		// at index targetNum, while Type4 and Type5 test index targetNum - 1. Example: with a
		// target of 3, Type0 reads rankOpen[3] and Type4 reads rankOpen[2]. The selectID argument
		// is not read.
		boolean b = true;
		switch (targetType) {
		case Type0:// 过普通关
			if (MyData.gameData.getRankOpen()[targetNum] != 1) {
				b = false;
			}
			break;
		case Type1:// 过炼狱关
			if (MyData.gameData.getInfernoOpen()[targetNum] != 1) {
				b = false;
			}
			break;
		case Type2:// 任意角色等级达到
			// One entry reaching the target is enough. Example: role levels {3, 7} with a target
			// of 5 return true at the second entry.
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if (MyData.gameData.getRoleLev()[i] >= targetNum) {
					return b;
				}
			}
			b = false;
			break;
		case Type3:// 任意宠物等级达到
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if (MyData.gameData.getMountLev()[i] >= targetNum) {
					return b;
				}
			}
			b = false;
			break;
		case Type7:// 寻宝次数
			if (!(MyData.achieventData.getTreasureStartTimes() >= targetNum)) {
				b = false;
			}
			break;
		case Type4:// 完成普通关第N关
			if (!(MyData.gameData.getRankOpen()[targetNum - 1] == 1)) {
				b = false;
			}
			break;
		case Type5:// 完成炼狱关第N关
			if (!(MyData.gameData.getInfernoOpen()[targetNum - 1] == 1)) {
				b = false;
			}
			break;
		case Type6:// 任意角色进阶达到
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if (MyData.gameData.getRoleAdvance()[i] >= targetNum) {
					return b;
				}
			}
			b = false;
			break;
		default:
			break;
		}
		return b;
	}

	// 日常
	public static boolean isDone1(int id) {
		// Each case checks a daily counter against a fixed threshold. Example: 887 gold spent
		// fails case 8 and 888 passes. Ids outside 0 to 9 fall to the default and count as done.
		boolean b = true;
		switch (id) {
		case 0:// 闯关次数：2次。
			if (MyData.dailyData.getNormalNum() < 2) {
				b = false;
			}
			break;
		case 1: // 陨石次数：1次
			if (MyData.dailyData.getLandingNum() < 1) {
				b = false;
			}
			break;
		case 2: // 炼狱通关：2次
			if (MyData.dailyData.getInfernoNum() < 2) {
				b = false;
			}
			break;
		case 3:// 精灵升级次数：3次。
			if (MyData.dailyData.getRoleUpgradeNum() < 3) {
				b = false;
			}
			break;
		case 4:// 伙伴卡炼：1次。
			if (MyData.dailyData.getNewPetNum() < 1) {
				b = false;
			}
			break;
		case 5: // 寻宝：1次
			if (MyData.dailyData.getTreasureNum() < 1) {
				b = false;
			}
			break;
		case 6:// 宠物进阶次数：1次。
			if (MyData.dailyData.getMountUpgradeNum() < 1) {
				b = false;
			}
			break;
		case 7:// 钻石花费：10钻石。
			if (MyData.dailyData.getDiamondUseNum() < 10) {
				b = false;
			}
			break;
		case 8:// 金币花费：888金币。
			if (MyData.dailyData.getGoldUseNum() < 888) {
				b = false;
			}
			break;
		case 9:// 无尽次数：1次
			if (MyData.dailyData.getEndlessNum() < 1) {
				b = false;
			}
			break;
		default:
			break;
		}
		return b;
	}

	// 成就
	public static boolean isDone2(int selectID, TargetType targetType, int targetNum) {
		// Every case passes when the counter is at least targetNum. Example: a Jump target of 100
		// with 99 jumps returns false, and 100 jumps returns true. The selectID argument is not
		// read, and unlisted types count as done.
		boolean b = true;
		switch (targetType) {
		case GetGold:// 获取金卷数
			if (targetNum > MyData.achieventData.getGoldGetNums()) {
				b = false;
			}
			break;
		case GetSilver: // 获取银卷数
			if (targetNum > MyData.achieventData.getSilverGetNums()) {
				b = false;
			}
			break;
		case GetCopper: // 获取铜卷数
			if (targetNum > MyData.achieventData.getCopperGetNums()) {
				b = false;
			}
			break;

		case GetCalabash: // 获取宝葫芦数
			if (targetNum > MyData.achieventData.getCalabashGetNums()) {
				b = false;
			}
			break;
		case RushTime:// 冲刺时间
			if (targetNum > MyData.achieventData.getRushTime()) {
				b = false;
			}
			break;
		case BiggerTime:// 巨大时间
			if (targetNum > MyData.achieventData.getBiggerTime()) {
				b = false;
			}
			break;
		case MagnetTime:// 磁铁时间
			if (targetNum > MyData.achieventData.getMagnetTime()) {
				b = false;
			}
			break;

		case TreadMonster:// 踩怪次数
			if (targetNum > MyData.achieventData.getTreadMonsterNums()) {
				b = false;
			}
			break;
		case InterceptMissiles:// 拦截导弹数
			if (targetNum > MyData.achieventData.getInterceptMissilesNums()) {
				b = false;
			}
			break;
		case Squat:// 下蹲次数
			if (targetNum > MyData.achieventData.getSquatTimes()) {
				b = false;
			}
			break;
		case Jump:// 跳跃次数
			if (targetNum > MyData.achieventData.getJumpTimes()) {
				b = false;
			}
			break;
		case DoubleJump:// 二段跳次数
			if (targetNum > MyData.achieventData.getDoubleJumpTimes()) {
				b = false;
			}
			break;
		case HaveRole:// 精灵拥有数
			if (targetNum > MyData.achieventData.getRoleHaveNums()) {
				b = false;
			}
			break;
		case HaveClothes:// 时装拥有数
			if (targetNum > MyData.achieventData.getClothesHaveNums()) {
				b = false;
			}
			break;
		case GetGameCOIN:// 获取局内金币数
			if (targetNum > MyData.achieventData.getCoinGetNums()) {
				b = false;
			}
			break;
		case GetDiamond:// 获取宝石数
			if (targetNum > MyData.achieventData.getDiamondGetNums()) {
				b = false;
			}
			break;
		case GetMount:// 获得坐骑数
			if (targetNum > MyData.achieventData.getMountGetNums()) {
				b = false;
			}
			break;
		case GetPet:// 获得宠物数
			if (targetNum > MyData.achieventData.getPetGetNums()) {
				b = false;
			}
			break;
		case GetMaxRole:// 获取任意角色满战力
			if (targetNum > MyData.achieventData.getMaxRoleGetNums()) {
				b = false;
			}
			break;
		case GetMaxMount:// 获取坐骑满战力
			if (targetNum > MyData.achieventData.getMaxMountGetNums()) {
				b = false;
			}
			break;

		case RunLength:// 奔跑距离
			if (targetNum > MyData.achieventData.getRunLength()) {
				b = false;
			}
			break;
		case SingleScore:// 单局积分
			if (targetNum > MyData.achieventData.getSingleScore()) {
				b = false;
			}
			break;

		case PlunderedTreasure:// 掠夺宝物
			if (targetNum > MyData.achieventData.getTreasurePlunderedTimes()) {
				b = false;
			}
			break;
		case GetBouns:// 每日宝箱
			if (targetNum > MyData.achieventData.getBounsGetNums()) {
				b = false;
			}
			break;
		case StartTreasure:// 寻宝
			if (targetNum > MyData.achieventData.getTreasureStartTimes()) {
				b = false;
			}
			break;
		default:
			break;
		}
		return b;
	}

	// 副本
	public static int getTargetNum(MyMainQuest.Type targetType) {
		int num = 0;
		switch (targetType) {
		case Type0:// 过普通关第N关
			// The stage count is used as the position of the last open stage, so the code expects
			// open stages to run contiguously from index 0. It also needs at least one open stage,
			// because it then reads index num - 1.
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					num++;
				}
			}
			// The last open stage is left out while it has zero stars. Example: with rankOpen
			// {1,1,1,0}, the result is 2 if rankStar[2] is 0 and 3 otherwise.
			if (MyData.gameData.getRankStar()[num - 1] == 0) {
				num--;
			}
			break;
		case Type1:// 完成炼狱关第N关
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if (MyData.gameData.getInfernoOpen()[i] == 1) {
					num++;
				}
			}
			if (MyData.gameData.getInfernoStar()[num - 1] == 0) {
				num--;
			}
			break;
		case Type2:// 任意角色等级达到
			// The maximum starts from 0, so the result is never below 0.
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if (MyData.gameData.getRoleLev()[i] > num) {
					num = MyData.gameData.getRoleLev()[i];
				}
			}
			break;
		case Type3:// 任意宠物等级达到
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if (MyData.gameData.getMountLev()[i] > num) {
					num = MyData.gameData.getMountLev()[i];
				}
			}
			break;
		case Type7:// 寻宝次数
			num = MyData.achieventData.getTreasureStartTimes();
			break;
		case Type4:// 完成普通关第N关
			// Type4 and Type5 count open stages without the star adjustment that Type0 and Type1
			// apply.
			for (int i = 0; i < MyData.gameData.getRankOpen().length; i++) {
				if (MyData.gameData.getRankOpen()[i] == 1) {
					num++;
				}
			}
			break;
		case Type5:// 完成炼狱关第N关
			for (int i = 0; i < MyData.gameData.getInfernoOpen().length; i++) {
				if (MyData.gameData.getInfernoOpen()[i] == 1) {
					num++;
				}
			}
			break;
		case Type6:// 任意角色进阶达到
			for (int i = 0; i < MyData.gameData.getRoleAdvance().length; i++) {
				if (MyData.gameData.getRoleAdvance()[i] > num) {
					num = MyData.gameData.getRoleAdvance()[i];
				}
			}
			break;
		default:
			break;
		}
		return num;
	}

	// 日常
	public static int getTargetNum1(int id) {
		// Returns the raw daily counter for each id that isDone1 checks. Any other id gives 0.
		int num = 0;
		switch (id) {
		case 0:// 闯关次数
			num = MyData.dailyData.getNormalNum();
			break;
		case 1: // 陨石次数
			num = MyData.dailyData.getLandingNum();
			break;
		case 2: // 炼狱通关
			num = MyData.dailyData.getInfernoNum();
			break;
		case 3:// 精灵升级次数
			num = MyData.dailyData.getRoleUpgradeNum();
			break;
		case 4:// 伙伴卡炼
			num = MyData.dailyData.getNewPetNum();
			break;
		case 5: // 寻宝
			num = MyData.dailyData.getTreasureNum();
			break;
		case 6:// 宠物进阶次数
			num = MyData.dailyData.getMountUpgradeNum();
			break;
		case 7:// 钻石花费
			num = MyData.dailyData.getDiamondUseNum();
			break;
		case 8:// 金币花费
			num = MyData.dailyData.getGoldUseNum();
			break;
		case 9:// 无尽次数
			num = MyData.dailyData.getEndlessNum();
			break;
		default:
			break;
		}
		return num;
	}

	// 成就
	public static int getTargetNum2(TargetType targetType) {
		// Returns the counter that the matching isDone2 case compares. Unlisted types give 0,
		// which leaves their progress bar empty.
		int num = 0;
		switch (targetType) {
		case GetGold:// 获取金卷数: 计数
			num = MyData.achieventData.getGoldGetNums();
			break;
		case GetSilver: // 获取银卷数：计数
			num = MyData.achieventData.getSilverGetNums();
			break;
		case GetCopper: // 获取铜卷数：计数
			num = MyData.achieventData.getCopperGetNums();
			break;
		case GetCalabash: // 获取宝葫芦数：计数
			num = MyData.achieventData.getCalabashGetNums();
			break;
		case RushTime:// 冲刺时间
			num = MyData.achieventData.getRushTime();
			break;
		case BiggerTime:// 巨大时间
			num = MyData.achieventData.getBiggerTime();
			break;
		case MagnetTime:// 磁铁时间
			num = MyData.achieventData.getMagnetTime();
			break;
		case TreadMonster:// 踩怪次数
			num = MyData.achieventData.getTreadMonsterNums();
			break;
		case InterceptMissiles:// 拦截导弹数
			num = MyData.achieventData.getInterceptMissilesNums();
			break;
		case Squat:// 下蹲次数
			num = MyData.achieventData.getSquatTimes();
			break;
		case Jump:// 跳跃次数
			num = MyData.achieventData.getJumpTimes();
			break;
		case DoubleJump:// 二段跳次数
			num = MyData.achieventData.getDoubleJumpTimes();
			break;
		case HaveRole:// 精灵拥有数
			num = MyData.achieventData.getRoleHaveNums();
			break;
		case HaveClothes:// 时装拥有数
			num = MyData.achieventData.getClothesHaveNums();
			break;
		case GetGameCOIN:// 获取局内金币数：计数
			num = MyData.achieventData.getCoinGetNums();
			break;
		case GetDiamond:// 获取宝石数：计数
			num = MyData.achieventData.getDiamondGetNums();
			break;
		case GetMount:// 获得坐骑数
			num = MyData.achieventData.getMountGetNums();
			break;
		case GetPet:// 获得宠物数
			num = MyData.achieventData.getPetGetNums();
			break;
		case GetMaxRole:// 获取任意角色满战力
			num = MyData.achieventData.getMaxRoleGetNums();
			break;
		case GetMaxMount:// 获取坐骑满战力
			num = MyData.achieventData.getMaxMountGetNums();
			break;

		case RunLength:// 奔跑距离
			num = MyData.achieventData.getRunLength();
			break;
		case SingleScore:// 单局积分
			num = MyData.achieventData.getSingleScore();
			break;

		case PlunderedTreasure:// 掠夺宝物
			num = MyData.achieventData.getTreasurePlunderedTimes();
			break;
		case GetBouns:// 每日宝箱
			num = MyData.achieventData.getBounsGetNums();
			break;
		case StartTreasure:// 寻宝
			num = MyData.achieventData.getTreasureStartTimes();
			break;
		default:
			break;
		}
		return num;
	}

	// 选择绘制
	private void initSelect() {
		// Rebuilds the tab strip for the current selectID. Detaching and clearing first keeps old
		// shadows from stacking up.
		group_select.remove();
		group_select.clear();
		// 标题
		int selectID = MyTaskDialog.selectID;
		// Maps tab 0, 1 and 2 to a title region, so selectID must be within 0 to 2.
		int[] title = { 0, 1, 3 };
		TextureRegion region = MyAssetsTools.getRegion(title[selectID]);
		image_title = new MyImage(region, 424, 84, 4);

		TextureRegion region1 = MyAssetsTools.getRegion(7);
		// The highlight image stays at one fixed position, and the tabs that are not selected are
		// covered by shadow images.
		MyImage image_select = new MyImage(region1, 795, 277, 4);
		image_select.setTouchable(Touchable.enabled);
		group_select.addActor(image_title);
		group_select.addActor(image_select);

		// Shadows sit at y 171, 275 and 379 for tabs 0, 1 and 2. The selected tab gets none, so
		// only the other two tabs respond to taps through their "shadow" + i names.
		for (int i = 0; i < 3; i++) {
			if (MyTaskDialog.selectID != i) {
				TextureRegion region2 = MyAssetsTools.getRegion(8);
				MyImage image_shadow = new MyImage(region2, 795, i * 104 + 171, 4);
				image_shadow.setTouchable(Touchable.enabled);
				image_shadow.setName("shadow" + i);
				group_select.addActor(image_shadow);
			}
		}
		group.addActor(group_select);
	}

	/**
	 * Turns taps on named child actors into reward claims, tab switches or closing the dialog.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Only pointer 0 is accepted at touchDown, so scene2d delivers touchUp to this
			// listener only for the first finger.
			return pointer == 0;

		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String index = tempActor.getName();

			// Taps on unnamed actors, such as frames, labels and the background, end here.
			if (index == null || pointer > 1) {
				return;
			}
			// The test is "contains" rather than "starts with". Any touched name that includes
			// "get" is treated as a claim.
			if (index.contains("get")) {
				GSound.playSound(63);
				MyReward.reward rewardType = null;
				int rewardNum = 0;
				switch (selectID) {
				case 0: // 剧情任务
					// Raising the finish count marks the next quest in list order as claimed. That
					// is the index-0 quest whose button was shown.
					MyData.gameData.setMainQusetFinishNum(MyData.gameData.getMainQusetFinishNum() + 1);
					// substring(3) strips the "get" prefix; for example, "get12" gives 12.
					MyMainQuest mainQuest = MyMainQuest.mainQuestData.get(Integer.parseInt(index.substring(3,
							index.length())));
					rewardType = mainQuest.getRewardType();
					rewardNum = mainQuest.getRewardNum();
					break;
				case 1:// 每日
					// The daily id indexes the reward arrays, and setting its state to 2 marks the
					// task as claimed.
					rewardType = MyDailyTask.rewardType[Integer.parseInt(index.substring(3, index.length()))];
					rewardNum = MyDailyTask.rewardNum[Integer.parseInt(index.substring(3, index.length()))];
					MyData.dailyData.setDailyGet(Integer.parseInt(index.substring(3, index.length())), 2);
					break;
				case 2:// 成就
					MyAchievement achievent = MyAchieventData.achievenmentData.get(Integer.parseInt(index.substring(3,
							index.length())));
					rewardType = achievent.getRewardType();
					rewardNum = achievent.getRewardNum();
					MyData.achieventData.getAchievementGet()[Integer.parseInt(index.substring(3, index.length()))] = 2;
					break;

				default:
					break;
				}
				// rewardType is set only for tabs 0 to 2. getName is then called on it, so the tab
				// must be one of those three.
				MyReward.addReward(rewardType, rewardNum);
				GSound.playSound(15);
				MyHit.hint("恭喜您获得" + rewardType.getName() + "X" + rewardNum, Color.WHITE, 25);

				// The rebuild turns the claimed row's button into a claimed label and, for main
				// quests, moves the button to the next quest.
				initPanel();
			}

			// setSelectID has to come first, because initSelect and initPanel both read the static
			// field. initSelect runs before initPanel so the new clip group is added after the
			// strip and drawn over it.
			if (index.equals("shadow0")) {
				GSound.playSound(61);
				setSelectID(0);
				initSelect();
				initPanel();
			} else if (index.equals("shadow1")) {
				GSound.playSound(61);
				setSelectID(1);
				initSelect();
				initPanel();
			} else if (index.equals("shadow2")) {
				GSound.playSound(61);
				setSelectID(2);
				initSelect();
				initPanel();
			} else if (index.equals("cancel")) {
				// The "cancel" name closes the dialog through free().
				GSound.playSound(62);
				MyTaskDialog.this.free();
			}
		}
	}
}
