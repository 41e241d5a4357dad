/*
 * Builds the end-of-level dialog: a row of three star slots, score and best labels, and four
 * buttons, each passed back as its own result object. showResult opens it, sets the title from the
 * star count and counts the score up over one second, then checks the best score. It also lays an
 * earned-star overlay over each slot. Once the dialog is shown, onShown animates one overlay per
 * earned star, and each ends in a particle burst. Subclasses handle the buttons by overriding the
 * empty hook methods.
 */
package com.synefen.bounce.scoring;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.IntAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.synefen.core.AdGame;

public class LevelCompleteDialog extends BannerDialog
{
    ParticleEffectPool starPool;
    private Button levelButton;
    private Button replayButton;
    private Button playButton;
    private Button leaderButton;
    /**
     * Package-private so ScoreCountAction and BestScoreUpdater can write these labels.
     */
    Label scoreLabel;
    Label bestLabel;
    /**
     * One action, reused on every showing; showResult resets it and sets its range each time.
     */
    private IntAction scoreAction = new ScoreCountAction(this);
    /**
     * Earned-star overlays, children of the dialog itself, so they can scale and fade above the
     * row.
     */
    private Image[] starImages;
    /**
     * Set by showResult and read by onShown to decide how many overlays animate.
     */
    private int starsEarned;
    private AdGame adGame;


    public LevelCompleteDialog(Skin skin, ParticleEffect starParticleEffect)
    {
        super("Success!", skin);

        this.adGame = AdGame.getInstance(null);

        // Stars
        HorizontalGroup starsContainer = new HorizontalGroup();
        // Star burst effects used by StarBurstRunnable; the pool starts with capacity 3 and keeps
        // at most 9 freed effects.
        starPool = new ParticleEffectPool(starParticleEffect, 3, 9);
        starImages = new Image[3];
        Array<TextureAtlas.AtlasRegion> stars = skin.getAtlas().findRegions("stars");
        for (int i = 0; i < starImages.length; i++)
        {
            // Region 1 is the static slot in the row and region 0 the earned-star overlay, so
            // "stars" needs at least two regions. Each overlay keeps its slot as user object so
            // showResult can place it.
            final Image starImage = new Image(stars.get(1));
            starsContainer.addActor(starImage);

            starImages[i] = new Image(stars.get(0));
            starImages[i].setUserObject(starImage);
            starImage.setOrigin(Align.center);
            starImages[i].setOrigin(Align.center);
        }
        // 20 units of space between slots.
        starsContainer.space(20);
        for (int i = 0; i < starImages.length; i++)
        {
            // addActor, not add, keeps the overlays out of the table layout, so showResult
            // positions them by hand.
            addActor(starImages[i]);
        }
        // Pack the row so its size is known before it goes into the content table.
        starsContainer.pack();

        // Container
        Table content = getContentTable();
        // Spans both the caption and value columns below.
        content.add(starsContainer).colspan(2);
        content.row().spaceTop(20);
        content.add("Score:").left();
        scoreLabel = content.add("0").getActor();
        content.row();
        content.add("Best:").left();
        bestLabel = content.add("0").getActor();

        levelButton = new Button(skin, "level");
        leaderButton = new Button(skin, "leader");
        replayButton = new Button(skin, "replay");
        playButton = new Button(skin, "play");

        // Each button is its own result object, so onResult and result tell them apart by
        // identity.
        button(levelButton, levelButton);
        button(leaderButton, leaderButton);
        button(replayButton, replayButton);
        button(playButton, playButton);

    }

    /**
     * points is the start of the count-up and score its end. Example: points 1200 and score 1500
     * show 001200 and count to 001500 in one second; best is replaced only if 1500 exceeds it.
     */
    public Dialog showResult(Stage stage, int points, int score, int best, int starsEarned)
    {

        // A count other than 1, 2 or 3 leaves the current title as it is.
        this.starsEarned = starsEarned;

        // Text
        if (starsEarned == 1)
            setTitle("Good!");
        else if (starsEarned == 2)
            setTitle("Great!");
        else if (starsEarned == 3)
            setTitle("Awesome!");

        // Text actions
        scoreLabel.clearActions();
        // Because the action is reused, these calls replace the range and duration from any
        // earlier showing.
        scoreAction.reset();
        scoreAction.setStart(points);
        scoreAction.setEnd(score);
        scoreAction.setDuration(1f);
        // BestScoreUpdater runs only after the count-up has finished.
        scoreLabel.addAction(sequence(scoreAction, run(new BestScoreUpdater(this, score, best))));
        scoreLabel.setText(String.format("%06d", points));
        bestLabel.setText(String.format("%06d", best));

        // Packing lays out the slots, so the positions converted below match where the slots sit.
        pack();
        Dialog show = super.show(stage);

        // Prepare stars positioning
        final Vector2 tmpV = Pools.obtain(Vector2.class);
        for (int i = 0; i < starImages.length; i++)
        {
            // Every overlay starts hidden here; onShown reveals only the earned ones.
            starImages[i].setVisible(false);

            final Image starImage = (Image) starImages[i].getUserObject();
            tmpV.set(0, 0);
            // Converts the slot's corner into dialog coordinates so the overlay covers its slot
            // exactly.
            starImage.localToAscendantCoordinates(this, tmpV);
            starImages[i].setPosition(tmpV.x, tmpV.y);
        }
        // The pooled vector is returned once all overlays are placed.
        Pools.free(tmpV);

        return show;
    }

    @Override
    protected void onResult(Object object)
    {
        // Any result object that is not one of the four buttons falls back to level select.
        super.onResult(object);
        if (object == levelButton)
        {
            onLevelSelect();
        } else if (object == leaderButton)
        {
            onLeaderboard();
        } else if (object == replayButton)
        {
            onReplay();
        } else if (object == playButton)
        {
            onPlay();
        } else
        {
            onLevelSelect();
        }
    }

    protected void onLevelSelect()
    {
    }

    protected void onPlay()
    {
    }

    /**
     * Overlay i waits 0.2*i seconds, then shrinks from three times its size to normal while fading
     * in over 0.5 seconds. Example: the third star starts at 0.4 s and lands at 0.9 s, then fires
     * its burst.
     */
    @Override
    protected void onShown()
    {
        super.onShown();

        // Progressively animate stars
        for (int i = 0; i < starImages.length; i++)
        {
            final Image destination = starImages[i];
            if (i < starsEarned)
            {
                starImages[i].setVisible(true);
                starImages[i].getColor().a = 0;
                starImages[i].setScale(3);
                // Stops any animation left over from an earlier showing before starting the new
                // one.
                starImages[i].clearActions();
                starImages[i].addAction(sequence(
                        delay(0.2f * i, parallel(scaleTo(1, 1, 0.5f), alpha(1, 0.5f))),
                        run(new StarBurstRunnable(this, destination))
                ));
            } else
            {
                starImages[i].setVisible(false);
            }
        }
    }

    protected void onReplay()
    {
    }

    protected void onLeaderboard()
    {
    }

    /**
     * cancel keeps the dialog open after the leaderboard button, while the other buttons let it
     * hide.
     */
    @Override
    protected void result(Object object)
    {
        super.result(object);
        if (object == leaderButton)
        {
            cancel();
            onLeaderboard();
        }
    }
}
