/*
 * Shows a title and a wrapped message in a dialog 500 wide, with a single OK button. Every result,
 * including null from the back key, ends in the onOk hook.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;

public class MessageDialog extends BaseDialog {
	private Label messageLabel;
	private Button okButton;

	public MessageDialog(Skin skin) {
		super("Title", skin);

		Table contentTable = getContentTable();
		contentTable.padLeft(20).padRight(20);
		messageLabel = new Label("Message", skin);
		messageLabel.setWrap(true);
		messageLabel.setWidth(500);
		messageLabel.setAlignment(Align.center);
		// The cell takes the label's set width of 500, which wrapping needs in order to lay the
		// text out on several lines.
		contentTable.add(messageLabel).width(messageLabel.getWidth());

		okButton = new TextButton("OK", skin);
		okButton.padLeft(20).padRight(20);
		button(okButton, okButton);

		pack();

	}

	protected void onOk() {

	}

	/**
	 * The new title and text are set and the dialog packed before show, so it sizes to the new
	 * message before its centred position is worked out.
	 */
	public void showMessage(Stage stage, String title, String message) {
		setTitle(title);
		messageLabel.setText(message);
		pack();
		show(stage);
	}

	@Override
	protected void onResult(Object object) {
		super.onResult(object);
		if (object == okButton) {
			// Both branches call onOk, so any way of closing the dialog ends the same way.
			onOk();
		} else {
			onOk();
		}
	}
}
