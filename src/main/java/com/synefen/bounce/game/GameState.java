/*
 * Implemented by Controls, where all three values are reset on each level load.
 */
package com.synefen.bounce.game;

/**
 * What the HUD shows of the play.
 */
public interface GameState {
    int getScore();

    /** The lives left. */
    int getLives();

    /** The ring multiplier: 1 at each life's start, one more for each ring taken. */
    int getMultiplier();
}
