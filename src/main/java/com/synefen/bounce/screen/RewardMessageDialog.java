package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.bounce.scoring.MessageDialog;

/**
 * Shows the reward or failure message. OK defers to onRewardMessageClosed, which checks
 * videoWatched.
 */
class RewardMessageDialog extends MessageDialog {

	final GameScreen screen;

	RewardMessageDialog(GameScreen screen, Skin skin) {
		super(skin);
		this.screen = screen;
	}

	@Override
	protected void onOk() {
		screen.onRewardMessageClosed();
	}

}
