/*
 * Draws flat shapes by pausing the SpriteBatch and using one ShapeRenderer shared by all
 * instances, given the batch's matrices so shapes sit in the same coordinates as images; only the
 * rectangle uses the actor's size, origin, scale and rotation.
 */
package com.selrelio.gdxgame.core.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A plain shape in the actor's colour (masks, bars, charts): a rectangle (the actor's bounds), a
 * circle or a triangle, filled or outlined. Circle and triangle points are relative to the
 * actor's position.
 */
public class GShapeSprite extends Actor {
	private static final int RECTANGLE = 0, CIRCLE = 1, TRIANGLE = 2;
	private static ShapeRenderer renderer;
	private int shape;
	private boolean filled;
	private float[] points;

	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		shape = RECTANGLE;
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	public void createCircle(boolean filled, float x, float y, float radius) {
		shape = CIRCLE;
		this.filled = filled;
		points = new float[] { x, y, radius };
	}

	public void createTriangle(boolean filled, float x1, float y1, float x2, float y2, float x3, float y3) {
		shape = TRIANGLE;
		this.filled = filled;
		points = new float[] { x1, y1, x2, y2, x3, y3 };
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The batch has to end before the renderer begins, since only one of them may be drawing
		// at a time; begin at the end resumes the batch for the actors drawn next.
		batch.end();
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		// Blending is turned on so an alpha below 1, from the colour or a fading parent, shows
		// through.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		renderer.begin(filled ? ShapeType.Filled : ShapeType.Line);
		Color c = getColor();
		renderer.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX(), y = getY();
		switch (shape) {
		case RECTANGLE:
			renderer.rect(x, y, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
			break;
		case CIRCLE:
			// Circle and triangle only add the actor's position to their stored points; scale and
			// rotation do not apply to them.
			renderer.circle(x + points[0], y + points[1], points[2]);
			break;
		default:
			renderer.triangle(x + points[0], y + points[1], x + points[2], y + points[3], x + points[4], y + points[5]);
			break;
		}
		renderer.end();
		batch.begin();
	}
}
