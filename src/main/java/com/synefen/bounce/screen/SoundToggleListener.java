/*
 * Sound toggle on the menu: it saves the sound button's checked state to SoundSettings and then
 * plays the click sound.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.synefen.bounce.GameAssets;
import com.synefen.data.SoundSettings;

class SoundToggleListener extends ChangeListener {
	final MenuScreen screen;
	final SoundSettings settings;

	SoundToggleListener(MenuScreen screen, SoundSettings settings) {
		this.screen = screen;
		this.settings = settings;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// The setting is written before the click plays, so switching sound on is followed by the
		// click under the new setting.
		settings.setSoundOn(screen.soundButton.isChecked());
		screen.gameContext.audio.play(GameAssets.CLICK);
	}

}
