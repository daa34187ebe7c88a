// Stand-in for com.sg.brironor.pay.Unity (vendor pay/ad SDK): the base of a channel's SDK glue
// (com.sg.brironor.unity.SGUnity). Holds the channel's pay points, the default billing and exit,
// and hands ad calls to com.sg.brironor.statistics.UnityAd.
package com.sg.brironor.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.sg.brironor.statistics.UnityAd;

import java.util.Map;

public abstract class Unity {
	/** Default billing answer: 0 paid, -1 cancelled, anything else unpaid (the default); a test sets it. */
	public static int defaultPayResult = 1;

	/** The channel's pay points 0 to 20 (price in fen), as the game's shop shows them. */
	private static final PayInfo[] PAY_INFOS = { new PayInfo(200, "钻石X20"), new PayInfo(600, "钻石X65"),
			new PayInfo(1500, "钻石X180"), new PayInfo(2500, "充值礼"), new PayInfo(3000, "豪华礼"),
			new PayInfo(10, "特营礼"), new PayInfo(1500, "幸运礼"), new PayInfo(10, "神藏复活"),
			new PayInfo(200, "引导复活"), new PayInfo(800, "究极复活"), new PayInfo(2000, "怪怪礼"),
			new PayInfo(1000, "白银VIP"), new PayInfo(3000, "黄金VIP"), new PayInfo(1400, "活力礼包"),
			new PayInfo(2100, "畅玩礼包"), new PayInfo(2800, "至尊礼包"), new PayInfo(2500, "极速礼包"),
			new PayInfo(500, "青铜礼包"), new PayInfo(1000, "白银礼包"), new PayInfo(2000, "黄金礼包"),
			new PayInfo(2400, "王者礼包") };

	protected Activity activity;
	private final UnityADAdapter adAdapter = new UnityAd();

	public Unity(Activity activity, UnityInitCallback initCallback) {
		this.activity = activity;
	}

	/** Reads the static String field of &lt;pack&gt;.BuildConfig; null when there is none. */
	public String getBuildConfig(String pack, String field) {
		try {
			return (String) Class.forName(pack + ".BuildConfig").getField(field).get(null);
		} catch (Exception e) {
			return null;
		}
	}

	public PayInfo getPayInfos(int index) {
		return PAY_INFOS[index];
	}

	/** The channel's own billing; answers as defaultPayResult says. */
	protected void defaultPay(SGPay sgPay, int index, UnityPayCallback callback) {
		if (defaultPayResult == 0) {
			callback.paySuccess(index);
		} else if (defaultPayResult == -1) {
			callback.payCancel(index);
		} else {
			callback.payFail(index, "unpaid");
		}
	}

	/** The channel's exit after the player chose to leave: nothing more to ask. */
	protected void defaultExit(SGPay sgPay, UnityExitCallback callback) {
		callback.exit();
	}

	public void showAd(int adType, Map<String, Object> params, UnityAdCallback callback) {
		adAdapter.showAd(adType, params, callback);
	}

	public void dismissAd(int adType) {
		adAdapter.dismissAd(adType);
	}

	public String getAdName() {
		return adAdapter.getAdName();
	}

	/** 1 when the channel has a one-fen pay point. */
	public int getSmall() {
		for (PayInfo info : PAY_INFOS) {
			if (info.price == 1) {
				return 1;
			}
		}
		return 0;
	}

	/** Whether the game shows a more-games button: the channel setting moreGame=1. */
	public boolean moreGameShow() {
		return "1".equals(getConfig("moreGame"));
	}

	/** The channel's more-games page: a dialog that the player closes. */
	public void moreGame() {
		activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("关闭", null).show());
	}

	/** Whether the game asks before leaving itself; no: the channel's exitGame asks. */
	public boolean exitGameShow() {
		return false;
	}

	public void pause() {
	}

	/** No account service stands in here: sign-in fails. */
	public void login(UnityInitCallback callback) {
		if (callback != null) {
			callback.fail("no login");
		}
	}

	public void onCreate() {
	}

	public void onDestroy() {
	}

	public abstract String getName();

	public abstract String getConfig(String key);

	public abstract void init();

	public abstract void pay(int payMode, int index, UnityPayCallback callback);

	public abstract void exitGame(UnityExitCallback callback);

	public abstract int getSimID();

	public abstract void onPause();

	public abstract void onResume();

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onNewIntent(Intent intent);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void resetPay();

	public abstract void prePay(int id, int[] exceptIds);
}
