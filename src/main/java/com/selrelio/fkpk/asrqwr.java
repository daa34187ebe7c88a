/*
 * This main game activity starts the SGUnity SDK, builds the libGDX game view with an overlay
 * FrameLayout, installs SDKMessage as the shared SDKInterface, and copies SDK channel flags into
 * static game switches. The static fields me, unity, sdkInterface and handler let other classes
 * reach the activity, and handler dispatches pay, exit and info-check requests by message code.
 * Lifecycle callbacks are forwarded to unity after the superclass call. The finished and isReset
 * flags, set in onDestroy and onStop, change what the next onCreate does.
 */
package com.selrelio.fkpk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GRes;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.message.MySwitch;
import com.selrelio.gdxgame.gameLogic.playScene.SDKInterface;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.SGUnity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class asrqwr extends AndroidApplication {
    /**
     * Messages are dispatched by msg.what. Code 0 needs an Integer purchase id in msg.obj and
     * passes it to sdkInterface.sendMessage; code 1 runs exitGame; code 2 calls AppUtil.checkInfo
     * with the activity. Other codes are ignored. A non-Integer obj throws ClassCastException, and
     * a null one throws NullPointerException on unboxing.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int what = (Integer) msg.obj;
                    sdkInterface.sendMessage(what);
                    break;
                case 1:
                    asrqwr.exitGame();
                    break;
                case 2:
                    AppUtil.checkInfo(me);
                    break;
            }
        }
    };
    public static SGUnity unity;
    static asrqwr me;
    static SDKInterface sdkInterface;
    static boolean finished = false;
    static boolean isReset = false;
    public FrameLayout blank;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        unity.onActivityResult(requestCode, resultCode, data);
    }

    public static void exitGame() {
        // The SDK decides whether to exit. Only its exit callback finishes the activity and ends
        // the process; cancel leaves the game running.
        unity.exitGame(new UnityExitCallback() {
            @Override
            public void exit() {
                me.finish();
                System.exit(0);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // isReset is set in onStop, so an onCreate that follows a stop clears the flag, finishes
        // this new instance straight away and calls onRestart.
        if (isReset) {
            isReset = false;
            super.onCreate(savedInstanceState);
            finish();
            onRestart();
        } else {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // finished is set in onDestroy; when it is set, the flag is cleared and the process
            // exits here.
            if (finished) {
                finished = false;
                System.exit(0);
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                startActivity(i);
            } else {
                // me is assigned first so that static helpers, and the AndroidPay and SDKMessage
                // objects built below, can reach this activity.
                me = this;
                GMain.payInter = new AndroidPay(me);
                unity = new SGUnity(this, new UnityInitCallback() {

                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(String arg0) {
                    }
                });
                unity.onCreate();
                unity.init();

                AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
                cfg.useAccelerometer = false;
                cfg.useCompass = false;

                // This value is kept only if the package lookup fails; otherwise the manifest
                // versionName is used and later stored in GMain.version.
                String version = "1.0.0";
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                GMain gMain = new GMain();
                View gameView = initializeForView(gMain, cfg);
                FrameLayout layout0 = new FrameLayout(this);
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layout0.addView(gameView, params1);

                blank = new FrameLayout(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT,
                        0);
                int m_w = this.getWindowManager().getDefaultDisplay().getWidth();
                int m_h = this.getWindowManager().getDefaultDisplay().getHeight();
                // blank has height 0, a quarter of the screen width as its left and right margins,
                // and a top margin of the screen height minus 54 dp. For example, on a 1080x1920
                // screen at density 3, 54 dp is 162 px, which gives side margins of 270 and a top
                // margin of 1758.
                params.setMargins(m_w / 4, m_h - this.dp2px(this, 54), m_w / 4, this.dp2px(this, 54));
                blank.setLayoutParams(params);
                layout0.addView(blank);
                setContentView(layout0);
                GMain.version = version;
                sdkInterface = new SDKMessage(this);
                GameSpecial.isSimId = unity.getSimID();
                MySwitch.isYiFen = unity.getSmall();
                GameSpecial.isMoreGame = unity.moreGameShow();
                GameSpecial.isExit = !unity.exitGameShow();

                // Calling equals on getName throws if the SDK returns null, unlike the
                // constant-first checks below. Any of these four names sets isParent, and cucc and
                // ctcc also set their own flag.
                if (unity.getName().equals("cucc") || unity.getName().equals("ctcc") || unity.getName().equals("cmcc") || unity.getName().equals("mm")) {
                    GameSpecial.isParent = true;
                    if (unity.getName().equals("cucc")) {
                        GameSpecial.isLTParent = true;
                    } else if (unity.getName().equals("ctcc")) {
                        GameSpecial.isDXParent = true;
                    }
                }
                if ("huawei".equals(unity.getName())) {
                    GameSpecial.isHuaWei = true;
                }
                if ("sougou".equals(unity.getName())) {
                    GameSpecial.isSougou = true;
                }
            }
        }
    }

    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 54 dp at density
        // 1.5 gives 81.5, which casts to 81.
        return (int) (dpValue * scale + 0.5f);
    }

    public FrameLayout getBlank() {
        return this.blank;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs after super.attachBaseContext so the secondary dex files are loaded before any
        // class in them is used.
        MultiDex.install(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This marks the process so that a later onCreate in the same process exits instead of
        // starting the game again.
        finished = true;
        unity.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        unity.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unity.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        unity.onStart();
    }

    @Override
    protected void onStop() {
        isReset = true;
        super.onStop();
        unity.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        unity.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        unity.onNewIntent(intent);
    }

    public static String getChannel() {
        // This reads a properties file from the game assets and returns its songgeChannel entry.
        // It returns null when the key is absent; after an IOException the stack trace is printed
        // and whatever had loaded is used.
        FileHandle file = GRes.openFileHandle("songgeChannel.txt");
        InputStream in = file.read();
        Properties prop = new Properties();
        try {
            prop.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String apkName = prop.getProperty("songgeChannel");
        return apkName;
    }

    public static boolean isHaveInternet(Context context) {
        boolean result = false;
        try {
            ConnectivityManager manger = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manger.getActiveNetworkInfo();
            // The result is true only when an active network exists and is connected; any
            // exception yields false.
            result = info != null && info.isConnected();
        } catch (Exception e) {
        }
        return result;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            // This checks isAvailable rather than isConnected, so it can return true before a
            // connection is actually established.
            if (info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static final boolean ping() {
        String result = null;
        try {
            String ip = "www.baidu.com";
            // This runs the system ping with 3 packets and a 100-second deadline. The call blocks
            // its thread until the process ends.
            Process p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content;
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            Log.d("------ping-----", "result content : " + stringBuffer.toString());
            // Exit status 0 returns true; any other status, or an exception, returns false. The
            // result string is only logged.
            int status = p.waitFor();
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            Log.d("----result---", "result = " + result);
        }
        return false;
    }

    public static void refreshPNG(String path) {
        // The broadcast asks the media scanner to index the file so it appears in the gallery, and
        // a short toast follows. Both rely on me having been set.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = null;
        File file = new File(path);
        uri = Uri.fromFile(file);
        intent.setData(uri);
        me.sendBroadcast(intent);
        Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
    }

    Handler phoneHandler = new Handler();

    public void call(final String phoneno) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        phoneHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:" + phoneno));
                startActivity(intent);
            }
        });

    }
}
