/*
 * Starts up in a fixed order. The data section classes are registered statically. create then
 * builds the base, loads or resets the save, makes Audio from its sound settings, routes tile
 * atlases to TileAtlasLoader and asks for the splash screen. onReady later takes the UI skin from
 * the loaded assets.
 */
package com.synefen.bounce;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Json;
import com.synefen.bounce.screen.SplashScreen;
import com.synefen.core.AdGame;
import com.synefen.core.Audio;
import com.synefen.data.DataGroup;
import com.synefen.data.LevelLockData;
import com.synefen.data.ScoreData;
import com.synefen.data.SoundSettings;
import com.synefen.data.StarData;

/**
 * The game: its saved data, the skin once loaded, and the splash screen to start.
 */
public class BounceGame extends AdGame {
    public static final int APP_ID = 1;
    public static final int APP_VERSION = 1;
    public static final int LEVELS = 22;

    static {
        // Done in a static block, so the keys are in place before loadData reads any save.
        DataGroup.register(ScoreData.KEY, ScoreData.class);
        DataGroup.register(StarData.KEY, StarData.class);
        DataGroup.register(LevelLockData.KEY, LevelLockData.class);
        DataGroup.register("soundSettings", SoundSettings.class);
    }

    public Skin skin;
    private DataGroup gameData;
    private final Json json = new Json();

    public BounceGame() {
        super(APP_ID, APP_VERSION);
    }

    @Override
    public void create() {
        // Must come first, because it sets the instance and creates assets, and both Audio and
        // setLoader use them.
        super.create();
        loadData();
        audio = new Audio(assets, gameData.getSection(SoundSettings.class));
        // The loader is matched by suffix, so any TextureAtlas whose file name ends in
        // "tiles.atlas", such as Controls' icons/tiles.atlas, is built by TileAtlasLoader.
        assets.setLoader(TextureAtlas.class, "tiles.atlas", new TileAtlasLoader(new InternalFileHandleResolver()));
        screens.getScreen(SplashScreen.class);
    }

    /**
     * Reads the saved data; a missing or unreadable save starts afresh. Level 1 is always open, and
     * every change is saved.
     */
    private void loadData() {
        String saved = getPreferences().getString("gameData", "");
        try {
            // An exception and a null result both lead to the fresh, reset group below.
            gameData = json.fromJson(DataGroup.class, saved);
        } catch (Exception e) {
            gameData = null;
        }
        if (gameData == null) {
            gameData = new DataGroup();
            gameData.reset();
        }
        // Index 0 is the first level. This runs before the listener is added, so the explicit
        // saveData below is what stores it.
        gameData.getSection(LevelLockData.class).setLocked(0, false);
        gameData.addListener((data, key, oldValue, newValue) -> saveData());
        // Also writes a fresh group, so a save exists from the very first start.
        saveData();
    }

    private void saveData() {
        getPreferences().putString("gameData", json.toJson(gameData)).flush();
    }

    @Override
    public void onReady() {
        skin = assets.get("icons/ui.json", Skin.class);
    }

    public DataGroup getGameData() {
        return gameData;
    }

    /**
     * Sums levels 0 to LEVELS - 1. For example, scores of 300 and 450 with all the rest at 0 give
     * 750.
     */
    public int getTotalScore() {
        ScoreData scores = gameData.getSection(ScoreData.class);
        int total = 0;
        for (int i = 0; i < LEVELS; i++) total += scores.getScore(i);
        return total;
    }

    public boolean isVibrateOn() {
        // Kept as its own preference outside gameData, and on by default.
        return getPreferences().getBoolean("vibrate", true);
    }

    public void setVibrateEnabled(boolean on) {
        getPreferences().putBoolean("vibrate", on).flush();
    }

    public void showLeaderboard() {
        host.showLeaderboard();
    }

    public void submitScore(int score) {
        host.submitScore(score);
    }

    public void openStore() {
        // The host's prefs name serves as the package id in the store link; on desktop that is
        // com.synefen.bounce.
        Gdx.net.openURI("https://market.android.com/details?id=" + host.getPrefsName());
    }
}
