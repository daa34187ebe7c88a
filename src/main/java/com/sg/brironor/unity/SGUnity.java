/*
 * Connects the game's payment interface to the Matrix game SDK. Lifecycle events and config
 * lookups go to an SGPay instance and to Matrix, and payment and exit requests become
 * ContainerActivity intents. pay picks a mode, then either hands off to defaultPay or opens a
 * dialog whose two icons start an SDK payment with different function codes. getPayIntent writes a
 * fresh order id into the shared orderId field, and the result callback in doSdkPay later reports
 * it, so each payment must finish before the next intent is built.
 */
package com.sg.brironor.unity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "SimpleDateFormat", "SdCardPath" })
public class SGUnity extends Unity {
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
	private boolean isLandScape;
	private String app_name;
	private SGPay sgPay;
	private Random random = new Random();
	// Written by getPayIntent and read when an SDK payment succeeds, so only the most recent order
	// id is kept.
	String orderId;
	// Only prints the code and message that Matrix passes back; it changes no state.
	protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {
		@Override
		public void execute(Context paramContext, int paramInt,
				String paramString) {
			System.out.println(paramInt + "----" + paramString);
		}
	};

	public SGUnity(Activity activity, UnityInitCallback initCallback) {
		super(activity, initCallback);
		sgPay = new SGPay(this, initCallback);
		// The constant is on the left, so a null config value gives false rather than throwing.
		isLandScape = "landscape"
				.equals(getBuildConfig("com.sg.brironor.unity", "orientation"));
		app_name = getBuildConfig("com.sg.brironor.unity", "app_name");
	}

	@Override
	public String getName() {
		return "qihu";
	}

	@Override
	public String getConfig(String key) {
		return sgPay.getConfig(key);
	}

	@Override
	public void init() {
		sgPay.init();
		Matrix.setActivity(activity, mSDKCallback, false);
		doSdkGetUserInfoByCP();
	}

	@Override
	public void pay(int payMode, final int index, final UnityPayCallback callback) {
		// Mode 99 takes the mode from the "value" config entry and falls back to 1 when it is
		// missing. Non-numeric text makes parseInt throw NumberFormatException.
		if (payMode == 99) {
			String modeStr = sgPay.getConfig("value");
			payMode = modeStr != null ? Integer.parseInt(modeStr)
					: 1;
		}

		// A sim id of -1 overrides any mode, including one from config, and sends the request to
		// the dialog path.
		if (getSimID() == -1) {
			payMode = 2;
		}

		switch (payMode) {
		default:
			// This wrapper passes success straight through but turns a failure or cancel into the
			// payment-choice dialog, which then reports to the original callback.
			UnityPayCallback callback1 = new UnityPayCallback() {
				@Override
				public void paySuccess(int index) {
					callback.paySuccess(index);
				}

				@Override
				public void payFail(int index, String errorCode) {
					initDialog(index, callback);
				}

				@Override
				public void payCancel(int index) {
					initDialog(index, callback);
				}
			};
			// The wrapper is used only when config "pay2" equals "1" and the item price is not 1.
			// For example, pay2 "1" with price 600 uses the wrapper, while price 1 uses the
			// caller's callback directly.
			boolean pay2 = "1".equals(getConfig("pay2"));
			pay2 &= getPayInfos(index).price != 1;
			defaultPay(sgPay, index, pay2 ? callback1 : callback);
			break;
		case 2:
			initDialog(index, callback);
			break;
		}
	}

	@Override
	public void exitGame(final UnityExitCallback callback) {
		Matrix.setKillAppTag(true);
		Bundle localBundle = new Bundle();
		localBundle.putBoolean("screen_orientation", isLandScape);
		localBundle.putInt("function_code", 2050);

		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(localBundle);
		Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				try {
					final JSONObject jsonRes = new JSONObject(data);
					// A missing or non-numeric "which" becomes -1. Like 1, it matches no action,
					// so the callback is never called.
					int which = jsonRes.optInt("which", -1);
					/** 根据返回的结果处理 **/
					switch (which) {
					case 2: // 退出游戏
						defaultExit(sgPay, callback);
						break;
					case 0: // 继续游戏
						callback.cancel();
						break;
					case 1:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public int getSimID() {
		return sgPay.getSimId();
	}

	@Override
	public void onPause() {
		sgPay.onPause();
		Matrix.onPause(activity);
	}

	@Override
	public void onResume() {
		sgPay.onResume();
		Matrix.onResume(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Matrix.destroy(activity);
	}

	@Override
	public void onStart() {
		Matrix.onStart(activity);
	}

	@Override
	public void onStop() {
		Matrix.onStop(activity);
	}

	@Override
	public void onRestart() {
		Matrix.onRestart(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Matrix.onNewIntent(activity, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Matrix.onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void resetPay() {
		sgPay.resetPay();
	}

	@Override
	public void prePay(int id, int[] exceptIds) {
		sgPay.prePay(id, exceptIds);
	}

	protected void doSdkPay(int functionCode, final int index, final UnityPayCallback callback) {
		final IDispatcherCallback mPayCallback = new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				// Null or empty data counts as a failure before any JSON parsing.
				if (TextUtils.isEmpty(data)) {
					callback.payFail(index, "data is empty");
				} else {
					try {
						JSONObject jsonRes = new JSONObject(data);
						// optInt returns 0 when the key is absent, so a response without
						// error_code takes the success path. The code -2 is also treated as
						// success and reports the stored orderId.
						int errorCode = jsonRes.optInt("error_code");
						switch (errorCode) {
						case 0:
						case -2:
							sgPay.talkingDataonChargeSuccess(orderId);
							callback.paySuccess(index);
							break;
						case -1:
							callback.payCancel(index);
							break;
						case 1:
						default:
							callback.payFail(index, errorCode + "");
						}

					} catch (JSONException e) {
						// Malformed JSON is passed to the caller as a failure carrying the
						// exception message.
						e.printStackTrace();
						callback.payFail(index, e.getMessage());
					}
				}
			}
		};

		Intent intent = getPayIntent(functionCode, index);
		Matrix.invokeActivity(activity, intent, mPayCallback);
	}

	private String initOrderId() {
		UUID uuid = UUID.randomUUID();
		// The UUID text without dashes is 32 hex characters, and only the first 16 are kept.
		String orderId = uuid.toString().replaceAll("-", "").substring(0, 16);
		return orderId;
	}

	protected Intent getPayIntent(int functionCode, int index) {
		PayInfo info = getPayInfos(index);
		Bundle localBundle = new Bundle();

		localBundle.putBoolean("screen_orientation", isLandScape);
		// A price of 1 is sent as amount "10", and other prices are sent unchanged. product_id is
		// index + 100, so index 3 becomes "103".
		int price = info.price == 1 ? 10 : info.price;
		localBundle.putString("amount", price + "");
		localBundle.putString("product_name", info.name);
		localBundle.putString("product_id", (index + 100) + "");
		localBundle.putString("notify_uri", null);
		localBundle.putString("app_name", app_name);
		localBundle.putString("app_user_name", null);
		localBundle.putString("app_user_id", null);

		// Replaces the shared orderId. The charge request reports the item's original price, not
		// the adjusted amount.
		orderId = initOrderId();
		talkingDataononChargeRequest(orderId, info.name, info.price);
		localBundle.putString("app_order_id", orderId);
		localBundle.putInt("function_code", functionCode);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(localBundle);

		return intent;
	}

	// 自定义弹出框
	private void initDialog(final int index, final UnityPayCallback callback) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The dialog is not cancelable, so the back key cannot close it. Only the close icon
		// reports a cancel.
		dialog.setCancelable(false);

		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.sg_dialog, null);
		ImageView closeImage = (ImageView) dialogView
				.findViewById(R.id.close_button);
		ImageView aliPayIcon = (ImageView) dialogView
				.findViewById(R.id.ali_pay_icon);
		ImageView wechatPayIcon = (ImageView) dialogView
				.findViewById(R.id.wechat_pay_icon);

		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.payCancel(index);
				dialog.dismiss();
			}
		});

		aliPayIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the SDK screen opens, and the payment result goes to
				// the callback this dialog was given.
				dialog.dismiss();
				doSdkPay(1035, index, callback);
			}
		});

		wechatPayIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				doSdkPay(1036, index, callback);
			}
		});

		dialog.setContentView(dialogView);
		dialog.show();
	}

	// 上报角色进入服务器的信息
	protected void doSdkGetUserInfoByCP() {
		// Every value is a constant, so the same role profile is reported on each init no matter
		// the game state.
		HashMap<String, String> eventParams = new HashMap<String, String>();
		eventParams.put("type", "enterServer");
		eventParams.put("power", "1");
		eventParams.put("roleid", "10000");
		eventParams.put("rolename", "game_user");
		eventParams.put("rolelevel", "1");
		eventParams.put("zoneid", "1");
		eventParams.put("zonename", "SG1区");
		eventParams.put("balance", "0");
		eventParams.put("vip", "0");
		eventParams.put("partyname", "无");
		eventParams.put("gender", "女");
		eventParams.put("profession", "无");
		eventParams.put("friendlist", "无");
		Matrix.statEventInfo(activity, eventParams);
	}
	
	public void talkingDataononChargeRequest(String orderId, String goodsName, int goodsprice) {
		int price = goodsprice;
		double talkingdataprice = 0;
		// Prices 1 and 10 both map to 0.1, and any other price is divided by 100. For example, 600
		// gives 6.0, and 1234 gives 12.34, which rounds below to 12.3.
		if(price==1){
			talkingdataprice = 0.1f;
		}else if(price == 10){
			talkingdataprice = 0.1f;
		}else{
			talkingdataprice = (float)price/100;
		}
		// The double still carries the float's binary error (0.1f widens to about 0.10000000149).
		// Scaling to one decimal with HALF_UP brings it back to 0.1.
		BigDecimal bd = new BigDecimal(talkingdataprice);
		bd = bd.setScale(1,
		        BigDecimal.ROUND_HALF_UP);
		talkingdataprice = bd.doubleValue();
		//上报充值请求
		sgPay.talkingDataononChargeRequest(orderId, goodsName, talkingdataprice);
		System.err.println("price:"+price+"    "+"talkingdataprice :"+talkingdataprice);
	}
}
