/*
 * Asks a server whether the current account has a Sina Weibo binding, and either passes the answer
 * to the caller or opens an in-app page where the user can bind. run starts an AsyncTask. Its
 * background step builds an encrypted, signed request, sends it through RequestRunner and decrypts
 * the reply. Its main-thread step parses that JSON and picks a path from data.status. The desKey
 * field ties the background steps together. The callback given to run receives exactly one result
 * on each path, except when a successful bind result cannot be built.
 */
package com.qihoo.gamecenter.sdk.support.share3rd.sinaweibo;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.qihoo.gamecenter.sdk.common.CallbackRegistry;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.common.TaskDispatcher;
import com.qihoo.gamecenter.sdk.common.util.AppUtils;
import com.qihoo.gamecenter.sdk.login.plugin.util.AccountUtils;
import com.qihoo.gamecenter.sdk.login.plugin.util.RequestUtils;
import com.qihoo.gamecenter.sdk.support.share3rd.common.RequestRunner;
import com.qihoo.gamecenter.sdk.support.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckBindSinaWeibo implements TaskDispatcher.Task {

	/**
	 * Set by the constructor. Request building, the HTTP call and launchBindActivity all use this
	 * context, not the one passed to run.
	 */
	Context context;
	/**
	 * A new key is made for each query. The same value must reach buildUrl, HttpHelper.request and
	 * decrypt, or the reply cannot be read.
	 */
	String desKey;
	/**
	 * Started by explicit class name inside the package of the constructor's context.
	 */
	private String containerActivityName = "com.qihoo.gamecenter.sdk.activity.ContainerActivity";
	public CheckBindSinaWeibo(Context context){
		this.context = context;
	}
	@Override
	public void run(final Context context, final Intent intent,
			final IDispatcherCallback callback) {
		LogUtil.d("Plugin.CheckBindSinaWeiboTask", "begin CheckBindSinaWeiboTask... ");
		// doInBackground runs the network work off the main thread. onPostExecute, and so
		// handleResult, the callbacks and startActivity, run on the main thread.
		new AsyncTask<Void, Integer, String>() {

			@Override
			protected void onPostExecute(String result) {
				handleResult(result);
			}

			@Override
			protected String doInBackground(Void... params) {
				return fetchStatus(params);
			}

			protected String fetchStatus(Void... params) {
				RequestRunner.Request task = new RequestRunner.Request() {

					@Override
					public String call() {
						return queryStatus(intent);
					}
				};

				// Whatever RequestRunner.run returns goes to handleResult. A null return is
				// treated there as a failed request.
				return RequestRunner.run(CheckBindSinaWeibo.this.context, task);
			}

			/**
			 * query the bind sinaweibo status
			 */
			private String queryStatus(Intent intent) {

				// base carries appid and nonce. get carries access_token and sdkver. All three
				// lists, with the key, go to buildUrl.
				List<RequestUtils.Param> base = new ArrayList<RequestUtils.Param>();
				String appid = AppUtils.getAppId(CheckBindSinaWeibo.this.context);
				String nonce = RequestUtils.createNonce();
				String access_token = AccountUtils.getAccessToken();
				base.add(new RequestUtils.Param("appid", appid));
				base.add(new RequestUtils.Param("nonce", nonce));
				List<RequestUtils.Param> get = new ArrayList<RequestUtils.Param>();
				get.add(new RequestUtils.Param("access_token", access_token));
				String sdkver = RequestUtils.getSdkVersion();
				get.add(new RequestUtils.Param("sdkver", sdkver));
				// post is the same list object as get, so both hold the same two params.
				List<RequestUtils.Param> post = get;
				desKey = RequestUtils.createDesKey();
				String url = RequestUtils.buildUrl(
						"https://relation.gamebox.360.cn/11/sinaweibo/gettoken?",
						base, get, post, desKey);

				LogUtil.d("Plugin.CheckBindSinaWeiboTask", "appid="+appid);
				LogUtil.d("Plugin.CheckBindSinaWeiboTask", "nonce="+nonce);
				LogUtil.d("Plugin.CheckBindSinaWeiboTask", "sdkver = ", sdkver);
				LogUtil.d("Plugin.CheckBindSinaWeiboTask", "url="+url);
				String out = com.qihoo.gamecenter.sdk.login.plugin.http.HttpHelper.request(
						CheckBindSinaWeibo.this.context, url, desKey);
				// Decrypts with the key set just above, which is the one also passed to the
				// request.
				String result = RequestUtils.decrypt(out, desKey);
				LogUtil.d("Plugin.CheckBindSinaWeiboTask", "result="+result);
				return result;
			}

			/**
			 * handle the result.
			 */
			protected void handleResult(String result) {
				LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + result);
				if (null != callback) {
					// A null result becomes an error reply with code 400 and the text "http
					// request exception".
					if (null == result) {
						LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask check result is " + RequestUtils.buildError(
								400, "http request exception"));
						callback.onFinished(RequestUtils.buildError(400,
								"http request exception"));
					} else {
						
						LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  Json is " + result);

						try {
							JSONObject rs = new JSONObject(result);
							// A missing errno, data or status field throws here. The catch below
							// then forwards the raw reply. A non-zero errno is also forwarded
							// unchanged.
							if (0 == rs.getInt("errno")) {
								JSONObject localJSONObject = rs.getJSONObject("data");
								int status = localJSONObject.getInt("status");
								// With status 1 the reply is passed on at once, with any bindurl
								// field removed first.
								if (1 == status) {
									if(localJSONObject.has("bindurl")){
										localJSONObject.remove("bindurl");
									}
									LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + rs.toString());
									callback.onFinished(rs.toString());
								} else if (-11 == status) {
									IDispatcherCallback didEnsureBind = new IDispatcherCallback(){

										@Override
										public void onFinished(String result) {
											LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask didEnsureBind result is " + result);
											String res = "";
											// An empty or null reply from the bind page is
											// reported to the caller as a cancel.
											if (null != result && result.length()>0) {
												try {
													LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask result = " + result);
													JSONObject	oject = new JSONObject(result);
													String status = oject.optString("bindstatus");
													// "bindsuc" yields buildBindResult(true), i.e. errno
													// 0 with data.status 1. Any other bindstatus,
													// including a missing one, yields errno -3 "cancel".
													if("bindsuc".equals(status)){
														res = buildBindResult(true);
														LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + res);
														// res is null only when buildBindResult caught an
														// exception. No callback is made then.
														if(null != res){
															callback.onFinished(res);
														}
													}else{
														LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + res);
														JSONObject cancelResult = new JSONObject();
														cancelResult.put("errmsg", "cancel");
														cancelResult.put("errno", -3);

														LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask didVerifyCancel=" + cancelResult);
														callback.onFinished(cancelResult.toString());
													}
												} catch (Exception e) {
													// A reply that is not valid JSON is forwarded to the
													// caller unchanged.
													LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + result);
													callback.onFinished(result);
												}
											} else {
												callback.onFinished("{\"errmsg\":\"cancel\",\"errno\":-3}");
											}

										}

									};

									launchBindActivity(intent, localJSONObject, didEnsureBind);
								} else {
									// Any status other than 1 or -11 also opens the bind page, but
									// its reply is forwarded as is.
									IDispatcherCallback didVerifyCancel = new IDispatcherCallback(){

										@Override
										public void onFinished(String result) {
											LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask didVerifyCancel result is " + result);
											callback.onFinished(result);
										}

									};

									launchBindActivity(intent, localJSONObject, didVerifyCancel);
								}
							}
							else{
								LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + result);
								callback.onFinished(result);
							}
						} catch (Exception e) {
							// Invalid JSON, or a missing field read with get*, ends here, and the
							// decrypted reply is forwarded unchanged.
							LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  result is " + result);
							callback.onFinished(result);
						}
					}
				}
			}

		}.execute();

	}

	/**
	 * Opens ContainerActivity with the bind URL and registers the given callback in
	 * CallbackRegistry. The returned id goes in the callback_id extra.
	 */
	private void launchBindActivity(Intent intent, JSONObject object, IDispatcherCallback callback) {
		String bindUrl = "";
		try {
			// If data has no bindurl, getString throws, the error is logged and the page gets an
			// empty URL.
			bindUrl = object.getString("bindurl");
		} catch (Exception e) {
			LogUtil.e("Plugin.CheckBindSinaWeiboTask", "", e);
		}
		LogUtil.d("Plugin.CheckBindSinaWeiboTask", "CheckBindSinaWeiboTask  BindUrl is " + bindUrl);

		Intent localIntent = new Intent();
		localIntent.setClassName(context.getPackageName(),
				containerActivityName);
		localIntent.putExtra("weibo_bind_url", bindUrl);
		localIntent.putExtra("function_code", 2071);
		// Copies the caller's screen_orientation flag, defaulting to false when the incoming
		// intent lacks it.
		localIntent.putExtra("screen_orientation",
				intent.getBooleanExtra("screen_orientation", false));
		localIntent.putExtra("is_in_sdk_call", true);
		localIntent.putExtra("callback_id",
				CallbackRegistry.register(callback));
		context.startActivity(localIntent);
	}
	
	/**
	 * Builds a success result; the data object carries status 1 only when isOauth is true.
	 */
	final String buildBindResult(boolean isOauth){
		String res = null;
		try {
			// For true the result is {"errno":0,"errmsg":"ok","data":{"status":1}}. For false,
			// data is an empty object.
			JSONObject root = new JSONObject();
			root.put("errno", 0);
			root.put("errmsg", "ok");
			JSONObject dataObject = new JSONObject();
			if(isOauth){
				dataObject.put("status",1);	
			}
			
			root.put("data", dataObject);
			LogUtil.d("Plugin.CheckBindSinaWeiboTask", "GenBindResString result="+root.toString());
			res = root.toString();
		} catch (Exception e) {
			LogUtil.e("Plugin.CheckBindSinaWeiboTask", "gen bind res error!", e);
			e.printStackTrace();
		}
		return res;
	}


}
