/*
 * Runs one play session as a libGDX screen. init() loads the task for the current mode, then role,
 * mount and pet choices, then player abilities, and builds the sprites, boss and layers. Once per
 * frame, run() drives a state machine on MyGamePlayData.playStatus: running, waiting after a death
 * (revive, relay or item offers), and game over (settlement screens). Much of the session state
 * lives in static fields here and in MyGamePlayData and MyData, shared with MyRankUI, MyGameItem
 * and MyRankMap. dispose() frees and nulls the static objects, so they are valid only between
 * init() and dispose().
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.actor.GEffectGroup;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.spine.State;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GScreen;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPetSpine;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyAttributes;
import com.selrelio.gdxgame.gameLogic.data.game.MyCharacter;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.game.MyMagic;
import com.selrelio.gdxgame.gameLogic.data.game.MyMount;
import com.selrelio.gdxgame.gameLogic.data.game.MyOpenWish;
import com.selrelio.gdxgame.gameLogic.data.game.MyPet;
import com.selrelio.gdxgame.gameLogic.data.game.MyPlayerAbility;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.group.MyTeach;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.utils.MyUITools;

public class MyRank extends GScreen {
	/**
	 * Created in init() after initGameConfigure() and nulled in dispose(); the follow-groups
	 * created in init() read its map position every frame.
	 */
	public static MyRankMap playMap;// 游戏地图

	/**
	 * Set only when the mode is GourdLegend; it keeps its previous value otherwise.
	 */
	public static MyData.GeneralModeTask generalModeTask;
	/**
	 * Set only in inferno mode from MyData.infernoTaskTaskData; initGameConfigure() reads role,
	 * mount and pet ids from it, so it must be loaded first.
	 */
	public static MyData.InfernoTask infernoTask;
	/**
	 * Freed and nulled in dispose(); render() checks it for null because it can run after that.
	 */
	public static MyGameItem gameItem;
	public static MyJudgeTask judgeTask;
	public static MyRankUI rankUI;
	/**
	 * Holds the revive dialog shown when a GourdLegend run ends before the rank is over.
	 */
	public static MyRevive revive;

	/**
	 * Counts down one step per run() call while above zero; each step moves the stage root up or
	 * down by shakeWave.
	 */
	private static int shakeTime;
	private static int shakeWave;

	public void addBackListener() {
		super.addBackListener();
	}

	public void pause() {
		// 执行暂停界面
		new MyGamePause() {
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};

		super.pause();
	}

	/**
	 * Shared exit path for the pause overlay and the rank UI; it may show an interstitial ad
	 * before switching to the cover screen.
	 */
	private void toMean() {
		if (MyUITools.isNoAandAD()) {
			MyUITools.showInterstitialAd(null);
		}
		setScreen(new MyCoverScreen());
	}

	/**
	 * Releases the per-session static objects, marks play as stopped, and restores looping
	 * background music, paused at once when music is off in the saved settings.
	 */
	@Override
	public void dispose() {
		gameItem.free();
		gameItem = null;
		rankUI.free();
		rankUI = null;
		playMap.free();
		playMap = null;
		MyGamePlayData.isPlay = false;
		GSound.initMusic("bg.ogg");
		GSound.playMusic(true);
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		MyUItools.rolePlayTime = 0;
	}

	/**
	 * The setup order matters: initDataClass() loads the task that initGameConfigure() reads,
	 * initGameConfigure() sets the ids that initCharacter(), initRole() and initPet() use, and the
	 * groups must exist before MyRankMap and the sprites use them.
	 */
	public void init() {
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRank;
		MyUItools.rolePlayTime = 0;
		// 初始化Groupd的形象
		MyRankMap.group_move = new GEffectGroup() {
			@Override
			public void act(float delta) {
				super.act(delta);
				if (playMap != null) {
					this.setPosition(playMap.getMap().getX(), playMap.getMap().getY());
				}
			}
		};
		MyRankMap.group_particle1_Role = new GEffectGroup();// 粒子层跟随主角走
		MyRankMap.group_particle1_stop = new GEffectGroup();// 粒子层跟随背景走
		// Copies group_move's position on every act. It is added to the sprite layer after
		// group_move, so it reads a position already updated in the same frame.
		MyRankMap.group_mapUp = new GGroupEx() {
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(MyRankMap.group_move.getX(), MyRankMap.group_move.getY());
			}
		};
		// ============接下去就是初始化操作

		MyGamePlayData.isPlay = true;
		MyGamePlayData.isReBegin = false;

		initDataClass();
		playMap = new MyRankMap();// 初始化地图Actor class
		initGameConfigure();
		
		initCharacter(MyGamePlayData.role_playId);
		initRole();
		initPet();
		initBoss();

		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_Role);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_move);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_stop);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_mapUp);

		rankUI = new MyRankUI() {
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
		rankUI.addRoleAddition(); // 显示主角属性加成
		if (MyGamePlayData.wish != null) {
			rankUI.addItemTitle(0, null);
		}

		// The tutorial overlay is added only while the saved teach data says the game has not been
		// played yet.
		if (!MyData.teach.isPlayGame()) {
			MyTeach teach = new MyTeach();
			GStage.addToLayer(GLayer.ui, teach);
		}
		gameItem.runItemBegin();
		gameItem.initRoleSkill();
		// Any open-fly length from abilities starts the run with a rush through eatItem_rush(3).
		if(MyData.playerAbility.getOpenFlyLength()>0){
			gameItem.eatItem_rush(3);
		}
		GSound.playSound(16);
	}

	/**
	 * Prints each non-zero or true ability of MyData.playerAbility to standard output, with the
	 * numeric values truncated to int.
	 */
	private void sys() {
		if (MyData.playerAbility.getInterceptionObstacleNum() > 0) {
			System.out.println((int) MyData.playerAbility.getInterceptionObstacleNum() + " =====破坏障碍物");
		}
		if (MyData.playerAbility.getHp() > 0) {
			System.out.println((int) MyData.playerAbility.getHp() + " =====血量加成");
		}
		if (MyData.playerAbility.getCoinPercent() > 0) {
			System.out.println((int) MyData.playerAbility.getCoinPercent() + " =====金币加成");
		}
		if (MyData.playerAbility.getScorePercent() > 0) {
			System.out.println((int) MyData.playerAbility.getScorePercent() + " =====表现加成");
		}
		if (MyData.playerAbility.getMagnetTime() > 0) {
			System.out.println(MyData.playerAbility.getMagnetTime() + " =====磁铁时间（吸金时间）");
		}
		if (MyData.playerAbility.getGoldFrequently() > 0) {
			System.out.println(MyData.playerAbility.getGoldFrequently() + " =====飞币爆率（晶石爆率）");
		}
		if (MyData.playerAbility.getPowerTime() > 0) {
			System.out.println(MyData.playerAbility.getPowerTime() + " =====巨人时间（暴走时间）");
		}
		if (MyData.playerAbility.getRushTime() > 0) {
			System.out.println(MyData.playerAbility.getRushTime() + "冲刺时间（飞行时间）");
		}
		if (MyData.playerAbility.getEscalatorTime() > 0) {
			System.out.println(MyData.playerAbility.getEscalatorTime() + " ===== 扶梯时间（踏板时间）");
		}
		if (MyData.playerAbility.isCanGilde()) {
			System.out.println(MyData.playerAbility.isCanGilde() + " ===== 可滑翔");
		}
		if (MyData.playerAbility.isCanJumpThice()) {
			System.out.println(MyData.playerAbility.isCanJumpThice() + " ===== 三段跳");
		}
		if (MyData.playerAbility.isCanJumpFour()) {
			System.out.println(MyData.playerAbility.isCanJumpFour() + "  =====四段跳");
		}
		if (MyData.playerAbility.isReBrith()) {
			System.out.println(MyData.playerAbility.isReBrith() + "  =====死亡复活");
		}
		if (MyData.playerAbility.isChangeGold()) {
			System.out.println(MyData.playerAbility.isChangeGold() + "  =====点石成金");
		}
		if (MyData.playerAbility.isFastGoSky()) {
			System.out.println(MyData.playerAbility.isFastGoSky() + "  =====快速进入奖励");
		}
		if (MyData.playerAbility.isGiantPoints()) {
			System.out.println(MyData.playerAbility.isGiantPoints() + "  =====巨人加分 巨大化是变现分X2");
		}
		if (MyData.playerAbility.isOpenShield()) {
			System.out.println(MyData.playerAbility.isOpenShield() + "  =====开局护盾");
		}
		if (MyData.playerAbility.isDeathFly()) {
			System.out.println(MyData.playerAbility.isDeathFly() + "  =====死亡冲刺");
		}
		if (MyData.playerAbility.getCoinPercentEquip() > 0) {
			System.out.println((int) MyData.playerAbility.getCoinPercentEquip() + " =====金币加成 0无加成 百分比");
		}
		if (MyData.playerAbility.getScorePercentEquip() > 0) {
			System.out.println((int) MyData.playerAbility.getScorePercentEquip() + "  =====分数加成 0无加成 百分比");
		}
		if (MyData.playerAbility.getRushAddNum() > 0) {
			System.out.println((int) MyData.playerAbility.getRushAddNum() + " =====冲刺加成 分数 0无加成 数值");
		}
		if (MyData.playerAbility.getOpenFlyLength() > 0) {
			System.out.println(MyData.playerAbility.getOpenFlyLength() + "  =====冲刺距离 0无加成 数值");
		}
		if (MyData.playerAbility.getInterceptMissileNum() > 0) {
			System.out.println((int) MyData.playerAbility.getInterceptMissileNum() + "  =====拦截导弹 加成分数 0无加成 数值");
		}
		if (MyData.playerAbility.getAutomaticScreen() > 0) {
			System.out.println((int) MyData.playerAbility.getAutomaticScreen() + "  =====自动清屏 间隔时间 数值");
		}
		if (MyData.playerAbility.getTimeSpaceBig() > 0) {
			System.out.println((int) MyData.playerAbility.getTimeSpaceBig() + "  =====超级巨人 间隔时间 数值");
		}
		if (MyData.playerAbility.getGoldMultiple() > 0) {
			System.out.println((int) MyData.playerAbility.getGoldMultiple() + "  =====金币倍数 (结算时获得的金币)倍数");
		}
		if (MyData.playerAbility.getBounsMultiple() > 0) {
			System.out.println((int) MyData.playerAbility.getBounsMultiple() + "  =====bouns倍数 0无加成 倍数");
		}
		if (MyData.playerAbility.getKillEnemyMultiple() > 0) {
			System.out.println((int) MyData.playerAbility.getKillEnemyMultiple() + "  =====踩怪倍数 0无加成 倍数");
		}
		if (MyData.playerAbility.getFlyCionMultiple() > 0) {
			System.out.println((int) MyData.playerAbility.getFlyCionMultiple() + " ===== 飞币加成 加成数0无加成 倍数");
		}
		if (MyData.playerAbility.getArmorShield() > 0) {
			System.out.println((int) MyData.playerAbility.getArmorShield() + "  =====蝎甲护盾 间隔时间 数值");
		}
		if (MyData.playerAbility.getMagicSprintNum() > 0) {
			System.out.println((int) MyData.playerAbility.getMagicSprintNum() + "  =====魔力冲刺 间隔时间");
		}
		if (MyData.playerAbility.isHelper()) {
			System.out.println(MyData.playerAbility.isHelper() + "    =====援护");
		}
		if (MyData.playerAbility.getTreasureBox() > 0) {
			System.out.println((int) MyData.playerAbility.getTreasureBox() + "    =====百宝箱");
		}
		if (MyData.playerAbility.getJadeRuyi() > 0) {
			System.out.println((int) MyData.playerAbility.getJadeRuyi() + "    =====玉如意 间隔时间");
		}
	}

	/**
	 * Picks the rank task for the current mode by its rank id, then makes a fresh judge task and
	 * item manager for this session.
	 */
	private void initDataClass() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			generalModeTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
		}
		judgeTask = new MyJudgeTask();
		gameItem = new MyGameItem();
	}

	/**
	 * endLess and GourdLegend use the player's saved role, mount and pet selections; inferno takes
	 * them from the task and fixes both levels at 1. A mount id of -1 means no mount, so its level
	 * is set to 0 instead of indexing the level array.
	 */
	private void initGameConfigure() {
		switch (MyGamePlayData.modeType) {
		case endLess:
		case GourdLegend:
			MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
			MyGamePlayData.mount_playId = MyData.gameData.getMountSelectId();
			MyGamePlayData.pet_playId = MyData.gameData.getPetSelectId();
			MyGamePlayData.role_playLv = MyData.gameData.getRoleLev()[MyData.gameData.getRoleSelectId()];
			if (MyData.gameData.getMountSelectId() != -1) {
				MyGamePlayData.mount_playLv = MyData.gameData.getMountLev()[MyData.gameData.getMountSelectId()];
			} else
				MyGamePlayData.mount_playLv = 0;
			// 如果是无尽模式则启用神算子的特殊操作
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyGamePlayData.endLessWishId != -1) {
				MyGamePlayData.wish = new MyOpenWish(MyGamePlayData.endLessWishId);
			}
			break;
		case inferno:
			MyGamePlayData.role_playId = infernoTask.getRoleID();
			MyGamePlayData.mount_playId = infernoTask.getMountID();
			MyGamePlayData.pet_playId = infernoTask.getPetID();
			MyGamePlayData.role_playLv = 1;
			MyGamePlayData.mount_playLv = 1;
			break;
		default:
			break;
		}

	}

	/**
	 * Replaces MyData.playerAbility with a new object and builds it in order: role, mount and pet
	 * attributes, then the endless wish, then the selected magic. hp is read only after all three
	 * have been applied.
	 */
	private static void initCharacter(int roleid) {
		MyData.playerAbility = null;
		MyData.playerAbility = new MyPlayerAbility();
		MyData.playerAbility.initPlayerAbility(getAttributes(roleid));
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyGamePlayData.endLessWishId != -1) {
			// Resetting the id to -1 means a later reBirth(), which calls this method again, does
			// not add the wish a second time.
			MyGamePlayData.endLessWishId = -1;
			MyData.playerAbility.addAttributes(MyGamePlayData.wish);
		}
		// 魔法加成
		MyData.playerAbility.initPlayerAbility(getMagicAttributes(MyData.gameData.getMagicSelect()));
		MyGamePlayData.hp = MyData.playerAbility.getHp();
	}

	// 角色
	private static Array<MyAttributes> getAttributes(int roleid) {
		Array<MyAttributes> array = new Array<MyAttributes>();
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			array.add(MyCharacter.getCharacter(roleid, MyGamePlayData.role_playLv, 0));
		} else {
			array.add(MyCharacter.getCharacter(roleid, MyData.gameData.getRoleLev()[roleid],
					MyData.gameData.getRoleAdvance()[roleid]));
		}
		if (MyGamePlayData.mount_playId != -1) {
			array.add(MyMount.getMount(MyGamePlayData.mount_playId, MyGamePlayData.mount_playLv, 0));
		}
		if (MyGamePlayData.pet_playId != -1) {
			array.add(MyPet.getPet(MyGamePlayData.pet_playId));
		}
		return array;
	}

	// 魔法
	private static Array<MyAttributes> getMagicAttributes(int[] magicID) {
		Array<MyAttributes> array = new Array<MyAttributes>();
		for (int i = 0; i < magicID.length; i++) {
			array.add(MyMagic.getMagic(magicID[i], MyGamePlayData.role_playId));
		}
		return array;
	}

	// 初始化主角形象
	private void initRole() {
		if (MyGamePlayData.mount_playId != -1) {
			MyGamePlayData.role = new MyRoleSprite3(MyUITools.getRoleName(MyGamePlayData.role_playId),
					MyUITools.mountSpine[MyGamePlayData.mount_playId], true);
		} else {
			MyGamePlayData.role = new MyRoleSprite3(MyUITools.getRoleName(MyGamePlayData.role_playId), true);
		}

		if (MyData.gameData.getRoleDressed()[MyGamePlayData.role_playId]) {
			MyGamePlayData.role.addAnimation(1, State.wings.name(), true, 0);
		} else {
			MyGamePlayData.role.addAnimation(1, State.wingless.name(), true, 0);
		}
		MyGamePlayData.role.setPosition(100, 100);
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);
	}

	/**
	 * The pet is created only when a pet is chosen. Its AI type comes from the pet data's fly
	 * flag, and it can be eaten, unlike the boss.
	 */
	private void initPet() {
		if (MyGamePlayData.pet_playId != -1) {
			MyGamePlayData.pet = new MyPetSpine(MyPet.petData.get(MyGamePlayData.pet_playId).getName());
			MyGamePlayData.pet.setAIType(MyPet.petData.get(MyGamePlayData.pet_playId).getCanFly());
			MyGamePlayData.pet.addCheck(false);
			MyGamePlayData.pet.setCanEat(true);
			MyGamePlayData.pet.setPosition(180, 333);
			GStage.addToLayer(GLayer.sprite, MyGamePlayData.pet);
		}
	}

	// xy 角度 boss 型号 hp
	private void initBoss() {
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			switch (MyGamePlayData.playMode) {
			case bossMode:
				// Ranks below 5 give a negative index here, so boss mode relies on rank ids of at
				// least 5.
				MyGamePlayData.boss = new MyPetSpine(MyUITools.bossSpine[MyGamePlayData.generalModeRankID / 5 - 1]);
				MyGamePlayData.boss.setAIType(MyUITools.bossFly[MyGamePlayData.generalModeRankID / 5 - 1]);
				MyGamePlayData.boss.addCheck(true);
				MyGamePlayData.boss.setCanEat(false);
				MyGamePlayData.boss.setHp(MyGamePlayData.generalModeRankID / 5 - 1);
				MyGamePlayData.boss.setPosition(180, 333);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				if (MyGamePlayData.generalModeRankID / 5 - 1 == 1) {
				} else if (MyGamePlayData.generalModeRankID / 5 - 1 == 2) {

				}
				break;
			default:
				break;
			}
			break;
		case inferno:
			switch (MyGamePlayData.playMode) {
			case bossMode:
				// Unlike the GourdLegend branch, this branch does not call setAIType on the boss.
				MyGamePlayData.boss = new MyPetSpine(MyUITools.bossSpine[MyGamePlayData.infernoRankID / 5 - 1]);
				MyGamePlayData.boss.setPosition(180, 333);
				MyGamePlayData.boss.addCheck(true);
				MyGamePlayData.boss.setCanEat(false);
				MyGamePlayData.boss.setHp(MyGamePlayData.infernoRankID / 5 - 1);
				if (MyGamePlayData.infernoRankID / 5 - 1 == 1) {
				} else if (MyGamePlayData.infernoRankID / 5 - 1 == 2) {

				}
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			default:
				break;
			}
		default:
			break;
		}
	}

	/**
	 * Revives the role as the given role id: it frees active items, restores the sprite and
	 * animations, rebuilds abilities through initCharacter(id) (which also resets
	 * MyGamePlayData.hp), clears the screen, resets the squat and glide input state and the HP
	 * bar, and returns to ST_RUN.
	 */
	public static void reBirth(int id) {
		gameItem.free();
		MyGamePlayData.role.setDead(false);
		MyGamePlayData.role.setPosition(220, 30);
		MyGamePlayData.role.changeAnimation("move", true);
		if (MyGamePlayData.mount_playId == -1) {
			// Without a mount only the role mix is set up; with a mount both the role and mount
			// mixes are needed after swapping skeletons.
			MyGamePlayData.role.setSpine(MyUITools.getRoleName(id));
			MyGamePlayData.role.initRoleMix();
		} else {
			MyGamePlayData.role.setSpine(MyUITools.getRoleName(id), MyUITools.mountSpine[MyGamePlayData.mount_playId],
					1.0f);
			MyGamePlayData.role.initRoleMix();
			MyGamePlayData.role.initMountMix();
		}
		if (MyData.gameData.getRoleDressed()[id]) {
			MyGamePlayData.role.addAnimation(1, State.wings.name(), true, 0);
		} else {
			MyGamePlayData.role.addAnimation(1, State.wingless.name(), true, 0);
		}
		// 重置角色属性
		initCharacter(id);
		gameItem.initRoleSkill();
		playMap.clearScreen(false, true);
		MyRankUI.squatPressedIndex = 0;
		MyRankUI.glidePressedIndex = 0;
		MyRankUI.glideOneTime = false;
		// Blocks the role from descending until the jump key is released while the role is named
		// "glide" (see gKeyUp).
		rankUI.getRoleRun().setCanNotDown(true);
		rankUI.resetHp();
		MyRankUI.glideTime = 0;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		// 显示主角属性加成
		rankUI.addRoleAddition();
		// Records which role id the run continued with.
		MyGamePlayData.relayTemp_role_Id = id;
	}

	/**
	 * 随机换一个不同的角色重生
	 */
	public static void relayBirth() {
		// Draws again until the id differs from the current role id, so the relay always switches
		// characters.
		int id;
		do {
			id = GTools.getRandom(0, 4);
		} while (id == MyGamePlayData.role_playId);
		reBirth(id);
	}

	/**
	 * Only stores the values; the stage moves later, one step per run() call in screenShake().
	 */
	public static void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}

	/**
	 * Alternates direction by parity, so an even count nets zero movement. For example, time 4
	 * with wave 3 moves -3, +3, -3, +3. Odd counts leave an offset, so the root is set back to (0,
	 * 0) when the count ends either way.
	 */
	private void screenShake() {
		if (shakeTime > 0) {
			int wave = 0;
			if (shakeTime % 2 == 0) {
				wave = -shakeWave;
			} else {
				wave = shakeWave;
			}
			GStage.getStage().getRoot().moveBy(0, wave);
			shakeTime--;
			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

	@Override
	public void run() {
		screenShake();

		// The states are ST_RUN, ST_USEITEM and ST_WAIT, plus ST_OVER, which the ST_WAIT branch
		// sets when nothing revives the role.
		switch (MyGamePlayData.playStatus) {
		case ST_OVER:
			MyUItools.screenShake();
			// 这段脚本基本上不会执行多次
			if (MyGamePlayData.indexRankRun == 10) {
				switch (MyGamePlayData.modeType) {
				case endLess:
					setScreen(new MyEndlessSettlementScreen());
					break;
				case GourdLegend:
					// A finished GourdLegend rank goes straight to settlement; otherwise the
					// revive dialog is shown, and its toSettlement callback leads to the same
					// screen.
					if (MyGamePlayData.isRankOver) {
						setScreen(new MySettlementScreen());
					} else {
						revive = new MyRevive() {
							@Override
							public void toSettlement() {
								MyRank.this.setScreen(new MySettlementScreen());
							}
						};
						GStage.addToLayer(GLayer.ui, revive);
					}
					break;
				case inferno:
					// In inferno, one or more finishes marks the rank as over before the end
					// animation starts.
					if (MyGamePlayData.finishNum >= 1) {
						MyGamePlayData.isRankOver = true;
					}
					MyUItools.setALLRun();
					GSound.stopMusic();
					setMapMoveDistance();
					break;
				default:
					break;
				}
			}
			MyGamePlayData.indexRankRun++;
			break;
		case ST_RUN:
			MyUItools.screenShake();
			// 这里进行地图实时更新
			if (MyGamePlayData.isMoveScreen) {
				// The map scrolls left, so its x is negative and is negated to give the distance
				// run: for example, map x -350 records 350.
				playMap.setRunOverX(-playMap.getMap().getX());
			}
			break;
		case ST_USEITEM:
			MyUItools.screenShake();
			break;
		// The revive sources are checked in priority order: the helper ability, the rebirth
		// ability, then death fly, and each one that applies ends the frame with break. Only when
		// none applies does the fail flow start.
		case ST_WAIT:
			// 死亡等待
			MyUItools.screenShake();
			MyGamePlayData.indexRankRun = 0;
			// 首先判断援护
			if (MyData.playerAbility.isHelper()) {
				// 如果道具已经被消耗过了，则不再起作用（解决玩家无限援护的bug）
				if (!MyGamePlayData.isUseCharacter_Realy) {
					relayBirth();
					gameItem.eatItem_rush(1);
					MyData.playerAbility.setHelper(false);
					MyGamePlayData.isUseCharacter_Realy = true;
					rankUI.addItemTitle(8);
					break;
				}
			}
			// 判断是否复活
			if (MyData.playerAbility.isReBrith()) {
				MyGamePlayData.indexRankRun = 0;
				reBirth(MyGamePlayData.role_playId);
				gameItem.eatItem_rush(1);
				// Cleared after reBirth(), which has just rebuilt playerAbility, so the flag is
				// off on the object the rest of the run uses.
				MyData.playerAbility.setReBrith(false);
				rankUI.addItemTitle(6);
				break;
			}

			// 判断死亡冲刺
			if (MyData.playerAbility.isDeathFly() && !MyGamePlayData.isUseCharacter_deathFly) {
				MyData.playerAbility.setDeathFly(false);
				reBirth(MyGamePlayData.role_playId);
				gameItem.eatItem_rush(2);
				MyGamePlayData.isUseCharacter_deathFly = true;
				rankUI.addItemTitle(7);
				break;
			}
			System.out.println(":::::::::::::显示道具");
			// 以上都不满足则进入失败流程，开始显示道具
			MyFail.setPause();
			// Only endless mode offers owned items after a death; the other modes go straight to
			// game over.
			if (MyGamePlayData.modeType != MyConstant.ModeType.endLess) {
				GSound.playSound(35);
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				break;
			}
			// 首先判断是否有死亡冲刺
			if (!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly() > 0) {
				// 同时拥有援护道具
				if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0) {
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
					GSound.playSound(37);
					if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0) {
						gameItem.runItem_relay();
					}
					if (!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly() > 0) {
						gameItem.runItem_deathFly();
					}
					break;
				} else {
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
					GSound.playSound(37);
					if (!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly() > 0) {
						gameItem.runItem_deathFly();
					}
					break;
				}
				// 判断援护道具
			} else if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
				GSound.playSound(37);
				if (!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay() > 0) {
					gameItem.runItem_relay();
				}
				break;
			}
			GSound.playSound(35);
			// 进入游戏结束状态
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
			break;
		default:
			break;
		}
	}

	/**
	 * At three or more finishes it pauses play, plays a particle effect and opens the inferno
	 * settlement after 1.5 s. Otherwise the map, role and shadow slide left and the same screen
	 * opens after 2.2 s.
	 */
	private void setMapMoveDistance() {
		if (MyGamePlayData.finishNum >= 3) {
			MyFail.setPause();
			GGroupEx groupEx = new GGroupEx();
			GStage.addToLayer(GLayer.top, groupEx);
			GEffectGroup group = new GEffectGroup();
			GStage.addToLayer(GLayer.top, group);
			MyParticleTools.getGAp(65).create(424, 240, groupEx);
			Action delay = Actions.delay(1.5f);
			Action toSettlement = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.this.setScreen(new MyInfernoSettlementScreen());
					return true;
				}
			});
			groupEx.addAction(Actions.sequence(delay, toSettlement));
			return;
		}
		// 地图和主角一起往左移
		playMap.getMap().addAction(getMoveDistanceAction());
		// Clears the role's running actions so the slide is not mixed with earlier movement.
		MyGamePlayData.role.clearActions();
		MyGamePlayData.role.addAction(getMoveDistanceAction());
		// Each actor gets its own call to getMoveDistanceAction(), because a libGDX Action is
		// bound to one actor at a time.
		MyGamePlayData.role.shadow.addAction(getMoveDistanceAction());
		Action del = Actions.delay(2.2f);
		Action turn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.isRankOver) {
					MyRank.this.setScreen(new MyInfernoSettlementScreen());
				} else {
					MyRank.this.setScreen(new MyInfernoSettlementScreen());
				}
				return true;
			}
		});
		rankUI.addAction(Actions.sequence(del, turn));
	}

	/**
	 * Waits 0.2 s, then slides 1200 units left over 2.2 s with pow3Out easing, fast at first and
	 * slowing at the end, so the full sequence takes 2.4 s.
	 */
	private Action getMoveDistanceAction() {
		Action delay = Actions.delay(0.2f);
		Action moveAction = Actions.moveBy(-1200, 0, 2.2f, Interpolation.pow3Out);
		Action action = Actions.sequence(delay, moveAction);
		return action;
	}

	/**
	 * Items advance only while running, with the fail pause off and gameItem still present;
	 * dispose() sets gameItem to null.
	 */
	public void render(float delta) {
		super.render(delta);
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			if (!MyFail.isPause && gameItem != null) {
				gameItem.runItem(delta);
			}
		}
	}

	/**
	 * Keyboard controls: M, A, B, P and S trigger magnet, rush, giant, scroll speed and
	 * clear-screen directly; ENTER jumps and SPACE squats or attacks. The early returns skip
	 * super.gKeyDown for blocked input.
	 */
	public boolean gKeyDown(int keycode) {
		boolean temp = false;
		switch (keycode) {
		case Keys.M:
			// 使用磁铁
			gameItem.eatItem_magnet();
			break;
		case Keys.A:
			// 使用冲刺
			gameItem.eatItem_rush(0);
			break;
		case Keys.B:
			// 使用巨人状态
			gameItem.eatItem_big(0, false);
			break;
		case Keys.P:
			// 设置地图滚动速度
			playMap.setScorllSpeed(0, false, false);
			break;
		case Keys.S:
			// 使用清屏道具
			playMap.clearScreen(false, false);
			break;
		case Keys.ENTER:
			// 冲刺中不能跳
			if (MyGamePlayData.itemTime_rush > 0) {
				return false;
			}
			// 飞行不能再跳
			if (playMap.isFlyEnd()) {
				return false;
			}
			// 如果在无敌状态则不能进行跳跃操作
			if (MyGamePlayData.isDeathFlyTime) {
				return false;
			}
			MyGamePlayData.role.toJump();
			if (MyData.playerAbility.isCanGilde()) {
				MyRankUI.glidePressedIndex++;
				// The press counter feeds the glide logic in MyRankUI; glideTime is set to 2 only
				// when it is 0 and glideOneTime is set.
				if (MyRankUI.glideTime == 0 && MyRankUI.glideOneTime) {
					MyRankUI.glideTime = 2;
				}
			}
			break;
		case Keys.SPACE:
			// In attack mode SPACE sets the hit index; otherwise it counts squat presses only when
			// MyGamePlayData.go is true, and returns false without calling super when it is not.
			if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
				MyGamePlayData.hitLightIndex = 10;
				break;
			} else {
				// 蹲下
				if (MyGamePlayData.go == true) {
					MyRankUI.squatPressedIndex++;
				} else {
					return temp;
				}
			}
			break;
		default:
			break;
		}
		temp = super.gKeyDown(keycode);
		return temp;
	}

	/**
	 * Releasing SPACE ends the attack or squat. Releasing ENTER resets the glide counters and, if
	 * the role is gliding, lets it descend again.
	 */
	public boolean gKeyUp(int keycode) {
		switch (keycode) {
		case Keys.SPACE:
			if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
				MyGamePlayData.hitLightIndex = 0;
			} else {
				// 重置蹲下标记，站起来
				MyRankUI.squatPressedIndex = 0;
			}
			break;
		case Keys.ENTER:
			if (MyData.playerAbility.isCanGilde()) {
				MyRankUI.glidePressedIndex = 0;
				MyRankUI.glideOneTime = false;
			}
			if (MyGamePlayData.role.getName().equals("glide")) {
				rankUI.getRoleRun().setCanNotDown(false);
			}
			break;
		default:
			break;
		}
		return super.gKeyUp(keycode);
	}

	/**
	 * Shows the pause overlay without calling super.pause(), unlike pause(); its toMean goes to
	 * the cover screen.
	 */
	public void exitAction(boolean isBack) {
		GMain.payInter.testIsLoad();
		new MyGamePause() {
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
	}
}
