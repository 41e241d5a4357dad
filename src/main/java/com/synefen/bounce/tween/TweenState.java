package com.synefen.bounce.tween;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Pool.Poolable;

/**
 * Poolable tween state tracking elapsed time and a progress fraction alongside start and end scale
 * and alpha values.
 */
public class TweenState implements Poolable {
	public float elapsed;
	public float duration;
	public float startScale;
	public float endScale;
	public float startAlpha;
	public float endAlpha;
	public float progress = 0f;

	public void advance(float delta) {
		this.elapsed += delta;

		// Progress runs from 0 to 1 over a fixed 0.4 of elapsed time and stays at 1 afterwards;
		// elapsed 0.1 gives 0.25.
		this.progress = MathUtils.clamp(this.elapsed / 0.4f, 0, 1);
	}

	@Override
	public void reset() {
		// Only elapsed and progress are cleared; the duration, scale and alpha fields keep their
		// last values.
		this.elapsed = 0f;
		this.progress = 0f;
	}
}
