package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A group that draws its children, and lets them take touches, only inside its clip rectangle (in
 * the group's coordinates).
 */
public class GClipGroup extends GGroupEx {
	private float clipX, clipY, clipWidth, clipHeight;

	public void setClip(float x, float y, float width, float height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (x < clipX || y < clipY || x >= clipX + clipWidth || y >= clipY + clipHeight) {
			return null;
		}
		return super.hit(x, y, touchable);
	}

	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		batch.flush();
		if (clipBegin(clipX, clipY, clipWidth, clipHeight)) {
			super.drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}
}
