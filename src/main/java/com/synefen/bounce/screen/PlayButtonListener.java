/*
 * Play button click listener that, after the base click handling, calls getScreen with
 * LevelSelectScreen.class on the menu screen.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.synefen.bounce.BaseClickListener;

class PlayButtonListener extends BaseClickListener {
	final MenuScreen screen;

	PlayButtonListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		screen.getScreen(LevelSelectScreen.class);
	}
}
