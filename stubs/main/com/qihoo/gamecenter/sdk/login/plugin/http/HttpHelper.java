// Stand-in for com.qihoo.gamecenter.sdk.login.plugin.http.HttpHelper (360 game SDK): a GET to a 360
// server, on the caller's (background) thread.
package com.qihoo.gamecenter.sdk.login.plugin.http;

import android.content.Context;

import com.qihoo.gamecenter.sdk.support.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHelper {

	/** The answer's body, or null when the server gave no answer or not status 200. */
	public static String request(Context context, String url, String desKey) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] b = new byte[4096];
				for (int n; (n = in.read(b)) > 0;) {
					buf.write(b, 0, n);
				}
			}
			return buf.toString("UTF-8");
		} catch (Exception e) {
			LogUtil.e("HttpHelper", "request failed", e);
			return null;
		}
	}
}
