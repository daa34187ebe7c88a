/*
 * Plays a cached animation on its own clock: act adds each delta to stateTime and draw asks for
 * the frame at that time, so a paused GGroupEx parent holds it on its current frame.
 */
package com.selrelio.gdxgame.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 简单帧动画: an actor playing one animation of a file loaded by GAnimationManager, each frame
 * drawn centred on the actor's position.
 */
public class GSimpleAnimation extends Actor {
	private final Animation<TextureRegion> animation;
	private float stateTime;

	public GSimpleAnimation(String fileName, String animationName) {
		// The Animation object is shared through the cache; only stateTime belongs to this actor.
		animation = GAnimationManager.getAnimation(fileName, animationName);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion region = animation.getKeyFrame(stateTime);
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// An origin of half the frame makes scale and rotation turn about the actor's position.
		batch.draw(region, getX() - w / 2, getY() - h / 2, w / 2, h / 2, w, h, getScaleX(), getScaleY(), getRotation());
	}
}
