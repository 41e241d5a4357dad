/*
 * AdGame keeps providers in lists, in the order they were added, and uses the first one whose
 * isReady is true.
 */
package com.synefen.core;

/**
 * An interstitial or rewarded ad of a platform's ad network. Called on the platform's UI thread.
 */
public interface AdProvider {
    boolean isReady();

    /**
     * Shows the ad; a rewarded one reports its outcome to the callback, which may be null.
     */
    void show(AdCallback callback);
}
