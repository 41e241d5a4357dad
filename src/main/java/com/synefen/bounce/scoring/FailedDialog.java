/*
 * Builds a failure dialog showing a pulsing image above a wrapped message, with a level button and
 * a replay button. When onResult is called, it sends the chosen button to the onLevel or onReplay
 * hook, which subclasses override.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class FailedDialog extends BannerDialog {
	private Label messageLabel;
	private Button levelButton;
	private Button replayButton;

	public FailedDialog(Skin skin) {
		super("Failed!", skin);

		Table contentTable = getContentTable();
		Image pop = new PulsingImage(this, skin.getDrawable("pop"));
		pop.setOrigin(Align.center);
		contentTable.add(pop).size(pop.getWidth(), pop.getHeight());
		contentTable.row();
		messageLabel = new Label("BOOM!", skin);
		messageLabel.setWrap(true);
		// Message width is 2.5 times the image width; an image 100 wide gives a 250-wide wrapped
		// label and cell.
		messageLabel.setWidth(pop.getWidth() * 2.5f);
		messageLabel.setAlignment(Align.center);
		contentTable.add(messageLabel).width(pop.getWidth() * 2.5f);

		levelButton = new Button(skin, "level");
		replayButton = new Button(skin, "replay");

		// Each button is its own result object, so onResult can match the result by identity
		// against the fields.
		button(levelButton, levelButton);
		button(replayButton, replayButton);

		pack();
	}

	protected void onReplay() {

	}

	@Override
	protected void onResult(Object object) {
		super.onResult(object);
		if (object == levelButton) {
			onLevel();
		} else if (object == replayButton) {
			onReplay();
		} else {
			// Any other result, including null from the back key, is treated as the level choice.
			onLevel();
		}
	}

	protected void onLevel() {

	}
}
