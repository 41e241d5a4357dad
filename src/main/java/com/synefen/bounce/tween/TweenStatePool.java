package com.synefen.bounce.tween;

import com.badlogic.gdx.utils.Pool;

/**
 * Pool of TweenState objects whose newObject goes through the protected newState, which a subclass
 * can override.
 */
public class TweenStatePool extends Pool {
	@Override
	protected Object newObject() {
		return newState();
	}

	protected TweenState newState() {
		return new TweenState();
	}
}
