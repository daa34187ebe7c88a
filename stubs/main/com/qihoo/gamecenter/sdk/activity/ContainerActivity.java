// Stand-in for com.qihoo.gamecenter.sdk.activity.ContainerActivity (360 game SDK): the page that runs
// the intent's function_code and answers the callback of its callback_id with the page's JSON.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.qihoo.gamecenter.sdk.common.CallbackRegistry;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

public class ContainerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IDispatcherCallback callback = CallbackRegistry.take(getIntent().getIntExtra("callback_id", -1));
		JSONObject answer = new JSONObject();
		try {
			switch (getIntent().getIntExtra("function_code", 0)) {
			case 1035: // Alipay
			case 1036: // WeChat pay
				answer.put("error_code", Matrix.payErrorCode);
				break;
			case 2050: // exit dialog
				answer.put("which", Matrix.exitWhich);
				break;
			case 2071: // Weibo bind page
				answer.put("bindstatus", Matrix.bindStatus);
				break;
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		finish();
		if (callback != null) {
			callback.onFinished(answer.toString());
		}
	}
}
