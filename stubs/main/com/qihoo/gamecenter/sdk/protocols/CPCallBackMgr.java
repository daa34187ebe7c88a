// Stand-in for com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr (360 game SDK): the game's callback for SDK events.
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {

	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String data);
	}
}
