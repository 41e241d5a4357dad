/*
 * Click handler for the level-select home button; after the base click handling it calls the
 * screen's goBack.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.synefen.bounce.BaseClickListener;

class HomeClickListener extends BaseClickListener {
	final LevelSelectScreen screen;

	HomeClickListener(LevelSelectScreen screen) {
		this.screen = screen;

	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.goBack();
	}
}
