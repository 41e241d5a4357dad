/*
 * Data listener that refreshes its level button when a change's previous value equals that
 * button's level.
 */
package com.synefen.bounce.screen;

import com.synefen.data.DataListener;
import com.synefen.data.ObservableData;

class LevelReachedHandler implements DataListener {
	final LevelButton button;
	final LevelSelectScreen screen;

	LevelReachedHandler(LevelButton button, LevelSelectScreen screen) {
		this.button = button;
		this.screen = screen;
	}

	@Override
	public void onChanged(ObservableData observable, String field, Object oldValue, Object newValue) {
		// The previous value is cast to Integer and unboxed to compare with level; the new value
		// and field name are not checked.
		if ((Integer) oldValue == button.level) {
			button.refresh();
		}
	}
}
