/*
 * Asks whether to watch one video to keep playing, offering Cancel and Watch buttons in a dialog
 * 500 wide. When onResult is called, it sends the result to onCancel or onWatch for subclasses to
 * override.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class WatchVideoDialog extends BaseDialog {
	private Label messageLabel;
	private Button cancelButton;
	private Button watchButton;

	public WatchVideoDialog(Skin skin) {
		super("Failed!", skin);

		Table contentTable = getContentTable();
		contentTable.padLeft(20).padRight(20);
		messageLabel = new Label("View 1 video to continue playing?", skin);
		messageLabel.setWrap(true);
		messageLabel.setWidth(500);
		messageLabel.setAlignment(Align.center);
		contentTable.add(messageLabel).width(messageLabel.getWidth());

		cancelButton = new TextButton("Cancel", skin);
		cancelButton.padLeft(20).padRight(20);
		watchButton = new TextButton("Watch", skin);
		watchButton.padLeft(20).padRight(20);

		button(cancelButton, cancelButton);
		// Each button is its own result object, so onResult matches the result by identity.
		button(watchButton, watchButton);

		pack();
	}

	protected void onCancel() {

	}

	@Override
	protected void onResult(Object object) {
		super.onResult(object);
		if (object == cancelButton) {
			onCancel();
		} else if (object == watchButton) {
			onWatch();
		} else {
			// Any other result, including null from the back key, is treated as a cancel.
			onCancel();
		}
	}

	protected void onWatch() {

	}
}
