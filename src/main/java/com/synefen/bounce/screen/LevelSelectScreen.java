/*
 * Level selection screen: a grid of 22 LevelButton tiles over the menu background, with a title, a
 * total score label and a home button. onResize stacks the title above the score label above the
 * centred grid. show refreshes the total from BounceGame and turns the banner on.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.synefen.bounce.BounceGame;

public class LevelSelectScreen extends BaseScreen {
	/**
	 * Tiles per grid row.
	 */
	private static int columns = 6;
	private Image backgroundImage;
	private Label title;
	private Label totalScoreLabel;
	private Table levelGrid;
	private final Button homeButton;

	public LevelSelectScreen() {
		backgroundImage = new Image(
				gameContext.assets.get("icons/menu.jpg", Texture.class));
		this.addActor(backgroundImage);
		title = new Label("LEVEL SELECT", ((BounceGame) gameContext).skin);
		// %06d pads to six digits, so 1234 shows as 001234; longer values print in full.
		totalScoreLabel = new Label(String.format("Total Score: %06d", 0),
				((BounceGame) gameContext).skin);
		this.addActor(title);
		this.addActor(totalScoreLabel);
		levelGrid = new Table();
		// Indices 0 to 21, matching the last level index checked in ResultDialog.
		for (int i = 0; i < 22; i++) {
			levelGrid.add(new LevelButton(this, ((BounceGame) gameContext).skin, ((BounceGame) gameContext).getGameData(), i))
			.space(30f);
			// Breaks the row after indices 5, 11 and 17, giving rows of 6, 6, 6 and 4.
			if (i % LevelSelectScreen.columns == LevelSelectScreen.columns - 1) {
				levelGrid.row();
			}
		}
		// Packed here so the grid has a size for centring and for placing the labels above it.
		levelGrid.pack();
		this.addActor(levelGrid);
		homeButton = new Button(((BounceGame) gameContext).skin, "home");
		this.addActor(homeButton);
		homeButton.addListener(new HomeClickListener(this));
	}

	@Override
	public void onResize() {
		super.onResize();
		layout(backgroundImage).alignTopEdge().alignBottomEdge().alignLeftEdge().alignRightEdge().applyAndFree();
		layout(levelGrid).centerOnStageX().centerOnStageY().applyAndFree();
		layout(totalScoreLabel).centerOnStageX().above(levelGrid, 20).applyAndFree();
		layout(title).centerOnStageX().above(totalScoreLabel, 10).applyAndFree();
		layout(homeButton).alignRight(null, -30f).alignTop(null, -30f).applyAndFree();
	}

	@Override
	public void show() {
		super.show();
		gameContext.setBannerVisible(true);
		// Recomputed on every show so scores earned in play appear when returning here.
		int total = ((BounceGame) gameContext).getTotalScore();
		totalScoreLabel.setText(String.format("Total Score: %06d", total));
	}
}
