// Stand-in for com.qihoo.gamecenter.sdk.common.IDispatcherCallback (360 game SDK): the JSON answer of an SDK page or task.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
