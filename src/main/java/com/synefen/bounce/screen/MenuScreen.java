/*
 * Builds the main menu from the BounceGame skin: background, a tiled brick strip, a ball, the
 * title, a play button and a row of toggle and action buttons. The constructor sets the sound,
 * music and vibrate toggles from stored settings, then attaches their listeners, which live in
 * separate classes and reach the buttons through package-private fields. onResize places each
 * actor relative to the stage or the play button, and show turns on the banner and starts the
 * music track.
 */
package com.synefen.bounce.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.GameAssets;
import com.synefen.data.SoundSettings;

public class MenuScreen extends BaseScreen {
    /**
     * This field initializer runs after BaseScreen's constructor, so it relies on gameContext
     * already being set there.
     */
    private Image backgroundImage = new Image(gameContext.assets.get("icons/menu.jpg", Texture.class));
    private TiledBackground brickActor;
    private BounceBall ballActor;
    private final Image title;
    private final ImageButton playButton;
    private final Button leaderboardButton;
    private final Button likeButton;
    final Button soundButton;
    final Button musicButton;
    final Button vibrateButton;
    private final Table buttonTable;

    public MenuScreen() {
        // Actors are drawn in the order they are added: the background image sits behind
        // everything, and the title is drawn last, on top.
        addActor(backgroundImage);
        // The brick strip is built from the red_brick sprite with 64 and 64 as arguments; onResize
        // stretches it to the screen width at 64 high.
        brickActor = new TiledBackground(this,
                ((BounceGame) gameContext).skin.getAtlas().createSprite("red_brick"),
                64, 64);
        addActor(brickActor);
        ballActor = new BounceBall(this,
                ((BounceGame) gameContext).skin.getAtlas().createSprite("small_ball"),
                64);
        addActor(ballActor);
        title = new Image(((BounceGame) gameContext).skin.getDrawable("title"));

        buttonTable = new Table(((BounceGame) gameContext).skin);
        soundButton = new Button(((BounceGame) gameContext).skin, "sound");
        musicButton = new Button(((BounceGame) gameContext).skin, "music");
        vibrateButton = new Button(((BounceGame) gameContext).skin, "vibrate");
        leaderboardButton = new Button(((BounceGame) gameContext).skin, "leader");
        likeButton = new Button(((BounceGame) gameContext).skin, "like");

        // The row reads left to right as vibrate, music, sound, leaderboard, like, with 20 units
        // after each button.
        buttonTable.add(vibrateButton).spaceRight(20);
        buttonTable.add(musicButton).spaceRight(20);
        buttonTable.add(soundButton).spaceRight(20);
        buttonTable.add(leaderboardButton).spaceRight(20);
        buttonTable.add(likeButton).spaceRight(20);

        // Packed here so the table has its size when onResize places it.
        buttonTable.pack();
        addActor(buttonTable);

        playButton = new ImageButton(((BounceGame) gameContext).skin, "play");
        addActor(playButton);
        addActor(title);

        playButton.addListener(new PlayButtonListener(this));
        leaderboardButton.addListener(new LeaderboardButtonListener(this));
        likeButton.addListener(new LikeButtonListener(this));

        final SoundSettings settings = ((BounceGame) gameContext).getGameData().getSection(SoundSettings.class);

        // Checked states are restored before the toggle listeners are added, so these setChecked
        // calls cannot reach those listeners' click sound and settings writes.
        soundButton.setChecked(settings.isSoundOn());
        musicButton.setChecked(settings.isMusicOn());
        vibrateButton.setChecked(((BounceGame) gameContext).isVibrateOn());
        soundButton.addListener(new SoundToggleListener(this, settings));
        vibrateButton.addListener(new VibrateToggleListener(this));
        musicButton.addListener(new MusicToggleListener(this, settings));
    }

    @Override
    public void onResize() {
        super.onResize();

        // Each layout chain is applied and freed at once, so later lines see positions set by
        // earlier ones.
        layout(brickActor).setWidth(getWidth()).setHeight(64f).applyAndFree();
        layout(backgroundImage).alignLeftEdge().alignRightEdge().alignTopEdge().alignBottomEdge().applyAndFree();
        // The play button is a fixed 280 by 90 and centred; it must be placed before the title and
        // button row, which are positioned relative to it.
        layout(playButton).setSize(280, 90).centerOnStageX().centerOnStageY().applyAndFree();
        layout(title).centerOnStageX().above(playButton, 80f).applyAndFree();
        layout(buttonTable).centerOnStageX().below(playButton, -50f).applyAndFree();
        // The ball is a 128 square aligned to the bottom with an offset of 64, matching the brick
        // strip's 64-unit height.
        layout(ballActor).setSquare(128).alignBottom(null, 64f).applyAndFree();
    }

    @Override
    public void show() {
        super.show();

        gameContext.setBannerVisible(true);

        // The second argument true is passed here, as in MusicToggleListener when music is
        // switched on.
        gameContext.audio.play(GameAssets.MUSIC, true);
    }
}
