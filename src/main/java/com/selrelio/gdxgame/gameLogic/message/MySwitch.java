/*
 * Holds one global int switch, isYiFen, which starts at 0.
 */
package com.selrelio.gdxgame.gameLogic.message;

public class MySwitch {
    public static int isYiFen = 0;// 是否为一分付费
}
