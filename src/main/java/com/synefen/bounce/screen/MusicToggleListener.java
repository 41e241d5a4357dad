/*
 * Music toggle on the menu: it saves the button's checked state, plays the click sound, then calls
 * play on the music track with true when checked and without that flag when unchecked.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;
import com.synefen.bounce.GameAssets;
import com.synefen.data.SoundSettings;

class MusicToggleListener extends ChangeListener {
	final MenuScreen screen;
	final SoundSettings settings;

	MusicToggleListener(MenuScreen screen, SoundSettings settings) {
		this.screen = screen;
		this.settings = settings;
	}

	@Override
	public void changed(ChangeEvent event, Actor actor) {
		// The setting is written before any sound plays, so it matches the button even if playback
		// is skipped.
		settings.setMusicOn(screen.musicButton.isChecked());
		screen.gameContext.audio.play(GameAssets.CLICK);
		if (screen.musicButton.isChecked()) {
			screen.gameContext.audio.play(GameAssets.MUSIC, true);
		} else {
			screen.gameContext.audio.play(GameAssets.MUSIC);
		}
	}
}
