// Stand-in for com.qihoo.gamecenter.sdk.login.plugin.util.RequestUtils (360 game SDK): builds the
// requests to 360's servers. The stand-in's requests and answers travel as plain text (https), so
// the key made per request encrypts nothing.
package com.qihoo.gamecenter.sdk.login.plugin.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtils {
	private static final SecureRandom RANDOM = new SecureRandom();

	/** One request parameter. */
	public static class Param {
		final String name;
		final String value;

		public Param(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	public static String createNonce() {
		return Long.toHexString(RANDOM.nextLong());
	}

	public static String createDesKey() {
		return Long.toHexString(RANDOM.nextLong() | Long.MIN_VALUE).substring(0, 8);
	}

	public static String getSdkVersion() {
		return "1.0";
	}

	/** prefix followed by all parameters (base, get, post; a name only once) as a query. */
	public static String buildUrl(String prefix, List<Param> base, List<Param> get, List<Param> post, String desKey) {
		Map<String, String> all = new LinkedHashMap<String, String>();
		for (List<Param> list : Arrays.asList(base, get, post)) {
			for (Param p : list) {
				all.put(p.name, p.value == null ? "" : p.value);
			}
		}
		StringBuilder url = new StringBuilder(prefix);
		try {
			for (Map.Entry<String, String> e : all.entrySet()) {
				url.append(url.charAt(url.length() - 1) == '?' ? "" : "&").append(e.getKey()).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return url.toString();
	}

	/** The answer as sent (plain); null stays null. */
	public static String decrypt(String data, String desKey) {
		return data;
	}

	/** {"errno":code,"errmsg":message} */
	public static String buildError(int code, String message) {
		try {
			return new JSONObject().put("errno", code).put("errmsg", message).toString();
		} catch (JSONException e) {
			return null;
		}
	}
}
