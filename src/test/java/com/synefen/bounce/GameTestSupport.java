/*
 * Holds one shared headless libGDX application with a mocked GL, a 1280x720 screen and mocked
 * input and audio. Tests start a game, move through it with click and advance time with frame or
 * run, while Host and Provider record what the game asked for.
 */
package com.synefen.bounce;

import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.synefen.bounce.screen.GameScreen;
import com.synefen.bounce.screen.LevelSelectScreen;
import com.synefen.bounce.screen.MenuScreen;
import com.synefen.core.AdCallback;
import com.synefen.core.AdProvider;
import com.synefen.core.PlatformHost;
import com.synefen.screen.BaseScreen;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game headless with a mock GL; the test thread is both game and UI thread.
 */
public class GameTestSupport {
    static HeadlessApplication app;

    /** A host that runs UI work at once and records what the game asked of it. */
    public static class Host implements PlatformHost {
        public final List<String> calls = new ArrayList<>();

        public void setBannerVisible(boolean visible) { calls.add("banner " + visible); }
        /**
         * Running inline makes posted UI work finish before postRunnable returns, so a test can
         * assert straight after.
         */
        public void postRunnable(Runnable runnable) { runnable.run(); }
        public String getPrefsName() { return "bounce-test"; }
        public void showLeaderboard() { calls.add("leaderboard"); }
        public void submitScore(int score) { calls.add("score " + score); }
    }

    /** A rewarded or interstitial provider that reports what the test tells it to. */
    public static class Provider implements AdProvider {
        /**
         * ready controls isReady; rewards picks whether a shown ad reports progress 1f or only a
         * dismissal.
         */
        public boolean ready = true, rewards = true;
        public int shown;

        public boolean isReady() { return ready; }

        public void show(AdCallback callback) {
            shown++;
            if (callback == null) return;
            if (rewards) callback.onProgress(1f);
            else callback.onDismissed();
        }
    }

    public static void initGdx() {
        if (app != null) return;
        // Defaults for tests that start no server; AdManagerTest overrides ads.url for each of its
        // tests.
        System.setProperty("ads.url", "http://127.0.0.1:9/ads");
        System.setProperty("stats.url", "http://127.0.0.1:9/stats");
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        config.preferencesDirectory = ".prefs-bounce-test/";
        // The application's own listener is an empty adapter, so no BounceGame is driven by it;
        // the helpers below create and render games by hand.
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Shaders and programs get id 1 and every shader query reads 1; program queries read 1
        // only for GL_LINK_STATUS, so compile and link checks pass without a GPU.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        // A spy keeps the real headless graphics but pins width and height to 1280x720 for layout.
        Gdx.graphics = spy(Gdx.graphics);
        doReturn(1280).when(Gdx.graphics).getWidth();
        doReturn(720).when(Gdx.graphics).getHeight();
        Gdx.input = mock(Input.class);
        Gdx.audio = mock(Audio.class);
        // Each load returns a fresh mock, so audio loads succeed and playing does nothing.
        when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
        when(Gdx.audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
        // Spied last so tests can verify or clear calls made on Gdx.app.
        Gdx.app = spy(app);
    }

    /** Starts a fresh game on cleared preferences and runs it until the menu shows. */
    public static BounceGame startGame(Host host) {
        initGdx();
        // Clearing and flushing the host's preferences makes this start a first run.
        Gdx.app.getPreferences(host.getPrefsName()).clear();
        Gdx.app.getPreferences(host.getPrefsName()).flush();
        return restartGame(host);
    }

    /** Creates a game on the preferences as they are; its first screen is the splash. */
    public static BounceGame createGame(Host host) {
        initGdx();
        // Resets recorded calls on the input and app mocks so later verifies see only this game's
        // calls.
        clearInvocations(Gdx.input, Gdx.app);
        BounceGame game = new BounceGame();
        game.setHost(host);
        game.create();
        return game;
    }

    /** Starts a game on the preferences as they are and runs it until the menu shows. */
    public static BounceGame restartGame(Host host) {
        BounceGame game = createGame(host);
        // Gives up after 1000 frames of 16 ms, leaving the caller to fail on whatever screen it
        // gets.
        for (int i = 0; i < 1000 && !(game.getScreen() instanceof MenuScreen); i++) {
            frame(game, 0.016f);
        }
        return game;
    }

    /** Goes from the menu through level select into level 1, as a player taps. */
    public static GameScreen startLevelOne(BounceGame game) {
        // The first ImageButton on the menu must lead to level select, and the first child of its
        // first Table opens level 1.
        click(((MenuScreen) game.getScreen()).getActors().select(a -> a instanceof ImageButton).iterator().next());
        Table grid = (Table) ((LevelSelectScreen) game.getScreen()).getActors().select(a -> a instanceof Table).iterator().next();
        click(grid.getChildren().get(0));
        return (GameScreen) game.getScreen();
    }

    public static void frame(BounceGame game, float delta) {
        ((HeadlessApplication) app).executeRunnables();
        ((BaseScreen) game.getScreen()).render(delta);
    }

    /** Runs the given seconds of game frames at 60 a second. */
    public static void run(BounceGame game, float seconds) {
        // Loops seconds * 60 times, rounding up: 1 s is 60 frames, 0.51 s is 31.
        for (int i = 0; i < seconds * 60; i++) frame(game, 1 / 60f);
    }

    /** Touches the middle of the actor through its stage, as a finger would. */
    public static void click(Actor actor) {
        // Stage.touchDown expects screen coordinates with y down, so the centre goes from local to
        // stage to screen; pointer 0, button 0.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Stage stage = actor.getStage();
        stage.stageToScreenCoordinates(point);
        stage.touchDown((int) point.x, (int) point.y, 0, 0);
        stage.touchUp((int) point.x, (int) point.y, 0, 0);
    }
}
