package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.bounce.scoring.FailedDialog;

/**
 * Dialog shown after failing, from onRewardMessageClosed, onResult or ContinueDialog. Offers
 * replay or the menu, with an interstitial on show.
 */
class FailDialog extends FailedDialog {

	final GameScreen screen;

	FailDialog(GameScreen screen, Skin skin) {
		super(skin);
		this.screen = screen;
	}

	@Override
	protected void onReplay() {
		screen.startLevel(screen.level);
	}

	@Override
	protected void onLevel() {
		screen.returnToMenu();
	}

	@Override
	protected void onShown() {
		super.onShown();
		screen.gameContext.showInterstitial();
	}
}
