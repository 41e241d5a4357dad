/*
 * When reached through AdGame.showRewarded, both methods are posted to the game thread.
 */
package com.synefen.core;

/**
 * Outcome of a rewarded video: onProgress when the reward is earned, onDismissed when it was
 * closed without one.
 */
public interface AdCallback {
    void onProgress(float progress);

    void onDismissed();
}
