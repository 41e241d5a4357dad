/*
 * Gameplay screen. A separate stage with its own viewport holds the background and the Controls
 * actor that plays the level. The screen's own actors carry the touch buttons, HUD and dialogs.
 * Controls reports through LevelListener. onGameOver passes the screen to checkInterstitial;
 * onResult(true) then offers the continue dialog, and false shows the fail dialog. A rewarded
 * video ends in onProgress or onDismissed, which set videoWatched and show a message. Its OK calls
 * onRewardMessageClosed, which either revives or shows the fail dialog. startLevel must run to
 * load a level into Controls.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.SpriteDrawer;
import com.synefen.bounce.scoring.FailedDialog;
import com.synefen.bounce.scoring.LevelCompleteDialog;
import com.synefen.bounce.scoring.MessageDialog;
import com.synefen.bounce.scoring.MultiplierLabel;
import com.synefen.bounce.scoring.PausedDialog;
import com.synefen.bounce.scoring.RepeatedSpriteActor;
import com.synefen.bounce.scoring.ScoreLabel;
import com.synefen.core.AdCallback;
import com.synefen.core.BooleanCallback;
import com.synefen.data.LevelLockData;
import com.synefen.data.ScoreData;
import com.synefen.data.StarData;

public class GameScreen extends BaseScreen implements LevelListener, BooleanCallback, AdCallback {
	int level;
	/**
	 * Set only in onProgress, cleared in onResult(true) and onDismissed, and read when the reward
	 * message closes.
	 */
	private boolean videoWatched = false;
	/**
	 * This field initializer runs before the constructor body, so the background texture must
	 * already be in the asset manager.
	 */
	private Image bgImage = new Image(
			gameContext.assets.get("icons/bg.jpg", Texture.class));

	/**
	 * Package-visible so the button listeners and dialogs can press, release, pause and resume
	 * play.
	 */
	Controls controls;
	private Button leftButton;
	private Button rightButton;
	private Button upButton;
	private Button pauseButton;
	private Stage stage;
	private ScoreLabel scoreLabel;
	private Image smallBall;
	private MultiplierLabel multiplierLabel;
	private RepeatedSpriteActor ring;
	private LevelCompleteDialog winDialog;
	/**
	 * Package-visible so ContinueDialog can fall back to it on cancel.
	 */
	FailedDialog failDialog;
	private com.synefen.bounce.scoring.WatchVideoDialog continueDialog;
	private MessageDialog messageDialog;
	private PausedDialog pauseDialog;


	public GameScreen() {
		TextureAtlas atlas = gameContext.assets.get("icons/atlas.atlas");
		controls = new Controls(atlas);
		leftButton = new ImageButton(((BounceGame) gameContext).skin, "left");
		rightButton = new ImageButton(((BounceGame) gameContext).skin, "right");
		upButton = new ImageButton(((BounceGame) gameContext).skin, "up");
		pauseButton = new Button(((BounceGame) gameContext).skin, "pause");
		addActor(leftButton);
		addActor(rightButton);
		addActor(upButton);
		addActor(pauseButton);
		leftButton.addListener(new LeftButtonListener(this));
		rightButton.addListener(new RightButtonListener(this));
		upButton.addListener(new UpButtonListener(this));
		pauseButton.addListener(new PauseClickListener(this));
		// Only the direction buttons are made translucent; the pause button keeps full opacity.
		upButton.getColor().a = 0.4f;
		rightButton.getColor().a = 0.4f;
		leftButton.getColor().a = 0.4f;
		// Game world of 128 by 96 units, extended to fit the window. It is separate from the
		// screen's UI, so the level scales apart from the HUD.
		stage = new Stage(new ExtendViewport(128, 96), new SpriteDrawer());
		stage.addActor(bgImage);
		stage.addActor(controls);
		scoreLabel = new ScoreLabel(((BounceGame) gameContext).skin);
		// The HUD widgets read their values from controls.
		scoreLabel.setGame(controls);
		addActor(scoreLabel);
		smallBall = new Image(((BounceGame) gameContext).skin.getDrawable("small_ball"));
		addActor(smallBall);
		multiplierLabel = new MultiplierLabel(((BounceGame) gameContext).skin);
		multiplierLabel.setGame(controls);
		addActor(multiplierLabel);
		ring = new RepeatedSpriteActor(
				((BounceGame) gameContext).skin.getAtlas().createSprite("small_ring"));
		ring.setGame(controls);
		addActor(ring);
		// Routes game over and level complete back to this screen.
		controls.setListener(this);
		winDialog = new ResultDialog(this, ((BounceGame) gameContext).skin,
				gameContext.assets.get("icons/stars.p", ParticleEffect.class));
		failDialog = new FailDialog(this, ((BounceGame) gameContext).skin);
		continueDialog = new ContinueDialog(this, ((BounceGame) gameContext).skin);
		messageDialog = new RewardMessageDialog(this, ((BounceGame) gameContext).skin);
		pauseDialog = new PauseDialog(this, ((BounceGame) gameContext).skin);
		pauseButton.setVisible(true);
		leftButton.setVisible(true);
		rightButton.setVisible(true);
		upButton.setVisible(true);
		multiplierLabel.setVisible(true);
		scoreLabel.setVisible(true);
		smallBall.setVisible(true);
		ring.setVisible(true);
	}

	final void returnToMenu() {
		super.goBack();
	}

	final void onRewardMessageClosed() {
		if (videoWatched) {
			// A completed video grants one life and resumes play with the banner hidden.
			controls.addLives(1);
			controls.revive();
			gameContext.setBannerVisible(false);
		} else {
			failDialog.show(this);
		}
	}

	@Override
	public void onGameOver() {
		// The screen is passed as the BooleanCallback, so the answer comes back through onResult.
		gameContext.setBannerVisible(true);
		gameContext.checkInterstitial(this);
	}

	/**
	 * Rewarded-video callback. It only marks the reward as earned; the life itself is granted when
	 * the message is closed, in onRewardMessageClosed.
	 */
	@Override
	public void onProgress(float progress) {
		videoWatched = true;
		messageDialog.showMessage(this, "Reward", "You received 1 life for viewing video!");
	}

	/**
	 * Level is zero-based here but loadLevel takes it one-based, so index 0 loads level 1. The
	 * score display is reset to 0 first.
	 */
	public void startLevel(int no) {
		level = no;
		gameContext.setBannerVisible(false);
		scoreLabel.setValue(0);
		controls.loadLevel(no + 1);
	}

	@Override
	public void onLevelComplete(int baseScore, int coins, float angle) {
		gameContext.setBannerVisible(true);
		// Example: 3 coins give 3000. Angle 90 gives round(90)*20 = 1800; any angle of 180 or more
		// gives 0. With base 1000 the total is 5800.
		int coinScore = coins * 1000;
		int angleScore = angle >= 180 ? 0 : MathUtils.round(180 - angle) * 20;
		int dieCount = controls.getDeathCount();
		// With 2 deaths the penalty is 1000, leaving 4800 against the star thresholds, so 3 stars.
		// The saved and shown total stays 5800.
		int lifeScore = dieCount * 500;
		int totalScore = baseScore + coinScore + angleScore;

		// Stars are rated on the score minus the penalty for lost lives
		int stars = 1;
		if (totalScore - lifeScore >= 4500) {
			stars = 3;
		} else if (totalScore - lifeScore >= 3000) {
			stars = 2;
		}
		StarData stats = ((BounceGame) gameContext).getGameData().getSection(StarData.class);
		stats.setStars(level, stars);
		((BounceGame) gameContext).getGameData().getSection(LevelLockData.class).setLocked(level + 1,
				false);
		ScoreData scores = ((BounceGame) gameContext).getGameData().getSection(ScoreData.class);
		// The previous best is read before any update, so the dialog receives the old best for
		// comparison.
		int best = scores.getScore(level);
		if (totalScore > best) {
			scores.setScore(level, totalScore);
		}
		// Submits the game-wide total from BounceGame, not this level's score.
		int allTimeBest = ((BounceGame) gameContext).getTotalScore();
		((BounceGame) gameContext).submitScore(allTimeBest);
		winDialog.showResult(this, baseScore, totalScore, best, stars);
	}

	@Override
	public void onResult(boolean result) {
		if (result) {
			// Clears any earlier reward so a new continue starts unearned.
			videoWatched = false;
			continueDialog.show(this);
		} else {
			failDialog.show(this);
		}
	}

	@Override
	public void act(float delta) {
		// The game stage acts and draws before the screen's own actors, so the HUD and dialogs sit
		// on top of the level.
		stage.act(delta);
		super.act(delta);
	}

	@Override
	public void goBack() {
		controls.pause();
		pauseDialog.show(this);
	}

	@Override
	public void onResize() {
		super.onResize();
		layout(leftButton).setWidth(200).alignBottom(null, 20).alignLeft(null, 20).applyAndFree();
		layout(rightButton).setWidth(200).alignBottom(null, 20).rightOf(leftButton, 20).applyAndFree();
		layout(upButton).setWidth(200).alignBottom(null, 20).alignRight(null, -20).applyAndFree();
		// The game layer is sized in the stage's world units, not in UI coordinates.
		layout(controls).setSize(stage.getWidth(), stage.getHeight()).applyAndFree();
		layout(bgImage).setSize(stage.getWidth(), stage.getHeight()).applyAndFree();
		layout(pauseButton).alignRight(null, -20f / 2).alignTop(null, -20f / 2).applyAndFree();
		layout(scoreLabel).centerY(pauseButton).leftOf(pauseButton, -20).applyAndFree();
		layout(smallBall).setSize(48, 48).centerY(pauseButton).alignLeft(null, 20).applyAndFree();
		layout(multiplierLabel).rightOf(smallBall, 6).centerY(smallBall).applyAndFree();
		layout(ring).rightOf(multiplierLabel, 20).centerY(smallBall).applyAndFree();
	}

	@Override
	public void onDismissed() {
		videoWatched = false;
		messageDialog.showMessage(this, "Failed!",
				"The video was not watched completely!");
	}

	@Override
	public void draw() {
		stage.draw();
		super.draw();
	}

	// Control bits: 1 = left, 2 = right, 8 = up
	@Override
	public boolean keyDown(int keycode) {
		// Keys feed the same control bits as the touch buttons, and the event still reaches the
		// base screen.
		if (keycode == Keys.UP) {
			controls.press(8);
		} else if (keycode == Keys.LEFT) {
			controls.press(1);
		} else if (keycode == Keys.RIGHT) {
			controls.press(2);
		}
		return super.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.UP) {
			controls.release(8);
		} else if (keycode == Keys.LEFT) {
			controls.release(1);
		} else if (keycode == Keys.RIGHT) {
			controls.release(2);
		}
		return super.keyUp(keycode);
	}

	@Override
	public void resize(int width, int height) {
		// The game viewport is updated with a centred camera before the UI resizes.
		stage.getViewport().update(width, height, true);
		super.resize(width, height);
	}


}
