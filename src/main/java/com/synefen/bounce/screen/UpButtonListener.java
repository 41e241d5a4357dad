/*
 * Touch handler for the on-screen up button. It presses control bit 8 on touch down and releases
 * it on touch up, so holding the button acts like holding the up arrow key.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class UpButtonListener extends ActorGestureListener {
	final GameScreen screen;

	UpButtonListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
		super.touchDown(event, x, y, pointer, button);
		screen.controls.press(8);
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		screen.controls.release(8);
	}

}
