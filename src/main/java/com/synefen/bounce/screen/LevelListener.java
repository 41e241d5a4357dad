/*
 * Callbacks from level play to its screen: game over, and completion with the inputs for scoring.
 */
package com.synefen.bounce.screen;

public interface LevelListener {
	void onGameOver();
	void onLevelComplete(int baseScore, int coins, float angle);
}
