/*
 * Two banners from the game's house ads are added as children of the dialog, so their positions
 * are relative to it and they move with it. show lets the superclass lay out the dialog first,
 * then resets both banners and places them beside the content table.
 */
package com.synefen.bounce.scoring;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.synefen.ads.AdBanner;
import com.synefen.bounce.BounceGame;

/**
 * Dialog with a rotating 150×150 banner on each side of its content table.
 */
public class BannerDialog extends BaseDialog {
	private AdBanner leftBanner;
	private AdBanner rightBanner;

	public BannerDialog(String title, Skin skin) {
		super(title, skin);
		// setInstance(null) changes nothing and returns the current game, whose ads supply the
		// banner.
		leftBanner = new AdBanner(BounceGame.setInstance(null).ads);

		leftBanner.setRotating(true);
		leftBanner.setSize(150, 150);
		addActor(leftBanner);

		rightBanner = new AdBanner(BounceGame.setInstance(null).ads);
		rightBanner.setRotating(true);
		rightBanner.setSize(150, 150);
		addActor(rightBanner);
	}

	@Override
	public Dialog show(Stage stage) {
		// Called first so the dialog is laid out before the banners are placed against its content
		// table.
		Dialog dialog = super.show(stage);
		leftBanner.reset();
		rightBanner.reset();
		// Both banners are placed in dialog-local coordinates: the left one ends 50 units before
		// the dialog's left edge (x = -150 - 50 = -200), and both are vertically centred on the
		// content table.
		leftBanner.setPosition(-leftBanner.getWidth() - 50, getContentTable().getY() + (getContentTable().getHeight() - leftBanner.getHeight()) / 2);
		// Placed 50 units to the right of the content table. A table at x 20 and 400 wide puts the
		// banner at x 470, and a table 200 high at y 30 gives y 55.
		rightBanner.setPosition(getContentTable().getX() + getContentTable().getWidth() + 50, getContentTable().getY() + (getContentTable().getHeight() - leftBanner.getHeight()) / 2);
		return dialog;
	}

}
