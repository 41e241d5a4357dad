/*
 * Runs the game in a 1280×720 window at 60 frames per second, with this class as its PlatformHost.
 */
package com.synefen.bounce.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.synefen.bounce.BounceGame;
import com.synefen.core.PlatformHost;

/**
 * Starts the game in a desktop window. A desktop has no banner and no leaderboard service; those
 * calls are reported on the console.
 */
public class DesktopLauncher implements PlatformHost {
    public static void main(String[] args) {
        BounceGame game = new BounceGame();
        // The host is set before the application starts, because create reads preferences through
        // host.getPrefsName.
        game.setHost(new DesktopLauncher());
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Bounce");
        config.setWindowedMode(1280, 720);
        config.setForegroundFPS(60);
        // Runs the game loop and does not return until the window closes.
        new Lwjgl3Application(game, config);
    }

    @Override
    public void setBannerVisible(boolean visible) {
    }

    @Override
    public void postRunnable(Runnable runnable) {
        // On desktop the host thread and the game thread are one, so the ad work AdGame posts runs
        // on the render thread.
        Gdx.app.postRunnable(runnable);
    }

    @Override
    public String getPrefsName() {
        // Names both the preferences file and the package id in the store link.
        return "com.synefen.bounce";
    }

    @Override
    public void showLeaderboard() {
        System.out.println("Leaderboard");
    }

    @Override
    public void submitScore(int score) {
        System.out.println("Score submitted: " + score);
    }
}
