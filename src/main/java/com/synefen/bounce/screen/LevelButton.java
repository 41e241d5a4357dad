/*
 * Level-select tile for one zero-based level. It shows a button, the one-based number and three
 * star images. Lock state comes from LevelLockData and the star count from StarData. Listeners on
 * both data sections let changes reach the tile, and refresh brings the button, label and stars in
 * line with the stored data.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.synefen.data.DataGroup;
import com.synefen.data.LevelLockData;
import com.synefen.data.StarData;

class LevelButton extends Group {
	final LevelSelectScreen screen;
	int level;
	private Button levelButton;
	private Label levelLabel;
	private Image[] stars;
	private HorizontalGroup starGroup;
	private StarData starStore;
	/**
	 * Package-visible so the registered listeners can read the lock state.
	 */
	LevelLockData progress;

	public LevelButton(LevelSelectScreen screen, Skin skin, DataGroup gameData, int level) {
		this.screen = screen;
		this.level = level;
		levelButton = new Button(skin, "level_button");
		setSize(levelButton.getWidth(), levelButton.getHeight());
		addActor(levelButton);
		// Displayed number is one-based: index 0 shows 1.
		levelLabel = new Label(String.valueOf(level + 1), skin, "level_number");
		addActor(levelLabel);
		screen.layout(levelLabel).centerX(this).alignTop(this, -12).applyAndFree();
		stars = new Image[3];
		Drawable starDrawable = skin.getDrawable("level_star");
		starGroup = new HorizontalGroup();
		for (int i = 0; i < 3; i++) {
			stars[i] = new Image(starDrawable);
			starGroup.addActor(stars[i]);
		}
		// Packed before the layout call so the group has a size to centre.
		starGroup.pack();
		addActor(starGroup);
		starGroup.space(2);
		screen.layout(starGroup).centerX(this).alignBottom(this, 16).applyAndFree();
		starStore = gameData.getSection(StarData.class);
		progress = gameData.getSection(LevelLockData.class);
		progress.addListener(LevelLockData.KEY, new LevelReachedListener(this, screen));
		starStore.addListener(StarData.KEY, new LevelReachedHandler(this, screen));
		// Runs once here so the tile matches the saved data before any change event.
		refresh();
		addListener(new LevelButtonListener(this, screen, level));
	}

	final void refresh() {
		// A locked level disables the button and hides its number and stars.
		levelButton.setDisabled(progress.isLocked(level));
		levelLabel.setVisible(!levelButton.isDisabled());
		starGroup.setVisible(!levelButton.isDisabled());
		if (starGroup.isVisible()) {
			int count = starStore.getStars(level);
			// Shows the first count stars: 2 shows stars 0 and 1, 0 shows none, and counts above 3
			// show all three.
			for (int i = 0; i < 3; i++) {
				stars[i].setVisible(i < count);
			}
		}
	}
}
