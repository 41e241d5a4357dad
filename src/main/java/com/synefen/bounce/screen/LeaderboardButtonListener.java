/*
 * Menu click listener that, after the base click handling, casts the screen's game context to
 * BounceGame and shows the leaderboard.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.synefen.bounce.BaseClickListener;
import com.synefen.bounce.BounceGame;

class LeaderboardButtonListener extends BaseClickListener {
	final MenuScreen screen;

	LeaderboardButtonListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		((BounceGame) screen.gameContext).showLeaderboard();
	}
}
