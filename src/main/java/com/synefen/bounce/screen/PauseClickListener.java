/*
 * Click handler for the in-game pause button; it calls GameScreen.goBack, which pauses play and
 * opens the pause dialog.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.synefen.bounce.BaseClickListener;

class PauseClickListener extends BaseClickListener {

	final GameScreen screen;

	PauseClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.goBack();
	}

}
