package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.ads.AdBanner;
import com.synefen.bounce.BounceGame;

/**
 * Dialog with a rotating 150×150 banner on each side of its content table.
 */
public class RewardDialog extends BaseDialog {
	private AdBanner leftSprite;
	private AdBanner rightSprite;

	public RewardDialog(String title, Skin skin) {
		super(title, skin);
		leftSprite = new AdBanner(BounceGame.setInstance(null).ads);

		leftSprite.setRotating(true);
		leftSprite.setSize(150, 150);
		addActor(leftSprite);

		rightSprite = new AdBanner(BounceGame.setInstance(null).ads);
		rightSprite.setRotating(true);
		rightSprite.setSize(150, 150);
		addActor(rightSprite);
	}

	@Override
	public Dialog show(Stage stage) {
		Dialog dialog = super.show(stage);
		leftSprite.reset();
		rightSprite.reset();
		// Both banners are placed in dialog-local coordinates: the left one ends 50 units before
		// the dialog's left edge (x = -150 - 50 = -200), and both are vertically centred on the
		// content table.
		leftSprite.setPosition(-leftSprite.getWidth() - 50, getContentTable().getY() + (getContentTable().getHeight() - leftSprite.getHeight()) / 2);
		rightSprite.setPosition(getContentTable().getX() + getContentTable().getWidth() + 50, getContentTable().getY() + (getContentTable().getHeight() - leftSprite.getHeight()) / 2);
		return dialog;
	}

}
