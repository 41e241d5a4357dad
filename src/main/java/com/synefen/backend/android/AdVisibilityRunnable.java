/*
 * Shows or hides the activity's banner ad and +1 button together; BaseGameActivity posts it to the
 * UI thread, and visible maps to VISIBLE while hidden maps to GONE.
 */
package com.synefen.backend.android;

import android.view.View;

import com.synefen.backend.android.ads.AdManager;

class AdVisibilityRunnable implements Runnable {
	final BaseGameActivity activity;
	final boolean visible;

	AdVisibilityRunnable(BaseGameActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public void run() {
		int newVisibility = visible ? View.VISIBLE : View.GONE;
		// Work happens only on a real change, so repeated show calls don't reload the banner,
		// while each switch to visible requests a fresh ad.
		if (activity.adView.getVisibility() != newVisibility) {
			activity.adView.setVisibility(newVisibility);
			if (visible) {
				activity.adView.loadAd(AdManager.buildAdRequest(activity.config.testDevices));
			}
		}
		if (activity.plusButton.getVisibility() != newVisibility) {
			activity.plusButton.setVisibility(newVisibility);
		}

	}
}
