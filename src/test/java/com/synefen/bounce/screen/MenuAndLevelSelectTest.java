/*
 * Tests the menu and level-select screens by clicking their actors: the music, sound and vibration
 * toggles and their persistence over a restart, the store and leaderboard links, and the level
 * grid's locks, stars and total score, plus Back and Escape navigation. Audio assets, Gdx.input
 * and Gdx.app are Mockito mocks, so verify counts plays, vibrations and the exit.
 */
package com.synefen.bounce.screen;

import static com.synefen.bounce.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.synefen.bounce.BounceGame;
import com.synefen.bounce.GameAssets;
import com.synefen.data.LevelLockData;
import com.synefen.data.ScoreData;
import com.synefen.data.SoundSettings;
import com.synefen.data.StarData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MenuAndLevelSelectTest {
    /**
     * Keeps actors of the given type in stage order, so tests can pick buttons and tables by
     * position.
     */
    private static <T extends Actor> List<T> find(Iterable<Actor> actors, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : actors) if (type.isInstance(actor)) found.add(type.cast(actor));
        return found;
    }

    @Test
    public void togglesStoreTheirStateKeepItOverARestartAndTakeEffect() {
        Host host = new Host();
        BounceGame game = startGame(host);
        MenuScreen menu = (MenuScreen) game.getScreen();
        Sound click = game.assets.get(GameAssets.CLICK.path, Sound.class);
        Music music = game.assets.get(GameAssets.MUSIC.path, Music.class);
        verify(music).play();

        click(menu.musicButton);
        verify(music).stop();
        click(menu.soundButton);
        click(menu.soundButton);
        verify(click, times(2)).play();
        click(menu.soundButton);
        click(menu.vibrateButton);
        // Vibration starts on: the first click turns it off without vibrating, the second turns it
        // on with vibrate(1000), and the third leaves it off.
        verify(Gdx.input, never()).vibrate(anyInt());
        click(menu.vibrateButton);
        verify(Gdx.input).vibrate(1000);
        click(menu.vibrateButton);
        // Still two plays, because sound was switched off at the fourth click, before the
        // vibration clicks.
        verify(click, times(2)).play();

        SoundSettings settings = game.getGameData().getSection(SoundSettings.class);
        assertFalse(settings.isMusicOn());
        assertFalse(settings.isSoundOn());
        assertFalse(game.isVibrateOn());

        // After a restart with the same host, the stored off states come back as unchecked
        // buttons.
        menu = (MenuScreen) restartGame(host).getScreen();
        assertFalse(menu.musicButton.isChecked());
        assertFalse(menu.soundButton.isChecked());
        assertFalse(menu.vibrateButton.isChecked());
    }

    @Test
    public void menuLinksReachTheStoreAndTheLeaderboard() {
        Host host = new Host();
        BounceGame game = startGame(host);
        Net net = Gdx.net;
        // Gdx.net is swapped for a mock so openURI is captured rather than run.
        Gdx.net = mock(Net.class);
        MenuScreen menu = (MenuScreen) game.getScreen();
        List<Button> buttons = find(find(menu.getActors(), Table.class).get(0).getChildren(), Button.class);
        // The fourth and fifth buttons of the menu's first table are the two links; between them
        // they open the store page and ask the host for the leaderboard.
        click(buttons.get(3));
        click(buttons.get(4));
        verify(Gdx.net).openURI("https://market.android.com/details?id=bounce-test");
        Gdx.net = net;
        assertTrue(host.calls.contains("leaderboard"));
    }

    @Test
    public void levelSelectShowsLocksStarsAndTotalAndGoesBack() {
        Host host = new Host();
        BounceGame game = startGame(host);
        // Data is seeded before level select opens: 2 stars on level 0, level 1 unlocked, scores
        // 4000 and 300.
        game.getGameData().getSection(StarData.class).setStars(0, 2);
        game.getGameData().getSection(LevelLockData.class).setLocked(1, false);
        game.getGameData().getSection(ScoreData.class).setScore(0, 4000);
        game.getGameData().getSection(ScoreData.class).setScore(1, 300);

        click(find(((MenuScreen) game.getScreen()).getActors(), ImageButton.class).get(0));
        LevelSelectScreen select = (LevelSelectScreen) game.getScreen();
        List<LevelButton> levels = new ArrayList<>();
        for (Actor table : select.getActors()) {
            if (table instanceof Table) levels.addAll(find(((Table) table).getChildren(), LevelButton.class));
        }
        assertEquals(22, levels.size());
        // This is set after the grid is built, yet button 1 shows 3 stars, so buttons follow data
        // changes.
        game.getGameData().getSection(StarData.class).setStars(1, 3);
        assertEquals(List.of(false, false, true, true), List.of(levels.get(0).progress.isLocked(0), levels.get(1).progress.isLocked(1), levels.get(2).progress.isLocked(2), levels.get(21).progress.isLocked(21)));
        assertEquals(2, countVisibleStars(levels.get(0)));
        assertEquals(3, countVisibleStars(levels.get(1)));
        // On a locked button, child 1 is hidden and child 0 is disabled.
        assertFalse(levels.get(2).getChildren().get(1).isVisible());
        assertTrue(((Button) levels.get(2).getChildren().get(0)).isDisabled());
        // The total is 4000 + 300 = 4300, padded to six digits.
        assertTrue(find(select.getActors(), Label.class).stream().anyMatch(l -> l.getText().toString().equals("Total Score: 004300")));

        click(levels.get(2));
        assertSame(select, game.getScreen());
        select.keyDown(Keys.BACK);
        assertTrue(game.getScreen() instanceof MenuScreen);
        ((MenuScreen) game.getScreen()).keyDown(Keys.ESCAPE);
        // Escape on the menu exits the app.
        verify(Gdx.app).exit();
    }

    /**
     * Child 2 of a level button is the group of star actors; only visible stars count.
     */
    private static int countVisibleStars(LevelButton button) {
        int count = 0;
        for (Actor star : ((Group) button.getChildren().get(2)).getChildren()) if (star.isVisible()) count++;
        return count;
    }
}
