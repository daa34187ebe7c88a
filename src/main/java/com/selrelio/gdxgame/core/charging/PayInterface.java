/*
 * Declares the calls the game makes to the platform side for billing, ads, player data and
 * exiting. Every platform action goes through one implementation of this interface. Ad results
 * come back asynchronously on a ShowAdCallBack.
 */
package com.selrelio.gdxgame.core.charging;

import java.util.Map;

/**
 * 计费/广告接口: the platform side (AndroidPay) that the game calls through GMain.payInter.
 */
public interface PayInterface {
	/** 退出游戏 */
	void exit();

	/** 发送计费点 typeID (GMessage.PP_*) */
	void send(int typeID);

	/** 拨打电话 */
	void call(String phone);

	/** 更多游戏 */
	void moreGame();

	/** 暂停 */
	void pause();

	/** 上传玩家信息 */
	void updataPlayer();

	void testIsLoad();

	void loadData();

	void login();

	/** 未完成订单: 订单号 -> 计费点 */
	Map<String, String> getSharedPreferences();

	/** 删除未完成订单 */
	void delete(String paycode);

	int getAB();

	int getValue();

	/**
	 * The callback gets success, fail or cancel, depending on how the ad ended.
	 */
	void showInterstitialAd(ShowAdCallBack back);

	void showViodelAd(ShowAdCallBack back, int key);

	void showBanner(int param_gdt);

	boolean isAD();

	void setGDT(int gdt);

	boolean isPopAd();

	void getName();

	void clearBanner();
}
