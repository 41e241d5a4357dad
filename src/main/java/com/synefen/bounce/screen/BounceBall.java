/*
 * Menu decoration that draws a sprite bobbing above the actor's position. Each act call changes a
 * velocity by a fixed step, moves a height offset by one eighth of that velocity, and bounces at
 * zero. Draw places the sprite that far above the actor's y.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

class BounceBall extends Actor {
	final MenuScreen screen;
	private final float gravity;
	private final float maxFallSpeed;

	private final Sprite sprite;
	private float height;
	private float bounceFactor;
	private float velocity;

	public BounceBall(MenuScreen screen, Sprite ball, float size) {
		this.screen = screen;
		gravity = 4;
		maxFallSpeed = 120;
		sprite = ball;
		sprite.setSize(size, size);
		height = 512f;
		// A negative factor selects the falling branch, so the ball starts by dropping from height
		// 512.
		bounceFactor = -gravity;
		velocity = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Motion is per call and ignores delta. At the fall cap of -120 the ball moves 15 units
		// per step.
		height += velocity / 8;
		if (bounceFactor > 0) {
			velocity -= bounceFactor;
			if (velocity < 0) {
				velocity = 0;
				bounceFactor = -bounceFactor;
			}
		} else if (bounceFactor < 0) {
			velocity += bounceFactor;
			if (velocity < -maxFallSpeed) {
				velocity = -maxFallSpeed;
			}
		}
		// Reversing the velocity at the ground sends the ball up. The negative factor then takes 4
		// off each step until it falls again.
		if (height < 0) {
			height = 0;
			velocity = -velocity;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		sprite.setPosition(getX(), getY() + height);
		sprite.draw(batch, parentAlpha);
	}
}
