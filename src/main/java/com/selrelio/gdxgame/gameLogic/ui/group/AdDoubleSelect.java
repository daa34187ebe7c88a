package com.selrelio.gdxgame.gameLogic.ui.group;

/**
 * Panel offering a doubled reward for watching a video ad; the sign-in dialog holds one.
 */
public abstract class AdDoubleSelect extends MyGroup {
}
