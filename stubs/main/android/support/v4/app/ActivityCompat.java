// Stand-in for android.support.v4.app.ActivityCompat (support-v4 AAR, not on a Maven class path):
// the permission calls the splash screens make, done by the platform's own Activity calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class ActivityCompat {

	/** Answers PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
	public static int checkSelfPermission(Context context, String permission) {
		// Works from API 23 only; the support library also handles older platforms.
		return context.checkSelfPermission(permission);
	}

	/** Shows the system prompt; the answer comes to the activity's onRequestPermissionsResult. */
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
