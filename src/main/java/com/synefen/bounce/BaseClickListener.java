/*
 * Subclasses that override clicked must call super, or the click sound is lost. The sound needs
 * AdGame's audio, which BounceGame.create sets.
 */
package com.synefen.bounce;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.synefen.core.AdGame;

/**
 * Plays the click sound on every click.
 */
public class BaseClickListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        AdGame.getInstance(null).audio.play(GameAssets.CLICK);
    }
}
