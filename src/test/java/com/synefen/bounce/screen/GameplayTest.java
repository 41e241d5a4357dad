/*
 * Plays the bounce game in JUnit through a scripted player. steer holds one control and jumps when
 * the tile just ahead of the ball is one of two marked characters, while frames advance either on
 * a bare Controls or through a GameScreen. The tests check that all 22 levels can be finished, how
 * scores, stars and unlocks are saved, the continue and rewarded-video flow after the last life,
 * dialog centring and the pause dialog. shownDialog, press and die find the top dialog, click its
 * buttons by label, and cost the ball one life.
 */
package com.synefen.bounce.screen;

import static com.synefen.bounce.GameTestSupport.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.scoring.BaseDialog;
import com.synefen.data.LevelLockData;
import com.synefen.data.ScoreData;
import com.synefen.data.StarData;
import com.synefen.screen.BaseScreen;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GameplayTest {
    /** Holds right and jumps when a hazard or a wall is just ahead, as a player would. */
    static void steer(Controls controls, boolean jump) {
        controls.press(2);
        // Probes the column 10 pixels past the ball's leading edge and the row at its bottom; the
        // 0.1 keeps a bottom that float error leaves a hair under a tile boundary in the row above
        // that boundary.
        int col = (int) Math.floor((controls.x + Controls.RADIUS + 10) / Controls.TILE);
        int row = (int) Math.floor((controls.y - Controls.RADIUS + 0.1f) / Controls.TILE);
        // indexOf on the two-character string tests membership; releasing otherwise keeps a jump
        // from being held past the tile that asked for it.
        if (jump && "^#".indexOf(controls.tile(col, row)) >= 0) controls.press(8);
        else controls.release(8);
    }

    /**
     * Logs events in order, so the nth completed level is entry n-1; the angle is reduced to
     * whether it lies in [0, 360) so the text stays comparable.
     */
    static class Recorder implements LevelListener {
        final List<String> events = new ArrayList<>();

        public void onGameOver() { events.add("over"); }

        public void onLevelComplete(int baseScore, int coins, float angle) {
            events.add("complete " + baseScore + " " + coins + " " + (angle >= 0 && angle < 360));
        }
    }

    /**
     * Keeps the last Dialog among the stage's actors, which is the one drawn on top, and gives
     * null when none is shown.
     */
    private static Dialog shownDialog(GameScreen screen) {
        Dialog shown = null;
        for (Actor actor : screen.getActors()) if (actor instanceof Dialog) shown = (Dialog) actor;
        return shown;
    }

    /**
     * A dialog must be showing, since a null from shownDialog throws here; every TextButton whose
     * label matches exactly is clicked.
     */
    private static void press(GameScreen screen, String text) {
        for (Actor actor : shownDialog(screen).getButtonTable().getChildren()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) click(actor);
        }
    }

    /**
     * Runs up to 600 frames, ten seconds at 1/60, and stops once the life count changes, so one
     * call costs at most one life; jumping is allowed only left of 12 tiles, and the held control
     * is released afterwards.
     */
    private static void die(BounceGame game, GameScreen screen) {
        int lives = screen.controls.getLives();
        for (int i = 0; i < 600 && screen.controls.getLives() == lives; i++) {
            steer(screen.controls, screen.controls.x < 12 * Controls.TILE);
            frame(game, 1 / 60f);
        }
        screen.controls.release(2);
    }

    /**
     * The recorder keeps its events across levels, so the inner loop runs until the event count
     * reaches the level number or 3600 frames, one minute, pass.
     */
    @Test
    public void everyLevelHasAStartAnExitAndRingsAndCanBeFinished() {
        BounceGame game = startGame(new Host());
        Controls controls = new Controls(game.assets.get("icons/atlas.atlas", TextureAtlas.class));
        Recorder recorder = new Recorder();
        controls.setListener(recorder);
        for (int level = 1; level <= 22; level++) {
            controls.loadLevel(level);
            String map = new String(String.join("", List.of(controls.map).stream().map(String::new).toList()));
            assertTrue("level " + level, map.contains("S") && map.contains("E") && map.contains("o"));
            // Rows times TILE must exceed 96 and columns times TILE must exceed 128.
            assertTrue(controls.map.length * Controls.TILE > 96 && controls.map[0].length * Controls.TILE > 128);
            for (int i = 0; i < 60 * 60 && recorder.events.size() < level; i++) {
                steer(controls, true);
                controls.act(1 / 60f);
            }
            // The first 13 characters hold "complete " and a four-digit base score, so level 3
            // gives "complete 2300"; steering alone must also finish with no deaths.
            assertEquals("level " + level, "complete " + (2000 + 100 * level), recorder.events.get(level - 1).substring(0, 13));
            assertEquals(0, controls.getDeathCount());
        }
    }

    @Test
    public void finishingALevelSavesStarsScoreAndUnlocksTheNext() {
        Host host = new Host();
        BounceGame game = startGame(host);
        GameScreen screen = startLevelOne(game);
        // Plays level one until any dialog appears, for at most a minute of game time.
        for (int i = 0; i < 60 * 60 && shownDialog(screen) == null; i++) {
            steer(screen.controls, true);
            frame(game, 1 / 60f);
        }
        assertTrue(shownDialog(screen) instanceof ResultDialog);
        // Level one is index 0 in the saved data; its score is at least the 2100 base, and index 1
        // is unlocked.
        int score = game.getGameData().getSection(ScoreData.class).getScore(0);
        assertTrue(score >= 2100);
        assertFalse(game.getGameData().getSection(LevelLockData.class).isLocked(1));
        assertTrue(host.calls.contains("score " + score));
        assertEquals("banner true", host.calls.get(host.calls.size() - 2));
    }

    private static List<Integer> scoreAndStars(BounceGame game) {
        return List.of(game.getGameData().getSection(ScoreData.class).getScore(0), game.getGameData().getSection(StarData.class).getStars(0));
    }

    @Test
    public void theTotalAddsCoinsAndAngleDeathsCostStarsAndOnlyABetterTotalIsKept() {
        BounceGame game = startGame(new Host());
        GameScreen screen = startLevelOne(game);
        die(game, screen);
        die(game, screen);
        // 2000 + 0 coins + (180 - 100) * 20 = 3600; rated 3600 - 2 deaths * 500 = 2600.
        screen.onLevelComplete(2000, 0, 100);
        assertEquals(List.of(3600, 1), scoreAndStars(game));
        screen.startLevel(0);
        die(game, screen);
        die(game, screen);
        // 2000 + 1 coin + (180 - 90) * 20 = 4800 makes a coin worth 1000; rated 4800 - 2 * 500 =
        // 3800 gives 2 stars.
        screen.onLevelComplete(2000, 1, 90);
        assertEquals(List.of(4800, 2), scoreAndStars(game));
        screen.startLevel(0);
        // With no deaths after this restart, the total for angle 200 still does not replace the
        // stored 4800.
        screen.onLevelComplete(2000, 0, 200);
        assertEquals(4800, (int) scoreAndStars(game).get(0));
        screen.startLevel(0);
        // 2000 + 2 * 1000 + 1800 = 5800 with no deaths earns 3 stars.
        screen.onLevelComplete(2000, 2, 90);
        assertEquals(List.of(5800, 3), scoreAndStars(game));
    }

    @Test
    public void gameOverWithAVideoReadyOffersItAndARewardRevives() {
        Host host = new Host();
        BounceGame game = startGame(host);
        Provider video = new Provider();
        game.addRewarded(video);
        GameScreen screen = startLevelOne(game);
        // Each death takes one life, keeps the multiplier at 1 and respawns the ball at 2.5 tiles.
        for (int death = 1; death <= 3; death++) {
            die(game, screen);
            assertEquals(List.of(3 - death, 1), List.of(screen.controls.getLives(), screen.controls.getMultiplier()));
            assertEquals(2.5f * Controls.TILE, screen.controls.x, 0.01f);
        }
        // With no lives left, holding right for a second must not move the ball.
        screen.controls.press(2);
        run(game, 1);
        screen.controls.release(2);
        assertEquals(2.5f * Controls.TILE, screen.controls.x, 0.01f);
        assertTrue(shownDialog(screen) instanceof ContinueDialog);
        // Watch shows the video once; OK on the reward message then closes every dialog and
        // restores one life.
        press(screen, "Watch");
        run(game, 1);
        assertEquals(1, video.shown);
        assertTrue(shownDialog(screen) instanceof RewardMessageDialog);
        press(screen, "OK");
        run(game, 1);
        assertNull(shownDialog(screen));
        assertEquals(1, screen.controls.getLives());
        screen.keyDown(Keys.RIGHT);
        run(game, 0.2f);
        screen.keyUp(Keys.RIGHT);
        assertTrue(screen.controls.x > 2.5f * Controls.TILE);

        // Without a reward, Watch and OK end on the fail dialog; with no video ready, losing all
        // lives goes straight to it.
        video.rewards = false;
        die(game, screen);
        run(game, 1);
        press(screen, "Watch");
        run(game, 1);
        press(screen, "OK");
        run(game, 1);
        assertTrue(shownDialog(screen) instanceof FailDialog);
        video.ready = false;
        screen.startLevel(0);
        for (int i = 0; i < 3; i++) die(game, screen);
        run(game, 1);
        assertTrue(shownDialog(screen) instanceof FailDialog);
    }

    @Test
    public void aDialogShownAsItWasBuiltEndsCentredWithItsTitleOverItsMiddle() {
        BounceGame game = startGame(new Host());
        BaseScreen screen = (BaseScreen) game.getScreen();
        // The dialog is shown right after it is built; a second later it must be centred on the
        // screen, with its first Label, the title, centred across its width.
        BaseDialog dialog = new BaseDialog("Note", game.skin);
        dialog.text("A dialog shown before any pack");
        dialog.show(screen);
        run(game, 1);
        assertEquals((screen.getWidth() - dialog.getWidth()) / 2, dialog.getX(), 0.01f);
        assertEquals((screen.getHeight() - dialog.getHeight()) / 2, dialog.getY(), 0.01f);
        Actor title = dialog.getChildren().select(a -> a instanceof Label).iterator().next();
        assertEquals(dialog.getWidth() / 2, title.getX() + title.getWidth() / 2, 0.01f);
    }

    @Test
    public void pauseDialogResumesReplaysAndGoesHome() {
        Host host = new Host();
        BounceGame game = startGame(host);
        GameScreen screen = startLevelOne(game);
        // Home comes last because it leaves the game screen, while play and replay keep it.
        for (String button : new String[]{"play", "replay", "home"}) {
            for (int i = 0; i < 30; i++) {
                steer(screen.controls, false);
                frame(game, 1 / 60f);
            }
            // The position read a second after Escape must not change over the next 0.2 s, and the
            // last host call shows the banner.
            screen.keyDown(Keys.ESCAPE);
            run(game, 1);
            float x = screen.controls.x;
            run(game, 0.2f);
            assertEquals(x, screen.controls.x, 0f);
            assertEquals("banner true", host.calls.get(host.calls.size() - 1));
            Dialog dialog = shownDialog(screen);
            assertTrue(dialog instanceof PauseDialog);
            // The pause buttons sit as home, replay, play, so a label's place in that list is its
            // button index.
            int index = List.of("home", "replay", "play").indexOf(button);
            click((Button) dialog.getButtonTable().getChildren().get(index));
            run(game, 1);
            switch (button) {
                // Resume carries the ball past x, replay puts it back behind x, and home opens
                // level select.
                case "play" -> assertTrue(screen.controls.x > x);
                case "replay" -> assertTrue(screen.controls.x < x);
                default -> assertTrue(game.getScreen() instanceof LevelSelectScreen);
            }
        }
    }
}
