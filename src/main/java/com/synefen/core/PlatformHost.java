/*
 * The game calls these methods, and each platform host supplies banner control, its preferences
 * name and leaderboard access.
 */
package com.synefen.core;

/**
 * What the game asks of the platform that hosts it.
 */
public interface PlatformHost {
    void setBannerVisible(boolean visible);

    /**
     * Runs the runnable on the platform's UI thread.
     */
    void postRunnable(Runnable runnable);

    String getPrefsName();

    void showLeaderboard();

    void submitScore(int score);
}
