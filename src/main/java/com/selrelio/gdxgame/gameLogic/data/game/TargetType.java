/*
 * Names the target kind of each achievement row; AchievementType in MyAchieventData repeats these
 * names in the same order, so change both together.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 成就/日常任务的目标类型
 */
public enum TargetType {
	GetGold, GetSilver, GetCopper, GetCalabash, RushTime, BiggerTime, MagnetTime, TreadMonster, InterceptMissiles,
	Squat, Jump, DoubleJump, HaveRole, HaveClothes, GetGameCOIN, GetDiamond, GetMount, GetPet, GetMaxRole,
	GetMaxMount, RunLength, SingleScore, PlunderedTreasure, GetBouns, StartTreasure
}
