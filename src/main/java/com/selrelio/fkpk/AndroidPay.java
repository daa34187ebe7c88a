/*
 * Bridges the game core's PayInterface to the Android host: most calls forward to the static
 * members of asrqwr, either as messages to asrqwr.handler or as posted Runnables. loadData copies
 * values read through asrqwr.unity.getConfig into static fields of GameSpecial, MyZP and GMessage.
 * Ad requests go through asrqwr.unity.showAd with a HashMap of options and a UnityAdCallback; for
 * interstitials and videos that callback turns failed, close and click into the game's fail,
 * cancel and success. The info form runs from updataPlayer to showAlertDialog, then an
 * InputBuilder dialog, then an HttpClient request whose result is posted back through nameHandler.
 */
package com.selrelio.fkpk;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.core.charging.GMessage;
import com.selrelio.gdxgame.core.charging.PayInterface;
import com.selrelio.gdxgame.core.charging.ShowAdCallBack;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZP;
import com.sg.brironor.pay.UnityAdCallback;
import com.sg.brironor.util.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidPay implements PayInterface {

	/**
	 * Both handlers bind to the Looper of the thread that constructs this object, so work posted
	 * to them runs there; constructing on a thread without a Looper throws.
	 */
	Handler updataHandler = new Handler();
	Handler nameHandler = new Handler();

	public Context context;
	/**
	 * Sent as the gdt option of interstitial and video ads; setGDT changes it, and it starts at 1.
	 */
	public int gdt = 1;// 广点通视频
	/**
	 * What code of the exit message; send uses what 0, so asrqwr.handler can tell the two apart.
	 */
	public static final int EXIT = 0x01;

	public AndroidPay(Context context) {
		this.context = context;// 当前上下文
	}

	@Override
	public void exit() {
		asrqwr.handler.sendEmptyMessage(AndroidPay.EXIT);
	}

	@Override
	public void send(int typeID) {
		// The typeID is boxed into the message object with what 0, for the handler to read back.
		asrqwr.handler.sendMessage(asrqwr.handler.obtainMessage(0, typeID));
	}

	@Override
	public void call(String phone) {
			asrqwr.me.call(phone);
	}

	/**
	 * 更多游戏
	 */
	@Override
	public void moreGame() {
			asrqwr.unity.moreGame();
	}

	@Override
	public void pause() {
		asrqwr.handler.post(new Runnable() {
			@Override
			public void run() {
					asrqwr.unity.pause();

			}
		});
	}

	@Override
	public void updataPlayer() {
		// Runs showAlertDialog on updataHandler's thread rather than on the caller's.
		updataHandler.post(new Runnable() {
			public void run() {
				showAlertDialog();

			}
		});

	}

	/**
	 * 判断是否是手机号码
	 */
	public static boolean isMobile(String str) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// Takes 11 digits with a 13, 15 or 18 prefix: 13812345678 matches, while 15412345678 fails
		// on the 4 after 15 and 12345 fails on length. The pattern is compiled again on each call.
		p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$"); // 验证手机号
		m = p.matcher(str);
		b = m.matches();
		return b;
	}
	
	public static boolean isName(String str) {
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// Accepts 2 to 7 characters from the CJK range or 3 to 10 Latin letters, never a mix: Tom
		// matches, while Al and Tom1 do not.
		p = Pattern.compile("(([\u4e00-\u9fa5]{2,7})|([a-zA-Z]{3,10}))");
		m = p.matcher(str);
		b = m.matches();
		return b;
	}

	public void showAlertDialog() {

		// Without a connection only a toast is shown and no dialog opens.
		boolean ishave = asrqwr.isHaveInternet(asrqwr.me);
		if (!ishave) {
			Toast.makeText(asrqwr.me, "未连接互联网", Toast.LENGTH_LONG).show();
			return;
		}
		InputBuilder builder = new InputBuilder(asrqwr.me);
		builder.setTitle("请输入信息");
		builder.setPositiveButton("提交", new InputBuilder.PositiveListener() {
			@Override
			public void positive(final String name, String phone) {
				
				// Name is checked before phone, so at most one toast appears; InputBuilder
				// dismisses the dialog after this callback either way, so a bad entry also closes
				// the form.
				if (!isName(name)) {
					Toast.makeText(asrqwr.me, "姓名格式错误", Toast.LENGTH_LONG)
					.show();
				}else if (!isMobile(phone)) {
					Toast.makeText(asrqwr.me, "手机号码格式错误",
							Toast.LENGTH_LONG).show();
				} else {
					try {
						// Builds a form-encoded body in which only the name is URL-encoded, since
						// the phone has already passed isMobile and holds digits only. An encoding
						// failure lands in the catch below.
						String json = "gameName=" + asrqwr.unity.getConfig("game") + "&channelId=" + asrqwr.unity.getConfig("channel") + "&phone=" + phone + "&name="+ URLEncoder.encode(name,"utf-8");
						
						HttpClient.sendRequest(
								new HttpClient.Request(json) {
									@Override
									public void success(
											String result)
											throws Exception {
										// The network result is posted to nameHandler so the hint
										// and the data write run on the thread that built this
										// object.
										nameHandler
												.post(new Runnable() {
													public void run() {

														MyHit.hint("提交成功",
																new Color(
																		1,
																		1,
																		1,
																		1),
																25);
														// Sets the submission flag in the game data and
														// writes that data to record slot 0.
														MyData.gameData
																.setUpdataJCHD(true);
														GRecord.writeRecord(
																0,
																MyData.gameData);
													}

												});
									}

									@Override
									public void fail(int errorCode) {
										// Failure only shows a hint; the submission flag is left
										// unchanged.
										nameHandler.post(new Runnable() {
											public void run() {

												MyHit.hint(
														"提交失败",
														new Color(1, 1,
																1, 1), 25);
											}

										});

									}
								},
								"http://switch.example:8080/WebTest/AddUserInfo",
								10000);

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		});// 确认键
		builder.setNegativeButton("取消", new InputBuilder.NegativelListener() {
			@Override
			public void negative() {
				Toast.makeText(asrqwr.me, "取消", Toast.LENGTH_LONG).show();
			}
		});// 取消键
		Dialog dialog = builder.create();// 初始化
		dialog.show();
	}

	@Override
	public void testIsLoad() {


	}

	/**
	 * 计费流程
	 */
	@Override
	public void loadData() {
		// Gift Strategy
		if (asrqwr.unity.getConfig("gift") != null) {
			// Each key below follows the same rule: a present value is parsed, and an absent one
			// gets a fixed default. A present but non-numeric value throws NumberFormatException
			// out of loadData, and the later keys are then never read.
			GameSpecial.giftType = Integer.parseInt(asrqwr.unity
					.getConfig("gift"));
		} else {
			GameSpecial.giftType = 1;
		}

		if (asrqwr.unity.getConfig("blur") != null) {
			GameSpecial.priceBlur = Integer.parseInt(asrqwr.unity
					.getConfig("blur"));
			System.out.println("priceBlur==" + GameSpecial.priceBlur);
		} else {
			GameSpecial.priceBlur = 0;
		}
		if (asrqwr.unity.getConfig("buy") != null) {
			// buy, superBuy and startgame count as on for 0 or when absent; dial, inGame and
			// bestirAd count as on only for 1.
			GameSpecial.isButtonLinqu = (asrqwr.unity.getConfig("buy")
					.equals("0"));
		} else {
			GameSpecial.isButtonLinqu = true;
		}
		if (asrqwr.unity.getConfig("superBuy") != null) {
			GameSpecial.isBuyALL = (asrqwr.unity.getConfig("superBuy")
					.equals("0"));
		} else {
			GameSpecial.isBuyALL = true;
		}
		if (asrqwr.unity.getConfig("loadTime") != null) {
			MyZP.loadTime = Float.parseFloat(asrqwr.unity.getConfig("loadTime"));
		} else {
			MyZP.loadTime = 0;

		}
		if (asrqwr.unity.getConfig("dialTime") != null) {
			MyZP.dialTime = Integer
					.parseInt(asrqwr.unity.getConfig("dialTime"));
		} else {
			MyZP.dialTime = 0;
		}

		if (asrqwr.unity.getConfig("startgame") != null) {
			MyZP.startgame = (asrqwr.unity.getConfig("startgame").equals("0"));
		} else {
			MyZP.startgame = true;
		}

		if (asrqwr.unity.getConfig("dial") != null) {
			MyZP.ishaveZP = (asrqwr.unity.getConfig("dial").equals("1"));
		} else {
			MyZP.ishaveZP = false;
		}

		/*
		 * 是否随机礼包类型
		 */
		if (asrqwr.unity.getConfig("rndGift") != null) {
			// Runs after the gift key, so when rndGift is 0 or absent the giftType set above is
			// replaced by GTools.getRandom(1, 2); any other value keeps it.
			int rangift = Integer.parseInt(asrqwr.unity.getConfig("rndGift"));
			if (rangift == 0) {
				GMessage.isGiftRandom = true;
				GameSpecial.giftType = GTools.getRandom(1, 2);
			} else {
				GMessage.isGiftRandom = false;
			}
		} else {
			GMessage.isGiftRandom = true;
			GameSpecial.giftType = GTools.getRandom(1, 2);
		}
		
		if (asrqwr.unity.getConfig("inGame") != null) {
			GameSpecial.inGame = (asrqwr.unity.getConfig("inGame").equals("1"));
		}else {
			GameSpecial.inGame = false;
		}
		
		if (asrqwr.unity.getConfig("bestirAd") != null) {
			GameSpecial.bestirAd = (asrqwr.unity.getConfig("bestirAd").equals("1"));
		}else {
			GameSpecial.bestirAd = false;
		}

		// There is no else here: when the key is absent or the platform name is the excluded one,
		// kbz1 keeps its prior value.
		if (asrqwr.unity.getConfig("kbz1") != null
				&& !"oppo".equals(asrqwr.unity.getName()))
			GameSpecial.kbz1 = Integer.valueOf(asrqwr.unity
					.getConfig("kbz1"));

		if (asrqwr.unity.getConfig("videoRate") != null) {
			GameSpecial.videoRate = Float.parseFloat(asrqwr.unity.getConfig("videoRate"));
		} else {
			GameSpecial.videoRate = 20.0f;
		}
	}

	@Override
	public void login() {
			asrqwr.unity.login(null);
	}

	/**
	 * 打印pay_request_ids的所有键值，返回SharedPreferences中lost_order的所有键值
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, String> getSharedPreferences() {
		// Logs the whole pay_request_ids store, then returns every entry of lost_order; the cast
		// assumes all values there are strings.
		Map<String, String> map = null;
		/** 获得pay_request_ids的sharedPerferences */
			SharedPreferences sharedPreferences = asrqwr.me
					.getSharedPreferences("pay_request_ids", 0);
			System.out.println("============pay_request_ids============="
					+ sharedPreferences.getAll());
		/** 获得lost_order的sharedPerferences */
			sharedPreferences = asrqwr.me.getSharedPreferences(
					"lost_order", 0);
			map = (Map<String, String>) sharedPreferences.getAll();
		return map;
	}

	/**
	 * 删除SharedPreferences中的lost_order数据
	 * 
	 * @param paycode
	 */
	@Override
	public void delete(String paycode) {
			SharedPreferences sharedPreferences = asrqwr.me
					.getSharedPreferences("lost_order", 0);
			// commit writes synchronously; a paycode that is not stored leaves the store
			// unchanged.
			sharedPreferences.edit().remove(paycode).commit();
	}

	/**
	 * 获取是否是AB测试
	 */
	@Override
	public int getAB() {
		String isABCDEF = asrqwr.unity.getConfig("ab");
		int isAB;
		if (isABCDEF != null) {
			// Defaults to 4 when unset; the parent lock then overrides any value with 0, and
			// initCaseA receives that final number. showBanner calls this too, so each banner
			// reruns initCaseA.
			isAB = Integer.parseInt(isABCDEF);
		} else {
			isAB = 4;
		}
		if (GameSpecial.isParent) {
			isAB = 0; // 家长锁
		}
		GameSpecial.initCaseA(isAB);
		return isAB;
	}

	/**
	 * 读取value配置，未配置时返回0
	 * 
	 * @return
	 */
	@Override
	public int getValue() {
		// An absent value yields 0; isPopAd treats 2 as the value that allows pop ads.
		int caseJiOrMM = 0;
		String isMMorJD = asrqwr.unity.getConfig("value");
		if (isMMorJD != null)
			caseJiOrMM = Integer.parseInt(isMMorJD);
		return caseJiOrMM;
	}
	
	/*
	 * 插屏广告
	 */
	@Override
	public void showInterstitialAd(final ShowAdCallBack back) {
		// adType is fixed at 1, so the switch always builds the interstitial callback.
		int adType = 1;  // 广告类型 1:插屏广告 3:开屏广告
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", asrqwr.me); // 上下文
		map.put("container", asrqwr.me); // 容器
		map.put("gdt", gdt); // 是否优先拉取广点通广告 0 否, 1 是
		
		UnityAdCallback adCallBack = null;
		
		switch (adType) {
		case 1: {	// 插屏广告
			// Maps ad events to the game's callback: failed to fail, close to cancel and click to
			// success; completed reports nothing, and a null back is ignored.
			adCallBack = new UnityAdCallback() {
				@Override
				public void failed(String message) {
					if (back != null) {
						back.fail();
					}
				}
				@Override
				public void completed() {
					
				}
				@Override
				public void close() {
					if (back != null) {
						back.cancel();
					}
				}
				@Override
				public void click() {
					if (back != null) {
						back.success();
					}
				}
			};
		}
			break;
		case 3: { // 开屏广告
			map.put("rect", new float[]{0, 0, 0, 0}); // 插播广告的大小形状参数 X, Y, W, H
			break;
		}
		default:
			break;
		}
		
		asrqwr.unity.showAd(adType, map, adCallBack);	
	}
	
	/* 
	 * 视频广告
	 */
	@Override
	public void showViodelAd(final ShowAdCallBack back, int key) {
		System.out.println("showViodelAd");
		int adType = 2;  // 广告类型 2:视频广告
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", asrqwr.me); // 上下文
		map.put("container", asrqwr.me); // 容器 
		map.put("rect", new float[]{0, 0, 0, 0}); // 插播广告的大小形状参数 X, Y, W, H
		map.put("gdt", gdt); // 0 否, 1 是
		
		String videoName = null; // 视频展示名字
		// Keys 0 to 3 give guoguan, shop, fuhuo and lucky as the video option; any other key
		// leaves the name null in the map.
		switch (key) {
		// 关卡
		case 0:
			videoName = "guoguan";
			break;
			
		// 商店(金币)
		case 1:
			videoName = "shop";
			break;
			
		// 复活
		case 2:
			videoName = "fuhuo";
			break;
			
		// 抽奖
		case 3:
			videoName = "lucky";
			break;
			
		default:
			break;
		}
		map.put("video", videoName);
		
		UnityAdCallback adCallBack = null;
		
		switch (adType) {
		case 2: { // 视频广告
			// Same mapping as the interstitial: click counts as success, close as cancel, and
			// completed is ignored.
			adCallBack = new UnityAdCallback() {
				@Override
				public void failed(String message) {
					if (back != null) {
						back.fail();
					}
				}
				@Override
				public void completed() {
				}
				@Override
				public void close() {
					if (back != null) {
						back.cancel();
					}
				}
				@Override
				public void click() {
					if (back != null) {
						back.success();
					}
				}
			};
		}
			break;
			
		}
		asrqwr.unity.showAd(adType, map, adCallBack);	
	}
	
	public void showAdFail(final String message) {
		// Posted to asrqwr.handler so the toast is made on that handler's thread.
		asrqwr.handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(asrqwr.me, "广告:" + message, Toast.LENGTH_LONG).show();
				System.out.println(message + "  :showAdFail");
			}
		});
	}
	
	@Override
	public void showBanner(int param_gdt) {
		// All banner events are ignored.
		UnityAdCallback adCallBack = new UnityAdCallback() {
			@Override
			public void failed(String message) {
			}
			@Override
			public void completed() {

			}
			@Override
			public void close() {

			}
			@Override
			public void click() {

			}
		};
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("activity", asrqwr.me); // 上下文
		// The container here is asrqwr.me.getBlank() rather than the activity itself.
		map.put("container", asrqwr.me.getBlank());
		
		int abNumber = getAB();
		// The caller's param_gdt is used only in AB case 3; every other case sends 0.
		if (abNumber != 3) {
			map.put("gdt", 0);
		} else {
			map.put("gdt", param_gdt); // = 1 if use 广点通
		}
		
		// Ad type 0 is the banner, and clearBanner dismisses that same type.
		asrqwr.unity.showAd(0, map, adCallBack);

	}

	/*
	 * 判断是不是广点通 是 gdt=1 否 gdt=0
	 */
	@Override
	public boolean isAD() {
		// The local gdt shadows the field and is read from config, not from setGDT.
		boolean result = false;

		// 搜狗360 广点通垂直
		int ad360 = 0;
		if (asrqwr.unity.getConfig("ad360") != null) {
			ad360 = Integer.parseInt(asrqwr.unity.getConfig("ad360"));
		}
		
		int gdt = 0;
		if (asrqwr.unity.getConfig("gdt") != null) {
			gdt = Integer.parseInt(asrqwr.unity.getConfig("gdt"));
		}
		
		// The sougou2 channel gives true when either the ad360 or the gdt config is 1. Otherwise
		// the ad name decides, and a null or none name gives false.
		if (asrqwr.unity.getName().equals("sougou2") && (ad360 == 1 || gdt == 1)) {
			result = true;
		} else {
			// 联盟类型 gdt:单接广点通 ad:单接360 default:默认渠道自带
			// gdt3:三网单接广点通 ad3:三网单接360
			// gdt_gdt3:优先接广点通 gdt3_gdt:三网优先广点通
			// ad_gdt:优先接360 gdt3_ad:三网优先接360
			String adName = asrqwr.unity.getAdName();
			if (adName != null && !adName.equals("none")) {
				// For these three names the gdt config replaces the ad360 value tested at the end.
				if ((adName.equals("gdt") || adName.equals("gdt3") || adName.equals("gdt_gdt3"))
						&& asrqwr.unity.getConfig("gdt") != null) {
					ad360 = Integer.parseInt(asrqwr.unity.getConfig("gdt")); // 广点通垂直
				}
				// Names containing _gdt return true at once when gdt is 1, and otherwise fall back
				// to the ad360 config. Example: ad_gdt with gdt 0 and ad360 1 gives true, and
				// gdt_gdt3 with gdt 1 returns early.
				if (adName.contains("_gdt")) {
					if(asrqwr.unity.getConfig("gdt") != null) {
						ad360 = Integer.parseInt(asrqwr.unity.getConfig("gdt")); // 广点通垂直
						if (ad360 == 1) {
							return true;
						}
					}
					if(asrqwr.unity.getConfig("ad360") != null) {
						ad360 = Integer.parseInt(asrqwr.unity.getConfig("ad360"));
					}
				}
				if (ad360 == 1) {
					result = true;
				}
			} else {
				result = false;
			}
		}
		return result;
	}
	
	/**
	 * 广告是否优先拉取广点通广告
	 * @param gdt = 0 否, = 1 是
	 */
	@Override
	public void setGDT(int gdt) {
		this.gdt = gdt;
	}

	@Override
	public boolean isPopAd() {
		// True only when isAD holds and the value config is 2; isAD is evaluated first.
		return (isAD() && getValue() == 2);
	}
	
	@Override
	public void getName() {

	}
	
	/* 清除banner */
	@Override
	public void clearBanner() {
		// Removes the type 0 ad that showBanner shows.
		asrqwr.unity.dismissAd(0);
	}
}
