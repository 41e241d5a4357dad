/*
 * Menu actor that paints one sprite in a grid of copies, starting from its bottom-left corner.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Background view displaying the background tile over its bounds, repeatedly.
 */
public class TiledBackground extends Actor {
	final MenuScreen screen;
	private final Sprite tile;

	public TiledBackground(MenuScreen screen, Sprite tile, float width,
			float height) {
		super();
		this.screen = screen;
		this.tile = tile;
		// Tile size is fixed here; later actor size changes only change how many copies are drawn.
		this.tile.setSize(width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Rounds up so the bounds are covered. Width 300 with tile 128 gives ceil(2.34) = 3
		// columns, and the last one extends 84 past the edge.
		int numX = MathUtils.ceil(getWidth() / tile.getWidth());
		int numY = MathUtils.ceil(getHeight() / tile.getHeight());
		float sx = getX();
		float sy = getY();
		for (int i = 0; i < numX; i++) {
			for (int j = 0; j < numY; j++) {
				tile.setPosition(sx + i * tile.getWidth(),
						sy + j * tile.getHeight());
				tile.draw(batch, parentAlpha);
			}
		}
	}
}
