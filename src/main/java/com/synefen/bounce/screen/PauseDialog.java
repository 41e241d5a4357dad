/*
 * Pause menu for GameScreen. Showing it pauses Controls and shows the banner. Play hides the
 * banner and resumes, replay restarts the current level, and home leaves through returnToMenu.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.bounce.scoring.PausedDialog;

class PauseDialog extends PausedDialog {
	final GameScreen screen;

	PauseDialog(GameScreen screen, Skin skin) {
		super(skin);
		this.screen = screen;
	}

	@Override
	protected void onHome() {
		super.onHome();
		screen.returnToMenu();

	}

	@Override
	protected void onPlay() {
		super.onPlay();
		screen.gameContext.setBannerVisible(false);
		screen.controls.resume();
	}

	@Override
	protected void onReplay() {
		super.onReplay();
		screen.startLevel(screen.level);
	}

	@Override
	protected void onShown() {
		super.onShown();
		screen.gameContext.setBannerVisible(true);
		screen.controls.pause();
	}
}
