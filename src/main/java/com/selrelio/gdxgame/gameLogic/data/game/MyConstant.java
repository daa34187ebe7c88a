/*
 * Enums shared across play code for run state, map kind, mode, current screen and level play
 * style.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 游戏常量
 */
public class MyConstant {

	/** 一局的状态 */
	public enum GamePlayStatus {
		ST_WAIT, ST_RUN, ST_USEITEM, ST_PAUSE, ST_OVER
	}

	/** 地图类型：地面 / 天空 */
	public enum MapType {
		ground, sky
	}

	/** 模式：无尽 / 闯关 / 炼狱 */
	public enum ModeType {
		endLess, GourdLegend, inferno
	}

	/** 当前所在界面 */
	public enum MyInterface {
		GameRunning, GameCG, Teach, RenturnMainmenu
	}

	/** 关卡玩法：普通 / 进攻 / boss */
	public enum PlayMode {
		GeneralMode, AttackMode, bossMode
	}
}
