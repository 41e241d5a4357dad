/*
 * Starts Chartboost with this object as its delegate and forwards the activity's lifecycle to it.
 * Both providers use the single "Default" location. The rewarded provider and the delegate
 * callbacks share callback and rewarded: show stores the caller's callback and clears the flag,
 * and a completed video sets the flag before the dismissal is seen.
 */
package com.synefen.backend.android.ads;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.synefen.core.AdCallback;
import com.synefen.core.AdProvider;

/**
 * Chartboost's interstitial and rewarded video, and the activity's lifecycle handed on to it.
 */
public class ChartboostManager extends ChartboostDelegate {
	private static final String LOCATION = "Default";
	private final Activity activity;
	private AdCallback callback;
	private boolean rewarded;

	public ChartboostManager(Activity activity, String appId, String signature) {
		this.activity = activity;
		// The delegate is registered right after starting, so the rewarded video callbacks reach
		// this object.
		Chartboost.startWithAppId(activity, appId, signature);
		Chartboost.setDelegate(this);
	}

	/**
	 * Each lifecycle method must be called from the activity's matching callback; all of them pass
	 * the activity given at construction.
	 */
	public void onStart() {
		Chartboost.onStart(activity);
	}

	public void onResume() {
		Chartboost.onResume(activity);
	}

	public void onPause() {
		Chartboost.onPause(activity);
	}

	public void onStop() {
		Chartboost.onStop(activity);
	}

	public void onDestroy() {
		Chartboost.onDestroy(activity);
	}

	/**
	 * Whether Chartboost took the back press to close the ad it was showing.
	 */
	public boolean onBackPressed() {
		return Chartboost.onBackPressed();
	}

	public AdProvider getInterstitial() {
		return new AdProvider() {
			@Override
			public boolean isReady() {
				return Chartboost.hasInterstitial(LOCATION);
			}

			@Override
			public void show(AdCallback callback) {
				Chartboost.showInterstitial(LOCATION);
			}
		};
	}

	public AdProvider getRewarded() {
		return new AdProvider() {
			@Override
			public boolean isReady() {
				return Chartboost.hasRewardedVideo(LOCATION);
			}

			@Override
			public void show(AdCallback adCallback) {
				callback = adCallback;
				rewarded = false;
				Chartboost.showRewardedVideo(LOCATION);
			}
		};
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		rewarded = true;
		// The int reward is widened to the float progress, so a reward of 5 arrives as 5.0.
		if (callback != null) callback.onProgress(reward);
	}

	@Override
	public void didDismissRewardedVideo(String location) {
		if (!rewarded && callback != null) callback.onDismissed();
	}
}
