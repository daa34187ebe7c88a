/*
 * Ties asset lookup, anchor placement and drawing together: the region comes from a pack or a
 * standalone file by id, setPosition and moveTo actions shift by the anchor so the chosen point
 * lands on the target, and draw renders the whole region or a clipped part, skipping images wholly
 * off the stage.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Align;
import com.selrelio.gdxgame.core.assets.GAssetsManager;
import com.selrelio.gdxgame.core.assets.MyAssetsTools;
import com.selrelio.gdxgame.core.assets.PAK_ASSETS;

/**
 * An image actor. (x, y) is the point given by the anchor code: 0 top-left, 1 top-centre, 2
 * top-right, 3 left-centre, 4 centre, 5 right-centre, 6 bottom-left, 7 bottom-centre, 8
 * bottom-right (the stage is y-down), in the constructor, setPosition(x, y) and moveTo actions;
 * getX()/getY() are the top-left corner. Images by
 * PAK_ASSETS id come from their pack, ids from FIRST_STANDALONE_ID on are standalone files. An
 * image takes no touches unless made touchable.
 */
public class MyImage extends Actor {
	public static final int FIRST_STANDALONE_ID = 562;
	private TextureRegion region;
	/**
	 * Set by setClipArea and dropped by setTextureRegion; while it is set, draw uses it at
	 * clipWidth by clipHeight instead of the actor size.
	 */
	private TextureRegion clipRegion;
	private float clipWidth, clipHeight;
	private boolean canDrawOutside;
	private int anchor;

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		// Order matters: the region gives the size, and the anchor is stored before setPosition,
		// which needs both to offset.
		setTextureRegion(region);
		this.anchor = anchor;
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, Touchable touchable) {
		this(region, x, y, anchor);
		setTouchable(touchable);
	}

	/** touchable true makes the image take touches. */
	public MyImage(TextureRegion region, float x, float y, int anchor, boolean touchable) {
		this(region, x, y, anchor, touchable ? Touchable.enabled : Touchable.disabled);
	}

	public MyImage(TextureRegion region, float x, float y, String name, int anchor) {
		this(region, x, y, anchor);
		setName(name);
	}

	public MyImage(TextureRegion region, float x, float y, String name, int anchor, Touchable touchable) {
		this(region, x, y, anchor, touchable);
		setName(name);
	}

	public MyImage(int id, float x, float y, int anchor) {
		this(getRegion(id), x, y, anchor);
	}

	public MyImage(int id, float x, float y, int anchor, Touchable touchable) {
		this(getRegion(id), x, y, anchor, touchable);
	}

	/** A standalone image by its file name; touchable other than 0 makes it take touches. */
	public MyImage(String imageName, float x, float y, int anchor, int touchable) {
		this(GAssetsManager.getTextureRegion(imageName), x, y, anchor, touchable != 0);
	}

	/** The region of the image id: from its pack, or the standalone file for ids from 562 on. */
	static TextureRegion getRegion(int id) {
		return id >= FIRST_STANDALONE_ID ? GAssetsManager.getTextureRegion(PAK_ASSETS.imageNameStr[id])
				: MyAssetsTools.getRegion(id);
	}

	/** Places the actor so that its anchor point lands on (x, y). */
	@Override
	public void setPosition(float x, float y) {
		// anchor % 3 picks the column and anchor / 3 the row: anchor 4 on a 100 by 60 image at
		// (200, 300) puts the corner at (150, 270); a later size change keeps the corner, not the
		// anchor point.
		super.setPosition(x - getWidth() * (anchor % 3) / 2, y - getHeight() * (anchor / 3) / 2);
	}

	/** moveTo actions, also inside sequences and parallels, move the anchor point. */
	@Override
	public void addAction(Action action) {
		// Only MoveToAction and ParallelAction, which SequenceAction extends, are walked; a moveTo
		// inside another kind of action keeps its own alignment.
		alignMoves(action);
		super.addAction(action);
	}

	private void alignMoves(Action action) {
		if (action instanceof MoveToAction) {
			// y-down: libGDX's bottom is the anchor's top row
			((MoveToAction) action).setAlignment(new int[] { Align.left, 0, Align.right }[anchor % 3]
					| new int[] { Align.bottom, 0, Align.top }[anchor / 3]);
		} else if (action instanceof ParallelAction) {
			for (Action a : ((ParallelAction) action).getActions()) {
				alignMoves(a);
			}
		}
	}

	/** Shows region, sized to it. */
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		// The old clip was measured in the old texture, so a new region drops it.
		clipRegion = null;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	/**
	 * Draws only the part (x, y, width, height) of the image's texture, in texture pixels with y
	 * from the top, at the actor's top-left corner (e.g. a bar shown to a part of its length).
	 */
	public void setClipArea(float x, float y, float width, float height) {
		// Clip coordinates are divided by the whole texture's size, so they count from the page's
		// corner, not the region's; on a 1024-wide texture, x 100 and width 50 give U 0.0977 to
		// 0.1465.
		float tw = region.getTexture().getWidth(), th = region.getTexture().getHeight();
		if (clipRegion == null) {
			clipRegion = new TextureRegion(region.getTexture());
		}
		clipRegion.setRegion(x / tw, y / th, (x + width) / tw, (y + height) / th);
		// Regions from flipped atlases are flipped vertically, and the clip copies that so it
		// shows the same way up.
		if (region.isFlipY()) {
			clipRegion.flip(false, true);
		}
		// The clip draws at its own pixel size, so the actor's width and height no longer match
		// what is drawn.
		clipWidth = width;
		clipHeight = height;
	}

	/** Pulses the scale (about the centre) between 1 and scale, over and over, to make it stand out. */
	public void standOut(float scale) {
		// Centring the origin makes the pulse grow about the middle; each half of the forever
		// sequence takes 0.5 seconds.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.5f), Actions.scaleTo(1, 1, 0.5f))));
	}

	/** Lets the image draw even when it lies wholly outside the stage (else it is skipped there). */
	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	private boolean isOutsideStage() {
		if (getStage() == null) {
			return false;
		}
		// The box of the four corners in stage space takes rotation, scale and every parent offset
		// into account.
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		Vector2 corner = new Vector2();
		for (int i = 0; i < 4; i++) {
			localToStageCoordinates(corner.set(i % 2 * getWidth(), i / 2 * getHeight()));
			minX = Math.min(minX, corner.x);
			minY = Math.min(minY, corner.y);
			maxX = Math.max(maxX, corner.x);
			maxY = Math.max(maxY, corner.y);
		}
		// Only a box wholly past one stage edge counts as outside; partly visible images and
		// images not on a stage still draw.
		return maxX < 0 || maxY < 0 || minX > getStage().getWidth() || minY > getStage().getHeight();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!canDrawOutside && isOutsideStage()) {
			return;
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if (clipRegion != null) {
			batch.draw(clipRegion, getX(), getY(), getOriginX(), getOriginY(), clipWidth, clipHeight, getScaleX(), getScaleY(),
					getRotation());
		} else {
			batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
		}
	}
}
