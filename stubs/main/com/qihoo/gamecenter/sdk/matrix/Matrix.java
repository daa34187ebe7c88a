// Stand-in for com.qihoo.gamecenter.sdk.matrix.Matrix (360 game SDK): opens the SDK's pages
// (ContainerActivity) and takes the game's lifecycle and statistics calls. What the pages answer is
// set here: billing answers unpaid unless a test sets otherwise.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.CallbackRegistry;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;

public class Matrix {
	/** error_code of the pay page (1035, 1036): 0 paid, -1 cancelled, 1 unpaid (the default). */
	public static int payErrorCode = 1;
	/** which of the exit dialog (2050): 0 go on playing (the default), 1 stay, 2 exit. */
	public static int exitWhich = 0;
	/** bindstatus of the Weibo bind page (2071): "bindsuc" when bound, else cancelled (the default). */
	public static String bindStatus = "cancel";

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callBack, boolean debug) {
	}

	public static void setKillAppTag(boolean kill) {
	}

	/** Opens the page the intent names; the page answers callback when it closes. */
	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		intent.putExtra("callback_id", CallbackRegistry.register(callback));
		context.startActivity(intent);
	}

	public static void statEventInfo(Context context, HashMap<String, String> params) {
		Log.i("Matrix", "stat " + params);
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onRestart(Activity activity) {
	}

	public static void destroy(Activity activity) {
	}

	public static void onNewIntent(Activity activity, Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}
}
