/*
 * Cuts one strip region into equal glyph slices and draws a text through them: setNum stores the
 * text and sizes the actor to the glyphs that will draw, and draw starts from the anchor-adjusted
 * corner.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A number drawn from a strip image of equal glyphs: the digits 0 to 9 followed by the
 * characters of extra (e.g. "/" or "x"). The position is the anchor point: anchor / 3 picks
 * left, centre or right, anchor % 3 top, middle or bottom (0 top-left, 4 centre, 6 top-right),
 * so the number stays aligned to it when it changes. spacing is added between glyphs. A number
 * takes no touches unless made touchable.
 */
public class GNumSprite extends Actor {
	/**
	 * Indexes 0 to 9 hold the digits, and 10 onward hold the characters of extra in order.
	 */
	private TextureRegion[] glyphs;
	private String extra;
	private final int spacing, anchor;
	private String text;

	public GNumSprite(TextureRegion region, String num, String extra, int spacing, int anchor) {
		this.spacing = spacing;
		this.anchor = anchor;
		setTouchable(Touchable.disabled);
		// The strip is cut before setNum because setNum sizes the actor from glyphs; text is still
		// null here, so setAtlasRegion does not set it again.
		setAtlasRegion(region, extra);
		setNum(num);
	}

	public GNumSprite(TextureRegion region, int num, String extra, int spacing, int anchor) {
		this(region, String.valueOf(num), extra, spacing, anchor);
	}

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		this(region, String.valueOf(num), "", spacing, anchor);
	}

	public GNumSprite(int id, int num, int spacing, byte anchor) {
		this(MyImage.getRegion(id), num, spacing, anchor);
	}

	/** Draws the number from another strip (digits, then the characters of extra) from now on. */
	public void setAtlasRegion(TextureRegion region, String extra) {
		this.extra = extra;
		glyphs = new TextureRegion[10 + extra.length()];
		// du is one glyph's share of the strip's U span; with extra "/" there are 11 glyphs, each
		// 1/11 of it.
		float du = (region.getU2() - region.getU()) / glyphs.length;
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = new TextureRegion(region);
			glyphs[i].setU(region.getU() + du * i);
			glyphs[i].setU2(region.getU() + du * (i + 1));
		}
		if (text != null) {
			setNum(text);
		}
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	/** Shows text; characters that are neither digits nor in extra are left out. */
	public void setNum(String text) {
		this.text = text;
		setSize(getNumImageWidth(), glyphs[0].getRegionHeight());
	}

	/** The number shown (its digits read as one number; 0 when there are none). */
	public int getNum() {
		// Only the digits count, so "12/30" reads as 1230, not 12.
		String digits = text.replaceAll("[^0-9]", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	/** The width of the shown glyphs with their spacing, unscaled. */
	public float getNumImageWidth() {
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if (glyphIndex(text.charAt(i)) >= 0) {
				n++;
			}
		}
		// n glyphs with n - 1 gaps: three 20-pixel glyphs with spacing 2 give 64.
		return n == 0 ? 0 : n * glyphs[0].getRegionWidth() + (n - 1) * spacing;
	}

	private int glyphIndex(char c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		int i = extra.indexOf(c);
		// Characters outside the digits and extra give -1, and both the width and draw skip them,
		// so the two stay in step.
		return i < 0 ? -1 : 10 + i;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float gw = glyphs[0].getRegionWidth(), gh = glyphs[0].getRegionHeight();
		float sx = getScaleX(), sy = getScaleY();
		// anchor / 3 is an integer 0, 1 or 2, so the shift is none, half or all of the scaled
		// width; anchor 4, width 64 and scale 1 start 32 left of x.
		float left = getX() - getWidth() * (anchor / 3) / 2 * sx;
		float top = getY() - gh * (anchor % 3) / 2 * sy;
		for (int i = 0; i < text.length(); i++) {
			int g = glyphIndex(text.charAt(i));
			if (g >= 0) {
				batch.draw(glyphs[g], left, top, gw * sx, gh * sy);
				// The scaled advance makes the drawn width equal getNumImageWidth times the scale.
				left += (gw + spacing) * sx;
			}
		}
	}
}
