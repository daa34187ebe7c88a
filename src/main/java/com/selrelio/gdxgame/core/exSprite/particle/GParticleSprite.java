/*
 * Wraps one pooled particle effect as a scene2d group so the stage both advances and draws it. act
 * steps the effect and calls free once the effect completes. free detaches the group and returns
 * the effect to its pool exactly once.
 */
package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 粒子精灵: a group playing one pooled effect. With transform on (the default) the effect is drawn
 * in the group's own space, so it follows the group's position, rotation and scale; with transform
 * off it is placed at the group's position in the parent's space. An effect that completes frees
 * itself; a continuous one runs until free is called.
 */
public class GParticleSprite extends Group {
	private PooledEffect effect;

	GParticleSprite(PooledEffect effect) {
		this.effect = effect;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// After free the effect is null, so a removed sprite that is still acted or drawn in this
		// frame does nothing.
		if (effect == null) {
			return;
		}
		effect.update(delta);
		if (effect.isComplete()) {
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null) {
			return;
		}
		if (isTransform()) {
			applyTransform(batch, computeTransform());
			// The batch already carries the group's transform, so the effect sits at the local
			// origin; using getX here would apply the offset twice.
			effect.setPosition(0, 0);
			effect.draw(batch);
			resetTransform(batch);
		} else {
			effect.setPosition(getX(), getY());
			effect.draw(batch);
		}
	}

	/** 移除并回收粒子 */
	public void free() {
		remove();
		if (effect != null) {
			effect.free();
			effect = null;
		}
	}
}
