/*
 * Level-complete dialog for GameScreen. Play advances to the next level, or returns to the menu
 * after the last one. Replay restarts the same level and level select returns to the menu.
 * Leaderboard opens BounceGame's leaderboard, and showing the dialog requests an interstitial.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.scoring.LevelCompleteDialog;

class ResultDialog extends LevelCompleteDialog {

	final GameScreen screen;

	ResultDialog(GameScreen screen, Skin skin, ParticleEffect particleEffect) {
		super(skin, particleEffect);
		this.screen = screen;
	}

	@Override
	protected void onLeaderboard() {
		super.onLeaderboard();
		((BounceGame) screen.gameContext).showLeaderboard();
	}

	@Override
	protected void onLevelSelect() {
		screen.returnToMenu();
	}

	@Override
	protected void onPlay() {
		// 21 is the index of the last level
		if (screen.level >= 21) {
			screen.returnToMenu();
		} else {
			screen.startLevel(screen.level + 1);
		}
	}

	@Override
	protected void onShown() {
		super.onShown();
		screen.gameContext.showInterstitial();
	}

	@Override
	protected void onReplay() {
		screen.startLevel(screen.level);
	}
}
