package com.synefen.bounce.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.GameAssets;

/**
 * Vibrate toggle on the menu: it plays the click sound, stores the vibrate button's checked state
 * in BounceGame, and then vibrates for 1000 ms when the game reports vibration on.
 */
class VibrateToggleListener extends ChangeListener {
	final MenuScreen screen;

	VibrateToggleListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		screen.gameContext.audio.play(GameAssets.CLICK);
		((BounceGame) screen.gameContext).setVibrateEnabled(screen.vibrateButton.isChecked());
		// The check reads the stored flag after the update, so only switching vibration on gives
		// the confirming buzz.
		if (((BounceGame) screen.gameContext).isVibrateOn()) {
			Gdx.input.vibrate(1000);
		}
	}
}
