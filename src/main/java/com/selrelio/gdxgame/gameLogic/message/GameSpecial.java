/*
 * Keeps the game's ad, payment and popup settings in public static fields that any class can read
 * or overwrite; the pause overlay, for example, reads kbz1 and writes isCZorHH and isShowNewLB.
 * initCloudNew asks payInter to load its data and then query its A/B value. initCaseA turns a case
 * number into price, button and popup settings. getChannel reads one key from a properties file
 * opened through GRes.
 */
package com.selrelio.gdxgame.gameLogic.message;

import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.assets.GRes;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {
	public static final boolean isDebugMode = false;
	
	public static boolean isHuaWei;
	public static boolean isHaveInternet; // 是否弹网络错误信息 true:是 false:否
	public static boolean isMoreGame; // 更多游戏
	public static boolean isExit; // 退出弹窗
	public static int isSimId = 0; // 读SIM卡
	public static boolean isAddLB = true; // 加载礼包
	public static boolean isParent;
	public static boolean isDXParent; // 是否是电信
	public static boolean isLTParent; // 是否是联通
	public static boolean isNoSdk; // 去掉SDK
	public static boolean isCRJJ = false; // 出入界
	public static boolean isShowNewLB; // 弹窗续关礼包
	public static boolean isBuyALL; // 是否显示购买全部
	public static boolean isButtonLinqu = false; // 领取按钮相同
	public static boolean landPop; // 落地弹窗
	public static boolean hand; // 手动弹窗
	public static boolean autoPop; // 自动弹窗
	public static boolean shopPop; // 商店弹窗
	public static boolean treasureHuntPop; // 寻宝弹窗
	public static boolean deathRevivePop; // 死亡复活弹窗
	public static boolean addgetRightTop; // 右上角领取
	public static boolean getRightCorner; // 直接领取右下脚
	public static boolean isBANHAO = false; // 判断防沉迷是哪个版号
	public static boolean continuousPop;// 连弹
	public static boolean XLeftTop;// 是否显示右上x
	public static boolean bestirAd;
	public static boolean videoOrInters = false;// true:视频弹窗 false：插屏弹窗
	public static boolean isSougou; // 三目分流
	public static boolean isFShowTurntable; // 结算转盘

	public static int giftType = 0; // 礼包类型
	public static int price;
	public static int button;

	public static boolean delay;// 是否为渐现

	public static float videoRate; // 每次首次起始视频调用概率
	public static int isCZorHH = 1; // 主攻充值或换皮
	public static int priceBlur = 0; // 是否金额模糊
	public static int kbz1 = 0; // 是否开启banner
	public static boolean inGame; // 在关卡中

	/**
	 * Gift type codes stored in isCZorHH; the pause overlay assigns CZLB before attaching its
	 * gift.
	 */
	public final static int CZLB = 1; // 充值礼包
	public final static int HHLB = 2; // 换皮礼包
	public final static int GGLB = 3; // 更改礼包
	public static boolean extendedX;

	/**
	 * Calls loadData before getAB and discards the value getAB returns.
	 */
	public static void initCloudNew() {
		GMain.payInter.loadData();
		GMain.payInter.getAB();
	}

	/**
	 * When isParent is set, isAB is ignored and price, button and the popup flags are switched
	 * off. Otherwise the case number picks a preset that assigns only some fields, so the rest
	 * keep their earlier values. For example, isAB 2 gives price 2 and button 2, turns the manual,
	 * auto and shop popups on, turns XLeftTop and addgetRightTop off, and turns getRightCorner on.
	 */
	public static void initCaseA(int isAB) {
		if (isParent) {
			price = 0;
			button = 0;
			continuousPop = false;
			delay = false;
			isBuyALL = false;
			landPop = false;
			hand = false;
			autoPop = false;
			shopPop = false;
			return;
		}

		switch (isAB) {
		// Case 0 assigns none of XLeftTop, addgetRightTop or getRightCorner, so they keep their
		// earlier values.
		case 0:
			price = 0;
			button = 0;
			continuousPop = false;
			delay = false;
			isBuyALL = false;
			landPop = false;// 落地弹窗
			hand = false;// 手动弹窗
			autoPop = false;// 自动弹窗
			shopPop = false;// 商店弹窗
			break;

		case 1:
			price = 2;
			button = 1;
			delay = true;
			landPop = false;// 落地弹窗
			isBuyALL = true;
			continuousPop = false;
			hand = true;// 手动弹窗
			autoPop = true;// 自动弹窗
			shopPop = true;// 商店弹窗

			XLeftTop = true;
			addgetRightTop = true;
			getRightCorner = true;
			break;

		case 2:
			price = 2;
			button = 2;
			continuousPop = false;
			delay = false;
			landPop = false;// 落地弹窗
			hand = true;// 手动弹窗
			isBuyALL = false;
			autoPop = true;// 自动弹窗
			shopPop = true;// 商店弹窗

			XLeftTop = false;
			addgetRightTop = false;
			getRightCorner = true;
			break;

		// Same values as case 1, except that isBuyALL is not assigned here and keeps its earlier
		// value.
		case 3:
			price = 2;
			button = 1;
			continuousPop = false;
			delay = true;
			landPop = false;// 落地弹窗
			hand = true;// 手动弹窗
			autoPop = true;// 自动弹窗
			shopPop = true;// 商店弹窗

			XLeftTop = true;
			addgetRightTop = true;
			getRightCorner = true;
			break;

		case 4:
			price = 0;
			button = 2;
			continuousPop = false;
			delay = false;
			isBuyALL = false;
			landPop = true;// 落地弹窗
			hand = true;// 手动弹窗
			autoPop = true;// 自动弹窗
			shopPop = true;// 商店弹窗

			getRightCorner = true;
			break;

		// Assigns exactly the same values as case 4.
		case 5:
			price = 0;
			button = 2;
			continuousPop = false;
			isBuyALL = false;
			delay = false;
			landPop = true;// 落地弹窗
			hand = true;// 手动弹窗
			autoPop = true;// 自动弹窗
			shopPop = true;// 商店弹窗

			getRightCorner = true;
			break;

		// Any other number, negatives included, changes no field.
		default:
			break;
		}
	}

	/** 提取channel */
	public static String getChannel(String fileHandle, String keys) {
		// Loads the whole file as properties and returns the value stored under keys, or null when
		// the key is absent or loading throws IOException.
		InputStream file = GRes.openFileHandle(fileHandle).read();
		Properties prop = new Properties();
		try {
			prop.load(file);
		} catch (IOException e) {
			return null;
		}
		return prop.getProperty(keys);
	}

}
