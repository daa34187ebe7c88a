// Stand-in for com.qihoo.gamecenter.sdk.common.util.AppUtils (360 game SDK): the app's 360 app id.
package com.qihoo.gamecenter.sdk.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

	/** The manifest's meta-data QHOPENSDK_APPID, or null when the app has none. */
	public static String getAppId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object id = info.metaData == null ? null : info.metaData.get("QHOPENSDK_APPID");
			return id == null ? null : id.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
