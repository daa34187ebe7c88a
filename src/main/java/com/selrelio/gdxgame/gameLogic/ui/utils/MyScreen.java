/*
 * Declares three setup hooks a screen implements: menu bar, background and dialogs.
 */
package com.selrelio.gdxgame.gameLogic.ui.utils;

public interface MyScreen {
	
	public void initMenuBar();
	public void initBackGround();
	public void initDialog();
	
}
