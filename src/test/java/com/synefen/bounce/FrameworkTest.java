package com.synefen.bounce;

import static com.synefen.bounce.GameTestSupport.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.synefen.bounce.screen.MenuScreen;
import com.synefen.core.AdCallback;
import com.synefen.data.LevelLockData;
import com.synefen.data.StarData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FrameworkTest {
    @Test
    public void splashLoadsEverythingThenHandsOverToTheMenu() {
        BounceGame game = startGame(new Host());
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertNotNull(game.skin);
        assertEquals(1f, game.assets.getProgress(), 0f);
    }

    @Test
    public void dataIsSavedOnEveryChangeAndABrokenSaveStartsAfresh() {
        Host host = new Host();
        startGame(host).getGameData().getSection(StarData.class).setStars(4, 3);
        BounceGame game = restartGame(host);
        assertEquals(3, game.getGameData().getSection(StarData.class).getStars(4));
        assertFalse(game.getGameData().getSection(LevelLockData.class).isLocked(0));

        Gdx.app.getPreferences(host.getPrefsName()).putString("gameData", "{stars:").flush();
        game = restartGame(host);
        assertEquals(0, game.getGameData().getSection(StarData.class).getStars(4));
        assertFalse(game.getGameData().getSection(LevelLockData.class).isLocked(0));
    }

    @Test
    public void interstitialsShowAtMostOncePerInterval() throws Exception {
        BounceGame game = startGame(new Host());
        game.showInterstitial();
        Provider first = new Provider(), second = new Provider();
        first.ready = false;
        game.addInterstitial(first);
        game.addInterstitial(second);
        game.ads.interstitialTime = 0.3f;
        game.showInterstitial();
        assertEquals(0, second.shown);
        Thread.sleep(350);
        game.showInterstitial();
        game.showInterstitial();
        assertEquals(List.of(0, 1), List.of(first.shown, second.shown));

        game = startGame(new Host());
        game.addInterstitial(second);
        game.ads.interstitialAtFirst = true;
        game.showInterstitial();
        assertEquals(2, second.shown);
    }

    @Test
    public void rewardedAnswersReadinessAndHandsTheOutcomeBackOnTheGameThread() {
        BounceGame game = startGame(new Host());
        List<String> seen = new ArrayList<>();
        game.checkInterstitial(ready -> seen.add("ready " + ready));
        Provider provider = new Provider();
        game.addRewarded(provider);
        provider.ready = false;
        game.checkInterstitial(ready -> seen.add("ready " + ready));
        provider.ready = true;
        game.checkInterstitial(ready -> seen.add("ready " + ready));
        AdCallback callback = new AdCallback() {
            public void onProgress(float progress) { seen.add("reward"); }
            public void onDismissed() { seen.add("dismissed"); }
        };
        game.showRewarded(callback);
        provider.rewards = false;
        game.showRewarded(callback);
        assertEquals(List.of(), seen);
        frame(game, 0);
        assertEquals(List.of("ready false", "ready false", "ready true", "reward", "dismissed"), seen);
    }
}
