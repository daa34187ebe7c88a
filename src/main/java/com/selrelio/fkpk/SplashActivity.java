/*
 * On API 23 and above, this launch screen requests any of the phone-state, storage-write and
 * fine-location permissions not yet granted, then starts the activity named by MAIN_ACTIVITY and
 * finishes itself. Below API 23, or when nothing is missing, it hands over at once. Otherwise the
 * hand-over happens in the permission result callback, whatever the user chose.
 */
package com.selrelio.fkpk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
	// 是否已经可以跳转，标识变量
	private boolean mCanJump = false;
	private static final String TAG = "SplashActivity";
	/**
	 * This fully qualified class name is passed to setClassName, so it has to name an activity
	 * declared in the app's manifest.
	 */
	String MAIN_ACTIVITY = "com.selrelio.fkpk.asrqwr";

	/**
	 * Only permissions that are not yet granted are collected, so the request dialog lists just
	 * those.
	 */
	private List<String> mNeedRequestPMSList = new ArrayList<String>();
	private static final int REQUEST_PERMISSIONS_CODE = 100;
	private static final int FETCH_TIME_OUT = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runtime permission requests exist from API 23 onward; on older versions permissions are
		// granted at install, so the check is skipped.
		if (Build.VERSION.SDK_INT > 22) {
			checkAndRequestPermissions();
		}else {
			next();
		}
	}

	private void checkAndRequestPermissions() {
		if (ActivityCompat.checkSelfPermission(SplashActivity.this,
				Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (ActivityCompat.checkSelfPermission(SplashActivity.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (ActivityCompat.checkSelfPermission(SplashActivity.this,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (mNeedRequestPMSList.size() == 0) {
			next();
		} else {
			showTest("有权限需要申请，主动申请");
			// requestPermissions takes an array, so the list is copied into an array of matching
			// size.
			String[] temp = new String[mNeedRequestPMSList.size()];
			mNeedRequestPMSList.toArray(temp);
			ActivityCompat.requestPermissions(this, temp, REQUEST_PERMISSIONS_CODE);
		}
	}
	
	private void next(){
		Intent intent = new Intent();
		showTest("------------MAIN_ACTIVITY:" + MAIN_ACTIVITY);
		intent.setClassName(this, MAIN_ACTIVITY);
		startActivity(intent);
		// finish removes the splash from the back stack, so leaving the main activity does not
		// return here.
		finish();
	}
	
	public static void showTest(String s){
		System.err.println("oppo AD " + TAG + ":" + s);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys instead of passing them to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// requestCode is not checked. Both outcomes launch MAIN_ACTIVITY and finish; the granted
		// branch only adds a log line.
		if (hasNecessaryPMSGranted()) {
			showTest("已经获得SDK运行权限");
			next();
		} else {
			Intent it = new Intent();
			it.setClassName(this, MAIN_ACTIVITY);
			startActivity(it);
			finish();
		}
	}
	
	private boolean hasNecessaryPMSGranted() {
		// All three permissions must be granted; a single denial returns false.
		if (ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

}
