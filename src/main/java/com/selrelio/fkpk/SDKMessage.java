/*
 * Implements SDKInterface for Android. Purchases requested through sendMessage are posted to the
 * activity's handler, passed to the SGUnity pay call, and their outcome is reported through
 * GMessage. The constructor fixes two MyLabelText switches and then calls initSDK. An input dialog
 * checks a name and a mobile number with the two static regex validators.
 */
package com.selrelio.fkpk;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyLabelText;
import com.selrelio.gdxgame.gameLogic.playScene.SDKInterface;
import com.sg.brironor.pay.UnityPayCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SDKMessage implements SDKInterface {
	private MyConstant.MyInterface temp;
	Handler nameHandler = new Handler();
	Handler updataHandler = new Handler();
	private int simId;
	public Context context;

	public SDKMessage(Context c) {
		this.context = c;
		changeSwitch();
		initSDK();
	}

	@Override
	public void changeSwitch() {
		MyLabelText.isSimId = 0;
		MyLabelText.test = true;
	}

	@Override
	public void initSDK() {

	}

	@Override
	public void setName() {
		 nameHandler.post(new Runnable() {
		 @Override
		 public void run() {
		 }
		 });
	}

	@Override
	public void loaginGUI() {

	}

	public void showAlertDialog() {
		// Without an active connection, only a long toast is shown and no dialog is built.
		if (!asrqwr.isHaveInternet(asrqwr.me)) {
			Toast.makeText(asrqwr.me, "未连接互联网", Toast.LENGTH_LONG)
					.show();
		} else {
			InputBuilder builder = new InputBuilder(asrqwr.me);
			builder.setTitle("请输入信息");

			builder.setPositiveButton("提交", new InputBuilder.PositiveListener() {
				@Override
				public void positive(String name, String phone) {
					// The name is checked before the phone number, so only the first field that
					// fails is reported.
					if (!isName(name))
						Toast.makeText(asrqwr.me, "姓名格式错误",
								Toast.LENGTH_LONG).show();
					else if (!isMobile(phone))
						Toast.makeText(asrqwr.me, "手机号码格式错误",
								Toast.LENGTH_LONG).show();
				}
			});

			builder.setNegativeButton("取消", new InputBuilder.NegativelListener() {
				@Override
				public void negative() {
					Toast.makeText(asrqwr.me, "取消", Toast.LENGTH_LONG)
							.show();
				}
			});
			builder.create().show();
		}
	}

	public static boolean isMobile(String sMobile) {
		// The whole string must be 11 digits starting with 13x, 18x or 15x where x is not 4. For
		// example, 15812345678 matches and 15412345678 does not.
		String regExp = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(sMobile);
		return m.matches();
	}

	public static boolean isName(String name) {
		// The whole string must be either 2 to 7 characters from the CJK range or 3 to 10 ASCII
		// letters, with no mixing. For example, Tom matches and Al does not.
		String regExp = "(([一-龥]{2,7})|([a-zA-Z]{3,10}))";
		Pattern ptn = Pattern.compile(regExp);
		Matcher mather = ptn.matcher(name);
		return mather.matches();
	}

	@Override
	public void setActiveSecret() {

	}

	@Override
	public void sendMessage(final int id) {
		asrqwr.handler.post(new Runnable() {
			@Override
			public void run() {
				// The fixed first argument is 99 and the second is the caller's id. A cancel is
				// reported the same way as a failure.
				asrqwr.unity.pay(99, id,new UnityPayCallback() {
					@Override
					public void payFail(int arg0, String arg1) {
						GMessage.sendFail();
					}

					@Override
					public void paySuccess(int arg0) {
						GMessage.sendSuccess();
					}

					@Override
					public void payCancel(int arg0) {
						GMessage.sendFail();
					}
				});
			}
		});
	}
}
