package com.selrelio.gdxgame.core.spine;

/**
 * Spine animation names shared by the role, inset and finger skeletons; callers pass name().
 */
public enum State {
	/** 插图: 带翅膀 / 不带翅膀 */
	withwing, withoutwing,
	/** 游戏中角色: 带翅膀 / 不带翅膀 */
	wings, wingless,
	/** 默认动画 */
	animation
}
