// Stand-in for com.qihoo.gamecenter.sdk.login.plugin.util.AccountUtils (360 game SDK): the signed-in
// account. No 360 sign-in stands in here, so no account is signed in.
package com.qihoo.gamecenter.sdk.login.plugin.util;

public class AccountUtils {
	private static String accessToken;

	/** The signed-in account's token, null when none is signed in. */
	public static String getAccessToken() {
		return accessToken;
	}
}
