/*
 * Holds two static switches that keep Java's defaults, 0 and false, until they are assigned.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 渠道相关的开关，由 SDKMessage 在启动时设置
 */
public class MyLabelText {
	public static int isSimId;
	public static boolean test;
}
