/*
 * Extends SpineActor with movement for three uses. When no action runs, it eases toward a target
 * each frame: it follows the role if it is MyGamePlayData.pet, and holds near x 680 if it is
 * MyGamePlayData.boss. A spine that is neither moves only by its actions. It also carries boss hit
 * points, plus flags for whether contact hurts the role or eats coins.
 */
package com.selrelio.gdxgame.gameLogic;

import com.esotericsoftware.spine.SkeletonData;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;

/**
 * A spine that runs beside the role: the pet following it, the boss ahead of it, or a scripted
 * visitor (the toad). x is the centre of its feet, y the ground it stands on.
 */
public class MyPetSpine extends SpineActor {
	/** Boss hp by boss index (MyRank passes rank / 5 - 1). */
	private static final int[] BOSS_HP = { 30, 36, 42, 48, 54, 60 };
	private static final float GROUND_Y = 400;

	public float spineWidth, spineHeight;
	/** 0 runs on the ground, 1 flies. */
	private int aiType;
	private boolean isCheck;
	private boolean canEat;
	private boolean noCheckScreen;
	private int bossBlood, bossMaxHP;
	private float time;

	public MyPetSpine(String name) {
		super(name);
		SkeletonData data = getSkeleton().getData();
		spineWidth = data.getWidth();
		// The sizes come from the skeleton data's bounds as exported, not from the actor's size.
		spineHeight = data.getHeight();
		setAnimation(0, "move", true);
	}

	public void setAIType(int aiType) {
		this.aiType = aiType;
	}

	/** Whether touching it hurts the role (the boss). */
	public void addCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public boolean isCheck() {
		return isCheck;
	}

	/** Whether it picks up coins it touches (the pet). */
	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public boolean isCanEat() {
		return canEat;
	}

	/** When set, it may leave the screen (it is moved by its own actions). */
	public void setNoCheckScreen(boolean noCheckScreen) {
		this.noCheckScreen = noCheckScreen;
	}

	/** Sets boss blood and max hp from the boss table. */
	public void setHp(int index) {
		// The index is clamped, so -1 gives 30 and 9 gives 60.
		bossMaxHP = BOSS_HP[Math.max(0, Math.min(BOSS_HP.length - 1, index))];
		bossBlood = bossMaxHP;
	}

	public int getBossBlood() {
		return bossBlood;
	}

	public void setBossBlood(int bossBlood) {
		this.bossBlood = bossBlood;
	}

	public int getBossMaxHP() {
		return bossMaxHP;
	}

	public float getCenterX() {
		return getX();
	}

	public float getCenterY() {
		// y is the ground line, so the centre is half the height above it on the y-down stage.
		return getY() - spineHeight / 2;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
		MyRoleSprite3 role = MyGamePlayData.role;
		// Running actions own the position, and with no role there is nothing to follow, so no
		// easing is done.
		if (getActions().size > 0 || role == null) {
			return;
		}
		float flyY = 200 + (float) Math.sin(time * 3) * 20;
		if (this == MyGamePlayData.pet) {
			// 跟随主角
			float tx = role.getX() - role.getW() / 2 - 40;
			float ty = aiType == 1 ? role.getY() - role.getH() - 20 + (float) Math.sin(time * 3) * 10 : role.getY();
			// It moves a fifth of the remaining gap each frame. For example, at x 100 with target
			// 200 it goes to 120, so the follow speed depends on the frame rate.
			setPosition(getX() + (tx - getX()) * 0.2f, getY() + (ty - getY()) * 0.2f);
		} else if (this == MyGamePlayData.boss) {
			// boss 守在前方
			float ty = aiType == 1 ? flyY : GROUND_Y;
			// The boss eases 5% of the gap toward x 680 and 10% toward its y each frame.
			setPosition(getX() + (680 - getX()) * 0.05f, getY() + (ty - getY()) * 0.1f);
		}
		if (!noCheckScreen) {
			// Keeps x inside the 848-wide stage; y is never clamped.
			setX(Math.max(0, Math.min(848, getX())));
		}
	}
}
