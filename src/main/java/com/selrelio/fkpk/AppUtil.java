/*
 * Reads the app's own package info and shows its label and version name together in one long toast
 * on the given context.
 */
package com.selrelio.fkpk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

/** App helpers called through asrqwr's handler. */
public class AppUtil {

	/** Shows the app's name and version (message 2 of asrqwr's handler). */
	public static void checkInfo(Context context) {
		String info;
		try {
			PackageInfo p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			info = context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + p.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// When the lookup of the app's own package fails, the toast falls back to the bare
			// package name.
			info = context.getPackageName();
		}
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
}
