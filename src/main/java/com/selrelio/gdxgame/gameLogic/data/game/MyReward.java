/*
 * Maps numeric reward ids to reward kinds and grants rewards to the player's game data. getReward
 * fills a static id-to-constant map from every enum constant on each call and then looks up the
 * id, and getName reads the display name through it. addReward switches on the kind and calls the
 * matching MyData.gameData adder. Magic and pet kinds turn their id into a zero-based index by
 * subtracting a fixed offset, so their id ranges (10-39 and 100-135) must stay in step with those
 * offsets.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

import java.util.HashMap;
import java.util.Map;

public class MyReward {

	/**
	 * Keyed by each constant's getID value; if two constants shared an id, the later constant in
	 * declaration order would overwrite the earlier one.
	 */
	private static Map<Integer, reward> rewardData = new HashMap<Integer, reward>();
	
	/**
	 * Puts every constant on each call, so the map is complete before the first lookup, and repeat
	 * calls just replace the same keys. Returns null for an id that no constant has, such as 6, 40
	 * or 140.
	 */
	public static reward getReward(int id) {

		for (int i = 0; i < reward.values().length; i++) {
			rewardData.put(reward.values()[i].getID(), reward.values()[i]);
		}
		return rewardData.get(id);
	}

	/**
	 * num is the amount for currencies, items, fragments and Soul; the pet branch does not pass it
	 * on.
	 */
	public static void addReward(reward type, int num) {
		switch (type) {
		case Gold:
			MyData.gameData.addGolds(num);
			break;
		case Diamond:
			MyData.gameData.addDiamonds(num);
			break;
		case BeginRush:
			MyData.gameData.addItemOpenFlys(num);
			break;
		case DeathRush:
			MyData.gameData.addItemDeathFlys(num);
			break;
		case Shield:
			MyData.gameData.addItemShields(num);
			break;
		case RelayLife:
			MyData.gameData.addItemRelays(num);
			break;
		case Magic0:
		case Magic1:
		case Magic2:
		case Magic3:
		case Magic4:
		case Magic5:
		case Magic6:
		case Magic7:
		case Magic8:
		case Magic9:
		case Magic10:
		case Magic11:
		case Magic12:
		case Magic13:
		case Magic14:
		case Magic15:
		case Magic16:
		case Magic17:
		case Magic18:
		case Magic19:
		case Magic20:
		case Magic21:
		case Magic22:
		case Magic23:
		case Magic24:
		case Magic25:
		case Magic26:
		case Magic27:
		case Magic28:
		case Magic29:
			// Magic ids start at 10, so this gives a zero-based fragment index: Magic0 (10) gives
			// 0, and Magic29 (39) gives 29.
			int magicID = type.getID() - 10;
			// Prints the computed fragment index to standard output each time a magic reward is
			// granted.
			System.out.println(magicID);
			MyData.gameData.addFragments(magicID, num);
			break;
		case Pet0:
		case Pet1:
		case Pet2:
		case Pet3:
		case Pet4:
		case Pet5:
		case Pet6:
		case Pet7:
		case Pet8:
		case Pet9:
		case Pet10:
		case Pet11:
		case Pet12:
		case Pet13:
		case Pet14:
		case Pet15:
		case Pet16:
		case Pet17:
		case Pet18:
		case Pet19:
		case Pet20:
		case Pet21:
		case Pet22:
		case Pet23:
		case Pet24:
		case Pet25:
		case Pet26:
		case Pet27:
		case Pet28:
		case Pet29:
		case Pet30:
		case Pet31:
		case Pet32:
		case Pet33:
		case Pet34:
		case Pet35:
			// Pet ids start at 100, so Pet7 (107) gives index 7 and Pet35 (135) gives 35; addPets
			// receives only the index, not num.
			int petID = type.getID() - 100;
			MyData.gameData.addPets(petID);
			break;
		case Soul:
			MyData.gameData.addRoleFrags(num);
			break;
		// Every current constant has a case above, so only a constant added without its own case
		// lands here, and it grants nothing.
		default:
			break;
		}
	}
	
	/**
	 * getReward returns null for an unknown id, so this throws a NullPointerException in that
	 * case.
	 */
	public static String getName(int id){
		return getReward(id).getName();
	}

	/**
	 * Each constant carries a display name, a unique numeric id and an image key; the ids are
	 * grouped so that addReward can derive indexes by subtraction.
	 */
	public enum reward {
		/**
		 * Pets come in runs of six constants that share a name and image but have consecutive ids,
		 * so each of them maps to its own pet index.
		 */
		Gold("金币", 0, "shop13") // 金币
		, Diamond("钻石", 1, "shop19") // 钻石
		, BeginRush("开局冲刺", 2, "equipment40") // 开局冲刺
		, DeathRush("终极冲刺", 3, "equipment41") // 终极冲刺
		, Shield("护盾", 4, "equipment42") // 护盾
		, RelayLife("生命接力", 5, "equipment43") // 生命接力
		, Magic0("雷欧臂环",10, "treasureIcon0") // 雷欧臂环
		, Magic1("奥特屏障", 11, "treasureIcon1") // 奥特屏障
		, Magic2("奥特之锤", 12, "treasureIcon2") // 奥特之锤
		, Magic3("百万战斗仪", 13,"treasureIcon3") // 百万战斗仪
		, Magic4("奥特眼镜",14, "treasureIcon4") // 奥特眼镜
		, Magic5("X奥特拳套", 15,"treasureIcon5") // X奥特拳套
		, Magic6("奥特哑铃", 16,"treasureIcon6") // 奥特哑铃
		, Magic7("梦比优斯光剑", 17,"treasureIcon7") // 梦比优斯光剑
		, Magic8("王之手镯", 18,"treasureIcon8") // 王之手镯
		, Magic9("银河火花枪", 19,"treasureIcon9") // 银河火花枪
		, Magic10("权利手环", 20,"treasureIcon10") // 权利手环
		, Magic11("梦比优斯护腕", 21,"treasureIcon11") // 梦比优斯护腕
		, Magic12("马格玛锁链", 22,"treasureIcon12") // 马格玛锁链
		, Magic13("UP-2雷达", 23,"treasureIcon13") // UP-2雷达
		, Magic14("神光棒", 24,"treasureIcon14") // 神光棒
		, Magic15("奥特披风", 25,"treasureIcon15") // 奥特披风
		, Magic16("奥特光剑", 26,"treasureIcon16") // 奥特光剑
		, Magic17("智慧水晶", 27,"treasureIcon17") // 智慧水晶
		, Magic18("光之三叉戟", 28,"treasureIcon18") // 光之三叉戟
		, Magic19("能量方块", 29,"treasureIcon19") // 能量方块
		, Magic20("奥特飞鞋", 30,"treasureIcon20") // 奥特飞鞋
		, Magic21("红宝石项链", 31,"treasureIcon21") // 红宝石项链
		, Magic22("能量沙漏", 32,"treasureIcon22") // 能量沙漏
		, Magic23("骑士光剑", 33,"treasureIcon23") // 骑士光剑
		, Magic24("奥特手镯", 34,"treasureIcon24")// 奥特手镯
		, Magic25("艾梅拉德矿石", 35,"treasureIcon25")// 艾梅拉德矿石
		, Magic26("奥特钥匙", 36,"treasureIcon26")// 奥特钥匙
		, Magic27("闪电球", 37,"treasureIcon27")// 闪电球
		, Magic28("蓝宝锥之戒", 38,"treasureIcon28") // 蓝宝锥之戒
		, Magic29("奥特之戒", 39,"treasureIcon29"), Pet0("加恩Q", 100, "pet22"), Pet1("加恩Q", 101, "pet22"), Pet2(
				"加恩Q", 102, "pet22"), Pet3("加恩Q", 103, "pet22"), Pet4("加恩Q",
						104, "pet22"), Pet5("加恩Q", 105, "pet22"), Pet6("杰顿", 106,
								"pet21"), Pet7("杰顿", 107, "pet21"), Pet8("杰顿",
										108, "pet21"), Pet9("杰顿", 109,
												"pet21"), Pet10("杰顿", 110,
														"pet21"), Pet11("杰顿",
																111, "pet21"), Pet12(
																		"卡尼贡",
																		112,
																		"pet23"), Pet13(
																				"卡尼贡",
																				113,
																				"pet23"), Pet14(
																						"卡尼贡",
																						114,
																						"pet23"), Pet15(
																								"卡尼贡",
																								115,
																								"pet23"), Pet16(
																										"卡尼贡",
																										116,
																										"pet23"), Pet17(
																												"卡尼贡",
																												117,
																												"pet23"), Pet18(
																														"哈乃次郎",
																														118,
																														"pet26"), Pet19(
																																"哈乃次郎",
																																119,
																																"pet26"), Pet20(
																																		"哈乃次郎",
																																		120,
																																		"pet26"), Pet21(
																																				"哈乃次郎",
																																				121,
																																				"pet26"), Pet22(
																																						"哈乃次郎",
																																						122,
																																						"pet26"), Pet23(
																																								"哈乃次郎",
																																								123,
																																								"pet26"), Pet24(
																																										"艾雷王",
																																										124,
																																										"pet24"), Pet25(
																																												"艾雷王",
																																												125,
																																												"pet24"), Pet26(
																																														"艾雷王",
																																														126,
																																														"pet24"), Pet27(
																																																"艾雷王",
																																																127,
																																																"pet24"), Pet28(
																																																		"艾雷王",
																																																		128,
																																																		"pet24"), Pet29(
																																																				"艾雷王",
																																																				129,
																																																				"pet24"), Pet30(
																																																						"托塔斯王",
																																																						130,
																																																						"pet25"), Pet31(
																																																								"托塔斯王",
																																																								131,
																																																								"pet25"), Pet32(
																																																										"托塔斯王",
																																																										132,
																																																										"pet25"), Pet33(
																																																												"托塔斯王",
																																																												133,
																																																												"pet25"), Pet34(
																																																														"托塔斯王",
																																																														134,
																																																														"pet25"), Pet35(
																																																																"托塔斯王",
																																																																135,
																																																																"pet25"), Soul("进阶能量环", 150, "shop23");

		private String name;
		private int id;
		private String imageName;

		/**
		 * Stores the three values unchanged; getID, getName and getImageName return them.
		 */
		private reward(String name, int id, String imageName) {
			this.name = name;
			this.id = id;
			this.imageName = imageName;
		}

		public int getID() {
			return this.id;
		}

		public String getName() {
			return this.name;
		}
		
		public String getImageName(){
			return this.imageName;
		}

		/**
		 * Returns the display name, so string concatenation and printing show that name rather
		 * than the constant's identifier.
		 */
		@Override
		public String toString() {
			return getName();
		}
	}
}
