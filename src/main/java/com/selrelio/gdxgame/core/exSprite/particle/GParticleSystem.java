/*
 * Loads one particle effect, flips it for the y-down stage and keeps a pool of copies. create
 * takes a copy from the pool, wraps it in a GParticleSprite and adds it to a parent group; freeing
 * that sprite returns the copy. Systems are kept in a static map by file name, so a second system
 * built with the same name replaces the first in getGParticleSystem.
 */
package com.selrelio.gdxgame.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssets;

import java.util.HashMap;

/**
 * 粒子系统: one effect file (loaded under the uiParticle or gameParticle pack) and a pool of its
 * running copies. Each system registers itself by its file name for getGParticleSystem.
 */
public class GParticleSystem {
	private static final HashMap<String, GParticleSystem> systems = new HashMap<String, GParticleSystem>();
	private final ParticleEffect effect;
	private final ParticleEffectPool pool;

	/**
	 * @param name 粒子文件名
	 * @param max 池中保留的最大数量
	 * @param isUI true: uiParticle, false: gameParticle
	 */
	public GParticleSystem(String name, int max, boolean isUI) {
		effect = new ParticleEffect(GAssetsManager.getParticleEffect(name, isUI ? MyAssets.UIPARTICLE : MyAssets.GAMEPARTICLE));
		// 效果按y轴向上制作, 舞台y轴向下
		effect.flipY();
		for (ParticleEmitter emitter : effect.getEmitters()) {
			for (Sprite sprite : emitter.getSprites()) {
				// The isFlipY check stops a sprite that is already flipped from being turned back
				// up.
				if (!sprite.isFlipY()) {
					sprite.flip(false, true);
				}
			}
		}
		// Initial capacity and max are both max. The pool keeps at most max freed copies, and
		// obtain still makes new ones when it is empty.
		pool = new ParticleEffectPool(effect, max, max);
		systems.put(name, this);
	}

	public static GParticleSystem getGParticleSystem(String name) {
		return systems.get(name);
	}

	/** 是否加色混合 */
	public void setToAdditiveGroup(boolean isAdditive) {
		// This sets the emitters of the template effect, the one the pool copies from.
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAdditive(isAdditive);
		}
	}

	/** 在 parent 的 (x, y) 处播放一个粒子 */
	public GParticleSprite create(float x, float y, Group parent) {
		GParticleSprite sprite = new GParticleSprite(pool.obtain());
		sprite.setPosition(x, y);
		parent.addActor(sprite);
		return sprite;
	}
}
