/*
 * Draws the role as a scene2d actor, with an optional mount spine under it, and each frame copies
 * its own position, scale and colour onto both spines. Jumping, flying, landing, squatting and
 * dying only set speedY, jumpIndex, isFly and the animation. GRAVITY is never read here, and
 * speedY is only ever assigned, never integrated. Every animation change also rewrites the state
 * string that getName returns. The static helpers add score to MyGamePlayData and float a number
 * that rises 50 px while fading, then removes itself.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Skeleton;
import com.selrelio.gdxgame.core.actor.GNumSprite;
import com.selrelio.gdxgame.core.assets.MyAssets;
import com.selrelio.gdxgame.core.spine.SpineActor;
import com.selrelio.gdxgame.core.util.GLayer;
import com.selrelio.gdxgame.core.util.GSound;
import com.selrelio.gdxgame.core.util.GStage;
import com.selrelio.gdxgame.gameLogic.data.game.MyData;
import com.selrelio.gdxgame.gameLogic.data.game.MyGamePlayData;
import com.selrelio.gdxgame.gameLogic.data.record.MyAchieventData;
import com.selrelio.gdxgame.gameLogic.playScene.MyRankMap;

/**
 * The running role: its spine (and its mount's spine under it), anchored at the feet: x is the
 * centre of the feet, y the ground it stands on. It keeps the jump state; MyRoleRun moves it.
 * getName answers the current state (move, jump, jump2, fly, flyEnd, glide, squat, dead).
 */
public class MyRoleSprite3 extends Actor {
	public static final float GRAVITY = 1.2f;
	/**
	 * Negative because speedY is down-positive. The first jump sets speedY to -17 and every later
	 * jump in the same chain sets it to -15.
	 */
	private static final float JUMP_SPEED = 17, JUMP_SPEED2 = 15;
	/**
	 * W and H are the hit size without a mount, MOUNT_W and MOUNT_H the size with one. SEAT is how
	 * far the role spine is offset in y from the mount, scaled by scaleY.
	 */
	private static final float W = 60, H = 100, MOUNT_W = 90, MOUNT_H = 120, SEAT = 40;

	/** True while a rush carries the role. */
	public boolean isFly;
	/** The shadow on the ground under the role, on the sprite layer. */
	public Actor shadow;
	/** Vertical speed in px per frame, down positive. */
	public float speedY;
	/** Jumps made since the role last stood on something. */
	public int jumpIndex;

	private SpineActor roleSpine, mountSpine;
	private boolean isDead;
	/**
	 * Set by changeAnimation and overridden by flyEnd, so it can differ from the animation that is
	 * actually playing.
	 */
	private String state = "move";
	/**
	 * Any non-zero value faces ahead, so 2 means ahead.
	 */
	private int face = 2;

	public MyRoleSprite3(String name, boolean isShadow) {
		this(name, null, isShadow);
	}

	public MyRoleSprite3(String name, String mount, boolean isShadow) {
		setSpine(name, mount, 1.0f);
		// The mix is set on the spine instances, so it has to follow setSpine. A caller that
		// rebuilds the spines through setSpine must call initRoleMix and initMountMix again.
		initRoleMix();
		if (mountSpine != null) {
			initMountMix();
		}
		if (isShadow) {
			// The shadow is added to the sprite layer, not as a child of this actor, so it does
			// not move with the role and free has to remove it separately.
			shadow = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("shadow"), 0, 0, 4, null, 0);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
		changeAnimation("move", true);
	}

	public void setSpine(String name) {
		setSpine(name, null, 1.0f);
	}

	/** Builds the spines anew (rebirth changes the role); mount may be null. */
	public void setSpine(String name, String mount, float mountScale) {
		roleSpine = new SpineActor(name);
		// With a null mount the role is drawn alone, and getW and getH switch to W and H.
		mountSpine = mount == null ? null : new SpineActor(mount);
		if (mountSpine != null) {
			mountSpine.setScale(mountScale);
		}
		// Only the field is reset: the flip on the new spines is not applied until changeFace is
		// called.
		face = 2;
	}

	public void initRoleMix() {
		// Blends any two animations over 0.1 s instead of snapping between them.
		roleSpine.setDefaultMix(0.1f);
	}

	public void initMountMix() {
		mountSpine.setDefaultMix(0.1f);
	}

	public void addAnimation(int track, String name, boolean loop, float delay) {
		// Queues on the role spine only; the mount keeps whatever it is playing.
		roleSpine.addAnimation(track, name, loop, delay);
	}

	/** Plays name on track 0 of the role and its mount and makes it the current state. */
	public void changeAnimation(String name, boolean loop) {
		state = name;
		roleSpine.setAnimation(0, name, loop);
		if (mountSpine != null) {
			mountSpine.setAnimation(0, name, loop);
		}
	}

	@Override
	public String getName() {
		return state;
	}

	public Skeleton getSkeletonRole() {
		return roleSpine.getSkeleton();
	}

	public float getW() {
		// Example: with a mount at scaleX 1.5 this gives 90 * 1.5 = 135.
		return (mountSpine != null ? MOUNT_W : W) * getScaleX();
	}

	public float getH() {
		float h = (mountSpine != null ? MOUNT_H : H) * getScaleY();
		// While squatting the height halves, for example 100 * 1 = 100 becomes 50.
		return state.equals("squat") ? h / 2 : h;
	}

	public boolean getDead() {
		return isDead;
	}

	public void setDead(boolean isDead) {
		this.isDead = isDead;
		if (isDead) {
			isFly = false;
			speedY = 0;
			// Dying always cancels a flight and vertical motion before the non-looping death
			// animation plays.
			changeAnimation("dead", false);
			GSound.playSound(33);
		}
	}

	/** Jumps when jumps are left: two, a third and a fourth when the abilities allow. */
	public void toJump() {
		// No jump is possible while dead or while a rush carries the role.
		if (isDead || isFly) {
			return;
		}
		// The limit is 2, 3 or 4. With both abilities on, max is 4, so a fifth call returns
		// without changing anything.
		int max = 2 + (MyData.playerAbility.isCanJumpThice() ? 1 : 0) + (MyData.playerAbility.isCanJumpFour() ? 1 : 0);
		if (jumpIndex >= max) {
			return;
		}
		jumpIndex++;
		// jumpIndex has already been raised, so the value 1 means this is the first jump of the
		// chain.
		speedY = jumpIndex == 1 ? -JUMP_SPEED : -JUMP_SPEED2;
		changeAnimation(jumpIndex == 1 ? "jump" : "jump2", false);
		if (jumpIndex == 1) {
			// The sound choice depends on whether the giant item time is still running.
			GSound.playSound(MyGamePlayData.itemTime_big > 0 ? 46 : 45);
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.Jump, 1);
		} else {
			GSound.playSound(52);
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.DoubleJump, 1);
		}
	}

	/** Rush flight: the role rises to the flying height and stays there until flyEnd. */
	public void toFly() {
		isFly = true;
		speedY = 0;
		changeAnimation("fly", true);
	}

	/** Ends the flight (and a death flight): the role comes down and cannot jump until it stands again. */
	public void flyEnd() {
		isFly = false;
		MyGamePlayData.isDeathFlyTime = false;
		speedY = 0;
		// The jump count is cleared here as well, so toJump's limit starts again from zero after a
		// flight.
		jumpIndex = 0;
		changeAnimation("jump", false);
		// Set after changeAnimation, so getName answers flyEnd while the jump animation plays.
		// Because the state is neither move nor squat, the next toLand switches to move and plays
		// the landing sound.
		state = "flyEnd";
	}

	/** Squats (the hit box halves) while on the ground. */
	public void squat() {
		// The guard keeps repeated calls from restarting the loop or counting the achievement more
		// than once for one squat.
		if (!state.equals("squat")) {
			changeAnimation("squat", true);
			MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.Squat, 1);
		}
	}

	/** Lands on something at the current y. */
	public void toLand() {
		speedY = 0;
		jumpIndex = 0;
		// Calling this every frame on the ground leaves a running or squatting animation alone and
		// plays no sound. Only a landing from another state switches to move.
		if (!state.equals("move") && !state.equals("squat")) {
			changeAnimation("move", true);
			GSound.playSound(MyGamePlayData.itemTime_big > 0 ? 48 : 47);
		}
	}

	public void removeJumpAction() {
		// Clears the jump state without touching the animation or playing a sound, unlike toLand.
		speedY = 0;
		jumpIndex = 0;
	}

	/** 0 looks back, any other value ahead; changeFace shows it. */
	public void setFace(int face) {
		this.face = face;
	}

	public void changeFace() {
		// Only face 0 flips the spines, and the mount always follows the role's flip.
		roleSpine.setFlipX(face == 0);
		if (mountSpine != null) {
			mountSpine.setFlipX(face == 0);
		}
	}

	@Override
	public void act(float delta) {
		// Runs this actor's own actions first, so the spines are placed at this frame's position.
		super.act(delta);
		if (mountSpine != null) {
			// The mount stands at the feet y; the role spine is then offset from it by SEAT.
			place(mountSpine, getY());
			mountSpine.act(delta);
		}
		place(roleSpine, mountSpine != null ? getY() - SEAT * getScaleY() : getY());
		roleSpine.act(delta);
		if (shadow != null) {
			// Only x follows the role, so the shadow keeps its ground y while the role jumps.
			shadow.setX(getX());
		}
	}

	private void place(SpineActor spine, float y) {
		spine.setPosition(getX(), y);
		spine.setScale(getScaleX(), getScaleY());
		// Copying the colour lets tints and fades on this actor reach both spines.
		spine.setColor(getColor());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (mountSpine != null) {
			// The mount is drawn first so the role appears over it.
			mountSpine.draw(batch, parentAlpha);
		}
		roleSpine.draw(batch, parentAlpha);
	}

	/** Takes the role and its shadow off the stage. */
	public void free() {
		remove();
		if (shadow != null) {
			shadow.remove();
		}
	}

	/** Floats thing's score up from it (map x plus offx = screen x) and adds it to the run. */
	public static void addScoreNumber(MyPoolSprite thing, float offx) {
		// Things with zero or negative score give nothing and show no number.
		if (thing.getScore() <= 0) {
			return;
		}
		MyGamePlayData.score += thing.getScore();
		floatNumber(thing.getX() + offx, thing.getY(), thing.getScore(), 1);
	}

	/** Floats a big bonus num at screen x, y and adds it to the run; 0 shows nothing. */
	public static void addScoreBig(float x, float y, float num) {
		if (num <= 0) {
			return;
		}
		// The score gets the truncated amount: a num of 12.7 adds 12 and shows 12.
		MyGamePlayData.score += (int) num;
		floatNumber(x, y, (int) num, 1.5f);
	}

	private static void floatNumber(float x, float y, int num, float scale) {
		// A new number actor is built for every score and is never pooled.
		final GNumSprite n = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), num, "/", 0, 4);
		n.setPosition(x, y);
		n.setScale(scale);
		Action up = Actions.parallel(Actions.moveBy(0, -50, 0.6f), Actions.fadeOut(0.6f));
		// After the 0.6 s rise and fade the number removes itself, so nothing else has to clean it
		// up.
		n.addAction(Actions.sequence(up, Actions.removeActor()));
		MyRankMap.group_particle1_stop.addActor(n);
	}
}
