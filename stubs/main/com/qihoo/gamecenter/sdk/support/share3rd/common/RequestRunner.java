// Stand-in for com.qihoo.gamecenter.sdk.support.share3rd.common.RequestRunner (360 game SDK): runs a
// server request on the caller's (background) thread.
package com.qihoo.gamecenter.sdk.support.share3rd.common;

import android.content.Context;

import com.qihoo.gamecenter.sdk.support.utils.LogUtil;

public class RequestRunner {

	public interface Request {
		String call();
	}

	/** The request's answer, or null when it threw. */
	public static String run(Context context, Request request) {
		try {
			return request.call();
		} catch (RuntimeException e) {
			LogUtil.e("RequestRunner", "request failed", e);
			return null;
		}
	}
}
