/*
 * Pause dialog with a 200 by 200 AdBanner preview and home, replay and play buttons. When onResult
 * is called, it sends the chosen button to onHome, onReplay or onPlay for subclasses to override.
 * Each show resets the preview before sliding the dialog in.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.synefen.ads.AdBanner;
import com.synefen.core.AdGame;

public class PausedDialog extends BaseDialog {
	private Button playButton;
	private Button homeButton;
	private AdBanner preview;
	private Button replayButton;

	public PausedDialog(Skin skin) {
		super("Paused", skin);

		Table contentTable = getContentTable();
		contentTable.padLeft(20).padRight(20);

		// The banner is built from the ads field of the object that AdGame.setInstance(null)
		// returns.
		preview = new AdBanner(AdGame.setInstance(null).ads);
		preview.setSize(200, 200);
		contentTable.add(preview).padLeft(80).padRight(80).padTop(30).padBottom(20);

		homeButton = new Button(skin, "home");
		homeButton.padLeft(20).padRight(20);
		button(homeButton, homeButton);
		playButton = new Button(skin, "play");
		playButton.padLeft(20).padRight(20);
		replayButton = new Button(skin, "replay");
		replayButton.padLeft(20).padRight(20);

		// The buttons sit in the order they are added: home, replay, play.
		button(replayButton, replayButton);
		button(playButton, playButton);
		pack();
	}

	protected void onHome() {

	}

	@Override
	protected void onResult(Object object) {
		super.onResult(object);
		if (object == homeButton) {
			onHome();
		} else if (object == playButton) {
			onPlay();
		} else if (object == replayButton) {
			onReplay();
		} else {
			// Any other result, including null from the back key, resumes play.
			onPlay();
		}
	}

	protected void onPlay() {
	}

	protected void onReplay() {

	}

	@Override
	public Dialog show(Stage stage) {
		// The preview is reset before the superclass packs the dialog and starts the slide-in.
		preview.reset();
		return super.show(stage);
	}
}
