/*
 * Click listener for one level button; it starts the level at its index in the GameScreen, but
 * only when the progress reports that level as unlocked.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.synefen.bounce.BaseClickListener;

class LevelButtonListener extends BaseClickListener {
	final LevelButton levelState;
	final LevelSelectScreen gameScreen;
	final int index;

	LevelButtonListener(LevelButton levelState, LevelSelectScreen gameScreen, int index) {
		this.levelState = levelState;
		this.gameScreen = gameScreen;
		this.index = index;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// A click on a locked level does nothing beyond the base click handling.
		if (!levelState.progress.isLocked(index)) {
			GameScreen screen = (GameScreen) levelState.screen.getScreen(GameScreen.class);
			screen.startLevel(index);
		}
	}
}
