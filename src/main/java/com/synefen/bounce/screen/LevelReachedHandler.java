package com.synefen.bounce.screen;

import com.synefen.data.DataListener;
import com.synefen.data.ObservableData;

/**
 * Same rule as LevelReachedListener: the notification refreshes only the button whose level equals
 * the old value.
 */
class LevelReachedHandler implements DataListener {
	final LevelButton levelState;
	final LevelSelectScreen gameScreen;

	LevelReachedHandler(LevelButton levelState, LevelSelectScreen gameScreen) {
		this.levelState = levelState;
		this.gameScreen = gameScreen;
	}

	@Override
	public void onChanged(ObservableData observable, String field, Object oldValue, Object newValue) {
		if ((Integer) oldValue == levelState.level) {
			levelState.refresh();
		}
	}
}
