/*
 * Draws one texture region anchored at its position and keeps a hit box, using a shared pool so
 * map pieces are reused instead of allocated. getInstance takes an object from the pool and sets
 * its region, size, anchor offset, hit box and flag. free detaches it and returns it once. reset,
 * which the pool runs on free, clears actions, listeners and appearance.
 */
package com.selrelio.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

/**
 * A pooled still image of the map (ground, wall, escalator, letter, background tile). x and y are
 * its anchor point (anchor 4: the centre); getArea gives the hit box relative to x and y.
 */
public class MyPoolImage extends Actor implements Pool.Poolable {
	private static final Pool<MyPoolImage> pool = new Pool<MyPoolImage>() {
		@Override
		protected MyPoolImage newObject() {
			return new MyPoolImage();
		}
	};

	private TextureRegion region;
	private float offX, offY;
	private final float[] area = new float[4];
	private int flag;
	private int score;
	private boolean inPool;

	/**
	 * @param anchor 0..8 as MyImage: column anchor % 3 (left, centre, right), row anchor / 3 (top,
	 *               centre, bottom); 4 is the centre
	 * @param area   hit box {x, y, w, h} relative to the anchor point, null for the whole image
	 */
	public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor, int[] area, int flag) {
		MyPoolImage img = pool.obtain();
		// Cleared on each obtain so that free works again for this use.
		img.inPool = false;
		img.region = region;
		float w = region == null ? 0 : region.getRegionWidth();
		float h = region == null ? 0 : region.getRegionHeight();
		img.setSize(w, h);
		// The anchor column shifts left by 0, 1 or 2 half-widths, and the row shifts up by 0, 1 or
		// 2 half-heights. For example, anchor 5 on a 40x20 region gives offX -40 and offY -10.
		img.offX = -(anchor % 3) * w / 2;
		img.offY = -(anchor / 3) * h / 2;
		// The origin is the anchor point inside the image, so scale and rotation pivot on x, y.
		img.setOrigin(-img.offX, -img.offY);
		if (area == null) {
			// The default hit box is the whole image, relative to the anchor point.
			img.area[0] = img.offX;
			img.area[1] = img.offY;
			img.area[2] = w;
			img.area[3] = h;
		} else {
			for (int i = 0; i < 4; i++) {
				// The values are copied, so the caller may reuse its array.
				img.area[i] = area[i];
			}
		}
		img.flag = flag;
		img.setPosition(x, y);
		return img;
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

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region == null) {
			return;
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, getX() + offX, getY() + offY, -offX, -offY, getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		// The batch tint goes back to white so the draws that follow are not tinted.
		batch.setColor(Color.WHITE);
	}

	/** Detaches the image from its parent and gives it back to the pool. */
	public void free() {
		remove();
		// This guard stops a second free from putting the same object into the pool twice, where
		// two later obtains would share it.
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
		// flag, area and size are left as they are here; getInstance rewrites them.
		region = null;
	}
}
