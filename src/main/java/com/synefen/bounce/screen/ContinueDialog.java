/*
 * Continue offer after a game over. Cancel opens the screen's fail dialog; watching asks the game
 * context for a rewarded video, with GameScreen as callback.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

class ContinueDialog extends com.synefen.bounce.scoring.WatchVideoDialog {
	final GameScreen screen;

	ContinueDialog(GameScreen screen, Skin skin) {
		super(skin);
		this.screen = screen;
	}

	@Override
	protected void onCancel() {
		screen.failDialog.show(screen);
	}

	@Override
	protected void onWatch() {
		screen.gameContext.showRewarded(screen);
	}
}
