/*
 * Handles the in-game purchases: it starts a payment and reacts to its result for each product
 * code. send() stores the product in payIndex and hands it to GMain.payInter, so sendSuccess(),
 * sendFail() and sendItem() must run after send(); they all read that shared index. sendSuccess()
 * grants rewards through MyGift, adds a per-product spend amount, updates screen and revive flags,
 * saves the record and shows a hint. sendItem() grants rewards directly on MyData.gameData, with
 * no hint and no screen changes. sendFail() may re-send once, then unwinds the screen and gift
 * flags.
 */
package com.selrelio.gdxgame.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.selrelio.gdxgame.GMain;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.record.GRecord;
import com.selrelio.gdxgame.gameLogic.message.GameSpecial;
import com.selrelio.gdxgame.gameLogic.playScene.MyIndiana;
import com.selrelio.gdxgame.gameLogic.playScene.MyRank;
import com.selrelio.gdxgame.gameLogic.ui.group.MyFunctionBar;
import com.selrelio.gdxgame.gameLogic.ui.group.MyGift;
import com.selrelio.gdxgame.gameLogic.ui.group.MyHit;
import com.selrelio.gdxgame.gameLogic.ui.group.MyRevive;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCornucopiaScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyCoverScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyPropScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MySettlementScreen;
import com.selrelio.gdxgame.gameLogic.ui.screen.MyZhongGaoScreen;

/**
 * 固定计费类
 * 
 */
public class GMessage {
	/**
	 * payIndex is the product of the payment in progress, set by send() and read by every
	 * callback; buyFirst is 0 or 1 and counts the one automatic re-send in sendFail().
	 */
	public static int payIndex = 0, buyFirst = 0;
	
	/**充值礼*/
	public static final byte PP_CZLB = 3;
	/**特营礼*/
	public static final byte PP_TYLB = 5;
	/**幸运礼*/
	public static final byte PP_XYLB = 6;
	/**豪华礼*/
	public static final byte PP_HHLB = 4;
	/**神藏复活*/
	public static final byte PP_SCFHLB = 7;
	/**引导复活*/
	public static final byte PP_YDFHLB = 8;
	/**究极复活*/
	public static final byte PP_JGLB = 9;
	/**怪怪礼*/
	public static final byte PP_GGLB = 10;
	/**
	 * Further product codes continue the numbering after the gifts above, from 11 through 20; each
	 * code must match a case in the three switches below or it falls to default.
	 */
	public static final byte PP_VIPSILVER = 11;
	public static final byte PP_VIPGOLD = 12;
	public static final byte PP_HUOLILB = 13;
	public static final byte PP_CHANGWANLB = 14;
	public static final byte PP_ZHIZUNLB = 15;
	public static final byte PP_JSDLB = 16;
	public static final byte PP_QTLB = 17;
	public static final byte PP_BYLB = 18;
	public static final byte PP_HJLB = 19;
	public static final byte PP_WZLB = 20;
	/**是否随机礼包*/
	public static boolean isGiftRandom = true;
	/**钻石*/
	public static final byte PP_DIAMOND1 = 0, PP_DIAMOND2 = 1, PP_DIAMOND3 = 2;
	public String[] pP_jd = {"001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013",
			"014", "015", "016", "017"};
	/**
	 * Only one payment can be tracked at a time, because a new call overwrites payIndex before the
	 * result for an earlier one arrives.
	 */
	public static void send(int payIndex){
		GMessage.payIndex = payIndex;
		
		GMain.payInter.send(payIndex);
		// When payInter reports value 4, the rewards are granted at once through sendItem(), which
		// shows no hint and changes no screen state.
		if (GMain.payInter.getValue() == 4) sendItem();
	}
	/**
	 * 发送成功
	 */
	public static void sendSuccess(){
		// Stays null when payIndex matches no case, so MyHit.hint at the end then receives null.
		String hintText = null;
		
		// A non-zero AB value marks the purchase as successful for MyZhongGaoScreen.
		if (GMain.payInter.getAB() != 0) MyZhongGaoScreen.jifeiSuccess = true;
		
		float hintY = 25.0F;
		// Each case grants the product and adds a fixed spend amount; for example, PP_DIAMOND2
		// calls addDiamond65() and adds 6.
		switch (payIndex) {
		case PP_DIAMOND1:
			hintText = "获得钻石X20";
			MyGift.addDiamond20();
			MyData.gameData.addSpendRMBs(2);
			break;
		case PP_DIAMOND2:
			hintText = "获得钻石X65";
			MyGift.addDiamond65();
			MyData.gameData.addSpendRMBs(6);
			break;
		case PP_DIAMOND3:
			hintText = "获得钻石X180";
			MyGift.addDiamond180();
			MyData.gameData.addSpendRMBs(15);
			break;
		//充值礼
		case PP_CZLB:
			// addCZLB() must run before hintText is read, because the hint is taken from
			// MyGift.hintText.
			MyGift.addCZLB();
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(25);
			
			// The special gift completion MyGift.ss() runs only when a treasure or prop-start flow
			// is active and MyGift.isNotNew holds; isStartLB is cleared first so that the flow
			// does not fire again.
			if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
				if (MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					MyGift.ss();
				}
			}
			// The cover screen's recharge-gift popup is closed and back navigation is blocked on
			// success, whatever the branch above did.
			MyCoverScreen.isCanback = false;
			MyCoverScreen.isShowCZLB = false;
			break;
		//豪华礼
		case PP_HHLB:
			MyGift.addHHLB();
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(30);
			break;
		//特营礼经典礼
		case PP_TYLB:
			hintText = "获得护盾X1,钻石X15,金币X1500";
			MyData.gameData.addSpendRMBs(1);
			MyGift.addTYLB();
			// This gift can be bought once, so its function-bar actor and button are removed and
			// the flag is saved at once.
			MyFunctionBar.actor_xiangyaolb.remove();
			MyFunctionBar.button_xiangyaolb.remove();
			MyData.gameData.setGetTYLB(true);
			GRecord.writeRecord(0, MyData.gameData);
			break;
		//幸运礼乐高球
		case PP_XYLB:
			MyData.gameData.addSpendRMBs(15);
			MyGift.addXYLB();
			hintText = MyGift.hintText;
			break;
		//神藏复活
		case PP_SCFHLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addReviveNum();
			hintText = "获得护盾X1,终极冲刺X1,立即复活";
			MyGift.addSCFHLB();
			// The revive timer is freed before MyRevive.revive() so that the pending revive
			// countdown does not also resolve.
			MyRank.revive.free();
			MyRevive.revive();
			break;
		//引导复活
		case PP_YDFHLB:
			MyData.gameData.addSpendRMBs(2);
			MyData.gameData.addReviveNum();
			hintText = "获得终极冲刺X1,生命接力X1,钻石X10,立即复活";
			MyRank.revive.free();
			MyGift.addYDFHLB();
			MyRevive.revive();
			break;
		//究极复活
		case PP_JGLB:
			MyData.gameData.addSpendRMBs(8);
			MyData.gameData.addReviveNum();
			hintText = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
			MyRank.revive.free();
			MyGift.addJGLB();
			MyRevive.revive();
			break;
		//怪怪礼抽卡礼
		case PP_GGLB:
			MyData.gameData.addSpendRMBs(20);
			hintText = "获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
			MyGift.addGGLB();
			// Tells the lucky-draw screen the GGLB purchase went through, after the items are
			// granted.
			MyLuckyDrawScreen.buyGGLB();
			break;
		case PP_VIPSILVER:
			MyData.gameData.addSpendRMBs(10);
			hintText = "限时15天,每日领取钻石X58,金币X588,进阶能量环X2";
			MyGift.addVIPSilver();
			// The cornucopia screen records the VIP purchase, then refreshLabel() redraws its text
			// with the new state.
			MyCornucopiaScreen.buyVIPSilver();
			MyCornucopiaScreen.refreshLabel();
			break;
		case PP_VIPGOLD:
			MyData.gameData.addSpendRMBs(30);
			hintText = "限时30天,每日领取钻石X100,金币X1888,进阶能量环X5";
			MyGift.addVIPGold();
			MyCornucopiaScreen.buyVIPGold();
			MyCornucopiaScreen.refreshLabel();
			break;
		case PP_HUOLILB:
			hintText = "获得150钻石,2888金币,生命接力x2,终极冲刺x5";
			MyData.gameData.addSpendRMBs(14);
			MyGift.addHUOLILB();
			GRecord.writeRecord(0, MyData.gameData);
			// isCZorHH holds the context the gift was opened from: 1 runs the recharge-gift
			// completion, 3 the lucky-draw purchase, and any other value does nothing more.
			switch (GameSpecial.isCZorHH) {
			case 1://充值礼
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
					if (MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case 3://怪怪礼抽
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			// When no other gift type is set (a negative value) and isCRJJ is false, giftType
			// becomes 2.
			if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) GameSpecial.giftType = 2;
			break;
		case PP_CHANGWANLB:
			hintText = "获得250钻石,5888金币,开局冲刺x10,护盾x5,终极冲刺x5";
			MyData.gameData.addSpendRMBs(21);
			MyGift.addCHANGWANLB();
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case 1://充值礼
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
					if (MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case 3://怪怪礼抽
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) GameSpecial.giftType = 2;
			break;
		case PP_ZHIZUNLB:
			MyData.gameData.addSpendRMBs(28);
			MyGift.addZHIZUNLB();
			// As with the other MyGift-based gifts, the hint text is only valid after
			// addZHIZUNLB() has run.
			hintText = MyGift.hintText;
			GRecord.writeRecord(0, MyData.gameData);
			switch (GameSpecial.isCZorHH) {
			case 1://充值礼
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
					if (MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.ss();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case 3://怪怪礼抽
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) GameSpecial.giftType = 2;
			break;
		case PP_JSDLB:
			MyGift.addJSDLB();
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(25);
			
			if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
				if (MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					MyGift.ss();
				}
			}
			MyCoverScreen.isCanback = false;
			MyCoverScreen.isShowCZLB = false;
			break;
		case PP_QTLB:
			hintText = "获得钻石X50,金币X888,生命接力x1,终极冲刺x1";
			MyData.gameData.addSpendRMBs(5);
			MyGift.addQINGTONGLB();
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_BYLB:
			hintText = "获得钻石X100,金币X1888,生命接力x1,终极冲刺x3";
			MyData.gameData.addSpendRMBs(10);
			MyGift.addBAIYINGLB();
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_HJLB:
			hintText = "获得钻石X250,金币X5888,开局冲刺x8,护盾x4,终极冲刺x4";
			MyData.gameData.addSpendRMBs(20);
			MyGift.addHUANGJINLB();
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_WZLB:
			hintText = "获得钻石X300,金币X8888,护盾X10,体力X8,终极冲刺X8,生命接力X4";
			MyData.gameData.addSpendRMBs(24);
			MyGift.addWANGZHELB();
			GRecord.writeRecord(0, MyData.gameData);
			break;
		default:
			break;
		}
		// Every success, including an unknown payIndex, adds one moon-turntable count and saves
		// slot 0, so the earlier per-case saves are written again here.
		MyData.gameData.addMoonTurntable(1);
		GRecord.writeRecord(0, MyData.gameData);
		
		MyHit.hint(hintText, Color.WHITE, hintY);
		GSound.playSound(15);
		// Resetting buyFirst means the next purchase gets its own automatic re-send in sendFail().
		buyFirst = 0;
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH = 0;
		GameSpecial.isCRJJ = false;
		
		// A lucky-gift purchase is marked bought on both the draw screen and the settlement
		// screen, and the pending flag is cleared so it is handled once.
		if (MyLuckyDrawScreen.isLuckGift){
			MyLuckyDrawScreen.isLuckGift = false;
			MyLuckyDrawScreen.isLuckGiftBuySuccess = true;
			MySettlementScreen.isLuckGiftSuccess = true;
		}
		// The level-clear gift is marked as resolved, and settlement is told it succeeded.
		if (MyLuckyDrawScreen.isGuoGuanGift){
			MyLuckyDrawScreen.isGuoGuanGift = false;
			MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
			MySettlementScreen.isLuckGiftSuccess = true;
		}
	}
	/**
	 * 发放道具
	 */
	public static void sendItem(){
		// Same product table as sendSuccess(), but the rewards are written straight to gameData,
		// and nothing here saves the record.
		switch (payIndex) {
		case PP_DIAMOND1:
			MyGift.addDiamond20();
			MyData.gameData.addSpendRMBs(2);
			break;
		case PP_DIAMOND2:
			MyGift.addDiamond65();
			MyData.gameData.addSpendRMBs(6);
			break;
		case PP_DIAMOND3:
			MyGift.addDiamond180();
			MyData.gameData.addSpendRMBs(15);
			break;
		//充值礼
		case PP_CZLB:
			// The amounts set here for CZLB and JSDLB are the same.
			MyData.gameData.addDiamond(300);
			MyData.gameData.addGold(8888);
			MyData.gameData.addItemShield(10);
			MyData.gameData.addPower(10);
			MyData.gameData.addItemDeathFly(10);
			MyData.gameData.addItemRelay(5);
			MyData.gameData.addSpendRMBs(25);
			break;
		//豪华礼
		case PP_HHLB:
			MyData.gameData.addDiamond(400);
			MyData.gameData.addRoleFrag(100);
			MyData.gameData.addSpendRMBs(30);
			break;
		//特营礼经典礼
		case PP_TYLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addItemShield(1);
			MyData.gameData.addDiamond(15);
			MyData.gameData.addGold(1500);
			break;
		//幸运礼乐高球
		case PP_XYLB:
			MyData.gameData.addSpendRMBs(15);
			MyData.gameData.addDiamond(150);
			MyData.gameData.addGold(6888);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			MyData.gameData.addItemRelay(2);
			break;
		//神藏复活
		case PP_SCFHLB:
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addReviveNum();
			MyData.gameData.addItemShield(1);
			MyData.gameData.addItemDeathFly(1);
			break;
		//引导复活
		case PP_YDFHLB:
			MyData.gameData.addSpendRMBs(2);
			MyData.gameData.addReviveNum();
			MyData.gameData.addItemDeathFly(1);
			MyData.gameData.addItemRelay(1);
			MyData.gameData.addDiamond(10);
			break;
		//究极复活
		case PP_JGLB:
			MyData.gameData.addSpendRMBs(8);
			MyData.gameData.addReviveNum();
			MyData.gameData.addItemShield(2);
			MyData.gameData.addItemRelay(1);
			MyData.gameData.addItemDeathFly(1);
			MyData.gameData.addDiamond(50);
			break;
		//怪怪礼抽卡礼
		case PP_GGLB:
			MyData.gameData.addSpendRMBs(20);
			MyData.gameData.addDiamond(200);
			MyData.gameData.addGold(5000);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemOpenFly(10);
			MyData.gameData.addItemDeathFly(5);
			break;
		case PP_VIPSILVER:
			MyData.gameData.addSpendRMBs(10);
			// The silver VIP sets the weekly flag with 15 days, and the gold VIP the monthly flag
			// with 30 days.
			MyData.gameData.setBuyWeek(true);
			MyData.gameData.setWeekTime(15);
			break;
		case PP_VIPGOLD:
			MyData.gameData.addSpendRMBs(30);
			MyData.gameData.setBuyMonth(true);
			MyData.gameData.setMonthTime(30);
			break;
		case PP_HUOLILB:
			MyData.gameData.addSpendRMBs(14);
			MyData.gameData.addDiamond(150);
			MyData.gameData.addGold(2888);
			MyData.gameData.addItemRelay(2);
			MyData.gameData.addItemDeathFly(5);
			break;
		case PP_CHANGWANLB:
			MyData.gameData.addSpendRMBs(21);
			MyData.gameData.addDiamond(250);
			MyData.gameData.addGold(5888);
			MyData.gameData.addItemOpenFly(10);
			MyData.gameData.addItemShield(5);
			MyData.gameData.addItemDeathFly(5);
			break;
		case PP_ZHIZUNLB:
			MyData.gameData.addSpendRMBs(28);
			MyData.gameData.addDiamond(400);
			MyData.gameData.addGold(8888);
			MyData.gameData.addPower(10);
			MyData.gameData.addItemRelay(10);
			MyData.gameData.addItemShield(10);
			MyData.gameData.addItemDeathFly(10);
			// Ownership is read before any change, so each call unlocks at most one item.
			boolean isGetJZ = MyData.gameData.getRolePurchased()[3];
			boolean isGetFC = MyData.gameData.getMountPurchased()[1];
			boolean isGetDD = MyData.gameData.getRolePurchased()[4];
			
			// 依次解锁尚未拥有的角色或坐骑，每次只解锁一个
			if (GMain.payInter.getAB() != 0){
				// The unlock order is role 3, then mount 1, then role 4; for example, with role 3
				// owned and mount 1 not owned, only mount 1 is unlocked, and with all three owned
				// nothing changes.
				if (!isGetJZ){
					MyData.gameData.getRolePurchased()[3] = true;
				}else if (!isGetFC) {
					MyData.gameData.getMountPurchased()[1] = true;
				}else if (!isGetDD) {
					MyData.gameData.getRolePurchased()[4] = true;
				}
			}
			break;
		case PP_JSDLB:
			MyData.gameData.addDiamond(300);
			MyData.gameData.addGold(8888);
			MyData.gameData.addItemShield(10);
			MyData.gameData.addPower(10);
			MyData.gameData.addItemDeathFly(10);
			MyData.gameData.addItemRelay(5);
			MyData.gameData.addSpendRMBs(25);
			break;
		case PP_QTLB:
			MyData.gameData.addSpendRMBs(5);
			// These four packs grant through MyGift rather than individual gameData calls.
			MyGift.addQINGTONGLB();
			break;
		case PP_BYLB:
			MyData.gameData.addSpendRMBs(10);
			MyGift.addBAIYINGLB();
			break;
		case PP_HJLB:
			MyData.gameData.addSpendRMBs(20);
			MyGift.addHUANGJINLB();
			break;
		case PP_WZLB:
			MyData.gameData.addSpendRMBs(24);
			MyGift.addWANGZHELB();
			break;
		default:
			break;
		}
	}
	/**
	 * 发送失败
	 */
	public static void sendFail(){
		// The automatic re-send applies only when continuousPop is on and isSimId is 0.
		if (GameSpecial.continuousPop && GameSpecial.isSimId == 0){
			// First failure: buyFirst goes from 0 to 1 and the same payIndex is sent again. The
			// method returns before any failure handling, so no hint appears and no flag changes.
			// A second failure resets buyFirst to 0 and falls through.
			if (buyFirst == 0){
				buyFirst = 1;
				GMain.payInter.send(payIndex);
				return;
			}else {
				buyFirst = 0;
			}
		}
		// Only products with UI state to unwind have cases; diamond and other packs go straight to
		// the common failure hint.
		switch (payIndex) {
		//充值礼
		case PP_CZLB:
			if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
				if (MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					// sf() is the failure counterpart of the ss() call in sendSuccess(), guarded
					// by the same flags.
					MyGift.sf();
				}
			}
			MyCoverScreen.isCanback = false;
			MyCoverScreen.isShowCZLB = false;
			break;
		//神藏复活
		case PP_SCFHLB:
			// For all three revive packs a failure sets MyRevive.isStop instead of reviving.
			MyRevive.isStop = true;
			break;
		//引导复活
		case PP_YDFHLB:
			MyRevive.isStop = true;
			break;
		//究极复活
		case PP_JGLB:
			MyRevive.isStop = true;
			break;
		//怪怪礼抽卡礼
		case PP_GGLB:
			// buyGGLB() is called on failure as well as on success.
			MyLuckyDrawScreen.buyGGLB();
			break;
		case PP_VIPSILVER:
			break;
		case PP_VIPGOLD:
			break;
		// These three packs share one failure path, which depends on isCZorHH in the same way as
		// their success cases.
		case PP_HUOLILB:
		case PP_CHANGWANLB:
		case PP_ZHIZUNLB:
			switch (GameSpecial.isCZorHH) {
			case 1://充值礼
				if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
					if (MyGift.isNotNew){
						MyPropScreen.isStartLB = false;
						MyGift.sf();
					}
				}
				MyCoverScreen.isCanback = false;
				MyCoverScreen.isShowCZLB = false;
				break;
			case 3://怪怪礼抽
				MyLuckyDrawScreen.buyGGLB();
				break;
			default:
				break;
			}
			if (!GameSpecial.isCRJJ && GameSpecial.giftType < 0) GameSpecial.giftType = 2;
			break;
		case PP_JSDLB:
			if (MyIndiana.isIndiana || MyPropScreen.isStartLB){
				if (MyGift.isNotNew){
					MyPropScreen.isStartLB = false;
					MyGift.sf();
				}
			}
			MyCoverScreen.isCanback = false;
			MyCoverScreen.isShowCZLB = false;
			break;
		default:
			break;
		}
		// The failure hint uses the same colour and y offset as the success hint.
		MyHit.hint("购买失败", Color.WHITE, 25.0F);
		GameSpecial.isShowNewLB = false;
		GameSpecial.isCZorHH = 0;
		GameSpecial.isCRJJ = false;
		
		// Only the level-clear gift flag is resolved here; isLuckGift and the settlement success
		// flag are left unchanged.
		if (MyLuckyDrawScreen.isGuoGuanGift){
			MyLuckyDrawScreen.isGuoGuanGift = false;
			MyLuckyDrawScreen.isGuoGuanGiftFailOrSuccess = true;
		}
	}
}
