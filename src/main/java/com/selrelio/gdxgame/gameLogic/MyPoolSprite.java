/*
 * Plays a frame animation centred on its position and keeps a hit box, reusing objects through a
 * shared pool. getInstance obtains one, starts the named animation and picks the hit box: the
 * caller's box, else the one GAnimationManager defines, else the first frame's bounds. free
 * returns it to the pool once, and reset clears per-use state. changeAnimation can swap animations
 * while the object is in use.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.selrelio.gdxgame.core.animation.GAnimationManager;

/**
 * A pooled frame-animated thing of the map (coin, crystal, item, monster, block, missile, boss
 * shot). x and y are its centre; getArea gives the hit box relative to them; getName is the name
 * of the animation it plays.
 */
public class MyPoolSprite extends Actor implements Pool.Poolable {
	private static final Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>() {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite();
		}
	};

	private Animation<TextureRegion> animation;
	private float stateTime;
	private final float[] area = new float[4];
	private int flag;
	private int score;
	private boolean isChange;
	private boolean canEat = true;
	private boolean inPool;

	/**
	 * @param area hit box {x, y, w, h} relative to the centre, null for the animation's own area
	 *             (or its first frame's box)
	 */
	public static MyPoolSprite getInstance(String animationFile, String name, float x, float y, int[] area,
			int flag) {
		MyPoolSprite s = pool.obtain();
		s.inPool = false;
		s.changeAnimation(animationFile, name);
		// The manager is asked only when the caller gives no box.
		float[] defined = area == null ? GAnimationManager.getArea(animationFile, name) : null;
		if (defined != null) {
			System.arraycopy(defined, 0, s.area, 0, 4);
		} else if (area == null) {
			// The box is centred on x, y; for example, a 32x24 first frame gives {-16, -12, 32,
			// 24}.
			s.area[0] = -s.getWidth() / 2;
			s.area[1] = -s.getHeight() / 2;
			s.area[2] = s.getWidth();
			s.area[3] = s.getHeight();
		} else {
			for (int i = 0; i < 4; i++) {
				s.area[i] = area[i];
			}
		}
		s.flag = flag;
		s.setPosition(x, y);
		return s;
	}

	/** Plays another animation of the file from its first frame; the hit box stays. */
	public void changeAnimation(String animationFile, String name) {
		animation = GAnimationManager.getAnimation(animationFile, name);
		// stateTime restarts so the new animation begins at its first frame.
		stateTime = 0;
		// The actor's name is the animation name, which getName then reports.
		setName(name);
		TextureRegion frame = animation == null ? null : animation.getKeyFrame(0);
		if (frame != null) {
			setSize(frame.getRegionWidth(), frame.getRegionHeight());
			// A centred origin matches drawing around x, y, so scale and rotation pivot on the
			// centre.
			setOrigin(getWidth() / 2, getHeight() / 2);
		}
	}

	public float getArea(int i) {
		return area[i];
	}

	public int getFlag() {
		return flag;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isChange() {
		return isChange;
	}

	public void setChange(boolean isChange) {
		this.isChange = isChange;
	}

	/** False while a thing is still thrown out (a dropped crystal) and cannot be picked up yet. */
	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Time accumulates without wrapping; the Animation's play mode decides whether frames loop
		// or hold on the last one.
		stateTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (animation == null) {
			return;
		}
		// Each frame is centred on x, y by its own size, so frames of different sizes stay centred
		// whatever the actor's width.
		TextureRegion frame = animation.getKeyFrame(stateTime);
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = frame.getRegionWidth(), h = frame.getRegionHeight();
		batch.draw(frame, getX() - w / 2, getY() - h / 2, w / 2, h / 2, w, h, getScaleX(), getScaleY(),
				getRotation());
		// The batch tint goes back to white so the draws that follow are not tinted.
		batch.setColor(Color.WHITE);
	}

	/** Detaches the sprite from its parent and gives it back to the pool. */
	public void free() {
		remove();
		// This guard stops a second free from pooling the same object twice.
		if (inPool) {
			return;
		}
		inPool = true;
		pool.free(this);
	}

	@Override
	public void reset() {
		clearActions();
		clearListeners();
		setColor(Color.WHITE);
		setScale(1);
		setRotation(0);
		setVisible(true);
		score = 0;
		isChange = false;
		// canEat goes back to true, its default for a fresh object, so a thrown thing from a past
		// use does not stay unpickable.
		canEat = true;
		animation = null;
	}
}
