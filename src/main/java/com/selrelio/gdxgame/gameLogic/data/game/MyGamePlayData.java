/*
 * Keeps the state of one run in static fields, so only one run exists at a time and any class may
 * read or change it. The selection fields are set before play, and MyRankMap's constructor then
 * resets the run flags and counters. That reset leaves hp, the item timers, the role, mount and
 * pet ids and the selection as they were. During play the counters grow. At the end MyGameOver
 * reads modeType, the rank ids, isRankOver, distance, role_playId and the four letter counts to
 * update the saved records.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.gameLogic.MyPetSpine;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;

/**
 * The static state of one run: what was chosen before it starts (mode, level, role, mount, pet),
 * what it counts while it runs (distance, score, power, hp, item timers) and the flags of its
 * death chain and end. MyRankMap resets the run values when a run starts.
 */
public class MyGamePlayData {
	// 选关
	public static MyConstant.ModeType modeType = MyConstant.ModeType.GourdLegend;
	public static MyConstant.PlayMode playMode = MyConstant.PlayMode.GeneralMode;
	public static MyConstant.MapType mapType = MyConstant.MapType.ground;
	public static MyConstant.MyInterface face;
	/**
	 * Both rank ids are 1-based: MyGameOver keeps a level's best score at index id - 1 and opens
	 * the next level at index id.
	 */
	public static int generalModeRankID = 1;
	public static int infernoRankID = 1;
	public static byte endLessWishId = -1;
	public static MyOpenWish wish;
	public static int endlessRanking;
	public static int generalRanking;

	// 角色
	public static MyRoleSprite3 role;
	public static MyPetSpine pet;
	public static MyPetSpine boss;
	public static int role_playId;
	public static int role_playLv;
	public static int mount_playId = -1;
	public static int mount_playLv;
	public static int pet_playId = -1;
	public static int relayTemp_role_Id = -1;

	// 状态
	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	public static boolean isPlay;
	public static boolean isReBegin;
	public static boolean isMoveScreen = true;
	public static boolean go = true;
	public static boolean slow;
	public static int indexRankRun;
	/**
	 * Set when the level is finished; MyGameOver then opens the next level of the current mode.
	 */
	public static boolean isRankOver;
	public static boolean isAddIndiana;
	public static boolean isIndianaOver;
	public static boolean isBossBeKill;
	public static boolean isUseCharacter_Realy;
	public static boolean isUseCharacter_deathFly;
	public static boolean isDeathFlyTime;
	public static int hitLightIndex;
	public static int finishNum;

	// 计数
	public static float hp;
	public static int distance;
	public static int score;
	public static int power;
	public static int baoXiangNum;
	/**
	 * Letter counts of this run; MyGameOver adds them, in this order, to slots 0 to 3 of the saved
	 * letter array.
	 */
	public static int shujiaoFontNum1, shujiaoFontNum2, shujiaoFontNum3, shujiaoFontNum4;

	// 道具时间
	public static float itemTime_magnet;
	public static float itemTime_big;
	public static float itemTime_changeGold;
	public static float itemTime_rush;
	public static float itemTime_escalator;
	public static float itemTime_speedTime;
	public static float invincibleTime;
	public static float claerCoinTime;
	public static boolean item_isShield;

	/** 遮罩颜色 */
	public static final Color mengBanColor = new Color(0, 0, 0, 0.7f);
}
