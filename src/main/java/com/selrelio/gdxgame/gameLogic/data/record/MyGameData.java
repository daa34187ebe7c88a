/*
 * Holds one player's saved progress (currencies, items, role, mount and pet holdings, stage
 * progress, card and reward flags) and turns it into a binary stream for GRecord and back. write
 * and read walk the same fields in the same fixed order, with GSecretUtil's gift record inserted
 * partway through, so any field added, removed or moved must be changed in both at the same place.
 * Paired add methods come in two forms: the plural one (addDiamonds, addItemShields, addFragments)
 * also saves at once through GRecord.writeRecord(0, MyData.gameData), while the singular one only
 * changes memory and relies on a later save. Diamond and gold changes also feed MyData's daily
 * usage counters or its achievement record.
 */
package com.selrelio.gdxgame.gameLogic.data.record;

import com.selrelio.gdxgame.core.code.GSecretUtil;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

// 我的游戏数据
public class MyGameData implements GRecord.RecordReader, GRecord.RecordWriter {

	private long power;// 体力
	private int time;// 时间
	private long diamond;// 钻石
	private long gold;// 金币
	private boolean music;// 音乐
	private boolean sound;// 音效
	private boolean fluency;// 流畅度
	private boolean showButton;
	private boolean operation; // 左右手的位置

	private int item_deathFly;// 死亡飞行道具数量
	private int item_relay;// 死亡接力道具数量
	private int item_openfly;// 自动飞行道具数量
	private int item_shield;// 护身盾道具数量

	private int roleSelectId;// 玩家选择的角色ID
	/**
	 * read always allocates 30 entries for roleLev, rolePurchased and roleAdvance, while write
	 * emits whatever length the arrays have. Each of these must therefore hold exactly 30 entries
	 * when saved, or every later field reads back shifted.
	 */
	private int[] roleLev;// 角色等级
	private boolean[] rolePurchased;// 角色是否购买
	private int[] roleAdvance;// 角色进阶
	private int roleFrag;// 角色碎片
	/**
	 * Unlike the arrays around it, read does not allocate this array or roleDressed. It fills them
	 * in place, so both must already exist with the length used when the record was written.
	 */
	private boolean[] roleBuyDressed;// 配饰是否购买
	private boolean[] roleDressed;// 角色配饰是否穿戴

	private int petSelectId;// 宠物ID;
	/**
	 * Count written just before the pet IDs. write resets it from petHave.size(), and read uses it
	 * to know how many IDs follow, so its in-memory value only matters between a read and the next
	 * write.
	 */
	private int petSize;// 持有的宠物数量;
	/**
	 * Created empty here, but the constructor and read both replace it. The object kept is the
	 * list passed in or the one read builds.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();// 玩家所有宠物ID;
	private int mountSelectId;// 玩家选择的坐骑ID;
	private int[] mountLev;// 坐骑等级
	private boolean[] mountPurchased;// 坐骑是否购买

	/**
	 * Saved with writeUTF, so it must be non-null when write runs, and its modified UTF-8 form
	 * must fit in 65535 bytes. playerName has the same limits.
	 */
	private String lastTime;// 保存更新的时间
	private int landingDays;// 登陆天数
	private boolean takenGiftToday;// 今天是否已领取礼包
	private int firstlandingDay;// 第一次登陆那天是
	private int firstlandingMounth;// 第一次登陆月份
	private int firstlandingYear;// 第一次登陆年
	private String playerName;// 玩家名字（可修改）
	private int playerHeadId;// 玩家头像对应的ID
	private int historyDistanceRoleId;// 历史最高距离所用的角色ID
	private int spendRMB;// 充值的RMB总数

	private boolean isPlayCg;// 是否已看cg
	/**
	 * read sizes rankStar, rankOpen, rankScore, infernoStar, infernoOpen and infernoScore at 100
	 * entries, bigRankOpen, bigInfernoOpen and infernoBXopen at 10, so saved arrays must keep
	 * those lengths.
	 */
	private int[] rankStar;// 排位赛关卡星星
	private int[] rankOpen;// 排位赛关卡是否开启
	private int[] rankScore;// 排位赛分数
	private int[] bigRankOpen;// 排位赛一级关卡是否开启
	private int[] infernoStar;// 炼狱关卡星星
	private int[] infernoOpen;// 炼狱关卡是否开启
	private int[] infernoScore;// 炼狱分数
	private int[] bigInfernoOpen;// 炼狱一级关卡是否开启
	private boolean[] infernoBXopen;// 炼狱宝箱是否开启

	private int mainQusetId;// 当前完成主任务最大id
	private int mainQusetFinishNum;// 当前完成主任务最大id 已完成的进度
	private int maxDistance;// 获得的最大距离
	private int maxScore;// 最高击杀数
	/**
	 * read allocates 3 entries here, 100 for fragmentHave, 10 for fontShujia and 20 for fanliGet.
	 * Saved arrays must match these lengths to stay aligned.
	 */
	private int[] magicSelect;// 选中的三个魔法ID
	private ArrayList<Integer> magicHave = new ArrayList<Integer>();// 拥有的魔法ID
	private int[] fragmentHave;// 拥有古卷碎片的数量
	/**
	 * Number of magicHave entries that write emits. It is not recomputed from the list, so it must
	 * stay at or below magicHave.size() whenever write runs, or magicHave.get throws
	 * IndexOutOfBoundsException partway through the stream.
	 */
	private int magicSize;

	private boolean isBuyWeek;// 是否购买周卡(VIP卡)
	private boolean isBuyMonth;// 是否购买月卡(VIP卡)
	private int weekTime;// 周卡剩余多少天（购买之后daily更新）
	private int monthTime;// 月卡剩余多少天（购买之后daily更新）
	private boolean isWeekGet;// 今天的周卡礼包是否已领取
	private boolean isMonthGet;// 今天的月卡礼包是否已领取

	private boolean isIndianaTeach;// 寻宝是否看过教学
	private int reviveNum;// 复活次数

	private boolean isGetTYLB;
	private int dailyShowTurntable;
	private int moonFreeTurntable;
	private boolean isUpdataJCHD;
	private int moonTurntable;
	private int[] fontShujia;
	private int fontReward;
	private boolean[] fanliGet;
	private int bossEndlessBallNum;
	private boolean isCRJJ;// 抽召唤卷轴是否开启缓存加成
	private boolean isGetHDLB;
	private boolean isShow2Vma;// 渠道开关 2VMA
	private boolean isGetFreebirth;// 是否领取今日免费的发光球

	/**
	 * Stored and saved as a single byte, so its range is -128 to 127.
	 */
	private byte petTimes; // 宠物今已招次数
	private int lookVideoTimes;
	private int lookVideoStall;
	private boolean isGetFreeLB;

	private long petAdtime;
	/**
	 * Not a constructor parameter. It gets its value from the constructor default, read or
	 * setShopAdtime.
	 */
	private long shopAdtime;

	/** 构造 **/
	public MyGameData(long power, int time, long diamond, long gold, boolean music, boolean sound, boolean fluency,
			boolean showButton, boolean operation, int item_deathFly, int item_relay, int item_openfly,
			int item_shield, int roleSelectId, int[] roleLev, boolean[] rolePurchased, int[] roleAdvance, int roleFrag,
			boolean[] roleBuyDressed, boolean[] roleDressed, ArrayList<Integer> petHave, int petSelectId, int petSize,
			int mountSelectId, int[] mountLev, boolean[] mountPurchased, String lastTime, int landingDays,
			boolean takenGiftToday, int firstlandingDay, int firstlandingMounth, int firstlandingYear,
			String playerName, int playerHeadId, int historyDistanceRoleId, int spendRMB, boolean isPlayCg,
			int[] rankStar, int[] rankOpen, int[] rankScore, int[] bigRankOpen, int[] infernoStar, int[] infernoOpen,
			int[] infernoScore, int[] bigInfernoOpen, boolean[] infernoBXopen, int mainQusetId, int mainQusetFinishNum,
			int maxDistance, int maxScore, int[] magicSelect, int magicSize, ArrayList<Integer> magicHave,
			int[] fragmentHave, boolean isBuyWeek, boolean isBuyMonth, int weekTime, int monthTime, boolean isWeekGet,
			boolean isMonthGet, boolean isIndianaTeach, int reviveNum, boolean isGetTYLB, int dailyShowTurntable,
			int moonFreeTurntable, boolean isUpdataJCHD, int moonTurntable, int[] fontShujia, int fontReward,
			boolean[] fanliGet, int bossEndlessBallNum, boolean isCRJJ, boolean isGetHDLB, boolean isShow2Vma,
			boolean isGetFreeBirth, byte petTimes, int lookVideoTimes, int lookVideoStall, boolean isGetFreeLB,
			long petAdtime) {
		// Arrays and lists passed in are kept by reference, not copied, so later changes the
		// caller makes to them show up in this object and in the next save.
		super();
		this.power = power;
		this.time = time;
		this.diamond = diamond;
		this.gold = gold;
		this.music = music;
		this.sound = sound;
		this.fluency = fluency;
		this.showButton = showButton;
		this.operation = operation;
		this.item_deathFly = item_deathFly;
		this.item_relay = item_relay;
		this.item_openfly = item_openfly;
		this.item_shield = item_shield;
		this.roleSelectId = roleSelectId;
		this.roleLev = roleLev;
		this.rolePurchased = rolePurchased;
		this.roleAdvance = roleAdvance;
		this.roleFrag = roleFrag;
		this.roleBuyDressed = roleBuyDressed;
		this.roleDressed = roleDressed;
		this.petHave = petHave;
		this.petSelectId = petSelectId;
		this.petSize = petSize;
		this.mountSelectId = mountSelectId;
		this.mountLev = mountLev;
		this.mountPurchased = mountPurchased;
		this.lastTime = lastTime;
		this.landingDays = landingDays;
		this.takenGiftToday = takenGiftToday;
		this.firstlandingDay = firstlandingDay;
		this.firstlandingMounth = firstlandingMounth;
		this.firstlandingYear = firstlandingYear;
		this.playerName = playerName;
		this.playerHeadId = playerHeadId;
		this.historyDistanceRoleId = historyDistanceRoleId;
		this.spendRMB = spendRMB;
		this.isPlayCg = isPlayCg;
		this.rankStar = rankStar;
		this.rankOpen = rankOpen;
		this.rankScore = rankScore;
		this.bigRankOpen = bigRankOpen;
		this.infernoStar = infernoStar;
		this.infernoOpen = infernoOpen;
		this.infernoScore = infernoScore;
		this.bigInfernoOpen = bigInfernoOpen;
		this.infernoBXopen = infernoBXopen;
		this.mainQusetId = mainQusetId;
		this.mainQusetFinishNum = mainQusetFinishNum;
		this.maxDistance = maxDistance;
		this.maxScore = maxScore;
		this.magicSelect = magicSelect;
		this.magicSize = magicSize;
		this.magicHave = magicHave;
		this.fragmentHave = fragmentHave;
		this.isBuyWeek = isBuyWeek;
		this.isBuyMonth = isBuyMonth;
		this.weekTime = weekTime;
		this.monthTime = monthTime;
		this.isWeekGet = isWeekGet;
		this.isMonthGet = isMonthGet;
		this.isIndianaTeach = isIndianaTeach;
		this.reviveNum = reviveNum;
		this.isGetTYLB = isGetTYLB;
		this.dailyShowTurntable = dailyShowTurntable;
		this.moonFreeTurntable = moonFreeTurntable;
		this.isUpdataJCHD = isUpdataJCHD;
		this.moonTurntable = moonTurntable;
		this.fontShujia = fontShujia;
		this.fontReward = fontReward;
		this.fanliGet = fanliGet;
		this.bossEndlessBallNum = bossEndlessBallNum;
		this.isCRJJ = isCRJJ;
		this.isGetHDLB = isGetHDLB;
		this.isShow2Vma = isShow2Vma;
		this.isGetFreebirth = isGetFreeBirth;
		this.petTimes = petTimes;
		this.lookVideoTimes = lookVideoTimes;
		this.lookVideoStall = lookVideoStall;
		this.isGetFreeLB = isGetFreeLB;
		this.petAdtime = petAdtime;
		// A new record starts with shopAdtime at -1 because it has no constructor parameter. Only
		// read or setShopAdtime give it another value.
		this.shopAdtime = -1;
	}

	public long getShopAdtime() {
		return shopAdtime;
	}

	public void setShopAdtime(long shopAdtime) {
		this.shopAdtime = shopAdtime;
	}

	public long getPetAdtime() {
		return petAdtime;
	}

	public void setPetAdtime(long petAdtime) {
		this.petAdtime = petAdtime;
	}

	public int getLookVideoTimes() {
		return lookVideoTimes;
	}

	public void setLookVideoTimes(int lookVideoTimes) {
		this.lookVideoTimes = lookVideoTimes;
	}

	public int getLookVideoStall() {
		return lookVideoStall;
	}

	public void setLookVideoStall(int lookVideoStall) {
		this.lookVideoStall = lookVideoStall;
	}

	public boolean isGetFreeLB() {
		return isGetFreeLB;
	}

	public void setGetFreeLB(boolean isGetFreeLB) {
		this.isGetFreeLB = isGetFreeLB;
	}

	public byte getPetTimes() {
		return petTimes;
	}

	public void setPetTimes(byte petTimes) {
		this.petTimes = petTimes;
	}

	public boolean isGetFreebirth() {
		return isGetFreebirth;
	}

	public void setGetFreebirth(boolean isGetFreebirth) {
		this.isGetFreebirth = isGetFreebirth;
	}

	public boolean isShow2Vma() {
		return isShow2Vma;
	}

	public void setShow2Vma(boolean isShow2Vma) {
		this.isShow2Vma = isShow2Vma;
	}

	public boolean isGetHDLB() {
		return isGetHDLB;
	}

	public void setGetHDLB(boolean isGetHDLB) {
		this.isGetHDLB = isGetHDLB;
	}

	public boolean isCRJJ() {
		return isCRJJ;
	}

	public void setCRJJ(boolean isCRJJ) {
		this.isCRJJ = isCRJJ;
	}

	public int getBossEndLessBallNum() {
		return bossEndlessBallNum;
	}

	public void setBossEndLessBallNum(int bossEndlessBallNum) {
		this.bossEndlessBallNum = bossEndlessBallNum;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	public void setFanliGet(boolean[] fanliGet) {
		this.fanliGet = fanliGet;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int fontReward) {
		this.fontReward = fontReward;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public void setFontShujia(int[] fontShujia) {
		this.fontShujia = fontShujia;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int moonTurntable) {
		this.moonTurntable = moonTurntable;
	}

	public void addMoonTurntable(int addNums) {
		this.moonTurntable += addNums;
	}

	public boolean isUpdataJCHD() {
		return isUpdataJCHD;
	}

	public void setUpdataJCHD(boolean isUpdataJCHD) {
		this.isUpdataJCHD = isUpdataJCHD;
	}

	public int getDailyShowTurntable() {
		return dailyShowTurntable;
	}

	public void setDailyShowTurntable(int dailyShowTurntable) {
		this.dailyShowTurntable = dailyShowTurntable;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int moonFreeTurntable) {
		this.moonFreeTurntable = moonFreeTurntable;
	}

	public boolean isGetTYLB() {
		return isGetTYLB;
	}

	public void setGetTYLB(boolean isGetTYLB) {
		this.isGetTYLB = isGetTYLB;
	}

	// 获取复活次数
	public int getReviveNum() {
		return reviveNum;
	}

	// 添加复活次数
	public void addReviveNum() {
		this.reviveNum++;
	}

	// 设置复活次数
	public void setReviveNum(int reviveNum) {
		this.reviveNum = reviveNum;
	}

	// 寻宝是否看过教学
	public boolean isIndianaTeach() {
		return isIndianaTeach;
	}

	public void setIndianaTeach(boolean isIndianaTeach) {
		this.isIndianaTeach = isIndianaTeach;
	}

	// 是否购买周卡
	public boolean isBuyWeek() {
		return isBuyWeek;
	}

	// 设置是否购买周卡
	public void setBuyWeek(boolean isBuyWeek) {
		this.isBuyWeek = isBuyWeek;
	}

	// 是否购买月卡
	public boolean isBuyMonth() {
		return isBuyMonth;
	}

	// 设置是否购买月卡
	public void setBuyMonth(boolean isBuyMonth) {
		this.isBuyMonth = isBuyMonth;
	}

	// 周卡剩余多少天
	public int getWeekTime() {
		return weekTime;
	}

	// 设置周卡剩余多少天
	public void setWeekTime(int weekTime) {
		this.weekTime = weekTime;
	}

	// 月卡剩余多少天
	public int getMonthTime() {
		return monthTime;
	}

	// 设置月卡剩余多少天
	public void setMonthTime(int monthTime) {
		this.monthTime = monthTime;
	}

	// 今天的周卡礼包是否已领取
	public boolean isWeekGet() {
		return isWeekGet;
	}

	// *设置今天的周卡礼包是否已领取
	public void setWeekGet(boolean isWeekGet) {
		this.isWeekGet = isWeekGet;
	}

	// 今天的月卡礼包是否已领取
	public boolean isMonthGet() {
		return isMonthGet;
	}

	// *设置今天的月卡礼包是否已领取
	public void setMonthGet(boolean isMonthGet) {
		this.isMonthGet = isMonthGet;
	}

	public long getPower() {
		return power;
	}

	/**
	 * Takes a boxed Long, which Java unboxes on assignment, so passing null throws
	 * NullPointerException.
	 */
	public void setPower(Long power) {
		this.power = power;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public long getDiamond() {
		return diamond;
	}

	public long getGold() {
		return gold;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public int getItem_relay() {
		return item_relay;
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public int getItem_shield() {
		return item_shield;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	/**
	 * Returns the internal array itself. Writing into it changes saved state without any save
	 * being triggered. The other array and list getters behave the same way.
	 */
	public int[] getRoleLev() {
		return roleLev;
	}

	public void setRoleLev(int[] roleLev) {
		this.roleLev = roleLev;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	/**
	 * roleID must be a valid index into rolePurchased (0 to 29 after a read). After the flag is
	 * set, the record in slot 0 is rewritten from MyData.gameData. That saves this object only
	 * when it is the instance held there.
	 */
	public void setRolePurchased(int roleID, boolean isBuyRole) {
		rolePurchased[roleID] = isBuyRole;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public void setRoleAdvance(int[] roleAdvance) {
		this.roleAdvance = roleAdvance;
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public boolean[] getRoleBuyDressed() {
		return roleBuyDressed;
	}

	public void setRoleBuyDressed(int roleID, boolean isBuyDress) {
		roleBuyDressed[roleID] = isBuyDress;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public boolean[] getRoleDressed() {
		return roleDressed;
	}

	public void setRoleDressed(int roleID, boolean isRoleDressed) {
		// Unlike the purchase setters next to it, this changes memory only and does not save.
		roleDressed[roleID] = isRoleDressed;
	}

	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public void setPetHave(ArrayList<Integer> petHave) {
		this.petHave = petHave;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int petSize) {
		this.petSize = petSize;
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public void setMountLev(int[] mountLev) {
		this.mountLev = mountLev;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public void setMountPurchased(int mountID, boolean isMountBuy) {
		mountPurchased[mountID] = isMountBuy;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public void setSpendRMB(int spendRMB) {
		this.spendRMB = spendRMB;
	}

	// 增加充值的RMB
	public void addSpendRMBs(int addNum) {
		// Adds addNum to the running total and saves at once. A negative addNum lowers the total,
		// since no check is made.
		spendRMB += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public boolean isPlayCg() {
		return isPlayCg;
	}

	public void setPlayCg(boolean isPlayCg) {
		this.isPlayCg = isPlayCg;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public void setRankStar(int[] rankStar) {
		this.rankStar = rankStar;
	}

	public int[] getRankOpen() {
		return rankOpen;
	}

	public void setRankOpen(int[] rankOpen) {
		this.rankOpen = rankOpen;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public void setRankScore(int[] rankScore) {
		this.rankScore = rankScore;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public void setBigRankOpen(int[] bigRankOpen) {
		this.bigRankOpen = bigRankOpen;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public void setInfernoStar(int[] infernoStar) {
		this.infernoStar = infernoStar;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public void setInfernoOpen(int[] infernoOpen) {
		this.infernoOpen = infernoOpen;
	}

	public int[] getInfernoScore() {
		return infernoScore;
	}

	public void setInfernoScore(int[] infernoScore) {
		this.infernoScore = infernoScore;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	public void setBigInfernoOpen(int[] bigInfernoOpen) {
		this.bigInfernoOpen = bigInfernoOpen;
	}

	public boolean[] getInfernoBXopen() {
		return this.infernoBXopen;
	}

	public void setInfernoBXopen(boolean[] infernoBXopen) {
		this.infernoBXopen = infernoBXopen;
	}

	public int getMainQusetId() {
		return mainQusetId;
	}

	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int[] getMagicSelect() {
		return magicSelect;
	}

	public void setMagicSelect(int[] magicSelect) {
		this.magicSelect = magicSelect;
	}

	public ArrayList<Integer> getMagicHave() {
		return magicHave;
	}

	public void setMagicHave(ArrayList<Integer> magicHave) {
		this.magicHave = magicHave;
	}

	public int[] getFragmentHave() {
		return fragmentHave;
	}

	public void setFragmentHave(int[] fragmentHave) {
		this.fragmentHave = fragmentHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	public void setMagicSize(int magicSize) {
		this.magicSize = magicSize;
	}

	// 增加体力
	public void addPowers(int addNum) {
		// Saving variant. addPower below makes the same change without writing the record.
		power += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addPower(int addNum) {
		power += addNum;
	}

	// 增加/消耗钻石
	public void addDiamonds(int addNum) {
		// A negative amount is a spend. Its absolute value goes to the daily diamond usage count,
		// for example addDiamonds(-30) adds 30 there. Zero or a positive amount counts as a gain
		// toward the GetDiamond achievement, which is saved to slot 1 before the balance changes.
		if (addNum < 0) {
			MyData.dailyData.addDiamondUseNum(-addNum);
		} else {
			// 成就记录
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetDiamond, addNum);
			GRecord.writeRecord(1, MyData.achieventData);
		}
		// No floor is applied here. With 20 diamonds, addDiamonds(-30) leaves -10, so callers must
		// check the balance before spending.
		diamond += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addDiamond(int g) {
		// Clamps at zero, unlike addDiamonds. With 50 diamonds, addDiamond(-80) gives max(0, -30)
		// = 0. Spends made here are not added to the daily usage count, and the game record is not
		// saved.
		diamond = Math.max(0, g + diamond);
		// A gain still updates and saves the achievement record in slot 1, even though the diamond
		// balance itself is not saved here. g of 0 is reported as a gain of 0.
		if (g >= 0) {
			// 成就记录
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetDiamond, g);
			GRecord.writeRecord(1, MyData.achieventData);
		}
	}

	// 增加/消耗金币
	public void addGolds(int addNum) {
		// Same split as addDiamonds. A spend's absolute value goes to the daily gold usage count,
		// and a gain feeds the GetGameCOIN achievement, which is saved to slot 1. The balance has
		// no floor.
		if (addNum < 0) {
			MyData.dailyData.addGoldUseNum(-addNum);
		} else {
			// 成就记录
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetGameCOIN, addNum);
			GRecord.writeRecord(1, MyData.achieventData);
		}
		gold += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addGold(int g) {
		// Clamps at zero, for example 10 gold with addGold(-25) gives 0. It records no daily usage
		// or achievement and does not save.
		gold = Math.max(0, g + gold);
	}

	// 增加/消耗死亡飞行道具
	public void addItemDeathFlys(int addNum) {
		// A negative addNum consumes items. Nothing stops the count going below zero, so callers
		// check availability first. The other item methods below follow the same pattern.
		item_deathFly += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addItemDeathFly(int addNum) {
		item_deathFly += addNum;
	}

	// 增加/消耗死亡接力道具
	public void addItemRelays(int addNum) {
		item_relay += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addItemRelay(int addNum) {
		item_relay += addNum;
	}

	// 增加/消耗自动飞行道具
	public void addItemOpenFlys(int addNum) {
		item_openfly += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addItemOpenFly(int addNum) {
		item_openfly += addNum;
	}

	// 增加/消耗道具护盾
	public void addItemShields(int addNum) {
		item_shield += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addItemShield(int addNum) {
		item_shield += addNum;
	}

	// 增加角色的进阶数
	public void addRoleAdvances(int roleID) {
		// Always raises the advance level by exactly one. roleID must index roleAdvance.
		roleAdvance[roleID] += 1;
		GRecord.writeRecord(0, MyData.gameData);
	}

	// 增加角色的等级
	public void addRoleLevs(int roleID, int addNum) {
		// roleID must index roleLev, and addNum is added with no upper cap.
		roleLev[roleID] += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	// 增加坐骑的等级
	public void addMountLevs(int mountID, int addNum) {
		mountLev[mountID] += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	// 增加/消耗古卷的碎片
	public void addFragments(int fragmentID, int addNum) {
		// A negative addNum consumes fragments, and fragmentID must be below fragmentHave.length
		// (100 after a read).
		fragmentHave[fragmentID] += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addFragment(int fragmentID, int addNum) {
		fragmentHave[fragmentID] += addNum;
	}

	// 增加宠物
	public void addPets(int petID) {
		// addPets appends without checking for duplicates; write keeps petSize in step with the list.
		petHave.add(petID);
		// The list grows by one here. petSize only catches up when write runs.
		GRecord.writeRecord(0, MyData.gameData);
	}

	// 增加/消耗角色碎片
	public void addRoleFrags(int addNum) {
		roleFrag += addNum;
		GRecord.writeRecord(0, MyData.gameData);
	}

	public void addRoleFrag(int addNum) {
		roleFrag += addNum;
	}

	public boolean isGetAllPet() {
		// Compares the raw list length with 36. Repeated IDs count toward that total.
		return petHave.size() == 36;
	}

	public boolean isGetAllMount() {
		// Checks only the first three entries of mountPurchased, even though read sizes the array
		// at 30. Any entry past index 2 has no effect on the result.
		for (int i = 0; i < 3; i++) {
			if (mountPurchased[i] == false) {
				return false;
			}
		}
		return true;
	}

	// 写入MyRecode
	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Field order here is the file format and must match read line for line. Multi-byte values
		// are written big-endian by DataOutputStream.
		dos.writeLong(power);
		dos.writeInt(time);
		dos.writeLong(diamond);
		dos.writeLong(gold);
		dos.writeBoolean(music);
		dos.writeBoolean(sound);
		dos.writeBoolean(fluency);
		dos.writeBoolean(showButton);
		dos.writeBoolean(operation);
		dos.writeInt(item_deathFly);
		dos.writeInt(item_relay);
		dos.writeInt(item_openfly);
		dos.writeInt(item_shield);
		dos.writeInt(roleSelectId);
		// Array lengths are not written, so read relies on its own fixed sizes. An array of
		// another length here misaligns every field after it.
		for (int i = 0; i < roleLev.length; i++) {
			dos.writeInt(roleLev[i]);
		}
		for (int i = 0; i < rolePurchased.length; i++) {
			dos.writeBoolean(rolePurchased[i]);
		}
		for (int i = 0; i < roleAdvance.length; i++) {
			dos.writeInt(roleAdvance[i]);
		}
		dos.writeInt(roleFrag);
		for (int i = 0; i < roleBuyDressed.length; i++) {
			dos.writeBoolean(roleBuyDressed[i]);
		}
		for (int i = 0; i < roleDressed.length; i++) {
			dos.writeBoolean(roleDressed[i]);
		}
		// The stored pet count follows the list, so pets added through addPets are saved too.
		petSize = petHave.size();
		dos.writeInt(petSize);
		for (int i = 0; i < petSize; i++) {
			dos.writeInt(petHave.get(i));
		}
		dos.writeInt(petSelectId);
		dos.writeInt(mountSelectId);
		for (int i = 0; i < mountLev.length; i++) {
			dos.writeInt(mountLev[i]);
		}
		for (int i = 0; i < mountPurchased.length; i++) {
			dos.writeBoolean(mountPurchased[i]);
		}
		// writeUTF writes a two-byte length and then the bytes. A null lastTime or playerName
		// throws NullPointerException and leaves the stream half written.
		dos.writeUTF(lastTime);
		dos.writeInt(landingDays);
		dos.writeBoolean(takenGiftToday);
		dos.writeInt(firstlandingDay);
		dos.writeInt(firstlandingMounth);
		dos.writeInt(firstlandingYear);
		dos.writeUTF(playerName);
		dos.writeInt(playerHeadId);
		dos.writeInt(historyDistanceRoleId);
		dos.writeInt(spendRMB);
		dos.writeBoolean(isPlayCg);
		for (int i = 0; i < rankStar.length; i++) {
			dos.writeInt(rankStar[i]);
		}
		for (int i = 0; i < rankOpen.length; i++) {
			dos.writeInt(rankOpen[i]);
		}
		for (int i = 0; i < rankScore.length; i++) {
			dos.writeInt(rankScore[i]);
		}
		for (int i = 0; i < bigRankOpen.length; i++) {
			dos.writeInt(bigRankOpen[i]);
		}
		for (int i = 0; i < infernoStar.length; i++) {
			dos.writeInt(infernoStar[i]);
		}
		for (int i = 0; i < infernoOpen.length; i++) {
			dos.writeInt(infernoOpen[i]);
		}
		for (int i = 0; i < infernoScore.length; i++) {
			dos.writeInt(infernoScore[i]);
		}
		for (int i = 0; i < bigInfernoOpen.length; i++) {
			dos.writeInt(bigInfernoOpen[i]);
		}
		for (int i = 0; i < infernoBXopen.length; i++) {
			dos.writeBoolean(infernoBXopen[i]);
		}
		dos.writeInt(mainQusetId);
		dos.writeInt(mainQusetFinishNum);
		dos.writeInt(maxDistance);
		dos.writeInt(maxScore);
		for (int i = 0; i < magicSelect.length; i++) {
			dos.writeInt(magicSelect[i]);
		}
		// The count goes first so that read knows how many magic IDs follow.
		dos.writeInt(magicSize);
		for (int i = 0; i < magicSize; i++) {
			dos.writeInt(magicHave.get(i));
		}
		for (int i = 0; i < fragmentHave.length; i++) {
			dos.writeInt(fragmentHave[i]);
		}
		dos.writeBoolean(isBuyWeek);
		dos.writeBoolean(isBuyMonth);
		dos.writeInt(weekTime);
		dos.writeInt(monthTime);
		dos.writeBoolean(isWeekGet);
		dos.writeBoolean(isMonthGet);
		dos.writeBoolean(isIndianaTeach);
		dos.writeInt(reviveNum);
		dos.writeBoolean(isGetTYLB);
		dos.writeInt(dailyShowTurntable);
		dos.writeInt(moonFreeTurntable);
		dos.writeBoolean(isUpdataJCHD);
		dos.writeInt(moonTurntable);
		for (int i = 0; i < fontShujia.length; i++) {
			dos.writeInt(fontShujia[i]);
		}
		dos.writeInt(fontReward);
		for (int i = 0; i < fanliGet.length; i++) {
			dos.writeBoolean(fanliGet[i]);
		}
		dos.writeInt(bossEndlessBallNum);
		dos.writeBoolean(isCRJJ);
		dos.writeBoolean(isGetHDLB);
		dos.writeBoolean(isShow2Vma);
		// The gift record sits between isShow2Vma and isGetFreebirth. readGiftGet must consume
		// exactly what writeGiftGet produces at the same point, or all later fields shift.
		GSecretUtil.writeGiftGet(dos); // 写入礼包领取记录
		dos.writeBoolean(isGetFreebirth);
		dos.writeByte(petTimes);
		dos.writeInt(lookVideoTimes);
		dos.writeInt(lookVideoStall);
		dos.writeBoolean(isGetFreeLB);
		dos.writeLong(petAdtime);
		// Last field of the record. An older record that ends before it makes the matching read
		// call fail.
		dos.writeLong(shopAdtime);
	}

	// 读出MyRecord
	@Override
	public void read(DataInputStream dis) throws IOException {
		// Rebuilds every field from the stream in the order write used. Failure midway throws
		// IOException and leaves the fields read so far already overwritten.
		power = dis.readLong();
		time = dis.readInt();
		diamond = dis.readLong();
		gold = dis.readLong();
		music = dis.readBoolean();
		sound = dis.readBoolean();
		fluency = dis.readBoolean();
		showButton = dis.readBoolean();
		operation = dis.readBoolean();
		item_deathFly = dis.readInt();
		item_relay = dis.readInt();
		item_openfly = dis.readInt();
		item_shield = dis.readInt();
		roleSelectId = dis.readInt();
		// Fresh arrays of fixed size are allocated, so stored data for indexes at 30 or above is
		// never read.
		roleLev = new int[30];
		for (int i = 0; i < roleLev.length; i++) {
			roleLev[i] = dis.readInt();
		}
		rolePurchased = new boolean[30];
		for (int i = 0; i < rolePurchased.length; i++) {
			rolePurchased[i] = dis.readBoolean();
		}
		roleAdvance = new int[30];
		for (int i = 0; i < roleAdvance.length; i++) {
			roleAdvance[i] = dis.readInt();
		}
		roleFrag = dis.readInt();
		// Fills the existing arrays. If they were never set, this throws NullPointerException
		// before anything after them is read.
		for (int i = 0; i < roleBuyDressed.length; i++) {
			roleBuyDressed[i] = dis.readBoolean();
		}
		for (int i = 0; i < roleDressed.length; i++) {
			roleDressed[i] = dis.readBoolean();
		}
		// A count of zero or less skips the loop and leaves petHave empty. A larger count reads
		// that many ints as pet IDs.
		petSize = dis.readInt();
		petHave = new ArrayList<Integer>();
		for (int i = 0; i < petSize; i++) {
			petHave.add(dis.readInt());
		}
		petSelectId = dis.readInt();
		mountSelectId = dis.readInt();
		mountLev = new int[30];
		for (int i = 0; i < mountLev.length; i++) {
			mountLev[i] = dis.readInt();
		}
		mountPurchased = new boolean[30];
		for (int i = 0; i < mountPurchased.length; i++) {
			mountPurchased[i] = dis.readBoolean();
		}
		// readUTF expects the two-byte length prefix that writeUTF wrote.
		lastTime = dis.readUTF();
		landingDays = dis.readInt();
		takenGiftToday = dis.readBoolean();
		firstlandingDay = dis.readInt();
		firstlandingMounth = dis.readInt();
		firstlandingYear = dis.readInt();
		playerName = dis.readUTF();
		playerHeadId = dis.readInt();
		historyDistanceRoleId = dis.readInt();
		spendRMB = dis.readInt();
		isPlayCg = dis.readBoolean();
		// Sizes must mirror the arrays that were written: 100 here and for the other stage arrays,
		// 10 for the big-stage and chest arrays.
		rankStar = new int[100];
		for (int i = 0; i < rankStar.length; i++) {
			rankStar[i] = dis.readInt();
		}
		rankOpen = new int[100];
		for (int i = 0; i < rankOpen.length; i++) {
			rankOpen[i] = dis.readInt();
		}
		rankScore = new int[100];
		for (int i = 0; i < rankScore.length; i++) {
			rankScore[i] = dis.readInt();
		}
		bigRankOpen = new int[10];
		for (int i = 0; i < bigRankOpen.length; i++) {
			bigRankOpen[i] = dis.readInt();
		}
		infernoStar = new int[100];
		for (int i = 0; i < infernoStar.length; i++) {
			infernoStar[i] = dis.readInt();
		}
		infernoOpen = new int[100];
		for (int i = 0; i < infernoOpen.length; i++) {
			infernoOpen[i] = dis.readInt();
		}
		infernoScore = new int[100];
		for (int i = 0; i < infernoScore.length; i++) {
			infernoScore[i] = dis.readInt();
		}
		bigInfernoOpen = new int[10];
		for (int i = 0; i < bigInfernoOpen.length; i++) {
			bigInfernoOpen[i] = dis.readInt();
		}
		infernoBXopen = new boolean[10];
		for (int i = 0; i < infernoBXopen.length; i++) {
			infernoBXopen[i] = dis.readBoolean();
		}
		mainQusetId = dis.readInt();
		mainQusetFinishNum = dis.readInt();
		maxDistance = dis.readInt();
		maxScore = dis.readInt();
		magicSelect = new int[3];
		for (int i = 0; i < magicSelect.length; i++) {
			magicSelect[i] = dis.readInt();
		}
		// magicSize is restored exactly as stored, so after a read it matches magicHave.size()
		// when the stream was well formed.
		magicSize = dis.readInt();
		magicHave = new ArrayList<Integer>();
		for (int i = 0; i < magicSize; i++) {
			magicHave.add(dis.readInt());
		}
		// Always 100 fragment counts, matching the length write emitted.
		fragmentHave = new int[100];
		for (int i = 0; i < fragmentHave.length; i++) {
			fragmentHave[i] = dis.readInt();
		}
		isBuyWeek = dis.readBoolean();
		isBuyMonth = dis.readBoolean();
		weekTime = dis.readInt();
		monthTime = dis.readInt();
		isWeekGet = dis.readBoolean();
		isMonthGet = dis.readBoolean();
		isIndianaTeach = dis.readBoolean();
		reviveNum = dis.readInt();
		isGetTYLB = dis.readBoolean();
		dailyShowTurntable = dis.readInt();
		moonFreeTurntable = dis.readInt();
		isUpdataJCHD = dis.readBoolean();
		moonTurntable = dis.readInt();
		// Ten entries here and twenty for fanliGet, both fixed.
		fontShujia = new int[10];
		for (int i = 0; i < fontShujia.length; i++) {
			fontShujia[i] = dis.readInt();
		}
		fontReward = dis.readInt();
		fanliGet = new boolean[20];
		for (int i = 0; i < fanliGet.length; i++) {
			fanliGet[i] = dis.readBoolean();
		}
		bossEndlessBallNum = dis.readInt();
		isCRJJ = dis.readBoolean();
		isGetHDLB = dis.readBoolean();
		isShow2Vma = dis.readBoolean();
		// Must sit at the same point in the stream as writeGiftGet. What it restores is handled
		// inside GSecretUtil.
		GSecretUtil.readGiftGet(dis); // 读取礼包领取记录
		isGetFreebirth = dis.readBoolean();
		// Reads the single byte that writeByte stored, keeping its sign.
		petTimes = dis.readByte();
		lookVideoTimes = dis.readInt();
		lookVideoStall = dis.readInt();
		isGetFreeLB = dis.readBoolean();
		petAdtime = dis.readLong();
		// The last value in the record. A shorter stream throws EOFException here, after every
		// other field has already been replaced.
		shopAdtime = dis.readLong();
	}

}
