// Stand-in for com.sg.brironor.pay.SGPay (vendor pay/ad SDK): the channel settings, the SIM check
// and the analytics reports that the channel glue (com.sg.brironor.unity.SGUnity) calls.
package com.sg.brironor.pay;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

public class SGPay {
	private static final String TAG = "SGPay";
	private final Unity unity;
	private final UnityInitCallback initCallback;
	/** The channel settings: the properties of the assets file songgeChannel.txt, none when it is missing. */
	private final Properties config = new Properties();
	/** Channel settings that a test puts over the file's; none by default. */
	public static final Properties overrides = new Properties();

	public SGPay(Unity unity, UnityInitCallback initCallback) {
		this.unity = unity;
		this.initCallback = initCallback;
		try (InputStream in = unity.activity.getAssets().open("songgeChannel.txt")) {
			config.load(in);
		} catch (Exception e) {
			Log.w(TAG, "no channel settings: " + e);
		}
	}

	/** The channel setting of that key (a test's override first), or null. */
	public String getConfig(String key) {
		return overrides.getProperty(key, config.getProperty(key));
	}

	/** -1 without a ready SIM; else the operator: 0 China Mobile, 1 China Unicom, 2 China Telecom, 3 other. */
	public int getSimId() {
		TelephonyManager tm = (TelephonyManager) unity.activity.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return -1;
		}
		String op = String.valueOf(tm.getSimOperator());
		if (op.matches("4600[0247]|46008")) {
			return 0;
		}
		if (op.matches("4600[169]")) {
			return 1;
		}
		return op.matches("4600[35]|46011") ? 2 : 3;
	}

	public void init() {
		if (initCallback != null) {
			initCallback.success();
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/** Drops a pre-chosen pay point; this billing keeps none. */
	public void resetPay() {
	}

	/** Pre-chooses a pay point; this billing asks at each payment. */
	public void prePay(int id, int[] exceptIds) {
	}

	/** Analytics: a charge was asked for (price in yuan). */
	public void talkingDataononChargeRequest(String orderId, String goodsName, double price) {
		Log.i(TAG, "charge request " + orderId + " " + goodsName + " " + price);
	}

	/** Analytics: the charge of that order went through. */
	public void talkingDataonChargeSuccess(String orderId) {
		Log.i(TAG, "charge success " + orderId);
	}
}
