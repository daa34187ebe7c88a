/*
 * Only declares the calls; none returns a value, so any answer must come back another way.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

/**
 * What the game asks of the pay/sign-in SDK; SDKMessage answers it on the Android side.
 */
public interface SDKInterface {
	void changeSwitch();

	void initSDK();

	void setName();

	void loaginGUI();

	void setActiveSecret();

	/** Sends pay request id (0..20). */
	void sendMessage(int id);
}
