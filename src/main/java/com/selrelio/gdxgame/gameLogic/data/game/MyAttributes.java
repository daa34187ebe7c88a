/*
 * Holds one set of bonuses, either from a single source or summed from several. add(String, float)
 * applies one named entry from a data table, and add(MyAttributes) folds in a whole set. Numeric
 * fields add up; int fields take the value truncated on each call, and flags are ORed. Because of
 * the OR, a flag can be turned on by any source but never off, so the getters report totals over
 * everything added. MyCharacter builds one set per role, level and advance by calling add once per
 * value and once per skill.
 */
package com.selrelio.gdxgame.gameLogic.data.game;

/**
 * 一组属性加成（角色、坐骑、宠物、装备、祝福）。数值累加，开关取或。
 */
public class MyAttributes {

	/**
	 * Int fields get (int) v on every call. Two adds of 0.5 therefore leave hp at 0, not 1, and
	 * 1.9 adds 1.
	 */
	protected int hp;// 血量
	protected float magnetTime;// 磁铁时间
	protected float flyCionMultiple;// 飞币爆率
	protected float powerTime;// 巨人时间
	protected float escalatorTime;// 扶梯时间
	protected float rushTime;// 冲刺时间
	protected float scorePercent;// 表现加成（百分比）
	protected float coinPercent;// 金币加成（百分比）
	protected float snatchPercent;// 寻宝抢夺力
	protected float goldFrequently;// 飞币爆率（晶石爆率）
	protected float coinPercentEquip;// 装备金币加成（百分比）
	protected float scorePercentEquip;// 装备分数加成（百分比）
	protected float goldMultiple;// 结算金币倍数
	protected float bounsMultiple;// bouns倍数
	protected float killEnemyMultiple;// 踩怪倍数
	protected int rushAddNum;// 冲刺加分
	protected int openFlyLength;// 开局冲刺距离
	protected int interceptMissileNum;// 拦截导弹加分
	protected int interceptionObstacleNum;// 破坏障碍物加分
	protected int automaticScreen;// 自动清屏间隔
	protected int timeSpaceBig;// 超级巨人间隔
	protected int armorShield;// 蝎甲护盾间隔
	protected int magicSprintNum;// 魔力冲刺间隔
	protected int treasureBox;// 百宝箱间隔
	protected int jadeRuyi;// 玉如意间隔
	protected int reduceCD;// 减少间隔
	protected boolean canGilde;// 可滑翔
	protected boolean canJumpThice;// 三段跳
	protected boolean canJumpFour;// 四段跳
	protected boolean reBrith;// 死亡复活
	protected boolean changeGold;// 点石成金
	protected boolean fastGoSky;// 快速进入奖励
	protected boolean giantPoints;// 巨人加分
	protected boolean openShield;// 开局护盾
	protected boolean deathFly;// 死亡冲刺
	protected boolean helper;// 援护

	/** 按数据表中的属性名加上一项加成，开关类属性以非0为开 */
	public void add(String attr, float v) {
		// Any non-zero value turns a flag on, including a negative one.
		boolean on = v != 0;
		// The names are matched case-sensitively and must be spelled exactly like the fields,
		// including their odd spellings.
		switch (attr) {
		case "hp": hp += (int) v; break;
		case "magnetTime": magnetTime += v; break;
		case "flyCionMultiple": flyCionMultiple += v; break;
		case "powerTime": powerTime += v; break;
		case "escalatorTime": escalatorTime += v; break;
		case "rushTime": rushTime += v; break;
		case "scorePercent": scorePercent += v; break;
		case "coinPercent": coinPercent += v; break;
		case "snatchPercent": snatchPercent += v; break;
		case "goldFrequently": goldFrequently += v; break;
		case "coinPercentEquip": coinPercentEquip += v; break;
		case "scorePercentEquip": scorePercentEquip += v; break;
		case "goldMultiple": goldMultiple += v; break;
		case "bounsMultiple": bounsMultiple += v; break;
		case "killEnemyMultiple": killEnemyMultiple += v; break;
		// The truncation happens per call here too, so fractional table values for these fields
		// are lost.
		case "rushAddNum": rushAddNum += (int) v; break;
		case "openFlyLength": openFlyLength += (int) v; break;
		case "interceptMissileNum": interceptMissileNum += (int) v; break;
		case "interceptionObstacleNum": interceptionObstacleNum += (int) v; break;
		case "automaticScreen": automaticScreen += (int) v; break;
		case "timeSpaceBig": timeSpaceBig += (int) v; break;
		case "armorShield": armorShield += (int) v; break;
		case "magicSprintNum": magicSprintNum += (int) v; break;
		case "treasureBox": treasureBox += (int) v; break;
		case "jadeRuyi": jadeRuyi += (int) v; break;
		case "reduceCD": reduceCD += (int) v; break;
		// ORing means a zero value leaves an already set flag on, and nothing here ever clears
		// one.
		case "canGilde": canGilde |= on; break;
		case "canJumpThice": canJumpThice |= on; break;
		case "canJumpFour": canJumpFour |= on; break;
		case "reBrith": reBrith |= on; break;
		case "changeGold": changeGold |= on; break;
		case "fastGoSky": fastGoSky |= on; break;
		case "giantPoints": giantPoints |= on; break;
		case "openShield": openShield |= on; break;
		case "deathFly": deathFly |= on; break;
		case "helper": helper |= on; break;
		// Unknown names are ignored without error, so a misspelled attribute in a table simply
		// adds nothing.
		default:
			break;
		}
	}

	/** 把另一组加成加到这一组上 */
	public void add(MyAttributes a) {
		// a is only read. Its ints were already truncated when they were added, so they sum
		// exactly here.
		hp += a.hp;
		magnetTime += a.magnetTime;
		flyCionMultiple += a.flyCionMultiple;
		powerTime += a.powerTime;
		escalatorTime += a.escalatorTime;
		rushTime += a.rushTime;
		scorePercent += a.scorePercent;
		coinPercent += a.coinPercent;
		snatchPercent += a.snatchPercent;
		goldFrequently += a.goldFrequently;
		coinPercentEquip += a.coinPercentEquip;
		scorePercentEquip += a.scorePercentEquip;
		goldMultiple += a.goldMultiple;
		bounsMultiple += a.bounsMultiple;
		killEnemyMultiple += a.killEnemyMultiple;
		rushAddNum += a.rushAddNum;
		openFlyLength += a.openFlyLength;
		interceptMissileNum += a.interceptMissileNum;
		interceptionObstacleNum += a.interceptionObstacleNum;
		automaticScreen += a.automaticScreen;
		timeSpaceBig += a.timeSpaceBig;
		armorShield += a.armorShield;
		magicSprintNum += a.magicSprintNum;
		treasureBox += a.treasureBox;
		jadeRuyi += a.jadeRuyi;
		reduceCD += a.reduceCD;
		// Flags again only turn on: the result has a flag if either set had it.
		canGilde |= a.canGilde;
		canJumpThice |= a.canJumpThice;
		canJumpFour |= a.canJumpFour;
		reBrith |= a.reBrith;
		changeGold |= a.changeGold;
		fastGoSky |= a.fastGoSky;
		giantPoints |= a.giantPoints;
		openShield |= a.openShield;
		deathFly |= a.deathFly;
		helper |= a.helper;
	}

	/**
	 * The getters return the accumulated totals; a fresh instance answers 0 and false for
	 * everything.
	 */
	public int getHp() { return hp; }
	public float getMagnetTime() { return magnetTime; }
	public float getFlyCionMultiple() { return flyCionMultiple; }
	public float getPowerTime() { return powerTime; }
	public float getEscalatorTime() { return escalatorTime; }
	public float getRushTime() { return rushTime; }
	public float getScorePercent() { return scorePercent; }
	public float getCoinPercent() { return coinPercent; }
	public float getSnatchPercent() { return snatchPercent; }
	public float getGoldFrequently() { return goldFrequently; }
	public float getCoinPercentEquip() { return coinPercentEquip; }
	public float getScorePercentEquip() { return scorePercentEquip; }
	public float getGoldMultiple() { return goldMultiple; }
	public float getBounsMultiple() { return bounsMultiple; }
	public float getKillEnemyMultiple() { return killEnemyMultiple; }
	public int getRushAddNum() { return rushAddNum; }
	public int getOpenFlyLength() { return openFlyLength; }
	public int getInterceptMissileNum() { return interceptMissileNum; }
	public int getInterceptionObstacleNum() { return interceptionObstacleNum; }
	public int getAutomaticScreen() { return automaticScreen; }
	public int getTimeSpaceBig() { return timeSpaceBig; }
	public int getArmorShield() { return armorShield; }
	public int getMagicSprintNum() { return magicSprintNum; }
	public int getTreasureBox() { return treasureBox; }
	public int getJadeRuyi() { return jadeRuyi; }
	public int getReduceCD() { return reduceCD; }
	public boolean isCanGilde() { return canGilde; }
	public boolean isCanJumpThice() { return canJumpThice; }
	public boolean isCanJumpFour() { return canJumpFour; }
	public boolean isReBrith() { return reBrith; }
	public boolean isChangeGold() { return changeGold; }
	public boolean isFastGoSky() { return fastGoSky; }
	public boolean isGiantPoints() { return giantPoints; }
	public boolean isOpenShield() { return openShield; }
	public boolean isDeathFly() { return deathFly; }
	public boolean isHelper() { return helper; }
}
