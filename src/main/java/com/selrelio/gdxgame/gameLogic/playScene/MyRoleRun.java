/*
 * Each frame, runRole does nothing while the role is missing, and while it is dead it only plays
 * the fall. Otherwise it runs physics, things, terrain and the boss in that order, then the pet
 * and the counters. Feet sit at getY, and y grows downward: gravity adds to speedY, and a bounce
 * sets it negative. The loops over map group 1 (things) and group 0 (terrain) step the index back
 * after every free. That way the child that moves into the freed slot is still checked. hurt() is
 * the only path that takes a shield or hp. toDead starts the countdown that runDead uses to set
 * ST_WAIT.
 */
package com.selrelio.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selrelio.gdxgame.core.assets.MyParticleTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;
import com.selrelio.gdxgame.core.tools.GTools;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.gameLogic.MyPetSpine;
import com.selrelio.gdxgame.gameLogic.MyPoolImage;
import com.selrelio.gdxgame.gameLogic.MyPoolSprite;
import com.selrelio.gdxgame.gameLogic.MyRoleSprite3;
import com.selrelio.gdxgame.gameLogic.data.game.MyConstant;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.game.MyJudgeTask.TaskType;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData.AchievementType;

/**
 * One frame of the role in the run: gravity, standing on terrain and falling into gaps, the rush
 * height, squat and glide; picking up coins, crystals, items and letters; hits on monsters, blocks,
 * walls, obstacles, missiles, boss shots and the boss (shield, invincibility, hp) and death; the
 * distance (50 px a unit), score, gold, power and the task counts.
 */
public class MyRoleRun {
	/**
	 * Height the flying role eases toward, closing 15% of the gap each frame; from y 300 it goes
	 * to 285.
	 */
	private static final float FLY_Y = 200;
	/** Where the role runs on screen. */
	private static final float RUN_X = 220;
	/**
	 * Seconds between death and the switch to ST_WAIT.
	 */
	private static final float DEAD_WAIT = 0.8f;
	/**
	 * Invincibility after losing an hp; a shield break gives only 1 second.
	 */
	private static final float HURT_TIME = 2.4f;

	/** While set, a held jump may glide; releasing the jump clears it. */
	private boolean canNotDown = true;
	/**
	 * Written by runPhysics every frame; squat needs it true and passBy counts close jumps only
	 * while it is false.
	 */
	private boolean onGround;
	private float deadTime;
	/**
	 * Values already reported to the task counter, so runCount reports only the growth; distance
	 * 12 after 10 reports 2.
	 */
	private int lastDistance, lastScore;

	public void setCanNotDown(boolean canNotDown) {
		this.canNotDown = canNotDown;
	}

	/**
	 * oldY is taken before runPhysics moves the role, so runThings can tell a tread from a side
	 * hit by where the feet were last frame.
	 */
	public void runRole(float delta) {
		MyRoleSprite3 role = MyGamePlayData.role;
		if (role == null || role.getParent() == null) {
			return;
		}
		if (role.getDead()) {
			runDead(role, delta);
			return;
		}
		MyGamePlayData.go = !role.isFly;
		float oldY = role.getY();
		runPhysics(role, delta);
		runThings(role, oldY);
		runTerrain(role);
		runBoss(role);
		// Feet below 480 plus the role's height put its top past 480; nothing falls to death once
		// the level is over.
		if (role.getY() > 480 + role.getH() && !MyGamePlayData.isRankOver) {
			// 掉坑
			toDead(role);
		}
		// The pet and the counters still run in the frame the role dies.
		runPet();
		runCount();
	}

	/**
	 * The body only moves down, because a negative speed is clamped to 0, and it stops at y 600;
	 * ST_WAIT is set again on each later frame.
	 */
	private void runDead(MyRoleSprite3 role, float delta) {
		if (role.getY() < 600) {
			role.speedY += MyRoleSprite3.GRAVITY;
			role.moveBy(0, Math.max(0, role.speedY));
		}
		deadTime -= delta;
		if (deadTime <= 0) {
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
		}
	}

	private void toDead(MyRoleSprite3 role) {
		role.setDead(true);
		deadTime = DEAD_WAIT;
		// Called after a pit fall or at hp 0; the map's scroll speed is set to 0.
		MyRank.playMap.setScorllSpeed(0, false, false);
	}

	private void runPhysics(MyRoleSprite3 role, float delta) {
		// x drifts 2 px a frame back to RUN_X only while no action is running, so it does not
		// fight an action that moves the role.
		if (role.getActions().size == 0 && role.getX() != RUN_X) {
			// 跑回固定位置
			role.setX(role.getX() < RUN_X ? Math.min(RUN_X, role.getX() + 2) : Math.max(RUN_X, role.getX() - 2));
		}
		if (role.isFly) {
			role.setY(role.getY() + (FLY_Y - role.getY()) * 0.15f);
			onGround = false;
			return;
		}
		// findGround from the feet down to y 480 looks for any surface below; NaN means only a gap
		// lies beneath.
		if (role.getName().equals("flyEnd") && Float.isNaN(findGround(role, role.getY(), 480))) {
			// 冲刺结束: 坑的上方不落下, 落在地面上
			return;
		}
		// A glide holds speedY at 0 and spends glideTime; the first frame after it switches back
		// to jump2 once.
		if (isGlide(role)) {
			if (!role.getName().equals("glide")) {
				role.changeAnimation("glide", true);
			}
			role.speedY = 0;
			MyRankUI.glideTime = Math.max(0, MyRankUI.glideTime - delta);
		} else {
			if (role.getName().equals("glide")) {
				role.changeAnimation("jump2", false);
			}
			role.speedY += MyRoleSprite3.GRAVITY;
		}
		float oldY = role.getY();
		float newY = oldY + role.speedY;
		// Landing is tested only while falling or at rest, so a rising role passes up through
		// platforms; feet at 300 falling 12 onto a top at 305 end at 305.
		float top = role.speedY >= 0 ? findGround(role, oldY, newY) : Float.NaN;
		if (!Float.isNaN(top)) {
			newY = top;
			role.toLand();
			onGround = true;
		} else {
			onGround = false;
		}
		role.setY(newY);
		// Squatting needs ground under the role and the squat button held; otherwise a squat turns
		// back into move.
		if (onGround && MyRankUI.squatPressedIndex > 0) {
			role.squat();
		} else if (role.getName().equals("squat")) {
			role.changeAnimation("move", true);
		}
	}

	private boolean isGlide(MyRoleSprite3 role) {
		// Needs the ability, canNotDown, the glide button, glide time left, a downward speed and
		// jumpIndex above 0.
		return MyData.playerAbility.isCanGilde() && canNotDown && MyRankUI.glidePressedIndex > 0
				&& MyRankUI.glideTime > 0 && role.speedY > 0 && role.jumpIndex > 0;
	}

	/** The highest top of ground or escalator crossed by the feet between oldY and newY, or NaN. */
	private float findGround(MyRoleSprite3 role, float oldY, float newY) {
		float mapX = MyRank.playMap.getMap().getX();
		float best = Float.NaN;
		SnapshotArray<Actor> terrain = MyRank.playMap.getMap().getGroup(0).getChildren();
		for (int i = 0; i < terrain.size; i++) {
			MyPoolImage img = (MyPoolImage) terrain.get(i);
			// Only flags 0 and 8 can be landed on; runTerrain handles 1 and 32.
			if (img.getFlag() != 0 && img.getFlag() != 8) {
				continue;
			}
			// Terrain is placed in map space, so mapX is added to compare with the role's screen
			// x; areas 0 and 1 are the box offset and 2 is its width.
			float left = img.getX() + mapX + img.getArea(0);
			// The feet count as 20 px wide; a surface must reach from role x − 10 to role x + 10.
			if (left > role.getX() + 10) {
				continue;
			}
			float right = left + img.getArea(2);
			float top = img.getY() + img.getArea(1);
			// A top counts if it lies between oldY and newY, with 0.01 of slack so a role already
			// standing on it stays. The smallest y is the highest surface: oldY 290 and newY 310
			// over tops 300 and 305 return 300.
			if (right >= role.getX() - 10 && oldY <= top + 0.01f && newY >= top && (Float.isNaN(best) || top < best)) {
				best = top;
			}
		}
		return best;
	}

	private void runThings(MyRoleSprite3 role, float oldY) {
		float mapX = MyRank.playMap.getMap().getX();
		// The role's box is centred on x with its bottom at the feet.
		float x1 = role.getX() - role.getW() / 2, y1 = role.getY() - role.getH();
		float w1 = role.getW(), h1 = role.getH();
		boolean attack = MyGamePlayData.hitLightIndex > 0;
		SnapshotArray<Actor> things = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < things.size; i++) {
			MyPoolSprite s = (MyPoolSprite) things.get(i);
			float x2 = s.getX() + mapX + s.getArea(0);
			// Things past x 948 are not tested at all.
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2), h2 = s.getArea(3);
			boolean hit = GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2);
			int flag = s.getFlag();
			if (!hit) {
				// With the hit light on, flag 3 things are killed without a bounce inside a zone
				// that starts at the role's x. It runs 200 px forward, from 40 above the head to
				// 20 below the feet.
				if (attack && flag == 3 && GTools.hit(role.getX(), y1 - 40, 200, h1 + 60, x2, y2, w2, h2)) {
					killMonster(s, mapX, false);
					i--;
				} else if (x2 + w2 < x1 && !s.isChange()) {
					passBy(s, flag, y2, role);
				}
				continue;
			}
			switch (flag) {
			case 2:
				eatCoin(s);
				i--;
				break;
			case 9:
			case 11:
				// Flag 9 and 11 things pass through until canEat is set; a dropped crystal gets it
				// only after its pop.
				if (s.isCanEat()) {
					if (s.getName().startsWith("flyitem")) {
						eatItem(s);
					} else {
						eatCrystal(s);
					}
					i--;
				}
				break;
			case 10:
			case 16:
				eatItem(s);
				i--;
				break;
			case 3:
				if (MyGamePlayData.itemTime_big > 0) {
					smash(s, mapX);
				} else if (role.speedY > 0 && oldY <= y2 + 15) {
					killMonster(s, mapX, true);
				} else {
					hurt();
					break;
				}
				i--;
				break;
			case 12:
			case 13:
			case 4:
			case 5:
			case 23:
			case 24:
			case 25:
				if (MyGamePlayData.itemTime_big > 0) {
					smash(s, mapX);
					i--;
				} else {
					hurt();
				}
				break;
			case 6:
			case 15:
				// hurt() runs first, so a giant takes no hit yet still clears the thing; a hit
				// ignored during rush or invincibility leaves it in place.
				if (hurt() || MyGamePlayData.itemTime_big > 0) {
					MyParticleTools.getGAp(53).create(s.getX(), s.getY(), MyRankMap.group_move);
					s.free();
					i--;
				}
				break;
			default:
				break;
			}
		}
	}

	/** Counts what the role got past untouched: missiles dodged, rings passed, close jumps. */
	private void passBy(MyPoolSprite s, int flag, float top, MyRoleSprite3 role) {
		// Only the flags listed below mark the thing; any other flag returns early and records
		// nothing.
		switch (flag) {
		case 6:
			MyRank.judgeTask.setNum(TaskType.duodaodan, 1);
			break;
		case 23:
		case 24:
		case 25:
			MyRank.judgeTask.setNum(TaskType.chuanhuoquan, 1);
			break;
		case 3:
		case 4:
		case 5:
		case 12:
		case 13:
			if (!onGround) {
				// Clearance is how far the feet were above the thing's top. Top 300 with feet at
				// 270 gives 30, a perfect; 70 gives great. A role on the ground counts neither.
				float clearance = top - role.getY();
				if (clearance >= 0 && clearance < 40) {
					MyRank.judgeTask.setNum(TaskType.perfect, 1);
				} else if (clearance >= 0 && clearance < 100) {
					MyRank.judgeTask.setNum(TaskType.great, 1);
				}
			}
			break;
		default:
			return;
		}
		s.setChange(true);
	}

	private void eatCoin(MyPoolSprite s) {
		// Score and settlement gold both grow by the coin's score; a name not listed counts as
		// tongbi and GetCopper.
		int num = s.getScore();
		MyGamePlayData.score += num;
		MySettlementData.addGold(num);
		String name = s.getName();
		if (name.equals("gold2")) {
			MyRank.judgeTask.setNum(TaskType.jinbi, 1);
			MyData.achieventData.saveAchievementData(AchievementType.GetGold, 1);
		} else if (name.equals("gold1")) {
			MyRank.judgeTask.setNum(TaskType.yinbi, 1);
			MyData.achieventData.saveAchievementData(AchievementType.GetSilver, 1);
		} else if (name.equals("superhulu")) {
			MyRank.judgeTask.setNum(TaskType.superhulu, 1);
			MyData.achieventData.saveAchievementData(AchievementType.GetCalabash, 1);
		} else if (name.equals("hulu")) {
			MyRank.judgeTask.setNum(TaskType.hulu, 1);
			MyData.achieventData.saveAchievementData(AchievementType.GetCalabash, 1);
		} else {
			MyRank.judgeTask.setNum(TaskType.tongbi, 1);
			MyData.achieventData.saveAchievementData(AchievementType.GetCopper, 1);
		}
		addPower(2);
		GSound.playSound(38);
		s.free();
	}

	private void eatCrystal(MyPoolSprite s) {
		// Score times the fly-coin multiple, truncated and at least 1; score 5 with multiple 2.5
		// gives 10.
		int num = s.getScore() * Math.max(1, (int) MyData.playerAbility.getFlyCionMultiple());
		MyGamePlayData.score += num;
		MySettlementData.addGold(num);
		MyRank.judgeTask.setNum(TaskType.flyCoin, 1);
		addPower(10);
		GSound.playSound(36);
		s.free();
	}

	/** Items by animation name: 1/2 rush, 3 magnet, 4 escalator, 5 shield, 6 changing gold, 7 giant, 8/9 boss attacks. */
	private void eatItem(MyPoolSprite s) {
		String name = s.getName();
		// The id is the last character read as a digit, and an empty name gives 0. An id outside
		// 1..9 still plays the sound, shows the title and frees the item.
		int id = name.isEmpty() ? 0 : name.charAt(name.length() - 1) - '0';
		MyGameItem item = MyRank.gameItem;
		switch (id) {
		case 1:
		case 2:
			item.eatItem_rush(0);
			break;
		case 3:
			item.eatItem_magnet();
			break;
		case 4:
			item.eatItem_escalator();
			break;
		case 5:
			item.eatItem_shield();
			break;
		case 6:
			item.eatItem_changeGold();
			break;
		case 7:
			item.eatItem_big(0, false);
			break;
		case 8:
			// Without a boss the item does nothing, but it is still consumed.
			if (MyGamePlayData.boss != null) {
				item.eatBossKill9();
			}
			break;
		case 9:
			if (MyGamePlayData.boss != null) {
				item.eatBossKill8();
			}
			break;
		default:
			break;
		}
		GSound.playSound(s.getFlag() == 16 ? 7 : 37);
		MyRank.rankUI.addItemTitle(1, s);
		s.free();
	}

	/** A monster trodden on (the role bounces), struck by the hit light, or run into. */
	private void killMonster(MyPoolSprite s, float mapX, boolean trodden) {
		MyRoleSprite3.addScoreNumber(s, mapX);
		MyRank.judgeTask.setNum(TaskType.shaguai, 1);
		if (trodden) {
			// A speed of −12 throws the role upward, and gravity then slows it.
			MyGamePlayData.role.speedY = -12;
			MyGamePlayData.role.jumpIndex = 1;
			MyData.achieventData.saveAchievementData(AchievementType.TreadMonster, 1);
			float multiple = MyData.playerAbility.getKillEnemyMultiple();
			// Only the multiple's excess is added; score 10 with multiple 1.5 adds 5.
			if (multiple > 1) {
				MyRoleSprite3.addScoreBig(s.getX() + mapX, s.getY() - 30, s.getScore() * (multiple - 1));
			}
		}
		// The ability value works as a percent chance against a roll from 0 to 99.
		if (GTools.getRandom(0, 99) < MyData.playerAbility.getGoldFrequently()) {
			dropCrystal(s.getX(), s.getY());
		}
		GSound.playSound(50);
		MyParticleTools.getGAp(53).create(s.getX(), s.getY(), MyRankMap.group_move);
		s.free();
	}

	/** A crystal pops out of a killed monster and can be picked up once it has landed. */
	private void dropCrystal(float x, float y) {
		// The crystal is placed in map space and added to group 1 with flag 9, so it moves with
		// the map and runThings sees it.
		final MyPoolSprite c = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[0], "crystal", x, y, null, 9);
		c.setScore(5);
		c.setCanEat(false);
		// The crystal hops 140 right and ends 40 higher; after the 0.5 s sequence it can be picked
		// up.
		c.addAction(Actions.sequence(Actions.moveBy(80, -80, 0.25f), Actions.moveBy(60, 40, 0.25f),
				Actions.run(() -> c.setCanEat(true))));
		MyRank.playMap.getMap().getGroup(1).addActor(c);
	}

	/** The giant role knocks things out of its way. */
	private void smash(MyPoolSprite s, float mapX) {
		MyRank.playMap.flyThing(s, 760);
		MyRoleSprite3.addScoreNumber(s, mapX);
		// Flag 3 counts as a monster kill; anything else counts as a block.
		MyRank.judgeTask.setNum(s.getFlag() == 3 ? TaskType.shaguai : TaskType.block, 1);
		GSound.playSound(50);
		s.free();
	}

	/**
	 * A hit. Rush, death flight, giant, invincibility and the level's end ignore it; a shield breaks instead; else
	 * one hp goes and at 0 the role dies.
	 *
	 * @return whether the hit landed (shield or hp)
	 */
	private boolean hurt() {
		// A false return tells the flag 6 and 15 case not to remove the thing.
		if (MyGamePlayData.invincibleTime > 0 || MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.isDeathFlyTime
				|| MyGamePlayData.itemTime_big > 0 || MyGamePlayData.isRankOver) {
			return false;
		}
		MyRank.toShakeScreen(10, 4);
		if (MyGamePlayData.item_isShield) {
			MyGamePlayData.item_isShield = false;
			MyGamePlayData.invincibleTime = 1;
			return true;
		}
		MyGamePlayData.hp--;
		MyRank.rankUI.resetHp();
		GSound.playSound(20);
		// Invincibility is set before the death check, so the same frame's other hits are ignored.
		MyGamePlayData.invincibleTime = HURT_TIME;
		if (MyGamePlayData.hp <= 0) {
			toDead(MyGamePlayData.role);
		}
		return true;
	}

	/** Walls hurt (the giant breaks them); letters are picked up. */
	private void runTerrain(MyRoleSprite3 role) {
		// A role that died earlier this frame in runThings skips terrain.
		if (role.getDead()) {
			return;
		}
		float mapX = MyRank.playMap.getMap().getX();
		float x1 = role.getX() - role.getW() / 2, y1 = role.getY() - role.getH();
		SnapshotArray<Actor> terrain = MyRank.playMap.getMap().getGroup(0).getChildren();
		for (int i = 0; i < terrain.size; i++) {
			MyPoolImage img = (MyPoolImage) terrain.get(i);
			if (img.getFlag() != 1 && img.getFlag() != 32) {
				continue;
			}
			float x2 = img.getX() + mapX + img.getArea(0);
			if (x2 > 948 || !GTools.hit(x1, y1, role.getW(), role.getH(), x2, img.getY() + img.getArea(1),
					img.getArea(2), img.getArea(3))) {
				continue;
			}
			if (img.getFlag() == 32) {
				eatLetter(img);
				i--;
			} else if (MyGamePlayData.itemTime_big > 0) {
				// A wall broken by the giant scores the ability's interception number.
				MyRoleSprite3.addScoreBig(x2, img.getY(), MyData.playerAbility.getInterceptionObstacleNum());
				MyParticleTools.getGAp(53).create(img.getX(), img.getY(), MyRankMap.group_move);
				GSound.playSound(50);
				img.free();
				i--;
			} else {
				hurt();
			}
		}
	}

	private void eatLetter(MyPoolImage img) {
		// Scores 1 to 3 pick their counters; any other value goes to the fourth.
		switch (img.getScore()) {
		case 1:
			MyGamePlayData.shujiaoFontNum1++;
			break;
		case 2:
			MyGamePlayData.shujiaoFontNum2++;
			break;
		case 3:
			MyGamePlayData.shujiaoFontNum3++;
			break;
		default:
			MyGamePlayData.shujiaoFontNum4++;
			break;
		}
		MyRank.judgeTask.setNum(TaskType.bonus, 1);
		MyData.achieventData.saveAchievementData(AchievementType.GetBouns, 1);
		GSound.playSound(32);
		img.free();
	}

	/** Touching a boss that checks hits hurts. */
	private void runBoss(MyRoleSprite3 role) {
		MyPetSpine boss = MyGamePlayData.boss;
		// The boss is skipped while missing, not checking hits, off the stage, or already killed.
		if (boss == null || !boss.isCheck() || boss.getParent() == null || MyGamePlayData.isBossBeKill) {
			return;
		}
		// The boss box is anchored at its bottom centre like the role's, using its spine size.
		if (GTools.hit(role.getX() - role.getW() / 2, role.getY() - role.getH(), role.getW(), role.getH(),
				boss.getX() - boss.spineWidth / 2, boss.getY() - boss.spineHeight, boss.spineWidth, boss.spineHeight)) {
			hurt();
		}
	}

	/** The pet picks up the coins it touches. */
	private void runPet() {
		MyPetSpine pet = MyGamePlayData.pet;
		if (pet == null || !pet.isCanEat() || pet.getParent() == null) {
			return;
		}
		float mapX = MyRank.playMap.getMap().getX();
		SnapshotArray<Actor> things = MyRank.playMap.getMap().getGroup(1).getChildren();
		for (int i = 0; i < things.size; i++) {
			MyPoolSprite s = (MyPoolSprite) things.get(i);
			// The pet's box is 60 by 60, centred on its x and above its y; coins go through
			// eatCoin, so they count as if the role ate them.
			if (s.getFlag() == 2 && GTools.hit(pet.getX() - 30, pet.getY() - 60, 60, 60, s.getX() + mapX + s.getArea(0),
					s.getY() + s.getArea(1), s.getArea(2), s.getArea(3))) {
				eatCoin(s);
				i--;
			}
		}
	}

	/** Endless: full power gives a chest and a flight in the sky, which drains it. */
	private void addPower(int num) {
		// Power grows only in endless mode and not while already in the sky.
		if (MyGamePlayData.modeType != MyConstant.ModeType.endLess
				|| MyGamePlayData.mapType == MyConstant.MapType.sky) {
			return;
		}
		MyGamePlayData.power += num;
		// With the fast-sky ability the bar is 600, else 800; at 798 one coin (+2) sends the role
		// up.
		if (MyGamePlayData.power >= (MyData.playerAbility.isFastGoSky() ? 600 : 800)) {
			MyGamePlayData.mapType = MyConstant.MapType.sky;
			// the endless settlement gives out three chests at most
			MyGamePlayData.baoXiangNum = Math.min(3, MyGamePlayData.baoXiangNum + 1);
			MyRank.gameItem.eatItem_rush(4);
		}
	}

	private void runCount() {
		// The sky ends once power is used up, and a negative value is clamped to 0.
		if (MyGamePlayData.mapType == MyConstant.MapType.sky && MyGamePlayData.power <= 0) {
			MyGamePlayData.power = 0;
			MyGamePlayData.mapType = MyConstant.MapType.ground;
		}
		// Run-over pixels divided by UNIT, truncated; 1234 px at 50 a unit gives 24.
		MyGamePlayData.distance = (int) (MyRank.playMap.getRunOverX() / MyRankMap.UNIT);
		if (MyGamePlayData.distance > lastDistance) {
			MyRank.judgeTask.setNum(TaskType.juli, MyGamePlayData.distance - lastDistance);
			lastDistance = MyGamePlayData.distance;
		}
		if (MyGamePlayData.score > lastScore) {
			MyRank.judgeTask.setNum(TaskType.biaoxianfen, MyGamePlayData.score - lastScore);
			lastScore = MyGamePlayData.score;
		}
	}
}
