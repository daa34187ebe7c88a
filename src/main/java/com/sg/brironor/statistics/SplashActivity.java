/*
 * The target class name is read by reflection in onCreate before anything else, since every path
 * ends in starting it. On API 23 and up only permissions not yet granted are requested. If none
 * are missing, or on older versions, next runs at once. A granted and a refused request both end
 * by starting the same activity and finishing this one. Back and Home key codes are consumed while
 * this screen is shown.
 */
package com.sg.brironor.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Launch screen that asks for runtime permissions and then opens the activity named by
 * com.sg.brironor.ad.BuildConfig.MAIN_ACTIVITY.
 */
public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    private static final int FETCH_TIME_OUT = 3000;

    /**
     * onRequestPermissionsResult does not check the request code. It rechecks the three
     * permissions itself.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;

    private boolean mCanJump = false;

    /**
     * Collects only the permissions still missing, so the request asks just for those.
     */
    private List<String> mNeedRequestPMSList = new ArrayList();
    /**
     * Stays empty if the reflective lookup in initData fails.
     */
    String MAIN_ACTIVITY = "";

    @Override
    @SuppressLint({"NewApi"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initData();
        // Runtime permission requests exist only above API 22.
        if (Build.VERSION.SDK_INT > 22) {
            checkAndRequestPermissions();
            return;
        }
        next();

    }

    private void checkAndRequestPermissions() {
        // 0 is PERMISSION_GRANTED. Any other value marks the permission as missing.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0) {
            this.mNeedRequestPMSList.add("android.permission.READ_PHONE_STATE");
        }
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            this.mNeedRequestPMSList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            this.mNeedRequestPMSList.add("android.permission.ACCESS_FINE_LOCATION");
        }
        if (this.mNeedRequestPMSList.size() == 0) {
            next();
            return;
        }
        showTest("有权限需要申请，主动申请");
        String[] strArr = new String[this.mNeedRequestPMSList.size()];
        this.mNeedRequestPMSList.toArray(strArr);
        // The literal 100 equals REQUEST_PERMISSIONS_CODE.
        ActivityCompat.requestPermissions(this, strArr, 100);

    }

    /***
     * 获取 main_activity
     */
    public void initData() {
        Field field1 = null;
        StringBuffer buff = new StringBuffer();

        String sgdebug = System.getProperty("sgdebug", "");
        // buff is still empty here, so this only appends a newline to the sgdebug system property.
        System.setProperty("sgdebug", sgdebug + buff.toString() + "\n");

        try {
            // getField finds only public fields. get(null) works because MAIN_ACTIVITY is read as
            // a static field. A missing class or field is caught and logged.
            field1 = Class.forName("com.sg.brironor.ad.BuildConfig").getField("MAIN_ACTIVITY");
            Object object1;
            object1 = field1.get(null);
            MAIN_ACTIVITY = (String) object1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void next() {

        Intent localIntent = new Intent();
        showTest("------------MAIN_ACTIVITY:" + MAIN_ACTIVITY);
        localIntent.setClassName(this, MAIN_ACTIVITY);
        startActivity(localIntent);
        // Finishing removes the splash screen from the back stack once the target is started.
        finish();
    }

    /***
     * 输出调试日志
     */
    public static void showTest(String message) {
        // Debug output goes to standard error with a fixed prefix and the tag.
        System.err.println("oppo AD " + TAG + ":" + message);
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
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is BACK and 3 is HOME. Returning true consumes them, so they never reach the
        // default handling.
        if (i == 4 || i == 3) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        // Grants are judged by rechecking all three permissions, not by reading iArr.
        if (hasNecessaryPMSGranted()) {
            showTest("已经获得SDK运行权限");
            next();
        } else {
            // If any permission is still refused, the same target is started, without the log
            // line.
            Intent localIntent = new Intent();
            localIntent.setClassName(this, this.MAIN_ACTIVITY);
            startActivity(localIntent);
            finish();
        }
    }

    private boolean hasNecessaryPMSGranted() {
        // True only when all three permissions are granted.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0 && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            return true;
        }
        return false;
    }
}
