/*
 * Menu click listener that, after the base click handling, casts the screen's game context to
 * BounceGame and opens the store.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.synefen.bounce.BaseClickListener;
import com.synefen.bounce.BounceGame;

class LikeButtonListener extends BaseClickListener {
	final MenuScreen screen;

	LikeButtonListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		((BounceGame) screen.gameContext).openStore();
	}
}
