/*
 * Drives whole BounceGame instances through GameTestSupport to check the splash-to-menu handoff,
 * saving game data in preferences and recovering from a broken save, and the interstitial interval
 * under a mocked clock.
 */
package com.synefen.bounce;

import static com.synefen.bounce.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.synefen.bounce.screen.MenuScreen;
import com.synefen.bounce.screen.SplashScreen;
import com.synefen.data.LevelLockData;
import com.synefen.data.ScoreData;
import com.synefen.data.StarData;
import java.util.List;
import org.junit.Test;
import org.mockito.MockedStatic;

public class FrameworkTest {
    @Test
    public void splashShowsWhileItsBarFillsThenHandsOverToTheMenu() {
        BounceGame game = createGame(new Host());
        frame(game, 0.016f);
        assertTrue(game.getScreen() instanceof SplashScreen);
        assertTrue(game.assets.getProgress() < 1f);
        // At most 1000 frames of 16 ms, stopping once the splash hands over.
        for (int i = 0; i < 1000 && game.getScreen() instanceof SplashScreen; i++) frame(game, 0.016f);
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertNotNull(game.skin);
        assertEquals(1f, game.assets.getProgress(), 0f);
    }

    @Test
    public void dataIsSavedOnEveryChangeAndABrokenSaveStartsAfresh() {
        Host host = new Host();
        // The change must be saved at once, so a restart on the same preferences reads 3 stars for
        // level 4 back.
        startGame(host).getGameData().getSection(StarData.class).setStars(4, 3);
        BounceGame game = restartGame(host);
        assertEquals(3, game.getGameData().getSection(StarData.class).getStars(4));
        assertFalse(game.getGameData().getSection(LevelLockData.class).isLocked(0));
        // Sections read back from the save keep saving their changes.
        game.getGameData().getSection(ScoreData.class).setScore(3, 500);
        game = restartGame(host);
        assertEquals(500, game.getGameData().getSection(ScoreData.class).getScore(3));
        assertEquals(3, game.getGameData().getSection(StarData.class).getStars(4));

        // Truncated JSON under gameData; the next start must drop it and begin from defaults.
        Gdx.app.getPreferences(host.getPrefsName()).putString("gameData", "{stars:").flush();
        game = restartGame(host);
        assertEquals(0, game.getGameData().getSection(StarData.class).getStars(4));
        assertFalse(game.getGameData().getSection(LevelLockData.class).isLocked(0));
    }

    @Test
    public void interstitialsShowAtMostOncePerInterval() {
        // The clock lives in an array so the lambda sees each change; it starts at 1,000,000 ms.
        long[] now = {1_000_000};
        // CALLS_REAL_METHODS leaves every method but the stubbed millis real; the static mock ends
        // with the try block.
        try (MockedStatic<TimeUtils> clock = mockStatic(TimeUtils.class, CALLS_REAL_METHODS)) {
            clock.when(TimeUtils::millis).thenAnswer(i -> now[0]);
            BounceGame game = startGame(new Host());
            Provider first = new Provider(), second = new Provider();
            // first is not ready, so every show goes to second and first.shown stays 0.
            first.ready = false;
            game.addInterstitial(first);
            game.addInterstitial(second);
            // A 10-second interval counted from the game's start: 9,999 ms after it nothing shows,
            // at 10,000 ms second shows once, and the same again 10,000 ms later gives two.
            game.ads.interstitialTime = 10;
            now[0] += 9_999;
            game.showInterstitial();
            assertEquals(0, second.shown);
            now[0] += 1;
            game.showInterstitial();
            now[0] += 9_999;
            game.showInterstitial();
            assertEquals(List.of(0, 1), List.of(first.shown, second.shown));
            now[0] += 1;
            game.showInterstitial();
            assertEquals(2, second.shown);

            game = startGame(new Host());
            game.addInterstitial(second);
            // With interstitialAtFirst the very first call shows at once, with no wait.
            game.ads.interstitialAtFirst = true;
            game.showInterstitial();
            assertEquals(3, second.shown);
        }
    }
}
