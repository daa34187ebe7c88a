package com.selrelio.gdxgame.core.charging;

/**
 * Result of an interstitial or video ad shown through PayInterface.
 */
public interface ShowAdCallBack {
	/** 广告播放完成 */
	void success();

	/** 广告加载或播放失败 */
	void fail();

	/** 广告被关闭 */
	void cancel();
}
