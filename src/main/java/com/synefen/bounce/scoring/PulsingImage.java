/*
 * Image that pulses gently in size each frame, its x and y scales each moving between 0.9 and 1.0.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

class PulsingImage extends Image {
    float time;
    final FailedDialog dialog;

    PulsingImage(FailedDialog dialog, Drawable drawable) {
        super(drawable);
        this.dialog = dialog;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;

        // For time t, sin(10t) lies in -1 to 1, so (sin + 1) / 20 + 0.9 lies in 0.9 to 1.0; the
        // cosine on y keeps the two axes a quarter cycle apart.
        setScaleX((MathUtils.sin(time * 10) + 1) / 20 + 0.9f);
        setScaleY((MathUtils.cos(time * 10) + 1) / 20 + 0.9f);
    }
}
