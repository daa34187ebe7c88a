// Stand-in for com.qihoo.gamecenter.sdk.support.utils.LogUtil (360 game SDK): logging.
package com.qihoo.gamecenter.sdk.support.utils;

import android.util.Log;

public class LogUtil {

	/** Logs the parts joined. */
	public static void d(String tag, String... parts) {
		StringBuilder b = new StringBuilder();
		for (String p : parts) {
			b.append(p);
		}
		Log.d(tag, b.toString());
	}

	public static void e(String tag, String message, Throwable t) {
		Log.e(tag, message, t);
	}
}
