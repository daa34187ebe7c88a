/*
 * Runs the power-up items and timed skills of a play session. The eatItem_* methods start an
 * effect: they set a timer or flag in the static MyGamePlayData and attach particle sprites at the
 * role's anchor point (rolePX, rolePY). runItem is called with each frame's delta. It first
 * applies every active effect to the objects in the map groups, then counts the timers down, then
 * ticks the skill cooldowns that call the eatItem_* methods again, and finally moves the following
 * particles back onto the anchor. The class also builds the boss attack effects, the revive and
 * relay prompts, and the end-of-rank sequence.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.action.exAction.GSimpleAction;
import com.selrelio.gdxgame.core.action.exAction.MyTrackAction;
import com.selrelio.gdxgame.core.action.exAction.MyTrackActionBoss;
import com.selrelio.gdxgame.core.actor.GGroupEx;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.actor.MyImage;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.exSprite.particle.GParticleSprite;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.tools.MyUItools;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;

import java.util.Comparator;

public class MyGameItem {
	public MyGameItem() {
	}

	/**
	 * Ticks counted by the boss ray's per-frame update. A nonzero value makes eatBossKill8 return
	 * early, and the ray's removal step sets it back to 0.
	 */
	private int bossSetColorIndex; // boss 设置颜色的记时
	/**
	 * Created by the fangjineng step of eatBossKill8 and freed by that method's remove step at the
	 * end of the background fade.
	 */
	private GParticleSprite bossKillRay;// boss 吸血射线
	public GParticleSprite bossBeiJiZhong;// boss 被击中的粒子
	
	static int id;
	/**
	 * runRoleParticle moves magnet, rush, shield and big onto the anchor every frame. The S
	 * variants, shieldClear and space stay where they were created. Each eat method frees the old
	 * handle before making a new one, so repeated pickups replace these particles instead of
	 * stacking them.
	 */
	private GParticleSprite magnet,magnetS, rush, rushS,shield,shieldS,shieldClear, space, big,bigS;//吸铁石 冲刺 无敌变大
	public GParticleSprite getMagnet() {
		return magnet;
	}
	public GParticleSprite getMagnetS() {
		return magnetS;
	}
	public GParticleSprite getRush() {
		return rush;
	}
	public GParticleSprite getRushS() {
		return rushS;
	}
	public GParticleSprite getSpace() {
		return space;
	}
	public GParticleSprite getBig() {
		return big;
	}
	public GParticleSprite getBigS() {
		return bigS;
	}
	public GParticleSprite getShield() {
		return shield;
	}
	public GParticleSprite getShieldS() {
		return shieldS;
	}
	public GParticleSprite getShieldClear() {
		return shieldClear;
	}
	public void setMagnet(GParticleSprite magnet) {
		this.magnet = magnet;
	}
	public void setMagnetS(GParticleSprite magnetS) {
		this.magnetS = magnetS;
	}
	public void setRush(GParticleSprite rush) {
		this.rush = rush;
	}
	public void setRushS(GParticleSprite rushS) {
		this.rushS = rushS;
	}
	public void setSpace(GParticleSprite space) {
		this.space = space;
	}
	public void setBig(GParticleSprite big) {
		this.big = big;
	}
	public void setBigS(GParticleSprite bigS) {
		this.bigS = bigS;
	}
	public void setShield(GParticleSprite shield) {
		this.shield = shield;
	}
	public void setShieldS(GParticleSprite shieldS) {
		this.shieldS = shieldS;
	}
	public void setShieldClear(GParticleSprite shieldClear) {
		this.shieldClear = shieldClear;
	}

	/**
	 * Fade level used by clsEffects' actions. It is an instance field, so a call starts from
	 * whatever value the previous fade left.
	 */
	float alpha;

	// 变金币
	public void eatItem_changeFlyCoin(Actor a) {
		// Runs a 10-step fade-in and 10-step fade-out of the clear overlay on rankUI, and clears
		// the map screen right away instead of waiting for the fade.
		clsEffects(MyRank.rankUI, null, 10);
		MyRank.playMap.clearScreen();
	}

	/**
	 * The overlay is the "clear" region scaled 21 times. Each repetition of act1 raises alpha by
	 * 1/speed and each repetition of act2 lowers it by the same amount, with (int) speed
	 * repetitions of each. For example, speed 10 gives steps of 0.1, so ten steps take it from 0
	 * to 1 and ten bring it back. act3 then takes the image off the ui layer.
	 */
	public void clsEffects(Actor a, Action act, final float speed) {
		final MyImage gs = new MyImage(MyAssets.mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
		gs.setScale(21f);
		Action act1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.addToLayer(GLayer.ui, gs);
				// The clamp runs before the new value is applied, so setColor never gets an alpha
				// above 1.
				if (alpha >= 1) {
					alpha = 1;
				}
				gs.setColor(1, 1, 1, alpha);
				alpha += 1 / speed;
				return true;
			}
		});
		Action changAlphaUp = Actions.repeat((int) speed, Actions.sequence(act1));
		Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				gs.setColor(1, 1, 1, alpha);
				alpha -= 1 / speed;
				return true;
			}
		});
		Action changAlphaDown = Actions.repeat((int) speed, Actions.sequence(act2));
		Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		// An optional act runs while the overlay is fully shown, between the rise and the fall.
		if (act != null) {
			a.addAction(Actions.sequence(changAlphaUp, act, changAlphaDown, act3));
		} else {
			a.addAction(Actions.sequence(changAlphaUp, changAlphaDown, act3));
		}
	}

	/**
	 * Scroll speed during a rush. eatItem_rush uses 42 instead while the first open-fly is still
	 * running.
	 */
	private final float RUSHSPEED = 14;

	/**
	 * These three flags are set when change-gold, magnet or big is picked up during a rush. While
	 * a flag is set, the matching countdown in runItemChangeGoldTime, runItemMagnetTime or
	 * runItemBigTime is skipped. runItemRushTime clears all three when the rush ends, so those
	 * effects only spend time after the rush.
	 */
	private boolean isRushEatChangeGold;
	private boolean isRushEatMagnet;
	private boolean isRushEatBig;

	// /吸铁石
	public void eatItem_magnet() {
		GSound.playSound(21);
		// Freezes the magnet countdown for as long as the current rush lasts.
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatMagnet = true;
		}
		MyGamePlayData.itemTime_magnet = MyData.playerAbility.getMagnetTime(); // 根据技能树的 磁力时间加成
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		// The anchor can be stale here. runRoleParticle refreshes rolePX and rolePY and moves
		// magnet onto the new anchor, so magnetS is created at the updated point.
		magnet = MyParticleTools.getGAp(34).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		runRoleParticle();
		magnetS = MyParticleTools.getGAp(35).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

		// ************成就_磁铁时长 **************** //
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.MagnetTime,
				(int) MyGamePlayData.itemTime_magnet);
	}

	/**
	 * Pulls collectibles toward the role while the magnet timer runs. The catch box starts 220 px
	 * left of the role, is 540 wide and covers the full 480 height. For example, with the role at
	 * x 200 it spans -20 to 520. Flags 9 and 11 use a width of 720 (to 700 in that example). The
	 * sprite box is shifted by the map's x offset so both boxes are in screen space.
	 */
	private void runItem_magnet() {
		// A dead role ends the magnet at once by zeroing the timer.
		if (MyGamePlayData.itemTime_magnet <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			MyPoolSprite poolSprite = (MyPoolSprite) array.get(i);
			float x2 = poolSprite.getX() + MyRank.playMap.getMap().getX() + poolSprite.getArea(0);
			// Objects whose box starts past x 948 are skipped. Inside the switch, continue moves
			// on to the next element of the for loop.
			if (x2 > 948) {
				continue;
			}
			float y2 = poolSprite.getY() + poolSprite.getArea(1);
			float w2 = poolSprite.getArea(2);
			float h2 = poolSprite.getArea(3);
			float x1 = MyGamePlayData.role.getX() - 220, y1 = 0, w1 = 540, h1 = 480;
			switch (poolSprite.getFlag()) {
			case 2:
			case 10:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// The absorb is only added while no action is running, so a sprite already
					// flying to the role is not restarted every frame.
					if (poolSprite.getActions().size == 0) {
						Action act1 = MyTrackAction.absorb(MyGamePlayData.role, 900, true);
						poolSprite.addAction(act1);
					}
				}
				break;
			// 水晶
			case 9:
			case 11:
				w1 = 720;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// Sprites of these flags that can be eaten lose their current actions first,
					// so the absorb below replaces whatever they were doing.
					if (poolSprite.isCanEat()) {
						poolSprite.clearActions();
					}
					if (poolSprite.getActions().size == 0) {
						Action act1 = MyTrackAction.absorb(MyGamePlayData.role, 900, true);
						poolSprite.addAction(act1);
					}
				}
				break;
			}
		}
	}

	/**
	 * id 0 takes the power time from the skill tree and id 1 sets a fixed 100. Any other id leaves
	 * the current timer unchanged. isRoleSkill picks the skill variant of each particle, and mount
	 * 2 or 3 picks a further variant. The role grows to 1.5 times its size over 0.3 s. runItem_big
	 * and runItemBigTime later reset the scale to 1.
	 */
	public void eatItem_big(final int id, final boolean isRoleSkill) {
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatBig = true;
		}

		MyGamePlayData.role.setColor(1, 1, 1, 1);
		if (id == 0) {
			MyGamePlayData.itemTime_big = MyData.playerAbility.getPowerTime();
		} else if (id == 1) {
			MyGamePlayData.itemTime_big = 100;
		}
		Action act1 = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		MyGamePlayData.role.addAction(act1);
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		// Particle choice for big: with mount 2 or 3 it is 12 for a skill and 11 otherwise. For
		// other mounts it is 10 for a skill and 9 otherwise.
		if (MyData.gameData.getMountSelectId() != -1
				&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
			if (isRoleSkill) {
				big = MyParticleTools.getGAp(12).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				big = MyParticleTools.getGAp(11).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		} else {
			if (isRoleSkill) {
				big = MyParticleTools.getGAp(10).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				big = MyParticleTools.getGAp(9).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		}

		// An active rush or shield particle is rebuilt in its enlarged form. These are the same
		// ids that eatItem_rush and eatItem_shield choose while itemTime_big is positive.
		if (rush != null) {
			rush.free();
			if (MyData.gameData.getMountSelectId() != -1
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
				rush = MyParticleTools.getGAp(26).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				rush = MyParticleTools.getGAp(25).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		}
		if (shield != null) {
			shield.free();
			if (MyData.gameData.getMountSelectId() != -1
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
				shield = MyParticleTools.getGAp(47).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(46).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}
		}
		// The anchor is refreshed before bigS is created, so the burst appears where the role is
		// now.
		runRoleParticle();
		if (isRoleSkill) {
			bigS = MyParticleTools.getGAp(8).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		} else {
			bigS = MyParticleTools.getGAp(7).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		}

		// A relay role id other than -1 takes precedence over the played role for the voice sound.
		int roleId = MyGamePlayData.relayTemp_role_Id != -1 ? MyGamePlayData.relayTemp_role_Id
				: MyGamePlayData.role_playId;
		MyUItools.playRoleGameSound(roleId);

		GSound.playSound(29);
		// ************成就_变大时长 **************** //
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.BiggerTime,
				(int) MyGamePlayData.itemTime_big);
	}

	/**
	 * Runs every frame. Once neither invincibility nor big time is left, it forces the scale back
	 * to 1 and drops the big particle. While either is active it leaves the role alone.
	 */
	private void runItem_big() {
		if (MyGamePlayData.invincibleTime > 0 || MyGamePlayData.itemTime_big > 0) {
			return;
		}
		MyGamePlayData.role.setScale(1);
		if (big != null) {
			big.free();
			big = null;
		}
	}

	public void eatItem_changeGold() {
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatChangeGold = true;
		}
		// Change-gold always lasts a fixed 6 s, no matter how often it is picked up.
		MyGamePlayData.itemTime_changeGold = 6;
		GSound.playSound(20);
		
	}

	/**
	 * Upgrades coins (flag 2) inside a box from role x - 200 to role x + 400 across the full
	 * height. A coin not named gold1 becomes gold1 with score 3, and a gold1 coin becomes gold2
	 * with score 6. Coins whose score is already 6 or more are left alone. setChange(true) runs
	 * for every coin hit, so each coin is upgraded at most once, even if it stays in the box on
	 * later frames.
	 */
	private void runItem_changeGold() {

		// When the ability flag is on, the empty branch falls through to the pass, so the timer
		// and death checks are skipped and the upgrade runs every frame.
		if (MyData.playerAbility.isChangeGold() || MyData.playerAbility.isChangeGold()) {

		} else if (MyGamePlayData.itemTime_changeGold <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_changeGold = 0;
			return;
		}
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			MyPoolSprite poolSprite = (MyPoolSprite) array.get(i);
			switch (poolSprite.getFlag()) {
			case 2:
				// 遍历所有的金币
				float x2 = poolSprite.getX() + MyRank.playMap.getMap().getX() + poolSprite.getArea(0);
				if (x2 > 948) {
					continue;
				}
				float y2 = poolSprite.getY() + poolSprite.getArea(1);
				float w2 = poolSprite.getArea(2);
				float h2 = poolSprite.getArea(3);
				float x1 = 0, y1 = 0, w1 = 0, h1 = 0;
				x1 = MyGamePlayData.role.getX() - 200;
				y1 = 0;
				w1 = 600;
				h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && poolSprite != null) {
					if (poolSprite.getScore() < 6 && !poolSprite.isChange()) {

						if (!poolSprite.getName().equals("gold1")) {

							poolSprite.changeAnimation(PAK_ASSETS.ANIMATION_NAME[0], "gold1");
							poolSprite.setScore(3);
							// The burst particle is only created when isFluency() is false. The
							// score change happens in either case.
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(22).create(poolSprite.getX() + poolSprite.getWidth() / 2,
										poolSprite.getY() + poolSprite.getHeight() / 2, MyRankMap.group_move);
							}
						} else {
							poolSprite.changeAnimation(PAK_ASSETS.ANIMATION_NAME[0], "gold2");
							poolSprite.setScore(6);
							if (!MyData.gameData.isFluency()) {
								MyParticleTools.getGAp(22).create(poolSprite.getX() + poolSprite.getWidth() / 2,
										poolSprite.getY() + poolSprite.getHeight() / 2, MyRankMap.group_move);
							}
						}
					}

					poolSprite.setChange(true);
				}
				break;
			}
		}
	}

	// ///护盾
	public void eatItem_shield() {
		// The sound plays even when the pickup is ignored.
		GSound.playSound(24);
		// The full setup only runs when no shield is up and the role is alive. With a shield
		// already up, only the shieldS burst below is made again and the shield state stays as it
		// is.
		if (!MyGamePlayData.item_isShield && !MyGamePlayData.role.getDead()) {
			MyGamePlayData.item_isShield = true;
			if (shield != null) {
				shield.free();
				shield = null;
			}
			if (shieldS != null) {
				shieldS.free();
				shieldS = null;
			}

			// Shield particle choice: while big, 47 for mount 2 or 3 and 46 otherwise. When not
			// big, 46 for mount 2 or 3 and 43 otherwise. runItemBigTime uses the same small pair
			// when big ends.
			if (MyGamePlayData.itemTime_big > 0) {
				if (MyData.gameData.getMountSelectId() != -1
						&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
					shield = MyParticleTools.getGAp(47).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					shield = MyParticleTools.getGAp(46).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
			} else {
				if (MyData.gameData.getMountSelectId() != -1
						&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
					shield = MyParticleTools.getGAp(46).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					shield = MyParticleTools.getGAp(43).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}

			}
			runRoleParticle();
			shieldS = MyParticleTools.getGAp(45).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

		} else if (shield != null) {
			shieldS = MyParticleTools.getGAp(45).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

		}
	}

	/**
	 * Detects that the shield was lost. Once item_isShield is false while the shield particle
	 * still exists, this drops that particle and plays the shieldClear burst with sound 23.
	 * Setting shield to null means this runs once for each loss.
	 */
	private void runItem_shield() {
		if (MyGamePlayData.item_isShield || shield == null) {
			return;
		}
		System.out.println("====xxxxxxxxxxxitem_isShieldxxxxx");
		shield.free();
		shield = null;
		if (shieldClear != null) {
			shieldClear.free();
		}

		shieldClear = MyParticleTools.getGAp(44).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
		GSound.playSound(23);

	}

	// ///冲刺
	private float rushOverBarLenght;
	/**
	 * Map run-over x when the rush began. It is only recorded in GourdLegend mode and is read when
	 * the rush ends.
	 */
	private float tempRushDistace;
	/**
	 * Sum over all finished rushes of the distance covered divided by 50.
	 */
	private int tempTaskNum;

	/**
	 * A new rush only starts when none is running and the role is alive. During a rush the only
	 * change is from id 5, which raises a remaining time of 2 s or less to 2. For example, 1.2 s
	 * left becomes 2 s, while 3 s left stays 3.
	 */
	public void eatItem_rush(final int id) {
		if (MyGamePlayData.itemTime_rush == 0 && !MyGamePlayData.role.getDead()) {

			int roleId = MyGamePlayData.relayTemp_role_Id != -1 ? MyGamePlayData.relayTemp_role_Id
					: MyGamePlayData.role_playId;
			MyUItools.playRoleGameSound(roleId);
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				tempRushDistace = MyRank.playMap.getRunOverX();
			}
			MyGamePlayData.role.setColor(1, 1, 1, 1);
			GSound.playSound(22);
			if (!isEatBossKillPlaySound) {
			}
			// 加分特效
			if (MyData.playerAbility.getRushAddNum()>0) {
				MyGamePlayData.score+=MyData.playerAbility.getRushAddNum();
				MyParticleTools.getGAp(27).create(100 + 130,34, MyRank.rankUI);
			}
			if (id == 0) {
				// Example: a rush time of 4 gives 5.5 s for id 0 and 4 / 2 + 1.5 = 3.5 s for id 1.
				MyGamePlayData.itemTime_rush = MyData.playerAbility.getRushTime() + 1.5f; // 根据技能树的 冲刺持续时间加成
			} else if (id == 1) {
				MyGamePlayData.itemTime_rush = MyData.playerAbility.getRushTime() / 2f + 1.5f;
			} else if (id == 2) {
				// 死亡飞行
				MyGamePlayData.itemTime_rush = 5;
				MyGamePlayData.isDeathFlyTime = true;
			} else if (id == 3) {
				// 全境
				if (MyData.playerAbility.getOpenFlyLength() > 0) {
					MyGamePlayData.itemTime_rush = 100;
				}

			} else if (id == 4) {
				MyGamePlayData.itemTime_rush = 5;// 冲刺时间
			} else if (id == 5) {
				MyGamePlayData.itemTime_rush = 2;// 冲刺时间
			} else if (id == 6) {
				MyGamePlayData.itemTime_rush = 0.5f;// 冲刺时间
			} else if (id == 7) {
				// 钻石
				MyGamePlayData.itemTime_rush = 5;
				MyData.gameData.addDiamonds(-10);

			}
			if (space != null) {
				space.free();
				space = null;
			}
			if (MyGamePlayData.itemTime_big > 0) {
				space = MyParticleTools.getGAp(48).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			} else {
				space = MyParticleTools.getGAp(48).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}

			if (rush != null) {
				rush.free();
				rush = null;
			}
			if (rushS != null) {
				rushS.free();
				rushS = null;
			}
			// Rush particle: while big, 26 for mount 2 or 3 and 25 otherwise. When not big it is
			// 23. The burst rushS is always 24.
			if (MyGamePlayData.itemTime_big > 0) {
				if (MyData.gameData.getMountSelectId() != -1
						&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
					rush = MyParticleTools.getGAp(26).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					rush = MyParticleTools.getGAp(25).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
			} else {
				rush = MyParticleTools.getGAp(23).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
			}

			rushS = MyParticleTools.getGAp(24).create(rolePX, rolePY, MyRankMap.group_particle1_Role);

			MyGamePlayData.role.toFly();

			// runItemRushTime puts back the stored scroll speed when the rush ends.
			if (MyData.playerAbility.getOpenFlyLength() > 0 && !isOpenFlyFinish) {
				MyRank.playMap.setScorllSpeed(42, false, false);
			} else {
				MyRank.playMap.setScorllSpeed(RUSHSPEED, false, false);
			}

			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RushTime,
					(int) MyGamePlayData.itemTime_rush);
		} else {
			if (id == 5 && MyGamePlayData.itemTime_rush <= 2) {
				MyGamePlayData.itemTime_rush = 2;
			}
		}
	}

	/**
	 * Runs each frame while the rush timer is positive. It clears or pulls in what lies ahead of
	 * the role in group 1 sprites and group 0 images. The default box starts at the role's x, is
	 * 120 wide and covers the full 480 height. Each flag group widens it in its own case. Freed
	 * elements step the index back one, so that once a freed element leaves the child array, the
	 * one after it is still visited.
	 */
	private void runItem_rush() {
		if (MyGamePlayData.itemTime_rush <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_rush = 0;
			return;
		}
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			MyPoolSprite forEach = (MyPoolSprite) array.get(i);
			// For the skip test only, the current scroll speed is added to the sprite box as one
			// frame of look-ahead. The collectible case works out its box again without it.
			float x2 = forEach.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getCurScorllSpeed()
					+ forEach.getArea(0);
			if (x2 > 948) {
				continue;
			}
			
			float y2 = forEach.getY() + forEach.getArea(1);
			float w2 = forEach.getArea(2);
			float h2 = forEach.getArea(3);
			float x1 = MyGamePlayData.role.getX(), y1 = 0, w1 = 120, h1 = 480;
			switch (forEach.getFlag()) {
			case 2:
			case 9:
			case 10:
			case 11:
			case 16:
				// Collectibles use a box from role x - 300 that is 800 wide (720 for flags 2 and
				// 10).
				x1 = MyGamePlayData.role.getX() - 300;
				y1 = 0;
				w1 = 800;
				h1 = 480;
				x2 = forEach.getX() + MyRank.playMap.getMap().getX() + forEach.getArea(0);
				y2 = forEach.getY() + forEach.getArea(1);
				w2 = forEach.getArea(2);
				h2 = forEach.getArea(3);

				if (forEach.getFlag() == 9
						|| forEach.getFlag() == 11
						|| forEach.getFlag() == 16) {
					// Absorb speed grows with scroll, capped at 2000. At the rush speed of 14 it
					// is 220 * 14 = 3080, capped to 2000. Flags 2 and 10 below use a cap of 6000,
					// giving 3080 at speed 14 and 6000 at speed 42.
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && forEach.isCanEat()) {
						forEach.clearActions();
						if (forEach.getActions().size == 0) {
							Action act1 = MyTrackAction.absorb(MyGamePlayData.role,
									Math.min(2000, 220 * MyRank.playMap.getCurScorllSpeed()), true);
							forEach.addAction(act1);
						}
					}
				} else {
					w1 = 720;
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						if (forEach.getActions().size == 0) {
							Action act1 = MyTrackAction.absorb(MyGamePlayData.role,
									Math.min(6000, 220 * MyRank.playMap.getCurScorllSpeed()), true);
							forEach.addAction(act1);
						}
					}
				}
				break;
			// 碰撞石像
			case 3:
				// Flag 3 widens the box to 220. A hit sprite is knocked away with flyThing, scores
				// the interception bonus, counts toward the shaguai task and is freed.
				w1 += 100;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyRank.playMap.flyThing(forEach, 760);
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(), forEach.getY(),
								MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreNumber(forEach, -MyRank.playMap.getRunOverX());

					MyRoleSprite3.addScoreBig(
							forEach.getX() - MyRank.playMap.getRunOverX() + forEach.getArea(0),
							forEach.getY() - forEach.getHeight() / 2, MyData.playerAbility.getInterceptionObstacleNum());

					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.shaguai, 1);
					forEach.free();
					i -= 1;
				}
				break;
			// 拦截导弹加分特效
			case 6:
			case 15:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// Only flag 6 gives the missile bonus score and counts the duodaodan task, and
					// it does so only when that skill-tree value is positive. The achievement
					// count and the freeing apply to both flags.
					if (forEach.getFlag() == 6) {
						if (MyData.playerAbility.getInterceptMissileNum()>0) {
							MyGamePlayData.score+=MyData.playerAbility.getInterceptMissileNum();
							MyParticleTools.getGAp(27).create(108, 34, MyRank.rankUI);
							MyRank.judgeTask.setNum(MyJudgeTask.TaskType.duodaodan, 1);
						}
						
						MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.InterceptMissiles, 1);
					}
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(), forEach.getY(),
								MyRankMap.group_move);
					}
					forEach.free();
					i -= 1;
				}
				break;
			case 12:
			case 13:
				// Flags 12 and 13 reach the farthest, with a box 520 wide.
				w1 += 400;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyRank.playMap.flyThing(forEach, 760);

					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(), forEach.getY(),
								MyRankMap.group_move);
					}

					MyRoleSprite3.addScoreBig(
							forEach.getX() - MyRank.playMap.getRunOverX() + forEach.getArea(0),
							forEach.getY() + forEach.getHeight() / 2,
							MyData.playerAbility.getInterceptionObstacleNum());
					MyRoleSprite3.addScoreNumber(forEach, -MyRank.playMap.getRunOverX());

					MyRank.judgeTask.setNum(MyJudgeTask.TaskType.block, 1);
					forEach.free();
					i -= 1;
				}

				break;
			case 4:
			case 5:
			case 23:
			case 24:
			case 25:
				// These flags use a box 320 wide (120 + 200). They are scored and freed without
				// being knocked away.
				if (GTools.hit(x1, y1, w1 + 200, h1, x2, y2, w2, h2)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(), forEach.getY(),
								MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreBig(forEach.getX() - MyRank.playMap.getRunOverX() + forEach.getArea(0),
							forEach.getY(), MyData.playerAbility.getInterceptionObstacleNum());
					forEach.free();
					i -= 1;
				}
				break;
			}
		}
		SnapshotArray<Actor> array1 = MyRank.playMap.getMap().getGroup(0).getChildren();
		for (int j = 0; j < array1.size; j++) {
			MyPoolImage forEach = (MyPoolImage) array1.get(j);
			float x2 = forEach.getX() + MyRank.playMap.getMap().getX() + forEach.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = forEach.getY() + forEach.getArea(1);
			float w2 = forEach.getArea(2);
			float h2 = forEach.getArea(3);
			// The image box runs from screen x 0 to role x + 80, so a flag 1 image anywhere up to
			// just past the role's front is broken. The three bursts go at a quarter, half and
			// three quarters of its height.
			float x1 = 0, y1 = 0, w1 = 80 + MyGamePlayData.role.getX(), h1 = 480;
			switch (forEach.getFlag()) {
			case 1:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(),
								forEach.getY() + forEach.getArea(3) / 4, MyRankMap.group_move);
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(),
								forEach.getY() + forEach.getArea(3) / 2, MyRankMap.group_move);
						MyParticleTools.getGAp(53).create(forEach.getX() + MyRank.playMap.getX(),
								forEach.getY() + forEach.getArea(3) / 4 * 3, MyRankMap.group_move);
					}
					MyRoleSprite3.addScoreBig(forEach.getX() - MyRank.playMap.getRunOverX(),
							forEach.getY() + forEach.getHeight() / 2,
							MyData.playerAbility.getInterceptionObstacleNum());

					forEach.free();
					j -= 1;
					GSound.playSound(50);

				}
				break;
			}
		}
	}

	private boolean isEatBossKillPlaySound;
	/**
	 * Three orbs of particle 61 start at the role anchor offset by the role's position. They home
	 * in on the boss at speeds 400, 500 and 600, so they land one after another. On arrival each
	 * orb tints the boss red, adds a hit particle and hides. 0.2 s later it restores the tint,
	 * removes 2 boss blood and frees itself. Only the first orb plays the hit sound. When the boss
	 * is present throughout, the total is 6 blood.
	 */
	public void eatBossKill9(){
		int dianqiuid = 61;
		final GParticleSprite dianqiu = MyParticleTools.getGAp(dianqiuid).create
				(rolePX+MyGamePlayData.role.getX(), rolePY+MyGamePlayData.role.getY(), MyRankMap.group_particle1_stop);
		final GParticleSprite dianqiu1 = MyParticleTools.getGAp(dianqiuid).create
				(rolePX+MyGamePlayData.role.getX(), rolePY+MyGamePlayData.role.getY(), MyRankMap.group_particle1_stop);
		final GParticleSprite dianqiu2 = MyParticleTools.getGAp(dianqiuid).create
				(rolePX+MyGamePlayData.role.getX(), rolePY+MyGamePlayData.role.getY(), MyRankMap.group_particle1_stop);
		Action delay = Actions.delay(0.2f);
		Action delay1 = Actions.delay(0.2f);
		Action delay2 = Actions.delay(0.2f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,1,1,1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
					//扣血的声音
					GSound.playSound(6);
				}
				//粒子消失
				dianqiu.setVisible(true);
				dianqiu.free();
				return true;
			}
		});
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,1,1,1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
				}
				//粒子消失
				dianqiu1.setVisible(true);
				dianqiu1.free();
				return true;
			}
		});
		Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,1,1,1);
					MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
				}
				//粒子消失
				dianqiu2.setVisible(true);
				dianqiu2.free();
				return true;
			}
		});
		MyTrackActionBoss track1 = MyTrackActionBoss.absorb(MyGamePlayData.boss, 500f);
		MyTrackActionBoss track2 = MyTrackActionBoss.absorb(MyGamePlayData.boss, 600f);
		MyTrackActionBoss track = MyTrackActionBoss.absorb(MyGamePlayData.boss, 400f);
		Action kill = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,0,0,1);
					MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getCenterX(), MyGamePlayData.boss.getCenterY(), MyRankMap.group_particle1_stop);
				}
				dianqiu.setVisible(false);
				return true;
			}
		});
		Action kill1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,0,0,1);
					MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getCenterX(), MyGamePlayData.boss.getCenterY(), MyRankMap.group_particle1_stop);
				}
				dianqiu1.setVisible(false);
				return true;
			}
		});
		Action kill2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,0,0,1);
					MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getCenterX(), MyGamePlayData.boss.getCenterY(), MyRankMap.group_particle1_stop);
				}
				dianqiu2.setVisible(false);
				return true;
			}
		});
		// 三个电球飞向 boss，击中后扣血
		dianqiu.addAction(Actions.sequence(track,kill,delay,remove));
		dianqiu1.addAction(Actions.sequence(track1,kill1,delay1,remove1));
		dianqiu2.addAction(Actions.sequence(track2,kill2,delay2,remove2));
	}
	public void eatBossKill8(){
		// A ray that has started ticking makes bossSetColorIndex nonzero and blocks a second cast
		// until the remove step resets it.
		if (MyGamePlayData.isBossBeKill || bossSetColorIndex>0) {
			return;
		}
		isEatBossKillPlaySound=true;
		bossSetColorIndex = 0;
		if (bossKillRay != null) {
			bossKillRay.free();
			bossKillRay = null;
		}
		// The map background fades to half over 0.5 s, holds 1.3 s and fades back over 0.5 s. The
		// remove step then frees the ray, so the ray lasts about 2.3 s.
		Action aphleAction1 = Actions.alpha(0.5f, 0.5f);
		Action delayAction = Actions.delay(1.3f);
		Action aphleAction2 = Actions.alpha(1.0f, 0.5f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1,1,1,1);
				}
				bossKillRay.free();
				bossKillRay = null;
				bossSetColorIndex = 0;
				return true;
			}
		});
		MyRank.playMap.getMapbg().addAction(Actions.sequence(aphleAction1,delayAction,aphleAction2,remove));
		// id 5 gives the role a rush of at least 2 s.
		eatItem_rush(5);
		if (isEatBossKillPlaySound) {
			MyUItools.playRoleSound(MyGamePlayData.role_playId);
		}
		// Angle from the anchor to the boss centre: acos of the x distance over the straight-line
		// distance, turned into degrees. For example, a boss straight to the right gives 0 and one
		// straight above gives 90. mAngle1 moves 45 by that angle, subtracting when the boss is
		// higher.
		float x2 = MyGamePlayData.boss.getCenterX();
		float y2 = MyGamePlayData.boss.getCenterY();
		float r1 = (float) Math.sqrt((rolePX-x2)*(rolePX-x2)+(rolePY-y2)*(rolePY-y2));
		float cosTheta1 =  (x2-rolePX)/r1;
		float mAngle1 = 45;
		// 弧度转角度
		float targetDeg = (float) (Math.acos(cosTheta1) * 57.2957763671875);
		if (y2 >rolePY) {
			mAngle1 = mAngle1-targetDeg;
		}else{
			mAngle1 = mAngle1+targetDeg;
		}
		// Repeated with count -1, so it runs once per frame for as long as the ray lives. Each run
		// aims the ray at the boss, keeps it on the anchor and counts a tick. Every 15th tick
		// tints the boss red, replaces the hit particle and removes 1 blood, and every 30th sets
		// the tint back to white. For example, ticks 15, 30 and 45 each remove 1 blood. On tick 30
		// red is set and then white, so the frame ends white.
		Action updateRay = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (MyGamePlayData.boss != null) {
					bossSetColorIndex++;
					float x2 = MyGamePlayData.boss.getCenterX();
					float y2 = MyGamePlayData.boss.getCenterY();
					float r1 = (float) Math.sqrt((rolePX-x2)*(rolePX-x2)+(rolePY-y2)*(rolePY-y2));
					float cosTheta1 =  (x2-rolePX)/r1;
					float targetDeg = (float) (Math.acos(cosTheta1) * 57.2957763671875);
					// The sign is flipped when the boss is higher and flipped again inside
					// rotateTo, so a boss above the role rotates the ray to +angle.
					if (y2 >rolePY) {
						targetDeg = -targetDeg;
					}
					if (bossKillRay.getRotation()!=targetDeg) {
						bossKillRay.addAction(Actions.rotateTo(-targetDeg, 0.01f));
					}
					bossKillRay.setPosition(rolePX, rolePY);
					if (bossSetColorIndex%15==0) {
						MyGamePlayData.boss.setColor(1, 0, 0, 1);
						if (bossBeiJiZhong!=null) {
							bossBeiJiZhong.free();
							bossBeiJiZhong = null;
						}
						bossBeiJiZhong = MyParticleTools.getGAp(13).create(x2, y2, MyRankMap.group_particle1_stop);
						MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-1);
					}
					if (bossSetColorIndex == 15) {
						GSound.playSound(6);
					}
					if (bossSetColorIndex%30==0) {
						MyGamePlayData.boss.setColor(1, 1, 1, 1);
						
					}
				}
			}
		});
		// The ray is created inside a role action, not here, and updateRay only starts ticking
		// from that point.
		Action fangjineng = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				bossKillRay = MyParticleTools.getGAp(62).create(rolePX, rolePY,MyRankMap.group_particle1_Role);
				bossKillRay.setTransform(true);
				bossKillRay.addAction(Actions.repeat(-1, updateRay));
				return true;
			}
		});
		MyGamePlayData.role.addAction(Actions.sequence(fangjineng));
	}

	/**
	 * Remaining width of the open-fly offer bar. It shrinks by 0.55 each frame.
	 */
	private float openSpritBarLenght;
	/**
	 * Only ever set to true, by runItemRushTime. It cuts the open-fly short the first time the
	 * distance reaches getOpenFlyLength() and makes later rushes use RUSHSPEED.
	 */
	private boolean isOpenFlyFinish;

	public void eatItem_escalator() {
		GSound.playSound(21);
		if (!MyGamePlayData.role.getDead()) {
			// The sound plays even for a dead role, but the timer is only set while alive.
			MyGamePlayData.itemTime_escalator = MyData.playerAbility.getEscalatorTime();
		}
	}
	
	private void runItemClearCoinTime(float delta) {
		if (MyGamePlayData.claerCoinTime > 0) {

			MyGamePlayData.claerCoinTime -= delta;
			MyGamePlayData.claerCoinTime = Math.max(MyGamePlayData.claerCoinTime, 0);
		}

	}
	
	/**
	 * While clear-coin time is left and the role is alive, coins (flag 2) in the box from role x -
	 * 200 to role x + 400 are freed with a burst. The burst uses the sprite's own x without the
	 * map offset because it goes into group_mapUp.
	 */
	private void runItem_ClearCoin() {

		if (MyGamePlayData.claerCoinTime  <= 0 ||
				MyGamePlayData.role.getDead()) {
			MyGamePlayData.claerCoinTime  = 0;
			return;
		}
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			MyPoolSprite poolSprite = (MyPoolSprite) array.get(i);
			switch (poolSprite.getFlag()) {
			case 2: //碰撞的是金钱
				float x2 = poolSprite.getX()+MyRank.playMap.getMap().getX() + poolSprite.getArea(0);
				if(x2>948){
					continue;
				}
				float y2 = poolSprite.getY()+ poolSprite.getArea(1);
				float w2 = poolSprite.getArea(2);
				float h2 = poolSprite.getArea(3);
				float x1 = 0 , y1 = 0, w1 = 0, h1=0;
				x1 = MyGamePlayData.role.getX()-200;
				y1 = 0;
				w1 = 600;
				h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyParticleTools.getGAp(64).create(poolSprite.getX()
							, poolSprite.getY(), MyRankMap.group_mapUp);
					poolSprite.free();
					i-=1;
				}
				break;
			}
		}
	}

	/**
	 * Makes the role blink near the end of invincibility. Alpha drops to 0.7 when the time is
	 * within delta of 2.1, 1.5, 0.9 or 0.3, and returns to 1 within delta of 1.8, 1.2, 0.6 or just
	 * above 0. For example, with delta 0.02 a time of 2.09 dims the role, and it stays dim until
	 * the 1.8 window. The window is delta wide on each side, so a mark can fire on two frames in a
	 * row, which sets the same alpha twice.
	 */
	private void runInvincibleTime(float delta) {
		if (MyGamePlayData.invincibleTime > 0) {
			MyGamePlayData.invincibleTime -= delta;
			MyGamePlayData.invincibleTime = Math.max(MyGamePlayData.invincibleTime, 0);
			if ((MyGamePlayData.invincibleTime < 2.1 + delta && MyGamePlayData.invincibleTime > 2.1 - delta)
					|| (MyGamePlayData.invincibleTime < 1.5 + delta && MyGamePlayData.invincibleTime > 1.5 - delta)
					|| (MyGamePlayData.invincibleTime < 0.9 + delta && MyGamePlayData.invincibleTime > 0.9 - delta)
					|| (MyGamePlayData.invincibleTime < 0.3 + delta && MyGamePlayData.invincibleTime > 0.3 - delta)) {
				
				MyGamePlayData.role.setColor(1, 1, 1, 0.7f);
			}
			if ((MyGamePlayData.invincibleTime < 1.8 + delta && MyGamePlayData.invincibleTime > 1.8 - delta)
					|| (MyGamePlayData.invincibleTime < 1.2 + delta && MyGamePlayData.invincibleTime > 1.2 - delta)
					|| (MyGamePlayData.invincibleTime < 0.6 + delta && MyGamePlayData.invincibleTime > 0.6 - delta)
					|| (MyGamePlayData.invincibleTime < 0 + delta && MyGamePlayData.invincibleTime > 0 - 0)) {
				
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
			}
			// Makes sure the role ends fully opaque once the time is used up, even if no window
			// matched on the last frame.
			if (MyGamePlayData.invincibleTime <= 0) {
			
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
			}
		}
	}

	private GParticleSprite speedLine;

	/**
	 * When the speed boost ends, the stored scroll speed comes back only if no rush is running.
	 * Otherwise the rush keeps its own speed and restores the stored one itself when it ends.
	 */
	private void runItemSpeedTime(float delta) {
		if (MyGamePlayData.itemTime_speedTime > 0) {
			MyGamePlayData.itemTime_speedTime -= delta;
			MyGamePlayData.itemTime_speedTime = Math.max(MyGamePlayData.itemTime_speedTime, 0);
			if (MyGamePlayData.itemTime_speedTime <= 0) {
				if (speedLine != null) {
					speedLine.free();
					speedLine = null;
				}
				if (MyGamePlayData.itemTime_rush <= 0) {
					MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);
				}
			}
		
		}

	}

	/**
	 * Ignored while a boost or a rush is active. Otherwise it sets scroll speed 12.5 for 1.5 s and
	 * shows the speed-line particle at (424, 240).
	 */
	public void eatItem_speed() {
		if (MyGamePlayData.itemTime_speedTime <= 0 && MyGamePlayData.itemTime_rush <= 0) {
			MyGamePlayData.itemTime_speedTime = 1.5f;
			speedLine = MyParticleTools.getGAp(52).create(424, 240, MyRankMap.group_particle1_stop);
			MyRank.playMap.setScorllSpeed(12.5f, false, false);
		}
	}

	public boolean isOpenFlyFinish() {
		return isOpenFlyFinish;
	}

	/**
	 * The open-fly check runs after the decrement and before the expiry test. Reaching the
	 * distance sets the rush to 0.5 s even if it just hit 0, so the rush ends half a second later.
	 * At expiry the covered distance feeds tempTaskNum: for example, 1250 px past the start adds
	 * 1250 / 50 = 25.
	 */
	private void runItemRushTime(float delta) {
		if (MyGamePlayData.itemTime_rush > 0) {
			MyGamePlayData.itemTime_rush -= delta;
			MyGamePlayData.itemTime_rush = Math.max(MyGamePlayData.itemTime_rush, 0);
			if (!isOpenFlyFinish() && MyGamePlayData.distance >= MyData.playerAbility.getOpenFlyLength() && MyData.playerAbility.getOpenFlyLength() > 0) {
				MyGamePlayData.itemTime_rush = 0.5f;
				isOpenFlyFinish = true;
			}

			if (MyGamePlayData.itemTime_rush <= 0) {
				tempTaskNum += (int) ((MyRank.playMap.getRunOverX() - tempRushDistace) / 50f);
				MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);
				MyRank.playMap.clearScreen(true, false); // 冲刺结束后清屏
				GSound.playSound(51);
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(48).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(48).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
				MyGamePlayData.role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// Clearing these flags at rush end lets the frozen big, magnet and change-gold
				// timers resume in this same frame, because runItemTime calls their countdowns
				// after this one.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}
		}
	}

	/**
	 * The countdown is frozen while big was picked up during a rush. At expiry the role shrinks,
	 * and the rush and shield particles are swapped back to their small forms. If invincibility is
	 * still running, the method stops here so runInvincibleTime alone handles the role's colour.
	 */
	private void runItemBigTime(float delta) {
		if (isRushEatBig) {
			return;
		}
		if (MyGamePlayData.itemTime_big > 0) {
			MyGamePlayData.itemTime_big -= delta;
			MyGamePlayData.itemTime_big = Math.max(MyGamePlayData.itemTime_big, 0);
			if (MyGamePlayData.itemTime_big <= 0) {
				MyRank.playMap.clearScreen(false, false); // 变大结束后清屏
				MyGamePlayData.role.setScale(1);
				MyGamePlayData.role.setColor(1, 1, 1, 1);
				if (big != null) {
					big.free();
					big = null;
				}
				if (rush != null) {
					rush.free();
					rush = MyParticleTools.getGAp(24).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
				if (shield != null) {
					shield.free();
					if (MyData.gameData.getMountSelectId() != -1
							&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
						shield = MyParticleTools.getGAp(46).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
					} else {
						shield = MyParticleTools.getGAp(43).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
					}
				}
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(48).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(48).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
				}
				GSound.playSound(23);
				if (MyGamePlayData.invincibleTime > 0) {
					return;
				}
			}
			// Warning blink in the last 3.3 s. The role turns red within delta / 2 of 3.3, 2.7,
			// 2.1, 1.5, 0.9, 0.7, 0.5, 0.3 and 0.1, and white near 3.0, 2.4, 1.8, 1.2, 0.8, 0.6,
			// 0.4, 0.2 and just above 0. For example, with delta 0.03 a time of 2.71 is inside the
			// 2.685 to 2.715 window and turns red. A rush or invincibility skips both steps.
			float itemTime_big = MyGamePlayData.itemTime_big;
			if ((itemTime_big < 3.3 + delta / 2 && itemTime_big > 3.3 - delta / 2)
					|| (itemTime_big < 2.7 + delta / 2 && itemTime_big > 2.7 - delta / 2)
					|| (itemTime_big < 2.1 + delta / 2 && itemTime_big > 2.1 - delta / 2)
					|| (itemTime_big < 1.5 + delta / 2 && itemTime_big > 1.5 - delta / 2)
					|| (itemTime_big < 0.9 + delta / 2 && itemTime_big > 0.9 - delta / 2)
					|| (itemTime_big < 0.7 + delta / 2 && itemTime_big > 0.7 - delta / 2)
					|| (itemTime_big < 0.5 + delta / 2 && itemTime_big > 0.5 - delta / 2)
					|| (itemTime_big < 0.3 + delta / 2 && itemTime_big > 0.3 - delta / 2)
					|| (itemTime_big < 0.1 + delta / 2 && itemTime_big > 0.1 - delta / 2)) {
				if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0) {
					return;
				}
				MyGamePlayData.role.setColor(1, 0, 0, 1f);
			}
			if (((itemTime_big < 3.0 + delta / 2 && itemTime_big > 3.0 - delta / 2)
					|| (itemTime_big < 2.4 + delta / 2 && itemTime_big > 2.4 - delta / 2)
					|| (itemTime_big < 1.8 + delta / 2 && itemTime_big > 1.8 - delta / 2)
					|| (itemTime_big < 1.2 + delta / 2 && itemTime_big > 1.2 - delta / 2)
					|| (itemTime_big < 0.8 + delta / 2 && itemTime_big > 0.8 - delta / 2)
					|| (itemTime_big < 0.6 + delta / 2 && itemTime_big > 0.6 - delta / 2)
					|| (itemTime_big < 0.4 + delta / 2 && itemTime_big > 0.4 - delta / 2)
					|| (itemTime_big < 0.2 + delta / 2 && itemTime_big > 0.2 - delta / 2)
					|| (itemTime_big < 0 + delta && itemTime_big > 0 - 0))) {
				if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0) {
					return;
				}
				MyGamePlayData.role.setColor(1, 1, 1, 1f);
			}
		}

	}

	/**
	 * Frozen while the magnet was picked up during a rush. At expiry the following magnet particle
	 * is dropped and sound 23 plays.
	 */
	private void runItemMagnetTime(float delta) {
		if (isRushEatMagnet) {
			return;
		}
		if (MyGamePlayData.itemTime_magnet > 0) {
			MyGamePlayData.itemTime_magnet -= delta;
			MyGamePlayData.itemTime_magnet = Math.max(MyGamePlayData.itemTime_magnet, 0);
			if (MyGamePlayData.itemTime_magnet <= 0) {
				if (magnet != null) {
					magnet.free();
					magnet = null;
				}
				GSound.playSound(23);
			}
		}
	}

	/**
	 * Seconds left until each skill-tree skill fires again. The fields are shown through the
	 * matching GNumSprite counters.
	 */
	private float spaceBigTime;
	private float armorShieldTime;
	private float jadeRuyiTimeTime;
	private float treasureBoxTime;
	private float magicSprintTime;

	/**
	 * Each skill follows the same cycle while it is unlocked and the game is not paused. A
	 * positive time counts down and fires the effect on reaching 0. A time of 0 (on the first
	 * frame and right after firing) is reloaded with the base minus getReduceCD(). For example,
	 * base 20 with reduce 5 fires every 15 s, and 14.7 is shown as 14. A reload of 0 or less keeps
	 * the skill in the reload branch, so it never fires. initRoleSkill must run first, because the
	 * counters are created there.
	 */
	private void runSkillSpaceBig(float delta) {
		// 只有在技能树中，点亮过此技能，才会开始活动，进行cd倒计时！！
		if (MyData.playerAbility.getTimeSpaceBig() > 0 && !MyFail.isPause) {
			if (spaceBigTime > 0) {
				spaceBigTime -= delta;
				spaceBigTime = Math.max(spaceBigTime, 0);
				if (spaceBigTime <= 0) {
					eatItem_big(0, true);
					MyRank.rankUI.addItemTitle(5);
					MyParticleTools.getGAp(5).create(skillspaceBigTime.getX(), skillspaceBigTime.getY(),
							MyRankMap.group_particle1_stop);
				}
			} else {
				spaceBigTime = MyData.playerAbility.getTimeSpaceBig() - MyData.playerAbility.getReduceCD();
			}
			skillspaceBigTime.setNum((int) spaceBigTime);
		}
	}

	/**
	 * Calls eatItem_shield, so when a shield is already up only its burst repeats.
	 */
	private void runSkillArmorShield(float delta) {
		if (MyData.playerAbility.getArmorShield() > 0 && !MyFail.isPause) {

			if (armorShieldTime > 0) {
				armorShieldTime -= delta;
				armorShieldTime = Math.max(armorShieldTime, 0);
				if (armorShieldTime <= 0) {
					eatItem_shield();
					MyRank.rankUI.addItemTitle(3);
					MyParticleTools.getGAp(5).create(skillArmorShieldTime.getX(), skillArmorShieldTime.getY(),
							MyRankMap.group_particle1_stop);
				}
			} else {
				armorShieldTime = MyData.playerAbility.getArmorShield() - MyData.playerAbility.getReduceCD();
			}
			skillArmorShieldTime.setNum((int) armorShieldTime);
		}
	}

	/**
	 * Clears the screen and shows particle 50 in the space slot, freeing the previous space
	 * particle first.
	 */
	private void runSkillJadeRuyi(float delta) {
		if (MyData.playerAbility.getJadeRuyi() > 0 && !MyFail.isPause) {
			if (jadeRuyiTimeTime > 0) {
				jadeRuyiTimeTime -= delta;
				jadeRuyiTimeTime = Math.max(jadeRuyiTimeTime, 0);
				if (jadeRuyiTimeTime <= 0) {
					MyRank.playMap.clearScreen(false, false);
					if (space != null) {
						space.free();
						space = null;
					}
					space = MyParticleTools.getGAp(50).create(rolePX, rolePY, MyRankMap.group_particle1_Role);
					MyParticleTools.getGAp(5).create(skillJadeRuyiTime.getX(), skillJadeRuyiTime.getY(),
							MyRankMap.group_particle1_stop);
				}
			} else {
				jadeRuyiTimeTime = MyData.playerAbility.getJadeRuyi() - MyData.playerAbility.getReduceCD();
			}
			skillJadeRuyiTime.setNum((int) jadeRuyiTimeTime);
		}
	}

	/**
	 * GTools.getRandom(0, 3) picks one of the four cases: big (non-skill variant), shield,
	 * escalator or magnet. Each case also shows its item title.
	 */
	private void runSkillTreasureBox(float delta) {
		if (MyData.playerAbility.getTreasureBox() > 0 && !MyFail.isPause) {
			if (treasureBoxTime > 0) {
				treasureBoxTime -= delta;
				treasureBoxTime = Math.max(treasureBoxTime, 0);
				if (treasureBoxTime <= 0) {
					int pick = GTools.getRandom(0, 3);
					switch (pick) {
					case 0:// 变大
						eatItem_big(0, false);
						MyRank.rankUI.addItemTitle(5);
						break;
					case 1:// 护盾
						eatItem_shield();
						MyRank.rankUI.addItemTitle(3);
						break;
					case 2:// 电梯
						eatItem_escalator();
						MyRank.rankUI.addItemTitle(2);
						break;
					case 3:// 磁铁
						eatItem_magnet();
						MyRank.rankUI.addItemTitle(1);
						break;

					}
					MyParticleTools.getGAp(5).create(skillTreasureBoxTime.getX(), skillTreasureBoxTime.getY(),
							MyRankMap.group_particle1_stop);
				}
			} else {
				treasureBoxTime = MyData.playerAbility.getTreasureBox() - MyData.playerAbility.getReduceCD();
			}
			skillTreasureBoxTime.setNum((int) treasureBoxTime);
		}
	}

	private void runSkillMagicSprint(float delta) {
		if (MyData.playerAbility.getMagicSprintNum() > 0 && !MyFail.isPause) {
			if (magicSprintTime > 0) {
				magicSprintTime -= delta;
				magicSprintTime = Math.max(magicSprintTime, 0);
				if (magicSprintTime <= 0) {
					// Calls eatItem_rush with id 1, which has no effect while a rush is already
					// running. The countdown reloads either way.
					eatItem_rush(1);
					MyRank.rankUI.addItemTitle(0);
					MyParticleTools.getGAp(5).create(skillMagicSprintTime.getX(), skillMagicSprintTime.getY(),
							MyRankMap.group_particle1_stop);
				}
			} else {
				magicSprintTime = MyData.playerAbility.getMagicSprintNum() - MyData.playerAbility.getReduceCD();
			}
			skillMagicSprintTime.setNum((int) magicSprintTime);
		}
	}

	/**
	 * Frozen while change-gold was picked up during a rush. At expiry only sound 23 plays, because
	 * runItem_changeGold itself stops once the timer is 0.
	 */
	private void runItemChangeGoldTime(float delta) {
		if (isRushEatChangeGold) {
			return;
		}
		if (MyGamePlayData.itemTime_changeGold > 0) {
			MyGamePlayData.itemTime_changeGold -= delta;
			MyGamePlayData.itemTime_changeGold = Math.max(MyGamePlayData.itemTime_changeGold, 0);
			if (MyGamePlayData.itemTime_changeGold <= 0) {
				GSound.playSound(23);
			}
		}
	}

	/**
	 * While the escalator timer runs, each flag 8 image in group 2 whose box overlaps the screen
	 * box (0 to 948 by 0 to 480) is moved into group 0. Group 0 is then sorted by ascending x,
	 * with equal x comparing as 0. addActor takes the image out of group 2, so it is handled once.
	 */
	private void runItem_escalator() {
		if (MyGamePlayData.itemTime_escalator <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_escalator = 0;
			return;
		}
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(2).getChildren();
		for (int i = 0; i < array.size; i++) {
			MyPoolImage forEach = (MyPoolImage) array.get(i);
			float x2 = forEach.getX() + MyRank.playMap.getMap().getX() + forEach.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = forEach.getY() + forEach.getArea(1);
			float w2 = forEach.getArea(2);
			float h2 = forEach.getArea(3);
			float x1 = 0, y1 = 0, w1 = 0, h1 = 0;
			x1 = 0;
			y1 = 0;
			w1 = 948;
			h1 = 480;
			switch (forEach.getFlag()) {
			case 8:
				// 进入屏幕的扶梯移入第 0 组，并按 x 排序
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					MyRank.playMap.getMap().getGroup(0).addActor(forEach);
					GStage.sort(MyRank.playMap.getMap().getGroup(0), new Comparator<Actor>() {

						@Override
						public int compare(Actor o1, Actor o2) {
							return o1.getX() < o2.getX() ? -1 : o1.getX() > o2.getX() ? 1 : 0;
						}

					});
				}
				break;
			}
		}

	}

	private void runItemEscalatorTime(float delta) {
		if (MyGamePlayData.itemTime_escalator > 0) {
			MyGamePlayData.itemTime_escalator -= delta;
			MyGamePlayData.itemTime_escalator = Math.max(MyGamePlayData.itemTime_escalator, 0);
		}
	}

	/**
	 * The effect passes run before the countdowns, so an effect whose timer reaches 0 this frame
	 * still gets its last pass. Skills fire after the countdowns, and runRoleParticle comes last
	 * so particles created during the frame end up on the current anchor.
	 */
	public void runItem(float delta) {
		runItem_changeGold();
		runItem_ClearCoin();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
		runItemTime(delta); // 道具时间逻辑运行
		runSkillArmorShield(delta);
		runSkillMagicSprint(delta);
		runSkillTreasureBox(delta);
		runSkillJadeRuyi(delta);
		runSkillSpaceBig(delta);
		runRoleParticle();

		if (MyUItools.rolePlayTime > 0) {
			MyUItools.rolePlayTime -= delta;
			MyUItools.rolePlayTime = Math.max(MyUItools.rolePlayTime, 0);
		}
	}

	/**
	 * Invincibility is counted down before big, so the big expiry check reads this frame's
	 * invincibility value. Rush is counted before big, magnet and change-gold, so the rush-eat
	 * flags it clears at rush end take effect in the same frame.
	 */
	private void runItemTime(float delta) {
		runInvincibleTime(delta);
		runItemRushTime(delta);
		runItemBigTime(delta);
		runItemMagnetTime(delta);
		runItemChangeGoldTime(delta);
		runItemEscalatorTime(delta);
		runItemClearCoinTime(delta);
		runItemSpeedTime(delta);
	}

	// ///技能

	private GNumSprite skillspaceBigTime, skillArmorShieldTime, skillMagicSprintTime, skillTreasureBoxTime, skillJadeRuyiTime;

	private GGroupEx roleSkillEx;

	/**
	 * Replaces any earlier skill group with a new one on rankUI. Each unlocked skill gets an icon
	 * particle at (54, 304) and a counter starting at its base minus getReduceCD(), the same value
	 * the skill's runSkill method reloads with.
	 */
	public void initRoleSkill() {
		if (roleSkillEx != null) {
			roleSkillEx.free();
		}
		roleSkillEx = new GGroupEx();
		MyRank.rankUI.addActor(roleSkillEx);
		float x = 54;
		float y = 304;
		if (MyData.playerAbility.getTimeSpaceBig() > 0) {
			MyParticleTools.getGAp(1).create(x, y, roleSkillEx);
			skillspaceBigTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getTimeSpaceBig() - MyData.playerAbility.getReduceCD(), "/", 0,
					4);
			skillspaceBigTime.setPosition(x, y);
			roleSkillEx.addActor(skillspaceBigTime);
		}
		if (MyData.playerAbility.getArmorShield() > 0) {
			MyParticleTools.getGAp(2).create(x, y, roleSkillEx);
			skillArmorShieldTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getArmorShield() - MyData.playerAbility.getReduceCD(), "/", 0,
					4);
			skillArmorShieldTime.setPosition(x, y);
			roleSkillEx.addActor(skillArmorShieldTime);
		}
		if (MyData.playerAbility.getMagicSprintNum() > 0) {
			MyParticleTools.getGAp(3).create(x, y, roleSkillEx);
			skillMagicSprintTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getMagicSprintNum() - MyData.playerAbility.getReduceCD(), "/", 0,
					4);
			skillMagicSprintTime.setPosition(x, y);
			roleSkillEx.addActor(skillMagicSprintTime);
		}
		if (MyData.playerAbility.getTreasureBox() > 0) {
			MyParticleTools.getGAp(0).create(x, y, roleSkillEx);
			skillTreasureBoxTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getTreasureBox() - MyData.playerAbility.getReduceCD(), "/", 0,
					4);
			skillTreasureBoxTime.setPosition(x, y);
			roleSkillEx.addActor(skillTreasureBoxTime);
		}
		if (MyData.playerAbility.getJadeRuyi() > 0) {
			MyParticleTools.getGAp(4).create(x, y, roleSkillEx);
			skillJadeRuyiTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
					MyData.playerAbility.getJadeRuyi() - MyData.playerAbility.getReduceCD(), "/", 0,
					4);
			skillJadeRuyiTime.setPosition(x, y);
			roleSkillEx.addActor(skillJadeRuyiTime);
		}
	}

	/**
	 * Zeroes every shared item timer and the shield flag, then frees each particle handle that
	 * exists. runRankOver calls free on MyRank.gameItem and then sets a 2 s magnet, so the
	 * end-of-rank pull still runs after the reset.
	 */
	public void free() {
		MyGamePlayData.itemTime_magnet = 0;
		MyGamePlayData.itemTime_big = 0;
		MyGamePlayData.itemTime_changeGold = 0;
		MyGamePlayData.item_isShield = false;
		MyGamePlayData.itemTime_rush = 0;
		MyGamePlayData.itemTime_escalator = 0;
		MyGamePlayData.invincibleTime = 0;
		MyGamePlayData.claerCoinTime = 0;
		MyGamePlayData.itemTime_speedTime = 0;
		if (magnet != null) {
			magnet.free();
		}
		if (magnetS != null) {
			magnetS.free();
		}
		if (rush != null) {
			rush.free();
		}
		if (rushS != null) {
			rushS.free();
		}
		if (space != null) {
			space.free();
		}
		if (big != null) {
			big.free();
		}
		if (bigS != null) {
			bigS.free();
		}
		if (shield != null) {
			shield.free();
		}
		if (shieldS != null) {
			shieldS.free();
		}
		if (shieldClear != null) {
			shieldClear.free();
		}
		if (speedLine != null) {
			speedLine.free();
		}

	}

	/**
	 * Frees every flag 15 or 16 sprite whose box overlaps x 0 to 1696 by 0 to 480. Map sprites in
	 * group 1 are tested with the map offset added, and sprites placed directly in rankUI are
	 * tested with their own x.
	 */
	public void clearBossKill() {
		SnapshotArray<Actor> array = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < array.size; i++) {
			MyPoolSprite forEach = (MyPoolSprite) array.get(i);
			float x1 = 0, y1 = 0, w1 = 1696, h1 = 480;
			float x2 = forEach.getX() + MyRank.playMap.getMap().getX() + forEach.getArea(0);
			float y2 = forEach.getY() + forEach.getArea(1);
			float w2 = forEach.getArea(2);
			float h2 = forEach.getArea(3);
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				switch (forEach.getFlag()) {
				case 15:
				case 16:
					forEach.free();
					i -= 1;
					break;
				}
			}
		}
		for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
			Actor actor = MyRank.rankUI.getChildren().get(i);
			if (actor instanceof MyPoolSprite) {
				float x1 = 0, y1 = 0, w1 = 1696, h1 = 480;
				float x2 = ((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getArea(0);
				float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
				float w2 = ((MyPoolSprite) actor).getArea(2);
				float h2 = ((MyPoolSprite) actor).getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					switch (((MyPoolSprite) actor).getFlag()) {
					case 15:
					case 16:
						((MyPoolSprite) actor).free();
						i -= 1;
						break;
					}
				}
			}
		}

	}

	public boolean isUseItemOpenFly() {

		return isUseItemOpenFly;
	}

	public void setUseItemOpenFly(boolean isUseItemOpenFly) {
		this.isUseItemOpenFly = isUseItemOpenFly;
	}

	public boolean isUseItemDeathFly() {
		return isUseItemDeathFly;
	}

	public void setUseItemDeathFly(boolean isUseItemDeathFly) {
		this.isUseItemDeathFly = isUseItemDeathFly;
	}

	public boolean isUseItemRelay() {
		return isUseItemRelay;
	}

	public void setUseItemRelay(boolean isUseItemRelay) {
		this.isUseItemRelay = isUseItemRelay;
	}

	private boolean isUseItemOpenFly;// 当前游戏是否应用了 全民飞行
	private boolean isUseItemDeathFly;// 当前游戏是否应用了 飞行技能
	private boolean isUseItemRelay;// 当前游戏是否应用了 召唤技能

	/**
	 * Groups for the revive and relay prompts. Using or running out either one also frees the
	 * other when it exists.
	 */
	private GGroupEx itemDeathFlyEx, itemRelayEx;

	/**
	 * Only runs in endless mode. The isOpenShield ability gives a starting shield without using
	 * stock, otherwise one stocked shield is spent. The open-fly offer only appears when no
	 * open-fly length is already set and one is in stock. It shrinks by 0.55 px each frame, so a
	 * bar 220 wide lasts 400 frames. It closes when the bar empties or the role dies.
	 */
	public void runItemBegin() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			final GGroupEx itemBeginEx = new GGroupEx();
			GStage.addToLayer(GLayer.sprite, itemBeginEx);
			if (MyData.playerAbility.isOpenShield()) {
				eatItem_shield();
			} else if (MyData.gameData.getItem_shield() > 0) {
				eatItem_shield();
				MyData.gameData.addItemShields(-1);
			}
			if (MyData.playerAbility.getOpenFlyLength() <= 0 && MyData.gameData.getItem_openfly() > 0) {
				MyPoolSprite openFly = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "giftopenfly1",
						424, 240, null, 0);
				final MyImage openSpritBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"),
						386, 274,
						0, true);
				MyImage dianji = new MyImage(MyAssets.mapObjectsAtlas.findRegion("097"), 467,
						110, 0, true);

				Actor actor = new Actor();
				openSpritBarLenght = openSpritBar.getWidth();
				actor.setBounds(openFly.getX() - 52, openFly.getY() - 55, 107,
						108);
				actor.setColor(0, 0, 0, 0.6f);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						MyData.gameData.addItemOpenFlys(-1);
						// Sets an open-fly length of 400 before the 100 s rush of id 3 starts.
						// runItemRushTime then cuts that rush to 0.5 s once the distance reaches
						// 400.
						MyData.playerAbility.setOpenFlyLength(400);
						eatItem_rush(3);

						MyRank.rankUI.addItemTitle(9);
						itemBeginEx.free();
					}
				});
				itemBeginEx.addActor(openFly);
				itemBeginEx.addActor(openSpritBar);
				itemBeginEx.addActor(dianji);
				itemBeginEx.addActor(actor);
				itemBeginEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
					@Override
					public void run() {
						openSpritBarLenght = openSpritBarLenght - 0.55f;
						openSpritBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
								MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - openSpritBar.getHeight(),
								openSpritBarLenght, openSpritBar.getHeight());
						if (openSpritBarLenght <= 0 || MyGamePlayData.role.getDead()) {
							itemBeginEx.free();
						}
					}
				})));

			}
		}
	}


	/**
	 * Revive prompt at (324, 240), next to the relay prompt at (524, 240). A tap acts on
	 * touchDown: it spends one item, revives the role, starts the 5 s death-fly rush (id 2),
	 * closes both prompts and resumes play. When the bar empties without a tap, the state becomes
	 * ST_WAIT and both revive options are marked used.
	 */
	public void runItem_deathFly() {
		System.out.println("\u663e\u793a\u6b7b\u4ea1\u98de\u884c");
		itemDeathFlyEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui, itemDeathFlyEx);
		MyPoolSprite rushOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "giftsoul1",
				324, 240, null, 0);
		final MyImage rushOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"),
				286, 274,
				0, true);
		rushOverBarLenght = rushOverBar.getWidth();

		Actor rushOverActor = new Actor();
		rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55, 107,
				108);
		rushOverActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyData.gameData.addItemDeathFlys(-1);
				MyRank.reBirth(MyGamePlayData.role_playId);
				eatItem_rush(2);
				MyRank.rankUI.addItemTitle(7);
				itemDeathFlyEx.free();
				if (itemRelayEx != null) {
					itemRelayEx.free();
				}
				MyUItools.setALLRun();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyGamePlayData.isUseCharacter_deathFly = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		itemDeathFlyEx.addActor(rushOver);
		itemDeathFlyEx.addActor(rushOverBar);
		itemDeathFlyEx.addActor(rushOverActor);
		itemDeathFlyEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				rushOverBarLenght = rushOverBarLenght - 0.55f;
				rushOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
						MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - rushOverBar.getHeight(),
						rushOverBarLenght, rushOverBar.getHeight());
				if (rushOverBarLenght <= 0) {
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_deathFly = true;
					MyGamePlayData.isUseCharacter_Realy = true;
					itemDeathFlyEx.free();
					if (itemRelayEx != null) {
						itemRelayEx.free();
					}
				}
			}
		})));
	}

	private float relayOverBarLenght;

	/**
	 * Relay prompt that works like runItem_deathFly. A tap spends one relay, calls relayBirth,
	 * starts an id 1 rush and resumes play. When the bar empties, the state becomes ST_WAIT and
	 * both options are marked used.
	 */
	public void runItem_relay() {
		itemRelayEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui, itemRelayEx);
		MyPoolSprite relayOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "giftrelay1",
				524, 240, null, 0);
		final MyImage relayOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"),
				486, 274,
				0, true);
		relayOverBarLenght = relayOverBar.getWidth();
		Actor relayOverActor = new Actor();
		relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() - 55, 107,
				108);
		relayOverActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				MyUItools.setALLRun();
				MyData.gameData.addItemRelays(-1);
				MyRank.relayBirth();
				eatItem_rush(1);
				MyRank.rankUI.addItemTitle(8);
				itemRelayEx.free();
				if(itemDeathFlyEx != null){
					itemDeathFlyEx.free();
				}
				MyGamePlayData.isUseCharacter_Realy = true;
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		itemRelayEx.addActor(relayOver);
		itemRelayEx.addActor(relayOverBar);
		itemRelayEx.addActor(relayOverActor);
		itemRelayEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				relayOverBarLenght = relayOverBarLenght - 0.55f;
				relayOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
						MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - relayOverBar.getHeight(),
						relayOverBarLenght, relayOverBar.getHeight());
				if (relayOverBarLenght <= 0) {
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_Realy = true;
					MyGamePlayData.isUseCharacter_deathFly = true;
					itemRelayEx.free();
					if (itemDeathFlyEx != null) {
						itemDeathFlyEx.free();
					}
				}
			}
		})));
	}

	/**
	 * Reads the world position of the skeleton bone "x" as the anchor and moves the four following
	 * particles onto it. The eat methods call this before creating a burst so it spawns at the
	 * current point.
	 */
	public void runRoleParticle() {
		rolePX = MyGamePlayData.role.getSkeletonRole().findBone("x").getWorldX();
		rolePY = MyGamePlayData.role.getSkeletonRole().findBone("x").getWorldY();
		if (shield != null) {
			shield.setPosition(rolePX, rolePY);
		}
		if (magnet != null) {
			magnet.setPosition(rolePX, rolePY);
		}
		if (big != null) {
			big.setPosition(rolePX, rolePY);
		}
		if (rush != null) {
			rush.setPosition(rolePX, rolePY);
		}
	}

	/**
	 * Anchor cached by runRoleParticle and stale until its next call. eatBossKill9 adds the role's
	 * position to it for its orbs, while the other particles in group_particle1_Role use it as is.
	 */
	public float rolePX, rolePY;

	/**
	 * Ends the rank. It clears the screen, resets items, keeps a 2 s magnet pull, stops the role
	 * and boss items, halts scrolling and pauses the background. The rankUI sequence waits 2 s,
	 * plays the finish effects and frees the role, waits 3.2 s more and then sets ST_OVER, about
	 * 5.2 s after the call. Meanwhile the boss and pet slide 500 px right over 1 s and the role
	 * slides 1000 px right over 2 s.
	 */
	public void runRankOver() {
		MyGamePlayData.isRankOver = true;
		MyRank.playMap.clearScreen(false, true);
		MyRank.gameItem.free();
		MyGamePlayData.itemTime_magnet = 2;
		MyGamePlayData.role.isFly = false;
		MyGamePlayData.role.removeJumpAction();
		clearBossKill();
		MyRank.playMap.getMapbg().setPause(true);
		MyRank.playMap.setScorllSpeed(0, false, false);
		MyGamePlayData.role.changeAnimation("move", true);

		Action act2 = Actions.delay(2f);
		Action act3_2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				GSound.playSound(30);
				MyParticleTools.getGAp(29).create
						(424, 240, MyRankMap.group_particle1_stop);
				MyParticleTools.getGAp(28).create
						(424, 240, MyRank.rankUI);
				MyGamePlayData.role.free();

				GSound.playSound(34);

				return true;
			}
		});
		Action act3 = Actions.delay(3.2f);
		Action act3_3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				return true;
			}
		});
		
		
		MyRankMap.group_particle1_Role.setTransform(true);
		MyRank.rankUI.addAction(Actions.sequence(act2, act3_2, act3, act3_3));

		if (MyGamePlayData.boss != null) {
			Action act1 = Actions.moveBy(500, 0, 1);
			MyGamePlayData.boss.addAction(act1);
		}
		if (MyGamePlayData.pet != null) {
			Action act1 = Actions.moveBy(500, 0, 1);

			MyGamePlayData.pet.addAction(act1);
		}
		Action act1 = Actions.moveBy(1000, 0, 2);
		MyGamePlayData.role.addAction(act1);
	}

}
