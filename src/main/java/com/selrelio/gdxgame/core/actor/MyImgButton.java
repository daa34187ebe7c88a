/*
 * Adds press feedback to MyImage: the button is made touchable, and one InputListener swaps the
 * region, and the scale when allowed, on touch down and back again on touch up.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A button image named so that the listeners of its groups know it (event.getTarget().getName()).
 * While pressed it shows its down image (if it has one) and shrinks a little when it may.
 */
public class MyImgButton extends MyImage {
	private static final float PRESS_SCALE = 0.9f;
	private TextureRegion up, down;
	private boolean scaleOnPress;

	public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
		this(region, region, x, y, name, anchor, true);
	}

	public MyImgButton(TextureRegion region, TextureRegion down, float x, float y, String name, int anchor) {
		this(region, down, x, y, name, anchor, true);
	}

	public MyImgButton(int id, float x, float y, String name, int anchor) {
		this(getRegion(id), x, y, name, anchor);
	}

	/** down is shown while pressed; scaleOnPress lets the button shrink while pressed. */
	public MyImgButton(TextureRegion region, TextureRegion down, float x, float y, String name, int anchor,
			boolean scaleOnPress) {
		super(region, x, y, anchor, Touchable.enabled);
		setName(name);
		this.up = region;
		this.down = down;
		this.scaleOnPress = scaleOnPress;
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				press(true);
				// Returning true claims the touch, so touchUp reaches this listener even when the
				// finger ends outside the button.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				press(false);
			}
		});
	}

	private void press(boolean pressed) {
		// super.setTextureRegion skips the override below, which would set both up and down to the
		// pressed image.
		super.setTextureRegion(pressed ? down : up);
		if (scaleOnPress) {
			// Scaling is about the origin, which stays at (0, 0) unless set, so the button shrinks
			// toward its top-left corner.
			setScale(pressed ? PRESS_SCALE : 1);
		}
	}

	@Override
	public void setTextureRegion(TextureRegion region) {
		up = down = region;
		super.setTextureRegion(region);
	}
}
