/*
 * Drives a Spine skeleton as a scene2d actor. act advances the animation state, applies it to the
 * skeleton and recomputes world transforms. draw recomputes them with the parent's alpha and
 * renders through one shared SkeletonRenderer, wrapping the batch in a rotation matrix when the
 * actor is rotated. setSpine replaces both skeleton and state, so animations, mixes and listeners
 * must be set again after it.
 */
package com.selrelio.gdxgame.core.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.selrelio.gdxgame.core.assets.GAssetsManager;

/**
 * Spine动画演员: plays the skeleton spine/&lt;name&gt;.json with its atlas spine/&lt;name&gt;.atlas,
 * loaded on demand. The skeleton's root sits at the actor's position (in the parent's space, so
 * bone world coordinates are parent coordinates) with the actor's scale, flip and color.
 * Skeletons are made y-up and are drawn flipped for the y-down stage.
 */
public class SpineActor extends Actor {
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	protected Skeleton skeleton;
	protected AnimationState state;
	private boolean flipX, flipY;
	/**
	 * Both matrices are reused on every rotated draw, so no matrices are allocated per frame.
	 */
	private final Matrix4 oldTransform = new Matrix4();
	private final Matrix4 transform = new Matrix4();

	public SpineActor(String name) {
		setSpine(name);
	}

	/** 换成另一个骨骼, dropping the old one's animations and listeners. */
	public void setSpine(String name) {
		SkeletonData data = GAssetsManager.getSkeletonData(name);
		skeleton = new Skeleton(data);
		state = new AnimationState(new AnimationStateData(data));
	}

	/** 设置轨道 trackIndex 的动画; a non-looping one ends (and clears its track) when it is done. */
	public void setAnimation(int trackIndex, String animationName, boolean loop) {
		endWhenDone(state.setAnimation(trackIndex, animationName, loop));
	}

	/** 在轨道 trackIndex 当前动画之后排入动画 */
	public void addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
		endWhenDone(state.addAnimation(trackIndex, animationName, loop, delay));
	}

	private static void endWhenDone(TrackEntry entry) {
		if (!entry.getLoop()) {
			// Setting trackEnd to the animation's end makes the track clear after one play instead
			// of holding the last pose; for example, a 1.5 s clip ends its track at 1.5 s.
			entry.setTrackEnd(entry.getAnimationEnd());
		}
	}

	public void addStateListener(AnimationStateListener listener) {
		state.addListener(listener);
	}

	/** 动画切换时的默认混合时间 */
	public void setDefaultMix(float defaultMix) {
		state.getData().setDefaultMix(defaultMix);
	}

	/** 播放速度 */
	public void setTimeScale(float timeScale) {
		state.setTimeScale(timeScale);
	}

	public void setFlip(boolean flipX, boolean flipY) {
		this.flipX = flipX;
		this.flipY = flipY;
	}

	/** x轴翻转 */
	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}

	/** 移除并释放 */
	public void free() {
		remove();
		clear();
		// State listeners are removed before the tracks are cleared, so the end events that
		// clearTracks raises reach no state listener.
		state.clearListeners();
		state.clearTracks();
	}

	public Skeleton getSkeleton() {
		return skeleton;
	}

	public AnimationState getState() {
		return state;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
		// apply poses the bones and updateSkeleton then computes world transforms, so bone
		// positions read after act match this frame.
		state.apply(skeleton);
		updateSkeleton(1);
	}

	/** Puts the skeleton root at the actor's position with its scale, flip and color. */
	private void updateSkeleton(float parentAlpha) {
		Color color = getColor();
		// parentAlpha is 1 when called from act; draw passes the real value. For example, actor
		// alpha 0.5 under a parent at 0.5 gives 0.25.
		skeleton.getColor().set(color.r, color.g, color.b, color.a * parentAlpha);
		skeleton.setPosition(getX(), getY());
		// Y scale is negated unless flipY is set, so the y-up skeleton shows upright on the y-down
		// stage; flipY cancels this. For example, scale 2 with no flips gives (2, -2).
		skeleton.setScale(flipX ? -getScaleX() : getScaleX(), flipY ? getScaleY() : -getScaleY());
		skeleton.updateWorldTransform();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateSkeleton(parentAlpha);
		// Unrotated actors skip the matrix swap, because setTransformMatrix flushes the batch
		// while it is drawing.
		if (getRotation() == 0) {
			renderer.draw(batch, skeleton);
			return;
		}
		// 旋转: about the actor's position plus its origin
		float x = getX() + getOriginX(), y = getY() + getOriginY();
		oldTransform.set(batch.getTransformMatrix());
		// Translate to the pivot, rotate about z, then translate back. For example, an actor at
		// (100, 50) with origin (10, 20) rotates about (110, 70).
		transform.set(oldTransform).translate(x, y, 0).rotate(0, 0, 1, getRotation()).translate(-x, -y, 0);
		batch.setTransformMatrix(transform);
		renderer.draw(batch, skeleton);
		// The saved matrix is restored so the actors drawn after this one are not rotated.
		batch.setTransformMatrix(oldTransform);
	}
}
